package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import java.util.List;

import unnamed.JsonField;

/**
 *  包装从服务器返回的已投资计划列表
 */
public class MyPlansInvested extends Content {
    
    private static final long serialVersionUID = 1L;
    
	/**
	 * Filled by the JsonField mapping in Content; stays null if the response has no plans key.
	 */
	@JsonField private List<MyPlansInvested$PlansItem> plans;
	/**
	 * Counts every record on the server, so it can exceed the size of plans when the list is
	 * paged.
	 */
	@JsonField private long totalRecords;

	public List<MyPlansInvested$PlansItem> getPlans() {
		return this.plans;
	}

	public long getTotalRecords() {
		return this.totalRecords;
	}

}
