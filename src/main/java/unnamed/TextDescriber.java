/*
 * Returns the string form of a ClearTextOnClickListener's text.
 */
package unnamed;

public class TextDescriber {

    private ClearTextOnClickListener target;

    public TextDescriber() {
        super();
    }

    public String describe() {
        return target.getText().toString();
    }


}
