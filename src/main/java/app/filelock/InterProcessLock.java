/*
 * Combines an in-process ReentrantLock, shared by name through the static map, with an optional
 * exclusive file lock on name.lck in lockDir. lock takes the thread lock first and then, when
 * asked, blocks on the file lock. unlock closes the channel to release the file before releasing
 * the thread lock, so each lock and unlock must pair on the same thread.
 */
package app.filelock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class InterProcessLock {

  public static final HashMap locks = new HashMap();

  public final File lockFile;

  public FileChannel channel;

  public final boolean fileLockEnabled;

  public final Lock threadLock;

  public InterProcessLock(String name, File lockDir, boolean byFile) {
    this.fileLockEnabled = byFile;
    this.lockFile = lockDir != null ? new File(lockDir, name.concat(".lck")) : null;

    synchronized (locks) {
      Lock lock = (Lock) locks.get(name);
      if (lock == null) {
        lock = new ReentrantLock();
        locks.put(name, lock);
      }

      this.threadLock = lock;
    }
  }

  public final void lock(boolean byFile) {
    threadLock.lock();

    if (byFile) {
      try {
        if (lockFile == null) {
          throw new IOException("No lock directory was provided.");
        }

        File lockDir = lockFile.getParentFile();
        if (lockDir != null) {
          lockDir.mkdirs();
        }

        FileChannel channel = new FileOutputStream(lockFile).getChannel();
        channel.lock();

        this.channel = channel;
      } catch (IOException e) {
        // On an IO failure the file lock is skipped, the field is cleared and the thread lock
        // stays held, so unlock is still required.
        channel = null;
      }
    }
  }

  public final void unlock() {
    try {
      FileChannel channel = this.channel;
      if (channel != null) {
        channel.close();
      }
    } catch (IOException e) {
      // ignore
    }
    threadLock.unlock();
  }
}
