/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Output Multi</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.OutputMulti#getDeviceIoID <em>Device Io ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.OutputMulti#getInput <em>Input</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getOutputMulti()
 * @model
 * @generated
 */
public interface OutputMulti extends AbstractLadderBlock {
	/**
	 * Returns the value of the '<em><b>Device Io ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Io ID</em>' attribute.
	 * @see #setDeviceIoID(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getOutputMulti_DeviceIoID()
	 * @model
	 * @generated
	 */
	String getDeviceIoID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.OutputMulti#getDeviceIoID <em>Device Io ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Io ID</em>' attribute.
	 * @see #getDeviceIoID()
	 * @generated
	 */
	void setDeviceIoID(String value);

	/**
	 * Returns the value of the '<em><b>Input</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input</em>' containment reference.
	 * @see #setInput(InputInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getOutputMulti_Input()
	 * @model containment="true"
	 * @generated
	 */
	InputInterface getInput();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.OutputMulti#getInput <em>Input</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Input</em>' containment reference.
	 * @see #getInput()
	 * @generated
	 */
	void setInput(InputInterface value);

} // OutputMulti
