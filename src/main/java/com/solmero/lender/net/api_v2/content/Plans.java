/*
 * Holds a list of investment plans plus a record count. Each Plan carries values that are only
 * read through getters: amounts, limits, rates, flags, icon URLs and waiting-list figures. It also
 * carries one local flag, needRefresh, which is the only thing a caller can change. Nothing here
 * computes or checks a value, so limits and sums are returned exactly as stored, and unset
 * primitives read as 0 or false.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class Plans extends Content {
  private static final long serialVersionUID = 1L;
  
  /**
   * Every JsonField-marked field is private with no setter, so after construction only needRefresh
   * can be changed from outside, through setNeedRefresh.
   */
  public static class Plan extends Content {
    private static final long serialVersionUID = 1L;
    
    // Static data 静态数据
    @JsonField private double accumulatedEarning;
    @JsonField private double accumulatedJoinAmount;
    @JsonField private double amount; // 计划日均余额
    @JsonField private double appAmount;
    @JsonField private String description;
    @JsonField private boolean enableAutoReinvest;
    @JsonField private boolean enableInvest;
    @JsonField private boolean enableWaitingList;
    @JsonField private double holderAmount;
    @JsonField private long holderNum;
    @JsonField private String iconFullUrl;
    @JsonField private String iconUrl;
    @JsonField private double intRate;
    @JsonField private double interestDownLimit;
    @JsonField private double interestUpLimit;
    /**
     * The interst pair and the interest pair above are four independent fields with their own
     * getters, and nothing copies one pair into the other. A caller reading one spelling sees only
     * what was stored under that spelling, and 0 if nothing was.
     */
    @JsonField private double interstDownLimit;
    @JsonField private double interstUpLimit;
    @JsonField private long investCount;
    @JsonField private String investStrategy;
    @JsonField private long loanId;
    @JsonField private double maxInvestAmount;
    @JsonField private double maxMonthlyInvestAmount;
    @JsonField private double maxWaitingListInvestAmount;
    @JsonField private int memberNum;
    @JsonField private double minInvestAmount;
    @JsonField private double minWaitingListItemAmount;
    @JsonField private String name;
    @JsonField private double openAmount;
    @JsonField private String safeguardWay;
    @JsonField private long scheduledDate;
    /**
     * 用户定时加入金额
     */
    @JsonField private double timerAmount;
    
    // Waiting List Data 排单数据
    @JsonField private long waitingListId;
    /**
     * The item count and the item sum are stored values, not derived from any list in this class,
     * so neither is kept consistent with the other here.
     */
    @JsonField private int waitingListItemCount;
    @JsonField private double waitingListItemSum;
    
    // custom 自定义数据
    private transient boolean needRefresh;
    
    public double getAccumulatedEarning() {
      return accumulatedEarning;
    }
    
    public double getAccumulatedJoinAmount() {
      return accumulatedJoinAmount;
    }
    
    public double getAmount() {
      return amount;
    }
    
    public double getAppAmount() {
      return appAmount;
    }
    
    public String getDescription() {
      return description;
    }
    
    public double getHolderAmount() {
      return holderAmount;
    }
    
    public long getHolderNum() {
      return holderNum;
    }
    
    public String getIconFullUrl() {
      return iconFullUrl;
    }
    
    public String getIconUrl() {
      return iconUrl;
    }
    
    public double getIntRate() {
      return intRate;
    }
    
    public double getInterestDownLimit() {
      return interestDownLimit;
    }
    
    public double getInterestUpLimit() {
      return interestUpLimit;
    }
    
    public double getInterstDownLimit() {
      return interstDownLimit;
    }
    
    public double getInterstUpLimit() {
      return interstUpLimit;
    }
    
    public long getInvestCount() {
      return investCount;
    }
    
    public String getInvestStrategy() {
      return investStrategy;
    }
    
    public long getLoanId() {
      return loanId;
    }
    
    public double getMaxInvestAmount() {
      return maxInvestAmount;
    }
    
    public double getMaxMonthlyInvestAmount() {
      return maxMonthlyInvestAmount;
    }
    
    public double getMaxWaitingListInvestAmount() {
      return maxWaitingListInvestAmount;
    }
    
    public int getMemberNum() {
      return memberNum;
    }
    
    public double getMinInvestAmount() {
      return minInvestAmount;
    }
    
    public double getMinWaitingListItemAmount() {
      return minWaitingListItemAmount;
    }
    
    public String getName() {
      return name;
    }
    
    public double getOpenAmount() {
      return openAmount;
    }
    
    public String getSafeguardWay() {
      return safeguardWay;
    }
    
    public long getScheduledDate() {
      return scheduledDate;
    }
    
    public double getTimerAmount() {
      return timerAmount;
    }
    
    public long getWaitingListId() {
      return waitingListId;
    }
    
    public int getWaitingListItemCount() {
      return waitingListItemCount;
    }
    
    public double getWaitingListItemSum() {
      return waitingListItemSum;
    }
    
    public boolean isEnableAutoReinvest() {
      return enableAutoReinvest;
    }
    
    public boolean isEnableInvest() {
      return enableInvest;
    }
    
    public boolean isEnableWaitingList() {
      return enableWaitingList;
    }
    
    /**
     * Starts false on a new Plan. It carries no JsonField mark, so it changes only through
     * setNeedRefresh.
     */
    public boolean isNeedRefresh() {
      return needRefresh;
    }
    
    /**
     * This is the only setter in Plan. The field is transient, so if a Plan goes through Java
     * serialization the flag is not written and reads back as false.
     */
    public void setNeedRefresh(boolean needRefresh) {
      this.needRefresh = needRefresh;
    }
    
  }
  
  /**
   * Stored apart from totalRecords; the class never sets one from the other, so the count is not
   * the list size.
   */
  @JsonField private List<Plan> plans;
  @JsonField private long totalRecords;
  
  /**
   * Returns the stored list itself, so setNeedRefresh on an element changes the Plan held by this
   * object. The result is null if the list was never set.
   */
  public List<Plan> getPlans() {
    return plans;
  }
  
  public long getTotalRecords() {
    return totalRecords;
  }
  
}
