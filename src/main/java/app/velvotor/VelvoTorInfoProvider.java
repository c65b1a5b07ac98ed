/*
 * Declares a single accessor, getVelvoTorInfo, that returns a g_2 value.
 */
package app.velvotor;

import I2.g_2;

public interface VelvoTorInfoProvider {

    g_2 getVelvoTorInfo();
}
