// Stand-in for the WebRTC media engine: only what CallActivity calls.
package org.webrtc;

public class VideoCapturerAndroid {
    public interface CameraSwitchHandler {
    }

    int width;
    int height;
    boolean frontFacing = true;

    public static VideoCapturerAndroid create() {
        return new VideoCapturerAndroid();
    }

    /**
     * Only the size is recorded; no camera opens and no frames are produced.
     */
    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
    }

    public void stopCapture() {
        width = height = 0;
    }

    /**
     * The handler is never called, whereas the real capturer reports through it when the switch is
     * done.
     */
    public void switchCamera(CameraSwitchHandler handler) {
        frontFacing = !frontFacing;
    }
}
