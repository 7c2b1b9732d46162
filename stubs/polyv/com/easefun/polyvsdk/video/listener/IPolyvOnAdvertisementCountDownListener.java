// Stand-in for Polyv's VOD player advertisement count-down callback (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnAdvertisementCountDownListener {

    void onCountDown(int totalTime);

    void onEnd();
}
