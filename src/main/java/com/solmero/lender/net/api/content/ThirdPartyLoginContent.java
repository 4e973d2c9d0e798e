/*
 * Declares nothing but a serialVersionUID, so everything comes from ThirdPartyRegisterContent.
 */
package com.solmero.lender.net.api.content;

public class ThirdPartyLoginContent extends ThirdPartyRegisterContent {

    private static final long serialVersionUID = 1L;

}
