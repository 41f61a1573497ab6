package app.beauty.ui.panel.listener;

import app.beauty.ui.panel.bean.FilterItem;

/** The caller's part of the beauty engine: filters, whiten, grind and tender, and their reset. */
public interface BeautyListener {

  void onFilter(FilterItem item);

  void onWhiten(int progress);

  void onGrind(int progress);

  void onTender(int progress);

  void onReset();
}
