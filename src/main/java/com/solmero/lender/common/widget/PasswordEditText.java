/*
 * Wraps a single EditText in a layout so the field can switch between masked and plain text. The
 * inner field is built from this layout's own attributes and starts masked. Callers reach the text
 * through getText or the field itself through getEditText.
 */
package com.solmero.lender.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Password field whose text can be shown or masked.
 */
public class PasswordEditText extends LinearLayout {
    private final EditText editText;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context, attrs);
        // The inner field gets the same attributes as this layout, so it would also take the
        // layout's id; NO_ID keeps that id on the layout alone.
        editText.setId(NO_ID);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPasswordVisibility(false);
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setPasswordVisibility(boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Swapping the transformation method can move the cursor, so it is put back after the last
        // character.
        editText.setSelection(editText.length());
    }
}
