package ui.beauty.panel;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.beauty.ui.R;
import app.beauty.ui.panel.adapter.ShapeController;
import app.beauty.ui.panel.adapter.StickerTypeAdapter;
import app.beauty.ui.panel.bean.OnekeyItem;
import app.beauty.ui.panel.bean.TypeItem;

/** The beauty panel that a camera app lays over its preview. */
public class DefaultBeautyPanel extends BeautyPanel {

  public DefaultBeautyPanel(Context context, ViewGroup parent) {
    super(context, parent);
  }

  @Override
  protected void afterInitView() {
    BeautyStore.getInstance().setNames(beautyNames);
    shapeController = new ShapeController(beautyAdapter);
  }

  /** Gives the sticker control a tab per type, each listing its stickers. */
  @Override
  public void setStickerTypes(List<TypeItem> types) {
    extraPager = stickerLayout.findViewById(R.id.vp_beauty_sticker);
    StickerTypeAdapter adapter = new StickerTypeAdapter(types, readVersion());
    adapter.setItemListener((item, index) -> onStickerChanged(item.getName()));
    extraPager.setAdapter(adapter);
    TabLayout tabLayout = stickerLayout.findViewById(R.id.tl_beauty_sticker);
    tabLayout.setupWithViewPager(extraPager);
  }

  /**
   * Records the pick; a preset turns quick mode on and its ranges apply the one-key progress
   * through the seek bar's path.
   */
  @Override
  public void onOnekeyChanged(OnekeyItem item) {
    BeautyStore store = BeautyStore.getInstance();
    store.saveOnekeyItem(item);
    if (!store.getIsQuickMode()) return;
    seekBar.setMaxProgress(100);
    seekBar.setProgress(store.getOnekeyProgress());
    seekBar.setVisibility(View.VISIBLE);
    a(seekBar, store.getOnekeyProgress());
  }
}
