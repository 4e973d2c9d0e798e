/*
 * Wraps annotated arrays of classify entries and note items from the older api.content package,
 * plus a summary object and a total count. Only getters are offered, and they return the stored
 * arrays directly.
 */
package com.solmero.lender.net.api_v2.content;

import com.solmero.lender.net.api.content.GetLenderNotesContentClassifyList;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;
import com.solmero.lender.net.api.content.GetLenderNotesContentSummaryData;

import unnamed.JsonField;

public final class NotesContent extends Content {
    private static final long serialVersionUID = 1L;

    public final GetLenderNotesContentClassifyList[] getClassifyList() {
        return classifyList;
    }

    /**
     * Returns the field named notes, so the getter and the field have different names.
     */
    public final GetLenderNotesContentItems[] getItems() {
        return notes;
    }

    public final GetLenderNotesContentSummaryData getSummaryData() {
        return summaryData;
    }

    public final int getTotalRecords() {
        return totalRecords;
    }

    @JsonField private GetLenderNotesContentClassifyList[] classifyList;
    @JsonField private GetLenderNotesContentItems[] notes;
    @JsonField private GetLenderNotesContentSummaryData summaryData;

    /**
     * An int here, while several other content classes keep totalRecords as a long.
     */
    @JsonField private int totalRecords;

}
