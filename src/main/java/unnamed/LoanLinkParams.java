/*
 * Reads the loanId of a loan deep link from a parsed query map.
 */
package unnamed;

import java.util.Map;

/**
 * loanId=1234.
 */

public class LoanLinkParams {

    private final long loanId;

    public LoanLinkParams(Map<String, String> query) {
        super();
        // parseLong throws NumberFormatException if loanId is missing or not numeric.
        loanId = Long.parseLong(query.get("loanId"));
    }

    public long getLoanId() {
        return loanId;
    }
}
