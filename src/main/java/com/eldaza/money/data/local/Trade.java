/*
 * Plain entity for one TRADE row. TradeDao builds it through the sixteen-argument constructor when
 * it reads a cursor row, refills it through the setters, and reads it back through the getters
 * when it binds an insert or update. Gson serialises only the @Expose fields, so id and isSync
 * never appear in JSON. Serializable lets a whole record be written with Java serialization.
 */
package com.eldaza.money.data.local;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Entity stored by TradeDao in table TRADE. As in the other entities, every field except id and
 * isSync is exposed to JSON (backup and sync).
 */
@Keep
public class Trade implements Serializable {

    /**
     * Fixed at 1 so serialized Trades stay readable after compatible class changes; changing it
     * makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    // PK auto gen
    private Long id;
    @Expose
    private String uuid;
    /**
     * Primitive, so it is never null; a new Trade holds 0.0, and the column is REAL NOT NULL.
     */
    @Expose
    private double amount;
    @Expose
    private int type;
    @Expose
    private String category;
    @Expose
    private String remark;
    @Expose
    private long recordTime;
    @Expose
    private long createTime;
    @Expose
    private long updateTime;
    /**
     * Not exposed, so JSON backup and sync never carry it; it lives only in the local row, bound
     * as 1 or 0 in IS_SYNC.
     */
    private boolean isSync;
    /**
     * Exposed, so the flag travels with the record in JSON; locally it is kept in the row as 1 or
     * 0.
     */
    @Expose
    private boolean isDelete;
    @Expose
    private String fund;
    @Expose
    private String tFund;
    @Expose
    private String b;
    @Expose
    private boolean i;
    @Expose
    private String images;

    /**
     * Gson uses a no-argument constructor when one is present to create instances while parsing
     * JSON.
     */
    public Trade() {
    }

    /**
     * The argument order matches the column order TradeDao.readEntity passes in, from id to images.
     */
    public Trade(Long id, String uuid, double amount, int type, String category, String remark, long recordTime,
                 long createTime, long updateTime, boolean isSync, boolean isDelete, String fund, String tFund,
                 String b, boolean i, String images) {
        this.id = id;
        this.uuid = uuid;
        this.amount = amount;
        this.type = type;
        this.category = category;
        this.remark = remark;
        this.recordTime = recordTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isSync = isSync;
        this.isDelete = isDelete;
        this.fund = fund;
        this.tFund = tFund;
        this.b = b;
        this.i = i;
        this.images = images;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Named getIsSync and setIsSync rather than isSync, and TradeDao calls these names directly,
     * so renaming them breaks the DAO.
     */
    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getFund() {
        return fund;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    /**
     * TradeDao calls getTFund and setTFund by these exact names, to match its TFund property.
     */
    public String getTFund() {
        return tFund;
    }

    public void setTFund(String tFund) {
        this.tFund = tFund;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public boolean getI() {
        return i;
    }

    public void setI(boolean i) {
        this.i = i;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
