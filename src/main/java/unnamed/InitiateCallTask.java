package unnamed;

import android.content.Context;

import com.daltalor.callapi.CallService;

/**
 * Asks the call backend to ring remoteId with an INCOMING_CALL push from userId.
 */
public class InitiateCallTask extends BackendTask {

	public InitiateCallTask(CallService callService, String userId, String remoteId, Context context, CallService.Callback callback) {
		// The response has no body, so success only means the POST did not throw.
		super(callback, () -> RegistrationClient.forUser(context).initiateCall(clientId(context, userId), clientId(context, remoteId)).execute());
	}
}
