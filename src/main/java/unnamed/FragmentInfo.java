/*
 * Describes one fragment by its class, title and argument bundle, and later holds the instance
 * built from it. The static accessors take the info as an argument. getFragment returns null until
 * setFragment runs, and setFragment returns the fragment it stores, so it can be assigned and used
 * in one expression.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class FragmentInfo {
  private Class<?> fragmentClass;
  private String title;
  private Bundle arguments;
  private Fragment fragment;
  public FragmentInfo(Class<?> fragmentClass, String title, Bundle arguments) {
    this.fragmentClass = fragmentClass;
    this.title = title;
    this.arguments = arguments;
  }
  public static Fragment getFragment(FragmentInfo info) {
    return info.fragment;
  }
  public static Fragment setFragment(FragmentInfo info, Fragment fragment) {
    return info.fragment = fragment;
  }
  public static String getTitle(FragmentInfo info) {
    return info.title;
  }
  public static Class getFragmentClass(FragmentInfo info) {
    return info.fragmentClass;
  }
  public static Bundle getArguments(FragmentInfo info) {
    return info.arguments;
  }
  
}
