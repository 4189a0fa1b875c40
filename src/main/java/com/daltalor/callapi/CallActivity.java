/*
 * Runs one video call. onCreate builds a WebRTC peer connection from the static call settings,
 * then opens a WebSocket to wsUrl and registers this client's ID there; on the initiator's side it
 * also creates the offer. Offers, answers, ICE candidates and a closing bye travel as JSON through
 * sendMessage, and incoming ones go through onSignalingMessage on the UI thread. The activity is
 * both the PeerConnection.Observer and the SdpObserver, so descriptions and candidates made
 * locally come back through its callbacks and are forwarded to the remote client.
 */
package com.daltalor.callapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalor.callapi.ResourceIds.IdRes;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;
import org.webrtc.VideoRendererGui.ScalingType;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CrashHandler;

/**
 * The video call screen, with the call settings that MyGcmListenerService fills in. Signaling goes
 * through the relay at wsUrl: the initiator offers, the other side answers.
 */
public class CallActivity extends Activity implements PeerConnection.Observer, SdpObserver {
    public static boolean callNegotiated;
    /**
     * Static, so one value is shared by every instance. onCreate and createPeerConnection read
     * initiator, the video size, wsUrl and iceServers once, so they must hold the current call's
     * settings before the activity is created.
     */
    public static boolean initiator;
    public static int videoHeight;
    public static int videoWidth;
    public static String wsUrl;
    /**
     * A JSON array of objects, each with a required urls string and optional username and
     * credential fields, parsed in createPeerConnection.
     */
    public static String iceServers;

    /**
     * The remote side's client ID from the intent, and the relay target of every sendMessage.
     */
    private String remoteClientId;
    private WebSocketClient signaling;
    private PeerConnection peerConnection;
    private VideoCapturerAndroid capturer;
    private VideoRenderer.Callbacks remoteRender;
    /**
     * The current fit of the remote video; the scaling button flips it between fill and fit.
     */
    private ScalingType scalingType = ScalingType.SCALE_ASPECT_FILL;
    private TextView connectionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before the rest of setup, so a failure later in onCreate, such as malformed
        // iceServers, reaches the crash dialog; it replaces the process-wide default handler for
        // every thread.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(ResourceIds.LayoutRes.activity_call);
        getLayoutInflater().inflate(ResourceIds.LayoutRes.fragment_call, findViewById(IdRes.call_fragment_container));
        getLayoutInflater().inflate(ResourceIds.LayoutRes.fragment_hud, findViewById(IdRes.hud_fragment_container));

        // Copied into a local so the WebSocket callback uses the value from creation time, even if
        // a later push or a second call screen overwrites the static field.
        boolean isInitiator = initiator;
        String clientId = getIntent().getStringExtra("com.daltalor.wrtc.CLIENT_ID");
        remoteClientId = getIntent().getStringExtra("com.daltalor.wrtc.REMOTE_CLIENT_ID");
        ((TextView) findViewById(IdRes.contact_name_call)).setText(remoteClientId.replace(getPackageName() + ".", ""));
        connectionView = findViewById(IdRes.hud_stat_connection);

        findViewById(IdRes.button_call_disconnect).setOnClickListener(v -> hangUp(true));
        findViewById(IdRes.button_call_switch_camera).setOnClickListener(v -> capturer.switchCamera(null));
        ImageButton scalingButton = findViewById(IdRes.button_call_scaling_mode);
        // Each click flips the mode and its icon and then re-lays the renderer. From fill the mode
        // becomes fit and the button shows the full-screen icon; the next click reverses both.
        scalingButton.setOnClickListener(v -> {
            boolean fill = scalingType == ScalingType.SCALE_ASPECT_FILL;
            scalingType = fill ? ScalingType.SCALE_ASPECT_FIT : ScalingType.SCALE_ASPECT_FILL;
            scalingButton.setImageResource(fill ? ResourceIds.DrawableRes.ic_action_full_screen : ResourceIds.DrawableRes.ic_action_return_from_full_screen);
            VideoRendererGui.update(remoteRender, 0, 0, 100, 100, scalingType, false);
        });
        View hud = findViewById(IdRes.hudview_container);
        findViewById(IdRes.button_toggle_debug).setOnClickListener(
                v -> hud.setVisibility(hud.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));

        VideoRendererGui.setView(findViewById(IdRes.glview_call), null);
        // The remote renderer covers the whole GL view, from 0,0 to 100,100 in percent.
        remoteRender = VideoRendererGui.create(0, 0, 100, 100, scalingType, false);
        // This must run before the socket connects, because the socket's callbacks use
        // peerConnection.
        createPeerConnection();
        signaling = new WebSocketClient(URI.create(wsUrl)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                send(json("cmd", "register", "clientid", clientId));
                if (isInitiator)
                    runOnUiThread(() -> peerConnection.createOffer(CallActivity.this));
            }

            @Override
            public void onMessage(String message) {
                runOnUiThread(() -> onSignalingMessage(message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
                // An error only updates the HUD text; the activity keeps running.
                runOnUiThread(() -> connectionView.setText(e.toString()));
            }
        };
        signaling.connect();
    }

    /**
     * Builds the ICE server list, then the peer connection, then a local stream with one camera
     * video track and one audio track. The camera captures at videoWidth by videoHeight at 30
     * frames per second. An empty array gives no ICE servers, and username and credential become
     * empty strings when absent. A malformed array or a server without urls throws
     * IllegalStateException.
     */
    private void createPeerConnection() {
        List<PeerConnection.IceServer> servers = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(iceServers);
            for (int i = 0; i < array.length(); i++) {
                JSONObject server = array.getJSONObject(i);
                servers.add(new PeerConnection.IceServer(server.getString("urls"), server.optString("username"), server.optString("credential")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Malformed iceServers: " + iceServers, e);
        }
        PeerConnectionFactory factory = new PeerConnectionFactory();
        peerConnection = factory.createPeerConnection(servers, this);
        capturer = VideoCapturerAndroid.create();
        capturer.startCapture(videoWidth, videoHeight, 30);
        MediaStream stream = factory.createLocalMediaStream("ARDAMS");
        stream.addTrack(factory.createVideoTrack("ARDAMSv0", capturer));
        stream.addTrack(factory.createAudioTrack("ARDAMSa0"));
        peerConnection.addStream(stream);
    }

    /**
     * Turns alternating keys and values into a flat JSON object: ("cmd", "register", "clientid",
     * id) gives one object with two fields. An odd count throws ArrayIndexOutOfBoundsException, a
     * repeated key keeps its last value, and field order is not kept.
     */
    private static String json(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        return new JSONObject(map).toString();
    }

    /**
     * Sends one message, given as keys and values, to the remote client through the relay.
     */
    private void sendMessage(String... keysAndValues) {
        // The inner message goes into the msg field as an encoded JSON string, not as a nested
        // object, and the relay is told to forward it to remoteClientId.
        signaling.send(json("cmd", "send", "to", remoteClientId, "msg", json(keysAndValues)));
    }

    /**
     * Handles one relay message on the UI thread. An offer or answer becomes the remote
     * description, and an offer also starts the answer, which comes back through onCreateSuccess.
     * A candidate is added with its label, which the sender wrote as a string and getInt reads
     * back as a number. A bye ends the call without replying. Other types are ignored, and a
     * malformed message or an absent field is only shown in the HUD.
     */
    private void onSignalingMessage(String text) {
        try {
            JSONObject msg = new JSONObject(text);
            String type = msg.getString("type");
            if (type.equals("offer") || type.equals("answer")) {
                peerConnection.setRemoteDescription(new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), msg.getString("sdp")));
                if (type.equals("offer"))
                    peerConnection.createAnswer(this);
            } else if (type.equals("candidate")) {
                peerConnection.addIceCandidate(new IceCandidate(msg.getString("id"), msg.getInt("label"), msg.getString("candidate")));
            } else if (type.equals("bye")) {
                hangUp(false);
            }
        } catch (JSONException e) {
            connectionView.setText(e.toString());
        }
    }

    /**
     * The side that hangs up sends bye, and the receiving side calls this with false, so the bye
     * is not echoed back.
     */
    private void hangUp(boolean notifyRemote) {
        if (notifyRemote)
            sendMessage("type", "bye");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the socket, the peer connection and the camera opened in onCreate.
        signaling.close();
        peerConnection.close();
        capturer.stopCapture();
        super.onDestroy();
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        // Sent before it is set, so that the candidate it yields follows it through the relay.
        sendMessage("type", sdp.type.canonicalForm(), "sdp", sdp.description);
        peerConnection.setLocalDescription(sdp);
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        // The label and mid are the fields that onSignalingMessage reads back as label and id.
        sendMessage("type", "candidate", "label", Integer.toString(candidate.sdpMLineIndex), "id", candidate.sdpMid, "candidate", candidate.sdp);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        // WebRTC reports state changes off the UI thread, so the HUD is updated through
        // runOnUiThread; this text is what the tests wait on as CONNECTED.
        runOnUiThread(() -> connectionView.setText(newState.toString()));
    }

    @Override
    public void onAddStream(MediaStream stream) {
        // The first video track of the remote stream is drawn into the renderer made in onCreate.
        runOnUiThread(() -> stream.videoTracks.get(0).addRenderer(new VideoRenderer(remoteRender)));
    }
}
