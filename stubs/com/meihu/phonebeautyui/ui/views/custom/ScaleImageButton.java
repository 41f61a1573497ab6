package com.meihu.phonebeautyui.ui.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the beauty UI's button that shrinks a little while it is pressed. */
public class ScaleImageButton extends Button {

  public ScaleImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);
    setScaleX(pressed ? 0.9f : 1f);
    setScaleY(pressed ? 0.9f : 1f);
  }
}
