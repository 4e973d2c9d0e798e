package com.solmero.lender.ui.luckymoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

import unnamed.GiftLevels;
import unnamed.VipLevel;

/**
 * The gifts of every lucky-money VIP level. The gift of the level given by extra "vip_level" has
 * the strong frame, the gifts below it the plain frame, the ones above the default frame.
 */
public class GiftsActivity extends BaseFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gifts;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        // Without the extra the level is 1, so the first gift gets the strong frame. A value of 0
        // or below gives every gift the default frame.
        int vipLevel = getIntent().getIntExtra("vip_level", 1);
        LinearLayout container = (LinearLayout) findViewById(R.id.gift_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // With vip_level 3, items 0 and 1 get the plain frame, item 2 the strong one, and the rest
        // the default one.
        for (int i = 0; i < GiftLevels.levels.size(); i++) {
            VipLevel level = GiftLevels.levels.get(i);
            // Inflated against the container for its layout params but not attached. It is added
            // once its frame is set.
            View item = inflater.inflate(R.layout.list_item_gift, container, false);
            ((ImageView) item.findViewById(R.id.gift_img)).setImageResource(level.getImageResId());
            ((TextView) item.findViewById(R.id.tvGiftName)).setText(level.getName());
            ((TextView) item.findViewById(R.id.tvGiftLevel)).setText(level.getLevel());
            // Index i holds level i + 1.
            if (i + 1 == vipLevel) {
                item.setBackgroundResource(R.drawable.level_border_strong);
            } else if (i + 1 < vipLevel) {
                item.setBackgroundResource(R.drawable.level_border);
            } else {
                item.setBackgroundResource(R.drawable.level_border_default);
            }
            container.addView(item);
        }
    }
}
