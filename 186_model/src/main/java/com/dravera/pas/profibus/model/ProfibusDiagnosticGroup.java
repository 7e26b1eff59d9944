package com.dravera.pas.profibus.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Diagnostic Group</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusDiagnosticGroup#getProfibusDiagnostics
 * <em>Profibus Diagnostics</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model
 * 
 */
public interface ProfibusDiagnosticGroup extends EObject {
	/**
	 * Returns the value of the '<em><b>Profibus Diagnostics</b></em>'
	 * containment reference list. The list contents are of type
	 * {@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Profibus Diagnostics</em>' containment
	 *         reference list.
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusDiagnosticGroup_ProfibusDiagnostics()
	 * @generated
	 */
	EList<ProfibusDiagnosticElement> getProfibusDiagnostics();

} // ProfibusDiagnosticGroup
