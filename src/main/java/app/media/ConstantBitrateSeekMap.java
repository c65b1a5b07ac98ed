/*
 * Maps playback time to byte offsets for a stream where bitrate counts bytes per second, aligned
 * to whole blocks. dataSize and firstFrameBytePosition default to zero and must be set before
 * seeking or asking for the duration.
 */
package app.media;

import app.common.Util;
import app.extractor.SeekMap;
import app.extractor.SeekPoint;
import app.extractor.SeekPoints;

public final class ConstantBitrateSeekMap implements SeekMap {

  public final int frameSize;
  public final int bitrate;
  public long firstFrameBytePosition;

  public ConstantBitrateSeekMap(int frameSize, int sampleRate, int bitrate, int blockSize,
      int channelCount, int frameCount) {
    this.frameSize = frameSize;
    this.sampleRate = sampleRate;
    this.bitrate = bitrate;
    this.blockSize = blockSize;
    this.channelCount = channelCount;
    this.frameCount = frameCount;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    // Counts each block as one sample period: dataSize 4000, blockSize 4 and sampleRate 1000 give
    // 1000 blocks and 1000000 us. blockSize and sampleRate must be nonzero.
    long numBlocks = dataSize / blockSize;
    return numBlocks * 1000000L / sampleRate;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // Calculate the aligned frame position for the specified time.
    long position = bitrate * timeUs / 1000000L;
    // Rounds down to a block boundary: bitrate 16000 and timeUs 1000010 give 16000 bytes, which is
    // already a multiple of blockSize 4.
    position = (position / blockSize) * blockSize;

    // Ensure the aligned position is valid within the data range.
    long lastFramePosition = dataSize - blockSize;
    int sdkInt = Util.SDK_INT;
    position = Math.max(0L, Math.min(position, lastFramePosition));

    long seekTimeUs = positionToTimeUs(firstFrameBytePosition + position);
    SeekPoint firstEntry = new SeekPoint(seekTimeUs, firstFrameBytePosition + position);
    // A single point is returned when the aligned block does not come before the target or is the
    // last one; otherwise the next block completes the bracket.
    if ((seekTimeUs >= timeUs) || (position == lastFramePosition)) {
      return new SeekPoints(firstEntry, firstEntry);
    }
    else {
      long nextFramePosition = firstFrameBytePosition + position + blockSize;
      long nextSeekTimeUs = positionToTimeUs(nextFramePosition);
      SeekPoint secondEntry = new SeekPoint(nextSeekTimeUs, nextFramePosition);
      return new SeekPoints(firstEntry, secondEntry);
    }
  }

  public final long positionToTimeUs(long position) {
    return Math.max(0L, position - firstFrameBytePosition) * 1000000L / bitrate;
  }

  public long dataSize;

  public final int blockSize;

  public final int frameCount;

  public final int channelCount;

  public final int sampleRate;
}
