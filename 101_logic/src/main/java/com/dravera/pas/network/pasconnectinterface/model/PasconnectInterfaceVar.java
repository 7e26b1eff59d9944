/*
 * Declares one interface variable: an EMF object with two string attributes, id and logical
 * address, both null until set, plus a link derived from the address on each call.
 */
package com.dravera.pas.network.pasconnectinterface.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;

/**
 * A variable of the project that the PASconnect interface offers: its logical address and the id
 * it keeps in the interface.
 */
public interface PasconnectInterfaceVar extends EObject {

	String getId();

	void setId(String value);

	String getLogicalAddress();

	void setLogicalAddress(String value);

	/**
	 * @return the link of the variable, made from its logical address
	 */
	Link getLink();

} // PasconnectInterfaceVar
