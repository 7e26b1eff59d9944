package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage
 * @generated
 */
public interface PneexportFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PneexportFactory eINSTANCE = com.dravera.common.engtoolexport.pneexport.impl.PneexportFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Pne Export</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Pne Export</em>'.
	 * @generated
	 */
	PneExport createPneExport();

	/**
	 * Returns a new object of class '<em>Original Tool Info</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Original Tool Info</em>'.
	 * @generated
	 */
	OriginalToolInfo createOriginalToolInfo();

	/**
	 * Returns a new object of class '<em>Pne Project</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Pne Project</em>'.
	 * @generated
	 */
	PneProject createPneProject();

	/**
	 * Returns a new object of class '<em>Snp Device</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Snp Device</em>'.
	 * @generated
	 */
	SnpDevice createSnpDevice();

	/**
	 * Returns a new object of class '<em>Pdo</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Pdo</em>'.
	 * @generated
	 */
	Pdo createPdo();

	/**
	 * Returns a new object of class '<em>Mapping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mapping</em>'.
	 * @generated
	 */
	Mapping createMapping();

	/**
	 * Returns a new object of class '<em>Heartbeat Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Heartbeat Configuration</em>'.
	 * @generated
	 */
	HeartbeatConfiguration createHeartbeatConfiguration();

	/**
	 * Returns a new object of class '<em>Shb Producer</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Shb Producer</em>'.
	 * @generated
	 */
	ShbProducer createShbProducer();

	/**
	 * Returns a new object of class '<em>Shb Consumer</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Shb Consumer</em>'.
	 * @generated
	 */
	ShbConsumer createShbConsumer();

	/**
	 * Returns a new object of class '<em>Shb Expected Response</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Shb Expected Response</em>'.
	 * @generated
	 */
	ShbExpectedResponse createShbExpectedResponse();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	PneexportPackage getPneexportPackage();

} //PneexportFactory
