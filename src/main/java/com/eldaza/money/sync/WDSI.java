package com.eldaza.money.sync;

import androidx.annotation.Keep;

import json.JsonField;

@Keep
public class WDSI {
  @JsonField
  private int d;

  @JsonField
  private String dv;

  @JsonField
  private String id;

  @JsonField
  private long sc;

  @JsonField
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
