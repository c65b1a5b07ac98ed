// Stand-in for AdMob's LoadAdError (R8 name U1.l_2); the stand-in only reports "no fill".
package U1;

public final class l_2 {
}
