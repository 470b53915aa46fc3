package com.eldaza.money.pay.ali;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The result JSON of an Alipay app payment, read with a plain Gson: code and trade number of the
 * pay response.
 */
@Keep
public class PayResultBody {

    @SerializedName("alipay_trade_app_pay_response")
    public Resp resp;

    @Keep
    public static class Resp {

        public String code;

        @SerializedName("trade_no")
        public String tradeNo;
    }
}
