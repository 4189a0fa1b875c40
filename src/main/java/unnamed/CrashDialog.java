/*
 * Shows a fatal-error alert titled with the error summary, with the full stack trace in a
 * scrolling text view and an Exit button handled by ExitClickListener; as a Runnable, nothing is
 * built until run is called.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

final class CrashDialog implements Runnable {

	CrashDialog(CrashHandler owner, Throwable error) {
		this.owner = owner;
		this.error = error;
		
	}
	@Override
	public final void run() {
		
		String dialogTitle = "Fatal error: " + CrashHandler.getErrorSummary(error);
		String fullText = CrashHandler.getStackTraceText(error);
		TextView textView = new TextView(owner.context);
		textView.setText(fullText);
		// Scaled pixels, so the 8-size stack trace follows the user's font scale.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
		// Wrapping the text lets long stack traces scroll past the dialog's height.
		ScrollView scrollView = new ScrollView(owner.context);
		scrollView.addView(textView);
		
		new AlertDialog.Builder(owner.context).setTitle(dialogTitle)
		.setView(scrollView)
		.setPositiveButton("Exit", new ExitClickListener(this)).show();
	}
	/**
	 * Supplies the context for both views and the dialog builder.
	 */
	private CrashHandler owner;
	private Throwable error;

}
