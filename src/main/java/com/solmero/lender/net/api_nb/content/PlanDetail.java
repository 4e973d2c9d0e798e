/*
 * Holds the detail reply for one plan. It covers funding and joining amounts, rates and rate
 * limits, and loan amounts per grade from A to F. It also holds investment and waiting-list
 * limits, icon paths and description text. Values sit in @JsonField fields with no setters, and
 * each getter returns its field as stored. Two getters share one field, and a few return a type
 * that differs from their field.
 */
package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

/**
 * 并购详情
 */
public class PlanDetail extends Content {
    
    private static final long serialVersionUID = 1L;
    
	@JsonField private double accumulatedEarning; // 已赚取利息
	@JsonField private double accumulatedJoinAmount; // 累计加入金额
	@JsonField private String agreement; // 投标协议URL
	@JsonField private double amount; // 融资金额
	@JsonField private double appAmount; // 已加入份数
	@JsonField private double channelAmount;
	@JsonField private double channelQuota;
	@JsonField private String descriptionM; // 手机客户端描述
	@JsonField private long disperseLoanAmount; // 分散投资比例
	/**
	 * Both flags read false until a value is set, since a boolean field starts as false.
	 */
	@JsonField private boolean enableInvest; // 是否可投资
	@JsonField private boolean enableWaitingList; // 是否支持排队
	@JsonField private String exitpolicy;
	@JsonField private String feeExplain;
	/**
	 * Grades A to F each have a double amount field ending in Amnt and a long field ending in Num.
	 * The getters pair nothing by letter and do no totalling or checking across grades.
	 */
	@JsonField private double gradeALoanAmnt; // A类贷款金额
	@JsonField private long gradeALoanNum; // A类贷款比例
	@JsonField private double gradeBLoanAmnt; // B类贷款金额
	@JsonField private long gradeBLoanNum; // B类贷款比例
	@JsonField private double gradeCLoanAmnt; // C类贷款金额
	@JsonField private long gradeCLoanNum; // C类贷款比例
	@JsonField private double gradeDLoanAmnt; // D类贷款金额
	@JsonField private long gradeDLoanNum; // D类贷款比例
	@JsonField private double gradeELoanAmnt; // E类贷款金额
	@JsonField private long gradeELoanNum; // E类贷款比例
	@JsonField private double gradeFLoanAmnt; // F类贷款金额
	@JsonField private long gradeFLoanNum; // F类贷款比例
	@JsonField private double guaranteeReserve;
	@JsonField private double holderAmount;
	/**
	 * A double here, while Plans.Plan holds holderNum as a long.
	 */
	@JsonField private double holderNum; // 持有人数
	@JsonField private String iconFullUrl; // 图片全路径
	@JsonField private String iconUrl; // 图片统一请求路径
	@JsonField private double intRate; // 基准利率
	@JsonField private String interestDistribute; // 支付收益方式，比如按月付息
	/**
	 * The interest and interst limits are four separate fields, each with its own getter. Neither
	 * pair is computed from or falls back to the other, so reading one pair shows nothing stored
	 * in the other.
	 */
	@JsonField private double interestDownLimit;
	@JsonField private double interestUpLimit;
	@JsonField private double interstDownLimit;
	@JsonField private double interstUpLimit;
	/**
	 * A double here, while Plans.Plan holds investCount as a long.
	 */
	@JsonField private double investCount; // 可退出者投资标的个数
	@JsonField private String investDeadline; // 投资期限
	@JsonField private String investTarget;
	@JsonField private long loanId; // 计划ID
	@JsonField private double maxInvestAmount;
	@JsonField private double maxMonthlyInvestAmount; // 单人月最大投资金额
	@JsonField private double maxWaitingListInvestAmount;
	@JsonField private long memberNum;
	/**
	 * Typed long here but double in Plans.Plan, so a fractional minimum amount would not be kept
	 * in this class.
	 */
	@JsonField private long minInvestAmount; // 最小加入金额
	@JsonField private double minWaitingListItemAmount;
	@JsonField private String name; // 计划名称
	@JsonField private double openAmount;
	@JsonField private String planColor;
	@JsonField private String quitType; // 退出类型
	@JsonField private String safeLevel;
	@JsonField private String safeWay;
	@JsonField private String safeguardWay;
	/**
	 * Stored as a long but returned by getScheduledDate as a double, whereas Plans.Plan returns
	 * its scheduledDate as a long.
	 */
	@JsonField private long scheduledDate;
	@JsonField private double timerAmount;
	/**
	 * Held as a double here, while Plans.Plan keeps waitingListId as a long.
	 */
	@JsonField private double waitingListId;
	@JsonField private long waitingListItemCount;
	@JsonField private long waitingListItemSum;

	public double getAccumulatedEarning() {
		return this.accumulatedEarning;
	}

	public double getAccumulatedJoinAmount() {
		return this.accumulatedJoinAmount;
	}

	public String getAgreement() {
		return this.agreement;
	}

	public double getAmount() {
		return this.amount;
	}

	public double getAppAmount() {
		return this.appAmount;
	}

	public double getChannelAmount() {
		return this.channelAmount;
	}

	public double getChannelQuota() {
		return this.channelQuota;
	}

	/**
	 * getDescription and getDescriptionM both return descriptionM, so the two always agree; this
	 * class has no separate description field.
	 */
	public String getDescription() {
		return this.descriptionM;
	}

	public String getDescriptionM() {
		return this.descriptionM;
	}

	public long getDisperseLoanAmount() {
		return this.disperseLoanAmount;
	}

	public String getExitpolicy() {
		return this.exitpolicy;
	}

	public String getFeeExplain() {
		return this.feeExplain;
	}

	public double getGradeALoanAmnt() {
		return this.gradeALoanAmnt;
	}

	public long getGradeALoanNum() {
		return this.gradeALoanNum;
	}

	public double getGradeBLoanAmnt() {
		return this.gradeBLoanAmnt;
	}

	public long getGradeBLoanNum() {
		return this.gradeBLoanNum;
	}

	public double getGradeCLoanAmnt() {
		return this.gradeCLoanAmnt;
	}

	public long getGradeCLoanNum() {
		return this.gradeCLoanNum;
	}

	public double getGradeDLoanAmnt() {
		return this.gradeDLoanAmnt;
	}

	public long getGradeDLoanNum() {
		return this.gradeDLoanNum;
	}

	public double getGradeELoanAmnt() {
		return this.gradeELoanAmnt;
	}

	public long getGradeELoanNum() {
		return this.gradeELoanNum;
	}

	public double getGradeFLoanAmnt() {
		return this.gradeFLoanAmnt;
	}

	public long getGradeFLoanNum() {
		return this.gradeFLoanNum;
	}

	public double getGuaranteeReserve() {
		return this.guaranteeReserve;
	}

	public double getHolderAmount() {
		return this.holderAmount;
	}

	public double getHolderNum() {
		return this.holderNum;
	}

	public String getIconFullUrl() {
		return this.iconFullUrl;
	}

	public String getIconUrl() {
		return this.iconUrl;
	}

	public double getIntRate() {
		return this.intRate;
	}

	public String getInterestDistribute() {
		return this.interestDistribute;
	}

	public double getInterestDownLimit() {
		return this.interestDownLimit;
	}

	public double getInterestUpLimit() {
		return this.interestUpLimit;
	}

	public double getInterstDownLimit() {
		return this.interstDownLimit;
	}

	public double getInterstUpLimit() {
		return this.interstUpLimit;
	}

	public double getInvestCount() {
		return this.investCount;
	}

	public String getInvestDeadline() {
		return this.investDeadline;
	}

	public String getInvestTarget() {
		return this.investTarget;
	}

	public long getLoanId() {
		return this.loanId;
	}

	public double getMaxInvestAmount() {
		return this.maxInvestAmount;
	}

	public double getMaxMonthlyInvestAmount() {
		return this.maxMonthlyInvestAmount;
	}

	public double getMaxWaitingListInvestAmount() {
		return this.maxWaitingListInvestAmount;
	}

	public long getMemberNum() {
		return this.memberNum;
	}

	public long getMinInvestAmount() {
		return this.minInvestAmount;
	}

	public double getMinWaitingListItemAmount() {
		return this.minWaitingListItemAmount;
	}

	public String getName() {
		return this.name;
	}

	public double getOpenAmount() {
		return this.openAmount;
	}

	public String getPlanColor() {
		return this.planColor;
	}

	public String getQuitType() {
		return this.quitType;
	}

	public String getSafeLevel() {
		return this.safeLevel;
	}

	public String getSafeWay() {
		return this.safeWay;
	}

	public String getSafeguardWay() {
		return this.safeguardWay;
	}

	/**
	 * The long is widened to double on return. Any value up to 2^53 (9,007,199,254,740,992) in
	 * magnitude converts exactly, while larger values may round to the nearest representable
	 * double.
	 */
	public double getScheduledDate() {
		return this.scheduledDate;
	}

	public double getTimerAmount() {
		return this.timerAmount;
	}

	/**
	 * Returns the double as stored. Comparing it with == to the long from Plans.Plan promotes the
	 * long to double, so 42 and 42.0 compare equal.
	 */
	public double getWaitingListId() {
		return this.waitingListId;
	}

	public long getWaitingListItemCount() {
		return this.waitingListItemCount;
	}

	public long getWaitingListItemSum() {
		return this.waitingListItemSum;
	}

	public boolean isEnableInvest() {
		return this.enableInvest;
	}

	public boolean isEnableWaitingList() {
		return this.enableWaitingList;
	}

}
