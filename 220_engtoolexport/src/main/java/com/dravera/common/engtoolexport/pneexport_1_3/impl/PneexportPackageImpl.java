package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.CommonPackage;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;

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
	private EClass pneExport_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass originalToolInfo_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pneProject_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass snpDevice_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pdo_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass connectedLocalVarsList_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass mapping_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass heartbeatConfiguration_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass shbProducer_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass shbConsumer_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass shbExpectedResponse_1_3EClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum pdoDirection_1_3EEnum = null;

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
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#eNS_URI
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
		EngtoolexportPackage.eINSTANCE.eClass();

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
	public EClass getPneExport_1_3() {
		return pneExport_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPneExport_1_3_SchemaVersion() {
		return (EAttribute)pneExport_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPneExport_1_3_FileChecksum() {
		return (EAttribute)pneExport_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPneExport_1_3_OriginalToolInfo() {
		return (EReference)pneExport_1_3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPneExport_1_3_PneProject() {
		return (EReference)pneExport_1_3EClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getOriginalToolInfo_1_3() {
		return originalToolInfo_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getOriginalToolInfo_1_3_ProjectName() {
		return (EAttribute)originalToolInfo_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getOriginalToolInfo_1_3_ProjectInterfaceCrc() {
		return (EAttribute)originalToolInfo_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPneProject_1_3() {
		return pneProject_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPneProject_1_3_Name() {
		return (EAttribute)pneProject_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPneProject_1_3_LocationInfo() {
		return (EAttribute)pneProject_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPneProject_1_3_PasConnectProjectLocation() {
		return (EAttribute)pneProject_1_3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPneProject_1_3_SnpDeviceList() {
		return (EReference)pneProject_1_3EClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPneProject_1_3_MappingList() {
		return (EReference)pneProject_1_3EClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSnpDevice_1_3() {
		return snpDevice_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSnpDevice_1_3_EngToolDevice() {
		return (EReference)snpDevice_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSnpDevice_1_3_PdoList() {
		return (EReference)snpDevice_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSnpDevice_1_3_HeartbeatConfiguration() {
		return (EReference)snpDevice_1_3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPdo_1_3() {
		return pdo_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_Pid() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_PdoDirection() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_SafetyType() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_CycleTime() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_RemoteProjectName() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_RemoteDeviceName() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_RemoteDeviceIPAddress() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_RemoteSid() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_RemoteTextForDevice() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_RemoteEquipmentID() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPdo_1_3_RemoteLocationDesc() {
		return (EAttribute)pdo_1_3EClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPdo_1_3_ElementList() {
		return (EReference)pdo_1_3EClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConnectedLocalVarsList_1_3() {
		return connectedLocalVarsList_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConnectedLocalVarsList_1_3_Variables() {
		return (EReference)connectedLocalVarsList_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getMapping_1_3() {
		return mapping_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getMapping_1_3_LocalVariable() {
		return (EReference)mapping_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getMapping_1_3_RemoteVariable() {
		return (EReference)mapping_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getHeartbeatConfiguration_1_3() {
		return heartbeatConfiguration_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getHeartbeatConfiguration_1_3_ShbProducer() {
		return (EReference)heartbeatConfiguration_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getHeartbeatConfiguration_1_3_ShbConsumerList() {
		return (EReference)heartbeatConfiguration_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getHeartbeatConfiguration_1_3_ShbExpectedResponseList() {
		return (EReference)heartbeatConfiguration_1_3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getShbProducer_1_3() {
		return shbProducer_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbProducer_1_3_Pid() {
		return (EAttribute)shbProducer_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbProducer_1_3_CycleTime() {
		return (EAttribute)shbProducer_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getShbConsumer_1_3() {
		return shbConsumer_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_1_3_Pid() {
		return (EAttribute)shbConsumer_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_1_3_ProducerSid() {
		return (EAttribute)shbConsumer_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_1_3_IpAddress() {
		return (EAttribute)shbConsumer_1_3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_1_3_TimeOut() {
		return (EAttribute)shbConsumer_1_3EClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbConsumer_1_3_ResponsePid() {
		return (EAttribute)shbConsumer_1_3EClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getShbExpectedResponse_1_3() {
		return shbExpectedResponse_1_3EClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbExpectedResponse_1_3_ResponsePid() {
		return (EAttribute)shbExpectedResponse_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbExpectedResponse_1_3_ResponseSenderSid() {
		return (EAttribute)shbExpectedResponse_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbExpectedResponse_1_3_SenderIpAddress() {
		return (EAttribute)shbExpectedResponse_1_3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getShbExpectedResponse_1_3_MaximumDelay() {
		return (EAttribute)shbExpectedResponse_1_3EClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getPdoDirection_1_3() {
		return pdoDirection_1_3EEnum;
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
		pneExport_1_3EClass = createEClass(PNE_EXPORT_1_3);
		createEAttribute(pneExport_1_3EClass, PNE_EXPORT_1_3__SCHEMA_VERSION);
		createEAttribute(pneExport_1_3EClass, PNE_EXPORT_1_3__FILE_CHECKSUM);
		createEReference(pneExport_1_3EClass, PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO);
		createEReference(pneExport_1_3EClass, PNE_EXPORT_1_3__PNE_PROJECT);

		originalToolInfo_1_3EClass = createEClass(ORIGINAL_TOOL_INFO_1_3);
		createEAttribute(originalToolInfo_1_3EClass, ORIGINAL_TOOL_INFO_1_3__PROJECT_NAME);
		createEAttribute(originalToolInfo_1_3EClass, ORIGINAL_TOOL_INFO_1_3__PROJECT_INTERFACE_CRC);

		pneProject_1_3EClass = createEClass(PNE_PROJECT_1_3);
		createEAttribute(pneProject_1_3EClass, PNE_PROJECT_1_3__NAME);
		createEAttribute(pneProject_1_3EClass, PNE_PROJECT_1_3__LOCATION_INFO);
		createEAttribute(pneProject_1_3EClass, PNE_PROJECT_1_3__PAS_CONNECT_PROJECT_LOCATION);
		createEReference(pneProject_1_3EClass, PNE_PROJECT_1_3__SNP_DEVICE_LIST);
		createEReference(pneProject_1_3EClass, PNE_PROJECT_1_3__MAPPING_LIST);

		snpDevice_1_3EClass = createEClass(SNP_DEVICE_1_3);
		createEReference(snpDevice_1_3EClass, SNP_DEVICE_1_3__ENG_TOOL_DEVICE);
		createEReference(snpDevice_1_3EClass, SNP_DEVICE_1_3__PDO_LIST);
		createEReference(snpDevice_1_3EClass, SNP_DEVICE_1_3__HEARTBEAT_CONFIGURATION);

		pdo_1_3EClass = createEClass(PDO_1_3);
		createEAttribute(pdo_1_3EClass, PDO_1_3__PID);
		createEAttribute(pdo_1_3EClass, PDO_1_3__PDO_DIRECTION);
		createEAttribute(pdo_1_3EClass, PDO_1_3__SAFETY_TYPE);
		createEAttribute(pdo_1_3EClass, PDO_1_3__CYCLE_TIME);
		createEAttribute(pdo_1_3EClass, PDO_1_3__REMOTE_PROJECT_NAME);
		createEAttribute(pdo_1_3EClass, PDO_1_3__REMOTE_DEVICE_NAME);
		createEAttribute(pdo_1_3EClass, PDO_1_3__REMOTE_DEVICE_IP_ADDRESS);
		createEAttribute(pdo_1_3EClass, PDO_1_3__REMOTE_SID);
		createEAttribute(pdo_1_3EClass, PDO_1_3__REMOTE_TEXT_FOR_DEVICE);
		createEAttribute(pdo_1_3EClass, PDO_1_3__REMOTE_EQUIPMENT_ID);
		createEAttribute(pdo_1_3EClass, PDO_1_3__REMOTE_LOCATION_DESC);
		createEReference(pdo_1_3EClass, PDO_1_3__ELEMENT_LIST);

		connectedLocalVarsList_1_3EClass = createEClass(CONNECTED_LOCAL_VARS_LIST_1_3);
		createEReference(connectedLocalVarsList_1_3EClass, CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES);

		mapping_1_3EClass = createEClass(MAPPING_1_3);
		createEReference(mapping_1_3EClass, MAPPING_1_3__LOCAL_VARIABLE);
		createEReference(mapping_1_3EClass, MAPPING_1_3__REMOTE_VARIABLE);

		heartbeatConfiguration_1_3EClass = createEClass(HEARTBEAT_CONFIGURATION_1_3);
		createEReference(heartbeatConfiguration_1_3EClass, HEARTBEAT_CONFIGURATION_1_3__SHB_PRODUCER);
		createEReference(heartbeatConfiguration_1_3EClass, HEARTBEAT_CONFIGURATION_1_3__SHB_CONSUMER_LIST);
		createEReference(heartbeatConfiguration_1_3EClass, HEARTBEAT_CONFIGURATION_1_3__SHB_EXPECTED_RESPONSE_LIST);

		shbProducer_1_3EClass = createEClass(SHB_PRODUCER_1_3);
		createEAttribute(shbProducer_1_3EClass, SHB_PRODUCER_1_3__PID);
		createEAttribute(shbProducer_1_3EClass, SHB_PRODUCER_1_3__CYCLE_TIME);

		shbConsumer_1_3EClass = createEClass(SHB_CONSUMER_1_3);
		createEAttribute(shbConsumer_1_3EClass, SHB_CONSUMER_1_3__PID);
		createEAttribute(shbConsumer_1_3EClass, SHB_CONSUMER_1_3__PRODUCER_SID);
		createEAttribute(shbConsumer_1_3EClass, SHB_CONSUMER_1_3__IP_ADDRESS);
		createEAttribute(shbConsumer_1_3EClass, SHB_CONSUMER_1_3__TIME_OUT);
		createEAttribute(shbConsumer_1_3EClass, SHB_CONSUMER_1_3__RESPONSE_PID);

		shbExpectedResponse_1_3EClass = createEClass(SHB_EXPECTED_RESPONSE_1_3);
		createEAttribute(shbExpectedResponse_1_3EClass, SHB_EXPECTED_RESPONSE_1_3__RESPONSE_PID);
		createEAttribute(shbExpectedResponse_1_3EClass, SHB_EXPECTED_RESPONSE_1_3__RESPONSE_SENDER_SID);
		createEAttribute(shbExpectedResponse_1_3EClass, SHB_EXPECTED_RESPONSE_1_3__SENDER_IP_ADDRESS);
		createEAttribute(shbExpectedResponse_1_3EClass, SHB_EXPECTED_RESPONSE_1_3__MAXIMUM_DELAY);

		// Create enums
		pdoDirection_1_3EEnum = createEEnum(PDO_DIRECTION_1_3);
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
		EngtoolexportPackage theEngtoolexportPackage = (EngtoolexportPackage)EPackage.Registry.INSTANCE.getEPackage(EngtoolexportPackage.eNS_URI);

		// Initialize classes, features, and operations; add parameters
		initEClass(pneExport_1_3EClass, PneExport_1_3.class, "PneExport_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPneExport_1_3_SchemaVersion(), ecorePackage.getEString(), "schemaVersion", null, 0, 1, PneExport_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPneExport_1_3_FileChecksum(), ecorePackage.getEString(), "fileChecksum", null, 0, 1, PneExport_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneExport_1_3_OriginalToolInfo(), this.getOriginalToolInfo_1_3(), null, "originalToolInfo", null, 0, 1, PneExport_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneExport_1_3_PneProject(), this.getPneProject_1_3(), null, "pneProject", null, 0, 1, PneExport_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(originalToolInfo_1_3EClass, OriginalToolInfo_1_3.class, "OriginalToolInfo_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOriginalToolInfo_1_3_ProjectName(), ecorePackage.getEString(), "projectName", null, 0, 1, OriginalToolInfo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOriginalToolInfo_1_3_ProjectInterfaceCrc(), ecorePackage.getEString(), "projectInterfaceCrc", null, 0, 1, OriginalToolInfo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pneProject_1_3EClass, PneProject_1_3.class, "PneProject_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPneProject_1_3_Name(), ecorePackage.getEString(), "name", null, 0, 1, PneProject_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPneProject_1_3_LocationInfo(), ecorePackage.getEBoolean(), "locationInfo", null, 0, 1, PneProject_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPneProject_1_3_PasConnectProjectLocation(), ecorePackage.getEString(), "pasConnectProjectLocation", null, 0, 1, PneProject_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneProject_1_3_SnpDeviceList(), this.getSnpDevice_1_3(), null, "snpDeviceList", null, 0, -1, PneProject_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneProject_1_3_MappingList(), this.getMapping_1_3(), null, "mappingList", null, 0, -1, PneProject_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(snpDevice_1_3EClass, SnpDevice_1_3.class, "SnpDevice_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSnpDevice_1_3_EngToolDevice(), theEngtoolexportPackage.getDevice_1_3(), null, "engToolDevice", null, 0, 1, SnpDevice_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSnpDevice_1_3_PdoList(), this.getPdo_1_3(), null, "pdoList", null, 0, -1, SnpDevice_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSnpDevice_1_3_HeartbeatConfiguration(), this.getHeartbeatConfiguration_1_3(), null, "heartbeatConfiguration", null, 0, 1, SnpDevice_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pdo_1_3EClass, Pdo_1_3.class, "Pdo_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPdo_1_3_Pid(), ecorePackage.getEInt(), "pid", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_PdoDirection(), this.getPdoDirection_1_3(), "pdoDirection", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_SafetyType(), theCommonPackage.getSafetyType_1_3(), "safetyType", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_CycleTime(), ecorePackage.getELong(), "cycleTime", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_RemoteProjectName(), ecorePackage.getEString(), "remoteProjectName", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_RemoteDeviceName(), ecorePackage.getEString(), "remoteDeviceName", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_RemoteDeviceIPAddress(), ecorePackage.getEString(), "remoteDeviceIPAddress", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_RemoteSid(), ecorePackage.getEInt(), "remoteSid", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_RemoteTextForDevice(), ecorePackage.getEString(), "remoteTextForDevice", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_RemoteEquipmentID(), ecorePackage.getEString(), "remoteEquipmentID", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPdo_1_3_RemoteLocationDesc(), ecorePackage.getEString(), "remoteLocationDesc", null, 0, 1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPdo_1_3_ElementList(), this.getConnectedLocalVarsList_1_3(), null, "elementList", null, 0, -1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectedLocalVarsList_1_3EClass, ConnectedLocalVarsList_1_3.class, "ConnectedLocalVarsList_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConnectedLocalVarsList_1_3_Variables(), theCommonPackage.getVariable_1_3(), null, "variables", null, 0, -1, ConnectedLocalVarsList_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapping_1_3EClass, Mapping_1_3.class, "Mapping_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapping_1_3_LocalVariable(), theCommonPackage.getVariable_1_3(), null, "localVariable", null, 0, 1, Mapping_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_1_3_RemoteVariable(), theCommonPackage.getVariable_1_3(), null, "remoteVariable", null, 0, 1, Mapping_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(heartbeatConfiguration_1_3EClass, HeartbeatConfiguration_1_3.class, "HeartbeatConfiguration_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHeartbeatConfiguration_1_3_ShbProducer(), this.getShbProducer_1_3(), null, "shbProducer", null, 0, 1, HeartbeatConfiguration_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHeartbeatConfiguration_1_3_ShbConsumerList(), this.getShbConsumer_1_3(), null, "shbConsumerList", null, 0, -1, HeartbeatConfiguration_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHeartbeatConfiguration_1_3_ShbExpectedResponseList(), this.getShbExpectedResponse_1_3(), null, "shbExpectedResponseList", null, 0, -1, HeartbeatConfiguration_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shbProducer_1_3EClass, ShbProducer_1_3.class, "ShbProducer_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShbProducer_1_3_Pid(), ecorePackage.getEInt(), "pid", null, 0, 1, ShbProducer_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbProducer_1_3_CycleTime(), ecorePackage.getELong(), "cycleTime", null, 0, 1, ShbProducer_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shbConsumer_1_3EClass, ShbConsumer_1_3.class, "ShbConsumer_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShbConsumer_1_3_Pid(), ecorePackage.getEInt(), "pid", null, 0, 1, ShbConsumer_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbConsumer_1_3_ProducerSid(), ecorePackage.getEInt(), "producerSid", null, 0, 1, ShbConsumer_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbConsumer_1_3_IpAddress(), ecorePackage.getEString(), "ipAddress", null, 0, 1, ShbConsumer_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbConsumer_1_3_TimeOut(), ecorePackage.getELong(), "timeOut", null, 0, 1, ShbConsumer_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbConsumer_1_3_ResponsePid(), ecorePackage.getEInt(), "responsePid", null, 0, 1, ShbConsumer_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shbExpectedResponse_1_3EClass, ShbExpectedResponse_1_3.class, "ShbExpectedResponse_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShbExpectedResponse_1_3_ResponsePid(), ecorePackage.getEInt(), "responsePid", null, 0, 1, ShbExpectedResponse_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbExpectedResponse_1_3_ResponseSenderSid(), ecorePackage.getEInt(), "responseSenderSid", null, 0, 1, ShbExpectedResponse_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbExpectedResponse_1_3_SenderIpAddress(), ecorePackage.getEString(), "senderIpAddress", null, 0, 1, ShbExpectedResponse_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShbExpectedResponse_1_3_MaximumDelay(), ecorePackage.getEInt(), "maximumDelay", null, 0, 1, ShbExpectedResponse_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(pdoDirection_1_3EEnum, PdoDirection_1_3.class, "PdoDirection_1_3");
		addEEnumLiteral(pdoDirection_1_3EEnum, PdoDirection_1_3.SEND);
		addEEnumLiteral(pdoDirection_1_3EEnum, PdoDirection_1_3.RECEIVE);

		// Create resource
		createResource(eNS_URI);
	}

} //PneexportPackageImpl
