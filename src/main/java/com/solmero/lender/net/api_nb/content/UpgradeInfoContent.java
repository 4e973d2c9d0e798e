/*
 * Holds the reply to an app-update check: a current version string, upper and lower version
 * numbers, a link, and forcing and recommendation text. Two getters rename their fields, with
 * getVersionCode returning upperVersion and getMinVersionCode returning lowerVersion.
 */
package com.solmero.lender.net.api_nb.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

/**
 * 检查App是否有新版本可供更新
 */
public class UpgradeInfoContent extends Content {
    
    private static final long serialVersionUID = 1L;
    
    @JsonField
    private String currentVersion;
    
    @JsonField
    private int upperVersion;
    
    @JsonField
    private int lowerVersion;
    
    @JsonField
    private String link;
    
    /**
     * Kept as a String, not a boolean, so callers read its text rather than a true or false value.
     */
    @JsonField
    private String forcing;
    
    @JsonField
    private String recommendation;
    
    public String getForcing() {
        return this.forcing;
    }

    public String getLink() {
        return this.link;
    }

    public int getMinVersionCode() {
        return this.lowerVersion;
    }

    public String getRecommendation() {
        return this.recommendation;
    }

    public String getVersion() {
        return this.currentVersion;
    }

    public int getVersionCode() {
        return this.upperVersion;
    }
}
