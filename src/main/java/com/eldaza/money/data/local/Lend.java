/*
 * Holds one Lend record as a mutable, serializable object. It has private fields, a no-argument
 * constructor, a constructor that sets every field, a getter and a setter per field, and a
 * toString that prints them all. Fields carrying Gson's Expose annotation are the ones a Gson
 * instance configured to require that annotation converts; it skips the rest. The class does no
 * validation: any value, including null strings and a null id, is stored as given.
 */
package com.eldaza.money.data.local;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson's reflective field
 * access and Java serialization rely on.
 */
@Keep
public class Lend implements Serializable {
    /**
     * A fixed value lets previously serialized Lend objects still deserialize after compatible
     * edits to the class; changing it makes those stored objects unreadable.
     */
    private static final long serialVersionUID = 1L;
    // 基本
    private Long id;
    /**
     * Every field except id and isSync carries the Expose annotation.
     */
    @Expose
    private double amount;
    @Expose
    private String uuid;
    @Expose
    private double interest;
    @Expose
    private long createTime;
    @Expose
    private long updateTime;
    @Expose
    private boolean hidden;
    @Expose
    private boolean ignore;
    @Expose
    private int order;
    @Expose
    private int type;
    @Expose
    private String title;
    /**
     * Like id, isSync has no Expose annotation, so under a Gson setup that requires Expose it is
     * neither written nor read and stays local to this object.
     */
    private boolean isSync;
    @Expose
    private boolean isDelete;
    @Expose
    private String remark;
    @Expose
    private String icon;
    @Expose
    private long actionTime;
    @Expose
    private long returnTime;
    @Expose
    private String inFund;
    @Expose
    private String outFund;
    @Expose
    private String images;
    @Expose
    private int status;

    /**
     * Leaves every field at its Java default: id and all strings are null, numbers are 0 and
     * booleans are false.
     */
    public Lend() {
    }

    /**
     * Takes all 21 fields positionally, in declaration order. Several neighbours share a type,
     * such as createTime and updateTime, actionTime and returnTime, or inFund and outFund, so
     * swapping them at a call site still compiles and silently stores the wrong values.
     */
    public Lend(Long id, double amount, String uuid, double interest, long createTime, long updateTime, boolean hidden, boolean ignore, int order, int type, String title, boolean isSync, boolean isDelete, String remark, String icon, long actionTime, long returnTime, String inFund, String outFund
                , String images, int status) {
        this.id = id;
        this.amount = amount;
        this.uuid = uuid;
        this.interest = interest;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.hidden = hidden;
        this.ignore = ignore;
        this.order = order;
        this.type = type;
        this.title = title;
        this.isSync = isSync;
        this.isDelete = isDelete;
        this.remark = remark;
        this.icon = icon;
        this.actionTime = actionTime;
        this.returnTime = returnTime;
        this.inFund = inFund;
        this.outFund = outFund;
        this.images = images;
        this.status = status;
    }

    public long getActionTime() {
        return actionTime;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean getHidden() {
        return hidden;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the boxed id, which can be null; unboxing it into a long without a check throws
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public boolean getIgnore() {
        return ignore;
    }

    public String getImages() {
        return images;
    }

    public String getInFund() {
        return inFund;
    }

    public double getInterest() {
        return interest;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public int getOrder() {
        return order;
    }

    public String getOutFund() {
        return outFund;
    }

    public String getRemark() {
        return remark;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setInFund(String inFund) {
        this.inFund = inFund;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOutFund(String outFund) {
        this.outFund = outFund;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * String fields are wrapped in single quotes and the others are printed bare. A null title
     * therefore shows as title='null', the same as a title holding the text null. isSync is
     * printed even though it carries no Expose annotation.
     */
    @Override
    public String toString() {
        return "Lend{" +
                "id=" + id +
                ", amount=" + amount +
                ", uuid='" + uuid + '\'' +
                ", interest=" + interest +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", hidden=" + hidden +
                ", ignore=" + ignore +
                ", order=" + order +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", isSync=" + isSync +
                ", isDelete=" + isDelete +
                ", remark='" + remark + '\'' +
                ", icon='" + icon + '\'' +
                ", actionTime=" + actionTime +
                ", returnTime=" + returnTime +
                ", inFund='" + inFund + '\'' +
                ", outFund='" + outFund + '\'' +
                ", images='" + images + '\'' +
                ", status=" + status +
                '}';
    }
}
