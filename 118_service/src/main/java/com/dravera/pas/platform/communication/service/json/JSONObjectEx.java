/*
 * Extends the org.json object so that put returns JSONObjectEx. This lets calls such as new
 * JSONObjectEx().put("Error", text) be chained and passed where a JSONObjectEx is expected.
 */
package com.dravera.pas.platform.communication.service.json;

import org.json.JSONObject;

/**
 * A JSON object whose put returns the object's own type, so building parameters can be chained
 * and the result kept as a JSONObjectEx.
 */
public class JSONObjectEx extends JSONObject {

	public JSONObjectEx() {
		super();
	}

	/**
	 * Parses JSON object text.
	 */
	public JSONObjectEx(String source) {
		super(source);
	}

	@Override
	public JSONObjectEx put(String key, Object value) {
		super.put(key, value);
		return this;
	}
}
