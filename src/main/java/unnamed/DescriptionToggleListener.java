/*
 * Click handler that collapses or expands a dialog's description text and swaps the arrow on its
 * label to match.
 */
package unnamed;

import android.view.View;

class DescriptionToggleListener implements View.OnClickListener {
    final InvestDialog dialog;
    final CharSequence text;

    DescriptionToggleListener(InvestDialog dialog, CharSequence text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The arrow is picked from the visibility before the toggle below. Visible content is
        // about to hide and gets ▼; hidden content is about to show and gets ▲.
        dialog.txtDescriptionLabel.setText(text + (dialog.txtDescriptionContent.getVisibility() == View.VISIBLE ? "▼" : "▲"));
        dialog.txtDescriptionContent.setVisibility(dialog.txtDescriptionContent.getVisibility() == View.VISIBLE? View.GONE : View.VISIBLE);
    }

}
