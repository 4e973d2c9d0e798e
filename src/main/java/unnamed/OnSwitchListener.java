package unnamed;

/**
 * Told when a SlipButton is switched on or off.
 */
public interface OnSwitchListener {
    /**
     * Receives true when switched on and false when switched off.
     */
    void onSwitchChanged(boolean switchOn);
}
