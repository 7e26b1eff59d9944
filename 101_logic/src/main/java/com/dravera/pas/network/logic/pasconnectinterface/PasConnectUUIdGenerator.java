/*
 * Each call returns a new random UUID in its standard 36-character text form.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import java.util.UUID;

/**
 * Ids of PASconnect variables from random UUIDs.
 */
public class PasConnectUUIdGenerator implements IPasConnectIdGenerator {

	@Override
	public String generateUniqueId() {
		return UUID.randomUUID().toString();
	}
}
