package com.meihu.beautylibrary.bean;

/** Stand-in for the beauty engine's watermark alignments. */
public enum WaterAlignEnum {
  MHWatermarkAlign_TOP_LEFT,
  MHWatermarkAlign_BOTTOM_RIGHT
}
