package com.dravera.pas.motion.safetycard.common.model.diagram;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Block</b></em>'.
 * 
 * <!-- begin-user-doc -->
 * A Block is a graphic drawing, which can be added to a graphics diagram.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#getId
 * <em>Id</em>}</li>
 * <li>
 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#isEditable
 * <em>Editable</em>}</li>
 * <li>
 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#getLocation
 * <em>Location</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage#getBlock()
 */
public interface Block extends EObject {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage#getBlock_Id()
	 */
	String getId();

	/**
	 * Sets the value of the
	 * '{@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#getId
	 * <em>Id</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Editable</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Editable</em>' attribute.
	 * @see #setEditable(boolean)
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage#getBlock_Editable()
	 */
	boolean isEditable();

	/**
	 * Sets the value of the
	 * '{@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#isEditable
	 * <em>Editable</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Editable</em>' attribute.
	 * @see #isEditable()
	 */
	void setEditable(boolean value);

	/**
	 * Returns the value of the '<em><b>Location</b></em>' reference.
	 * 
	 * @return the value of the '<em>Location</em>' reference.
	 * @see #setLocation(Location)
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage#getBlock_Location()
	 */
	Location getLocation();

	/**
	 * Sets the value of the
	 * '{@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#getLocation
	 * <em>Location</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Location</em>' reference.
	 * @see #getLocation()
	 */
	void setLocation(Location value);

} // Block
