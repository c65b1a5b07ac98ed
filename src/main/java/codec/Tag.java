/*
 * A MediaError subtype that passes its name unchanged to MediaError.
 */
package codec;

import player.MediaError;

public final class Tag extends MediaError {

    public Tag(String name) {
        super(name);
    }
}
