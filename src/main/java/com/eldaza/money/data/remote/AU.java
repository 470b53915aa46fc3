/*
 * Holds one account from the server and derives its id and display name, preferring bind id over
 * user key, and email, then phone, over user key.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

import text.StringUtils;

/**
 * 账户信息
 *
 */
@Keep
public class AU {

    /** 创建时间 */
    public long r;

    /** 用户Key */
    public String u;

    /** 邮箱 */
    public String e;

    /** 手机号 */
    public String m;

    /** 微信绑定的openId */
    public String o;

    /** 昵称 */
    public String nk;

    /** 描述 */
    public String ds;

    /** 绑定Id */
    public String b;

    public String getUserId() {
        return StringUtils.defaultIfEmpty(b, u);
    }

    public String getUsername() {
        return StringUtils.defaultIfEmpty(StringUtils.defaultIfEmpty(e, m), u);
    }

    public String getUsernameFixWx() {
        String account = StringUtils.defaultIfEmpty(e, m);
        // A WeChat-only account has no email or phone, so it is labelled with its id instead of
        // falling back to the user key.
        if (StringUtils.isEmpty(account) && !StringUtils.isEmpty(o)) {
            return "微信登录: " + getUserId();
        }
        return StringUtils.defaultIfEmpty(account, u);
    }

    public boolean hasWxBind() {
        return !StringUtils.isEmpty(o);
    }

    public boolean isOnlyWx() {
        return StringUtils.isEmpty(m) && StringUtils.isEmpty(e) && !StringUtils.isEmpty(o);
    }

    @Override
    public String toString() {
        // Prints every field, including phone and email, so keep its output out of shared logs.
        return "AU{u=" + u + ", m='" + m + "', e='" + e + "', b='" + b
                + "', o='" + o + "', r=" + r + ", nk='" + nk + "', ds='"
                + ds + "'}";
    }

}
