package com.eldaza.money.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;

import app.databinding.AbstractLoginActivityBinding;

/** Test helper: the screens of the account jobs, reached from the main screen as a user does. */
public final class Screens {

    public static SharedPreferences prefs() {
        return App.getInstance().getPreferences();
    }

    /** The main screen of a second run (privacy consent given). */
    public static MainActivity main() {
        prefs().edit().putBoolean("show_p_dialog", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen from started last, built from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the drawer's name line opens: login when signed out, the user centre when in. */
    public static <T extends Activity> T drawerName(MainActivity main, Class<T> type) {
        main.findViewById(R.id.tvNickName).performClick();
        return next(main, type);
    }

    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** WeChat answering: starts entry with resp as WeChat sends it (token, the SDK's checksum). */
    public static void wechatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(App.getInstance(), entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
        assertTrue(Robolectric.buildActivity(entry, intent).setup().get().isFinishing());
    }

    /** Signs in on the login screen with the account and password typed in. */
    public static void signIn(MainActivity main, String phone, String password) throws Exception {
        LoginActivity login = drawerName(main, LoginActivity.class);
        AbstractLoginActivityBinding form = binding(login);
        form.accountEdit.setText(phone);
        form.passwordEdit.setText(password);
        form.agreeCheck.setChecked(true);
        form.loginButton.performClick();
        assertTrue(LocalApi.await(login::isFinishing));
    }
}
