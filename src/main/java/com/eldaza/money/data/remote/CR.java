package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

@Keep
public class CR {


    /**
     * Each field is null or 0 until assigned.
     */
    public String k ; // key
    public String t ; // 标题
    public long sT ; // 开始时间
    public long eT ; // 结束时间
    public String i ; // 图标
}
