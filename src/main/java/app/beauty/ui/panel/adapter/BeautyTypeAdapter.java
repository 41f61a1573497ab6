/*
 * Builds a ViewPager's pages for the beauty panel. Each position becomes a horizontal row of
 * tappable labels made from string resources, the ONEKEY_RANGES table or the filter list. A tap
 * passes the item and its index in the row to the one ItemListener. Pages keep no state of their
 * own, so refresh() together with POSITION_NONE rebuilds them all from resources. Subclasses
 * change only items() and keep the row building, the tap wiring and the page lifecycle.
 */
package app.beauty.ui.panel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meihu.phonebeautyui.ui.enums.a_2;
import com.meihu.phonebeautyui.ui.enums.c_2;
import com.meihu.phonebeautyui.ui.enums.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.beauty.ui.R;
import app.beauty.ui.panel.bean.BeautyItem;
import app.beauty.ui.panel.bean.FilterItem;
import app.beauty.ui.panel.bean.OnekeyItem;
import app.beauty.ui.panel.bean.TypeItem;
import app.beauty.ui.panel.listener.ItemListener;
import ui.beauty.panel.BeautyStore;

/** One page per type item, in a_2 order, each a row of that type's items. */
public class BeautyTypeAdapter extends PagerAdapter {

  /**
   * The eight presets after origin, in c_2 order: {min, max} pairs of one-key positions for the
   * d_2 keys in their order. White, grind and tender always, then the shapes a preset drives.
   */
  private static final int[][] ONEKEY_RANGES = {
      {0, 100, 0, 100, 0, 100},
      {0, 80, 10, 90, 0, 60, 20, 100},
      {0, 100, 0, 100, 0, 50, 0, 100, 0, 100},
      {20, 100, 0, 70, 0, 100, 0, 100},
      {0, 60, 0, 60, 0, 40},
      {0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 50, 0, 50},
      {10, 90, 10, 90, 0, 80, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100},
      {0, 70, 0, 90, 0, 50, 0, 40, 0, 60, 0, 60, 0, 60, 0, 60, 0, 60, 0, 60}};

  /**
   * The page count follows this list, not the number of a_2 values.
   */
  protected final List<TypeItem> types;
  /**
   * May be null; taps are then ignored.
   */
  private ItemListener<BeautyItem> itemListener;

  /** The caller picked the types by the engine version; the pages do not depend on it. */
  public BeautyTypeAdapter(List<TypeItem> types, int version) {
    this.types = types;
  }

  public void setItemListener(ItemListener<BeautyItem> itemListener) {
    this.itemListener = itemListener;
  }

  /** Builds every page again. */
  public void refresh() {
    notifyDataSetChanged();
  }

  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE makes the pager drop and re-create every page on
    // notifyDataSetChanged(), which is what refresh() relies on.
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    return types.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return types.get(position).getName();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Context context = container.getContext();
    LinearLayout row = new LinearLayout(context);
    List<BeautyItem> items = items(context, position);
    for (int i = 0; i < items.size(); i++) {
      final BeautyItem item = items.get(i);
      // Copied into a final local so each click lambda keeps its own row index.
      final int index = i;
      TextView view = new TextView(context);
      view.setText(item.getName());
      view.setPadding(24, 24, 24, 24);
      if (item instanceof OnekeyItem) {
        // Only one-key items show an icon; presets are built with icon 0, which Android treats as
        // no drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(0, ((OnekeyItem) item).getIcon(), 0, 0);
      }
      view.setOnClickListener(v -> {
        // The field is read at tap time, so setting the listener to null later also silences pages
        // already built.
        if (itemListener != null) {
          itemListener.applyItem(item, index);
        }
      });
      row.addView(view);
    }
    HorizontalScrollView page = new HorizontalScrollView(context);
    page.addView(row);
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  /** The items of the page at position, whose a_2 slot is that position. */
  protected List<BeautyItem> items(Context context, int position) {
    Resources res = context.getResources();
    String origin = res.getString(R.string.beauty_origin);
    String[] names = res.getStringArray(R.array.name_beauty_name_array);
    // The page's position is the ordinal of its a_2 value, so the types list must follow a_2
    // order. Other a_2 values fall through the switch and give an empty page.
    a_2 type = a_2.values()[position];
    List<BeautyItem> items = new ArrayList<>();
    switch (type) {
      case BEAUTY_TYPE_ENUM:
      case SHAPE_TYPE_ENUM:
        items.add(new BeautyItem(type, origin));
        // With sixteen names and BASIC_COUNT 4, the beauty page shows origin plus names 0 to 3 and
        // the shape page shows origin plus names 4 to 15, so origin always sits at index 0.
        for (String name : type == a_2.BEAUTY_TYPE_ENUM
            ? Arrays.copyOf(names, BeautyStore.BASIC_COUNT)
            : Arrays.copyOfRange(names, BeautyStore.BASIC_COUNT, names.length)) {
          items.add(new BeautyItem(type, name));
        }
        break;
      case ONKEY_TYPE_ENUM:
        items.add(new OnekeyItem(c_2.ORIGIN_BEAUTY, origin, R.mipmap.icon_quick_beauty_origin,
            null, true));
        for (int i = 0; i < ONEKEY_RANGES.length; i++) {
          HashMap<d_2, OnekeyItem.Range> ranges = new HashMap<>();
          // Each {min, max} pair k goes to the k-th d_2 value. Row 1, {0, 80, 10, 90, 0, 60, 20,
          // 100}, gives four ranges: the first key 0 to 80, the second 10 to 90, the third 0 to 60
          // and the fourth 20 to 100.
          for (int k = 0; k < ONEKEY_RANGES[i].length / 2; k++) {
            ranges.put(d_2.values()[k],
                new OnekeyItem.Range(ONEKEY_RANGES[i][2 * k], ONEKEY_RANGES[i][2 * k + 1]));
          }
          // Row i pairs with c_2.values()[i + 1], so row 0 goes to the second c_2 value.
          c_2 preset = c_2.values()[i + 1];
          items.add(new OnekeyItem(preset, preset.a(context), 0, ranges, false));
        }
        break;
      case FILTER_TYPE_ENUM:
        items.add(new FilterItem(res.getString(R.string.filter_no)));
        for (String name : res.getStringArray(R.array.filter_name_array)) {
          items.add(new FilterItem(name));
        }
        break;
    }
    return items;
  }
}
