/*
 * Shows each distortion name as a padded text row in a RecyclerView and reports a tap as a
 * distortion-type BeautyItem with its row position. The names are read once, in the constructor.
 */
package app.beauty.ui.panel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meihu.phonebeautyui.ui.enums.a_2;

import app.beauty.ui.R;
import app.beauty.ui.panel.bean.BeautyItem;
import app.beauty.ui.panel.listener.ItemListener;

/** Lists the distortions of distortion_name_array; a tap hands the item and its position on. */
public class DistortionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final String[] names;
  private ItemListener<BeautyItem> listener;

  public DistortionAdapter(Context context) {
    names = context.getResources().getStringArray(R.array.distortion_name_array);
  }

  public void setOnItemClickListener(ItemListener<BeautyItem> listener) {
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView view = new TextView(parent.getContext());
    view.setPadding(24, 24, 24, 24);
    // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // A new item is made on each bind, and the click listener is replaced with one holding this
    // row's item and position.
    final BeautyItem item = new BeautyItem(a_2.DISTORTION_TYPE_ENUM, names[position]);
    TextView view = (TextView) holder.itemView;
    view.setText(item.getName());
    view.setOnClickListener(v -> {
      if (listener != null) {
        listener.applyItem(item, position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return names.length;
  }
}
