package app.beauty.ui.panel.adapter;

/** Hands the taps on the beauty and shape pages to the panel until release() lets it go. */
public class ShapeController {

  private final BeautyTypeAdapter adapter;

  public ShapeController(BeautyTypeAdapter adapter) {
    this.adapter = adapter;
  }

  public void release() {
    adapter.setItemListener(null);
  }
}
