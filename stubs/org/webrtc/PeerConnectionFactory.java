// Stand-in for the WebRTC media engine: only what CallActivity calls.
package org.webrtc;

import java.util.List;

/**
 * Nothing native is loaded here, so no global Android initialization is needed before this factory
 * is built, unlike the real one.
 */
public class PeerConnectionFactory {

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        return new PeerConnection(iceServers, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoTrack createVideoTrack(String id, VideoCapturerAndroid capturer) {
        return new VideoTrack(id, capturer);
    }

    public AudioTrack createAudioTrack(String id) {
        return new AudioTrack(id);
    }
}
