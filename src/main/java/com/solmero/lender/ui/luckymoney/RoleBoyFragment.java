/*
 * Lets the user pick one of three boy avatars. A single RoleItem starting as boy1 is changed in
 * place on each click and passed to the optional listener, so any holder of that object, such as
 * RoleChooseActivity, sees later picks. selectedIndex lets onResume redraw the highlight.
 */
package com.solmero.lender.ui.luckymoney;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solmero.lender.base.BaseFragment;

import solmero.com.R;

import unnamed.RoleItemListener;

public class RoleBoyFragment extends BaseFragment implements View.OnClickListener {
    // 记录被选中的boy头像
    private int selectedIndex = 0;
    /**
     * Created once per fragment and never replaced; getSelectedRole and the listener always
     * receive this same object.
     */
    private RoleItem selectedRole;
    private ImageView boy1View;
    private ImageView boy2View;
    private ImageView boy3View;
    /**
     * Null when built through the no-argument constructor; clicks then update the selection
     * without notifying anyone.
     */
    private RoleItemListener listener;

    /**
     * Android recreates fragments through a public no-argument constructor, and such an instance
     * has no listener.
     */
    public RoleBoyFragment() {
        super();
        selectedRole = new RoleItem("boy1", "boy1");
    }

    public RoleBoyFragment(RoleItemListener listener) {
        super();
        selectedRole = new RoleItem("boy1", "boy1");
        this.listener = listener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_role_boy;
    }

    /**
     * Returns the current selection object, which is boy1 by default.
     */
    public RoleItem getSelectedRole() {
        return selectedRole;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Looked up through the host activity, so these ids must be unique in its view hierarchy.
        boy1View = (ImageView) getBaseActivity().findViewById(R.id.single_gender_boy1);
        boy2View = (ImageView) getBaseActivity().findViewById(R.id.single_gender_boy2);
        boy3View = (ImageView) getBaseActivity().findViewById(R.id.single_gender_boy3);

        boy1View.setOnClickListener(this);
        boy2View.setOnClickListener(this);
        boy3View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch shows the chosen avatar as normal and the other two as disabled, then
        // records the index and names; the image name and display name are always set to the same
        // string.
        if (v == boy1View) {
            boy1View.setImageResource(R.drawable.boy1_normal);
            boy2View.setImageResource(R.drawable.boy2_disable);
            boy3View.setImageResource(R.drawable.boy3_disable);
            selectedIndex = 0;
            selectedRole.setImageName("boy1");
            selectedRole.setName("boy1");
        } else if (v == boy2View) {
            boy1View.setImageResource(R.drawable.boy1_disable);
            boy2View.setImageResource(R.drawable.boy2_normal);
            boy3View.setImageResource(R.drawable.boy3_disable);
            selectedIndex = 1;
            selectedRole.setImageName("boy2");
            selectedRole.setName("boy2");
        } else if (v == boy3View) {
            boy1View.setImageResource(R.drawable.boy1_disable);
            boy2View.setImageResource(R.drawable.boy2_disable);
            boy3View.setImageResource(R.drawable.boy3_normal);
            selectedIndex = 2;
            selectedRole.setImageName("boy3");
            selectedRole.setName("boy3");
        }
        // The same object is passed on every click, so the listener can keep the reference it got
        // first.
        if (listener != null) {
            listener.onItemSelected(selectedRole);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The images set by clicks are reapplied from selectedIndex here; onClick stores only 0, 1
        // or 2, so the default branch is not taken.
        switch (selectedIndex) {
            case 0:
                boy1View.setImageResource(R.drawable.boy1_normal);
                boy2View.setImageResource(R.drawable.boy2_disable);
                boy3View.setImageResource(R.drawable.boy3_disable);
                break;
            case 1:
                boy1View.setImageResource(R.drawable.boy1_disable);
                boy2View.setImageResource(R.drawable.boy2_normal);
                boy3View.setImageResource(R.drawable.boy3_disable);
                break;
            case 2:
                boy1View.setImageResource(R.drawable.boy1_disable);
                boy2View.setImageResource(R.drawable.boy2_disable);
                boy3View.setImageResource(R.drawable.boy3_normal);
                break;
            default:
                break;
        }
    }
}
