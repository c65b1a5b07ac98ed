/*
 * Collects the two KnownCerts entries into one shared static array.
 */
package app.certdata;

public abstract class CertTypes {

    public static final CertData[] certs = {KnownCerts.first, KnownCerts.second};

}
