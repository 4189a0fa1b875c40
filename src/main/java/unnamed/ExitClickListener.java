package unnamed;

import android.content.DialogInterface;
import android.os.Process;

/**
 * The crash dialog's Exit button: ends the app's process.
 */
final class ExitClickListener implements DialogInterface.OnClickListener {
	ExitClickListener(CrashDialog dialog) {
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// Ends the whole process at once, so no activity callbacks run.
		Process.killProcess(Process.myPid());
	}
}
