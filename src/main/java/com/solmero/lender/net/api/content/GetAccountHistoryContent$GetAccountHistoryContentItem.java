package com.solmero.lender.net.api.content;

import org.json.JSONObject;

import unnamed.StringUtils;
import unnamed.Aliases;

@Aliases
public class GetAccountHistoryContent$GetAccountHistoryContentItem extends BaseContent {
    private static final long serialVersionUID = 1L;

    private double amount;
    private double balance;
    private String completionDate;
    private boolean detailFlag;
    private int loanId;
    private String loanTitle;
    private double serviceFeeAmount;
    private int sign;
    private String subType;
    private int transId;
    private String transType;
    private String transTypeText;
    private String withDrawStatus;

    @Override
    public void deserialize(JSONObject jsonObject) {
        // With a null object every field keeps its previous or default value.
        if (jsonObject != null) {
            completionDate = jsonObject.optString("completionDate");
            // optDouble yields NaN, not zero, when amount, balance or serviceFeeAmount is missing
            // or not numeric.
            amount = jsonObject.optDouble("amount");
            balance = jsonObject.optDouble("balance");
            // detailFlag defaults to false when the key is absent.
            detailFlag = jsonObject.optBoolean("detailFlag", false);
            // Missing integer fields read as 0, and missing strings as empty strings.
            loanId = jsonObject.optInt("loanId");
            loanTitle = jsonObject.optString("loanTitle");
            serviceFeeAmount = jsonObject.optDouble("serviceFeeAmount");
            sign = jsonObject.optInt("sign");
            subType = jsonObject.optString("subType");
            transId = jsonObject.optInt("transId");
            transType = jsonObject.optString("transType");
            transTypeText = jsonObject.optString("transTypeText");
            withDrawStatus = jsonObject.optString("withDrawStatus");
        }
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public int getLoanId() {
        return loanId;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public double getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public int getSign() {
        return sign;
    }

    public int getTransId() {
        return transId;
    }

    public String getTransType() {
        return transType;
    }

    public String getSubType() {
        return subType;
    }
    
    /**
     * A server-supplied label wins; only when it is empty is the local code map consulted, for
     * example "T43" maps to its recharge label.
     */
    public String getTransTypeText() {
        return StringUtils.isEmpty(transTypeText) ? GetAccountHistoryContent.convertType(transType) : transTypeText;
    }

    public String getWithDrawStatus() {
        return withDrawStatus;
    }

    public boolean isDetailFlag() {
        return detailFlag;
    }

}
