/*
 * Lets the user pick one of three girl avatars. One RoleItem, starting as girl1, is updated in
 * place on every click and handed to the optional listener. Whoever holds that object, such as
 * RoleChooseActivity, therefore sees each later pick. selectedIndex records the pick so onResume
 * can redraw the highlighted avatar.
 */
package com.solmero.lender.ui.luckymoney;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solmero.lender.base.BaseFragment;

import solmero.com.R;

import unnamed.RoleItemListener;

public class RoleGirlFragment extends BaseFragment implements View.OnClickListener {
    // 记录被选中的girl头像
    private int selectedIndex = 0;
    /**
     * Built once per fragment and never reassigned; getSelectedRole and the listener always get
     * this same object.
     */
    private RoleItem selectedRole;
    private ImageView girl1View;
    private ImageView girl2View;
    private ImageView girl3View;
    /**
     * Stays null for an instance made through the no-argument constructor, and clicks then change
     * the selection silently.
     */
    private RoleItemListener listener;

    /**
     * Android rebuilds fragments through a public no-argument constructor, and such an instance
     * carries no listener.
     */
    public RoleGirlFragment() {
        super();
        selectedRole = new RoleItem("girl1", "girl1");
    }

    public RoleGirlFragment(RoleItemListener listener) {
        super();
        selectedRole = new RoleItem("girl1", "girl1");
        this.listener = listener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_role_girl;
    }

    /**
     * Returns the current selection object, which is girl1 by default.
     */
    public RoleItem getSelectedRole() {
        return selectedRole;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Found through the host activity rather than the fragment's own view, so these ids must
        // be unique in the activity.
        girl1View = (ImageView) getBaseActivity().findViewById(R.id.single_gender_girl1);
        girl2View = (ImageView) getBaseActivity().findViewById(R.id.single_gender_girl2);
        girl3View = (ImageView) getBaseActivity().findViewById(R.id.single_gender_girl3);

        girl1View.setOnClickListener(this);
        girl2View.setOnClickListener(this);
        girl3View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch draws the chosen avatar as normal and the other two as disabled, then stores
        // the index and names; the image name and the display name always get the same string.
        if (v == girl1View) {
            girl1View.setImageResource(R.drawable.girl1_normal);
            girl2View.setImageResource(R.drawable.girl2_disable);
            girl3View.setImageResource(R.drawable.girl3_disable);
            selectedIndex = 0;
            selectedRole.setImageName("girl1");
            selectedRole.setName("girl1");
        } else if (v == girl2View) {
            girl1View.setImageResource(R.drawable.girl1_disable);
            girl2View.setImageResource(R.drawable.girl2_normal);
            girl3View.setImageResource(R.drawable.girl3_disable);
            selectedIndex = 1;
            selectedRole.setImageName("girl2");
            selectedRole.setName("girl2");
        } else if (v == girl3View) {
            girl1View.setImageResource(R.drawable.girl1_disable);
            girl2View.setImageResource(R.drawable.girl2_disable);
            girl3View.setImageResource(R.drawable.girl3_normal);
            selectedIndex = 2;
            selectedRole.setImageName("girl3");
            selectedRole.setName("girl3");
        }
        // The listener gets the same object on every click, so a reference it kept from the first
        // call stays current.
        if (listener != null) {
            listener.onItemSelected(selectedRole);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The images set by clicks are restored from selectedIndex on resume; onClick only stores
        // 0, 1 or 2, so the default branch is not taken.
        switch (selectedIndex) {
            case 0:
                girl1View.setImageResource(R.drawable.girl1_normal);
                girl2View.setImageResource(R.drawable.girl2_disable);
                girl3View.setImageResource(R.drawable.girl3_disable);
                break;
            case 1:
                girl1View.setImageResource(R.drawable.girl1_disable);
                girl2View.setImageResource(R.drawable.girl2_normal);
                girl3View.setImageResource(R.drawable.girl3_disable);
                break;
            case 2:
                girl1View.setImageResource(R.drawable.girl1_disable);
                girl2View.setImageResource(R.drawable.girl2_disable);
                girl3View.setImageResource(R.drawable.girl3_normal);
                break;
            default:
                break;
        }
    }
}
