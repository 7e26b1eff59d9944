package com.dravera.pas.motion.unitwizard.model.model;

import com.dravera.pas.motion.unitwizard.model.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory {
	/**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
     * Returns a new object of class '<em>Output</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Output</em>'.
     * @generated
     */
	Output createOutput();

	/**
     * Returns a new object of class '<em>Wizard Data</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Wizard Data</em>'.
     * @generated
     */
	WizardData createWizardData();

	/**
     * Returns a new object of class '<em>Applications</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Applications</em>'.
     * @generated
     */
	Applications createApplications();

	/**
     * Returns a new object of class '<em>Gearing</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Gearing</em>'.
     * @generated
     */
	Gearing createGearing();

	/**
     * Returns a new object of class '<em>Application Data</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Application Data</em>'.
     * @generated
     */
	AApplicationData createAApplicationData();

	/**
     * Returns a new object of class '<em>Leadscrew Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Leadscrew Application</em>'.
     * @generated
     */
	LeadscrewApplication createLeadscrewApplication();

	/**
     * Returns a new object of class '<em>Conveyor Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Conveyor Application</em>'.
     * @generated
     */
	ConveyorApplication createConveyorApplication();

	/**
     * Returns a new object of class '<em>Belt Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Belt Application</em>'.
     * @generated
     */
	BeltApplication createBeltApplication();

	/**
     * Returns a new object of class '<em>Gear Belt Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Gear Belt Application</em>'.
     * @generated
     */
	GearBeltApplication createGearBeltApplication();

	/**
     * Returns a new object of class '<em>Gear Belt2 Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Gear Belt2 Application</em>'.
     * @generated
     */
	GearBelt2Application createGearBelt2Application();

	/**
     * Returns a new object of class '<em>Nip Rolls Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Nip Rolls Application</em>'.
     * @generated
     */
	NipRollsApplication createNipRollsApplication();

	/**
     * Returns a new object of class '<em>Direct Drive Rotary Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Direct Drive Rotary Application</em>'.
     * @generated
     */
	DirectDriveRotaryApplication createDirectDriveRotaryApplication();

	/**
     * Returns a new object of class '<em>Direct Drive Linear Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Direct Drive Linear Application</em>'.
     * @generated
     */
	DirectDriveLinearApplication createDirectDriveLinearApplication();

	/**
     * Returns a new object of class '<em>Rack And Pinion Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Rack And Pinion Application</em>'.
     * @generated
     */
	RackAndPinionApplication createRackAndPinionApplication();

	/**
     * Returns a new object of class '<em>Disk Application</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Disk Application</em>'.
     * @generated
     */
	DiskApplication createDiskApplication();

	/**
     * Returns a new object of class '<em>Unit</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Unit</em>'.
     * @generated
     */
	Unit createUnit();

	/**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
	ModelPackage getModelPackage();

} //ModelFactory
