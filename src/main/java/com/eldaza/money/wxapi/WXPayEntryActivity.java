package com.eldaza.money.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import wechat.WxPayEvent;

/**
 * WeChat answers PayActivity's PayReq here, through WXEntryActivity's handing of the intent; the
 * answer is posted to PayActivity as a WxPayEvent.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayEvent event = new WxPayEvent();
            event.resp = resp;
            EventBus.getDefault().post(event);
        }
    }
}
