/*
 * Declares the panel's side of the beauty engine: listener setup, whole-item applies and resets,
 * and one callback per slider or pick, each taking the seek bar's progress or the picked name.
 */
package app.beauty.ui.panel.listener;

import app.beauty.ui.panel.bean.FilterItem;
import app.beauty.ui.panel.bean.OnekeyItem;
import app.beauty.ui.panel.bean.TypeItem;
import app.beauty.ui.panel.bean.WaterMarkItem;

import java.util.List;

/** What a beauty panel does with its caller's listeners and the beauty engine. */
public interface BeautyControl {

  void setBeautyListener(BeautyListener lis);

  void setQuickListener(QuickModeListener quickListener);

  /**
   * DefaultBeautyPanel turns these into the sticker pager's tabs, one page per type.
   */
  void setStickerTypes(List<TypeItem> types);

  void applyFilter(FilterItem item);

  void applyWaterMark(WaterMarkItem item);

  void applyAllShapes();

  /**
   * In the tested panel, nothing changes and the engine hears nothing while no beauty listener is
   * set.
   */
  void resetBeauty();

  /**
   * Only a preset, not origin, goes on to move the one-key progress.
   */
  void onOnekeyChanged(OnekeyItem item);

  void onWhitenChanged(int progress);

  void onGrindChanged(int progress);

  void onTenderChanged(int progress);

  void onBrightnessChanged(int progress);

  void onBigEyeChanged(int progress);

  void onEyebrowChanged(int progress);

  void onEyeLengthChanged(int progress);

  void onEyeCornerChanged(int progress);

  void onFaceLiftChanged(int progress);

  void onMouseLiftChanged(int progress);

  void onNoseLiftChanged(int progress);

  void onChinLiftChanged(int progress);

  void onForeheadLiftChanged(int progress);

  void onLengthNoseChanged(int progress);

  void onFaceShaveChanged(int progress);

  void onEyeAlatChanged(int progress);

  void onStickerChanged(String name);

  void onSpeciallyChanged(String name);

  void onDistortionChanged(String name);
}
