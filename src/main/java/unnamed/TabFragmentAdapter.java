/*
 * Supplies pager pages as fragments held by a FragmentHost. The adds, attaches and detaches of one
 * update are collected in a single transaction that finishUpdate commits. Fragments are tagged by
 * container id and item id, so a page that comes back is found and reattached instead of rebuilt.
 * setPrimaryItem tracks the current fragment to switch its menu visibility and user-visible hint.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class TabFragmentAdapter extends PagerAdapter {
	private final FragmentHost fragmentManager;
	private FragmentTransaction transaction = null;
	private Fragment currentFragment = null;
	
	public TabFragmentAdapter(FragmentHost fm) {
		fragmentManager = fm;
	}
	
	/**
	 * For container id 7 and item id 2, the tag is android:switcher:7:2.
	 */
	private static String makeFragmentName(int viewId, long id) {
		return  "android:switcher:" + viewId + ":" + id;
    }
	@Override
	public Parcelable saveState() {
		// No pager state is saved, and restoreState below ignores whatever it is given.
		return null;
	}
	
	public abstract Fragment getItem(int position);
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		long itemId = getItemId(position);
		
		// Do we already have this fragment?
		String name = makeFragmentName(container.getId(), itemId);
		Fragment fragment = fragmentManager.findFragment(name);
		if (fragment != null) {
			transaction.attach(fragment);
		} else {
			fragment = getItem(position);
			transaction.addWithTag(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
		}
		// Pages other than the current one start with their menu and user-visible hint turned off.
		if (fragment != currentFragment) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}
		
		return fragment;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		// The fragment is detached, not removed, and instantiateItem first looks it up by its tag
		// to attach it again.
		transaction.detach((Fragment)object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// The transaction is cleared after commit so the next update opens a fresh one, and
			// pending transactions then run right away.
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment)object;
		if (fragment != currentFragment) {
			if (currentFragment != null) {
				currentFragment.setMenuVisibility(false);
				currentFragment.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			currentFragment = fragment;
		}
	}
	
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
	
	@Override
	public void startUpdate(ViewGroup container) {
	}
}
