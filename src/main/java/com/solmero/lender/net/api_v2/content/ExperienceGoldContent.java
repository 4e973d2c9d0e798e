package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * One page of the user's virtual principal (experience money) records.
 */
public class ExperienceGoldContent extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private List<Record> details;
    /**
     * The count across all pages, while details holds only this page.
     */
    @JsonField private long totalRecords;

    public List<Record> getDetails() {
        return details;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    /**
     * A virtual principal record, with the fields of a virtual note.
     */
    public static class Record extends VirtualNotes.Detail {
        private static final long serialVersionUID = 1L;
    }
}
