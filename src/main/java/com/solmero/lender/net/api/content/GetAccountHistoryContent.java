/*
 * Turns an account-history response into a list of records plus a total count, and supplies
 * display text for each record's transaction type. deserialize reads totalRecords, then builds one
 * nested item per element of the history array, and each item fills its own fields from its JSON
 * object. When an item has no transTypeText of its own, its getter falls back to convertType.
 * convertType looks the type code up in a fixed JSON map held as a static string. The getters
 * return whatever the last deserialize stored, so call them after deserialize has run.
 */
package com.solmero.lender.net.api.content;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.Aliases;
import unnamed.StringUtils;

public class GetAccountHistoryContent extends BaseContent {
    private static final long serialVersionUID = 1L;
    
    /**
     * JSON object literal that maps type codes, including suffixed variants such as T11_principal,
     * to display labels. It is parsed only inside convertType.
     */
    private static final String transTypeMap = "{\"T52\": \"合作伙伴扣款\",\n  \"T11\": \"还款\",\n  \"T43\": \"充值\",\n  \"T11_principal\": \"实收本金\",\n  \"T11_interest\": \"应收利息\",\n  \"T11_rcv_interest\": \"实收利息\",\n  \"T11_latefee\": \"逾期罚息\",\n  \"T11_slfee\": \"平台服务费\",\n  \"T14\": \"示例礼金\",\n  \"T16\": \"账户调整\",\n  \"T16_PPP\": \"本金保障\",\n  \"T28_S\": \"债权转让\",\n  \"T28_S_F\": \"本金保障赔付\",\n  \"T2\": \"投标成功\",\n  \"T8\": \"平台服务费\",\n  \"T24\": \"账户调整\",\n  \"T41\": \"提现\",\n  \"T28\": \"债权购买\",\n  \"T28_PLAN\": \"购买团团赚\",\n  \"T29\": \"债权转让服务费\"}";

    /**
     * Parses the map on each call and returns the label for the code, or the code itself when the
     * map lacks it. For example, T41 yields its mapped label, while an unlisted T99 comes back as
     * T99. A parse failure is logged, and the input is then returned unchanged as well.
     */
    static String convertType(String type) {
        String text = type;
        try {
            JSONObject transTypeMapJson = new JSONObject(transTypeMap);
            text = transTypeMapJson.optString(type, type);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return text;
    }

    @Aliases
    private ArrayList<GetAccountHistoryContent.GetAccountHistoryContentItem> history;

    @Aliases
    private int totalRecords;

    @Override
    public void deserialize(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // Taken as sent rather than counted from the list, and 0 when the key is absent.
            totalRecords = jsonObject.optInt("totalRecords");
            // A fresh list replaces any earlier one, so a missing history array leaves an empty
            // list rather than stale records. A null jsonObject skips all of this and keeps
            // whatever was stored before.
            history = new ArrayList<GetAccountHistoryContent.GetAccountHistoryContentItem>();
            JSONArray loanArray = jsonObject.optJSONArray("history");
            // The null check in the loop condition makes a missing or non-array history give zero
            // iterations. getJSONObject throws on a non-object element, which leaves the list
            // holding only the items added before it.
            for (int i = 0; loanArray != null && i < loanArray.length(); i++) {
                GetAccountHistoryContent.GetAccountHistoryContentItem item = new GetAccountHistoryContent.GetAccountHistoryContentItem();
                JSONObject accountObj = loanArray.getJSONObject(i);
                item.deserialize(accountObj);
                history.add(item);
            }
        }
    }

    public List<GetAccountHistoryContent.GetAccountHistoryContentItem> getHistory() {
        return history;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

/**
 * One history record. Each of its fields is filled by deserialize and exposed read-only, with no
 * setters.
 */
@Aliases
public static class GetAccountHistoryContentItem extends BaseContent {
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
        if (jsonObject != null) {
            completionDate = jsonObject.optString("completionDate");
            // optDouble yields NaN, not 0, when amount, balance or serviceFeeAmount is missing. By
            // contrast, a missing int reads as 0 and a missing string as empty.
            amount = jsonObject.optDouble("amount");
            balance = jsonObject.optDouble("balance");
            detailFlag = jsonObject.optBoolean("detailFlag", false);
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
     * When the record has no transTypeText, optString stored an empty string, so for transType T43
     * this returns the map's label for T43 through convertType.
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
}
