/*
 * A plain holder of public, mutable fields grouping extras, a payload, a fragment list, loader
 * managers keyed by string, and a tag, with no behavior of its own.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.util.SimpleArrayMap;

import java.util.ArrayList;

public final class FragmentState {
    public SimpleArrayMap<String, Object> extras;
    public Object payload;
    public ArrayList<Fragment> fragments;
    public SimpleArrayMap<String, LoaderManager> fragmentArgs;
    public Object tag;
}
