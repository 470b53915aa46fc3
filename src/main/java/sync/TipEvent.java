/*
 * Bus event carrying one message string; CloudSync posts it for short user tips.
 */
package sync;

public class TipEvent {

    public String message;

    public TipEvent(String message) {
        this.message = message;
    }
}
