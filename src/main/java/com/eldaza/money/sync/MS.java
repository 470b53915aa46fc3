/*
 * Holds one sync payload: lists of trades, categories, funds, books, budgets and lends, with long
 * and int fields and a UserService.MF value. Every field is public and mutable.
 */
package com.eldaza.money.sync;

import androidx.annotation.Keep;

import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.data.remote.UserService;

import java.util.List;

@Keep
public class MS {

  public List<Trade> utl;
  public List<Category> ucl;
  public List<Fund> ufl;
  public List<Book> ubl;
  public List<Budget> ubul;
  public long st;
  public int stp;
  public int ct;
  public int s;
  public long sto;
  public List<Lend> ull;
  public UserService.MF mf;

  @Override
  public String toString() {
    return "MS{" +
        "utl=" + utl +
        ", ucl=" + ucl +
        ", ufl=" + ufl +
        ", ubl=" + ubl +
        ", ubul=" + ubul +
        ", st=" + st +
        ", stp=" + stp +
        ", ct=" + ct +
        ", s=" + s +
        ", sto=" + sto +
        ", mf=" + mf +
        '}';
  }
}
