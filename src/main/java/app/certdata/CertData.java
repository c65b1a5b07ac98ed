package app.certdata;

import android.os.Parcel;

import com.google.android.gms.common.internal.A_2;
import com.google.android.gms.common.internal.C_2;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import wrapper.ObjectWrapper;

public abstract class CertData extends zzb implements A_2 {
    /**
     * Set once from the 25-byte prefix; it is the hashCode, the reply to transaction 2, and a
     * cheap pre-check in equals before the full byte comparison.
     */
    public final int contentHash;

    public CertData(byte[] prefix) {
        super("com.google.android.gms.common.internal.ICertData");
        C_2.b(prefix.length == 25);
        this.contentHash = Arrays.hashCode(prefix);
    }

    /**
     * ISO-8859-1 maps each char up to 0xFF to exactly one byte, and every Java platform must
     * support it, so the catch treats failure as impossible.
     */
    public static byte[] toLatin1Bytes(String text) {
        try {
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof A_2)) {
            A_2 other = (A_2) obj;
            // Full arrays are compared only when the prefix hashes agree, so two certificates
            // differing past byte 25 share a hash but still compare unequal.
            if (((CertData) other).contentHash == this.contentHash) {
                byte[] otherData = (byte[]) ObjectWrapper.unwrap(new ObjectWrapper(((CertData) other).getData()));
                return Arrays.equals(getData(), otherData);
            }
        }
        return false;
    }

    /**
     * Subclasses return the complete certificate bytes; equals and transaction 1 use all of them,
     * while the hash reflects only the prefix.
     */
    public abstract byte[] getData();

    @Override
    public final int hashCode() {
        return this.contentHash;
    }

    // Binder transactions: 1 returns the wrapped certificate bytes, 2 returns the hash.
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Any code other than 1 or 2 returns false and writes nothing to the reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(this.contentHash);
            return true;
        }
        byte[] bytes = getData();
        ObjectWrapper wrapped = new ObjectWrapper(bytes);
        reply.writeNoException();
        zzc.zze(reply, wrapped);
        return true;
    }
}
