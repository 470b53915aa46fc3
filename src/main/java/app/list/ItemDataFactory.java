/*
 * Wraps content in a new ItemData whose other fields keep their defaults.
 */
package app.list;

public class ItemDataFactory {
  public static <T> ItemData<T> of(T content) {
    return new ItemData<>(content);
  }
}
