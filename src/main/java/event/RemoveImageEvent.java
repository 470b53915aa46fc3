package event;

/**
 * Asks the record screen to drop the image with this URL.
 */
public class RemoveImageEvent {

    public String url;

    public RemoveImageEvent(String url) {
        this.url = url;
    }
}
