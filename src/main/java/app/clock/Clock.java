package app.clock;

/**
 * Tiny interface for returning the current time, will serve as an abstraction of the
 * {@link System#currentTimeMillis()}, and {@link android.os.SystemClock#elapsedRealtime()} system-dependent
 * methods.
 */
public interface Clock {

  /**
   * Returns the time elapsed, measured in milliseconds.
   *
   * Different implementations will use different notions of time.
   */
  long now();
}
