/*
 * Looks up resource ids by name through reflection on the app's generated R$<type> classes, using
 * the package name that init records. Every public getter goes to one shared lookup, which logs
 * and returns 0 when the class or field is absent. The permission and review dialogs treat 0 as
 * "resource not present". Until init runs, the package name is null, so each lookup forms a class
 * name starting "null.R$" and returns 0.
 */
package com.telteza.base;

import com.telteza.BEApplication;
import com.telteza.BELog;

import java.lang.reflect.Field;

public final class ResourceIds {
  public static final int getId(String name) {
    return getIdInPackage(packageName, name);
  }

  private static int getIdInPackage(String packageName, String name) {
    return findResource(packageName, "id", name);
  }

  private static final int findResource(String packageName, String resType, String name) {
    try {
      Class clazz = Class.forName(packageName + ".R$" + resType);
      Field field = clazz.getDeclaredField(name);
      // getInt ignores its argument for static fields such as R constants.
      return field.getInt(field.getName());
    } catch (Exception e) {
      BELog.e(
          "RUtil "
              + packageName + "R." + resType + "." + name + " does not exist.");
      return 0;
    }
  }

  /**
   * Call this once with the application before any lookup; every getter shares the stored name.
   */
  public static final void init(BEApplication context) {
    packageName = context.getPackageName();
  }

  public static final int getDrawable(String name) {
    return getDrawableInPackage(packageName, name);
  }

  private static int getDrawableInPackage(String packageName, String name) {
    return findResource(packageName, "drawable", name);
  }

  public static final int getRaw(String name) {
    return getRawInPackage(packageName, name);
  }

  private static int getRawInPackage(String packageName, String name) {
    return findResource(packageName, "raw", name);
  }

  public static final int getLayout(String name) {
    return getLayoutInPackage(packageName, name);
  }

  private static int getLayoutInPackage(String packageName, String name) {
    return findResource(packageName, "layout", name);
  }

  public static final int getStyle(String name) {
    return getStyleInPackage(packageName, name);
  }

  private static int getStyleInPackage(String packageName, String name) {
    return findResource(packageName, "style", name);
  }

  private static String packageName;
}
