/*
 * Turns one element of the notes array into typed fields. deserialize pulls every key named after
 * a field through JsonHelper, choosing getString, getInt, getLong, getDouble or getBoolean to
 * match the field's type. The one exception is tradeStatus, which is read with org.json's
 * optString. SearchSellNoteDetailContent builds one instance per element and calls deserialize
 * once on it. Amounts are doubles; identifiers such as loanId, noteId and orderId are ints; dates
 * and statuses are Strings. The getters return the stored values with no computation.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class SearchSellNoteDetailContentNotes implements JSONDeserializable {

    private static final long serialVersionUID = 1L;

    /**
     * One of several interest figures held side by side (accruedInterest,
     * remainingAccruedInterest, tradeAccruedInterest, interestEarned, interestReceived). Each
     * comes from its own key, and none is derived from another here.
     */
    private double accruedInterest;

    /**
     * Paired with slFeesReceived and serviceFee. All three are stored separately as read, and no
     * sum is computed.
     */
    private double accruedSLFee;

    /**
     * Booleans such as this one come from JsonHelper.getBoolean and are exposed through
     * get-prefixed getters, unlike the is-prefixed ones in NoteContent.
     */
    private boolean autoInvestOrder;

    /**
     * Read as an int, so it cannot hold values beyond the int range.
     */
    private int borrowerAid;

    /**
     * Borrower details are plain Strings returned exactly as read, and the class applies no
     * formatting to them.
     */
    private String borrowerGender;

    private String borrowerLastName;

    private String borrowerUsername;

    private boolean collateralizedLoan;

    /**
     * Stored exactly as read. This class does not reconcile it with unfundedAmount,
     * fundedPercentage or loanAmount.
     */
    private double committedAmount;

    /**
     * Dates are kept as the raw Strings the helper returns. Nothing parses them, so any format
     * change in the JSON passes straight through to callers.
     */
    private String contractDate;

    private String creditTrend;

    private double fundedPercentage;

    /**
     * A String, so any ordering among grades is left to callers; none is defined here.
     */
    private String grade;

    private boolean guaranteedLoan;

    private boolean inListing;

    /**
     * A double taken as given; whether it is a fraction or a percentage is not decided here.
     */
    private double intRate;

    private double interestEarned;

    /**
     * A double here but a String in LrSummaryContentSummaryValues, where a field of the same name
     * holds the text form.
     */
    private double interestReceived;

    /**
     * A double here but a long in NoteContent.
     */
    private double investment;

    private String investmentDate;

    private String issuedDate;

    private double lateFeesReceived;

    private double loanAmount;

    private double loanAppAmount;

    private String loanClass;

    /**
     * An int here but a long in NoteContent, so copying from there into here narrows the value and
     * can lose high bits.
     */
    private int loanId;

    /**
     * An int taken as given, with no unit conversion done here.
     */
    private int loanLength;

    private String loanMaturity;

    private String loanStatus;

    /**
     * The only field read with JsonHelper.getLong, so it keeps a 64-bit value that an int field
     * could not.
     */
    private long loanTimeRemaining;

    private String loanType;

    /**
     * lpdType and LPDStatus are separate fields read from differently cased keys. org.json keys
     * are case-sensitive, so each reads only its exact spelling.
     */
    private String lpdType;

    private double mtlPayment;

    private String name;

    private String nextPaymentDate;

    /**
     * Read from its own key, independent of nextPaymentDate; both are Strings.
     */
    private String nextPaymentDateForLenders;

    private boolean noProcFeeLoan;

    private boolean nonProfitLoan;

    private int noteId;

    /**
     * An int, whereas NoteContent stores orderId as a long.
     */
    private int orderId;

    private double originalAmount;

    /**
     * A double here and in NoteContent, but a String in LrSummaryContentSummaryValues.
     */
    private double outstandingPrincipal;

    private double overdueAmount;

    private String paymentMethod;

    private String paymentMethodLabel;

    private String paymentStatusText;

    /**
     * Read as given, not computed from principalReceived, interestReceived or the fee fields.
     */
    private double paymentsReceived;

    private double principalReceived;

    private String purpose;

    private double remainingAccruedInterest;

    /**
     * An int, as in NoteContent, stored as read and not derived from loanLength or any date.
     */
    private int remainingPaymentsCount;

    private boolean securitized;

    /**
     * Filled from its JSON key like every other boolean. The class has no setters, so this value
     * changes only when deserialize runs again.
     */
    private boolean selected;

    private double serviceFee;

    private double slFeesReceived;

    /**
     * Text read with getString and held next to loanStatus, paymentStatusText and LPDStatus, with
     * no link between them.
     */
    private String statusSummary;

    private double tradeAccruedInterest;

    private int tradeCount;

    /**
     * Kept apart from outstandingPrincipal and read from its own key, just as tradeAccruedInterest
     * is kept apart from accruedInterest.
     */
    private double tradeOutstandingPrincipal;

    private String LPDStatus;

    /**
     * The one field not read through JsonHelper; the last step of deserialize fills it.
     */
    private String tradeStatus;

    private boolean tradeable;

    /**
     * Separate from tradeable and inListing; the class does not derive any one of them from
     * another.
     */
    private boolean transferableLoan;

    private double unfundedAmount;

    /**
     * Assigns every field from the key of the same name. The order matches neither the
     * declarations nor the getters and can be changed freely. The one exception is after a
     * JSONException: the fields set before the failing call then hold new values, and later ones
     * hold old values.
     */
    @Override
    public final void deserialize(final JSONObject object) throws JSONException {
        this.issuedDate = JsonHelper.getString(object, "issuedDate");
        this.interestReceived = JsonHelper.getDouble(object, "interestReceived");
        this.loanTimeRemaining = JsonHelper.getLong(object, "loanTimeRemaining");
        this.loanType = JsonHelper.getString(object, "loanType");
        this.grade = JsonHelper.getString(object, "grade");
        this.loanId = JsonHelper.getInt(object, "loanId");
        this.nextPaymentDateForLenders = JsonHelper.getString(object, "nextPaymentDateForLenders");
        // Numeric amounts pass through getDouble unrounded, so binary floating-point error is
        // kept. Round them before displaying or comparing exact money values.
        this.tradeOutstandingPrincipal = JsonHelper.getDouble(object, "tradeOutstandingPrincipal");
        this.outstandingPrincipal = JsonHelper.getDouble(object, "outstandingPrincipal");
        this.lpdType = JsonHelper.getString(object, "lpdType");
        this.mtlPayment = JsonHelper.getDouble(object, "mtlPayment");
        this.tradeCount = JsonHelper.getInt(object, "tradeCount");
        this.accruedInterest = JsonHelper.getDouble(object, "accruedInterest");
        this.originalAmount = JsonHelper.getDouble(object, "originalAmount");
        this.loanAppAmount = JsonHelper.getDouble(object, "loanAppAmount");
        this.creditTrend = JsonHelper.getString(object, "creditTrend");
        this.paymentStatusText = JsonHelper.getString(object, "paymentStatusText");
        this.investment = JsonHelper.getDouble(object, "investment");
        this.contractDate = JsonHelper.getString(object, "contractDate");
        this.loanStatus = JsonHelper.getString(object, "loanStatus");
        this.transferableLoan = JsonHelper.getBoolean(object, "transferableLoan");
        this.loanAmount = JsonHelper.getDouble(object, "loanAmount");
        this.selected = JsonHelper.getBoolean(object, "selected");
        this.remainingAccruedInterest = JsonHelper.getDouble(object, "remainingAccruedInterest");
        this.investmentDate = JsonHelper.getString(object, "investmentDate");
        this.nonProfitLoan = JsonHelper.getBoolean(object, "nonProfitLoan");
        this.principalReceived = JsonHelper.getDouble(object, "principalReceived");
        this.autoInvestOrder = JsonHelper.getBoolean(object, "autoInvestOrder");
        this.borrowerAid = JsonHelper.getInt(object, "borrowerAid");
        this.LPDStatus = JsonHelper.getString(object, "LPDStatus");
        this.nextPaymentDate = JsonHelper.getString(object, "nextPaymentDate");
        this.committedAmount = JsonHelper.getDouble(object, "committedAmount");
        this.borrowerLastName = JsonHelper.getString(object, "borrowerLastName");
        this.orderId = JsonHelper.getInt(object, "orderId");
        this.unfundedAmount = JsonHelper.getDouble(object, "unfundedAmount");
        this.statusSummary = JsonHelper.getString(object, "statusSummary");
        this.borrowerUsername = JsonHelper.getString(object, "borrowerUsername");
        this.paymentMethodLabel = JsonHelper.getString(object, "paymentMethodLabel");
        this.lateFeesReceived = JsonHelper.getDouble(object, "lateFeesReceived");
        this.overdueAmount = JsonHelper.getDouble(object, "overdueAmount");
        this.inListing = JsonHelper.getBoolean(object, "inListing");
        this.purpose = JsonHelper.getString(object, "purpose");
        this.paymentsReceived = JsonHelper.getDouble(object, "paymentsReceived");
        this.noProcFeeLoan = JsonHelper.getBoolean(object, "noProcFeeLoan");
        this.noteId = JsonHelper.getInt(object, "noteId");
        this.securitized = JsonHelper.getBoolean(object, "securitized");
        this.remainingPaymentsCount = JsonHelper.getInt(object, "remainingPaymentsCount");
        this.accruedSLFee = JsonHelper.getDouble(object, "accruedSLFee");
        this.name = JsonHelper.getString(object, "name");
        this.paymentMethod = JsonHelper.getString(object, "paymentMethod");
        this.fundedPercentage = JsonHelper.getDouble(object, "fundedPercentage");
        this.loanClass = JsonHelper.getString(object, "loanClass");
        this.loanLength = JsonHelper.getInt(object, "loanLength");
        this.serviceFee = JsonHelper.getDouble(object, "serviceFee");
        this.slFeesReceived = JsonHelper.getDouble(object, "slFeesReceived");
        this.tradeAccruedInterest = JsonHelper.getDouble(object, "tradeAccruedInterest");
        this.intRate = JsonHelper.getDouble(object, "intRate");
        this.loanMaturity = JsonHelper.getString(object, "loanMaturity");
        this.interestEarned = JsonHelper.getDouble(object, "interestEarned");
        this.guaranteedLoan = JsonHelper.getBoolean(object, "guaranteedLoan");
        this.tradeable = JsonHelper.getBoolean(object, "tradeable");
        this.collateralizedLoan = JsonHelper.getBoolean(object, "collateralizedLoan");
        this.borrowerGender = JsonHelper.getString(object, "borrowerGender");
        // optString with an empty fallback means a missing tradeStatus key gives an empty String,
        // not null. Every other String field holds whatever the helper returns.
        this.tradeStatus = object.optString("tradeStatus", "");
    }

    /**
     * @return the accruedInterest
     */
    public final double getAccruedInterest() {
        return this.accruedInterest;
    }

    /**
     * @return the accruedSLFee
     */
    public final double getAccruedSLFee() {
        return this.accruedSLFee;
    }

    /**
     * @return the autoInvestOrder
     */
    public final boolean getAutoInvestOrder() {
        return this.autoInvestOrder;
    }

    /**
     * @return the borrowerAid
     */
    public final int getBorrowerAid() {
        return this.borrowerAid;
    }

    /**
     * @return the borrowerGender
     */
    public final String getBorrowerGender() {
        return this.borrowerGender;
    }

    /**
     * @return the borrowerLastName
     */
    public final String getBorrowerLastName() {
        return borrowerLastName;
    }

    /**
     * @return the borrowerUsername
     */
    public final String getBorrowerUsername() {
        return this.borrowerUsername;
    }

    /**
     * @return the collateralizedLoan
     */
    public final boolean getCollateralizedLoan() {
        return this.collateralizedLoan;
    }

    /**
     * @return the committedAmount
     */
    public final double getCommittedAmount() {
        return committedAmount;
    }

    /**
     * @return the contractDate
     */
    public final String getContractDate() {
        return this.contractDate;
    }

    /**
     * @return the creditTrend
     */
    public final String getCreditTrend() {
        return this.creditTrend;
    }

    /**
     * @return the fundedPercentage
     */
    public final double getFundedPercentage() {
        return this.fundedPercentage;
    }

    /**
     * @return the grade
     */
    public final String getGrade() {
        return this.grade;
    }

    /**
     * @return the guaranteedLoan
     */
    public final boolean getGuaranteedLoan() {
        return this.guaranteedLoan;
    }

    /**
     * @return the inListing
     */
    public final boolean getInListing() {
        return this.inListing;
    }

    /**
     * @return the intRate
     */
    public final double getIntRate() {
        return this.intRate;
    }

    /**
     * @return the interestEarned
     */
    public final double getInterestEarned() {
        return this.interestEarned;
    }

    /**
     * @return the interestReceived
     */
    public final double getInterestReceived() {
        return this.interestReceived;
    }

    /**
     * @return the investment
     */
    public final double getInvestment() {
        return this.investment;
    }

    /**
     * @return the investmentDate
     */
    public final String getInvestmentDate() {
        return this.investmentDate;
    }

    /**
     * @return the issuedDate
     */
    public final String getIssuedDate() {
        return this.issuedDate;
    }

    /**
     * @return the LPDStatus
     */
    public final String getLPDStatus() {
        return this.LPDStatus;
    }
    
    /**
     * @return the lateFeesReceived
     */
    public final double getLateFeesReceived() {
        return this.lateFeesReceived;
    }

    /**
     * @return the loanAmount
     */
    public final double getLoanAmount() {
        return this.loanAmount;
    }

    /**
     * @return the loanAppAmount
     */
    public final double getLoanAppAmount() {
        return this.loanAppAmount;
    }

    /**
     * @return the loanClass
     */
    public final String getLoanClass() {
        return this.loanClass;
    }

    /**
     * @return the loanId
     */
    public final int getLoanId() {
        return this.loanId;
    }

    /**
     * @return the loanLength
     */
    public final int getLoanLength() {
        return this.loanLength;
    }

    /**
     * @return the loanMaturity
     */
    public final String getLoanMaturity() {
        return this.loanMaturity;
    }

    /**
     * @return the loanStatus
     */
    public final String getLoanStatus() {
        return this.loanStatus;
    }

    /**
     * @return the loanTimeRemaining
     */
    public final long getLoanTimeRemaining() {
        return this.loanTimeRemaining;
    }

    /**
     * @return the loanType
     */
    public final String getLoanType() {
        return this.loanType;
    }

    /**
     * @return the lpdType
     */
    public final String getLpdType() {
        return lpdType;
    }

    /**
     * @return the mtlPayment
     */
    public final double getMtlPayment() {
        return this.mtlPayment;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return this.name;
    }

    /**
     * @return the nextPaymentDate
     */
    public final String getNextPaymentDate() {
        return this.nextPaymentDate;
    }

    /**
     * @return the nextPaymentDateForLenders
     */
    public final String getNextPaymentDateForLenders() {
        return this.nextPaymentDateForLenders;
    }

    /**
     * @return the noProcFeeLoan
     */
    public final boolean getNoProcFeeLoan() {
        return this.noProcFeeLoan;
    }

    /**
     * @return the nonProfitLoan
     */
    public final boolean getNonProfitLoan() {
        return this.nonProfitLoan;
    }

    /**
     * @return the noteId
     */
    public final int getNoteId() {
        return this.noteId;
    }

    /**
     * @return the orderId
     */
    public final int getOrderId() {
        return this.orderId;
    }

    /**
     * @return the originalAmount
     */
    public final double getOriginalAmount() {
        return this.originalAmount;
    }

    /**
     * @return the outstandingPrincipal
     */
    public final double getOutstandingPrincipal() {
        return this.outstandingPrincipal;
    }

    /**
     * @return the overdueAmount
     */
    public final double getOverdueAmount() {
        return this.overdueAmount;
    }

    /**
     * @return the paymentMethod
     */
    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * @return the paymentMethodLabel
     */
    public final String getPaymentMethodLabel() {
        return this.paymentMethodLabel;
    }

    /**
     * @return the paymentStatusText
     */
    public final String getPaymentStatusText() {
        return this.paymentStatusText;
    }

    /**
     * @return the paymentsReceived
     */
    public final double getPaymentsReceived() {
        return this.paymentsReceived;
    }

    /**
     * @return the principalReceived
     */
    public final double getPrincipalReceived() {
        return this.principalReceived;
    }

    /**
     * @return the purpose
     */
    public final String getPurpose() {
        return this.purpose;
    }

    /**
     * @return the remainingAccruedInterest
     */
    public final double getRemainingAccruedInterest() {
        return this.remainingAccruedInterest;
    }

    /**
     * @return the remainingPaymentsCount
     */
    public final int getRemainingPaymentsCount() {
        return this.remainingPaymentsCount;
    }

    /**
     * @return the securitized
     */
    public final boolean getSecuritized() {
        return this.securitized;
    }

    /**
     * @return the selected
     */
    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * @return the serviceFee
     */
    public final double getServiceFee() {
        return this.serviceFee;
    }

    /**
     * @return the slFeesReceived
     */
    public final double getSlFeesReceived() {
        return this.slFeesReceived;
    }

    /**
     * @return the statusSummary
     */
    public final String getStatusSummary() {
        return this.statusSummary;
    }

    /**
     * @return the tradeAccruedInterest
     */
    public final double getTradeAccruedInterest() {
        return this.tradeAccruedInterest;
    }

    /**
     * @return the tradeCount
     */
    public final int getTradeCount() {
        return this.tradeCount;
    }

    /**
     * @return the tradeOutstandingPrincipal
     */
    public final double getTradeOutstandingPrincipal() {
        return this.tradeOutstandingPrincipal;
    }

    /**
     * Returns the value stored by optString, which is an empty String when the key was missing, or
     * null if deserialize has not run.
     */
    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * @return the tradeable
     */
    public final boolean getTradeable() {
        return this.tradeable;
    }

    /**
     * @return the transferableLoan
     */
    public final boolean getTransferableLoan() {
        return this.transferableLoan;
    }

    /**
     * @return the unfundedAmount
     */
    public final double getUnfundedAmount() {
        return this.unfundedAmount;
    }

}
