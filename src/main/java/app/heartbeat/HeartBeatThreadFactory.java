/*
 * Creates threads named "heartbeat-information-executor" through a shared INSTANCE. Each thread
 * inherits its priority and daemon status from the creating thread.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {

  public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, "heartbeat-information-executor");
    return thread;
  }
}
