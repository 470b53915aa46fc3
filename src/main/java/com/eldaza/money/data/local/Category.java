/*
 * Holds one category record that CategoryDao writes to and reads from the CATEGORY table, one
 * column per field. CategoryDao binds values through the getters, rebuilds records through the
 * all-fields constructor, and stores the new rowid with setId after an insert. equals, hashCode
 * and toString each cover all 13 fields, and clone copies them as they are.
 */
package com.eldaza.money.data.local;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class Category implements Serializable, Cloneable {

    /**
     * Fixed at 1L; changing it makes Java deserialization reject data written with the old value.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    @Expose
    private long createTime;
    @Expose
    private long updateTime;
    @Expose
    private String uuid;
    @Expose
    private int type;
    private boolean isSync;
    @Expose
    private boolean isDelete;
    @Expose
    private String name;
    @Expose
    private String color;
    @Expose
    private String image;
    /**
     * Bound as a double into a REAL column and read back with getFloat; the widening is exact, so
     * 1.5f returns as 1.5f.
     */
    @Expose
    private float order;
    @Expose
    private long hideTime;
    @Expose
    private String custom;

    public Category() {
    }

    /**
     * Parameter order must match the column offsets 0 to 12 in CategoryDao.readEntity; swapped
     * neighbours of one type, such as createTime and updateTime, would still compile.
     */
    public Category(Long id, long createTime, long updateTime, String uuid, int type,
            boolean isSync, boolean isDelete, String name, String color,
            String image, float order, long hideTime, String custom) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uuid = uuid;
        this.type = type;
        this.isSync = isSync;
        this.isDelete = isDelete;
        this.name = name;
        this.color = color;
        this.image = image;
        this.order = order;
        this.hideTime = hideTime;
        this.custom = custom;
    }

    /**
     * Shallow copy through Object.clone; every field is a primitive, Long or String, so setters on
     * the copy leave the original alone.
     */
    @Override
    public Category clone() throws CloneNotSupportedException {
        return (Category) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f; since id is
        // compared, one record before and after insert is unequal.
        return createTime == category.createTime &&
                updateTime == category.updateTime &&
                type == category.type &&
                isSync == category.isSync &&
                isDelete == category.isDelete &&
                Float.compare(category.order, order) == 0 &&
                hideTime == category.hideTime &&
                Objects.equals(id, category.id) &&
                Objects.equals(uuid, category.uuid) &&
                Objects.equals(name, category.name) &&
                Objects.equals(color, category.color) &&
                Objects.equals(image, category.image) &&
                Objects.equals(custom, category.custom);
    }

    public String getColor() {
        return this.color;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getCustom() {
        return this.custom;
    }

    public long getHideTime() {
        return this.hideTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public String getName() {
        return this.name;
    }

    public float getOrder() {
        return this.order;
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
        // Covers exactly the fields equals compares, so any setter call changes the hash, and a
        // record mutated inside a HashSet can no longer be found there.
        return Objects.hash(id, createTime, updateTime, uuid, type, isSync, isDelete, name, color, image, order, hideTime, custom);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setHideTime(long hideTime) {
        this.hideTime = hideTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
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
        // A null String prints as 'null' in quotes, the same as the text null.
        return "Category{" +
                "id=" + id +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", uuid='" + uuid + '\'' +
                ", type=" + type +
                ", isSync=" + isSync +
                ", isDelete=" + isDelete +
                ", name='" + name + '\'' +
                ", color='" + color + '\'' +
                ", image='" + image + '\'' +
                ", order=" + order +
                ", hideTime=" + hideTime +
                ", custom='" + custom + '\'' +
                '}';
    }
}
