package com.dravera.common.engtoolexport.engtoolexport.impl;

import com.dravera.common.engtoolexport.engtoolexport.Device;
import com.dravera.common.engtoolexport.engtoolexport.EngToolExport;
import com.dravera.common.engtoolexport.engtoolexport.EngToolProject;
import com.dravera.common.engtoolexport.engtoolexport.EngtoolexportFactory;
import com.dravera.common.engtoolexport.engtoolexport.EngtoolexportPackage;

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
public class EngtoolexportFactoryImpl extends EFactoryImpl implements EngtoolexportFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EngtoolexportFactory init() {
		try {
			EngtoolexportFactory theEngtoolexportFactory = (EngtoolexportFactory)EPackage.Registry.INSTANCE.getEFactory(EngtoolexportPackage.eNS_URI);
			if (theEngtoolexportFactory != null) {
				return theEngtoolexportFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EngtoolexportFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EngtoolexportFactoryImpl() {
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
			case EngtoolexportPackage.ENG_TOOL_EXPORT: return createEngToolExport();
			case EngtoolexportPackage.ENG_TOOL_PROJECT: return createEngToolProject();
			case EngtoolexportPackage.DEVICE: return createDevice();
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
	public EngToolExport createEngToolExport() {
		EngToolExportImpl engToolExport = new EngToolExportImpl();
		return engToolExport;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EngToolProject createEngToolProject() {
		EngToolProjectImpl engToolProject = new EngToolProjectImpl();
		return engToolProject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Device createDevice() {
		DeviceImpl device = new DeviceImpl();
		return device;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EngtoolexportPackage getEngtoolexportPackage() {
		return (EngtoolexportPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static EngtoolexportPackage getPackage() {
		return EngtoolexportPackage.eINSTANCE;
	}

} //EngtoolexportFactoryImpl
