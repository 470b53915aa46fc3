package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

/**
 * 积分 (review points): the user's app-store review record and the discount it grants.
 */
@Keep
public class Point {

    /**
     * Fetched records carry every field; a new record sets only account and image. status: 0
     * under review, 1 granted, 2 rejected (see remark), 3 used. An endTime of 0 never expires.
     */
    private long id;
    private String account; // 评论账号
    private String image; // 评论截图地址
    private int status;
    private int score; // 立减金额
    private long endTime; // 过期时间
    private String remark; // 审核备注

    public long getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }
}
