package app.beauty.ui.panel.bean;

/** A tab of a pager: the id of its type and its label. */
public class TypeItem {

  private final String id;
  private final String name;

  public TypeItem(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
