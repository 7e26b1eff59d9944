package com.dravera.pas.profibus.modules.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Fixed Submodule Position</b></em>': a sub-module
 * that a module definition always carries, given by its module type name and the byte it starts at.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#getFixedSubmodulePosition()
 * @model
 * @generated
 */
public interface FixedSubmodulePosition extends EObject {
	int getStartByte();

	void setStartByte(int value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute: the DP module name of the
	 * sub-module's definition.
	 * @generated
	 */
	String getType();

	void setType(String value);

} // FixedSubmodulePosition
