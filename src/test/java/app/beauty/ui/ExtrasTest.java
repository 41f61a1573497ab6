/*
 * Checks the picks outside the beauty page, namely the special effects, distortions, stickers and
 * watermark, each reaching both the engine log and BeautyStore. Also checks how the sticker tabs
 * depend on the version set before the activity is built.
 */
package app.beauty.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.meihu.beautylibrary.MHSDK;
import com.meihu.beautylibrary.bean.WaterAlignEnum;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.beauty.ui.panel.bean.WaterMarkItem;

/** Special effects, distortions, stickers, the watermark and the version. */
public class ExtrasTest extends PanelTest {

  @Test
  public void specialEffectPickReachesEngineAndStore() {
    tap(R.id.ll_specially_entry);
    pick(0, "抖动");
    assertEquals("setSpeciallyEffect 抖动", last(ENGINE));
    assertEquals("抖动", store.getSpecially());
  }

  @Test
  public void distortionPickReachesEngineAndStore() {
    tap(R.id.ll_distortion_entry);
    // The RecyclerView lays out its rows only once the main looper runs, so the row to tap exists
    // after idle().
    shadowOf(Looper.getMainLooper()).idle();
    find(view(R.id.rv_beauty_distortion), "瘦瘦脸").performClick();
    assertEquals("setDistortionEffect 瘦瘦脸", last(ENGINE));
    assertEquals("瘦瘦脸", store.getDistortion());
  }

  @Test
  public void stickerTabsListTheirStickers() {
    tap(R.id.ll_sticker_entry);
    TabLayout tabs = view(R.id.tl_beauty_sticker);
    assertEquals(2, tabs.getTabCount());
    assertEquals("萌宠", tabs.getTabAt(1).getText().toString());
    pick(1, "兔耳");
    assertEquals("setSticker 兔耳", last(ENGINE));
    assertEquals("兔耳", store.getSticker());
  }

  @Test
  public void proVersionShowsTheProStickerTypes() {
    // Set before the activity is rebuilt, so the new panel picks its sticker types from it.
    MHSDK.getInstance().setVer("1");
    try {
      activity = Robolectric.setupActivity(ExampleActivity.class);
      tap(R.id.ll_sticker_entry);
      assertEquals(3, ((TabLayout) view(R.id.tl_beauty_sticker)).getTabCount());
      pick(2, "皇冠");
      assertEquals("setSticker 皇冠", last(ENGINE));
    } finally {
      // Restored in finally so a failed assertion cannot carry the version into other tests.
      MHSDK.getInstance().setVer("");
    }
  }

  @Test
  public void waterMarkHandsItsImageOrAnEmptyOne() {
    WaterMarkItem logo =
        new WaterMarkItem("logo", "watermark.png", WaterAlignEnum.MHWatermarkAlign_BOTTOM_RIGHT);
    panel.applyItem(logo, 0);
    // The asset image reaches the engine as a 32x32 image with the item's alignment.
    assertEquals("setWaterMark 32x32 MHWatermarkAlign_BOTTOM_RIGHT", last(ENGINE));
    assertEquals(logo, store.getWaterMark());
    for (String none : new String[] {"", text(R.string.beauty_origin), text(R.string.filter_no)}) {
      WaterMarkItem item =
          new WaterMarkItem(none, "watermark.png", WaterAlignEnum.MHWatermarkAlign_BOTTOM_RIGHT);
      panel.applyWaterMark(item);
      // An empty name, origin or no filter sends a 1x1 image aligned top-left in place of the
      // file, yet the store still keeps the item.
      assertEquals("setWaterMark 1x1 MHWatermarkAlign_TOP_LEFT", last(ENGINE));
      assertEquals(item, store.getWaterMark());
    }
  }
}
