/*
 * Holds one wallet entry's account, type and status with one further string.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

@Keep
public class WDR {

    public String a; // 账号

    public String p;

    public int t; // 类型

    public int s; // 状态

}
