/*
 * Static lookup tables for drum-pad loops and metronome sounds. padNames and padSoundIds are
 * parallel arrays of 48 entries: the name at index i goes with the sound id at the same index.
 * Entries form rows of four in column order Rock, Metal, Blues/Jazz, Reggae, so a pad's index is
 * (number − 1) × 4 + column. Rows 9 to 12 fill only the first two columns, and their last two
 * slots hold an empty name and a 0 id.
 */
package app.database;

import com.drabetor.simpledrumsdeluxe.R;

public abstract class DrumPadResources {

    /**
     * Index example: "Metal 3" sits at (3 − 1) × 4 + 1 = 9, and "Reggae 8" at (8 − 1) × 4 + 3 =
     * 31, the last fully filled slot.
     */
    public static final String[] padNames = new String[] {
            "Rock 1", "Metal 1", "Blues/Jazz 1", "Reggae 1",
            "Rock 2", "Metal 2", "Blues/Jazz 2", "Reggae 2",
            "Rock 3", "Metal 3", "Blues/Jazz 3", "Reggae 3",
            "Rock 4", "Metal 4", "Blues/Jazz 4", "Reggae 4",
            "Rock 5", "Metal 5", "Blues/Jazz 5", "Reggae 5",
            "Rock 6", "Metal 6", "Blues/Jazz 6", "Reggae 6",
            "Rock 7", "Metal 7", "Blues/Jazz 7", "Reggae 7",
            "Rock 8", "Metal 8", "Blues/Jazz 8", "Reggae 8",
            "Rock 9", "Metal 9", "", "",
            "Rock 10", "Metal 10", "", "",
            "Rock 11", "Metal 11", "", "",
            "Rock 12", "Metal 12", "", ""
    };

    // Resource ids matching padNames; 0 marks an empty slot.
    public static final int[] padSoundIds = new int[] {
            R.raw.loop_1r, R.raw.loop_1m, R.raw.loop_1bj, R.raw.loop_1dub,
            R.raw.loop_2r, R.raw.loop_2m, R.raw.loop_2bj, R.raw.loop_2dub,
            R.raw.loop_3r, R.raw.loop_3m, R.raw.loop_3bj, R.raw.loop_3dub,
            R.raw.loop_4r, R.raw.loop_4m, R.raw.loop_4bj, R.raw.loop_4dub,
            R.raw.loop_5r, R.raw.loop_5m, R.raw.loop_5bj, R.raw.loop_5dub,
            R.raw.loop_6r, R.raw.loop_6m, R.raw.loop_6bj, R.raw.loop_6dub,
            R.raw.loop_7r, R.raw.loop_7m, R.raw.loop_7bj, R.raw.loop_7dub,
            R.raw.loop_8r, R.raw.loop_8m, R.raw.loop_8bj, R.raw.loop_8dub,
            R.raw.loop_9dub, R.raw.loop_9bj, 0, 0,
            R.raw.loop_10r, R.raw.loop_10m, 0, 0,
            R.raw.loop_11r, R.raw.loop_11m, 0, 0,
            R.raw.loop_12r, R.raw.loop_12m, 0, 0
    };

    /**
     * Twenty-one metronome sound resource ids in order, with index 0 holding metronome_1 and index
     * 20 holding metronome_21.
     */
    public static final Integer[] setNameIds = new Integer[] {
            R.raw.metronome_1,
            R.raw.metronome_2,
            R.raw.metronome_3,
            R.raw.metronome_4,
            R.raw.metronome_5,
            R.raw.metronome_6,
            R.raw.metronome_7,
            R.raw.metronome_8,
            R.raw.metronome_9,
            R.raw.metronome_10,
            R.raw.metronome_11,
            R.raw.metronome_12,
            R.raw.metronome_13,
            R.raw.metronome_14,
            R.raw.metronome_15,
            R.raw.metronome_16,
            R.raw.metronome_17,
            R.raw.metronome_18,
            R.raw.metronome_19,
            R.raw.metronome_20,
            R.raw.metronome_21
    };

}
