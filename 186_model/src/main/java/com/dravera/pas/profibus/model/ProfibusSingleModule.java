package com.dravera.pas.profibus.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Module</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusSingleModule#getIopoint <em>Iopoint</em>}
 * </li>
 * </ul>
 * </p>
 * 
 * 
 * @model
 * 
 */
public interface ProfibusSingleModule extends ProfibusModule {
	/**
	 * Returns the value of the '<em><b>Iopoint</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Iopoint</em>' containment reference.
	 * @see #setIopoint(ProfibusIOPoint)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusSingleModule_Iopoint()
	 * @generated
	 */
	ProfibusIOPoint getIopoint();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusSingleModule#getIopoint <em>Iopoint</em>}
	 * ' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Iopoint</em>' containment reference.
	 * @see #getIopoint()
	 * @generated
	 */
	void setIopoint(ProfibusIOPoint value);

} // ProfibusSingleModule
