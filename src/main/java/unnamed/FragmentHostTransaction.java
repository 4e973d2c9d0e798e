/*
 * Adapts the app's FragmentTransaction type onto a support-library transaction. Each call is
 * forwarded to the wrapped transaction and returns this wrapper so calls can be chained, and the
 * commit methods return the support transaction's commit id. Operations only queue on the support
 * transaction until commit or commitAllowingStateLoss runs.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * FragmentTransaction carried out on a support library transaction.
 */
public class FragmentHostTransaction extends FragmentTransaction {
    /**
     * The support transaction that every operation is recorded on. A support transaction can be
     * committed only once, so each wrapper serves a single transaction.
     */
    private final android.support.v4.app.FragmentTransaction transaction;

    public FragmentHostTransaction(android.support.v4.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public FragmentHostTransaction add(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentHostTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentHostTransaction replaceWithTag(int containerViewId, Fragment fragment, String tag) {
        // A tagged replace lets the fragment be found later by its tag; the untagged forms pass no
        // tag.
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentHostTransaction addWithTag(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentHostTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    @Override
    public FragmentHostTransaction hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    @Override
    public FragmentHostTransaction show(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    @Override
    public FragmentHostTransaction attach(Fragment fragment) {
        transaction.attach(fragment);
        return this;
    }

    @Override
    public FragmentHostTransaction detach(Fragment fragment) {
        transaction.detach(fragment);
        return this;
    }

    @Override
    public int commit() {
        return transaction.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        // Unlike commit, this may run after the host's state has been saved, so the change can be
        // lost on restore.
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public FragmentHostTransaction setCustomAnimations(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
        return this;
    }
}
