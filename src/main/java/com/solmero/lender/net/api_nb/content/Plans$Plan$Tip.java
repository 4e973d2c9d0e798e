package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

/**
 * A tip with its display switch, the same shape as the banner but mapped from a separate tip key.
 */
public class Plans$Plan$Tip extends Content {
    
    private static final long serialVersionUID = 1L;
    
	@JsonField private boolean display;
	@JsonField private String text;

	public String getText() {
		return this.text;
	}

	public boolean isDisplay() {
		return this.display;
	}

}
