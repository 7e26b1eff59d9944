package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IElementConnectionStrategy</b></em>'.
 * Finds the elements an element is connected to.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIElementConnectionStrategy()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IElementConnectionStrategy extends EObject {
	/**
	 * Returns the value of the '<em><b>SourceElement</b></em>' reference.
	 * @return the value of the '<em>SourceElement</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIElementConnectionStrategy_SourceElement()
	 * @generated
	 */
	Element getSourceElement();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy#getSourceElement <em>SourceElement</em>}' reference.
	 * @param value the new value of the '<em>SourceElement</em>' reference.
	 * @see #getSourceElement()
	 * @generated
	 */
	void setSourceElement(Element value);

	/**
	 * Returns the value of the '<em><b>TargetElements</b></em>' reference list.
	 * @return the value of the '<em>TargetElements</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIElementConnectionStrategy_TargetElements()
	 * @generated
	 */
	EList<Element> getTargetElements();

	/**
	 * Returns the elements the source element is connected to.
	 * @model
	 * @generated
	 */
	EList<Element> getNextElements();

	/**
	 * Tells whether the source element is connected to further elements.
	 * @model
	 * @generated
	 */
	boolean hasNextElements();

} // IElementConnectionStrategy
