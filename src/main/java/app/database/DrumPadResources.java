package app.database;

public abstract class DrumPadResources {

    /**
     * Four columns per row; empty strings pair with 0 in padSoundIds at the same index, so both
     * arrays must stay the same length and order.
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
            2131689552, 2131689551, 2131689549, 2131689550,
            2131689556, 2131689555, 2131689553, 2131689554,
            2131689560, 2131689559, 2131689557, 2131689558,
            2131689564, 2131689563, 2131689561, 2131689562,
            2131689568, 2131689567, 2131689565, 2131689566,
            2131689572, 2131689571, 2131689569, 2131689570,
            2131689576, 2131689575, 2131689573, 2131689574,
            2131689580, 2131689579, 2131689577, 2131689578,
            2131689582, 2131689581, 0, 0,
            2131689544, 2131689543, 0, 0,
            2131689546, 2131689545, 0, 0,
            2131689548, 2131689547, 0, 0
    };

    /**
     * Order decides which name a set index shows; entries are not in ascending id order, so keep
     * positions when editing.
     */
    public static final Integer[] setNameIds = new Integer[] {
            2131689598,
            2131689599,
            2131689600,
            2131689601,
            2131689602,
            2131689603,
            2131689583,
            2131689584,
            2131689585,
            2131689586,
            2131689587,
            2131689588,
            2131689589,
            2131689590,
            2131689591,
            2131689592,
            2131689593,
            2131689594,
            2131689595,
            2131689596,
            2131689597
    };

}
