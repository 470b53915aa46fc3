/*
 * Holds one BOOK row as a mutable, serializable bean, set through plain setters and by BookDao
 * when rows are read. Every field except id and isSync carries @Expose, so a Gson instance set to
 * honour that annotation writes and reads only those. equals and hashCode cover all fields but
 * defaultFund, so two books differing only there are equal. clone returns a shallow copy, which
 * shares no mutable state because every field is a primitive, a String or a Long.
 */
package com.eldaza.money.data.local;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Objects;

import text.StringUtils;

@Keep
public class Book implements Serializable, Cloneable {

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
    private int t;

    @Expose
    private boolean isD;

    @Expose
    private float o;

    @Expose
    private String n;

    @Expose
    private String c;

    @Expose
    private String c2;

    @Expose
    private String bg;

    @Expose
    private String u;

    @Expose
    private String b;

    @Expose
    private String defaultFund;

    private boolean isSync;

    public Book() {
    }

    public Book(Long id, long ct, long ut, int t, boolean isD, float o, String n, String c, String c2, String bg, String u, String b, String defaultFund, boolean isSync) {
        this.id = id;
        this.ct = ct;
        this.ut = ut;
        this.t = t;
        this.isD = isD;
        this.o = o;
        this.n = n;
        this.c = c;
        this.c2 = c2;
        this.bg = bg;
        this.u = u;
        this.b = b;
        this.defaultFund = defaultFund;
        this.isSync = isSync;
    }

    @Override
    public Book clone() throws CloneNotSupportedException {
        // Works because the class implements Cloneable; without it Object.clone would throw
        // CloneNotSupportedException.
        return (Book) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Book book = (Book) o;
        // o is compared with Float.compare, so two NaN values count as equal and 0.0 differs from
        // -0.0, which matches the boxed Float hash used in hashCode.
        return ct == book.ct && ut == book.ut && t == book.t && isD == book.isD && Float.compare(book.o, this.o) == 0 && isSync == book.isSync && Objects.equals(id, book.id) && Objects.equals(n, book.n) && Objects.equals(c, book.c) && Objects.equals(c2, book.c2) && Objects.equals(bg, book.bg) && Objects.equals(u, book.u) && Objects.equals(b, book.b);
    }

    public String getB() {
        return b;
    }

    public String getBg() {
        return bg;
    }

    public String getC() {
        return c;
    }

    public String getC2() {
        return c2;
    }

    public long getCt() {
        return ct;
    }

    public String getDefaultFund() {
        return defaultFund;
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

    public int getT() {
        return t;
    }

    public String getU() {
        return u;
    }

    public long getUt() {
        return ut;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, ct, ut, t, isD, o, n, c, c2, bg, u, b, isSync);
    }

    public boolean isDefaultBook() {
        // Returns whether u equals the text "default", as decided by StringUtils.equals.
        return StringUtils.equals(u, "default");
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public void setDefaultFund(String defaultFund) {
        this.defaultFund = defaultFund;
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

    public void setT(int t) {
        this.t = t;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUt(long ut) {
        this.ut = ut;
    }

    @Override
    public String toString() {
        return "Book{" + "id=" + id + ", ct=" + ct + ", ut=" + ut + ", t=" + t + ", isD=" + isD + ", o=" + o + ", n='" + n + '\'' + ", c='" + c + '\'' + ", c2='" + c2 + '\'' + ", bg='" + bg + '\'' + ", u='" + u + '\'' + ", b='" + b + '\'' + ", defaultFund='" + defaultFund + '\'' + ", isSync=" + isSync + '}';
    }
}
