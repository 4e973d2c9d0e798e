package com.solmero.lender.net;

/**
 * A failed silent re-login with the saved access token; the user has to sign in again.
 */
public class TokenLoginException extends Exception {
    /**
     * It carries a message only; no cause is chained.
     */
    public TokenLoginException(String message) {
        super(message);
    }
}
