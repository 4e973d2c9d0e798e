package unnamed;

/**
 * The owner a ViewHolder belongs to.
 */
public interface HolderParent {
}
