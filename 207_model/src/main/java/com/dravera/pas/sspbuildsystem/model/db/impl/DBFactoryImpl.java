package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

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
public class DBFactoryImpl extends EFactoryImpl implements DBFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static DBFactory init() {
		try {
			DBFactory theDBFactory = (DBFactory)EPackage.Registry.INSTANCE.getEFactory(DBPackage.eNS_URI);
			if (theDBFactory != null) {
				return theDBFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DBFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public DBFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DBPackage.DATA_BROKER: return createDataBroker();
			case DBPackage.CONSUMPTION_MAPPING: return createConsumptionMapping();
			case DBPackage.CONSUMPTION_MAPPING_ELEMENT: return createConsumptionMappingElement();
			case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT: return createConsumptionMappingElementProductionElement();
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY: return createConsumptionProductionDependency();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public DataBroker createDataBroker() {
		DataBrokerImpl dataBroker = new DataBrokerImpl();
		return dataBroker;
	}

	/**
	 * @generated
	 */
	@Override
	public ConsumptionMapping createConsumptionMapping() {
		ConsumptionMappingImpl consumptionMapping = new ConsumptionMappingImpl();
		return consumptionMapping;
	}

	/**
	 * @generated
	 */
	@Override
	public ConsumptionMappingElement createConsumptionMappingElement() {
		ConsumptionMappingElementImpl consumptionMappingElement = new ConsumptionMappingElementImpl();
		return consumptionMappingElement;
	}

	/**
	 * @generated
	 */
	@Override
	public ConsumptionMappingElementProductionElement createConsumptionMappingElementProductionElement() {
		ConsumptionMappingElementProductionElementImpl consumptionMappingElementProductionElement = new ConsumptionMappingElementProductionElementImpl();
		return consumptionMappingElementProductionElement;
	}

	/**
	 * @generated
	 */
	@Override
	public ConsumptionProductionDependency createConsumptionProductionDependency() {
		ConsumptionProductionDependencyImpl consumptionProductionDependency = new ConsumptionProductionDependencyImpl();
		return consumptionProductionDependency;
	}

	/**
	 * @generated
	 */
	@Override
	public DBPackage getDBPackage() {
		return (DBPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DBPackage getPackage() {
		return DBPackage.eINSTANCE;
	}

} //DBFactoryImpl
