package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.db.impl.DBFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage
 * @generated
 */
public interface DBFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	DBFactory eINSTANCE = DBFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>DataBroker</em>'.
	 * @return a new object of class '<em>DataBroker</em>'.
	 * @generated
	 */
	DataBroker createDataBroker();

	/**
	 * Returns a new object of class '<em>ConsumptionMapping</em>'.
	 * @return a new object of class '<em>ConsumptionMapping</em>'.
	 * @generated
	 */
	ConsumptionMapping createConsumptionMapping();

	/**
	 * Returns a new object of class '<em>ConsumptionMappingElement</em>'.
	 * @return a new object of class '<em>ConsumptionMappingElement</em>'.
	 * @generated
	 */
	ConsumptionMappingElement createConsumptionMappingElement();

	/**
	 * Returns a new object of class '<em>ConsumptionMappingElementProductionElement</em>'.
	 * @return a new object of class '<em>ConsumptionMappingElementProductionElement</em>'.
	 * @generated
	 */
	ConsumptionMappingElementProductionElement createConsumptionMappingElementProductionElement();

	/**
	 * Returns a new object of class '<em>ConsumptionProductionDependency</em>'.
	 * @return a new object of class '<em>ConsumptionProductionDependency</em>'.
	 * @generated
	 */
	ConsumptionProductionDependency createConsumptionProductionDependency();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	DBPackage getDBPackage();

} //DBFactory
