package unnamed;

import android.support.v4.app.Fragment;

/**
 * Abstract access to fragment lookup, transactions, animations and saved state.
 */
public abstract class FragmentHost {
  public abstract Fragment findFragment(String tag);

  public abstract TransactionBuilder beginTransaction();

  public abstract void setAnimations(int in, int out);

  public abstract boolean isStateSaved();

}
