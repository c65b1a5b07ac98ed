package app.media;

import app.errors.ParsingException;
import app.extractor.ExtractorInput;
import app.parsing.ByteReader;

import java.io.EOFException;

public final class AtomHeader {

  public AtomHeader(int type, long size) {
    this.type = type;
    this.size = size;
  }

  public static AtomHeader read(ExtractorInput input, ByteReader data)
          throws ParsingException, EOFException, InterruptedException {
    input.peekFully(data.data, 0, 8, false);
    data.setPosition(0);
    // The first 4 bytes become type, the next 4 a little-endian unsigned size (hence a long).
    int type = data.readInt();
    long size = data.readLittleEndianUnsignedInt();
    return new AtomHeader(type, size);
  }

  public final int type;
  public final long size;
}
