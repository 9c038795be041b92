/*
 * Names each thread with a counter that starts at 1, giving "Miracle File#1", "Miracle File#2" and
 * so on.
 */
package com.lanvinex.flyapp.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class FileThreadFactory implements ThreadFactory {
  private final AtomicInteger threadCounter = new AtomicInteger(1);

  @Override
  public Thread newThread(Runnable r) {
    return new Thread(r, "Miracle File#" + threadCounter.getAndIncrement());
  }
}
