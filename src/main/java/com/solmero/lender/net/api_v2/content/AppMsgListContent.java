/*
 * Holds one page of in-app messages and the overall count, filled by Content.deserialize. Each
 * element of the msgList array becomes an AppMsg built through its no-argument constructor and
 * read from its own object.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * One page of in-app messages; msgSize is the total count.
 */
public class AppMsgListContent extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private long msgSize;
    /**
     * Null when the reply has no msgList key; a JSON null inside the array becomes a null entry.
     */
    @JsonField private List<AppMsg> msgList;

    public long getMsgSize() {
        return msgSize;
    }

    public List<AppMsg> getMsgList() {
        return msgList;
    }

    /**
     * One message; content is HTML and sentTm is in epoch milliseconds.
     */
    public static class AppMsg extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private long msgId;
        @JsonField private String title;
        @JsonField private String content;
        @JsonField private long sentTm;
        @JsonField private boolean isRead;

        public long getMsgId() {
            return msgId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getSentTm() {
            return sentTm;
        }

        public boolean isRead() {
            return isRead;
        }

        /**
         * Only changes this object's flag; nothing is sent to the server here.
         */
        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}
