/*
 * Holds three principal figures for a lender: loan, plan and total, each read through a getter.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class PrincipalProfile extends Content {
  private static final long serialVersionUID = 1L;
  
  @JsonField private double loanPrincipal;
  @JsonField private double planPrincipal;
  @JsonField private double totalPrincipal;
  
  public double getLoanPrincipal() {
    return loanPrincipal;
  }
  
  public double getPlanPrincipal() {
    return planPrincipal;
  }
  
  /**
   * Returned as stored, not summed from the two parts, so it may differ from loanPrincipal plus
   * planPrincipal.
   */
  public double getTotalPrincipal() {
    return totalPrincipal;
  }
  
}
