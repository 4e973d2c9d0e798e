/*
 * Shows a loan grade on a TextView, with a background drawable picked from one of two six-entry
 * tables by the grade's first letter.
 */
package unnamed;

import android.widget.TextView;

import solmero.com.R;

/**
 * 借款标等级图片显示
 */
public class LoanClassBadge {

    /**
     * Ordered A to F; the index is the letter's offset from 'A'.
     */
    private static final int[] classDrawables = {
        R.drawable.loan_class_a,R.drawable.loan_class_b,R.drawable.loan_class_c,
        R.drawable.loan_class_d,R.drawable.loan_class_e,R.drawable.loan_class_f};

    private static final int[] roundClassDrawables = {
        R.drawable.loan_round_class_a,R.drawable.loan_round_class_b,R.drawable.loan_round_class_c,
        R.drawable.loan_round_class_d,R.drawable.loan_round_class_e,R.drawable.loan_round_class_f};

    /**
     * The text keeps the whole upper-cased string, but only its first character picks the
     * drawable. Letters past F clamp to F and characters before A clamp to A: "c" gives index 2,
     * "Z" gives 25, which clamps to 5. An empty string throws at charAt and null throws at
     * toUpperCase.
     */
    public static void setClassBadge(TextView target, String loanClass) {
        loanClass = loanClass.toUpperCase();
        target.setText(loanClass);

        int index = loanClass.charAt(0) - 'A';
        if (index >= classDrawables.length)
            index = classDrawables.length - 1;
        else if (index < 0)
            index = 0;
        target.setBackgroundResource(classDrawables[index]);
    }

    /**
     * Same clamping as setClassBadge, using the round table.
     */
    public static void setRoundClassBadge(TextView target, String loanClass) {
        loanClass = loanClass.toUpperCase();
        target.setText(loanClass);

        int index = loanClass.charAt(0) - 'A';
        if (index >= roundClassDrawables.length)
            index = roundClassDrawables.length - 1;
        else if (index < 0)
            index = 0;
        target.setBackgroundResource(roundClassDrawables[index]);
    }

}
