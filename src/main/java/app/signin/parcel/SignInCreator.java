/*
 * Rebuilds objects from a Parcel; the kind set in the constructor picks the result: 0 gives
 * GoogleSignInAccount, 1 gives b_2 and any other value gives d_2. Each branch takes its loop bound
 * from j_2.A, then reads one int header per field until the parcel position reaches that bound. It
 * routes each header by field number to the matching j_2 reader, passes unknown numbers to j_2.z,
 * and calls j_2.l with the bound before constructing the object. newArray uses the same kind
 * mapping, so the two methods must change together.
 */
package app.signin.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import g2.j_2;

import java.util.ArrayList;

import app.certdata.b_2;
import app.certdata.d_2;

public final class SignInCreator
  implements Parcelable.Creator
{
  public final int kind;

  public SignInCreator(int kind)
  {
    this.kind = kind;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (kind) {

      default:
        // j, k and s are declared in this first branch but share the whole switch scope, which is
        // why case 1 assigns them again before use.
        int j = j_2.A(parcel);
        // Stays -1 when the parcel has no field 3, so a missing value is passed on as -1 rather
        // than 0.
        long l = -1L;
        int k = 0;
        String s = null;
        while (parcel.dataPosition() < j) {
          int b = parcel.readInt();
          // Casting to char keeps only the low 16 bits, so a header whose low 16 bits equal 3
          // reaches case 3 whatever its upper bits hold.
          switch ((char) b) {
            default:
              // A field number this branch does not know is passed to j_2.z, and the loop goes on
              // with the next header.
              j_2.z(parcel, b);
              break;
            case 1:
              s = j_2.f(parcel, b);
              break;
            case 2:
              k = j_2.v(parcel, b);
              break;
            case 3:
              l = j_2.w(parcel, b);
          }
        }
        j_2.l(parcel, j);
        return new d_2(k, l, s);
      case 0:
        // Fields that never appear keep their defaults here: null for strings, the Uri and the
        // scope list, and 0 for the numbers.
        j = j_2.A(parcel);
        int i = 0;
        String  id = null;
        String  idToken = null;
        String  email = null;
        String  displayName = null;
        Uri photoUrl = null;
        String  serverAuthCode = null;
        ArrayList grantedScopes = null;
        String  givenName = null;
        String  obfuscatedIdentifier = null;
        String  familyName = null;
        long expirationTimeSecs = 0L;
        while (parcel.dataPosition() < j) {
          int b = parcel.readInt();
          switch ((char) b) {
            default:
              j_2.z(parcel, b);
              break;
            case 1:
              i = j_2.v(parcel, b);
              break;
            case 2:
              id = j_2.f(parcel, b);
              break;
            case 3:
              idToken = j_2.f(parcel, b);
              break;
            case 4:
              email = j_2.f(parcel, b);
              break;
            case 5:
              displayName = j_2.f(parcel, b);
              break;
            case 6:
              // Parcelable values are read with the matching CREATOR, here Uri's.
              photoUrl = (Uri)j_2.e(parcel, b, Uri.CREATOR);
              break;
            case 7:
              serverAuthCode = j_2.f(parcel, b);
              break;
            case 8:
              expirationTimeSecs = j_2.w(parcel, b);
              break;
            case 9:
              obfuscatedIdentifier = j_2.f(parcel, b);
              break;
            case 10:
              // Field 10 carries a list of Scope objects read with Scope.CREATOR; it stays null if
              // absent.
              grantedScopes = j_2.j(parcel, b, Scope.CREATOR);
              break;
            case 11:
              givenName = j_2.f(parcel, b);
              break;
            case 12:
              familyName = j_2.f(parcel, b);
            }
        }
        j_2.l(parcel, j);
        return new GoogleSignInAccount(i, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
   
      case 1:
        // The reused variables are reset here, so values read in another branch never carry over.
        j = j_2.A(parcel);
        k = 0;
        int n;
        n = 0;
        PendingIntent pendingIntent = null;
        s = null;
        while (parcel.dataPosition() < j) {
          int b = parcel.readInt();
          switch ((char) b) {
            default:
              j_2.z(parcel, b);
              break;
            case 1:
              k = j_2.v(parcel, b);
              break;
            case 2:
              n = j_2.v(parcel, b);
              break;
            case 3:
              pendingIntent = (PendingIntent)j_2.e(parcel, b, PendingIntent.CREATOR);
              break;
            case 4:
              s = j_2.f(parcel, b);
          }
        }
        j_2.l(parcel, j);
        // Without fields 1 and 2 both ints are 0, and without fields 3 and 4 the PendingIntent and
        // string are null.
        return new b_2(k, n, pendingIntent, s);

    }
  }

  @Override
  public final Object[] newArray(int size)
  {
    // Each case must match createFromParcel's kind mapping, so that arrays hold the type this
    // creator produces.
    switch (this.kind)
    {
    default:
        return new d_2[size];
    case 1:
        return new b_2[size];
    case 0:
        return new GoogleSignInAccount[size];
    }

  }
}
