// Stand-in for Android-VideoProcessor (com.hw.videoprocessor), a video transcoder that no registry
// serves: progress from 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {

    void onProgress(float progress);
}
