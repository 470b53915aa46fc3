/*
 * Gson model with one int field, two String fields and two long fields, each marked @Expose and
 * reached through plain getters and setters.
 */
package com.eldaza.money.sync;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class WDSI {
  @Expose
  private int d;

  @Expose
  private String dv;

  @Expose
  private String id;

  /**
   * When the JSON has no value for a primitive field such as this one, Gson leaves it at 0.
   */
  @Expose
  private long sc;

  @Expose
  private long t;

  public int getD() {
    return d;
  }

  public String getDv() {
    return dv;
  }

  public String getId() {
    return id;
  }

  public long getSc() {
    return sc;
  }

  public long getT() {
    return t;
  }

  public void setD(int d) {
    this.d = d;
  }

  public void setDv(String dv) {
    this.dv = dv;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setSc(long sc) {
    this.sc = sc;
  }

  public void setT(long t) {
    this.t = t;
  }
}
