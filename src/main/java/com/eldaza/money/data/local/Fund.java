/*
 * Holds one fund record of 24 fields: a boxed id, four doubles, four longs, four Strings, six ints
 * and five booleans, set one by one through setters or all at once through the full constructor.
 * Every field but id and isSync is marked @Expose for Gson. equals and hashCode compare all 24
 * fields, toString prints them in declaration order, and clone makes a field-by-field copy. No
 * setter validates or converts its value.
 */
package com.eldaza.money.data.local;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class Fund implements Serializable, Cloneable {
    /**
     * Fixed at 1L; changing it makes Java deserialization reject data written with the old value.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * Binary floating point: 0.1 + 0.2 gives 0.30000000000000004, so a Fund built from that sum is
     * not equal to one holding 0.3.
     */
    @Expose
    private double amount;
    @Expose
    private long createTime;
    @Expose
    private long updateTime;
    @Expose
    private String remark;
    @Expose
    private String account;
    private boolean isSync;
    @Expose
    private boolean isDelete;

    @Expose
    private String uuid;
    @Expose
    private int type;
    @Expose
    private String name;
    @Expose
    private int bankType;
    @Expose
    private long amountTime;
    @Expose
    private double resetAmount;
    @Expose
    private int rd;
    @Expose
    private int ad;
    @Expose
    private double limit;
    /**
     * An int here, unlike the float order in Category, so no value falls between two neighbours
     * such as 1 and 2.
     */
    @Expose
    private int order;
    @Expose
    private long amountTime2;
    @Expose
    private double resetAmount2;
    @Expose
    private boolean ignore;
    @Expose
    private int icon;
    @Expose
    private boolean hidden;
    @Expose
    private boolean images;

    public Fund() {
    }

    /**
     * Takes all 24 fields in declaration order; neighbours of one type, such as amountTime and
     * amountTime2, rd and ad, or isSync and isDelete, still compile if swapped, so a call must
     * follow this order exactly.
     */
    public Fund(Long id, double amount, long createTime, long updateTime,
            String remark, String account, boolean isSync, boolean isDelete,
            String uuid, int type, String name, int bankType, long amountTime,
            double resetAmount, int rd, int ad, double limit, int order,
            long amountTime2, double resetAmount2, boolean ignore, int icon,
            boolean hidden, boolean images) {
        this.id = id;
        this.amount = amount;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.remark = remark;
        this.account = account;
        this.isSync = isSync;
        this.isDelete = isDelete;
        this.uuid = uuid;
        this.type = type;
        this.name = name;
        this.bankType = bankType;
        this.amountTime = amountTime;
        this.resetAmount = resetAmount;
        this.rd = rd;
        this.ad = ad;
        this.limit = limit;
        this.order = order;
        this.amountTime2 = amountTime2;
        this.resetAmount2 = resetAmount2;
        this.ignore = ignore;
        this.icon = icon;
        this.hidden = hidden;
        this.images = images;
    }

    /**
     * Shallow copy through Object.clone; every field is a primitive, Long or String, so setters on
     * the copy never reach the original. Fund is Cloneable, so the declared exception does not
     * arise here, yet callers must still catch it.
     */
    @Override
    public Fund clone() throws CloneNotSupportedException {
        return (Fund) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Fund fund = (Fund) o;
        // Double.compare on the four doubles treats NaN as equal to NaN and 0.0 as unequal to
        // -0.0, which == would not.
        return Double.compare(fund.amount, amount) == 0 &&
                createTime == fund.createTime &&
                updateTime == fund.updateTime &&
                isSync == fund.isSync &&
                isDelete == fund.isDelete &&
                type == fund.type &&
                bankType == fund.bankType &&
                amountTime == fund.amountTime &&
                Double.compare(fund.resetAmount, resetAmount) == 0 &&
                rd == fund.rd &&
                ad == fund.ad &&
                Double.compare(fund.limit, limit) == 0 &&
                order == fund.order &&
                amountTime2 == fund.amountTime2 &&
                Double.compare(fund.resetAmount2, resetAmount2) == 0 &&
                ignore == fund.ignore &&
                icon == fund.icon &&
                hidden == fund.hidden &&
                images == fund.images &&
                Objects.equals(id, fund.id) &&
                Objects.equals(remark, fund.remark) &&
                Objects.equals(account, fund.account) &&
                Objects.equals(uuid, fund.uuid) &&
                Objects.equals(name, fund.name);
    }

    public String getAccount() {
        return this.account;
    }

    public int getAd() {
        return this.ad;
    }

    public double getAmount() {
        return this.amount;
    }

    public long getAmountTime() {
        return this.amountTime;
    }

    public long getAmountTime2() {
        return this.amountTime2;
    }

    public int getBankType() {
        return this.bankType;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public boolean getHidden() {
        return this.hidden;
    }

    public int getIcon() {
        return this.icon;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIgnore() {
        return this.ignore;
    }

    public boolean getImages() {
        return this.images;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public double getLimit() {
        return this.limit;
    }

    public String getName() {
        return this.name;
    }

    public int getOrder() {
        return this.order;
    }

    public int getRd() {
        return this.rd;
    }

    public String getRemark() {
        return this.remark;
    }

    public double getResetAmount() {
        return this.resetAmount;
    }

    public double getResetAmount2() {
        return this.resetAmount2;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public String getUuid() {
        return this.uuid;
    }

    @Override
    public int hashCode() {
        // Boxed Doubles hash from doubleToLongBits, which also separates 0.0 from -0.0, so the
        // hash agrees with equals; any setter call changes it, so a Fund mutated inside a HashSet
        // is lost there.
        return Objects.hash(id, amount, createTime, updateTime, remark, account, isSync, isDelete, uuid, type, name, bankType, amountTime, resetAmount, rd, ad, limit, order, amountTime2, resetAmount2, ignore, icon, hidden, images);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    /**
     * Stores any double as given, including NaN, infinities and negatives.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountTime(long amountTime) {
        this.amountTime = amountTime;
    }

    public void setAmountTime2(long amountTime2) {
        this.amountTime2 = amountTime2;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setImages(boolean images) {
        this.images = images;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    /**
     * Like setAmount, accepts any double without a range check.
     */
    public void setLimit(double limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRd(int rd) {
        this.rd = rd;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResetAmount(double resetAmount) {
        this.resetAmount = resetAmount;
    }

    public void setResetAmount2(double resetAmount2) {
        this.resetAmount2 = resetAmount2;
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

    @Override
    public String toString() {
        // Doubles print through Double.toString, which switches to E-notation from 10^7 up, so an
        // amount of 10000000.0 prints as 1.0E7; a null String prints as 'null' in quotes.
        return "Fund{" +
                "id=" + id +
                ", amount=" + amount +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                ", account='" + account + '\'' +
                ", isSync=" + isSync +
                ", isDelete=" + isDelete +
                ", uuid='" + uuid + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", bankType=" + bankType +
                ", amountTime=" + amountTime +
                ", resetAmount=" + resetAmount +
                ", rd=" + rd +
                ", ad=" + ad +
                ", limit=" + limit +
                ", order=" + order +
                ", amountTime2=" + amountTime2 +
                ", resetAmount2=" + resetAmount2 +
                ", ignore=" + ignore +
                ", icon=" + icon +
                ", hidden=" + hidden +
                ", images=" + images +
                '}';
    }
}
