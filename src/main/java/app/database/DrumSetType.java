/*
 * Nine drum set kinds, each carrying a fixed string label given at declaration.
 */
package app.database;

import java.util.Collections;
import java.util.HashMap;

public enum DrumSetType {

    ROCK_SET_ONE        ("RockSetOne"),
    ROCK_SET_TWO        ("RockSetTwo"),
    METAL_SET_ONE       ("MetalSetOne"),
    METAL_SET_TWO       ("MetalSetTwo"),
    BASIC               ("BasicSet"),
    BLUE                ("Blues"),
    JAZZ                ("Jazz"),
    LATIN               ("LatinSet"),
    ELECTRIC            ("ElectricSetTwo");



    /**
     * Set once per constant from its declaration and never changed afterwards.
     */
    public final String label;

    static {
        // The static block runs after all nine constants exist, so values() returns every one of
        // them.
        HashMap<String, DrumSetType> lookup = new HashMap<>();
        for (DrumSetType type : DrumSetType.values())
            lookup.put(type.label, type);
        Collections.unmodifiableMap(lookup);
    }

    DrumSetType(String label) {
        this.label = label;
    }





}
