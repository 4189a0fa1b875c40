// Stand-in for the WebRTC media engine: only what CallActivity calls.
package org.webrtc;

public class AudioTrack {
    final String id;

    AudioTrack(String id) {
        this.id = id;
    }
}
