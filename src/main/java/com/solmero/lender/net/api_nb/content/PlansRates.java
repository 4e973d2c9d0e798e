package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;
import java.util.List;

import unnamed.JsonField;

/**
 * The expected rate of each loan grade of a plan.
 */
public class PlansRates extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Null, not empty, when the key is missing or JSON null.
     */
    @JsonField private List<RateItem> list;

    public List<RateItem> getList() {
        return list;
    }

    /**
     * A grade (A to F) and its expected rate, as the text to show.
     */
    public static class RateItem extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private String title;
        /**
         * Kept as the text to show; a JSON number arrives in its toString form.
         */
        @JsonField private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
