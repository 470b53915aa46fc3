/*
 * Bus event carrying one message string; CloudSync posts it when a sync fails.
 */
package sync;

public class AlertEvent {

    public String message;

    public AlertEvent(String message) {
        this.message = message;
    }
}
