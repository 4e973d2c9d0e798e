/*
 * Hosts the My Notes screen, where the checked button in a radio group chooses which child
 * fragment fills the FrameLayout container through a MyNotesPagerAdapter on the child fragment
 * manager. initViews wires up the listener and the adapter, then clicks the in-payment button so a
 * tab shows at start. The options menu adds a calendar action that opens BlankActivity with a
 * title and a layout id.
 */
package com.solmero.lender.ui.mynotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.base.BlankActivity;

import solmero.com.R;

import unnamed.FragmentHost;
import unnamed.MyNotesPagerAdapter;
import unnamed.ScreenTrack;
import unnamed.TabFragmentAdapter;

@ScreenTrack("MyNotesPageFragment")
public class MyNotesPageFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private FrameLayout container;
    private TabFragmentAdapter fragmentSwitcher;

    public MyNotesPageFragment() {
        // Without this flag Android does not call onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
    }

    private void createTabSwitcher() {
        // This only builds the adapter that swaps tab fragments; it must run before any tab is
        // checked.
        this.fragmentSwitcher = new MyNotesPagerAdapter(this, FragmentHost.of(this.getChildFragmentManager()));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.my_dispersive_loans_records;
    }

    @Override
    protected int getTitleResId() {
        return R.string.mainPages_myNotes;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_loans_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        if (item.getItemId() == R.id.actionbar_menu_calendar) {
            Intent toMyNotesCalendar = new Intent(getActivity(), BlankActivity.class);
            toMyNotesCalendar.putExtra("title", getString(R.string.mainPages_myNotes));
            toMyNotesCalendar.putExtra("layoutId", R.layout.activity_calendar);
            startActivity(toMyNotesCalendar);
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        RadioButton rbForReal = (RadioButton) findViewInRoot(R.id.my_dispersive_loans_in_payment);
        final RadioGroup group = (RadioGroup) findViewInRoot(R.id.radiogroup);
        group.setOnCheckedChangeListener(this);
        container = (FrameLayout) findViewInRoot(R.id.my_dispersive_loans_fragment);
        createTabSwitcher();
        // Order matters: the listener and fragmentSwitcher must both exist before this click,
        // because checking the button calls onCheckedChanged at once and that method uses
        // fragmentSwitcher.
        rbForReal.performClick();//select the in-payment tab

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is a view id, not a list index, yet it is passed as the position, so the
        // adapter has to map radio button ids to fragments; setPrimaryItem always gets position 0,
        // and finishUpdate closes the update.
        final Fragment mContent = (Fragment) fragmentSwitcher.instantiateItem(container, checkedId);
        fragmentSwitcher.setPrimaryItem(container, 0, mContent);
        fragmentSwitcher.finishUpdate(container);
    }
}
