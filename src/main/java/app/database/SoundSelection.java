package app.database;

import java.io.Serializable;

/**
 * What the play screen hands back to the kit (Intent extra "intent_data"): a recording by
 * recordName, a device song by mediaId, a loop (resId, name) or a metronome sound (resId).
 */
public final class SoundSelection implements Serializable {
    /**
     * Only one flag is meant to be true; DrumSetActivity.onActivityResult tests isRecord, isSong,
     * isLoop, isSection in that order and acts on the first true one.
     */
    public final boolean isRecord;
    public final boolean isSong;
    public final boolean isLoop;
    public final boolean isSection;
    /**
     * Boxed, so a selection kind that does not use them can leave them null.
     */
    public final Integer resId;
    public final String name;
    public final String recordName;
    public final Long mediaId;

    public SoundSelection(boolean isRecord, boolean isSong, boolean isLoop, boolean isSection, Integer resId, String name, String recordName, Long mediaId) {
        this.isRecord = isRecord;
        this.isSong = isSong;
        this.isLoop = isLoop;
        this.isSection = isSection;
        this.resId = resId;
        this.name = name;
        this.recordName = recordName;
        this.mediaId = mediaId;
    }
}
