package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

/**
 * Text shown above a plan card; isDisplay decides whether the UI shows it, independent of whether
 * text is null.
 */
public class Plans$Plan$Banner extends Content {
    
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
