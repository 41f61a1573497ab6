package com.meihu.phonebeautyui.ui.enums;

/**
 * Stand-in for the beauty UI's item types. b() is a type's slot in the panel's pick arrays; the
 * beauty pager's types come first, in page order.
 */
public enum a_2 {
  BEAUTY_TYPE_ENUM,
  SHAPE_TYPE_ENUM,
  ONKEY_TYPE_ENUM,
  FILTER_TYPE_ENUM,
  SPECIALLY_TYPE_ENUM,
  WATER_TYPE_ENUM,
  DISTORTION_TYPE_ENUM;

  public int b() {
    return ordinal();
  }
}
