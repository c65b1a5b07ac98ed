/*
 * Holds one u2.d_2 key built from "app_set_id" and 1L, which is also the only entry of
 * velvoTorKeys.
 */
package app.velvotor;

public abstract class VelvoTorConstants {
    public static final u2.d_2 APP_SET_ID_KEY = new u2.d_2("app_set_id", 1L);
    public static final u2.d_2[] velvoTorKeys = {APP_SET_ID_KEY};
}
