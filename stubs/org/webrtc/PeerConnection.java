// Stand-in for the WebRTC media engine: only what CallActivity calls.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain: the SDP lists the local tracks, each local description yields one host candidate, and the
 * connection counts as connected once both descriptions and a remote candidate are in.
 */
public class PeerConnection {
    public enum IceConnectionState { NEW, CONNECTED, CLOSED }

    /**
     * The address and credentials are ignored, so no STUN or TURN server is ever contacted.
     */
    public static class IceServer {
        public IceServer(String uri, String username, String password) {
        }
    }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionChange(IceConnectionState newState);

        void onAddStream(MediaStream stream);
    }

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private SessionDescription local;
    private SessionDescription remote;
    private boolean remoteCandidate;
    private IceConnectionState state = IceConnectionState.NEW;

    PeerConnection(List<IceServer> iceServers, Observer observer) {
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    /**
     * The observer is called back at once, on the caller's thread, rather than later and
     * asynchronously as in WebRTC.
     */
    public void createOffer(SdpObserver sdpObserver) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describeLocalTracks()));
    }

    public void createAnswer(SdpObserver sdpObserver) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, describeLocalTracks()));
    }

    private String describeLocalTracks() {
        StringBuilder sdp = new StringBuilder("v=0\r\ns=-\r\n");
        for (MediaStream stream : localStreams) {
            for (AudioTrack track : stream.audioTracks)
                sdp.append("m=audio 9 RTP/SAVPF 111\r\na=msid:").append(stream.label).append(' ').append(track.id).append("\r\n");
            for (VideoTrack track : stream.videoTracks)
                sdp.append("m=video 9 RTP/SAVPF 100\r\na=msid:").append(stream.label).append(' ').append(track.id)
                        .append("\r\na=imageattr:100 send [x=").append(track.capturer.width)
                        .append(",y=").append(track.capturer.height).append("]\r\n");
        }
        return sdp.toString();
    }

    public void setLocalDescription(SessionDescription sdp) {
        local = sdp;
        // A single fixed host candidate is reported synchronously for every local description,
        // with no real gathering of candidates.
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 localhost 9 typ host"));
        checkConnected();
    }

    public void setRemoteDescription(SessionDescription sdp) {
        remote = sdp;
        MediaStream stream = null;
        String media = null;
        for (String line : sdp.description.split("\r\n")) {
            if (line.startsWith("m="))
                media = line.substring(2, line.indexOf(' '));
            if (!line.startsWith("a=msid:"))
                continue;
            String[] ids = line.substring(7).split(" ");
            if (stream == null)
                stream = new MediaStream(ids[0]);
            if ("video".equals(media))
                stream.addTrack(new VideoTrack(ids[1], null));
            else
                stream.addTrack(new AudioTrack(ids[1]));
        }
        if (stream != null)
            observer.onAddStream(stream);
        checkConnected();
    }

    /**
     * Any candidate counts, even one added before the remote description is set; the real engine
     * rejects those.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        remoteCandidate = true;
        checkConnected();
        return true;
    }

    private void checkConnected() {
        if (state == IceConnectionState.NEW && local != null && remote != null && remoteCandidate)
            changeState(IceConnectionState.CONNECTED);
    }

    private void changeState(IceConnectionState newState) {
        state = newState;
        observer.onIceConnectionChange(newState);
    }

    public void close() {
        changeState(IceConnectionState.CLOSED);
    }
}
