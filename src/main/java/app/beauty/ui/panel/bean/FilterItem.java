package app.beauty.ui.panel.bean;

import com.meihu.phonebeautyui.ui.enums.a_2;

/** A filter of the filter page. */
public class FilterItem extends BeautyItem {

  public FilterItem(String name) {
    super(a_2.FILTER_TYPE_ENUM, name);
  }
}
