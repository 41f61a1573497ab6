/*
 * Drives the beauty control through the panel built by ExampleActivity and checks three outputs
 * together: the seek bar's scale and position, the calls logged by the example listener or the
 * engine, and the progress held in BeautyStore.
 */
package app.beauty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meihu.beautylibrary.manager.MHBeautyManager;

import org.junit.Test;

import ui.beauty.panel.DefaultBeautyPanel;

/** Beauty and shape items, the seek bar and the beauty tabs. */
public class BeautyItemsTest extends PanelTest {

  @Test
  public void beautyItemsSlideOnTheirScales() {
    tap(R.id.ll_beauty_entry);
    String[] calls = {"onWhiten", "onGrind", "onTender"};
    // Whiten, grind and tender use a 0 to 9 scale and are reported to the example's listener, not
    // straight to the engine.
    for (int i = 0; i < calls.length; i++) {
      pick(0, name(i));
      assertEquals(View.VISIBLE, seekBar.getVisibility());
      assertEquals(9, seekBar.getMax());
      slide(i + 1);
      assertEquals(calls[i] + " " + (i + 1), last(EXAMPLE));
      assertEquals(i + 1, store.getProgress(name(i)));
    }
    pick(0, text(R.string.beauty_liangdu));
    assertEquals(100, seekBar.getMax());
    // 57 is the brightness default from BeautyStore while nothing is saved.
    assertEquals(57, seekBar.getProgress());
    slide(80);
    assertEquals("setBrightness 80", last(ENGINE));
    assertEquals(80, store.getProgress(name(3)));
    // Opening the beauty control again shows its last pick on that pick's own scale.
    tap(R.id.rl_beauty_control_root);
    tap(R.id.ll_beauty_entry);
    assertEquals(100, seekBar.getMax());
    assertEquals(80, seekBar.getProgress());
  }

  @Test
  public void shapeItemsReachTheEngineTheyHave() {
    tap(R.id.ll_beauty_entry);
    // Entry i names the engine call for shape name(4 + i); null marks a shape whose slide must
    // change neither the engine log nor the stored progress.
    String[] calls = {"setBigEye", null, null, null, "setFaceLift", "setMouseLift",
        "setNoseLift", "setChinLift", "setForeheadLift", null, "setFaceShave", null};
    for (int i = 0; i < calls.length; i++) {
      pick(1, name(4 + i));
      assertEquals(100, seekBar.getMax());
      int engineCalls = logs(ENGINE).size();
      slide(20 + i);
      if (calls[i] == null) {
        assertEquals(engineCalls, logs(ENGINE).size());
        assertEquals(0, store.getProgress(name(4 + i)));
      } else {
        assertEquals(calls[i] + " " + (20 + i), last(ENGINE));
        assertEquals(20 + i, store.getProgress(name(4 + i)));
      }
    }
  }

  @Test
  public void originResetsItsPage() {
    tap(R.id.ll_beauty_entry);
    pick(0, name(0));
    slide(2);
    pick(0, text(R.string.beauty_liangdu));
    slide(90);
    pick(0, text(R.string.beauty_origin));
    assertEquals(View.GONE, seekBar.getVisibility());
    // Origin drops the saved whiten and brightness, so whiten is back to its default 7 and
    // brightness 57 is sent to the engine again.
    assertEquals(7, store.getProgress(name(0)));
    assertEquals("setBrightness 57", last(ENGINE));
    assertEquals("onReset", last(EXAMPLE));

    pick(1, name(4));
    slide(40);
    pick(1, text(R.string.beauty_origin));
    assertEquals(0, store.getProgress(name(4)));
    // Shape origin sends all twelve shapes at once, each zero.
    assertEquals("setAllShapes [0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0]", last(ENGINE));
  }

  @Test
  public void resetBeautyNeedsABeautyListener() {
    // A second panel with only a beauty manager and no listeners, laid over the same content
    // frame.
    DefaultBeautyPanel bare =
        new DefaultBeautyPanel(activity, (ViewGroup) view(android.R.id.content));
    bare.setBeautyManager(new MHBeautyManager());
    store.saveProgress(name(0), 2);
    bare.resetBeauty();
    assertEquals(2, store.getProgress(name(0)));
    assertTrue(logs(ENGINE).isEmpty());
  }

  @Test
  public void tabsFollowThePagesAndTheirPicks() {
    tap(R.id.ll_beauty_entry);
    ViewPager pager = view(R.id.vp_beauty_sticker);
    TabLayout tabs = view(R.id.tl_beauty_sticker);
    pick(0, name(1));
    slide(6);
    ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
    assertEquals(1, pager.getCurrentItem());
    // Page 1 has no pick yet, so the seek bar hides when the tab switches to it.
    assertEquals(View.GONE, seekBar.getVisibility());
    int selected = activity.getResources().getColor(R.color.shape_icon_select_color);
    int unselected = activity.getResources().getColor(R.color.tab_default_text_color);
    assertEquals(selected, ((TextView) tabs.getTabAt(1).getCustomView()).getCurrentTextColor());
    assertEquals(unselected, ((TextView) tabs.getTabAt(0).getCustomView()).getCurrentTextColor());

    pager.setCurrentItem(0);
    assertEquals(View.VISIBLE, seekBar.getVisibility());
    assertEquals(9, seekBar.getMax());
    // Back on page 0, the seek bar returns with grind's scale and the 6 slid before.
    assertEquals(6, seekBar.getProgress());
    pick(1, name(4));
    slide(30);
    pager.setCurrentItem(0);
    pager.setCurrentItem(1);
    assertEquals(100, seekBar.getMax());
    assertEquals(30, seekBar.getProgress());
    pick(1, text(R.string.beauty_origin));
    pager.setCurrentItem(0);
    pager.setCurrentItem(1);
    // After origin on the shape page, returning to it leaves the seek bar hidden.
    assertEquals(View.GONE, seekBar.getVisibility());
  }
}
