// Stand-in for the WebRTC media engine: only what CallActivity calls.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    final String id;
    final VideoCapturerAndroid capturer;
    final List<VideoRenderer> renderers = new ArrayList<>();

    VideoTrack(String id, VideoCapturerAndroid capturer) {
        this.id = id;
        this.capturer = capturer;
    }

    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
    }
}
