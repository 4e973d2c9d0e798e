/*
 * Wraps the status of a bank card unbinding request in one nested Data object. Data holds ids, a
 * title, content, a type, a status and a creation value, all as strings. Nothing is parsed, so the
 * ids and creation value reach the caller as text.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class UnboundBankCardStatus extends Content {
  private static final long serialVersionUID = 1L;

  /**
   * All seven fields are Strings, including aid and id, so callers must parse them if they need
   * numbers.
   */
  public static class Data extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private String aid;
    @JsonField private String content;
    @JsonField private String creationD;
    @JsonField private String id;
    @JsonField private String status;
    @JsonField private String title;
    @JsonField private String type;

    public String getAid() {
      return aid;
    }

    public String getContent() {
      return content;
    }

    public String getCreationD() {
      return creationD;
    }

    public String getId() {
      return id;
    }

    public String getStatus() {
      return status;
    }

    public String getTitle() {
      return title;
    }

    public String getType() {
      return type;
    }

  }

  @JsonField private Data data;

  /**
   * Returns null when no Data object was stored, so callers should check before reading its
   * fields.
   */
  public Data getData() {
    return data;
  }

}
