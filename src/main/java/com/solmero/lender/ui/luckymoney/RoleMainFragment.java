/*
 * A fragment that lets the user pick one of six avatars, three boys followed by three girls, and
 * reports each new pick to a listener. Clicks are mapped to an avatar by the view's position in a
 * list. The new choice gets its "normal" image and the previous one gets its "disable" image. The
 * boy and girl group buttons are highlighted to match, and a shared RoleItem is updated and passed
 * to the listener.
 */
package com.solmero.lender.ui.luckymoney;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solmero.lender.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import solmero.com.R;

import unnamed.RoleItemListener;

public class RoleMainFragment extends BaseFragment implements View.OnClickListener{

	private ImageView boyButton;
	private ImageView girlButton;
	private RoleItemListener listener;
	/**
	 * Order matters: indices 0 to 2 are boys and 3 to 5 are girls, and both switch statements and
	 * the group highlight rely on it.
	 */
	private List<ImageView> avatarViews = new ArrayList<ImageView>();
	/**
	 * -1 means nothing has been picked yet.
	 */
	private int selectedIndex = -1;

	/**
	 * The same instance is mutated and handed to the listener on every pick, so a listener that
	 * keeps it sees later changes.
	 */
	private RoleItem roleItem = new RoleItem();

	public RoleMainFragment(){}

	public RoleMainFragment(RoleItemListener listenerItem){
		this.listener=listenerItem;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_role_main;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// Views are looked up on the hosting activity rather than the fragment's own view, so
		// these ids must be in the activity's hierarchy when initViews runs.
		ImageView single_boy1 = (ImageView)getActivity().findViewById(R.id.single_boy1);
		ImageView single_boy2 = (ImageView)getActivity().findViewById(R.id.single_boy2);
		ImageView single_boy3 = (ImageView)getActivity().findViewById(R.id.single_boy3);
		ImageView single_girl1 = (ImageView)getActivity().findViewById(R.id.single_girl1);
		ImageView single_girl2 = (ImageView)getActivity().findViewById(R.id.single_girl2);
		ImageView single_girl3 = (ImageView)getActivity().findViewById(R.id.single_girl3);
		
		avatarViews.add(single_boy1);
		avatarViews.add(single_boy2);
		avatarViews.add(single_boy3);
		avatarViews.add(single_girl1);
		avatarViews.add(single_girl2);
		avatarViews.add(single_girl3);

		for(ImageView imgView : avatarViews)
			imgView.setOnClickListener(this);
		
		
		boyButton = (ImageView)getActivity().findViewById(R.id.boyButton);
		girlButton = (ImageView)getActivity().findViewById(R.id.girlButton);
	}

	@Override
	public void onClick(View v) {

		// A view not in the list gives -1. Clicking the avatar that is already selected also
		// returns early, so the listener fires only on a change.
		int index = avatarViews.indexOf(v);

		if(index == selectedIndex || index > 5 || index < 0)
			return;

		ImageView imgView = (ImageView) v;

		switch (index){
		case 0:
			imgView.setImageResource(R.drawable.boy1_normal);
			roleItem.setImageName("boy1");
			roleItem.setName("boy1");
			break;
		case 1:
			imgView.setImageResource(R.drawable.boy2_normal);
			roleItem.setImageName("boy2");
			roleItem.setName("boy2");
			break;
		case 2:
			imgView.setImageResource(R.drawable.boy3_normal);
			roleItem.setImageName("boy3");
			roleItem.setName("boy3");
			break;
		case 3:
			imgView.setImageResource(R.drawable.girl1_normal);
			roleItem.setImageName("girl1");
			roleItem.setName("girl1");
			break;
		case 4:
			imgView.setImageResource(R.drawable.girl2_normal);
			roleItem.setImageName("girl2");
			roleItem.setName("girl2");
			break;
		case 5:
			imgView.setImageResource(R.drawable.girl3_normal);
			roleItem.setImageName("girl3");
			roleItem.setName("girl3");
			break;
		}

		// Skipped on the first pick, while selectedIndex is still -1.
		if(selectedIndex >= 0 && selectedIndex < 6) {
			ImageView prevImgView = avatarViews.get(selectedIndex);

			switch (selectedIndex) {
			case 0:
				prevImgView.setImageResource(R.drawable.boy1_disable);
				break;
			case 1:
				prevImgView.setImageResource(R.drawable.boy2_disable);
				break;
			case 2:
				prevImgView.setImageResource(R.drawable.boy3_disable);
				break;
			case 3:
				prevImgView.setImageResource(R.drawable.girl1_disable);
				break;
			case 4:
				prevImgView.setImageResource(R.drawable.girl2_disable);
				break;
			case 5:
				prevImgView.setImageResource(R.drawable.girl3_disable);
				break;
			}
		}

		selectedIndex = index;

		// For example, picking index 4 (girl2) lights the girl group button and darkens the boy
		// group button.
		if(selectedIndex < 3) {
			boyButton.setImageResource(R.drawable.male_group);
			girlButton.setImageResource(R.drawable.female_group_dark);
		}
		else {
			boyButton.setImageResource(R.drawable.male_group_dark);
			girlButton.setImageResource(R.drawable.female_group);
		}

		// Null when the no-argument constructor was used, in which case picks only change the
		// images.
		if (listener != null) {
			listener.onItemSelected(roleItem);
		}
	}
}
