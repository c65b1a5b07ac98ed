// Stand-in for the UMP SDK's FormError (R8 name l3.h_2); the stand-in consent service never reports one.
package l3;

public final class h_2 {
}
