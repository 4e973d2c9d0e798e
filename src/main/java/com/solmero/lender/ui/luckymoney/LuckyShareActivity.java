/*
 * Shows a shareable summary card. initPage reads the "vip_level" extra, capped at 10, and uses it
 * to pick a gift image from GiftLevels.levels. It fills the avatar, name, total wealth and
 * earnings from values cached in UserProfileUtils. It then sets a "beaten users" percentage drawn
 * at random from a range that grows with total wealth. The close and share buttons get listeners
 * that hold this activity. The image-save task is posted by scheduleShare, which is reachable
 * through invokeScheduleShare, and only while shareTriggered is false.
 */
package com.solmero.lender.ui.luckymoney;

import android.app.ActionBar;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.widget.RoundedImageView;
import com.solmero.lender.context.UserProfileUtils;

import java.util.Random;

import solmero.com.R;

import unnamed.GiftLevels;
import unnamed.StringUtils;
import unnamed.VipLevel;
import unnamed.ShareCloseClickListener;
import unnamed.ShareSaveClickListener;
import unnamed.ShareImageSaveTask;

public class LuckyShareActivity extends BaseFragmentActivity {
    private RoundedImageView headIcon;
    private TextView roleNameView;
    private TextView totalWealthView;
    private TextView beatRateView;
    private TextView earnedNumView;
    private TextView earnedLabelView;
    private ImageView closeButtonView;
    private Button shareButton;

    private ImageView giftImageView;
    private int vipLevel;

    /**
     * False until scheduleShare first runs; setShareTriggered lets outside code clear it so
     * another share can be scheduled.
     */
    private boolean shareTriggered;

    public static boolean isShareTriggered(LuckyShareActivity activity) {
        return activity.shareTriggered;
    }

    public static boolean setShareTriggered(LuckyShareActivity activity, boolean shareTriggered) {
        activity.shareTriggered = shareTriggered;
        return shareTriggered;
    }

    public static void invokeScheduleShare(LuckyShareActivity activity) {
        activity.scheduleShare();
    }

    public static ScrollView getScrollContainer(LuckyShareActivity activity) {
        return activity.scrollContainer;
    }

    /**
     * Posts the task on a Handler for the current thread's looper after 100 ms; calls made while
     * shareTriggered is true do nothing, so repeated taps queue a single task.
     */
    private void scheduleShare() {
        if (!shareTriggered) {
            shareTriggered = true;
            new Handler().postDelayed(new ShareImageSaveTask(this), 100L);
        }
    }

    /**
     * Builds a role from cached profile values. It returns null if the name, wealth or earnings is
     * empty.
     */
    private RoleItem buildSavedRoleItem() {
        // The avatar id is not checked; only name, wealth and earnings must be non-empty.
        RoleItem item = new RoleItem();
        item.setImageName(UserProfileUtils.getInstance().getAvatarId());
        item.setName(UserProfileUtils.getInstance().getUserName());
        item.setTotalWealth(UserProfileUtils.getInstance().getTotalWealth());
        item.setAccEarnings(UserProfileUtils.getInstance().getAccEarnings());

        if (StringUtils.isEmpty(item.getName()) || StringUtils.isEmpty(item.getTotalWealth()) || StringUtils.isEmpty(item.getAccEarnings())) {
            return null;
        }

        return item;
    }

    /**
     * 初始化页面
     * @param savedInstanceState 恢复的Activity Bundle
     */
    @Override
    protected void initPage(Bundle savedInstanceState) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        // Defaults to 1 when the extra is absent.
        vipLevel = getIntent().getIntExtra("vip_level", 1);
        giftImageView = (ImageView) findViewById(R.id.gift_img);
        // Only the upper end is clamped: 12 becomes 10 and reads entry 9, while level 1 reads
        // entry 0, so callers pass levels of 1 or more.
        vipLevel = vipLevel > 10 ? 10 : vipLevel;
        VipLevel level = GiftLevels.levels.get(vipLevel-1);

        giftImageView.setImageResource(level.getImageResId());

        roleNameView = (TextView) findViewById(R.id.tvRoleName);
        headIcon = (RoundedImageView) findViewById(R.id.roundRoleHeader);
        totalWealthView = (TextView) findViewById(R.id.tvGetSum);
        beatRateView = (TextView) findViewById(R.id.tvGetBeat);
        earnedLabelView = (TextView) findViewById(R.id.tvEarnned);
        earnedNumView = (TextView) findViewById(R.id.tvEarnnedNum);

        // Placeholder that remains when no saved role is found.
        beatRateView.setText("0.00%");

        scrollContainer = (ScrollView) findViewById(R.id.scrollView_container);
        closeButtonView = (ImageView) findViewById(R.id.ivClose);
        closeButtonView.setOnClickListener(new ShareCloseClickListener(this));

        shareButton = (Button) findViewById(R.id.share_button);
        shareButton.setOnClickListener(new ShareSaveClickListener(this));

        // With no saved role the header keeps whatever the layout shows; only the beat rate has
        // been set above.
        RoleItem roleItem = buildSavedRoleItem();
        if (roleItem != null) {
            headIcon.setImageResource(roleItem.convertedImageResouceId());
            roleNameView.setText(roleItem.getName());
            totalWealthView.setText(roleItem.getTotalWealth() + "");
            earnedNumView.setText(roleItem.getAccEarnings() + "元");

            // 击败用户百分比
            String totalWealthString = roleItem.getTotalWealth();
            if (!StringUtils.isEmpty(totalWealthString)) {
                // The string is parsed for each branch comparison, and a non-numeric value throws
                // NumberFormatException. Each tier draws an integer part in a range, for example
                // nextInt(11)+20 gives 20 to 30. The fraction is 0 to 99, shown with two digits,
                // so 5 shows as "25.05%".
                if (Float.parseFloat(totalWealthString) == 0) {
                    // 0%
                    beatRateView.setText("0." + "00" + "%");
                } else if (Float.parseFloat(totalWealthString) < 300) {
                    // 20-30%
                    Random random = new Random();
                    // A negative wealth is non-zero and below 300, so it also lands in this tier.
                    int firstNum = random.nextInt(11) + 20;
                    int secondNum = random.nextInt(100);
                    beatRateView.setText(String.format("%d.%02d%%", firstNum, secondNum));
                } else if (Float.parseFloat(totalWealthString) < 500) {
                    // 20-40%
                    Random random = new Random();
                    int firstNum = random.nextInt(21) + 20;
                    int secondNum = random.nextInt(100);
                    beatRateView.setText(String.format("%d.%02d%%", firstNum, secondNum));
                } else if (Float.parseFloat(totalWealthString) < 1000) {
                    // 30-60
                    Random random = new Random();
                    // Because the tiers are checked in ascending order, a wealth of 750 fails the
                    // 300 and 500 tests before reaching this one.
                    int firstNum = random.nextInt(31) + 30;
                    int secondNum = random.nextInt(100);
                    beatRateView.setText(String.format("%d.%02d%%", firstNum, secondNum));
                } else if (Float.parseFloat(totalWealthString) < 5000) {
                    // 60-80
                    Random random = new Random();
                    // Example: a wealth of 2000 reaches nextInt(21)+60; a draw of 7 gives 67, and
                    // a fraction of 40 shows "67.40%".
                    int firstNum = random.nextInt(21) + 60;
                    int secondNum = random.nextInt(100);
                    beatRateView.setText(String.format("%d.%02d%%", firstNum, secondNum));
                } else {
                    Random random = new Random();
                    // From 5000 up, nextInt(20)+80 gives 80 to 99, so the shown rate stays below
                    // 100.00%.
                    int firstNum = random.nextInt(20) + 80;
                    int secondNum = random.nextInt(100);
                    beatRateView.setText(String.format("%d.%02d%%", firstNum, secondNum));
                }
            }
        }
        // The custom font goes only to the earnings label, the earnings number and the share
        // button; other text keeps the layout's font.
        Typeface typeFace = DRApplication.getInstance().loadCustomFont();
        earnedLabelView.setTypeface(typeFace);
        earnedNumView.setTypeface(typeFace);
        shareButton.setTypeface(typeFace);
    }

    /**
     * Get the activity layout ID.
     * @return The activity layout ID.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_share;
    }

    /**
     * Set in initPage and read from outside through getScrollContainer.
     */
    private ScrollView scrollContainer;
}
