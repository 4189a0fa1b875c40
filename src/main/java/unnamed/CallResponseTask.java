package unnamed;

import android.content.Context;

import com.daltalor.callapi.CallService;

/**
 * Tells the call backend whether userId answered remoteId's call; the backend pushes CALL_RESPONSE.
 */
public class CallResponseTask extends BackendTask {

	public CallResponseTask(CallService callService, boolean answered, CallService.Callback callback, String userId, String remoteId, Context context) {
		// Callers pass bare user IDs. Both are turned into client IDs here.
		super(callback, () -> RegistrationClient.forUser(context).callResponse(clientId(context, userId), clientId(context, remoteId), answered).execute());
	}
}
