package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.daltalor.callapi.CallService;

/**
 * Runs one exchange with the call backend off the main thread, then reports on the main thread
 * through exactly one of callback.onSuccess() or callback.onError(e).
 */
abstract class BackendTask extends AsyncTask<Void, Void, Exception> {
	/**
	 * The blocking work. Any exception it throws goes to onError instead of escaping the
	 * background thread.
	 */
	interface Exchange {
		void run() throws Exception;
	}

	private final CallService.Callback callback;
	private final Exchange exchange;

	BackendTask(CallService.Callback callback, Exchange exchange) {
		this.callback = callback;
		this.exchange = exchange;
	}

	/**
	 * The backend names users by client ID, "<package>.<userId>", as CallService.start does.
	 */
	static String clientId(Context context, String userId) {
		// For example, package "com.daltalor.callapi" and user "bob" give
		// "com.daltalor.callapi.bob".
		return context.getPackageName() + "." + userId;
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try {
			exchange.run();
			// null tells onPostExecute that the exchange succeeded.
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Exception error) {
		if (error == null)
			callback.onSuccess();
		else
			callback.onError(error);
	}
}
