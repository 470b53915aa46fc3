package n3;

import com.eldaza.money.data.remote.LG;

/**
 * WeChat sign-in succeeded; response is the server's login reply.
 */
public class WxLoginSuccessEvent {

    public LG response;
}
