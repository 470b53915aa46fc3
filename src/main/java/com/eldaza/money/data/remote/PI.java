/*
 * Holds membership data for an account: open id, start and end times, type and status, printed
 * field by field by toString.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

/**
 * 高级会员信息
 *
 */
@Keep
public class PI {

    /**
     * openId
     */
    public String o;

    /**
     * 会员开通时间
     */
    public long pT;

    /**
     * 会员到期时间
     */
    public long pET;

    /**
     * 会员类型
     */
    public int t;

    /**
     * 状态
     */
    public long s;

    @Override
    public String toString() {
        return "PI{o='" + o + "', pT=" + pT + ", pET=" + pET + ", t=" + t + ", s="
                + s + "}";
    }

}
