/*
 * Plain holder: a code, status flag and message, plus a nested record with goods name, consume,
 * creation time and order id.
 */
package com.eldaza.money.pay;

import androidx.annotation.Keep;

@Keep
public class PayOrder {

    public int code;
    public boolean status;
    public Data data;
    public String msg;

    @Keep
    public class Data {

        public String goodsName;
        public int consume;
        public String createTime;
        public String orderId;
    }
}
