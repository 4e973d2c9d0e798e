/*
 * Declares a chainable set of fragment operations. Each add, replace, tagged add or replace,
 * remove, hide, show, attach, detach and animation call returns a FragmentTransaction for
 * chaining, and both commit variants return an int. The class is abstract, so all behaviour comes
 * from subclasses.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * API for performing a set of Fragment operations.
 */
public abstract class FragmentTransaction {
    public abstract FragmentTransaction add(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction replaceWithTag(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction addWithTag(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction remove(Fragment fragment);

    public abstract FragmentTransaction hide(Fragment fragment);

    public abstract FragmentTransaction show(Fragment fragment);

    public abstract FragmentTransaction attach(Fragment fragment);

    public abstract FragmentTransaction detach(Fragment fragment);

    public abstract int commit();

    public abstract int commitAllowingStateLoss();

    public abstract FragmentTransaction setCustomAnimations(int enter, int exit);

}
