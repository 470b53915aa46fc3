/*
 * Creates a new wall-clock or elapsed-realtime Clock on every call.
 */
package app.clock;

public abstract class ClockModule {
    static Clock wallClock() {
        return new SystemWallClock();
    }

    static Clock elapsedClock() {
        return new ElapsedRealtimeClock();
    }
}
