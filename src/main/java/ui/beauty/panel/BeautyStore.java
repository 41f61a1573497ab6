package ui.beauty.panel;

import com.meihu.phonebeautyui.ui.enums.d_2;

import java.util.Arrays;
import java.util.HashMap;

import app.beauty.ui.panel.bean.OnekeyItem;
import app.beauty.ui.panel.bean.WaterMarkItem;

/** What the panels picked and set, shared by all of them. */
public class BeautyStore {

  /** How many of the names are basic beauty items; the shapes follow them. */
  public static final int BASIC_COUNT = 4;
  /** Default progress per name: whiten, grind, tender and brightness, then the twelve shapes. */
  private static final int[] DEFAULTS = {7, 5, 3, 57, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  private static final BeautyStore INSTANCE = new BeautyStore();

  private String[] names = {};
  private final HashMap<String, Integer> progress = new HashMap<>();
  private OnekeyItem onekeyItem;
  private int onekeyProgress = 50;
  private boolean quickMode;
  private String sticker;
  private String specially;
  private String distortion;
  private WaterMarkItem waterMark;

  public static BeautyStore getInstance() {
    return INSTANCE;
  }

  /** Learns the names of name_beauty_name_array, in their order. */
  public void setNames(String[] names) {
    this.names = names;
  }

  public void saveProgress(String name, int value) {
    progress.put(name, value);
  }

  public int getProgress(String name) {
    int index = Arrays.asList(names).indexOf(name);
    Integer value = progress.get(name);
    return value != null ? value : index >= 0 ? DEFAULTS[index] : 0;
  }

  /** The progress of every name, in name order. */
  public int[] getAllValues() {
    int[] values = new int[names.length];
    for (int i = 0; i < names.length; i++) {
      values[i] = getProgress(names[i]);
    }
    return values;
  }

  public int[] getBasicValues() {
    return Arrays.copyOf(getAllValues(), BASIC_COUNT);
  }

  public void resetBeauty() {
    reset(0, BASIC_COUNT);
  }

  public void resetShape() {
    reset(BASIC_COUNT, names.length);
  }

  private void reset(int from, int to) {
    for (int i = from; i < to; i++) {
      progress.remove(names[i]);
    }
  }

  public void restoreDefaultValues() {
    progress.clear();
  }

  /** Quick mode is on while the saved one-key item is a preset. */
  public void saveOnekeyItem(OnekeyItem item) {
    onekeyItem = item;
    quickMode = !item.isOrigin();
  }

  public HashMap<d_2, OnekeyItem.Range> getOnekeyRanges() {
    return onekeyItem.getRanges();
  }

  public void saveOnekeyProgress(int value) {
    onekeyProgress = value;
  }

  public int getOnekeyProgress() {
    return onekeyProgress;
  }

  public boolean getIsQuickMode() {
    return quickMode;
  }

  public void clearQuickMode() {
    quickMode = false;
  }

  public void saveSticker(String name) {
    sticker = name;
  }

  public String getSticker() {
    return sticker;
  }

  public void saveSpecially(String name) {
    specially = name;
  }

  public String getSpecially() {
    return specially;
  }

  public void saveDistortion(String name) {
    distortion = name;
  }

  public String getDistortion() {
    return distortion;
  }

  public void saveWaterMark(WaterMarkItem item) {
    waterMark = item;
  }

  public WaterMarkItem getWaterMark() {
    return waterMark;
  }

  /** Drops every progress and pick; the names stay. */
  public void clear() {
    progress.clear();
    onekeyItem = null;
    onekeyProgress = 50;
    quickMode = false;
    sticker = specially = distortion = null;
    waterMark = null;
  }
}
