package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import java.util.List;

import unnamed.JsonField;

/**
 * 包装从服务器返回的Plan列表
 */
public class Plans extends Content {
    
    private static final long serialVersionUID = 1L;
    
	/**
	 * Stays null without a plans key; totalRecords gives the server-side total, not the length of
	 * this list.
	 */
	@JsonField private List<Plans$Plan> plans;
	@JsonField private long totalRecords;

	public List<Plans$Plan> getPlans() {
		return this.plans;
	}

	public long getTotalRecords() {
		return this.totalRecords;
	}

}
