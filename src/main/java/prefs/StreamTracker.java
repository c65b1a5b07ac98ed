package prefs;

/**
 * Holds the SoundPool stream id of the last open hi-hat, which a closed hi-hat stops.
 */
public final class StreamTracker {
    /**
     * Stays 0 until a stream is stored, because SoundPool never returns 0 for a playing stream.
     */
    public static int lastStreamId;
}
