package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

/**
 * One plan label; color, name and simpleName are each read independently, so any of them may be
 * null.
 */
public class Plans$Plan$Flag extends Content {
	
    private static final long serialVersionUID = 1L;
    
	@JsonField private String color;
	@JsonField private String name;
	@JsonField private String simpleName;

	public String getColor() {
		return this.color;
	}

	public String getName() {
		return this.name;
	}

	public String getSimpleName() {
		return this.simpleName;
	}

}
