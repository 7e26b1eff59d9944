/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IBlock Params</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams#getInputParams <em>Input Params</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams#getOutputParams <em>Output Params</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams#getInputParameterPoints <em>Input Parameter Points</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams#getDiagnostics <em>Diagnostics</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIBlockParams()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IBlockParams extends EObject {
	/**
	 * Returns the value of the '<em><b>Input Params</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Params</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIBlockParams_InputParams()
	 * @model containment="true"
	 * @generated
	 */
	EList<InterfaceDescription> getInputParams();

	/**
	 * Returns the value of the '<em><b>Output Params</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Output Params</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIBlockParams_OutputParams()
	 * @model containment="true"
	 * @generated
	 */
	EList<InterfaceDescription> getOutputParams();

	/**
	 * Returns the value of the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.ParameterPoint}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Parameter Points</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIBlockParams_InputParameterPoints()
	 * @model containment="true"
	 * @generated
	 */
	EList<ParameterPoint> getInputParameterPoints();

	/**
	 * Returns the value of the '<em><b>Diagnostics</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Diagnostics</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIBlockParams_Diagnostics()
	 * @model containment="true"
	 * @generated
	 */
	EList<InterfaceDescription> getDiagnostics();

} // IBlockParams
