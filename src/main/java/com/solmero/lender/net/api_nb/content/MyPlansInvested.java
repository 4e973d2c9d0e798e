/*
 * Holds the reply for the plans a user has invested in: a list of PlansItem entries and a total
 * record count. Each PlansItem gives one plan's held amount, share count, rate, accumulated
 * earnings and label with its color. All values sit in @JsonField fields with no setters and are
 * only read back through getters.
 */
package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import java.util.List;

import unnamed.JsonField;

/**
 *  包装从服务器返回的已投资计划列表
 */
public class MyPlansInvested extends Content {
    
    private static final long serialVersionUID = 1L;
    
	@JsonField private List<MyPlansInvested.PlansItem> plans;
	/**
	 * Read as its own field rather than derived from the list, so it need not equal plans.size().
	 */
	@JsonField private long totalRecords;

	public List<MyPlansInvested.PlansItem> getPlans() {
		// Returns the stored list itself, which is null until a value is set.
		return this.plans;
	}

	public long getTotalRecords() {
		return this.totalRecords;
	}

/**
 * 投资过的项目
 */
public static class PlansItem extends Content {

    private static final long serialVersionUID = 1L;
    
	@JsonField private double holdAmount; // 持有资产
	/**
	 * Kept as text, unlike the numeric amounts beside it, so a caller must parse it before any
	 * arithmetic.
	 */
	@JsonField private String holdCount; // 持有份额
	@JsonField private double intRate; // 并购年化利率，不含加息券
	@JsonField private double interestAmount; // 累计收益
	@JsonField private String planColor; // 并购标签对应色值
	@JsonField private String planName; // 并购标签

	public double getHoldAmount() {
		return this.holdAmount;
	}

	public String getHoldCount() {
		return this.holdCount;
	}

	public double getIntRate() {
		return this.intRate;
	}

	public double getInterestAmount() {
		return this.interestAmount;
	}

	public String getPlanColor() {
		return this.planColor;
	}

	public String getPlanName() {
		return this.planName;
	}

}
}
