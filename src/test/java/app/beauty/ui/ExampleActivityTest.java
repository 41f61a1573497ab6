/*
 * Checks the panel's outer behaviour through ExampleActivity: show and hide with their visibility
 * log, each entry opening one control in the shared container, the take-picture button, and
 * release leaving nothing wired. Log assertions count on "visible true" from onCreate's show()
 * being the first entry.
 */
package app.beauty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.Arrays;

import app.beauty.ui.panel.adapter.StickerTypeAdapter;

/** Show and hide, the entry bar, the take-picture button, release. */
public class ExampleActivityTest extends PanelTest {

  @Test
  public void showsAndHides() {
    assertTrue(panel.isShowing());
    assertEquals(View.VISIBLE, view(R.id.cl_beauty_layout_container).getVisibility());
    tap(R.id.ll_beauty_entry);
    panel.hide();
    assertFalse(panel.isShowing());
    // Hiding while a control is open also closes it and brings the entry bar back.
    assertEquals(View.GONE, view(R.id.rl_beauty_control_root).getVisibility());
    assertEquals(View.VISIBLE, view(R.id.ll_beauty_control).getVisibility());
    panel.show();
    // A tap on the outer container hides the panel just as hide() does.
    tap(R.id.cl_beauty_layout_container);
    assertFalse(panel.isShowing());
    assertEquals(View.GONE, view(R.id.cl_beauty_layout_container).getVisibility());
    assertEquals(Arrays.asList("visible true", "visible false", "visible true", "visible false"),
        logs(EXAMPLE));
  }

  @Test
  public void eachEntryOpensItsControlAlone() {
    int[] entries = {R.id.ll_beauty_entry, R.id.ll_specially_entry, R.id.ll_sticker_entry,
        R.id.ll_distortion_entry};
    // Pages per pager: beauty types, the one special-effect type, the basic sticker types.
    int[] pages = {4, 1, 2};
    ViewGroup container = view(R.id.rl_beauty_control_container);
    for (int i = 0; i < entries.length; i++) {
      tap(entries[i]);
      assertEquals(View.VISIBLE, view(R.id.rl_beauty_control_root).getVisibility());
      assertEquals(View.GONE, view(R.id.ll_beauty_control).getVisibility());
      // Each control replaces the previous one in the container rather than stacking with it.
      assertEquals(1, container.getChildCount());
      ViewPager pager = container.getChildAt(0).findViewById(R.id.vp_beauty_sticker);
      if (i < pages.length) {
        assertEquals(pages[i], pager.getAdapter().getCount());
        // Only the beauty pager uses the base BeautyTypeAdapter; the special-effect and sticker
        // pagers use StickerTypeAdapter.
        assertEquals(i > 0, pager.getAdapter() instanceof StickerTypeAdapter);
      } else {
        // The distortion control has no pager: its one child is the list itself.
        assertTrue(container.getChildAt(0) instanceof RecyclerView);
      }
      tap(R.id.rl_beauty_control_root);
      assertEquals(View.GONE, view(R.id.rl_beauty_control_root).getVisibility());
      assertEquals(View.VISIBLE, view(R.id.ll_beauty_control).getVisibility());
    }
  }

  @Test
  public void takePictureButtonCallsQuickListener() {
    tap(R.id.btn_beauty_take_camera);
    // Index 1, since index 0 is the "visible true" logged when the activity showed the panel.
    assertEquals("onTakePicture", logs(EXAMPLE).get(1));
  }

  @Test
  public void nullBeautyListenerIsIgnored() {
    panel.setBeautyListener(null);
    panel.onWhitenChanged(4);
    assertEquals("onWhiten 4", logs(EXAMPLE).get(1));
  }

  @Test
  public void releaseClearsStoreListenersAndViews() {
    tap(R.id.ll_beauty_entry);
    pick(0, name(0));
    slide(4);
    ViewPager pager = view(R.id.vp_beauty_sticker);
    View whiten = find((View) pager.getAdapter().instantiateItem(pager, 0), name(0));
    View takeButton = view(R.id.btn_beauty_take_camera);
    panel.release();
    // After release the store is cleared, so whiten is back at its default 7.
    assertEquals(7, store.getProgress(name(0)));
    assertNull(view(R.id.cl_beauty_layout_container));
    // Neither the released item taps nor the page listener touch the seek bar any more.
    whiten.performClick();
    pager.setCurrentItem(1);
    assertEquals(View.VISIBLE, seekBar.getVisibility());
    assertEquals(4, seekBar.getProgress());
    panel.onWhitenChanged(2);
    takeButton.performClick();
    panel.hide();
    // Only the lines from before release remain: later slides, taps and hide() log nothing.
    assertEquals(Arrays.asList("visible true", "onWhiten 4"), logs(EXAMPLE));
  }
}
