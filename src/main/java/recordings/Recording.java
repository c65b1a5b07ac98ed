package recordings;

/**
 * Row of the recordings table: a saved performance, keyed by its title, made on the drum set named
 * by activityName.
 */
public final class Recording {
    /**
     * Unique key: saving under the same title again replaces the row.
     */
    public final String title;
    public final String activityName;

    public Recording(String title, String activityName) {
        this.title = title;
        this.activityName = activityName;
    }
}
