// Stand-in for the Play services module selection result (app.compat.LibraryHandle) that
// LibraryFactory returns. Nothing in the app creates one.
package app.compat;

public class LibraryHandle {
}
