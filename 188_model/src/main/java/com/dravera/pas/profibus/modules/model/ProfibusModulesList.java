package com.dravera.pas.profibus.modules.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Profibus Modules List</b></em>': the list of the
 * module definitions that are offered.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage#getProfibusModulesList()
 * @model
 * @generated
 */
public interface ProfibusModulesList extends EObject {
	/**
	 * Returns the value of the '<em><b>Modules</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition}.
	 * @model
	 * @generated
	 */
	EList<ProfibusModuleDefinition> getModules();

} // ProfibusModulesList
