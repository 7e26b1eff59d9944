/*
 * Adds nothing to JSONStringer; it gives service requests a builder type within the service
 * package.
 */
package com.dravera.pas.platform.communication.service.json;

import org.json.JSONStringer;

/**
 * The JSON text builder that service requests are written with; its toString is the request
 * contents.
 */
public class JSONStringerEx extends JSONStringer {

	public JSONStringerEx() {
		super();
	}
}
