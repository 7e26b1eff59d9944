package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IRuntimeElementVisitor</b></em>'.
 * Visits the elements of a runtime model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIRuntimeElementVisitor()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IRuntimeElementVisitor extends EObject {
	/**
	 * Visits an element.
	 * @model
	 * @generated
	 */
	void visit(Element element);

	/**
	 * Visits a runtime model.
	 * @model
	 * @generated
	 */
	void visitRuntime(NetworkRuntime runtimeModel);

} // IRuntimeElementVisitor
