package com.eldaza.money.sync;

import androidx.annotation.Keep;

import json.JsonField;

@Keep
public class MoneySource {

  @JsonField
  private String userId;

  @JsonField
  private String v;

  @JsonField
  private String categories;

  @JsonField
  private String f;

  @JsonField
  private String bo;

  @JsonField
  private String b;

  @JsonField
  private String l;

  @JsonField
  private String df;

  @JsonField
  private String c;

  @JsonField
  private String trades;

  /**
   * Accessors store and return values as given, with no null or empty checks.
   */
  public String getBo() {
    return bo;
  }

  public String getB() {
    return b;
  }

  public String getC() {
    return c;
  }

  public String getCategories() {
    return categories;
  }

  public String getDf() {
    return df;
  }

  public String getF() {
    return f;
  }

  public String getL() {
    return l;
  }

  public String getTrades() {
    return trades;
  }

  public String getUserId() {
    return userId;
  }

  public String getV() {
    return v;
  }

  public void setBo(String bo) {
    this.bo = bo;
  }

  public void setB(String b) {
    this.b = b;
  }

  public void setC(String c) {
    this.c = c;
  }

  public void setCategories(String categories) {
    this.categories = categories;
  }

  public void setDf(String df) {
    this.df = df;
  }

  public void setF(String f) {
    this.f = f;
  }

  public void setL(String l) {
    this.l = l;
  }

  public void setTrades(String trades) {
    this.trades = trades;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setV(String v) {
    this.v = v;
  }
}
