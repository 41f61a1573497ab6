/*
 * Hosts the beauty-effect controls for a camera preview. An entry bar opens one of four control
 * layouts (sticker, beauty, specially, distortion) inside a shared container, and one seek bar
 * edits the strength of the selected item. Item picks arrive through applyItem and are recorded
 * per type in selectedNames. Strength changes arrive through a(View, int). Both are routed either
 * to the BeautyListener (whiten, grind, tender, filter, reset) or straight to MHBeautyManager, and
 * progress values are saved in the BeautyStore singleton so the seek bar can restore them when a
 * page or entry is reopened. initView must run before show, selectEntry or any page change,
 * because it builds the layouts and pagers. Until setBeautyManager is called, most effect handlers
 * return early and save nothing.
 */
package ui.beauty.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meihu.beautylibrary.MHSDK;
import com.meihu.beautylibrary.bean.WaterAlignEnum;
import com.meihu.beautylibrary.manager.MHBeautyManager;
import com.meihu.phonebeautyui.ui.enums.a_2;
import com.meihu.phonebeautyui.ui.enums.c_2;
import com.meihu.phonebeautyui.ui.enums.d_2;
import com.meihu.phonebeautyui.ui.views.custom.ScaleImageButton;
import com.meihu.phonebeautyui.ui.views.custom.TextSeekBarNew;

import app.beauty.ui.R;
import app.beauty.ui.panel.adapter.BeautyTypeAdapter;
import app.beauty.ui.panel.adapter.DistortionAdapter;
import app.beauty.ui.panel.adapter.ShapeController;
import app.beauty.ui.panel.adapter.StickerTypeAdapter;
import app.beauty.ui.panel.bean.BeautyItem;
import app.beauty.ui.panel.bean.FilterItem;
import app.beauty.ui.panel.bean.OnekeyItem;
import app.beauty.ui.panel.bean.TypeItem;
import app.beauty.ui.panel.bean.WaterMarkItem;
import app.beauty.ui.panel.listener.BeautyControl;
import app.beauty.ui.panel.listener.BeautyListener;
import app.beauty.ui.panel.listener.ItemListener;
import app.beauty.ui.panel.listener.QuickModeListener;
import app.beauty.ui.panel.listener.VisibilityAware;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public abstract class BeautyPanel extends BasePanel
    implements BeautyControl, VisibilityAware, View.OnClickListener, TextSeekBarNew.a_2,
    ItemListener<BeautyItem> {

  /**
   * Last chosen item name per type, indexed by each a_2 constant's b() value. Slots start null,
   * which is why the readers test them with TextUtils.isEmpty before comparing.
   */
  protected String[] selectedNames = new String[a_2.values().length];
  /**
   * Slot basicTypeIndex holds the type index of the page shown in the beauty pager, and slot
   * proTypeIndex holds the one for the specially pager. createPageListener maps basic pager
   * positions directly to type indexes and offsets pro pager positions by SPECIALLY_TYPE_ENUM.b(),
   * so page order must match the a_2 index order.
   */
  protected int[] selectedIndexes =
      {a_2.BEAUTY_TYPE_ENUM.b(), a_2.SPECIALLY_TYPE_ENUM.b()};
  /**
   * Slot numbers into selectedIndexes, also passed as the tabType argument of createPageListener.
   */
  private final int basicTypeIndex = 0;
  private final int proTypeIndex = 1;
  /**
   * Maps each entry button id to the control layout it opens; selectEntry walks this map to attach
   * exactly one layout.
   */
  private SparseArray<View> entryViews;
  protected ShapeController shapeController;
  private VisibilityAware.VisibilityListener visibilityListener;
  private BeautyListener beautyListener;
  private boolean shown;
  /**
   * Shared by every type. The maximum is 9 for beauty items other than the brightness item
   * (beauty_liangdu) and 100 for brightness, shape and one-key items.
   */
  TextSeekBarNew seekBar;
  /**
   * Name of the item last chosen or shown. a() compares it against preset and beautyNames entries
   * to decide which effect the incoming value drives.
   */
  protected String selectedName;
  /**
   * Holds the entry id passed to selectEntry; 0 until an entry is opened.
   */
  private int selectedEntry;
  private RelativeLayout controlContainer;
  private RelativeLayout controlRoot;
  private LinearLayout entryBar;
  private ConstraintLayout layoutContainer;
  private View beautyLayout;
  protected View stickerLayout;
  private View speciallyLayout;
  private View distortionLayout;
  protected ViewPager extraPager;
  private QuickModeListener quickListener;
  private ViewPager beautyPager;
  private ViewPager speciallyPager;
  protected BeautyTypeAdapter beautyAdapter;
  protected StickerTypeAdapter stickerAdapter;

  protected MHBeautyManager beautyManager;

  /**
   * Resource array whose positions 0 to 15 are the BeautyStore keys for whiten, grind, tender,
   * brightness, big eye, eyebrow, eye length, eye corner, face, mouth, nose, chin, forehead, nose
   * length, face shave and eye alat, in the order applyBeautyItem tests them.
   */
  protected String[] beautyNames;

  BeautyPanel(Context context, ViewGroup parent) {
    super(context, parent);
  }

  BeautyPanel(Context context, ViewGroup parent, Object... args) {
    super(context, parent, args);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_beauty_new;
  }

  /**
   * Steps must stay in this order: the four control layouts are inflated first, because
   * initStickerList, initBeautyList, initSpeciallyTabs and initDistortionList look up views inside
   * them.
   */
  @SuppressLint("UseSparseArrays")
  @Override
  public void initView() {

    selectedName = context.getResources().getString(R.string.beauty_origin);
    beautyNames = context.getResources().getStringArray(R.array.name_beauty_name_array);

    entryBar = (LinearLayout) findView(R.id.ll_beauty_control);
    controlContainer = (RelativeLayout) findView(R.id.rl_beauty_control_container);
    controlRoot = (RelativeLayout) findView(R.id.rl_beauty_control_root);

    seekBar = (TextSeekBarNew) findView(R.id.tsb_beauty);
    // The seek bar stays hidden until an item with an adjustable strength is selected.
    seekBar.setVisibility(View.GONE);
    seekBar.setOnSeekChangeListener(this);
    layoutContainer = (ConstraintLayout) findView(R.id.cl_beauty_layout_container);

    LinearLayout stickerEntry = (LinearLayout) findView(R.id.ll_sticker_entry);
    LinearLayout beautyEntry = (LinearLayout) findView(R.id.ll_beauty_entry);
    ScaleImageButton takeBtn = (ScaleImageButton) findView(R.id.btn_beauty_take_camera);
    LinearLayout specialEntry = (LinearLayout) findView(R.id.ll_specially_entry);
    LinearLayout distortionEntry = (LinearLayout) findView(R.id.ll_distortion_entry);

    setClickListeners(layoutContainer, controlRoot, beautyEntry, specialEntry, distortionEntry,
        takeBtn, stickerEntry);

    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated with attachToRoot false, so nothing is shown in the container until selectEntry
    // adds one of these views.
    stickerLayout = inflater.inflate(R.layout.control_sticker_layout, controlContainer, false);
    beautyLayout = inflater.inflate(R.layout.control_beauty_layout, controlContainer, false);
    speciallyLayout = inflater.inflate(R.layout.control_specially_layout, controlContainer, false);
    distortionLayout = inflater.inflate(R.layout.control_distortion_layout, controlContainer, false);

    entryViews = new SparseArray<>();
    entryViews.put(R.id.ll_sticker_entry, stickerLayout);
    entryViews.put(R.id.ll_beauty_entry, beautyLayout);
    entryViews.put(R.id.ll_specially_entry, speciallyLayout);
    entryViews.put(R.id.ll_distortion_entry, distortionLayout);

    // Zero marks that no entry has been opened yet.
    selectedEntry = 0;

    initStickerList();

    // 根据版本 初始化初级美颜和专业美颜
    initBeautyList(readVersion());

    initSpeciallyTabs();

    initDistortionList();

    afterInitView();
  }

  @Override
  public boolean isShowing() {
    return shown;
  }

  /**
   * Restores the container and entry bar, then notifies the visibility listener before recording
   * the shown state.
   */
  @Override
  public void show() {
    if (layoutContainer != null) {
      layoutContainer.setVisibility(View.VISIBLE);
    }
    if (entryBar != null) {
      entryBar.setVisibility(View.VISIBLE);
    }
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(true);
    }
    shown = true;
  }

  /**
   * Collapses any open control and shows the entry bar again, so the next show starts from the
   * entry buttons rather than an open control.
   */
  @Override
  public void hide() {
    if (controlRoot != null) controlRoot.setVisibility(View.GONE);
    if (entryBar != null) entryBar.setVisibility(View.VISIBLE);

    if (layoutContainer != null) {
      layoutContainer.setVisibility(View.GONE);
    }

    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(false);
    }
    shown = false;
  }

  protected void hideControlRoot() {
    if (controlRoot != null && controlRoot.isShown()) controlRoot.setVisibility(View.GONE);
  }

  protected void showControlRoot() {
    if (controlRoot != null && !controlRoot.isShown()) controlRoot.setVisibility(View.VISIBLE);
  }

  /**
   * Attaches the layout mapped to entryId and detaches every other mapped layout. An already
   * attached target is removed and re-added so it becomes the container's last child. If entryId
   * has no mapping or the container is null, controlId stays 0 and updateSeekBar just hides the
   * seek bar.
   */
  protected void selectEntry(int entryId) {
    selectedEntry = entryId;
    int size = entryViews.size();
    int controlId = 0;
    for (int i = 0; i < size; i++) {
      View view = entryViews.valueAt(i);
      if (entryViews.keyAt(i) == entryId) {
        if (controlContainer != null) {
          if (controlContainer.indexOfChild(view) < 0) {
            controlContainer.addView(view);
          } else {
            controlContainer.removeView(view);
            controlContainer.addView(view);
          }
          controlId = entryId;
        }
      } else {
        if (controlContainer != null && controlContainer.indexOfChild(view) >= 0) {
          controlContainer.removeView(view);
        }
      }
    }
    updateSeekBar(controlId);
  }

  /**
   * Clears every saved progress and effect in BeautyStore and detaches the page listeners. The
   * container and all four layouts are nulled, so views and listeners are not used after this
   * call.
   */
  @Override
  public void release() {
    super.release();
    BeautyStore.getInstance().clear();
    visibilityListener = null;
    beautyListener = null;
    quickListener = null;
    if (shapeController != null) {
      shapeController.release();
    }
    if (beautyPager != null) {
      beautyPager.setOnPageChangeListener(null);
    }
    if (extraPager != null) {
      extraPager.setOnPageChangeListener(null);
    }
    if (speciallyPager != null) {
      speciallyPager.setOnPageChangeListener(null);
    }
    selectedName = "";
    controlContainer = null;
    stickerLayout = beautyLayout = speciallyLayout = distortionLayout = null;
  }

  /**
   * tab.select() runs only for the selected tab. Colors are applied to the custom TextView set up
   * by initBeautyList or initSpeciallyTabs; a tab without one is left unstyled.
   */
  protected void updateTabStyle(TabLayout.Tab tab, int i, boolean isSelect) {
    if (isSelect) {
      tab.select();
    }
    TextView tabView = (TextView) tab.getCustomView();
    if (isSelect && tabView != null) {
      tabView.setTextColor(context.getResources().getColor(R.color.shape_icon_select_color));
    } else {
      if (tabView != null) {
        tabView.setTextColor(context.getResources().getColor(R.color.tab_default_text_color));
      }
    }
  }

  /**
   * Only the beauty entry can show the seek bar. The name comes from selectedNames at the basic
   * pager's current type index; empty, origin or no-filter names keep it hidden. For example, on
   * the BEAUTY page with brightness chosen the maximum is 100, and with whiten chosen it is 9. On
   * the one-key page the stored one-key progress replaces the per-name progress.
   */
  protected void updateSeekBar(int controlId) {
    seekBar.setVisibility(View.GONE);
    if (controlId == R.id.ll_beauty_entry) {
      if (seekBar != null) {
        String barName = selectedNames[selectedIndexes[basicTypeIndex]];
        if (TextUtils.isEmpty(barName)) return;
        if (!context.getResources().getString(R.string.beauty_origin).equals(barName)
            && !context.getResources().getString(R.string.filter_no).equals(barName)) {
          selectedName = barName;
          seekBar.setProgress(BeautyStore.getInstance().getProgress(barName));
          if (selectedIndexes[basicTypeIndex] == a_2.BEAUTY_TYPE_ENUM.b()) {
            if (selectedNames[a_2.BEAUTY_TYPE_ENUM.b()].equals(context.getResources().getString(R.string.beauty_liangdu))) {
              seekBar.setMaxProgress(100);
            } else {
              seekBar.setMaxProgress(9);
            }
          } else {
            seekBar.setMaxProgress(100);
            if (selectedIndexes[basicTypeIndex] == a_2.ONKEY_TYPE_ENUM.b()) {
              seekBar.setProgress(BeautyStore.getInstance().getOnekeyProgress());
            }
          }
          seekBar.setVisibility(View.VISIBLE);
        }
      }
    } else if (controlId == R.id.ll_specially_entry) {
      if (seekBar != null) {
        seekBar.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Every passed view routes its clicks to onClick, which dispatches by view id.
   */
  protected void setClickListeners(View... views) {
    for (View view : views) {
      view.setOnClickListener(this);
    }
  }

  /**
   * A tap on the outer container closes the whole panel. An entry button opens its control and
   * hides the entry bar, and a tap on the control root background closes the control and brings
   * the entry bar back. The camera button only forwards to the quick listener.
   */
  @Override
  public void onClick(View view) {

    int id = view.getId();
    if (id == R.id.cl_beauty_layout_container) {
      hide();
    } else if (id == R.id.ll_beauty_entry
        || id == R.id.ll_shape_entry
        || id == R.id.ll_sticker_entry
        || id == R.id.ll_filter_entry
        || id == R.id.ll_distortion_entry
        || id == R.id.ll_specially_entry) {
      showControlRoot();
      selectEntry(id);
      entryBar.setVisibility(View.GONE);
    } else if (id == R.id.rl_beauty_control_root) {
      hideControlRoot();
      entryBar.setVisibility(View.VISIBLE);
    } else if (id == R.id.btn_beauty_take_camera) {
      if (quickListener != null) {
        quickListener.onTakePicture();
      }
    }
  }

  /**
   * A null argument is ignored, so an earlier listener stays registered.
   */
  @Override
  public void setBeautyListener(BeautyListener lis) {
    if (lis != null) {
      this.beautyListener = lis;
    }
  }

  @Override
  public void setVisibilityListener(VisibilityAware.VisibilityListener l) {
    this.visibilityListener = l;
  }

  @Override
  public void setQuickListener(QuickModeListener quickListener) {
    this.quickListener = quickListener;
  }

  @Override
  public void applyFilter(FilterItem item) {
    if (beautyListener != null) {
      beautyListener.onFilter(item);
    }
  }

  public void setBeautyManager(MHBeautyManager beautyManager) {
    this.beautyManager = beautyManager;
  }

  /**
   * The value is saved under beautyNames[0] only when a listener is present; without a listener
   * the change is neither applied nor stored. Grind and tender below follow the same rule with
   * indexes 1 and 2.
   */
  @Override
  public void onWhitenChanged(int progress) {
    if (beautyListener != null) {
      BeautyStore.getInstance().saveProgress(beautyNames[0], progress);
      beautyListener.onWhiten(progress);
    }
  }

  @Override
  public void onGrindChanged(int progress) {
    if (beautyListener != null) {
      BeautyStore.getInstance().saveProgress(beautyNames[1], progress);
      beautyListener.onGrind(progress);
    }
  }

  @Override
  public void onTenderChanged(int progress) {
    if (beautyListener != null) {
      BeautyStore.getInstance().saveProgress(beautyNames[2], progress);
      beautyListener.onTender(progress);
    }
  }

  /**
   * Brightness goes straight to the beauty manager, unlike whiten, grind and tender, which go
   * through the listener.
   */
  @Override
  public void onBrightnessChanged(int progress) {
    if (beautyManager == null) return;
    beautyManager.setBrightness(progress);
    BeautyStore.getInstance().saveProgress(beautyNames[3], progress);
  }

  /**
   * Resets the stored shape values and then sends only the shape part of getAllValues, the slice
   * after the basic values. For example, if getBasicValues has 4 entries and getAllValues has 16,
   * setAllShapes receives values[4] through values[15], which is 12 numbers.
   */
  @Override
  public void applyAllShapes() {
    if (beautyManager == null) return;
    BeautyStore.getInstance().resetShape();
    int[] values = BeautyStore.getInstance().getAllValues();
    int[] shapes =
        Arrays.copyOfRange(
            values,
            BeautyStore.getInstance().getBasicValues().length,
            values.length);
    beautyManager.setAllShapes(shapes);
  }

  /**
   * When selectedName equals the text of one of the eight listed c_2 constants, pos drives every
   * effect whose one-key range contains it. Otherwise pos drives the single effect named by
   * selectedName, after first leaving quick mode if the store is in it.
   */
  @Override
  public void a(View view, int pos) {
    if (beautyManager == null) return;

    // Re-reads the same resource array as the beautyNames field; this local copy shadows the field
    // for the rest of the method.
    String[] beautyNames =
        context.getResources().getStringArray(R.array.name_beauty_name_array);

    boolean isOnekeyMode =
        c_2.STANDARD_BEAUTY.a(context).equals(selectedName)
            || c_2.ELEGANT_BEAUTY.a(context)
            .equals(selectedName)
            || c_2.EXQUISITE_BEAUTY.a(context).equals(selectedName)
            || c_2.LOVELY_BEAUTY.a(context).equals(selectedName)
            || c_2.NATURAL_BEAUTY.a(context).equals(selectedName)
            || c_2.ONLINE_BEAUTY.a(context).equals(selectedName)
            || c_2.REFINED_BEAUTY.a(context).equals(selectedName)
            || c_2.SOLEMN_BEAUTY.a(context).equals(selectedName);

    if (isOnekeyMode) {

      // The raw value is stored as the one-key progress before any range test, so updateSeekBar
      // can restore it even when no effect is applied.
      BeautyStore.getInstance().saveOnekeyProgress(pos);

      HashMap<d_2, OnekeyItem.Range> ranges = BeautyStore.getInstance().getOnekeyRanges();

      // These three ranges are dereferenced without a null check, so getOnekeyRanges must contain
      // the white, grind and tender keys whenever one-key mode is active.
      OnekeyItem.Range whiteRange = ranges.get(d_2.BEAUTY_WHITE);
      OnekeyItem.Range grindRange = ranges.get(d_2.BEAUTY_GRIND);
      OnekeyItem.Range tenderRange = ranges.get(d_2.BEAUTY_TENDER);

      int whitenMax = whiteRange.getMax();
      int whitenMin = whiteRange.getMin();
      int grindMax = grindRange.getMax();
      int grindMin = grindRange.getMin();
      int tenderMax = tenderRange.getMax();
      int tenderMin = tenderRange.getMin();

      // Both bounds are exclusive. With min 20 and max 80, pos 50 is applied, but pos 20 or 80
      // leaves the effect untouched.
      if (pos > whitenMin && pos < whitenMax) {
        onWhitenChanged(pos);
      }

      if (pos > grindMin && pos < grindMax) {
        onGrindChanged(pos);
      }

      if (pos > tenderMin && pos < tenderMax) {
        onTenderChanged(pos);
      }

      // Shape ranges may be absent; a null range skips that effect.
      OnekeyItem.Range bigRange = ranges.get(d_2.SHAPE_BIGEYE);
      OnekeyItem.Range eyebrowRange = ranges.get(d_2.SHAPE_EYEBROW);
      OnekeyItem.Range eyeLengthRange = ranges.get(d_2.SHAPE_EYELENGTH);
      OnekeyItem.Range eyeCornerRange = ranges.get(d_2.SHAPE_EYECORNER);
      OnekeyItem.Range faceRange = ranges.get(d_2.SHAPE_FACE);
      OnekeyItem.Range mouseRange = ranges.get(d_2.SHAPE_MOUSE);
      OnekeyItem.Range noseRange = ranges.get(d_2.SHAPE_NOSE);
      OnekeyItem.Range chinRange = ranges.get(d_2.SHAPE_CHIN);
      OnekeyItem.Range foreheadRange = ranges.get(d_2.SHAPE_FOREHEAD);
      OnekeyItem.Range lengthNoseRange = ranges.get(d_2.SHAPE_LENGTHNOSE);
      OnekeyItem.Range faceShaveRange = ranges.get(d_2.SHAPE_SHAVE_FACE);
      OnekeyItem.Range eyeAlatRange = ranges.get(d_2.SHAPE_EYEALAT);

      if (bigRange != null && pos > bigRange.getMin() && pos < bigRange.getMax()) {
        onBigEyeChanged(pos);
      }

      if (eyebrowRange != null && pos > eyebrowRange.getMin() && pos < eyebrowRange.getMax()) {
        onEyebrowChanged(pos);
      }

      if (eyeLengthRange != null && pos > eyeLengthRange.getMin() && pos < eyeLengthRange.getMax()) {
        onEyeLengthChanged(pos);
      }

      if (eyeCornerRange != null && pos > eyeCornerRange.getMin() && pos < eyeCornerRange.getMax()) {
        onEyeCornerChanged(pos);
      }

      if (faceRange != null && pos > faceRange.getMin() && pos < faceRange.getMax()) {
        onFaceLiftChanged(pos);
      }

      if (mouseRange != null && pos > mouseRange.getMin() && pos < mouseRange.getMax()) {
        onMouseLiftChanged(pos);
      }

      if (noseRange != null && pos > noseRange.getMin() && pos < noseRange.getMax()) {
        onNoseLiftChanged(pos);
      }

      if (chinRange != null && pos > chinRange.getMin() && pos < chinRange.getMax()) {
        onChinLiftChanged(pos);
      }

      if (foreheadRange != null && pos > foreheadRange.getMin() && pos < foreheadRange.getMax()) {
        onForeheadLiftChanged(pos);
      }

      if (lengthNoseRange != null && pos > lengthNoseRange.getMin() && pos < lengthNoseRange.getMax()) {
        onLengthNoseChanged(pos);
      }

      if (faceShaveRange != null && pos > faceShaveRange.getMin() && pos < faceShaveRange.getMax()) {
        onFaceShaveChanged(pos);
      }

      if (eyeAlatRange != null && pos > eyeAlatRange.getMin() && pos < eyeAlatRange.getMax()) {
        onEyeAlatChanged(pos);
      }
    } else {
      // Editing a single item while in quick mode first resets the one-key state back to origin.
      if (BeautyStore.getInstance().getIsQuickMode()) {

        OnekeyItem origin =
            new OnekeyItem(
                c_2.ORIGIN_BEAUTY,
                "",
                R.mipmap.icon_quick_beauty_origin,
                null,
                true);
        BeautyStore.getInstance().saveOnekeyItem(origin);

        selectedNames[a_2.ONKEY_TYPE_ENUM.b()] =
            context.getResources().getString(R.string.beauty_origin);

        // 50 is the one-key progress restored on leaving quick mode.
        BeautyStore.getInstance().saveOnekeyProgress(50);

        BeautyStore.getInstance().clearQuickMode();
        BeautyStore.getInstance().restoreDefaultValues();

        // The first four values are whiten, grind, tender and brightness, in beautyNames order;
        // the rest are shapes and are sent together.
        int[] values = BeautyStore.getInstance().getAllValues();
        onWhitenChanged(values[0]);
        onGrindChanged(values[1]);
        onTenderChanged(values[2]);
        onBrightnessChanged(values[3]);
        values =
            Arrays.copyOfRange(
                values,
                BeautyStore.getInstance().getBasicValues().length,
                values.length);
        beautyManager.setAllShapes(values);

        // The new value is applied after the defaults, so it overrides the default for the
        // selected item.
        applyBeautyItem(pos, beautyNames);

        // Refreshes the beauty pages so they reflect the reset selection.
        beautyAdapter.refresh();
      } else {

        applyBeautyItem(pos, beautyNames);
      }
    }
  }

  /**
   * Tests selectedName against beautyNames entries in order and calls the first matching handler.
   * If nothing matches earlier, indexes up to 15 are read, so the array must have at least 16
   * entries. A name that matches no entry changes nothing.
   */
  private void applyBeautyItem(int pos, String[] beautyNames) {

    if (beautyNames[0].equals(selectedName)) {
      onWhitenChanged(pos);
    } else if (beautyNames[1].equals(selectedName)) {
      onGrindChanged(pos);
    } else if (beautyNames[2].equals(selectedName)) {
      onTenderChanged(pos);
    } else if (beautyNames[3].equals(selectedName)) {
      onBrightnessChanged(pos);
    } else if (beautyNames[4].equals(selectedName)) {
      onBigEyeChanged(pos);
    } else if (beautyNames[5].equals(selectedName)) {
      onEyebrowChanged(pos);
    } else if (beautyNames[6].equals(selectedName)) {
      onEyeLengthChanged(pos);
    } else if (beautyNames[7].equals(selectedName)) {
      onEyeCornerChanged(pos);
    } else if (beautyNames[8].equals(selectedName)) {
      onFaceLiftChanged(pos);
    } else if (beautyNames[9].equals(selectedName)) {
      onMouseLiftChanged(pos);
    } else if (beautyNames[10].equals(selectedName)) {
      onNoseLiftChanged(pos);
    } else if (beautyNames[11].equals(selectedName)) {
      onChinLiftChanged(pos);
    } else if (beautyNames[12].equals(selectedName)) {
      onForeheadLiftChanged(pos);
    } else if (beautyNames[13].equals(selectedName)) {
      onLengthNoseChanged(pos);
    } else if (beautyNames[14].equals(selectedName)) {
      onFaceShaveChanged(pos);
    } else if (beautyNames[15].equals(selectedName)) {
      onEyeAlatChanged(pos);
    }
  }

  /**
   * An empty, origin or no-filter name replaces the watermark with a 1x1 ALPHA_8 bitmap at the top
   * left. Any other name decodes the item's asset image and applies it with the item's alignment.
   * In both cases the item is then saved to BeautyStore.
   */
  @Override
  public void applyWaterMark(WaterMarkItem item) {
    if (beautyManager == null) return;

    String markValue = item.getName();

    if (!TextUtils.isEmpty(markValue)
        && !markValue.equals(context.getResources().getString(R.string.beauty_origin))
        && !markValue.equals(context.getResources().getString(R.string.filter_no))) {

      InputStream is = null;
      try {
        is = context.getAssets().open(item.getImagePath());
        Bitmap bitmap = BitmapFactory.decodeStream(is);

        beautyManager.setWaterMark(bitmap, item.getAlign());
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        // The stream is closed in finally so it is released even when decoding or setWaterMark
        // throws.
        if (is != null) {
          try {
            is.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    } else {
      beautyManager.setWaterMark(
          Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8),
          WaterAlignEnum.MHWatermarkAlign_TOP_LEFT);
    }

    BeautyStore.getInstance().saveWaterMark(item);
  }

  /**
   * Has no effect without a beauty listener. Brightness is pushed to the manager directly from the
   * reset store value, because the listener only covers the listener-routed values.
   */
  @Override
  public void resetBeauty() {
    if (beautyListener != null) {

      BeautyStore.getInstance().resetBeauty();
      onBrightnessChanged(BeautyStore.getInstance().getProgress(beautyNames[3]));

      beautyListener.onReset();
    }
  }

  /**
   * Records the choice per type and forwards it to its effect handler. The seek bar is hidden
   * first and is shown again only for a beauty or shape item that is not origin.
   */
  @Override
  public void applyItem(BeautyItem item, int dataIndex) {
    a_2 type = item.getType();
    String name = item.getName();
    selectedName = name;
    seekBar.setVisibility(View.GONE);

    switch (type) {
      case FILTER_TYPE_ENUM:
        selectedNames[type.b()] = name;
        if (item instanceof FilterItem) applyFilter((FilterItem) item);
        break;
      case BEAUTY_TYPE_ENUM:
      case SHAPE_TYPE_ENUM:
        selectedNames[type.b()] = name;
        String origin =
            context.getResources().getString(R.string.beauty_origin);
        if (!name.equals(origin)) {
          // For example, whiten gets a maximum of 9, while brightness (reset to 100 below) and any
          // shape item get 100.
          seekBar.setMaxProgress(type.b() == a_2.BEAUTY_TYPE_ENUM.b() ? 9 : 100);
          if (type.b() == a_2.BEAUTY_TYPE_ENUM.b() &&
              selectedNames[type.b()].equals(context.getResources().getString(R.string.beauty_liangdu))) {
            seekBar.setMaxProgress(100);
          }
          seekBar.setProgress(BeautyStore.getInstance().getProgress(name));
          seekBar.setVisibility(View.VISIBLE);
        } else {
          // Choosing origin in quick mode resets the one-key selection instead of individual
          // values. Outside quick mode it resets the beauty values or the shapes, depending on
          // which page the item belongs to.
          if (BeautyStore.getInstance().getIsQuickMode()) {

            OnekeyItem originItem =
                new OnekeyItem(
                    c_2.ORIGIN_BEAUTY,
                    "",
                    R.mipmap.icon_quick_beauty_origin,
                    null,
                    true);
            onOnekeyChanged(originItem);

            selectedNames[a_2.ONKEY_TYPE_ENUM.b()] =
                context.getResources().getString(R.string.beauty_origin);
          } else {
            if (type.b() == a_2.BEAUTY_TYPE_ENUM.b()) {
              resetBeauty();
            } else {
              applyAllShapes();
            }
          }
        }
        break;
      case ONKEY_TYPE_ENUM:
        // A non-OnekeyItem of this type returns before anything is recorded.
        if (!(item instanceof OnekeyItem)) return;
        selectedNames[type.b()] = name;
        onOnekeyChanged((OnekeyItem) item);
        break;
      case SPECIALLY_TYPE_ENUM:
        selectedNames[type.b()] = name;
        onSpeciallyChanged(name);
        break;
      case WATER_TYPE_ENUM:
        selectedNames[type.b()] = name;
        if (item instanceof WaterMarkItem) applyWaterMark((WaterMarkItem) item);
        break;
      case DISTORTION_TYPE_ENUM:
        selectedNames[type.b()] =name;
        onDistortionChanged(name);
        break;
    }
  }

  /**
   * The manager is updated before the value is stored. The following lift handlers use beautyNames
   * slots 9 (mouth), 12 (forehead), 10 (nose) and 11 (chin).
   */
  @Override
  public void onFaceLiftChanged(int progress) {
    if (beautyManager == null) return;
    beautyManager.setFaceLift(progress);
    BeautyStore.getInstance().saveProgress(beautyNames[8], progress);
  }

  @Override
  public void onMouseLiftChanged(int progress) {
    if (beautyManager == null) return;
    beautyManager.setMouseLift(progress);
    BeautyStore.getInstance().saveProgress(beautyNames[9], progress);
  }

  @Override
  public void onForeheadLiftChanged(int progress) {
    if (beautyManager == null) return;
    beautyManager.setForeheadLift(progress);
    BeautyStore.getInstance().saveProgress(beautyNames[12], progress);
  }

  @Override
  public void onNoseLiftChanged(int progress) {
    if (beautyManager == null) return;
    beautyManager.setNoseLift(progress);
    BeautyStore.getInstance().saveProgress(beautyNames[10], progress);
  }

  @Override
  public void onChinLiftChanged(int progress) {
    if (beautyManager == null) return;
    beautyManager.setChinLift(progress);
    BeautyStore.getInstance().saveProgress(beautyNames[11], progress);
  }

  /**
   * Stored under beautyNames[4].
   */
  @Override
  public void onBigEyeChanged(int progress) {
    if (beautyManager == null) return;
    beautyManager.setBigEye(progress);
    BeautyStore.getInstance().saveProgress(beautyNames[4], progress);
  }

  /**
   * Stores only the sticker name; stickers have no progress value.
   */
  @Override
  public void onStickerChanged(String name) {
    if (beautyManager == null) return;
    beautyManager.setSticker(name);
    BeautyStore.getInstance().saveSticker(name);
  }

  @Override
  public void onSpeciallyChanged(String name) {
    if (beautyManager == null) return;
    beautyManager.setSpeciallyEffect(name);
    BeautyStore.getInstance().saveSpecially(name);
  }

  @Override
  public void onDistortionChanged(String name) {
    if (beautyManager == null) return;
    beautyManager.setDistortionEffect(name);
    BeautyStore.getInstance().saveDistortion(name);
  }

  /**
   * Stored under beautyNames[14].
   */
  @Override
  public void onFaceShaveChanged(int progress) {
    if (beautyManager == null) return;
    beautyManager.setFaceShave(progress);
    BeautyStore.getInstance().saveProgress(beautyNames[14], progress);
  }

  /**
   * Builds the listener that keeps the seek bar and tab colors in step with the shown page. For
   * the pro pager, page 0 maps to type index SPECIALLY_TYPE_ENUM.b(), page 1 to the next index,
   * and so on. The pro pager never shows the seek bar.
   */
  protected ViewPager.OnPageChangeListener createPageListener(final int tabType,
                                                              final TabLayout tabLayout) {

    return new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset,
                                 int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        int selectedIndex = tabType == proTypeIndex ? (a_2.SPECIALLY_TYPE_ENUM.b() + position) : position;
        selectedIndexes[tabType] = selectedIndex;
        // Restores the name last chosen on this page type, so a() drives the right effect after a
        // swipe.
        selectedName = selectedNames[selectedIndexes[tabType]];
        int progress;
        if (tabType != proTypeIndex && !TextUtils.isEmpty(selectedName)
            && !context.getResources().getString(R.string.beauty_origin)
            .equals(selectedName) && !context.getResources().getString(R.string.filter_no).equals(selectedName)) {
          progress = BeautyStore.getInstance().getProgress(selectedName);
          if (selectedIndexes[tabType] == a_2.SHAPE_TYPE_ENUM.b()) {
            seekBar.setMaxProgress(100);
          } else if (selectedIndexes[tabType] == a_2.BEAUTY_TYPE_ENUM.b()) {
            if (selectedNames[a_2.BEAUTY_TYPE_ENUM.b()]
                .equals(context.getResources().getString(R.string.beauty_liangdu))) {
              seekBar.setMaxProgress(100);
            } else {
              seekBar.setMaxProgress(9);
            }
          } else if (selectedIndexes[tabType] == a_2.ONKEY_TYPE_ENUM.b()) {
            seekBar.setMaxProgress(100);
            progress = BeautyStore.getInstance().getOnekeyProgress();
          }
          seekBar.setProgress(progress);
          seekBar.setVisibility(View.VISIBLE);
        } else {
          seekBar.setVisibility(View.GONE);
        }

        // requireNonNull throws if the pager has a page without a matching tab, so pages and tabs
        // must stay equal in number.
        updateTabStyle(Objects.requireNonNull(tabLayout.getTabAt(position)),
            position, true);

        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
          if (i != position) {
            updateTabStyle(Objects.requireNonNull(tabLayout.getTabAt(i)), i, false);
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    };
  }

  /**
   * Version 1 selects the pro sticker arrays, and any other version the basic ones. typeIds must
   * have at least as many entries as typeNames.
   */
  protected void initStickerList() {

    List<TypeItem> typeItems = new ArrayList<>();

    String[] typeNames;
    String[] typeIds;

    if (readVersion() == 1) {
      typeNames = context.getResources().getStringArray(R.array.sticker_pro_type_name_array);
      typeIds = context.getResources().getStringArray(R.array.sticker_pro_type_id_array);
    } else {
      typeNames = context.getResources().getStringArray(R.array.sticker_basic_type_name_array);
      typeIds = context.getResources().getStringArray(R.array.sticker_basic_type_id_array);
    }

    for (int i = 0; i < typeNames.length; ++i) {
      typeItems.add(new TypeItem(typeIds[i], typeNames[i]));
    }

    setStickerTypes(typeItems);
  }

  /**
   * Returns 0 when the SDK reports no version. A non-numeric version string makes Integer.valueOf
   * throw NumberFormatException.
   */
  int readVersion() {

    String version = MHSDK.getInstance().getVer();

    if (TextUtils.isEmpty(version)) return 0;

    return Integer.valueOf(version);
  }

  /**
   * Tabs are built by hand. The page listener moves tab styling along with the pager, and each
   * tab's click listener moves the pager to the tab's index, which is stored as that tab view's
   * tag. beautyLayout must already be inflated.
   */
  protected void initBeautyList(int version) {
    /** 类型列表 */
    List<TypeItem> typeItems = new ArrayList<>();

    /** 类型名字和id */
    String[] typeNames;
    String[] typeIds;

    if (version == 1) {
      typeNames =
          context.getResources().getStringArray(R.array.beauty_pro_type_name_array);
      typeIds =
          context.getResources().getStringArray(R.array.beauty_pro_type_id_array);
    } else {
      typeNames =
          context.getResources().getStringArray(R.array.beauty_basic_type_name_array);
      typeIds = context.getResources().getStringArray(R.array.beauty_basic_type_id_array);
    }

    for (int i = 0; i < typeNames.length; ++i) {
      typeItems.add(
          new TypeItem(typeIds[i], typeNames[i]));
    }

    /** 美颜美型 */
    beautyPager = beautyLayout.findViewById(R.id.vp_beauty_sticker);

    beautyAdapter = new BeautyTypeAdapter(typeItems, version);

    beautyAdapter.setItemListener(this);

    beautyPager.setAdapter(beautyAdapter);

    final TabLayout beautyTabLayout = beautyLayout.findViewById(R.id.tl_beauty_sticker);

    beautyPager.setOnPageChangeListener(createPageListener(basicTypeIndex, beautyTabLayout));

    View.OnClickListener tabClickListener =
        view -> {
          int index = (Integer) view.getTag();
          beautyPager.setCurrentItem(index, true);
        };

    for (int i = 0; i < typeItems.size(); ++i) {

      TabLayout.Tab tab = beautyTabLayout.newTab();
      TextView textView = new TextView(context);
      textView.setText(typeItems.get(i).getName());
      textView.setGravity(Gravity.CENTER);

      textView.setTextColor(context.getResources().getColor(R.color.tab_default_text_color));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
      tab.setCustomView(textView);
      if (tab.getCustomView() != null) {
        // After setCustomView the TextView sits inside the tab's own view, so the tag and click
        // listener go on that container to cover the whole tab area.
        View parent = (View) tab.getCustomView().getParent();
        parent.setTag(i);
        parent.setOnClickListener(tabClickListener);
      }
      beautyTabLayout.addTab(tab, i);
    }
    // Marks the first tab as selected at start, since no page-change event fires for the initial
    // page.
    updateTabStyle(Objects.requireNonNull(beautyTabLayout.getTabAt(0)), 0, true);
  }

  /**
   * Only the first entry of the specially type arrays is turned into a page, so this pager has a
   * single tab. It still uses createPageListener with proTypeIndex.
   */
  private void initSpeciallyTabs() {
    /** 类型列表 */
    List<TypeItem> typeItems = new ArrayList<>();

    String[] typeNames =
        context.getResources().getStringArray(R.array.beauty_specially_type_name_array);
    String[] typeIds =
        context.getResources().getStringArray(R.array.beauty_specially_type_id_array);

    typeItems.add(new TypeItem(typeIds[0], typeNames[0]));

    speciallyPager = speciallyLayout.findViewById(R.id.vp_beauty_sticker);

    // The specially pager is backed by a StickerTypeAdapter, built with the same SDK version as
    // the other lists.
    stickerAdapter = new StickerTypeAdapter(typeItems, readVersion());
    stickerAdapter.setItemListener(this);

    speciallyPager.setAdapter(stickerAdapter);

    final TabLayout tabLayout = speciallyLayout.findViewById(R.id.tl_beauty_sticker);

    speciallyPager.setOnPageChangeListener(createPageListener(proTypeIndex, tabLayout));

    View.OnClickListener tabClickListener =
        view -> {
          int index = (Integer) view.getTag();
          speciallyPager.setCurrentItem(index, true);
        };

    for (int i = 0; i < typeItems.size(); ++i) {

      TabLayout.Tab tab = tabLayout.newTab();
      TextView textView = new TextView(context);
      textView.setText(typeItems.get(i).getName());
      textView.setGravity(Gravity.CENTER);

      textView.setTextColor(context.getResources().getColor(R.color.tab_default_text_color));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
      tab.setCustomView(textView);
      if (tab.getCustomView() != null) {
        View parent = (View) tab.getCustomView().getParent();
        parent.setTag(i);
        parent.setOnClickListener(tabClickListener);
      }
      tabLayout.addTab(tab, i);
    }

    updateTabStyle(Objects.requireNonNull(tabLayout.getTabAt(0)), 0, true);
  }

  /**
   * Distortion items bypass applyItem: a click calls onDistortionChanged directly, so
   * selectedNames and selectedName are not updated for them.
   */
  protected void initDistortionList() {
    RecyclerView recyclerView =
        distortionLayout.findViewById(R.id.rv_beauty_distortion);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);

    DistortionAdapter distortionAdapter = new DistortionAdapter(context);
    recyclerView.setAdapter(distortionAdapter);

    distortionAdapter.setOnItemClickListener(
        (item,pos) -> {
          onDistortionChanged(item.getName());
        });
  }

  /**
   * The eyebrow, eye length, eye corner, eye alat and nose length handlers below are reached from
   * a() and applyBeautyItem, but in this class they have no effect and save no progress.
   */
  @Override
  public void onOnekeyChanged(OnekeyItem item) {
    // do nothing
  }

  @Override
  public void onEyebrowChanged(int progress) {
    // do nothing
  }

  @Override
  public void onEyeLengthChanged(int progress) {
    // do nothing
  }

  @Override
  public void onEyeCornerChanged(int progress) {
    // do nothing
  }

  @Override
  public void onEyeAlatChanged(int progress) {
    // do nothing
  }

  @Override
  public void onLengthNoseChanged(int progress) {
    // do nothing
  }
}
