package com.dravera.pas.sspbuildsystem.visitors.model;

import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * A visitor that walks element connections; elements with no further next elements collect in the
 * target list, and safety elements map to their non-valid-bit targets. The map is a transient
 * attribute, so it is not persisted with the model.
 */
public interface RuntimeElementConnectionMappingVisitor extends IRuntimeElementVisitor
{

	/**
	 * Returns the value of the '<em><b>Target Elements</b></em>' reference list.
	 *
	 */
	EList<Element> getTargetElements();

	/**
	 * Returns the value of the '<em><b>Elements To Connect</b></em>' map.
	 * The value is of type {@code Map<Element, EList<Element>>}.
	 * 
	 */
	Map<Element, EList<Element>> getElementsToConnect();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getElementsToConnect <em>Elements
	 * To Connect</em>}' attribute.
	 */
	void setElementsToConnect(Map<Element, EList<Element>> value);
}
