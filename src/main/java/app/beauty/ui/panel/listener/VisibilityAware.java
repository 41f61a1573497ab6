package app.beauty.ui.panel.listener;

/** A panel that can be shown and hidden, and tells a listener when it is. */
public interface VisibilityAware {

  boolean isShowing();

  void show();

  void hide();

  void setVisibilityListener(VisibilityListener l);

  interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
  }
}
