package com.solmero.lender.net.api_v2.content;

/**
 * Reply to marking messages read; it carries nothing the app reads.
 */
public class AppMsgReadMsg extends Content {
    private static final long serialVersionUID = 1L;
}
