/*
 * Carries two String values and two long values, fund0, fund1, st0 and st1, all marked @Expose for
 * Gson, through plain getters and setters with no checks. It is Serializable without a
 * serialVersionUID, so Java computes one from the shape of the class.
 */
package com.eldaza.money.data.local;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Keep
public class DFund implements Serializable {

    @Expose
    private String fund0;
    @Expose
    private String fund1;
    @Expose
    private long st0;
    @Expose
    private long st1;

    public String getFund0() {
        return fund0;
    }

    public String getFund1() {
        return fund1;
    }

    public long getSt0() {
        return st0;
    }

    public long getSt1() {
        return st1;
    }

    public void setFund0(String fund0) {
        this.fund0 = fund0;
    }

    public void setFund1(String fund1) {
        this.fund1 = fund1;
    }

    public void setSt0(long st0) {
        this.st0 = st0;
    }

    public void setSt1(long st1) {
        this.st1 = st1;
    }
}
