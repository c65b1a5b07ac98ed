package songs;

/**
 * Row of the device_songs table: an audio file found on the device, with the user's favourite mark.
 * rowId 0 means not stored yet.
 */
public final class DeviceSong {
    public final long mediaId;
    public final String title;
    /**
     * Read back from the table. A new song's 0 is bound through nullif, so SQLite assigns the id.
     */
    public long rowId;
    public boolean isFavorite;

    public DeviceSong(long mediaId, String title) {
        this.mediaId = mediaId;
        this.title = title;
    }
}
