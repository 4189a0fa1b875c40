/*
 * Relays push messages to this app as a broadcast on the CALL_EVENTS action, carrying the message
 * type and the remote user id. For an answered CALL_RESPONSE it first copies the video size,
 * socket URL, ICE servers and initiator flag into static fields of CallActivity, then sets
 * callNegotiated, which CallService.start reads and clears.
 */
package com.daltalor.callapi;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class MyGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String type = data.getString("type");

        // Any type other than these two is ignored and nothing is broadcast.
        if (type.equals("INCOMING_CALL")) {
            Intent intent = new Intent("com.daltalor.wrtc.intent.CALL_EVENTS");
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            intent.putExtra("type", type);
            // Strips the package prefix that CallService adds, e.g. com.example.app.42 becomes 42;
            // replace removes every occurrence, not only a leading one.
            intent.putExtra("remoteId", data.getString("remoteId").replace(this.getPackageName() + ".", ""));
            sendBroadcast(intent);
        } else if (type.equals("CALL_RESPONSE")) {
            // Boolean.valueOf gives true only for "true" in any case, so a missing or other value
            // counts as declined.
            boolean answered = Boolean.valueOf(data.getString("answered"));
            if (answered) {
                CallActivity.videoHeight = Integer.parseInt(data.getString("videoHeight"));
                CallActivity.videoWidth = Integer.parseInt(data.getString("videoWidth"));
                CallActivity.wsUrl = data.getString("wsUrl");
                CallActivity.iceServers = data.getString("iceServers");
                CallActivity.initiator = Boolean.valueOf(data.getString("initiator"));
                // Set last, so a parseInt failure above leaves the call un-negotiated and start
                // keeps reporting an error.
                CallActivity.callNegotiated = true;
            }

            Intent intent = new Intent("com.daltalor.wrtc.intent.CALL_EVENTS");
            intent.setPackage(getPackageName());
            intent.putExtra("type", data.getString("type"));
            intent.putExtra("remoteId", data.getString("remoteId").replace(this.getPackageName() + ".", ""));
            intent.putExtra("answered", answered);
            sendBroadcast(intent);

        }
    }
}
