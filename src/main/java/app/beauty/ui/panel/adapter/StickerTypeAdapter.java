package app.beauty.ui.panel.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.meihu.phonebeautyui.ui.enums.a_2;

import java.util.ArrayList;
import java.util.List;

import app.beauty.ui.panel.bean.BeautyItem;
import app.beauty.ui.panel.bean.TypeItem;

/**
 * One page per sticker or special-effect type, listing the string array that the type's id
 * names. Its items are special effects; the sticker pager's listener reads only their names.
 */
public class StickerTypeAdapter extends BeautyTypeAdapter {

  public StickerTypeAdapter(List<TypeItem> types, int version) {
    super(types, version);
  }

  @Override
  protected List<BeautyItem> items(Context context, int position) {
    Resources res = context.getResources();
    int id = res.getIdentifier(types.get(position).getId(), "array", context.getPackageName());
    List<BeautyItem> items = new ArrayList<>();
    for (String name : res.getStringArray(id)) {
      items.add(new BeautyItem(a_2.SPECIALLY_TYPE_ENUM, name));
    }
    return items;
  }
}
