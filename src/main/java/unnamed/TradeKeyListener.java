package unnamed;

/**
 * Result of the trade-password dialog shown by TradePasswordManager.
 */
public interface TradeKeyListener {
    /**
     * The user entered the 6-character trade password.
     */
    void onPasswordEntered(String tradeKey);

    /**
     * The user closed the dialog without a password.
     */
    void onCancelled();
}
