// Stand-in for the UMP SDK's ConsentRequestParameters (R8 name l3.g_2); the app sends the defaults.
package l3;

public final class g_2 {
}
