package com.dravera.pas.motion.safetycard.common.model.diagram;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * <!-- begin-user-doc -->
 * Location holds the x and y coordinates on the canvas
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.motion.safetycard.common.model.diagram.Location#getX
 * <em>X</em>}</li>
 * <li>{@link com.dravera.pas.motion.safetycard.common.model.diagram.Location#getY
 * <em>Y</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage#getLocation()
 */
public interface Location extends EObject{
	/**
	 * Returns the value of the '<em><b>X</b></em>' attribute.
	 * 
	 * @return the value of the '<em>X</em>' attribute.
	 * @see #setX(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage#getLocation_X()
	 */
	int getX();

	/**
	 * Sets the value of the
	 * '{@link com.dravera.pas.motion.safetycard.common.model.diagram.Location#getX
	 * <em>X</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>X</em>' attribute.
	 * @see #getX()
	 */
	void setX(int value);

	/**
	 * Returns the value of the '<em><b>Y</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Y</em>' attribute.
	 * @see #setY(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage#getLocation_Y()
	 */
	int getY();

	/**
	 * Sets the value of the
	 * '{@link com.dravera.pas.motion.safetycard.common.model.diagram.Location#getY
	 * <em>Y</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Y</em>' attribute.
	 * @see #getY()
	 */
	void setY(int value);
} // Location
