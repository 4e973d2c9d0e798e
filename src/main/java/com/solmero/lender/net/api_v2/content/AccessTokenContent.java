package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * The token that later signs the user in again without a password.
 */
public class AccessTokenContent extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the reply carries no token.
     */
    @JsonField private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
