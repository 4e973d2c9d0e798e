/*
 * Reads the title, plan id, waiting-list flag and waiting-list id of a plan deep link into final
 * fields.
 */
package unnamed;

import java.util.Map;

/**
 * title=...&planId=...&waitingListEnable=...&waitingListId=...
 */

public class PlanLinkParams {


    private final String title;

    private final long planId;

    private final boolean waitingListEnable;

    private final long waitingListId;

    public PlanLinkParams(Map<String, String> query) {
        super();
        title = query.get("title");
        // Both ids use parseLong, so each must be present and numeric or construction throws
        // NumberFormatException, even when the waiting list is disabled.
        planId = Long.parseLong(query.get("planId"));
        // parseBoolean yields true only for "true", in any letter case; a missing or any other
        // value gives false.
        waitingListEnable = Boolean.parseBoolean(query.get("waitingListEnable"));
        waitingListId = Long.parseLong(query.get("waitingListId"));
    }

    public String getTitle() {
        return title;
    }

    public long getPlanId() {
        return planId;
    }

    public boolean isWaitingListEnable() {
        return waitingListEnable;
    }

    public long getWaitingListId() {
        return waitingListId;
    }
}
