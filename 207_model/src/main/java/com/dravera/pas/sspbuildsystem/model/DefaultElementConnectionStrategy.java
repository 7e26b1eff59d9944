package com.dravera.pas.sspbuildsystem.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DefaultElementConnectionStrategy</b></em>'.
 * Finds connected elements through the consumption mappings of the data broker.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDefaultElementConnectionStrategy()
 * @model
 * @generated
 */
public interface DefaultElementConnectionStrategy extends IElementConnectionStrategy {
	/**
	 * Returns the value of the '<em><b>ElementsBeenFound</b></em>' attribute.
	 * @return the value of the '<em>ElementsBeenFound</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDefaultElementConnectionStrategy_ElementsBeenFound()
	 * @generated
	 */
	boolean isElementsBeenFound();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy#isElementsBeenFound <em>ElementsBeenFound</em>}' attribute.
	 * @param value the new value of the '<em>ElementsBeenFound</em>' attribute.
	 * @see #isElementsBeenFound()
	 * @generated
	 */
	void setElementsBeenFound(boolean value);

} // DefaultElementConnectionStrategy
