// Stand-in for Polyv's VOD player play error callback (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {

    boolean onVideoPlayError(int playErrorReason);
}
