package com.meihu.phonebeautyui.ui.enums;

import android.content.Context;

import app.beauty.ui.R;

/** Stand-in for the beauty UI's one-key presets: origin, then eight presets. */
public enum c_2 {
  ORIGIN_BEAUTY,
  STANDARD_BEAUTY,
  ELEGANT_BEAUTY,
  EXQUISITE_BEAUTY,
  LOVELY_BEAUTY,
  NATURAL_BEAUTY,
  ONLINE_BEAUTY,
  REFINED_BEAUTY,
  SOLEMN_BEAUTY;

  /** The preset's label, from onekey_name_array. */
  public String a(Context context) {
    return context.getResources().getStringArray(R.array.onekey_name_array)[ordinal()];
  }
}
