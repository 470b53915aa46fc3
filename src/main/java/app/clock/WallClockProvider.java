/*
 * Dagger-style factory for wall clocks. get() and provideWallClock() build a fresh clock through
 * ClockModule and throw if it is null. getInstance() returns one provider that a holder class
 * creates lazily.
 */
package app.clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WallClockProvider implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideWallClock();
  }

  public static WallClockProvider getInstance() {
    return WallClockHolder.INSTANCE;
  }

  public static Clock provideWallClock() {
    return Preconditions.checkNotNull(ClockModule.wallClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class WallClockHolder {
    private static final WallClockProvider INSTANCE = new WallClockProvider();
  }
}
