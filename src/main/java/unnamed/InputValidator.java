package unnamed;

/**
 * The input checks of StringUtils, under the name the form screens use.
 */
public class InputValidator extends StringUtils {
}
