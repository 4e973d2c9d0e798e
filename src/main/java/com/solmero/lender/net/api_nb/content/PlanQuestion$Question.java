package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

/**
 * Holds one question and its answer; either may be null if the server leaves that key out.
 */
public class PlanQuestion$Question extends Content {
    
    private static final long serialVersionUID = 1L;
    
	@JsonField private String answer;
	@JsonField private String question;

	public String getAnswer() {
		return this.answer;
	}

	public String getQuestion() {
		return this.question;
	}

}
