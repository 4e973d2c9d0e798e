/*
 * Supplies the four tab pages of the my-notes screen to TabFragmentAdapter and creates a new
 * fragment each time a page is requested. Only the host goes to the superclass. The
 * MyNotesPageFragment is kept in a field.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.solmero.lender.ui.mynotes.MyNotesInFundingFragment;
import com.solmero.lender.ui.mynotes.MyNotesInHistoryFragment;
import com.solmero.lender.ui.mynotes.MyNotesInPaymentFragment;
import com.solmero.lender.ui.mynotes.MyNotesInSaleFragment;
import com.solmero.lender.ui.mynotes.MyNotesPageFragment;

import solmero.com.R;

/*
 * Adapter: MyNotesPagerAdapter
 */
public class MyNotesPagerAdapter
      extends TabFragmentAdapter {

   final MyNotesPageFragment fragment;

   public MyNotesPagerAdapter(MyNotesPageFragment fragment, FragmentHost host) {
      super(host);

      this.fragment = fragment;
   }

   @Override
   public int getCount() {
      return 4;
   }

   @Override
   public Fragment getItem(int position) {
      // A fresh instance is returned on every call. Any position that matches none of the three
      // cases yields MyNotesInPaymentFragment.
      switch (position) {
         case R.id.my_dispersive_loans_in_sale:
            return new MyNotesInSaleFragment();
         case R.id.my_dispersive_loans_in_funding:
            return new MyNotesInFundingFragment();
         case R.id.my_dispersive_loans_in_history:
            return new MyNotesInHistoryFragment();
         default:
            return new MyNotesInPaymentFragment();
      }
   }
}
