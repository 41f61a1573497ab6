/*
 * Each setter logs one info line, call name then value, read back by the tests; setWaterMark
 * records only the bitmap's size and alignment.
 */
package com.meihu.beautylibrary.manager;

import android.graphics.Bitmap;
import android.util.Log;

import com.meihu.beautylibrary.bean.WaterAlignEnum;

import java.util.Arrays;

/**
 * Plain stand-in for the beauty engine's renderer: each setter only logs what it got, under the
 * tag "MHBeautyManager".
 */
public class MHBeautyManager {

  private static void log(String call, Object value) {
    Log.i("MHBeautyManager", call + " " + value);
  }

  public void setBrightness(int progress) {
    log("setBrightness", progress);
  }

  public void setBigEye(int progress) {
    log("setBigEye", progress);
  }

  public void setFaceLift(int progress) {
    log("setFaceLift", progress);
  }

  public void setMouseLift(int progress) {
    log("setMouseLift", progress);
  }

  public void setNoseLift(int progress) {
    log("setNoseLift", progress);
  }

  public void setChinLift(int progress) {
    log("setChinLift", progress);
  }

  public void setForeheadLift(int progress) {
    log("setForeheadLift", progress);
  }

  public void setFaceShave(int progress) {
    log("setFaceShave", progress);
  }

  public void setAllShapes(int[] shapes) {
    log("setAllShapes", Arrays.toString(shapes));
  }

  public void setSticker(String name) {
    log("setSticker", name);
  }

  public void setSpeciallyEffect(String name) {
    log("setSpeciallyEffect", name);
  }

  public void setDistortionEffect(String name) {
    log("setDistortionEffect", name);
  }

  public void setWaterMark(Bitmap bitmap, WaterAlignEnum align) {
    log("setWaterMark", bitmap.getWidth() + "x" + bitmap.getHeight() + " " + align);
  }
}
