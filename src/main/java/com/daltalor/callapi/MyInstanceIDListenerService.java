/*
 * Re-registers the device with the backend whenever its push token changes, under the client id
 * package.userId. It reads USER_ID, the project number and USER_EMAIL from default preferences,
 * fetches a fresh token, and sends the id and token through the registration endpoint using a
 * Google account credential. The REGID_SEND_TO_SERVER preference records the outcome: false when
 * no user id is stored or either network step throws IOException, true only after registerDevice
 * completes.
 */
package com.daltalor.callapi;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import java.io.IOException;

import unnamed.RegistrationBody;
import unnamed.RegistrationClient;
import unnamed.RequestInitializer;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String userId = prefs.getString("USER_ID", null);
        String projectNumber = prefs.getString("GOOGLE_CLOUD_PROJECT_ID", null);

        // Without a user id there is no client id to register under, so the token is not even
        // fetched.
        if (userId == null) {
            prefs.edit().putBoolean("REGID_SEND_TO_SERVER", false).apply();
            return;
        }

        // Same package.userId form that CallService.start passes as the signalling client id and
        // that the push listener strips from incoming ids.
        String clientId = getPackageName() + "." + userId;

        InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
        String token;
        try {
            // getToken is a blocking network call; if it fails the refresh ends here with the flag
            // false.
            token = instanceID.getToken(projectNumber, "GCM", null);
        } catch (IOException e) {
            prefs.edit().putBoolean("REGID_SEND_TO_SERVER", false).apply();
            return;
        }


        GoogleAccountCredential credential = GoogleAccountCredential.usingAudience(getApplicationContext(), "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");

        // Uses the account name that CallService.getUserEmail caches under USER_EMAIL.
        String accountName = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("USER_EMAIL", null);
        credential.setSelectedAccountName(accountName);

        RegistrationClient endpoint = new RegistrationClient.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), credential).setGoogleClientRequestInitializer(new RequestInitializer(this)).build();

        RegistrationBody record = new RegistrationBody();
        record.id = clientId;
        record.regId = token;
        try {
            endpoint.registerDevice(record).execute();
        } catch (IOException e) {
            prefs.edit().putBoolean("REGID_SEND_TO_SERVER", false).apply();
            return;
        }

        // Success also stores the user id under the lowercase key userId, which is separate from
        // USER_ID.
        prefs.edit().putBoolean("REGID_SEND_TO_SERVER", true).putString("userId", userId).apply();

    }
}
