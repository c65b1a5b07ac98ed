// Stand-in for the media player library's parser exception (obfuscated as player.MediaError) that
// codec.Tag extends.
package player;

public class MediaError extends Exception {
    public MediaError(String message) {
        super(message);
    }
}
