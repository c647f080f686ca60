// Stand-in for the interactive media ads SDK's ContentProgressProvider: the app's content position.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
