/*
 * Turns off gzip for the body of each request it initializes; forUser sets it on its clients, so
 * every Call those clients create is sent uncompressed.
 */
package unnamed;

import android.content.Context;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

/**
 * Sends request bodies to the call backend uncompressed.
 */
public final class RequestInitializer implements GoogleClientRequestInitializer {

	public RequestInitializer(Context context) {
	}

	@Override
	public void initialize(AbstractGoogleClientRequest<?> request) {
		request.setDisableGZipContent(true);
	}
}
