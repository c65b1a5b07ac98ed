package app.compat;

import android.content.Context;

/**
 * Maps a library element name to an int for the given context.
 */
public interface LibraryResolver {
    int resolveVersion(Context context, String element);

    int resolve(Context context, String element, boolean forceResolve);
}
