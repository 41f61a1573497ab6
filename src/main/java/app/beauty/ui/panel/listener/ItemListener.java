package app.beauty.ui.panel.listener;

/** Hears a pick of an item in a list, with the item's index there. */
public interface ItemListener<T> {
  void applyItem(T item, int index);
}
