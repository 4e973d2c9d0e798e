package com.solmero.lender.base;

import android.os.Bundle;

/**
 * Host screen for a page made of one fragment: shows the layout given in the extra "layoutId"
 * (which embeds the fragment) under the extra "title". The embedded fragment reads its own extras,
 * such as loanId and orderId, from this screen's intent.
 */
public class BlankActivity extends BaseFragmentActivity {
    @Override
    protected int getLayoutId() {
        // The caller must pass layoutId; the default 0 names no layout.
        return getIntent().getIntExtra("layoutId", 0);
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // Without the extra the title from the manifest stays.
        if (title != null) {
            setTitle(title);
        }
    }
}
