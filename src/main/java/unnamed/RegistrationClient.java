/*
 * Builds POST requests to the call backend's registration API. forUser makes a client that signs
 * in as the cached account, and each Call applies the client's request initializer as it is
 * created. The initiateCall and callResponse paths hold {from}, {to} and {answered} templates,
 * which are filled from the values set on the Call when the request URL is built. No Call returns
 * a body.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;

/**
 * Client of the call backend's registration API. Every call is a POST; ids are client IDs.
 */
public class RegistrationClient extends AbstractGoogleJsonClient {

	RegistrationClient(Builder builder) {
		super(builder);
	}

	/**
	 * A client signed in with the account cached by CallService.getUserEmail, built as
	 * MyInstanceIDListenerService builds its own.
	 */
	static RegistrationClient forUser(Context context) {
		GoogleAccountCredential credential = GoogleAccountCredential.usingAudience(context, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
		// USER_EMAIL is read here, so CallService.getUserEmail must have cached it first; if it
		// has not, the account name is set to null.
		credential.setSelectedAccountName(PreferenceManager.getDefaultSharedPreferences(context).getString("USER_EMAIL", null));
		return new Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), credential).setGoogleClientRequestInitializer(new RequestInitializer(context)).build();
	}

	public Call registerDevice(RegistrationBody body) throws IOException {
		return new Call("registerDevice", body);
	}

	public Call initiateCall(String from, String to) throws IOException {
		// With from as com.daltalor.callapi.alice and to as com.daltalor.callapi.bob, the path
		// becomes initiateCall/com.daltalor.callapi.alice/com.daltalor.callapi.bob.
		Call call = new Call("initiateCall/{from}/{to}", null);
		call.set("from", from).set("to", to);
		return call;
	}

	public Call callResponse(String from, String to, boolean answered) throws IOException {
		Call call = new Call("callResponse/{from}/{to}/{answered}", null);
		call.set("from", from).set("to", to).set("answered", answered);
		return call;
	}

	public class Call extends AbstractGoogleJsonClientRequest<Void> {
		Call(String path, Object content) throws IOException {
			super(RegistrationClient.this, "POST", path, content, Void.class);
			// Resolves to RegistrationClient.initialize, which runs the client's
			// GoogleClientRequestInitializer if one was set; for clients made by forUser, that is
			// RequestInitializer.
			initialize(this);
		}
	}

	public static final class Builder extends AbstractGoogleJsonClient.Builder {

		public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
			super(transport, jsonFactory, "http://localhost:8080/_ah/api/", "registration/v1/", httpRequestInitializer, false);
		}

		@Override
		public Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer initializer) {
			// Narrows the return type so that a chained build() returns a RegistrationClient.
			return (Builder) super.setGoogleClientRequestInitializer(initializer);
		}

		@Override
		public RegistrationClient build() {
			return new RegistrationClient(this);
		}
	}
}
