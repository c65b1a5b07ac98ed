/*
 * Holds reader state: a four-byte header buffer, a body buffer, body length, header count and a
 * completion flag, passing its output target to BaseReader.
 */
package codec;

import bytes.ByteReader;

import markers.MarkerBytes;

import reader.BaseReader;

import source.OutputTarget;

public final class StreamState extends BaseReader {

    public StreamState(OutputTarget output) {

        super(output);
    }

    public boolean complete;
    public final ByteReader bodyBuffer = new ByteReader(MarkerBytes.START);
    public final ByteReader headerBuffer = new ByteReader(4);
    public int bodyLength;
    public int headerCount;
}
