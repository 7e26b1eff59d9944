/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Output Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.OutputInterface#getConnections <em>Connections</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getOutputInterface()
 * @model
 * @generated
 */
public interface OutputInterface extends BlockInterface {
	/**
	 * Returns the value of the '<em><b>Connections</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.Connection}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connections</em>' reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getOutputInterface_Connections()
	 * @model transient="true" volatile="true" derived="true"
	 * @generated
	 */
	EList<Connection> getConnections();

} // OutputInterface
