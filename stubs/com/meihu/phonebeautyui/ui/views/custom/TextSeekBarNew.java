package com.meihu.phonebeautyui.ui.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/** Stand-in for the beauty UI's slider: a SeekBar that hands each slide of the user on. */
public class TextSeekBarNew extends SeekBar {

  /** Hears the progress that the user slides to. */
  public interface a_2 {
    void a(View view, int progress);
  }

  public TextSeekBarNew(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMaxProgress(int max) {
    setMax(max);
  }

  public void setOnSeekChangeListener(final a_2 listener) {
    setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          listener.a(seekBar, progress);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }
}
