/*
 * Walks the library's example end to end and prints each step. Alice registers and calls Bob, and
 * Bob's phone answers through its own RegistrationClient. The CALL_RESPONSE push to Alice's token
 * then becomes a CALL_EVENTS broadcast, and the receiver opens the call screen. Bob's device
 * exists only as a token stored in the test backend.
 */
package com.daltalor.callapi;

import static com.daltalor.callapi.Device.PREFIX;
import static com.daltalor.callapi.Device.app;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.CallBackend;
import unnamed.RegistrationClient;

/** The library's example (README), under Robolectric: Alice's app calls Bob, Bob answers, the call opens. */
@RunWith(RobolectricTestRunner.class)
public class CallExample {

    @Test
    public void aliceCallsBob() throws Exception {
        CallBackend.start();
        String token = Device.register("alice");
        System.out.println("1. Alice registered, GCM token " + token);
        CallBackend.devices.put(PREFIX + "bob", "bob-phone");

        CallService service = CallService.getDefaultInstance();
        // Registered before the call, so it is in place when deliverAll leads to the CALL_EVENTS
        // broadcast; it opens the screen through start, using the remote ID carried in the event.
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean answered = intent.getBooleanExtra("answered", false);
                System.out.println("4. " + intent.getStringExtra("type") + " from " + intent.getStringExtra("remoteId") + ", answered " + answered);
                Device.Result start = new Device.Result();
                service.start(intent.getStringExtra("remoteId"), context, start);
                System.out.println("5. start: " + (start.succeeded ? "opening the call screen" : start.error));
            }
        }, new IntentFilter("com.daltalor.wrtc.intent.CALL_EVENTS"), Context.RECEIVER_NOT_EXPORTED);

        Device.Result call = new Device.Result();
        service.initiateCall("bob", app(), call);
        // takePushes takes Bob's queued pushes, so the INCOMING_CALL push is shown once here.
        System.out.println("2. initiateCall: " + (call.await().succeeded ? "ok" : call.error) + "; Bob's phone gets " + CallBackend.takePushes("bob-phone"));

        // Bob's phone answers through the same backend client.
        new RegistrationClient.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(),
                request -> request.getHeaders().setAuthorization("Bearer bob")).build()
                .callResponse(PREFIX + "bob", PREFIX + "alice", true).execute();
        // The CALL_RESPONSE push for Alice waits under her token until deliverAll hands it to
        // MyGcmListenerService.
        System.out.println("3. Bob answered; his phone gets " + CallBackend.takePushes("bob-phone"));
        Device.deliverAll(token);
        // Builds and sets up the activity that the receiver's start call launched.
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        System.out.println("6. Call screen open with " + screen.getIntent().getStringExtra("com.daltalor.wrtc.REMOTE_CLIENT_ID"));
    }
}
