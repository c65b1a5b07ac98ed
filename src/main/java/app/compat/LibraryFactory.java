package app.compat;

import android.content.Context;

public interface LibraryFactory {
    /**
     * The resolver is passed through for looking up nativeLibrary.
     */
    LibraryHandle create(Context context, String nativeLibrary, LibraryResolver resolver);
}
