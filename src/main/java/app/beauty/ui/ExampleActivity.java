/*
 * Launches the beauty panel over the activity's own content frame and gives it a beauty manager.
 * Every listener is hooked to the log, so each pick, slider move, reset, take-picture tap and
 * visibility change leaves one log line, which the tests read back.
 */
package app.beauty.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.meihu.beautylibrary.manager.MHBeautyManager;

import app.beauty.ui.panel.bean.FilterItem;
import app.beauty.ui.panel.listener.BeautyListener;
import ui.beauty.panel.DefaultBeautyPanel;

/** The example: the beauty panel over this activity's content, with listeners that log. */
public class ExampleActivity extends Activity {

  private static final String TAG = "ExampleActivity";

  DefaultBeautyPanel panel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The panel inflates into android.R.id.content, the frame that holds the activity's content.
    panel = new DefaultBeautyPanel(this, findViewById(android.R.id.content));
    panel.setBeautyManager(new MHBeautyManager());
    panel.setBeautyListener(new BeautyListener() {
      @Override
      public void onFilter(FilterItem item) {
        Log.i(TAG, "onFilter " + item.getName());
      }

      @Override
      public void onWhiten(int progress) {
        Log.i(TAG, "onWhiten " + progress);
      }

      @Override
      public void onGrind(int progress) {
        Log.i(TAG, "onGrind " + progress);
      }

      @Override
      public void onTender(int progress) {
        Log.i(TAG, "onTender " + progress);
      }

      @Override
      public void onReset() {
        Log.i(TAG, "onReset");
      }
    });
    panel.setQuickListener(() -> Log.i(TAG, "onTakePicture"));
    panel.setVisibilityListener(visible -> Log.i(TAG, "visible " + visible));
    // show() reports "visible true" to the listener set just above, so the tests find that entry
    // first in the log.
    panel.show();
  }
}
