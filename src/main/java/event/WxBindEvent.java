package event;

/**
 * Result of binding a WeChat account; errCode 0 means success.
 */
public class WxBindEvent {

    public int errCode;

    public WxBindEvent(int errCode) {
        this.errCode = errCode;
    }
}
