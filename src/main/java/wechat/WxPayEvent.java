package wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Posted with the WeChat SDK's answer to a pay request; resp.errCode 0 is paid, -1 failed, -2
 * cancelled by the user.
 */
public class WxPayEvent {

    public BaseResp resp;
}
