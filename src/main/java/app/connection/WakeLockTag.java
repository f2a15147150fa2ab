package app.connection;

import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

@Deprecated
public final class WakeLockTag {

  /**
   * Builds a wakelock key from the process id, the lock's identity and the tag; the result is
   * discarded.
   */
  @NonNull
  public static void logWakeLock(
      @NonNull PowerManager.WakeLock wakeLock, @NonNull String className) {
    // Pid in the high 32 bits, identity hash in the low bits. For example, pid 5 and hash 7 give
    // 21474836487.
    String wakeLockId =
        String.valueOf((long) android.os.Process.myPid() << 32 | System.identityHashCode(wakeLock));
    String tag = TextUtils.isEmpty(className) ? "" : className;
    String.valueOf(wakeLockId).concat(String.valueOf(tag));
  }
}
