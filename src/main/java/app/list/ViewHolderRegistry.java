/*
 * Maps each registered row class to an int view type and back, so ItemAdapter can choose and build
 * rows.
 */
package app.list;

import java.util.HashMap;

public class ViewHolderRegistry {
  private HashMap<Integer, Class<?>> viewHolderClasses = new HashMap<>();
  private HashMap<Class<?>, Integer> classToType = new HashMap<>();

  private void addMapping(int type, Class<? extends BaseViewHolder> vhClass) {
    viewHolderClasses.put(type, vhClass);
    classToType.put(vhClass, type);
  }

  public HashMap<Class<?>, Integer> getClassToType() {
    return classToType;
  }

  public HashMap<Integer, Class<?>> getTypeToClass() {
    return viewHolderClasses;
  }

  public ViewHolderRegistry register(Class<? extends BaseViewHolder> vhClass) {
    // The type is the count of classes registered so far, so the first gets 0 and the next gets 1.
    // Registering a class again adds a new type, and classToType then points at the newest one.
    addMapping(viewHolderClasses.size(), vhClass);
    return this;
  }
}
