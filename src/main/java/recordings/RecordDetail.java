/*
 * Value object for one record_details row; every field is fixed at construction except id.
 */
package recordings;

public final class RecordDetail {
    /**
     * RecordingQuery sets this from the id column after calling the constructor.
     */
    public long id;

    public final String parentId;
    public final long recordTime;
    public final int soundId;
    public final float volume;

    public RecordDetail(String parentId, long recordTime, int soundId, float volume) {
        this.parentId = parentId;
        this.recordTime = recordTime;
        this.soundId = soundId;
        this.volume = volume;
    }

}
