/*
 * Carries the count read from the unreadNum key, which is 0 when that key is absent or null.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Number of unread in-app messages.
 */
public class AppMsgUnreadCount extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }
}
