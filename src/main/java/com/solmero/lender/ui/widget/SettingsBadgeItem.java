/*
 * Shows a label next to a number badge, both inflated from a layout. Their initial text can come
 * from the _SettingsItem layout attributes, and the setters replace it later.
 */
package com.solmero.lender.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import solmero.com.R;

import solmero.com.R;

public class SettingsBadgeItem extends LinearLayout {
    private TextView labelView;
    private TextView numberView;
    
    public SettingsBadgeItem(Context context) {
        super(context);
        init(context, null);
    }

    public SettingsBadgeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettingsBadgeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.settings_badge_item, this);

        labelView = (TextView) findViewById(R.id.txtLabel);
        numberView = (TextView) findViewById(R.id.txtNumber);

        // Without attributes, as from the one-argument constructor, both views keep whatever text
        // the inflated layout gives them.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable._SettingsItem);
            if (array != null) {
                String label = array.getString(R.styleable._SettingsItem_label);
                // The description attribute supplies the initial badge text.
                String badge = array.getString(R.styleable._SettingsItem_description);
                array.recycle();

                labelView.setText(label);
                numberView.setText(badge);

            }
        }
    }

    public void setLabel(int resId) {
        labelView.setText(resId);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * Zero hides the badge but still sets its text to "0"; INVISIBLE keeps the badge's space in
     * the layout, so the label does not move.
     */
    public void setTxtNumber(int label) {
        if (label == 0) {
            numberView.setVisibility(INVISIBLE);
        } else {
            numberView.setVisibility(VISIBLE);
        }
        
    	numberView.setText(String.valueOf(label));
    }
}
