/*
 * Declares the root of the interface model: a base object whose single feature is the ordered list
 * of variables it contains.
 */
package com.dravera.pas.network.pasconnectinterface.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * The PASconnect interface of a project: the variables it offers, kept in the file
 * pasconnect_interface.xmi of the project's -PASCONNECT folder.
 */
public interface PasconnectInterfaceContainer extends PBaseObject {

	EList<PasconnectInterfaceVar> getVariables();

} // PasconnectInterfaceContainer
