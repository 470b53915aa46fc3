/*
 * Pairs the account and membership parts of one login response.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

/**
 * 登录响应的数据包
 *
 */
@Keep
public class LG {

    public AU au;
    public PI pi;

    @Override
    public String toString() {
        return "LG{au=" + au + ", pi=" + pi + "}";
    }
}
