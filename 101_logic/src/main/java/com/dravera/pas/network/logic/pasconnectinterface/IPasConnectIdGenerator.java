package com.dravera.pas.network.logic.pasconnectinterface;

/**
 * Gives the id a PASconnect variable keeps in the interface.
 */
public interface IPasConnectIdGenerator {

	/**
	 * @return an id no other variable has
	 */
	String generateUniqueId();
}
