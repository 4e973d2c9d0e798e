/*
 * Two loan categories; declaration order gives BUSINESS ordinal 0 and PERSONAL ordinal 1.
 */
package com.solmero.lender.net.api.content;

public enum LoanType {
    BUSINESS, PERSONAL;
}
