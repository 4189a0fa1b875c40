// Stand-in for the WebRTC media engine: only what CallActivity calls.
package org.webrtc;

public class VideoRenderer {
    public interface Callbacks {
    }

    final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
