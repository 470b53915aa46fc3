/*
 * Dagger-style factory for elapsed-realtime clocks. get() and provideElapsedClock() build a fresh
 * clock through ClockModule and throw if it is null. getInstance() returns one shared provider.
 */
package app.clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElapsedClockProvider implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideElapsedClock();
  }

  public static ElapsedClockProvider getInstance() {
    return ElapsedClockHolder.INSTANCE;
  }

  public static Clock provideElapsedClock() {
    return Preconditions.checkNotNull(ClockModule.elapsedClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this holder class, and so the singleton, only when getInstance() first
   * reads INSTANCE.
   */
  private static final class ElapsedClockHolder {
    private static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();
  }
}
