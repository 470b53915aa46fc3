/*
 * A preference row that links to three intro screens. Its constructors only forward to Preference
 * so it can be declared in preference XML, and the links are wired each time the row is bound.
 */
package com.eldaza.money.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.eldaza.money.R;
import com.eldaza.money.about.DiaryIntroActivity;
import com.eldaza.money.about.MemoryIntroActivity;
import com.eldaza.money.about.TextIntroActivity;

public class OtherAppPreference extends Preference {

  public OtherAppPreference(Context context) {
    super(context);
  }

  public OtherAppPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OtherAppPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public OtherAppPreference(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The layout this preference inflates must contain llDiary, llMemory and llText; otherwise
   * findViewById returns null and setting the listener throws. Each bind sets fresh listeners that
   * replace the old ones and take the context from the holder's current item view.
   */
  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    holder.itemView.findViewById(R.id.llDiary).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            DiaryIntroActivity.start(holder.itemView.getContext());
          }
        });
    holder.itemView.findViewById(R.id.llMemory).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            MemoryIntroActivity.start(holder.itemView.getContext());
          }
        });
    holder.itemView.findViewById(R.id.llText).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            TextIntroActivity.start(holder.itemView.getContext());
          }
        });
  }

}
