/*
 * Holds one BUDGET row as a mutable, serializable bean, filled by BudgetDao from cursor rows and
 * written back through its getters. All fields except id and isSync carry @Expose, so a Gson set
 * to honour that annotation reads and writes only those. equals and hashCode cover every field.
 * clone gives a shallow copy that shares no mutable state, because all fields are primitives,
 * Strings or a Long.
 */
package com.eldaza.money.data.local;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class Budget implements Serializable, Cloneable {

    /**
     * Fixed so Java serialization does not compute its own version number from the class
     * structure.
     */
    private static final long serialVersionUID = 1L;
    // PK auto gen
    private Long id;

    @Expose
    private long ct;

    @Expose
    private long ut;

    @Expose
    private String c;

    @Expose
    private String n;

    @Expose
    private float o;

    @Expose
    private boolean isD;

    @Expose
    private double a;

    @Expose
    private int t;

    @Expose
    private boolean s;

    @Expose
    private boolean h;

    /**
     * Not exposed to Gson, yet still stored by BudgetDao in the IS_SYNC column.
     */
    private boolean isSync;

    public Budget() {
    }

    public Budget(Long id, long ct, long ut, String c, String n, float o, boolean isD, double a, int t, boolean s, boolean h, boolean isSync) {
        this.id = id;
        this.ct = ct;
        this.ut = ut;
        this.c = c;
        this.n = n;
        this.o = o;
        this.isD = isD;
        this.a = a;
        this.t = t;
        this.s = s;
        this.h = h;
        this.isSync = isSync;
    }

    @Override
    public Budget clone() throws CloneNotSupportedException {
        // Object.clone does not throw here because the class implements Cloneable.
        return (Budget) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Budget budget = (Budget) o;
        // o and a use Float.compare and Double.compare, so NaN equals NaN and 0.0 differs from
        // -0.0, consistent with the boxed hashes in hashCode.
        return ct == budget.ct && ut == budget.ut && Float.compare(budget.o, this.o) == 0 && isD == budget.isD && Double.compare(budget.a, a) == 0 && t == budget.t && s == budget.s && h == budget.h && isSync == budget.isSync && Objects.equals(id, budget.id) && Objects.equals(c, budget.c) && Objects.equals(n, budget.n);
    }

    public double getA() {
        return a;
    }

    public String getC() {
        return c;
    }

    public long getCt() {
        return ct;
    }

    public boolean getH() {
        return h;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsD() {
        return isD;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public String getN() {
        return n;
    }

    public float getO() {
        return o;
    }

    public boolean getS() {
        return s;
    }

    public int getT() {
        return t;
    }

    public long getUt() {
        return ut;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, ct, ut, c, n, o, isD, a, t, s, h, isSync);
    }

    public void setA(double a) {
        this.a = a;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public void setH(boolean h) {
        this.h = h;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsD(boolean isD) {
        this.isD = isD;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setO(float o) {
        this.o = o;
    }

    public void setS(boolean s) {
        this.s = s;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setUt(long ut) {
        this.ut = ut;
    }
}
