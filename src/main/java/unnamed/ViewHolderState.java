package unnamed;

/**
 * Per-row state a ViewHolder carries along with its views.
 */
public class ViewHolderState {
}
