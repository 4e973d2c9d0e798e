/*
 * Holds invest records for a loan as a list of Record entries (amount, buy date, username), one
 * SummaryData object and a record count. Each part is stored and read separately, and no code here
 * sums records into the summary or counts the list.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class UserLoanInvestRecords extends Content {
  private static final long serialVersionUID = 1L;
  
  public static class Record extends Content {
    
    private static final long serialVersionUID = 1L;

    @JsonField private double amount; //投资金额
    @JsonField private long buyDate; //购买日期
    @JsonField private String username; //投资用户名
    
    public double getAmount() {
      return amount;
    }
    
    public long getBuyDate() {
      return buyDate;
    }
    
    public String getUsername() {
      return username;
    }
    
  }
  
  public static class SummaryData extends Content {
    
    private static final long serialVersionUID = 1L;
    
    @JsonField private double amount; // 普通投资总额 动态计算
    
    public double getAmount() {
      return amount;
    }

  }
  
  @JsonField private List<Record> records; //记录详情
  /**
   * May be null; SummaryData.amount is read as stored, not added up from records here.
   */
  @JsonField private SummaryData summaryData; //统计信息
  @JsonField private long totalRecords; //记录总数
  
  /**
   * Returns the stored list reference, not a copy.
   */
  public List<Record> getRecords() {
    return records;
  }
  
  public SummaryData getSummaryData() {
    return summaryData;
  }
  
  public long getTotalRecords() {
    return totalRecords;
  }
  
}
