package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.daltalor.callapi.CallService;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Stores the user and GCM project, registers the device's GCM token, and records the outcome as a
 * token refresh does.
 */
public class RegisterTask extends BackendTask {

	public RegisterTask(CallService callService, Context context, String id, String projectID, CallService.Callback callback) {
		// The application context is used because the work finishes later on another thread.
		super(callback, () -> register(callService, context.getApplicationContext(), id, projectID));
	}

	private static void register(CallService callService, Context context, String id, String projectID) throws IOException {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The flag is cleared first, so any failure below leaves it false.
		prefs.edit().putString("USER_ID", id).putString("GOOGLE_CLOUD_PROJECT_ID", projectID)
				.putBoolean("REGID_SEND_TO_SERVER", false).commit();
		// Caches the account that RegistrationClient.forUser signs in with.
		CallService.getUserEmail(callService, context);

		RegistrationBody record = new RegistrationBody();
		record.id = clientId(context, id);
		// A blocking network call, which is fine here because this runs in doInBackground.
		record.regId = InstanceID.getInstance(context).getToken(projectID, "GCM", null);
		RegistrationClient.forUser(context).registerDevice(record).execute();
		// Set only once the backend has accepted the token.
		prefs.edit().putBoolean("REGID_SEND_TO_SERVER", true).putString("userId", id).commit();
	}
}
