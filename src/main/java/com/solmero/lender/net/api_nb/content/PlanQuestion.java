/*
 * Holds the reply for a plan's question list. It keeps Question entries, each pairing question
 * text with its answer text, plus a total record count read apart from the list.
 */
package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import java.util.List;

import unnamed.JsonField;

/**
 * 包装从服务器返回的问题列表
 */
public class PlanQuestion extends Content {
    
	@JsonField private List<PlanQuestion.Question> questions;
	/**
	 * Read as its own field, not taken from the size of questions.
	 */
	@JsonField private long totalRecords;

	/**
	 * Returns the stored list itself, which is null until a value is set.
	 */
	public List<PlanQuestion.Question> getQuestions() {
		return this.questions;
	}

	public long getTotalRecords() {
		return this.totalRecords;
	}

public static class Question extends Content {
    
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
}
