/*
 * Holds an array of installment rows. Each Detail gives a due date, the payment split into
 * interest and principal, the principal balance before and after, running totals, and a pay-off
 * amount. Every value is stored as it arrives; none is computed here.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public final class PaymentDetails extends Content {

    /**
     * Returns the stored array, not a copy; it stays null if nothing assigns it.
     */
    public final Detail[] getPaymentDetails() {
        return paymentDetails;
    }

    public static final class Detail extends Content {
        private static final long serialVersionUID = 1L;

        public String getDueDate() {
            return dueDate;
        }

        public double getMonthlyPayment() {
            return monthlyPayment;
        }

        public int getNumber() {
            return number;
        }

        public double getPayOffAmount() {
            return payOffAmount;
        }

        public double getPricinpalBalanceAfterPayment() {
            return pricinpalBalanceAfterPayment;
        }

        public double getPrincipalBalanceBeforePayment() {
            return principalBalanceBeforePayment;
        }

        /**
         * Kept apart from toPrincipal; nothing here checks that the two add up to monthlyPayment.
         */
        public double getToInterest() {
            return toInterest;
        }

        public double getToPrincipal() {
            return toPrincipal;
        }

        public double getTotalAmountPaid() {
            return totalAmountPaid;
        }

        public double getTotalInterestPaid() {
            return totalInterestPaid;
        }

        public double getTotalPrincipalPaid() {
            return totalPrincipalPaid;
        }

        /**
         * Kept as text, not parsed into a date.
         */
        @JsonField private String dueDate;
        @JsonField private double monthlyPayment;
        @JsonField private int number;
        @JsonField private double payOffAmount;
        @JsonField private double pricinpalBalanceAfterPayment;
        @JsonField private double principalBalanceBeforePayment;
        @JsonField private double toInterest;
        @JsonField private double toPrincipal;
        /**
         * The running totals are stored as given, not summed from earlier rows.
         */
        @JsonField private double totalAmountPaid;
        @JsonField private double totalInterestPaid;
        @JsonField private double totalPrincipalPaid;

    }

    @JsonField private Detail[] paymentDetails;

}
