package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.common.CommonPackage;
import com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.OriginalToolInfo;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PdoDirection;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport.ShbConsumer;
import com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse;
import com.dravera.common.engtoolexport.pneexport.ShbProducer;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PneexportPackageImpl extends EPackageImpl implements PneexportPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pneExportEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass originalToolInfoEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pneProjectEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass snpDeviceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pdoEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass mappingEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass heartbeatConfigurationEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass shbProducerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass shbConsumerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass shbExpectedResponseEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum pdoDirectionEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private PneexportPackageImpl() {
		super(eNS_URI, PneexportFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * <p>This method is used to initialize {@link PneexportPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static PneexportPackage init() {
		if (isInited) return (PneexportPackage)EPackage.Registry.INSTANCE.getEPackage(PneexportPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredPneexportPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		PneexportPackageImpl thePneexportPackage = registeredPneexportPackage instanceof PneexportPackageImpl ? (PneexportPackageImpl)registeredPneexportPackage : new PneexportPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		CommonPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePneexportPackage.createPackageContents();

		// Initialize created meta-data
		thePneexportPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePneexportPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PneexportPackage.eNS_URI, thePneexportPackage);
		return thePneexportPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPneExport() {
		return pneExportEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPneExport_FileChecksum() {
		return (EAttribute)pneExportEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPneExport_OriginalToolInfo() {
		return (EReference)pneExportEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPneExport_PneProject() {
		return (EReference)pneExportEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getOriginalToolInfo() {
		return originalToolInfoEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getOriginalToolInfo_ProjectName() {
		return (EAttribute)originalToolInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getOriginalToolInfo_ProjectInterfaceCrc() {
		return (EAttribute)originalToolInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPneProject() {
		return pneProjectEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPneProject_Name() {
		return (EAttribute)pneProjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPneProject_SnpDeviceList() {
		return (EReference)pneProjectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPneProject_MappingList() {
		return (EReference)pneProjectEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSnpDevice() {
		return snpDeviceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSnpDevice_EngToolDevice() {
		return (EReference)snpDeviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSnpDevice_PdoList() {
		return (EReference)snpDeviceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSnpDevice_HeartbeatConfiguration() {
		return (EReference)snpDeviceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPdo() {
		return pdoEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_Pid() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_PdoDirection() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_SafetyType() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_CycleTime() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_RemoteProjectName() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_RemoteDeviceName() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_RemoteDeviceIPAddress() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_RemoteSid() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_RemoteProductType() {
		return (EAttribute)pdoEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPdo_VariableList() {
		return (EReference)pdoEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getMapping() {
		return mappingEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getMapping_LocalVariable() {
		return (EReference)mappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getMapping_RemoteVariable() {
		return (EReference)mappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getHeartbeatConfiguration() {
		return heartbeatConfigurationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getHeartbeatConfiguration_ShbProducer() {
		return (EReference)heartbeatConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getHeartbeatConfiguration_ShbConsumerList() {
		return (EReference)heartbeatConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getHeartbeatConfiguration_ShbExpectedResponseList() {
		return (EReference)heartbeatConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getShbProducer() {
		return shbProducerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbProducer_Pid() {
		return (EAttribute)shbProducerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbProducer_CycleTime() {
		return (EAttribute)shbProducerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getShbConsumer() {
		return shbConsumerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_Pid() {
		return (EAttribute)shbConsumerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_ProducerSid() {
		return (EAttribute)shbConsumerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_IpAddress() {
		return (EAttribute)shbConsumerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_TimeOut() {
		return (EAttribute)shbConsumerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_ResponsePid() {
		return (EAttribute)shbConsumerEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getShbExpectedResponse() {
		return shbExpectedResponseEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbExpectedResponse_ResponsePid() {
		return (EAttribute)shbExpectedResponseEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbExpectedResponse_ResponseSenderSid() {
		return (EAttribute)shbExpectedResponseEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbExpectedResponse_SenderIpAddress() {
		return (EAttribute)shbExpectedResponseEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbExpectedResponse_MaximumDelay() {
		return (EAttribute)shbExpectedResponseEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getPdoDirection() {
		return pdoDirectionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PneexportFactory getPneexportFactory() {
		return (PneexportFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		pneExportEClass = createEClass(PNE_EXPORT);
		createEAttribute(pneExportEClass, PNE_EXPORT__FILE_CHECKSUM);
		createEReference(pneExportEClass, PNE_EXPORT__ORIGINAL_TOOL_INFO);
		createEReference(pneExportEClass, PNE_EXPORT__PNE_PROJECT);

		originalToolInfoEClass = createEClass(ORIGINAL_TOOL_INFO);
		createEAttribute(originalToolInfoEClass, ORIGINAL_TOOL_INFO__PROJECT_NAME);
		createEAttribute(originalToolInfoEClass, ORIGINAL_TOOL_INFO__PROJECT_INTERFACE_CRC);

		pneProjectEClass = createEClass(PNE_PROJECT);
		createEAttribute(pneProjectEClass, PNE_PROJECT__NAME);
		createEReference(pneProjectEClass, PNE_PROJECT__SNP_DEVICE_LIST);
		createEReference(pneProjectEClass, PNE_PROJECT__MAPPING_LIST);

		snpDeviceEClass = createEClass(SNP_DEVICE);
		createEReference(snpDeviceEClass, SNP_DEVICE__ENG_TOOL_DEVICE);
		createEReference(snpDeviceEClass, SNP_DEVICE__PDO_LIST);
		createEReference(snpDeviceEClass, SNP_DEVICE__HEARTBEAT_CONFIGURATION);

		pdoEClass = createEClass(PDO);
		createEAttribute(pdoEClass, PDO__PID);
		createEAttribute(pdoEClass, PDO__PDO_DIRECTION);
		createEAttribute(pdoEClass, PDO__SAFETY_TYPE);
		createEAttribute(pdoEClass, PDO__CYCLE_TIME);
		createEAttribute(pdoEClass, PDO__REMOTE_PROJECT_NAME);
		createEAttribute(pdoEClass, PDO__REMOTE_DEVICE_NAME);
		createEAttribute(pdoEClass, PDO__REMOTE_DEVICE_IP_ADDRESS);
		createEAttribute(pdoEClass, PDO__REMOTE_SID);
		createEAttribute(pdoEClass, PDO__REMOTE_PRODUCT_TYPE);
		createEReference(pdoEClass, PDO__VARIABLE_LIST);

		mappingEClass = createEClass(MAPPING);
		createEReference(mappingEClass, MAPPING__LOCAL_VARIABLE);
		createEReference(mappingEClass, MAPPING__REMOTE_VARIABLE);

		heartbeatConfigurationEClass = createEClass(HEARTBEAT_CONFIGURATION);
		createEReference(heartbeatConfigurationEClass, HEARTBEAT_CONFIGURATION__SHB_PRODUCER);
		createEReference(heartbeatConfigurationEClass, HEARTBEAT_CONFIGURATION__SHB_CONSUMER_LIST);
		createEReference(heartbeatConfigurationEClass, HEARTBEAT_CONFIGURATION__SHB_EXPECTED_RESPONSE_LIST);

		shbProducerEClass = createEClass(SHB_PRODUCER);
		createEAttribute(shbProducerEClass, SHB_PRODUCER__PID);
		createEAttribute(shbProducerEClass, SHB_PRODUCER__CYCLE_TIME);

		shbConsumerEClass = createEClass(SHB_CONSUMER);
		createEAttribute(shbConsumerEClass, SHB_CONSUMER__PID);
		createEAttribute(shbConsumerEClass, SHB_CONSUMER__PRODUCER_SID);
		createEAttribute(shbConsumerEClass, SHB_CONSUMER__IP_ADDRESS);
		createEAttribute(shbConsumerEClass, SHB_CONSUMER__TIME_OUT);
		createEAttribute(shbConsumerEClass, SHB_CONSUMER__RESPONSE_PID);

		shbExpectedResponseEClass = createEClass(SHB_EXPECTED_RESPONSE);
		createEAttribute(shbExpectedResponseEClass, SHB_EXPECTED_RESPONSE__RESPONSE_PID);
		createEAttribute(shbExpectedResponseEClass, SHB_EXPECTED_RESPONSE__RESPONSE_SENDER_SID);
		createEAttribute(shbExpectedResponseEClass, SHB_EXPECTED_RESPONSE__SENDER_IP_ADDRESS);
		createEAttribute(shbExpectedResponseEClass, SHB_EXPECTED_RESPONSE__MAXIMUM_DELAY);

		// Create enums
		pdoDirectionEEnum = createEEnum(PDO_DIRECTION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);

		// Initialize classes, features, and operations; add parameters
		initEClass(pneExportEClass, PneExport.class, "PneExport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPneExport_FileChecksum(), ecorePackage.getEString(), "fileChecksum", null, 0, 1, PneExport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneExport_OriginalToolInfo(), this.getOriginalToolInfo(), null, "originalToolInfo", null, 0, 1, PneExport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneExport_PneProject(), this.getPneProject(), null, "pneProject", null, 0, 1, PneExport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(originalToolInfoEClass, OriginalToolInfo.class, "OriginalToolInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOriginalToolInfo_ProjectName(), ecorePackage.getEString(), "projectName", null, 0, 1, OriginalToolInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOriginalToolInfo_ProjectInterfaceCrc(), ecorePackage.getEString(), "projectInterfaceCrc", null, 0, 1, OriginalToolInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pneProjectEClass, PneProject.class, "PneProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPneProject_Name(), ecorePackage.getEString(), "name", null, 0, 1, PneProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneProject_SnpDeviceList(), this.getSnpDevice(), null, "snpDeviceList", null, 0, -1, PneProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneProject_MappingList(), this.getMapping(), null, "mappingList", null, 0, -1, PneProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(snpDeviceEClass, SnpDevice.class, "SnpDevice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSnpDevice_EngToolDevice(), theCommonPackage.getBaseDevice(), null, "engToolDevice", null, 0, 1, SnpDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSnpDevice_PdoList(), this.getPdo(), null, "pdoList", null, 0, -1, SnpDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSnpDevice_HeartbeatConfiguration(), this.getHeartbeatConfiguration(), null, "heartbeatConfiguration", null, 0, 1, SnpDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pdoEClass, Pdo.class, "Pdo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPdo_Pid(), ecorePackage.getEInt(), "pid", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_PdoDirection(), this.getPdoDirection(), "pdoDirection", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_SafetyType(), theCommonPackage.getSafetyType(), "safetyType", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_CycleTime(), ecorePackage.getELong(), "cycleTime", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_RemoteProjectName(), ecorePackage.getEString(), "remoteProjectName", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_RemoteDeviceName(), ecorePackage.getEString(), "remoteDeviceName", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_RemoteDeviceIPAddress(), ecorePackage.getEString(), "remoteDeviceIPAddress", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_RemoteSid(), ecorePackage.getEInt(), "remoteSid", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_RemoteProductType(), ecorePackage.getEString(), "remoteProductType", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPdo_VariableList(), theCommonPackage.getVariable(), null, "variableList", null, 0, -1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappingEClass, Mapping.class, "Mapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapping_LocalVariable(), theCommonPackage.getVariable(), null, "localVariable", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_RemoteVariable(), theCommonPackage.getVariable(), null, "remoteVariable", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(heartbeatConfigurationEClass, HeartbeatConfiguration.class, "HeartbeatConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHeartbeatConfiguration_ShbProducer(), this.getShbProducer(), null, "shbProducer", null, 0, 1, HeartbeatConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHeartbeatConfiguration_ShbConsumerList(), this.getShbConsumer(), null, "shbConsumerList", null, 0, -1, HeartbeatConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHeartbeatConfiguration_ShbExpectedResponseList(), this.getShbExpectedResponse(), null, "shbExpectedResponseList", null, 0, -1, HeartbeatConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shbProducerEClass, ShbProducer.class, "ShbProducer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShbProducer_Pid(), ecorePackage.getEInt(), "pid", null, 0, 1, ShbProducer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbProducer_CycleTime(), ecorePackage.getELong(), "cycleTime", null, 0, 1, ShbProducer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shbConsumerEClass, ShbConsumer.class, "ShbConsumer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShbConsumer_Pid(), ecorePackage.getEInt(), "pid", null, 0, 1, ShbConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbConsumer_ProducerSid(), ecorePackage.getEInt(), "producerSid", null, 0, 1, ShbConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbConsumer_IpAddress(), ecorePackage.getEString(), "ipAddress", null, 0, 1, ShbConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbConsumer_TimeOut(), ecorePackage.getELong(), "timeOut", null, 0, 1, ShbConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbConsumer_ResponsePid(), ecorePackage.getEInt(), "responsePid", null, 0, 1, ShbConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shbExpectedResponseEClass, ShbExpectedResponse.class, "ShbExpectedResponse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShbExpectedResponse_ResponsePid(), ecorePackage.getEInt(), "responsePid", null, 0, 1, ShbExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbExpectedResponse_ResponseSenderSid(), ecorePackage.getEInt(), "responseSenderSid", null, 0, 1, ShbExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbExpectedResponse_SenderIpAddress(), ecorePackage.getEString(), "senderIpAddress", null, 0, 1, ShbExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbExpectedResponse_MaximumDelay(), ecorePackage.getEInt(), "maximumDelay", null, 0, 1, ShbExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(pdoDirectionEEnum, PdoDirection.class, "PdoDirection");
		addEEnumLiteral(pdoDirectionEEnum, PdoDirection.SEND);
		addEEnumLiteral(pdoDirectionEEnum, PdoDirection.RECEIVE);

		// Create resource
		createResource(eNS_URI);
	}

} //PneexportPackageImpl
