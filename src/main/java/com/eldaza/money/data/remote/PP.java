package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

@Keep
public class PP {

    /**
     * po and pa are not checked here. pa stays 0.0 until assigned.
     */
    public String po; // 订单Id
    public double pa; // 金额
    public long pp; // 周期
    public int pt; // 支付类型
    public int ut; // 升级类型


}
