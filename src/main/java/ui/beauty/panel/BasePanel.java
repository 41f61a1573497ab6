package ui.beauty.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A panel laid over a parent view: it inflates getLayoutId() into the parent, then initView()
 * looks its views up with findView().
 */
public abstract class BasePanel {

  protected final Context context;
  private final ViewGroup parent;
  private final View root;

  BasePanel(Context context, ViewGroup parent) {
    this.context = context;
    this.parent = parent;
    root = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    parent.addView(root);
    initView();
  }

  BasePanel(Context context, ViewGroup parent, Object... args) {
    this(context, parent);
  }

  protected abstract int getLayoutId();

  public abstract void initView();

  /** Runs at the end of initView(), for a subclass to finish its own views. */
  protected void afterInitView() {
  }

  protected View findView(int id) {
    return root.findViewById(id);
  }

  /** Takes the panel's views off the parent. */
  public void release() {
    parent.removeView(root);
  }
}
