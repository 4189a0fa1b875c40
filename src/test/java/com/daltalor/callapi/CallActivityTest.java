/*
 * Runs two call screens in one process against the test backend and relay, and checks the crash
 * handler that CallActivity installs. Each screen opens after the pushes queued for a device token
 * are delivered and CallService.start is called, so the screen reads the static call settings
 * those pushes set.
 */
package com.daltalor.callapi;

import static com.daltalor.callapi.Device.PREFIX;
import static com.daltalor.callapi.Device.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import backend.CallBackend;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    @After
    public void removeCrashHandler() {
        // CallActivity installs its handler for the whole process; clearing it keeps later tests
        // from routing their failures into a dialog.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Opens the call screen as userId's app does on the backend's CALL_RESPONSE push to token. */
    private static ActivityController<CallActivity> openCall(String userId, String token, String remoteId) {
        // CallService.start builds the local client ID from USER_ID, so it is set for each user
        // before that user's screen opens.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("USER_ID", userId).commit();
        Device.deliverAll(token);
        CallService.getDefaultInstance().start(remoteId, app(), new Device.Result());
        // setup runs onCreate and the rest of the start-up lifecycle on the intent that
        // CallService.start issued.
        return Robolectric.buildActivity(CallActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
    }

    private static String text(ActivityController<CallActivity> call, int id) {
        return ((TextView) call.get().findViewById(id)).getText().toString();
    }

    @Test
    public void twoCallScreensConnectAndHangUpTogether() throws Exception {
        CallBackend.start();
        String token = Device.register("bob");
        CallBackend.devices.put(PREFIX + "alice", "alice-phone");
        Device.Result answer = new Device.Result();
        CallService.getDefaultInstance().callResponse("alice", true, app(), answer);
        answer.await();

        // Bob answered Alice's call, so Bob's push carries initiator false and Alice's carries
        // true, which makes Alice's screen send the offer. Each screen copied initiator in
        // onCreate, so the second push does not change the first screen's role.
        ActivityController<CallActivity> bob = openCall("bob", token, "alice");
        ActivityController<CallActivity> alice = openCall("alice", "alice-phone", "bob");
        // REMOTE_CLIENT_ID holds the prefixed bob, and the screen drops the prefix.
        assertEquals("bob", text(alice, ResourceIds.IdRes.contact_name_call));
        Device.waitFor(() -> text(alice, ResourceIds.IdRes.hud_stat_connection).equals("CONNECTED")
                && text(bob, ResourceIds.IdRes.hud_stat_connection).equals("CONNECTED"));

        // One toggle yields VISIBLE only if the HUD started out hidden.
        alice.get().findViewById(ResourceIds.IdRes.button_toggle_debug).performClick();
        assertEquals(View.VISIBLE, alice.get().findViewById(ResourceIds.IdRes.hudview_container).getVisibility());
        // Alice's bye, sent through the relay, makes Bob's screen finish too.
        alice.get().findViewById(ResourceIds.IdRes.button_call_disconnect).performClick();
        Device.waitFor(() -> alice.get().isFinishing() && bob.get().isFinishing());
        alice.destroy();
        bob.destroy();
    }

    @Test
    public void uncaughtExceptionShowsCrashDialogAndExitEndsProcess() throws Exception {
        CallBackend.start();
        CallActivity.iceServers = "[]";
        CallActivity.wsUrl = "ws://localhost:8089";
        CallActivity.callNegotiated = true;
        ActivityController<CallActivity> call = openCall("bob", "none", "alice");
        // The handler is called directly, so this thread keeps running; the dialog is built on the
        // handler's own looper thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Device.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Fatal error: IllegalStateException: boom", shadowOf(dialog).getTitle().toString());
        TextView trace = (TextView) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
        // The exception was created in this method, so its trace names this class.
        assertTrue(trace.getText().toString().contains("at com.daltalor.callapi.CallActivityTest"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Robolectric's ShadowProcess records the kill instead of ending the running process.
        Device.waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
        call.destroy();
    }
}
