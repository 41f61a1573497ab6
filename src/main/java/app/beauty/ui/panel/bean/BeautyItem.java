package app.beauty.ui.panel.bean;

import com.meihu.phonebeautyui.ui.enums.a_2;

/** An item of a panel list: its type and its name. */
public class BeautyItem {

  private final a_2 type;
  private final String name;

  public BeautyItem(a_2 type, String name) {
    this.type = type;
    this.name = name;
  }

  public a_2 getType() {
    return type;
  }

  public String getName() {
    return name;
  }
}
