/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Input Multi</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InputMulti#getDeviceIoID <em>Device Io ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InputMulti#getOutput <em>Output</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInputMulti()
 * @model
 * @generated
 */
public interface InputMulti extends AbstractLadderBlock {
	/**
	 * Returns the value of the '<em><b>Device Io ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Io ID</em>' attribute.
	 * @see #setDeviceIoID(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInputMulti_DeviceIoID()
	 * @model
	 * @generated
	 */
	String getDeviceIoID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InputMulti#getDeviceIoID <em>Device Io ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Io ID</em>' attribute.
	 * @see #getDeviceIoID()
	 * @generated
	 */
	void setDeviceIoID(String value);

	/**
	 * Returns the value of the '<em><b>Output</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Output</em>' containment reference.
	 * @see #setOutput(OutputInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInputMulti_Output()
	 * @model containment="true"
	 * @generated
	 */
	OutputInterface getOutput();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InputMulti#getOutput <em>Output</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Output</em>' containment reference.
	 * @see #getOutput()
	 * @generated
	 */
	void setOutput(OutputInterface value);

} // InputMulti
