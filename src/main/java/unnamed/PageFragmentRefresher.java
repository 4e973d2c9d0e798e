/*
 * Runnable that calls triggerReinvestGuide on the page fragment when run, so the guide step can be
 * posted for later.
 */
package unnamed;

import com.solmero.lender.ui.myplans.MyPlansPageFragment;

public class PageFragmentRefresher implements Runnable {
  final MyPlansPageFragment fragment;
  
  public PageFragmentRefresher(MyPlansPageFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void run() {
    MyPlansPageFragment.triggerReinvestGuide(fragment);
    
  }
}
