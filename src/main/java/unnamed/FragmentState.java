package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * A plain holder of public fields; nothing here sets or checks them.
 */
public final class FragmentState {
    public SimpleMap<String, Object> extras;
    public Object payload;
    public ArrayList<Fragment> fragments;
    public SimpleMap<String, LoaderState> fragmentArgs;
    public Object tag;
}
