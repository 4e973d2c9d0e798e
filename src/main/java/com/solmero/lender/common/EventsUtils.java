/*
 * Sends each event to analytics through trackEvent, which uses the enum type's simple name as the
 * event id and the constant's name as the label. The other methods are aliases that differ only in
 * which enum they accept.
 */
package com.solmero.lender.common;

import unnamed.AnalyticsHelper;

/**
 * User events reported to analytics: the event kind (EventClicks, EventShare or EventUsers) is the
 * event id and the constant's name its label.
 */
public class EventsUtils {
    public enum EventClicks {
        ABOUT, BANNER, FEEDBACK, HELPER, HONG_BAO, HONG_BAO_SHARE, INVEST_LOAN_D, INVEST_LOAN_L, INVEST_PLAN_D,
        INVEST_TRADE_LOAN_D, NEWS_DETAILS, PAYMENT_RECHARGE, PAYMENT_WITH_DRAW, REGISTER, SERVICE_TEL, SHARE,
        SHARE_SOLMERO, TRANSFER_LOAN, TRANSFER_LOAN_CANCEL, TRANSFER_PLAN, TRANSFER_PLAN_CANCEL, WEIBO_LOGIN
    }

    public enum EventShare {
        SHARE_COPY_LINK, SHARE_TO_WEIBO, SHARE_TO_WEIXIN, SHARE_TO_WEIXIN_FRIENDS
    }

    public enum EventUsers {
        LOGIN_SUCCESS, REGISTER_SUCCESS, TOKEN_LOGIN, TOKEN_LOGIN_SUCCESS
    }

    public static void trackEvent(Enum<?> event) {
        // getDeclaringClass gives the enum type even for a constant with its own body, so for
        // example EventClicks.BANNER reports ("EventClicks", "BANNER").
        AnalyticsHelper.onEvent(event.getDeclaringClass().getSimpleName(), event.name());
    }

    public static void trackClick(EventClicks event) {
        trackEvent(event);
    }

    public static void trackClickEvent(EventClicks event) {
        trackEvent(event);
    }

    public static void onClickEvent(EventClicks event) {
        trackEvent(event);
    }

    public static void logClick(EventClicks event) {
        trackEvent(event);
    }

    public static void logEvent(EventClicks event) {
        trackEvent(event);
    }

    public static void recordEvent(EventClicks event) {
        trackEvent(event);
    }

    public static void onEvent(EventUsers event) {
        trackEvent(event);
    }

    public static void trackShareEvent(EventShare event) {
        trackEvent(event);
    }
}
