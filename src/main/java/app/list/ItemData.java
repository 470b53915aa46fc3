/*
 * Holds one list row's content together with generic flags, numbers, a string, a tag, a type, an
 * optional attribute map, and the view holder class the adapter uses to pick a row type. Setters
 * return this, so they can be chained after ItemDataFactory.of. equals and hashCode cover every
 * field, content and attributes included, so changing any field after an item is placed in a
 * hash-based collection breaks lookups there.
 */
package app.list;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemData<T> {
  private long id;
  private int type;
  private T content;
  private boolean check;
  private boolean flag1;
  private boolean flag2;
  private boolean flag3;
  private boolean flag4;
  private boolean flag5;
  private int intParam1;
  private int intParam2;
  private String stringParam1;
  private String tag;
  private Class<?> viewHolderClass;
  /**
   * Stays null until the first putAttribute call, so readers must handle a missing map.
   */
  private Map<String, Object> attributes;

  public ItemData(T content) {
    this.content = content;
  }

  /**
   * @see List#add(Object)
   */
  public void addTo(List<ItemData> itemDataList) {
    itemDataList.add(this);
  }

  @SuppressWarnings("unchecked")
  public <S> S getAttribute(String key, Class<S> clz) {
    if (attributes == null) {
      return null;
    }
    return (S) attributes.get(key);
  }

  /**
   * @return Content of the data
   */
  public T getContent() {
    return content;
  }

  /**
   * @return the data is check
   */
  public boolean isCheck() {
    return check;
  }

  /**
   * @return the intParam1
   */
  public int getIntParam1() {
    return intParam1;
  }

  /**
   * @return the stringParam1
   */
  public String getStringParam1() {
    return stringParam1;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing runtime classes means a subclass instance never equals a plain ItemData, even when
    // every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ItemData<?> itemData = (ItemData<?>) o;

    if (id != itemData.id) {
      return false;
    }
    if (type != itemData.type) {
      return false;
    }
    if (check != itemData.check) {
      return false;
    }
    if (flag1 != itemData.flag1) {
      return false;
    }
    if (flag2 != itemData.flag2) {
      return false;
    }
    if (flag3 != itemData.flag3) {
      return false;
    }
    if (flag4 != itemData.flag4) {
      return false;
    }
    if (flag5 != itemData.flag5) {
      return false;
    }
    if (intParam1 != itemData.intParam1) {
      return false;
    }
    if (intParam2 != itemData.intParam2) {
      return false;
    }
    if (content != null ? !content.equals(itemData.content) : itemData.content != null) {
      return false;
    }
    if (stringParam1 != null ? !stringParam1.equals(itemData.stringParam1)
        : itemData.stringParam1 != null) {
      return false;
    }
    if (tag != null ? !tag.equals(itemData.tag) : itemData.tag != null) {
      return false;
    }
    if (viewHolderClass != null ? !viewHolderClass.equals(itemData.viewHolderClass)
        : itemData.viewHolderClass != null) {
      return false;
    }
    // A null map equals only another null map, so an item that never received an attribute differs
    // from any item that did.
    return attributes != null ? attributes.equals(itemData.attributes)
        : itemData.attributes == null;
  }

  /**
   * @return the view holder class
   */
  public Class<?> getViewHolderClass() {
    return viewHolderClass;
  }

  /**
   * @return whether the attribute which has the key is existed
   */
  public boolean hasAttribute(String key) {
    // A key mapped to null counts as absent, so after putAttribute(key, null) this stays false.
    return attributes != null && attributes.get(key) != null;
  }

  /**
   * @return the boolParam1
   */
  public boolean isFlag1() {
    return flag1;
  }

  @Override
  public int hashCode() {
    // Folds the long id into an int by XOR of its two halves. For example, id (1L << 32) + 5 gives
    // 5 XOR 1 = 4.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + type;
    result = 31 * result + (content != null ? content.hashCode() : 0);
    // Each boolean adds 1 or 0 after the running total is multiplied by 31, following the same
    // fields that equals compares.
    result = 31 * result + (check ? 1 : 0);
    result = 31 * result + (flag1 ? 1 : 0);
    result = 31 * result + (flag2 ? 1 : 0);
    result = 31 * result + (flag3 ? 1 : 0);
    result = 31 * result + (flag4 ? 1 : 0);
    result = 31 * result + (flag5 ? 1 : 0);
    result = 31 * result + intParam1;
    result = 31 * result + intParam2;
    result = 31 * result + (stringParam1 != null ? stringParam1.hashCode() : 0);
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    result = 31 * result + (viewHolderClass != null ? viewHolderClass.hashCode() : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    return result;
  }

  /**
   * @return the boolParam2
   */
  public boolean isFlag2() {
    return flag2;
  }

  /**
   * @return the boolParam3
   */
  public boolean isFlag3() {
    return flag3;
  }

  /**
   * @param flag1 the flag to set
   */
  public ItemData<T> setFlag1(boolean flag1) {
    this.flag1 = flag1;
    return this;
  }

  /**
   * @param flag2 the flag to set
   */
  public ItemData<T> setFlag2(boolean flag2) {
    this.flag2 = flag2;
    return this;
  }

  /**
   * @param flag3 the flag to set
   */
  public ItemData<T> setFlag3(boolean flag3) {
    this.flag3 = flag3;
    return this;
  }

  /**
   * @param check is checked
   */
  public ItemData<T> setCheck(boolean check) {
    this.check = check;
    return this;
  }

  /**
   * @param intParam1 the intParam1 to set
   */
  public ItemData<T> setIntParam1(int intParam1) {
    this.intParam1 = intParam1;
    return this;
  }

  /**
   * @param stringParam1 the stringParam1 to set
   */
  public ItemData<T> setStringParam1(String stringParam1) {
    this.stringParam1 = stringParam1;
    return this;
  }

  /**
   * Marks a stand-in row shown while its data loads; isEmpty reads the same flag.
   */
  public ItemData<T> setLoading(boolean loading) {
    this.flag4 = loading;
    return this;
  }

  /**
   * Marks a stand-in row shown where there is no data; isEmpty reads the same flag.
   */
  public ItemData<T> setPlaceholder(boolean placeholder) {
    this.flag4 = placeholder;
    return this;
  }

  /**
   * The later call wins, so setLoading(true) followed by setPlaceholder(false) leaves this false.
   */
  public boolean isEmpty() {
    return flag4;
  }

  /**
   * Selectable is stored in flag5, so it takes part in equals and hashCode like the other flags.
   */
  public ItemData<T> setSelectable(boolean selectable) {
    this.flag5 = selectable;
    return this;
  }

  public ItemData<T> setType(int type) {
    this.type = type;
    return this;
  }

  /**
   * @param vh the view holder class to set
   */
  public ItemData<T> setViewHolderClass(Class<?> vh) {
    // Must name a class registered with the ViewHolderRegistry before the item reaches
    // ItemAdapter.
    this.viewHolderClass = vh;
    return this;
  }

  @Override
  public String toString() {
    // flag1 to flag5 are printed under the boolParam1 to boolParam5 labels, and the view holder
    // class is printed under vh.
    return "ItemData{" +
        "id=" + id +
        ", type=" + type +
        ", content=" + content +
        ", check=" + check +
        ", boolParam1=" + flag1 +
        ", boolParam2=" + flag2 +
        ", boolParam3=" + flag3 +
        ", boolParam4=" + flag4 +
        ", boolParam5=" + flag5 +
        ", intParam1=" + intParam1 +
        ", intParam2=" + intParam2 +
        ", stringParam1='" + stringParam1 + '\'' +
        ", tag='" + tag + '\'' +
        ", vh=" + viewHolderClass +
        ", attrs=" + attributes +
        '}';
  }

  public ItemData<T> putAttribute(String key, Object attr) {
    // The HashMap is created on first use, and a repeated key replaces its earlier value.
    if (attributes == null) {
      attributes = new HashMap<>();
    }
    attributes.put(key, attr);
    return this;
  }
}
