/*
 * A LinearLayout that shows a label and a description, set either from XML attributes or in code.
 * Every constructor calls initViews, which inflates the layout into this view and then reads the
 * _SettingsItem label and description attributes when attrs is present.
 */
package com.solmero.lender.ui.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import solmero.com.R;

import solmero.com.R;

public class AccountDetailsItem extends LinearLayout {

    private TextView descriptionView;
    private TextView labelView;

    public AccountDetailsItem(Context context) {
        super(context);
        initViews(context, null);
    }

    public AccountDetailsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public AccountDetailsItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflating with this view as the root attaches the children to it, which is why the
        // findViewById lookups below find them.
        View.inflate(context, R.layout.account_details_item, this);

        labelView = (TextView) findViewById(R.id.txtLabel);
        descriptionView = (TextView) findViewById(R.id.txtDescription);

        // 获取扩展属性
        if (attrs != null) {
            // The one-argument constructor passes null attrs, so this block is skipped and both
            // texts stay as the layout defines them.
            TypedArray attribs = context.obtainStyledAttributes(attrs, R.styleable._SettingsItem);
            if (attribs != null) {
                String label = attribs.getString(R.styleable._SettingsItem_label);
                String description = attribs.getString(R.styleable._SettingsItem_description);
                // Both strings are read before recycling, so the TypedArray is no longer needed.
                // An attribute left out of the XML yields null, which TextView shows as empty
                // text.
                attribs.recycle();
                labelView.setText(label);
                descriptionView.setText(description);
            }
        }
    }

    /**
     * The int overloads take a string resource id; the String overloads take the text itself.
     */
    public void setDescription(int resId) {
        descriptionView.setText(resId);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setLabel(int resId) {
        labelView.setText(resId);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }
}
