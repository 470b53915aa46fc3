/*
 * An account field whose drop-down offers completion suffixes. performFiltering filters the
 * adapter by the text from "@" onward instead of by the whole text. replaceText joins the part
 * typed before "@" with the chosen suffix. SuffixAdapter draws each row as that typed part plus
 * its suffix. No suggestions appear until setCompleteSuffix installs an adapter. realAccount and
 * maskAccount are only stored and returned for callers.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.util.AppUtils;
import app.util.LogUtil;
import app.util.SpanUtil;

/**
 * An auto-complete edit text view where the user can start typing an account name and receive
 * suggestions built from the configured completion suffixes.
 */
public class EmailAutoCompleteEditText extends AppCompatAutoCompleteTextView {

  /**
   * Declares no methods; the listener is only stored by setOnClearListener.
   */
  public interface OnClearListener {
  }

  private String[] completeSuffixes;
  private String realAccount = "";
  private String maskAccount = "";
  private OnClearListener clearListener;
  private SuffixAdapter adapter;

  public EmailAutoCompleteEditText(Context context) {
    super(context);
    initAdapter();
  }

  /**
   * Runs in the constructor, while adapter is still null, so the real adapter comes only from
   * setCompleteSuffix.
   */
  private void initAdapter() {
    setAdapter(adapter);
  }

  public String getMaskAccount() {
    return maskAccount;
  }

  /**
   * Returned trimmed; the stored value keeps any spaces.
   */
  public String getRealAccount() {
    return realAccount.trim();
  }

  @Override
  protected void performFiltering(CharSequence text, int keyCode) {
    LogUtil.debug("EmailAutoCompleteEditTe", "performFiltering" + text);
    String fullText = text.toString();
    String mask = "";
    int indexOfAt = fullText.indexOf("@");
    if (indexOfAt == -1) {
      if (!fullText.matches("^[a-zA-Z0-9_.]+$")) {
        dismissDropDown();
        return;
      }
      // up to 11 digits may still be a phone number, so every suggestion is offered
      if (AppUtils.isDigits(fullText) && fullText.length() <= 11) {
        mask = "";
      } else {
        mask = "@";
      }
    } else {
      mask = fullText.substring(indexOfAt);
    }
    super.performFiltering(mask, keyCode);
  }

  @Override
  protected void replaceText(CharSequence text) {
    LogUtil.debug("EmailAutoCompleteEditTe", "replaceText" + text);
    String origin = getText().toString();
    int indexOfAt = origin.indexOf("@");
    String fullEmailAddress = "";
    if (indexOfAt != -1) {
      fullEmailAddress += origin.substring(0, indexOfAt);
    } else {
      fullEmailAddress += origin;
    }
    fullEmailAddress += text;
    super.replaceText(fullEmailAddress);
  }

  /**
   * Builds a new adapter over the given array on each call, replacing the previous one.
   */
  public void setCompleteSuffix(String[] completeSuffixes) {
    LogUtil.debug("EmailAutoCompleteEditTe", "setCompleteSuffix");
    this.completeSuffixes = completeSuffixes;
    adapter = new SuffixAdapter(getContext(), this.completeSuffixes);
    setAdapter(adapter);
  }

  public void setMaskAccount(String maskAccount) {
    this.maskAccount = maskAccount;
  }

  public void setOnClearListener(OnClearListener listener) {
    this.clearListener = listener;
  }

  public void setRealAccount(String realAccount) {
    this.realAccount = realAccount;
  }

  /**
   * Passes resource 0 to ArrayAdapter because getView inflates its own row layout.
   */
  private class SuffixAdapter extends ArrayAdapter<String> {

    public SuffixAdapter(Context context, String[] suffixes) {
      super(context, 0, suffixes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
      }
      TextView textView = (TextView) convertView;
      CharSequence text;
      // Reads the field's current text on each bind, so the rows follow what is being typed.
      String origin = EmailAutoCompleteEditText.this.getText().toString();
      int indexOfAt = origin.indexOf("@");
      if (indexOfAt != -1) {
        origin = origin.substring(0, indexOfAt);
      }
      String name = getItem(position);
      // An empty suffix shows the typed part followed by a grey label instead of a suffix.
      if (TextUtils.isEmpty(name)) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(origin);
        builder.append(SpanUtil.colored(Color.parseColor("#b2b2b2"), " 手机号"));
        text = builder;
      } else {
        text = origin + name;
      }
      textView.setText(text);
      return convertView;
    }
  }
}
