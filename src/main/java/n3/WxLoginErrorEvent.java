package n3;

/**
 * WeChat sign-in ended without a login: cancelled, refused or failed.
 */
public class WxLoginErrorEvent {
}
