package app.clock;

import android.os.SystemClock;

/**
 * Clock provider implementation that proxies to {@link SystemClock#elapsedRealtime()}.
 */
public class ElapsedRealtimeClock implements Clock {

  /**
   * Milliseconds since boot, including deep sleep. Unaffected by changes to the wall clock.
   */
  @Override
  public long now() {
    return SystemClock.elapsedRealtime();
  }
}
