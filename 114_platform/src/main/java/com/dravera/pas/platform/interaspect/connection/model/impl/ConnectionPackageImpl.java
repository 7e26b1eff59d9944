package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.InterfaceModelPackageImpl;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConnectionPackageImpl extends EPackageImpl implements ConnectionPackage {
	/**
	 * @generated
	 */
	private EClass connectionModelRootEClass = null;

	/**
	 * @generated
	 */
	private EClass iacConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass iacVarToVarConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass iacExecToExecConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass iacExecToVarConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass iacAgreeConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass connectionConfigurationEClass = null;

	/**
	 * Creates the package; only {@link #init()} calls this.
	 * @see ConnectionPackage#eNS_URI
	 * @generated
	 */
	private ConnectionPackageImpl() {
		super(eNS_URI, ConnectionFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * @see #eNS_URI
	 * @generated
	 */
	public static ConnectionPackage init() {
		if (isInited) return (ConnectionPackage)EPackage.Registry.INSTANCE.getEPackage(ConnectionPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredConnectionPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		ConnectionPackageImpl theConnectionPackage = registeredConnectionPackage instanceof ConnectionPackageImpl ? (ConnectionPackageImpl)registeredConnectionPackage : new ConnectionPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);
		InterfaceModelPackageImpl theInterfaceModelPackage = (InterfaceModelPackageImpl)(registeredPackage instanceof InterfaceModelPackageImpl ? registeredPackage : InterfaceModelPackage.eINSTANCE);

		// Create package meta-data objects
		theConnectionPackage.createPackageContents();
		theInterfaceModelPackage.createPackageContents();

		// Initialize created meta-data
		theConnectionPackage.initializePackageContents();
		theInterfaceModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConnectionPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ConnectionPackage.eNS_URI, theConnectionPackage);
		return theConnectionPackage;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getConnectionModelRoot() {
		return connectionModelRootEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getConnectionModelRoot_Connections() {
		return (EReference)connectionModelRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getIACConnection() {
		return iacConnectionEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getIACConnection_LeftAlreadySet() {
		return (EAttribute)iacConnectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getIACConnection_Configuration() {
		return (EReference)iacConnectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getIACConnection_ConnectedInterfaces() {
		return (EReference)iacConnectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getIACConnection_ConnectedInterfaceIds() {
		return (EAttribute)iacConnectionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getIACConnection_Left() {
		return (EReference)iacConnectionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getIACConnection_Right() {
		return (EReference)iacConnectionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getIACVarToVarConnection() {
		return iacVarToVarConnectionEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getIACExecToExecConnection() {
		return iacExecToExecConnectionEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getIACExecToVarConnection() {
		return iacExecToVarConnectionEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getIACExecToVarConnection_Exec() {
		return (EReference)iacExecToVarConnectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getIACExecToVarConnection_Var() {
		return (EReference)iacExecToVarConnectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getIACAgreeConnection() {
		return iacAgreeConnectionEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getIACAgreeConnection_AgreeSide() {
		return (EReference)iacAgreeConnectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getIACAgreeConnection_FsOutputSide() {
		return (EReference)iacAgreeConnectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getConnectionConfiguration() {
		return connectionConfigurationEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getConnectionConfiguration_CycleTime() {
		return (EAttribute)connectionConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getConnectionConfiguration_Timeout() {
		return (EAttribute)connectionConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public ConnectionFactory getConnectionFactory() {
		return (ConnectionFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect
	 * on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		connectionModelRootEClass = createEClass(CONNECTION_MODEL_ROOT);
		createEReference(connectionModelRootEClass, CONNECTION_MODEL_ROOT__CONNECTIONS);

		iacConnectionEClass = createEClass(IAC_CONNECTION);
		createEAttribute(iacConnectionEClass, IAC_CONNECTION__LEFT_ALREADY_SET);
		createEReference(iacConnectionEClass, IAC_CONNECTION__CONFIGURATION);
		createEReference(iacConnectionEClass, IAC_CONNECTION__CONNECTED_INTERFACES);
		createEAttribute(iacConnectionEClass, IAC_CONNECTION__CONNECTED_INTERFACE_IDS);
		createEReference(iacConnectionEClass, IAC_CONNECTION__LEFT);
		createEReference(iacConnectionEClass, IAC_CONNECTION__RIGHT);

		iacVarToVarConnectionEClass = createEClass(IAC_VAR_TO_VAR_CONNECTION);

		iacExecToExecConnectionEClass = createEClass(IAC_EXEC_TO_EXEC_CONNECTION);

		iacExecToVarConnectionEClass = createEClass(IAC_EXEC_TO_VAR_CONNECTION);
		createEReference(iacExecToVarConnectionEClass, IAC_EXEC_TO_VAR_CONNECTION__EXEC);
		createEReference(iacExecToVarConnectionEClass, IAC_EXEC_TO_VAR_CONNECTION__VAR);

		iacAgreeConnectionEClass = createEClass(IAC_AGREE_CONNECTION);
		createEReference(iacAgreeConnectionEClass, IAC_AGREE_CONNECTION__AGREE_SIDE);
		createEReference(iacAgreeConnectionEClass, IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE);

		connectionConfigurationEClass = createEClass(CONNECTION_CONFIGURATION);
		createEAttribute(connectionConfigurationEClass, CONNECTION_CONFIGURATION__CYCLE_TIME);
		createEAttribute(connectionConfigurationEClass, CONNECTION_CONFIGURATION__TIMEOUT);

	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);

		// Add supertypes to classes
		connectionModelRootEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		iacConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		iacVarToVarConnectionEClass.getESuperTypes().add(this.getIACConnection());
		iacExecToExecConnectionEClass.getESuperTypes().add(this.getIACConnection());
		iacExecToVarConnectionEClass.getESuperTypes().add(this.getIACConnection());
		iacAgreeConnectionEClass.getESuperTypes().add(this.getIACConnection());
		connectionConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

		// Initialize classes and features; add operations and parameters
		initEClass(connectionModelRootEClass, ConnectionModelRoot.class, "ConnectionModelRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConnectionModelRoot_Connections(), this.getIACConnection(), null, "connections", null, 0, -1, ConnectionModelRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iacConnectionEClass, IACConnection.class, "IACConnection", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIACConnection_LeftAlreadySet(), ecorePackage.getEBoolean(), "leftAlreadySet", null, 0, 1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACConnection_Configuration(), this.getConnectionConfiguration(), null, "configuration", null, 0, 1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACConnection_ConnectedInterfaces(), theInterfaceModelPackage.getIMInterface(), null, "connectedInterfaces", null, 0, -1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACConnection_ConnectedInterfaceIds(), ecorePackage.getEString(), "connectedInterfaceIds", null, 0, -1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACConnection_Left(), theInterfaceModelPackage.getIMInterface(), null, "left", null, 0, 1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACConnection_Right(), theInterfaceModelPackage.getIMInterface(), null, "right", null, 0, 1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(iacConnectionEClass, theInterfaceModelPackage.getIMInterface(), "getIMInterfaceOne", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iacConnectionEClass, theInterfaceModelPackage.getIMInterface(), "getIMInterfaceTwo", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(iacVarToVarConnectionEClass, IACVarToVarConnection.class, "IACVarToVarConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iacExecToExecConnectionEClass, IACExecToExecConnection.class, "IACExecToExecConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iacExecToVarConnectionEClass, IACExecToVarConnection.class, "IACExecToVarConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIACExecToVarConnection_Exec(), theInterfaceModelPackage.getIMAbstractExecution(), null, "exec", null, 0, 1, IACExecToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACExecToVarConnection_Var(), theInterfaceModelPackage.getIMAbstractVariable(), null, "var", null, 0, 1, IACExecToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iacAgreeConnectionEClass, IACAgreeConnection.class, "IACAgreeConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIACAgreeConnection_AgreeSide(), theInterfaceModelPackage.getIMInterface(), null, "agreeSide", null, 0, 1, IACAgreeConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACAgreeConnection_FsOutputSide(), theInterfaceModelPackage.getIMInterface(), null, "fsOutputSide", null, 0, 1, IACAgreeConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectionConfigurationEClass, ConnectionConfiguration.class, "ConnectionConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConnectionConfiguration_CycleTime(), ecorePackage.getEInt(), "cycleTime", null, 0, 1, ConnectionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionConfiguration_Timeout(), ecorePackage.getEInt(), "timeout", null, 0, 1, ConnectionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //ConnectionPackageImpl
