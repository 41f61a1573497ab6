package com.meihu.phonebeautyui.ui.enums;

/** Stand-in for the beauty UI's keys of a one-key preset's ranges. */
public enum d_2 {
  BEAUTY_WHITE,
  BEAUTY_GRIND,
  BEAUTY_TENDER,
  SHAPE_BIGEYE,
  SHAPE_FACE,
  SHAPE_CHIN,
  SHAPE_NOSE,
  SHAPE_MOUSE,
  SHAPE_FOREHEAD,
  SHAPE_SHAVE_FACE,
  SHAPE_EYEBROW,
  SHAPE_EYELENGTH,
  SHAPE_EYECORNER,
  SHAPE_LENGTHNOSE,
  SHAPE_EYEALAT
}
