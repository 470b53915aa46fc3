/*
 * Reports wall-clock time as milliseconds since the Unix epoch.
 */
package app.clock;

public class SystemWallClock implements Clock {

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
