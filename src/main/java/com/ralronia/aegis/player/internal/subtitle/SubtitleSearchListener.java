/*
 * Reports a search either as a list of cues through onResult or through onError, whose four Error
 * constants name why it failed.
 */
package com.ralronia.aegis.player.internal.subtitle;

import java.util.List;

/**
 * Result of a search in the selected caption track.
 */
public interface SubtitleSearchListener {

    enum Error {
        CAPTION_NOT_SELECTED,
        NETWORK_ERROR,
        INVALID_FILE_URL,
        UNABLE_TO_PARSE_CAPTION_FILE
    }

    void onResult(List<SubtitleCue> cues);

    void onError(Error error);
}
