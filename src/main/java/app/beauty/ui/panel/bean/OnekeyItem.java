package app.beauty.ui.panel.bean;

import com.meihu.phonebeautyui.ui.enums.a_2;
import com.meihu.phonebeautyui.ui.enums.c_2;
import com.meihu.phonebeautyui.ui.enums.d_2;

import java.util.HashMap;

/**
 * A one-key preset: the range of one-key positions at which it drives each item. Origin has no
 * ranges and turns quick mode off.
 */
public class OnekeyItem extends BeautyItem {

  private final int icon;
  private final HashMap<d_2, Range> ranges;
  private final boolean origin;

  public OnekeyItem(c_2 onekey, String name, int icon, HashMap<d_2, Range> ranges,
                    boolean origin) {
    super(a_2.ONKEY_TYPE_ENUM, name);
    this.icon = icon;
    this.ranges = ranges;
    this.origin = origin;
  }

  public int getIcon() {
    return icon;
  }

  public HashMap<d_2, Range> getRanges() {
    return ranges;
  }

  public boolean isOrigin() {
    return origin;
  }

  /** Bounds of one-key positions; both are exclusive. */
  public static class Range {

    private final int min;
    private final int max;

    public Range(int min, int max) {
      this.min = min;
      this.max = max;
    }

    public int getMin() {
      return min;
    }

    public int getMax() {
      return max;
    }
  }
}
