// Stand-in for the WebRTC media engine: only what CallActivity calls.
package org.webrtc;

/**
 * Has only onCreateSuccess; WebRTC's interface also reports set results and failures.
 */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);
}
