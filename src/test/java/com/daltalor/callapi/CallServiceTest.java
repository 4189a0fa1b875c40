/*
 * Checks CallService against the test backend. It covers registration and its stored preferences,
 * the cached account e-mail, and the pushes that calls and answers produce. It also checks how
 * MyGcmListenerService turns pushes into CALL_EVENTS broadcasts and CallActivity settings, plus
 * token refresh and when start opens the call screen. Users are client IDs under PREFIX; a device
 * is either registered through Device or put into CallBackend.devices by hand under a fixed token
 * string.
 */
package com.daltalor.callapi;

import static com.daltalor.callapi.Device.PREFIX;
import static com.daltalor.callapi.Device.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.CallBackend;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    private final CallService service = CallService.getDefaultInstance();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());

    @Before
    public void startBackend() throws Exception {
        CallBackend.start();
        // callNegotiated is static, so a value left over from another test would change what start
        // and the pushes do.
        CallActivity.callNegotiated = false;
    }

    /**
     * Answers a call from alice as whichever user is registered, then waits for the callback.
     */
    private Device.Result callResponse(boolean answered) {
        Device.Result result = new Device.Result();
        service.callResponse("alice", answered, app(), result);
        return result.await();
    }

    @Test
    public void registerHandsTheDeviceTokenToTheBackend() throws Exception {
        // register returns the token this device sent, and the backend stores it under the
        // prefixed user ID.
        assertEquals(Device.register("alice"), CallBackend.devices.get(PREFIX + "alice"));
        assertEquals("alice", service.getUserId(app()));
        assertEquals(Device.PROJECT, prefs.getString("GOOGLE_CLOUD_PROJECT_ID", null));
        assertTrue(prefs.getBoolean("REGID_SEND_TO_SERVER", false));
    }

    @Test
    public void registerWithoutGoogleAccountFails() {
        Device.Result result = new Device.Result();
        service.register("nobody", Device.PROJECT, app(), result);
        // No Google account was added, so registration fails.
        assertFalse(result.await().succeeded);
        // The default here is true, so reading false shows the flag was written false first and
        // never set to true.
        assertFalse(prefs.getBoolean("REGID_SEND_TO_SERVER", true));
        assertNull(CallBackend.devices.get(PREFIX + "nobody"));
    }

    @Test
    public void userEmailIsCachedAndNullWithoutAccount() {
        assertNull(CallService.getUserEmail(service, app()));
        Device.addAccount("alice@example.com");
        assertEquals("alice@example.com", CallService.getUserEmail(service, app()));
        shadowOf(AccountManager.get(app())).removeAllAccounts();
        // The account is gone, yet the cached e-mail is still returned.
        assertEquals("alice@example.com", CallService.getUserEmail(service, app()));
    }

    @Test
    public void callReachesTheCalleeAndUnknownUsersFail() throws Exception {
        Device.register("alice");
        CallBackend.devices.put(PREFIX + "bob", "bob-phone");
        Device.Result call = new Device.Result();
        service.initiateCall("bob", app(), call);
        assertTrue(call.await().succeeded);
        // The callee's push names the caller by client ID.
        assertEquals(List.of(Map.of("type", "INCOMING_CALL", "remoteId", PREFIX + "alice")), CallBackend.takePushes("bob-phone"));

        Device.Result unknown = new Device.Result();
        service.initiateCall("nobody", app(), unknown);
        // nobody has no stored device, so the backend rejects the call.
        assertFalse(unknown.await().succeeded);
    }

    @Test
    public void answerReachesBothSidesAndDeclineOnlyTheCaller() throws Exception {
        String token = Device.register("bob");
        CallBackend.devices.put(PREFIX + "alice", "alice-phone");
        assertTrue(callResponse(true).succeeded);
        // takePushes removes what it returns, so each later call sees only new pushes.
        Map<String, String> caller = CallBackend.takePushes("alice-phone").get(0);
        Map<String, String> answerer = CallBackend.takePushes(token).get(0);
        // The caller gets initiator true and the answerer gets false, so exactly one call screen
        // makes the offer; both get the same wsUrl and so meet on one relay.
        assertEquals(List.of(PREFIX + "bob", "true", "true"), List.of(caller.get("remoteId"), caller.get("answered"), caller.get("initiator")));
        assertEquals(List.of(PREFIX + "alice", "false"), List.of(answerer.get("remoteId"), answerer.get("initiator")));
        assertEquals(caller.get("wsUrl"), answerer.get("wsUrl"));

        // A decline reaches only the caller, and it carries no call settings.
        assertTrue(callResponse(false).succeeded);
        assertEquals(Map.of("type", "CALL_RESPONSE", "remoteId", PREFIX + "bob", "answered", "false"), CallBackend.takePushes("alice-phone").get(0));
        assertTrue(CallBackend.takePushes(token).isEmpty());
    }

    @Test
    public void gcmPushesBecomeCallEvents() {
        Device.deliver(Map.of("type", "INCOMING_CALL", "remoteId", PREFIX + "alice"));
        // Copied into a HashMap because Map.of is immutable and putAll adds to it below.
        Map<String, String> push = new HashMap<>(Map.of("type", "CALL_RESPONSE", "remoteId", PREFIX + "alice", "answered", "false"));
        Device.deliver(push);
        // A declined answer leaves the call unnegotiated.
        assertFalse(CallActivity.callNegotiated);
        // putAll replaces answered with true and adds the call settings, which the listener parses
        // into the int and string statics checked below, for example 320 by 240.
        push.putAll(Map.of("answered", "true", "videoWidth", "320", "videoHeight", "240", "wsUrl", "ws://x", "iceServers", "[]", "initiator", "true"));
        Device.deliver(push);

        List<Intent> events = shadowOf(app()).getBroadcastIntents();
        assertEquals("com.daltalor.wrtc.intent.CALL_EVENTS", events.get(0).getAction());
        assertEquals("INCOMING_CALL", events.get(0).getStringExtra("type"));
        // The broadcast carries the remote ID without the package prefix.
        assertEquals("alice", events.get(0).getStringExtra("remoteId"));
        assertFalse(events.get(1).getBooleanExtra("answered", true));
        assertTrue(events.get(2).getBooleanExtra("answered", false));
        assertTrue(CallActivity.callNegotiated && CallActivity.initiator);
        assertEquals(List.of(320, 240, "ws://x", "[]"),
                List.of(CallActivity.videoWidth, CallActivity.videoHeight, CallActivity.wsUrl, CallActivity.iceServers));
    }

    @Test
    public void tokenRefreshRegistersAgainOnlyForAKnownUser() throws Exception {
        Map<String, String> devices = new HashMap<>(CallBackend.devices);
        // With no user registered, a token refresh must neither register a device nor set the
        // flag.
        Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);
        assertFalse(prefs.getBoolean("REGID_SEND_TO_SERVER", true));
        assertEquals(devices, CallBackend.devices);

        String token = Device.register("alice");
        // An outdated token is put in place so the refresh has to replace it with the current one.
        CallBackend.devices.put(PREFIX + "alice", "old-token");
        Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);
        assertEquals(token, CallBackend.devices.get(PREFIX + "alice"));
    }

    @Test
    public void startOpensTheCallScreenOnlyOnceNegotiated() {
        prefs.edit().putString("USER_ID", "bob").commit();
        Device.Result early = new Device.Result();
        service.start("alice", app(), early);
        // Without a CALL_RESPONSE, start does not open the screen and passes this error to the
        // callback.
        assertEquals("Call was not negotiated", early.error.getMessage());

        CallActivity.callNegotiated = true;
        service.start("alice", app(), new Device.Result());
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PREFIX + "bob", started.getStringExtra("com.daltalor.wrtc.CLIENT_ID"));
        assertEquals(PREFIX + "alice", started.getStringExtra("com.daltalor.wrtc.REMOTE_CLIENT_ID"));
        // start consumes the negotiation, so another start fails until the next accepted
        // CALL_RESPONSE arrives.
        assertFalse(CallActivity.callNegotiated);
    }
}
