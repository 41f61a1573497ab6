/*
 * Base for the panel tests: before each test it clears the beauty store, starts the example
 * activity under Robolectric and keeps its panel and seek bar. Helpers act as a user would: tap
 * clicks a view, pick clicks a labelled item on a pager page, slide drags the seek bar, and logs
 * and last read back what was logged under a tag.
 */
package app.beauty.ui;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meihu.phonebeautyui.ui.views.custom.TextSeekBarNew;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ui.beauty.panel.BeautyStore;
import ui.beauty.panel.DefaultBeautyPanel;

/** Starts the example activity and does what its user does: taps, picks and slides. */
@RunWith(RobolectricTestRunner.class)
public abstract class PanelTest {

  static final String ENGINE = "MHBeautyManager";
  static final String EXAMPLE = "ExampleActivity";

  final BeautyStore store = BeautyStore.getInstance();
  ExampleActivity activity;
  DefaultBeautyPanel panel;
  TextSeekBarNew seekBar;

  @Before
  public void start() {
    // Cleared before the activity starts, so values an earlier test left in the shared store do
    // not reach it.
    store.clear();
    activity = Robolectric.setupActivity(ExampleActivity.class);
    panel = activity.panel;
    seekBar = view(R.id.tsb_beauty);
  }

  <T extends View> T view(int id) {
    return activity.findViewById(id);
  }

  void tap(int id) {
    view(id).performClick();
  }

  /** Taps the item named name on the page at position of the open control's pager. */
  void pick(int position, String name) {
    ViewPager pager = view(R.id.vp_beauty_sticker);
    pager.setCurrentItem(position);
    // If no TextView on that page has the label, find gives null and performClick throws, failing
    // the test.
    find((View) pager.getAdapter().instantiateItem(pager, position), name).performClick();
  }

  /**
   * Depth-first search in child order; the first TextView (buttons included) whose whole text
   * equals text is returned.
   */
  static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  void slide(int progress) {
    seekBar.setProgress(progress);
    // setProgress from code reports fromUser as false, which the seek bar's listener ignores, so
    // the listener is also called with true.
    shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, progress, true);
  }

  String text(int id) {
    return activity.getString(id);
  }

  String name(int index) {
    return activity.getResources().getStringArray(R.array.name_beauty_name_array)[index];
  }

  static String last(String tag) {
    List<String> logs = logs(tag);
    // Throws if nothing was logged under tag.
    return logs.get(logs.size() - 1);
  }

  static List<String> logs(String tag) {
    List<String> logs = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      logs.add(item.msg);
    }
    return logs;
  }
}
