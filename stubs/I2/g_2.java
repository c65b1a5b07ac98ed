// Stand-in for the Play services Task type (obfuscated as I2.g_2) that VelvoTorInfoProvider names
// as its return type. Nothing in the app produces or consumes one.
package I2;

public class g_2 {
}
