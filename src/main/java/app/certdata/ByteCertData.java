package app.certdata;

import java.util.Arrays;

public final class ByteCertData extends CertData {
    public final byte[] bytes;

    public ByteCertData(byte[] data) {
        // Only the first 25 bytes feed the hash; copyOfRange zero-pads shorter arrays to that
        // length.
        super(Arrays.copyOfRange(data, 0, 25));
        this.bytes = data;
    }

    @Override
    public final byte[] getData() {
        return this.bytes;
    }
}
