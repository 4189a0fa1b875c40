package unnamed;

import android.content.Context;
import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uncaught-exception handler that shows the error in a CrashDialog instead of letting the app die
 * silently. The dialog gets a thread of its own, since the failed thread may be the main one.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	final Context context;

	public CrashHandler(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, final Throwable error) {
		// The failed thread itself is not resumed. Only the new thread shows the dialog.
		new Thread("CrashDialog") {
			@Override
			public void run() {
				// A new thread has no looper, and the dialog needs one. loop() keeps this thread
				// running while the dialog is up.
				Looper.prepare();
				new CrashDialog(CrashHandler.this, error).run();
				Looper.loop();
			}
		}.start();
	}

	static String getErrorSummary(Throwable error) {
		// For example, "IllegalStateException: boom", which the dialog title follows "Fatal error:
		// " with.
		return error.getClass().getSimpleName() + ": " + error.getMessage();
	}

	static String getStackTraceText(Throwable error) {
		StringWriter text = new StringWriter();
		error.printStackTrace(new PrintWriter(text));
		return text.toString();
	}
}
