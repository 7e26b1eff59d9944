package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConnectionFactoryImpl extends EFactoryImpl implements ConnectionFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static ConnectionFactory init() {
		try {
			ConnectionFactory theConnectionFactory = (ConnectionFactory)EPackage.Registry.INSTANCE.getEFactory(ConnectionPackage.eNS_URI);
			if (theConnectionFactory != null) {
				return theConnectionFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConnectionFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public ConnectionFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ConnectionPackage.CONNECTION_MODEL_ROOT: return createConnectionModelRoot();
			case ConnectionPackage.IAC_VAR_TO_VAR_CONNECTION: return createIACVarToVarConnection();
			case ConnectionPackage.IAC_EXEC_TO_EXEC_CONNECTION: return createIACExecToExecConnection();
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION: return createIACExecToVarConnection();
			case ConnectionPackage.IAC_AGREE_CONNECTION: return createIACAgreeConnection();
			case ConnectionPackage.CONNECTION_CONFIGURATION: return createConnectionConfiguration();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public ConnectionModelRoot createConnectionModelRoot() {
		ConnectionModelRootImpl connectionModelRoot = new ConnectionModelRootImpl();
		return connectionModelRoot;
	}

	/**
	 * @generated
	 */
	@Override
	public IACVarToVarConnection createIACVarToVarConnection() {
		IACVarToVarConnectionImpl iacVarToVarConnection = new IACVarToVarConnectionImpl();
		return iacVarToVarConnection;
	}

	/**
	 * @generated
	 */
	@Override
	public IACExecToExecConnection createIACExecToExecConnection() {
		IACExecToExecConnectionImpl iacExecToExecConnection = new IACExecToExecConnectionImpl();
		return iacExecToExecConnection;
	}

	/**
	 * @generated
	 */
	@Override
	public IACExecToVarConnection createIACExecToVarConnection() {
		IACExecToVarConnectionImpl iacExecToVarConnection = new IACExecToVarConnectionImpl();
		return iacExecToVarConnection;
	}

	/**
	 * @generated
	 */
	@Override
	public IACAgreeConnection createIACAgreeConnection() {
		IACAgreeConnectionImpl iacAgreeConnection = new IACAgreeConnectionImpl();
		return iacAgreeConnection;
	}

	/**
	 * @generated
	 */
	@Override
	public ConnectionConfiguration createConnectionConfiguration() {
		ConnectionConfigurationImpl connectionConfiguration = new ConnectionConfigurationImpl();
		return connectionConfiguration;
	}

	/**
	 * @generated
	 */
	@Override
	public ConnectionPackage getConnectionPackage() {
		return (ConnectionPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ConnectionPackage getPackage() {
		return ConnectionPackage.eINSTANCE;
	}

} //ConnectionFactoryImpl
