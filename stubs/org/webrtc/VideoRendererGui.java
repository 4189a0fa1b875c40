// Stand-in for the WebRTC media engine: only what CallActivity calls.
package org.webrtc;

import android.opengl.GLSurfaceView;

public class VideoRendererGui {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL }

    public static class Renderer implements VideoRenderer.Callbacks {
        public ScalingType scalingType;
    }

    /**
     * The callback runs at once on the calling thread, while the real class waits until the
     * surface's EGL context is ready.
     */
    public static void setView(GLSurfaceView surface, Runnable eglContextReadyCallback) {
        if (eglContextReadyCallback != null)
            eglContextReadyCallback.run();
    }

    /**
     * The position, size and mirror flag are dropped; only the scaling type is kept.
     */
    public static VideoRenderer.Callbacks create(int x, int y, int width, int height, ScalingType scalingType, boolean mirror) {
        Renderer renderer = new Renderer();
        renderer.scalingType = scalingType;
        return renderer;
    }

    public static void update(VideoRenderer.Callbacks renderer, int x, int y, int width, int height, ScalingType scalingType, boolean mirror) {
        ((Renderer) renderer).scalingType = scalingType;
    }
}
