/*
 * Checks, by reading log lines back, what the example activity's beauty panel sends to its
 * listener (EXAMPLE tag) and to the engine stub (ENGINE tag). Each test opens the panel, picks
 * items by pager position (0 beauty items, 2 presets, 3 filters), slides the seek bar and compares
 * the logged lines.
 */
package app.beauty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.meihu.phonebeautyui.ui.enums.c_2;

import org.junit.Test;

import java.util.Arrays;

/** Filters, and one-key presets with quick mode. */
public class OnekeyTest extends PanelTest {

  @Test
  public void filterPicksReachTheBeautyListener() {
    tap(R.id.ll_beauty_entry);
    String filter = activity.getResources().getStringArray(R.array.filter_name_array)[0];
    pick(3, filter);
    assertEquals("onFilter " + filter, last(EXAMPLE));
    pick(3, text(R.string.filter_no));
    assertEquals("onFilter " + text(R.string.filter_no), last(EXAMPLE));
    assertEquals(View.GONE, seekBar.getVisibility());
  }

  @Test
  public void presetDrivesItemsUntilASingleItemIsAdjusted() {
    tap(R.id.ll_beauty_entry);
    pick(2, c_2.STANDARD_BEAUTY.a(activity));
    assertTrue(store.getIsQuickMode());
    assertEquals(View.VISIBLE, seekBar.getVisibility());
    assertEquals(100, seekBar.getMax());
    assertEquals(50, seekBar.getProgress());
    slide(40);
    assertEquals(Arrays.asList("onWhiten 50", "onGrind 50", "onTender 50", "onWhiten 40",
        "onGrind 40", "onTender 40"), logs(EXAMPLE).subList(1, 7));
    assertEquals(40, store.getOnekeyProgress());
    // The standard preset has no shape ranges.
    assertTrue(logs(ENGINE).isEmpty());

    pick(0, name(0));
    // Sliding a single item ends quick mode and puts the one-key progress back to 50; the items'
    // own values 7, 5 and 3 are sent again before onWhiten 3.
    slide(3);
    assertFalse(store.getIsQuickMode());
    assertEquals(50, store.getOnekeyProgress());
    assertEquals(Arrays.asList("onWhiten 7", "onGrind 5", "onTender 3", "onWhiten 3"),
        logs(EXAMPLE).subList(7, 11));
    assertEquals(Arrays.asList("setBrightness 57",
        "setAllShapes [0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0]"), logs(ENGINE));
    ((ViewPager) view(R.id.vp_beauty_sticker)).setCurrentItem(2);
    assertEquals(View.GONE, seekBar.getVisibility());
  }

  @Test
  public void rangeBoundsAreExclusive() {
    tap(R.id.ll_beauty_entry);
    // Elegant: white (0, 80), grind (10, 90), tender (0, 60), big eye (20, 100).
    pick(2, c_2.ELEGANT_BEAUTY.a(activity));
    int heard = logs(EXAMPLE).size();
    // At 80, white (upper bound 80) and tender (60) are left out, not clamped, while grind and big
    // eye take 80.
    slide(80);
    assertEquals("onGrind 80", last(EXAMPLE));
    assertEquals(heard + 1, logs(EXAMPLE).size());
    assertEquals("setBigEye 80", last(ENGINE));
    // 20 equals big eye's lower bound, so the engine keeps 80.
    slide(20);
    assertEquals(Arrays.asList("onWhiten 20", "onGrind 20", "onTender 20"),
        logs(EXAMPLE).subList(heard + 1, heard + 4));
    assertEquals("setBigEye 80", last(ENGINE));
  }

  @Test
  public void onekeyPageShowsOnekeyProgressAndOriginEndsThePreset() {
    tap(R.id.ll_beauty_entry);
    ViewPager pager = view(R.id.vp_beauty_sticker);
    pick(2, c_2.NATURAL_BEAUTY.a(activity));
    slide(30);
    // Leaving the page or closing the control and coming back keeps the bar at the one-key
    // progress of 30.
    pager.setCurrentItem(0);
    pager.setCurrentItem(2);
    assertEquals(View.VISIBLE, seekBar.getVisibility());
    assertEquals(100, seekBar.getMax());
    assertEquals(30, seekBar.getProgress());
    tap(R.id.rl_beauty_control_root);
    tap(R.id.ll_beauty_entry);
    assertEquals(30, seekBar.getProgress());

    // Origin ends quick mode without an onReset callback.
    pick(0, text(R.string.beauty_origin));
    assertFalse(store.getIsQuickMode());
    assertFalse(logs(EXAMPLE).contains("onReset"));
    pager.setCurrentItem(2);
    assertEquals(View.GONE, seekBar.getVisibility());
  }
}
