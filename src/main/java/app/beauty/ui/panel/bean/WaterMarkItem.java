package app.beauty.ui.panel.bean;

import com.meihu.beautylibrary.bean.WaterAlignEnum;
import com.meihu.phonebeautyui.ui.enums.a_2;

/** A watermark: its image's path in the assets and where the engine aligns it. */
public class WaterMarkItem extends BeautyItem {

  private final String imagePath;
  private final WaterAlignEnum align;

  public WaterMarkItem(String name, String imagePath, WaterAlignEnum align) {
    super(a_2.WATER_TYPE_ENUM, name);
    this.imagePath = imagePath;
    this.align = align;
  }

  public String getImagePath() {
    return imagePath;
  }

  public WaterAlignEnum getAlign() {
    return align;
  }
}
