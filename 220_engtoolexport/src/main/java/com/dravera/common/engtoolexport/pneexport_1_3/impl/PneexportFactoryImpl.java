package com.dravera.common.engtoolexport.pneexport_1_3.impl;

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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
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
public class PneexportFactoryImpl extends EFactoryImpl implements PneexportFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static PneexportFactory init() {
		try {
			PneexportFactory thePneexportFactory = (PneexportFactory)EPackage.Registry.INSTANCE.getEFactory(PneexportPackage.eNS_URI);
			if (thePneexportFactory != null) {
				return thePneexportFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PneexportFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PneexportFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PneexportPackage.PNE_EXPORT_1_3: return createPneExport_1_3();
			case PneexportPackage.ORIGINAL_TOOL_INFO_1_3: return createOriginalToolInfo_1_3();
			case PneexportPackage.PNE_PROJECT_1_3: return createPneProject_1_3();
			case PneexportPackage.SNP_DEVICE_1_3: return createSnpDevice_1_3();
			case PneexportPackage.PDO_1_3: return createPdo_1_3();
			case PneexportPackage.CONNECTED_LOCAL_VARS_LIST_1_3: return createConnectedLocalVarsList_1_3();
			case PneexportPackage.MAPPING_1_3: return createMapping_1_3();
			case PneexportPackage.HEARTBEAT_CONFIGURATION_1_3: return createHeartbeatConfiguration_1_3();
			case PneexportPackage.SHB_PRODUCER_1_3: return createShbProducer_1_3();
			case PneexportPackage.SHB_CONSUMER_1_3: return createShbConsumer_1_3();
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3: return createShbExpectedResponse_1_3();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case PneexportPackage.PDO_DIRECTION_1_3:
				return createPdoDirection_1_3FromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case PneexportPackage.PDO_DIRECTION_1_3:
				return convertPdoDirection_1_3ToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PneExport_1_3 createPneExport_1_3() {
		PneExport_1_3Impl pneExport_1_3 = new PneExport_1_3Impl();
		return pneExport_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OriginalToolInfo_1_3 createOriginalToolInfo_1_3() {
		OriginalToolInfo_1_3Impl originalToolInfo_1_3 = new OriginalToolInfo_1_3Impl();
		return originalToolInfo_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PneProject_1_3 createPneProject_1_3() {
		PneProject_1_3Impl pneProject_1_3 = new PneProject_1_3Impl();
		return pneProject_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SnpDevice_1_3 createSnpDevice_1_3() {
		SnpDevice_1_3Impl snpDevice_1_3 = new SnpDevice_1_3Impl();
		return snpDevice_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Pdo_1_3 createPdo_1_3() {
		Pdo_1_3Impl pdo_1_3 = new Pdo_1_3Impl();
		return pdo_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ConnectedLocalVarsList_1_3 createConnectedLocalVarsList_1_3() {
		ConnectedLocalVarsList_1_3Impl connectedLocalVarsList_1_3 = new ConnectedLocalVarsList_1_3Impl();
		return connectedLocalVarsList_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Mapping_1_3 createMapping_1_3() {
		Mapping_1_3Impl mapping_1_3 = new Mapping_1_3Impl();
		return mapping_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public HeartbeatConfiguration_1_3 createHeartbeatConfiguration_1_3() {
		HeartbeatConfiguration_1_3Impl heartbeatConfiguration_1_3 = new HeartbeatConfiguration_1_3Impl();
		return heartbeatConfiguration_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ShbProducer_1_3 createShbProducer_1_3() {
		ShbProducer_1_3Impl shbProducer_1_3 = new ShbProducer_1_3Impl();
		return shbProducer_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ShbConsumer_1_3 createShbConsumer_1_3() {
		ShbConsumer_1_3Impl shbConsumer_1_3 = new ShbConsumer_1_3Impl();
		return shbConsumer_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ShbExpectedResponse_1_3 createShbExpectedResponse_1_3() {
		ShbExpectedResponse_1_3Impl shbExpectedResponse_1_3 = new ShbExpectedResponse_1_3Impl();
		return shbExpectedResponse_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PdoDirection_1_3 createPdoDirection_1_3FromString(EDataType eDataType, String initialValue) {
		PdoDirection_1_3 result = PdoDirection_1_3.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertPdoDirection_1_3ToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PneexportPackage getPneexportPackage() {
		return (PneexportPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static PneexportPackage getPackage() {
		return PneexportPackage.eINSTANCE;
	}

} //PneexportFactoryImpl
