/*
 * Puts fragment lookup, transactions, animations and a saved-state check behind one abstract type,
 * and of() implements it over a support FragmentManager. The wrapper remembers the last enter and
 * exit animations and applies them to each transaction it begins afterwards. For that reason
 * setAnimations must be called before beginTransaction to take effect.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.lang.reflect.Field;

public abstract class FragmentHost {
  public abstract Fragment findFragment(String tag);

  public abstract FragmentHostTransaction beginTransaction();

  public abstract void setAnimations(int in, int out);

  public abstract boolean isStateSaved();

  public abstract boolean executePendingTransactions();

  /**
   * A host over a support FragmentManager; animations set on it apply to the transactions it
   * begins afterwards.
   */
  public static FragmentHost of(final FragmentManager manager) {
    return new FragmentHost() {
      // Both zero means no custom animation; beginTransaction then leaves the transaction's
      // defaults untouched.
      private int enter;
      private int exit;

      @Override
      public Fragment findFragment(String tag) {
        return manager.findFragmentByTag(tag);
      }

      @Override
      public FragmentHostTransaction beginTransaction() {
        FragmentHostTransaction transaction = new FragmentHostTransaction(manager.beginTransaction());
        if (enter != 0 || exit != 0) {
          transaction.setCustomAnimations(enter, exit);
        }
        return transaction;
      }

      @Override
      public void setAnimations(int in, int out) {
        enter = in;
        exit = out;
      }

      @Override
      public boolean isStateSaved() {
        // The support library keeps this flag in its FragmentManager implementation only.
        try {
          // getDeclaredField searches only the manager's exact runtime class, not its
          // superclasses. If the field is missing there or cannot be read, the catch returns
          // false, meaning state is reported as not saved.
          Field field = manager.getClass().getDeclaredField("mStateSaved");
          field.setAccessible(true);
          return field.getBoolean(manager);
        } catch (Exception e) {
          return false;
        }
      }

      @Override
      public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
      }
    };
  }
}
