package app.beauty.ui.panel.listener;

/** Hears the panel's take-picture button. */
public interface QuickModeListener {
  void onTakePicture();
}
