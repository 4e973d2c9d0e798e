/*
 * Holds a reply listing plans: a list of Plan entries and a total record count. Each Plan carries
 * the plan's amounts, rates and limits, its waiting-list figures and its display text. It also
 * nests Banner, Tip and a list of Flag objects for labels shown with it. Every mapped field is a
 * @JsonField read only through getters. The single writable value is a transient refresh flag held
 * on the client, which is not part of the reply.
 */
package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import java.util.List;

import unnamed.JsonField;

/**
 * 包装从服务器返回的Plan列表
 */
public class Plans extends Content {
    
    private static final long serialVersionUID = 1L;
    
	@JsonField private List<Plans.Plan> plans;
	/**
	 * Read as its own field, so it need not equal plans.size().
	 */
	@JsonField private long totalRecords;

	public List<Plans.Plan> getPlans() {
		return this.plans;
	}

	public long getTotalRecords() {
		return this.totalRecords;
	}

/**
 * 并购Plan
 */
public static class Plan extends Content {
    
    private static final long serialVersionUID = 1L;

    @JsonField private double accumulatedEarning; // 已赚取利息
    @JsonField private double accumulatedJoinAmount; // 累计加入金额
    @JsonField private double amount; // 融资金额
    @JsonField private double appAmount; // 已加入份数
    /**
     * banner and tip are single nested objects and flags is a list of Flag. Each stays null until
     * set, so reading display or text needs a null check first.
     */
    @JsonField private Plans.Plan.Banner banner;
    @JsonField private String description; // 详细描述
    @JsonField private boolean displayAfterInvestment; // 投资后是否显示
    @JsonField private boolean enableAutoReinvest; // 支持自动复投
    @JsonField private boolean enableInvest; // 是否可投资
    @JsonField private boolean enableWaitingList; // 是否开通即将开始
    @JsonField private List<Plans.Plan.Flag> flags;
    @JsonField private double holderAmount; // 持有金额
    @JsonField private long holderNum; // 持有人数
    @JsonField private String iconFullUrl; // 图片全路径
    @JsonField private String iconUrl; // 图片统一请求路径
    @JsonField private double incrementAmount; // 最小加入金额的倍数
    @JsonField private double intRate; // 基准利率
    /**
     * Both display strings are held apart from the numeric intRate and are not computed from it,
     * so they carry whatever text the reply gives.
     */
    @JsonField private String intRateDisplay; // 显示的基准利率
    @JsonField private String intRateDisplayFull; // 完整显示的基准利率
    @JsonField private double interestDownLimit; // 厘率和利率的下限
    @JsonField private double interestUpLimit; // 厘率和利率的上限
    /**
     * These two limits are separate from interestDownLimit and interestUpLimit, with their own
     * getters; no getter falls back from one spelling to the other.
     */
    @JsonField private double interstDownLimit;
    @JsonField private double interstUpLimit;
    /**
     * A long here, while PlanDetail holds investCount as a double.
     */
    @JsonField private long investCount; // 可退出着投资标的个数
    @JsonField private String investStrategy; // 随心存投资策略
    @JsonField private long loanId; // 计划ID
    @JsonField private double maxInvestAmount; // 最大加入金额
    @JsonField private double maxMonthlyInvestAmount; // 单人月最大投资金额
    @JsonField private double maxWaitingListInvestAmount; // 最大排队金额
    @JsonField private long memberNum;
    @JsonField private double minInvestAmount; // 最小加入金额
    @JsonField private double minStarPlanAmount;
    @JsonField private double minWaitingListItemAmount; // 最小排队金额
    @JsonField private String name; // 计划名称
    @JsonField private double openAmount;
    @JsonField private String planColor;
    @JsonField private String protocolUrl; // 协议
    @JsonField private String safeguardWay; // 保障方式
    /**
     * Returned as a long here, while PlanDetail widens its scheduledDate to double on return.
     */
    @JsonField private long scheduledDate; // 排期时间
    @JsonField private String simpleDescription; // 简介描述
    @JsonField private String simpleName; // 简称
    /**
     * starPlan and minStarPlanAmount are independent fields. Nothing here ties the minimum to the
     * flag being true.
     */
    @JsonField private boolean starPlan; // 是否随心存
    @JsonField private double timerAmount;
    @JsonField private Plans.Plan.Tip tip;
    @JsonField private long waitingListId; // 用户的排队信息对应的ID
    @JsonField private long waitingListItemCount; // 用户排队的次数
    @JsonField private long waitingListItemSum; // 用户排队的总金额

    private transient boolean isNeedRefresh;

    public double getAccumulatedEarning() {
        return this.accumulatedEarning;
    }

    public double getAccumulatedJoinAmount() {
        return this.accumulatedJoinAmount;
    }

    public double getAmount() {
        return this.amount;
    }

    public double getAppAmount() {
        return this.appAmount;
    }

    public Plans.Plan.Banner getBanner() {
        return this.banner;
    }

    public String getDescription() {
        return this.description;
    }

    public List<Plans.Plan.Flag> getFlags() {
        return this.flags;
    }

    public double getHolderAmount() {
        return this.holderAmount;
    }

    public long getHolderNum() {
        return this.holderNum;
    }

    public String getIconFullUrl() {
        return this.iconFullUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public double getIncrementAmount() {
        return this.incrementAmount;
    }

    public double getIntRate() {
        return this.intRate;
    }

    public String getIntRateDisplay() {
        return this.intRateDisplay;
    }

    public String getIntRateDisplayFull() {
        return this.intRateDisplayFull;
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

    public long getInvestCount() {
        return this.investCount;
    }

    public String getInvestStrategy() {
        return this.investStrategy;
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

    public double getMinInvestAmount() {
        return this.minInvestAmount;
    }

    public double getMinStarPlanAmount() {
        return this.minStarPlanAmount;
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

    public String getProtocolUrl() {
        return this.protocolUrl;
    }

    public String getSafeguardWay() {
        return this.safeguardWay;
    }

    public long getScheduledDate() {
        return this.scheduledDate;
    }

    public String getSimpleDescription() {
        return this.simpleDescription;
    }

    public String getSimpleName() {
        return this.simpleName;
    }

    public double getTimerAmount() {
        return this.timerAmount;
    }

    public Plans.Plan.Tip getTip() {
        return this.tip;
    }

    public long getWaitingListId() {
        return this.waitingListId;
    }

    public long getWaitingListItemCount() {
        return this.waitingListItemCount;
    }

    public long getWaitingListItemSum() {
        return this.waitingListItemSum;
    }

    public boolean isDisplayAfterInvestment() {
        return this.displayAfterInvestment;
    }

    public boolean isEnableAutoReinvest() {
        return this.enableAutoReinvest;
    }

    public boolean isEnableInvest() {
        return this.enableInvest;
    }

    public boolean isEnableWaitingList() {
        return this.enableWaitingList;
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public boolean isStarPlan() {
        return this.starPlan;
    }

    /**
     * The only writer of the refresh flag; isNeedRefresh returns whatever the last call set.
     */
    public void setNeedRefresh(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }

/**
 * A display flag and a text for a plan's banner. display reads false until a value is set.
 */
public static class Banner extends Content {
    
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

/**
 * One label made of a color value, a full name and a short name; a Plan holds any number of these
 * in flags.
 */
public static class Flag extends Content {
	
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

/**
 * Same shape as Banner, a display flag and a text, but held under the separate tip field of a
 * Plan.
 */
public static class Tip extends Content {
    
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
}
}
