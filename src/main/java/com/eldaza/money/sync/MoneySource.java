/*
 * Gson model in which every field is a String exposed through plain getters and setters. Each
 * field carries @Expose, so all of them are included when Gson is built to skip fields without
 * that annotation.
 */
package com.eldaza.money.sync;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class MoneySource {

  @Expose
  private String userId;

  @Expose
  private String v;

  /**
   * Gson writes and reads this as a JSON string, not as a nested object or array.
   */
  @Expose
  private String categories;

  @Expose
  private String f;

  @Expose
  private String bo;

  @Expose
  private String b;

  @Expose
  private String l;

  @Expose
  private String df;

  @Expose
  private String c;

  /**
   * Gson handles this the same way as categories, as a plain JSON string.
   */
  @Expose
  private String trades;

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
