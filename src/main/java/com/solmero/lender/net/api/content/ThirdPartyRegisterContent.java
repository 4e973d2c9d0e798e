/*
 * Holds three name strings read from a JSON object by deserialize. The getters return whatever
 * that call last stored, so they give null before it has run.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public class ThirdPartyRegisterContent implements JSONDeserializable {

	private static final long serialVersionUID = 1L;
	
	private String realName;
	private String nickName;
	private String userName;

	/**
	 * Each call overwrites all three fields from the given object, so reusing an instance replaces
	 * every earlier value.
	 */
	@Override
	public final void deserialize(JSONObject jsonObj) throws JSONException {
		this.realName = JsonUtils.getString(jsonObj, "realName");
		this.nickName = JsonUtils.getString(jsonObj, "nickName");
		this.userName = JsonUtils.getString(jsonObj, "userName");
	}

	public final String getNickName() {
		return nickName;
	}

	public final String getRealName() {
		return realName;
	}

	public final String getUserName() {
		return userName;
	}
}
