/*
 * Turns WeChat's answer to an auth request into an app event. Each incoming intent goes to the
 * WeChat API handler, which calls onResp, and the activity then finishes at once. Results leave
 * only through EventBus, so the screen that sent the request learns the outcome by subscribing.
 * onResp picks binding or login by whether a session exists, sends the auth code through the
 * remote repository and posts the matching event on the main thread. WXPayEntryActivity reuses
 * this intent handling with its own onResp.
 */
package com.eldaza.money.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eldaza.money.App;
import com.eldaza.money.data.remote.LG;
import com.eldaza.money.data.remote.UserService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.session.SessionManager;
import app.util.LogUtil;
import event.WxBindEvent;
import n3.WxLoginErrorEvent;
import n3.WxLoginSuccessEvent;
import rx.Observer;
import schedulers.SchedulerProvider;

/**
 * WeChat answers the SendAuth request of LoginActivity (signed out: WeChat login) and of
 * UserInfoActivity (signed in: bind WeChat) here. The auth code goes to the server, and the
 * result is posted as the event the waiting screen subscribes to.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag asks the SDK to check the WeChat app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest answer when this instance is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests started by WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only auth answers are handled here; other types end without any event.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) return;
        boolean bind = SessionManager.isLoggedIn();
        // A failed or cancelled auth reaches the bind screen with WeChat's own error code. The
        // login screen gets a WxLoginErrorEvent, which carries no code.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(bind ? new WxBindEvent(resp.errCode) : new WxLoginErrorEvent());
            return;
        }
        UserService.WC params = new UserService.WC();
        params.pc = ((SendAuth.Resp) resp).code;
        if (bind) {
            App.getInstance().getRemoteRepository().bindWallet(params)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new Observer<Void>() {
                        @Override
                        public void onCompleted() {
                            // The Void stream carries no values, so success is signalled on
                            // completion. ERR_OK is 0, the success value WxBindEvent documents.
                            EventBus.getDefault().post(new WxBindEvent(BaseResp.ErrCode.ERR_OK));
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.errorWithThrowable(TAG, "wb e", e);
                            // Any server or network failure is reported as ERR_COMM; the cause is
                            // only logged.
                            EventBus.getDefault().post(new WxBindEvent(BaseResp.ErrCode.ERR_COMM));
                        }

                        @Override
                        public void onNext(Void v) {
                        }
                    });
            return;
        }
        App.getInstance().getRemoteRepository().unbindWallet(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<LG>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorWithThrowable(TAG, "wl e", e);
                        EventBus.getDefault().post(new WxLoginErrorEvent());
                    }

                    @Override
                    public void onNext(LG response) {
                        // Login success carries the server's LG response for the subscribing
                        // screen to read.
                        WxLoginSuccessEvent event = new WxLoginSuccessEvent();
                        event.response = response;
                        EventBus.getDefault().post(event);
                    }
                });
    }
}
