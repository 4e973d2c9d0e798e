/*
 * Holds one system message: its text, a link, and start and end times kept as strings, which this
 * class does not parse or compare.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class SysMsg extends Content {
  private static final long serialVersionUID = 1L;
  
  @JsonField private String content;
  @JsonField private String endTime;
  @JsonField private String link;
  @JsonField private String startTime;
  
  public String getContent() {
    return content;
  }
  
  public String getEndTime() {
    return endTime;
  }
  
  public String getLink() {
    return link;
  }
  
  public String getStartTime() {
    return startTime;
  }
  
}
