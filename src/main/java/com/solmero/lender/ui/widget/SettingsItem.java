/*
 * Builds a settings row from a layout holding a label, a description, a sub description, an icon
 * and a left description icon. Label and description can be set from the _SettingsItem layout
 * attributes at inflation. Each part can be changed afterwards through the setters, and two of
 * them also make their view visible.
 */
package com.solmero.lender.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solmero.com.R;

import solmero.com.R;

public class SettingsItem extends LinearLayout {
    private TextView labelView;
    private TextView descriptionView;
    private TextView subDescriptionView;
    private ImageView iconView;
    private ImageView descIconLeft;
    
    public SettingsItem(Context context) {
        super(context);
        init(context, null);
    }

    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettingsItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.settings_item, this);

        labelView = (TextView) findViewById(R.id.txtLabel);
        descIconLeft = (ImageView) findViewById(R.id.imgDescIconL);
        descriptionView = (TextView) findViewById(R.id.txtDescription);
        subDescriptionView = (TextView) findViewById(R.id.txtSubDescription);
        iconView = (ImageView) findViewById(R.id.imgIcon);

        // Only label and description are read from attributes; the sub description and both icons
        // stay as inflated.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable._SettingsItem);
            if (array != null) {
                String label = array.getString(R.styleable._SettingsItem_label);
                String desc  = array.getString(R.styleable._SettingsItem_description);
                array.recycle();

                labelView.setText(label);
                descriptionView.setText(desc);
            }
        }
    }

    public void setDescription(int resId) {
        descriptionView.setText(resId);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }
    
    public void setImageIcon(int resId) {
        iconView.setImageResource(resId);
    }
    
    public void setImgDescriptionLIcon(int resId) {
        // The drawable goes in as the view's background, not its image, and the view is then
        // shown.
        descIconLeft.setBackgroundResource(resId);
        descIconLeft.setVisibility(View.VISIBLE);
    }

    public void setLabel(int resId) {
        labelView.setText(resId);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * Takes a string resource id and, unlike the String overload, leaves visibility unchanged, so
     * the text stays hidden while the view is not visible.
     */
    public void setSubDescription(int label) {
        subDescriptionView.setText(label);
    }

    public void setSubDescription(String label) {
        // A null or empty label is ignored, and the view keeps its previous text and visibility,
        // so this overload can never clear or hide the sub description.
        if (!TextUtils.isEmpty(label)) {
            subDescriptionView.setVisibility(VISIBLE);
            subDescriptionView.setText(label);
        }
    }
}
