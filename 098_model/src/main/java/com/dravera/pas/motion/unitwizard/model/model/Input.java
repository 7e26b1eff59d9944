package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Input</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getUnits <em>Units</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getApplicationType <em>Application Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getLeadScrew <em>Lead Screw</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getConveyorApplication <em>Conveyor Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getBeltApplication <em>Belt Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getGearBeltApplication <em>Gear Belt Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getGearBelt2Application <em>Gear Belt2 Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getNipRollsApplication <em>Nip Rolls Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getDirectDriveLinearApplication <em>Direct Drive Linear Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getDirectDriveRotary <em>Direct Drive Rotary</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getRackAndPinionApplication <em>Rack And Pinion Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.Input#getDiskApplication <em>Disk Application</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput()
 * @model
 * @generated
 */
public interface Input extends EObject {
	/**
     * Returns the value of the '<em><b>Units</b></em>' attribute list.
     * The list contents are of type {@link java.lang.String}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Units</em>' attribute list.
     * @see #setUnits(EList)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_Units()
     * @model
     * @generated
     */
	EList<String> getUnits();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getUnits <em>Units</em>}' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Units</em>' attribute list.
     * @see #getUnits()
     * @generated
     */
	void setUnits(EList<String> value);

	/**
     * Returns the value of the '<em><b>Application Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Application Type</em>' attribute.
     * @see #setApplicationType(int)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_ApplicationType()
     * @model
     * @generated
     */
	int getApplicationType();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getApplicationType <em>Application Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Application Type</em>' attribute.
     * @see #getApplicationType()
     * @generated
     */
	void setApplicationType(int value);

	/**
     * Returns the value of the '<em><b>Lead Screw</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Lead Screw</em>' containment reference.
     * @see #setLeadScrew(LeadscrewApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_LeadScrew()
     * @model containment="true"
     * @generated
     */
	LeadscrewApplication getLeadScrew();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getLeadScrew <em>Lead Screw</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Lead Screw</em>' containment reference.
     * @see #getLeadScrew()
     * @generated
     */
	void setLeadScrew(LeadscrewApplication value);

	/**
     * Returns the value of the '<em><b>Conveyor Application</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Conveyor Application</em>' containment reference.
     * @see #setConveyorApplication(ConveyorApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_ConveyorApplication()
     * @model containment="true"
     * @generated
     */
	ConveyorApplication getConveyorApplication();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getConveyorApplication <em>Conveyor Application</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Conveyor Application</em>' containment reference.
     * @see #getConveyorApplication()
     * @generated
     */
	void setConveyorApplication(ConveyorApplication value);

	/**
     * Returns the value of the '<em><b>Belt Application</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Belt Application</em>' containment reference.
     * @see #setBeltApplication(BeltApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_BeltApplication()
     * @model containment="true"
     * @generated
     */
	BeltApplication getBeltApplication();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getBeltApplication <em>Belt Application</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Belt Application</em>' containment reference.
     * @see #getBeltApplication()
     * @generated
     */
	void setBeltApplication(BeltApplication value);

	/**
     * Returns the value of the '<em><b>Gear Belt Application</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Gear Belt Application</em>' containment reference.
     * @see #setGearBeltApplication(GearBeltApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_GearBeltApplication()
     * @model containment="true"
     * @generated
     */
	GearBeltApplication getGearBeltApplication();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getGearBeltApplication <em>Gear Belt Application</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Gear Belt Application</em>' containment reference.
     * @see #getGearBeltApplication()
     * @generated
     */
	void setGearBeltApplication(GearBeltApplication value);

	/**
     * Returns the value of the '<em><b>Gear Belt2 Application</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Gear Belt2 Application</em>' containment reference.
     * @see #setGearBelt2Application(GearBelt2Application)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_GearBelt2Application()
     * @model containment="true"
     * @generated
     */
	GearBelt2Application getGearBelt2Application();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getGearBelt2Application <em>Gear Belt2 Application</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Gear Belt2 Application</em>' containment reference.
     * @see #getGearBelt2Application()
     * @generated
     */
	void setGearBelt2Application(GearBelt2Application value);

	/**
     * Returns the value of the '<em><b>Nip Rolls Application</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Nip Rolls Application</em>' containment reference.
     * @see #setNipRollsApplication(NipRollsApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_NipRollsApplication()
     * @model containment="true"
     * @generated
     */
	NipRollsApplication getNipRollsApplication();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getNipRollsApplication <em>Nip Rolls Application</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Nip Rolls Application</em>' containment reference.
     * @see #getNipRollsApplication()
     * @generated
     */
	void setNipRollsApplication(NipRollsApplication value);

	/**
     * Returns the value of the '<em><b>Direct Drive Linear Application</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Direct Drive Linear Application</em>' containment reference.
     * @see #setDirectDriveLinearApplication(DirectDriveLinearApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_DirectDriveLinearApplication()
     * @model containment="true"
     * @generated
     */
	DirectDriveLinearApplication getDirectDriveLinearApplication();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getDirectDriveLinearApplication <em>Direct Drive Linear Application</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Direct Drive Linear Application</em>' containment reference.
     * @see #getDirectDriveLinearApplication()
     * @generated
     */
	void setDirectDriveLinearApplication(DirectDriveLinearApplication value);

	/**
     * Returns the value of the '<em><b>Direct Drive Rotary</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Direct Drive Rotary</em>' containment reference.
     * @see #setDirectDriveRotary(DirectDriveRotaryApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_DirectDriveRotary()
     * @model containment="true"
     * @generated
     */
	DirectDriveRotaryApplication getDirectDriveRotary();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getDirectDriveRotary <em>Direct Drive Rotary</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Direct Drive Rotary</em>' containment reference.
     * @see #getDirectDriveRotary()
     * @generated
     */
	void setDirectDriveRotary(DirectDriveRotaryApplication value);

	/**
     * Returns the value of the '<em><b>Rack And Pinion Application</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Rack And Pinion Application</em>' containment reference.
     * @see #setRackAndPinionApplication(RackAndPinionApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_RackAndPinionApplication()
     * @model containment="true"
     * @generated
     */
	RackAndPinionApplication getRackAndPinionApplication();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getRackAndPinionApplication <em>Rack And Pinion Application</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Rack And Pinion Application</em>' containment reference.
     * @see #getRackAndPinionApplication()
     * @generated
     */
	void setRackAndPinionApplication(RackAndPinionApplication value);

	/**
     * Returns the value of the '<em><b>Disk Application</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Disk Application</em>' containment reference.
     * @see #setDiskApplication(DiskApplication)
     * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getInput_DiskApplication()
     * @model containment="true"
     * @generated
     */
	DiskApplication getDiskApplication();

	/**
     * Sets the value of the '{@link com.dravera.pas.motion.unitwizard.model.model.Input#getDiskApplication <em>Disk Application</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Disk Application</em>' containment reference.
     * @see #getDiskApplication()
     * @generated
     */
	void setDiskApplication(DiskApplication value);

} // Input
