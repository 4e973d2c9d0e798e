/*
 * Holds the home banners filled by Content.deserialize; each element of the banners array becomes
 * a BannerItem whose four text fields are null for absent keys.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * Home banners.
 */
public class BannersContent extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private List<BannerItem> banners;

    public List<BannerItem> getBanners() {
        return banners;
    }

    /**
     * A banner image and the page it opens.
     */
    public static class BannerItem extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private String imageURL;
        @JsonField private String link;
        @JsonField private String title;
        @JsonField private String description;

        public String getImageURL() {
            return imageURL;
        }

        /**
         * Kept as the reply sends it; URLChooser.resolveUrl can put a relative link under the base
         * address.
         */
        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
