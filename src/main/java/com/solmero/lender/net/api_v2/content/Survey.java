/*
 * Holds one survey or promotion item: a title, a description, two image URL fields, a link, enable
 * times and a publish date, all with getters only.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class Survey extends Content {
  private static final long serialVersionUID = 1L;
  
  @JsonField private String description;
  @JsonField private long enableTime;
  @JsonField private String imageURL;
  /**
   * imageURL and imageUrl are two separate fields with two getters. Neither falls back to the
   * other, so a caller reading one gets null if only the other was stored.
   */
  @JsonField private String imageUrl;
  @JsonField private String link;
  /**
   * enableTime is a long while linkEnableTime is a String. They are independent values, and no
   * code here relates or parses them.
   */
  @JsonField private String linkEnableTime;
  @JsonField private String pubDate;
  @JsonField private long slug;
  @JsonField private String title;
  
  public String getDescription() {
    return description;
  }
  
  public long getEnableTime() {
    return enableTime;
  }
  
  public String getImageURL() {
    return imageURL;
  }
  
  public String getImageUrl() {
    return imageUrl;
  }
  
  public String getLink() {
    return link;
  }
  
  public String getLinkEnableTime() {
    return linkEnableTime;
  }
  
  public String getPubDate() {
    return pubDate;
  }
  
  public long getSlug() {
    return slug;
  }
  
  public String getTitle() {
    return title;
  }
  
}
