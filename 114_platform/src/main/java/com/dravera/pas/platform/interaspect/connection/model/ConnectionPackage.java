package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the connection model: the connections between interfaces of the
 * interface model, with their configuration.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory
 * @model kind="package"
 * @generated
 */
public interface ConnectionPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.interaspect.connection.model";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	ConnectionPackage eINSTANCE = ConnectionPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot <em>ConnectionModelRoot</em>}' class.
	 * @generated
	 */
	int CONNECTION_MODEL_ROOT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	int CONNECTION_MODEL_ROOT__ID = FrameworkPackage.PBASE_OBJECT__ID;

	/**
	 * @generated
	 * @ordered
	 */
	int CONNECTION_MODEL_ROOT__CHILDREN = FrameworkPackage.PBASE_OBJECT__CHILDREN;

	/**
	 * @generated
	 * @ordered
	 */
	int CONNECTION_MODEL_ROOT__OBJECT_TYPE = FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Connections</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int CONNECTION_MODEL_ROOT__CONNECTIONS = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>ConnectionModelRoot</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONNECTION_MODEL_ROOT_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection <em>IACConnection</em>}' class.
	 * @generated
	 */
	int IAC_CONNECTION = 1;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>LeftAlreadySet</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__LEFT_ALREADY_SET = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Configuration</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__CONFIGURATION = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>ConnectedInterfaces</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__CONNECTED_INTERFACES = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>ConnectedInterfaceIds</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__CONNECTED_INTERFACE_IDS = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Left</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__LEFT = FrameworkPackage.POBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Right</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION__RIGHT = FrameworkPackage.POBJECT_FEATURE_COUNT + 5;

	/**
	 * The number of structural features of the '<em>IACConnection</em>' class.
	 * @generated
	 * @ordered
	 */
	int IAC_CONNECTION_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection <em>IACVarToVarConnection</em>}' class.
	 * @generated
	 */
	int IAC_VAR_TO_VAR_CONNECTION = 2;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__ID = IAC_CONNECTION__ID;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__CHILDREN = IAC_CONNECTION__CHILDREN;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__OBJECT_TYPE = IAC_CONNECTION__OBJECT_TYPE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__NAME = IAC_CONNECTION__NAME;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__CREATION_DATE = IAC_CONNECTION__CREATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__LAST_MODIFICATION_DATE = IAC_CONNECTION__LAST_MODIFICATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__LEFT_ALREADY_SET = IAC_CONNECTION__LEFT_ALREADY_SET;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__CONFIGURATION = IAC_CONNECTION__CONFIGURATION;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__CONNECTED_INTERFACES = IAC_CONNECTION__CONNECTED_INTERFACES;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__CONNECTED_INTERFACE_IDS = IAC_CONNECTION__CONNECTED_INTERFACE_IDS;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__LEFT = IAC_CONNECTION__LEFT;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION__RIGHT = IAC_CONNECTION__RIGHT;

	/**
	 * The number of structural features of the '<em>IACVarToVarConnection</em>' class.
	 * @generated
	 * @ordered
	 */
	int IAC_VAR_TO_VAR_CONNECTION_FEATURE_COUNT = IAC_CONNECTION_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection <em>IACExecToExecConnection</em>}' class.
	 * @generated
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION = 3;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__ID = IAC_CONNECTION__ID;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__CHILDREN = IAC_CONNECTION__CHILDREN;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__OBJECT_TYPE = IAC_CONNECTION__OBJECT_TYPE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__NAME = IAC_CONNECTION__NAME;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__CREATION_DATE = IAC_CONNECTION__CREATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__LAST_MODIFICATION_DATE = IAC_CONNECTION__LAST_MODIFICATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__LEFT_ALREADY_SET = IAC_CONNECTION__LEFT_ALREADY_SET;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__CONFIGURATION = IAC_CONNECTION__CONFIGURATION;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__CONNECTED_INTERFACES = IAC_CONNECTION__CONNECTED_INTERFACES;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__CONNECTED_INTERFACE_IDS = IAC_CONNECTION__CONNECTED_INTERFACE_IDS;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__LEFT = IAC_CONNECTION__LEFT;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION__RIGHT = IAC_CONNECTION__RIGHT;

	/**
	 * The number of structural features of the '<em>IACExecToExecConnection</em>' class.
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_EXEC_CONNECTION_FEATURE_COUNT = IAC_CONNECTION_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection <em>IACExecToVarConnection</em>}' class.
	 * @generated
	 */
	int IAC_EXEC_TO_VAR_CONNECTION = 4;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__ID = IAC_CONNECTION__ID;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__CHILDREN = IAC_CONNECTION__CHILDREN;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__OBJECT_TYPE = IAC_CONNECTION__OBJECT_TYPE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__NAME = IAC_CONNECTION__NAME;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__CREATION_DATE = IAC_CONNECTION__CREATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__LAST_MODIFICATION_DATE = IAC_CONNECTION__LAST_MODIFICATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__LEFT_ALREADY_SET = IAC_CONNECTION__LEFT_ALREADY_SET;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__CONFIGURATION = IAC_CONNECTION__CONFIGURATION;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__CONNECTED_INTERFACES = IAC_CONNECTION__CONNECTED_INTERFACES;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__CONNECTED_INTERFACE_IDS = IAC_CONNECTION__CONNECTED_INTERFACE_IDS;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__LEFT = IAC_CONNECTION__LEFT;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__RIGHT = IAC_CONNECTION__RIGHT;

	/**
	 * The feature id for the '<em><b>Exec</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__EXEC = IAC_CONNECTION_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Var</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION__VAR = IAC_CONNECTION_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>IACExecToVarConnection</em>' class.
	 * @generated
	 * @ordered
	 */
	int IAC_EXEC_TO_VAR_CONNECTION_FEATURE_COUNT = IAC_CONNECTION_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection <em>IACAgreeConnection</em>}' class.
	 * @generated
	 */
	int IAC_AGREE_CONNECTION = 5;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__ID = IAC_CONNECTION__ID;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__CHILDREN = IAC_CONNECTION__CHILDREN;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__OBJECT_TYPE = IAC_CONNECTION__OBJECT_TYPE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__NAME = IAC_CONNECTION__NAME;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__CREATION_DATE = IAC_CONNECTION__CREATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__LAST_MODIFICATION_DATE = IAC_CONNECTION__LAST_MODIFICATION_DATE;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__LEFT_ALREADY_SET = IAC_CONNECTION__LEFT_ALREADY_SET;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__CONFIGURATION = IAC_CONNECTION__CONFIGURATION;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__CONNECTED_INTERFACES = IAC_CONNECTION__CONNECTED_INTERFACES;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__CONNECTED_INTERFACE_IDS = IAC_CONNECTION__CONNECTED_INTERFACE_IDS;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__LEFT = IAC_CONNECTION__LEFT;

	/**
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__RIGHT = IAC_CONNECTION__RIGHT;

	/**
	 * The feature id for the '<em><b>AgreeSide</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__AGREE_SIDE = IAC_CONNECTION_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>FsOutputSide</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE = IAC_CONNECTION_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>IACAgreeConnection</em>' class.
	 * @generated
	 * @ordered
	 */
	int IAC_AGREE_CONNECTION_FEATURE_COUNT = IAC_CONNECTION_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration <em>ConnectionConfiguration</em>}' class.
	 * @generated
	 */
	int CONNECTION_CONFIGURATION = 6;

	/**
	 * @generated
	 * @ordered
	 */
	int CONNECTION_CONFIGURATION__ID = FrameworkPackage.PBASE_OBJECT__ID;

	/**
	 * @generated
	 * @ordered
	 */
	int CONNECTION_CONFIGURATION__CHILDREN = FrameworkPackage.PBASE_OBJECT__CHILDREN;

	/**
	 * @generated
	 * @ordered
	 */
	int CONNECTION_CONFIGURATION__OBJECT_TYPE = FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>CycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONNECTION_CONFIGURATION__CYCLE_TIME = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Timeout</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONNECTION_CONFIGURATION__TIMEOUT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>ConnectionConfiguration</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONNECTION_CONFIGURATION_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot <em>ConnectionModelRoot</em>}'.
	 * @generated
	 */
	EClass getConnectionModelRoot();

	/**
	 * Returns the meta object for the '<em>Connections</em>' feature of '<em>ConnectionModelRoot</em>'.
	 * @generated
	 */
	EReference getConnectionModelRoot_Connections();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection <em>IACConnection</em>}'.
	 * @generated
	 */
	EClass getIACConnection();

	/**
	 * Returns the meta object for the '<em>LeftAlreadySet</em>' feature of '<em>IACConnection</em>'.
	 * @generated
	 */
	EAttribute getIACConnection_LeftAlreadySet();

	/**
	 * Returns the meta object for the '<em>Configuration</em>' feature of '<em>IACConnection</em>'.
	 * @generated
	 */
	EReference getIACConnection_Configuration();

	/**
	 * Returns the meta object for the '<em>ConnectedInterfaces</em>' feature of '<em>IACConnection</em>'.
	 * @generated
	 */
	EReference getIACConnection_ConnectedInterfaces();

	/**
	 * Returns the meta object for the '<em>ConnectedInterfaceIds</em>' feature of '<em>IACConnection</em>'.
	 * @generated
	 */
	EAttribute getIACConnection_ConnectedInterfaceIds();

	/**
	 * Returns the meta object for the '<em>Left</em>' feature of '<em>IACConnection</em>'.
	 * @generated
	 */
	EReference getIACConnection_Left();

	/**
	 * Returns the meta object for the '<em>Right</em>' feature of '<em>IACConnection</em>'.
	 * @generated
	 */
	EReference getIACConnection_Right();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection <em>IACVarToVarConnection</em>}'.
	 * @generated
	 */
	EClass getIACVarToVarConnection();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection <em>IACExecToExecConnection</em>}'.
	 * @generated
	 */
	EClass getIACExecToExecConnection();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection <em>IACExecToVarConnection</em>}'.
	 * @generated
	 */
	EClass getIACExecToVarConnection();

	/**
	 * Returns the meta object for the '<em>Exec</em>' feature of '<em>IACExecToVarConnection</em>'.
	 * @generated
	 */
	EReference getIACExecToVarConnection_Exec();

	/**
	 * Returns the meta object for the '<em>Var</em>' feature of '<em>IACExecToVarConnection</em>'.
	 * @generated
	 */
	EReference getIACExecToVarConnection_Var();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection <em>IACAgreeConnection</em>}'.
	 * @generated
	 */
	EClass getIACAgreeConnection();

	/**
	 * Returns the meta object for the '<em>AgreeSide</em>' feature of '<em>IACAgreeConnection</em>'.
	 * @generated
	 */
	EReference getIACAgreeConnection_AgreeSide();

	/**
	 * Returns the meta object for the '<em>FsOutputSide</em>' feature of '<em>IACAgreeConnection</em>'.
	 * @generated
	 */
	EReference getIACAgreeConnection_FsOutputSide();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration <em>ConnectionConfiguration</em>}'.
	 * @generated
	 */
	EClass getConnectionConfiguration();

	/**
	 * Returns the meta object for the '<em>CycleTime</em>' feature of '<em>ConnectionConfiguration</em>'.
	 * @generated
	 */
	EAttribute getConnectionConfiguration_CycleTime();

	/**
	 * Returns the meta object for the '<em>Timeout</em>' feature of '<em>ConnectionConfiguration</em>'.
	 * @generated
	 */
	EAttribute getConnectionConfiguration_Timeout();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	ConnectionFactory getConnectionFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each
	 * class.
	 * @generated
	 */
	interface Literals {
		EClass CONNECTION_MODEL_ROOT = eINSTANCE.getConnectionModelRoot();
		EReference CONNECTION_MODEL_ROOT__CONNECTIONS = eINSTANCE.getConnectionModelRoot_Connections();
		EClass IAC_CONNECTION = eINSTANCE.getIACConnection();
		EAttribute IAC_CONNECTION__LEFT_ALREADY_SET = eINSTANCE.getIACConnection_LeftAlreadySet();
		EReference IAC_CONNECTION__CONFIGURATION = eINSTANCE.getIACConnection_Configuration();
		EReference IAC_CONNECTION__CONNECTED_INTERFACES = eINSTANCE.getIACConnection_ConnectedInterfaces();
		EAttribute IAC_CONNECTION__CONNECTED_INTERFACE_IDS = eINSTANCE.getIACConnection_ConnectedInterfaceIds();
		EReference IAC_CONNECTION__LEFT = eINSTANCE.getIACConnection_Left();
		EReference IAC_CONNECTION__RIGHT = eINSTANCE.getIACConnection_Right();
		EClass IAC_VAR_TO_VAR_CONNECTION = eINSTANCE.getIACVarToVarConnection();
		EClass IAC_EXEC_TO_EXEC_CONNECTION = eINSTANCE.getIACExecToExecConnection();
		EClass IAC_EXEC_TO_VAR_CONNECTION = eINSTANCE.getIACExecToVarConnection();
		EReference IAC_EXEC_TO_VAR_CONNECTION__EXEC = eINSTANCE.getIACExecToVarConnection_Exec();
		EReference IAC_EXEC_TO_VAR_CONNECTION__VAR = eINSTANCE.getIACExecToVarConnection_Var();
		EClass IAC_AGREE_CONNECTION = eINSTANCE.getIACAgreeConnection();
		EReference IAC_AGREE_CONNECTION__AGREE_SIDE = eINSTANCE.getIACAgreeConnection_AgreeSide();
		EReference IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE = eINSTANCE.getIACAgreeConnection_FsOutputSide();
		EClass CONNECTION_CONFIGURATION = eINSTANCE.getConnectionConfiguration();
		EAttribute CONNECTION_CONFIGURATION__CYCLE_TIME = eINSTANCE.getConnectionConfiguration_CycleTime();
		EAttribute CONNECTION_CONFIGURATION__TIMEOUT = eINSTANCE.getConnectionConfiguration_Timeout();
	}

} //ConnectionPackage
