/*
 * Builds a horizontal row of an inner EditText and a clear button, passing this view's XML
 * attributes on to the EditText so that hint, input type and text settings apply to it. The clear
 * button's visibility is recomputed in two places: the text watcher on every edit, and setEnabled
 * when the field's enabled state changes.
 */
package com.solmero.lender.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ClearTextClickListener;
import unnamed.DecimalInputWatcher;

/**
 * Text field with a clear button that shows while it holds text; the field takes the hint, input
 * type and other text attributes given to this view.
 */
public class MyEditText extends LinearLayout {
    private final EditText editText;
    private final ImageView clearButton;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The inner field receives the same attribute set, including any android:id given to this
        // view.
        editText = new EditText(context, attrs);
        // Clears the id copied from the attributes, so the inner field does not share this view's
        // id in lookups or saved state.
        editText.setId(NO_ID);
        // Width 0 with weight 1 lets the field take all the space the clear button does not use.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A disabled field never shows the clear button, even while it holds text.
                clearButton.setVisibility(s.length() > 0 && editText.isEnabled() ? VISIBLE : GONE);
            }
        });
    }

    public static EditText getEditText(MyEditText view) {
        return view.editText;
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHint(int resId) {
        editText.setHint(resId);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /** Cuts the input to the given number of decimal places. */
    public void setDecimalPlaces(int decimalPlaces) {
        // Each call adds another watcher, so calling it twice applies both limits.
        addTextWatcher(new DecimalInputWatcher(this, decimalPlaces));
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        // Recomputed here because enabling or disabling the field does not trigger the text
        // watcher.
        clearButton.setVisibility(enabled && editText.length() > 0 ? VISIBLE : GONE);
    }
}
