package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.Applications;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.Output;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Wizard Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.WizardDataImpl#getOutput <em>Output</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.WizardDataImpl#getApplicationData <em>Application Data</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.WizardDataImpl#getApplicationType <em>Application Type</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.WizardDataImpl#getUnits <em>Units</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class WizardDataImpl extends EObjectImpl implements WizardData {
	/**
	 * The cached value of the '{@link #getOutput() <em>Output</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutput()
	 * @generated
	 * @ordered
	 */
	protected Output output;

	/**
	 * The cached value of the '{@link #getApplicationData() <em>Application Data</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getApplicationData()
	 * @generated
	 * @ordered
	 */
	protected Applications applicationData;

	/**
	 * The default value of the '{@link #getApplicationType() <em>Application Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getApplicationType()
	 * @generated
	 * @ordered
	 */
	protected static final ApplicationTypes APPLICATION_TYPE_EDEFAULT = ApplicationTypes.LEADSCREW;

	/**
	 * The cached value of the '{@link #getApplicationType() <em>Application Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getApplicationType()
	 * @generated
	 * @ordered
	 */
	protected ApplicationTypes applicationType = APPLICATION_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUnits() <em>Units</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnits()
	 * @generated
	 * @ordered
	 */
	protected EList<Unit> units;

	/**
	 * <!-- begin-user-doc -->
	 * A new WizardData already owns an Output and an Applications container that holds one data
	 * object per application kind, because the wizard pages and the calculators read all of them
	 * without checking for null. They are set through the setters, so each child knows its
	 * container. Loading a saved model replaces them with the saved objects.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected WizardDataImpl() {
		super();
		setOutput(ModelFactory.eINSTANCE.createOutput());
		Applications applications = ModelFactory.eINSTANCE.createApplications();
		applications.setLeadScrew(ModelFactory.eINSTANCE.createLeadscrewApplication());
		applications.setConveyorApplication(ModelFactory.eINSTANCE.createConveyorApplication());
		applications.setBeltApplication(ModelFactory.eINSTANCE.createBeltApplication());
		applications.setGearBeltApplication(ModelFactory.eINSTANCE.createGearBeltApplication());
		applications.setGearBelt2Application(ModelFactory.eINSTANCE.createGearBelt2Application());
		applications.setNipRollsApplication(ModelFactory.eINSTANCE.createNipRollsApplication());
		applications.setDirectDriveLinearApplication(ModelFactory.eINSTANCE.createDirectDriveLinearApplication());
		applications.setDirectDriveRotary(ModelFactory.eINSTANCE.createDirectDriveRotaryApplication());
		applications.setRackAndPinionApplication(ModelFactory.eINSTANCE.createRackAndPinionApplication());
		applications.setDiskApplication(ModelFactory.eINSTANCE.createDiskApplication());
		setApplicationData(applications);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.WIZARD_DATA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Output getOutput() {
		return output;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetOutput(Output newOutput, NotificationChain msgs) {
		Output oldOutput = output;
		output = newOutput;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.WIZARD_DATA__OUTPUT, oldOutput, newOutput);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOutput(Output newOutput) {
		if (newOutput != output) {
			NotificationChain msgs = null;
			if (output != null)
				msgs = ((InternalEObject)output).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.WIZARD_DATA__OUTPUT, null, msgs);
			if (newOutput != null)
				msgs = ((InternalEObject)newOutput).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.WIZARD_DATA__OUTPUT, null, msgs);
			msgs = basicSetOutput(newOutput, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WIZARD_DATA__OUTPUT, newOutput, newOutput));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Applications getApplicationData() {
		return applicationData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetApplicationData(Applications newApplicationData, NotificationChain msgs) {
		Applications oldApplicationData = applicationData;
		applicationData = newApplicationData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.WIZARD_DATA__APPLICATION_DATA, oldApplicationData, newApplicationData);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setApplicationData(Applications newApplicationData) {
		if (newApplicationData != applicationData) {
			NotificationChain msgs = null;
			if (applicationData != null)
				msgs = ((InternalEObject)applicationData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.WIZARD_DATA__APPLICATION_DATA, null, msgs);
			if (newApplicationData != null)
				msgs = ((InternalEObject)newApplicationData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.WIZARD_DATA__APPLICATION_DATA, null, msgs);
			msgs = basicSetApplicationData(newApplicationData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WIZARD_DATA__APPLICATION_DATA, newApplicationData, newApplicationData));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ApplicationTypes getApplicationType() {
		return applicationType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setApplicationType(ApplicationTypes newApplicationType) {
		ApplicationTypes oldApplicationType = applicationType;
		applicationType = newApplicationType == null ? APPLICATION_TYPE_EDEFAULT : newApplicationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WIZARD_DATA__APPLICATION_TYPE, oldApplicationType, applicationType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Unit> getUnits() {
		if (units == null) {
			units = new EObjectResolvingEList<Unit>(Unit.class, this, ModelPackage.WIZARD_DATA__UNITS);
		}
		return units;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.WIZARD_DATA__OUTPUT:
				return basicSetOutput(null, msgs);
			case ModelPackage.WIZARD_DATA__APPLICATION_DATA:
				return basicSetApplicationData(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.WIZARD_DATA__OUTPUT:
				return getOutput();
			case ModelPackage.WIZARD_DATA__APPLICATION_DATA:
				return getApplicationData();
			case ModelPackage.WIZARD_DATA__APPLICATION_TYPE:
				return getApplicationType();
			case ModelPackage.WIZARD_DATA__UNITS:
				return getUnits();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.WIZARD_DATA__OUTPUT:
				setOutput((Output)newValue);
				return;
			case ModelPackage.WIZARD_DATA__APPLICATION_DATA:
				setApplicationData((Applications)newValue);
				return;
			case ModelPackage.WIZARD_DATA__APPLICATION_TYPE:
				setApplicationType((ApplicationTypes)newValue);
				return;
			case ModelPackage.WIZARD_DATA__UNITS:
				getUnits().clear();
				getUnits().addAll((Collection<? extends Unit>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.WIZARD_DATA__OUTPUT:
				setOutput((Output)null);
				return;
			case ModelPackage.WIZARD_DATA__APPLICATION_DATA:
				setApplicationData((Applications)null);
				return;
			case ModelPackage.WIZARD_DATA__APPLICATION_TYPE:
				setApplicationType(APPLICATION_TYPE_EDEFAULT);
				return;
			case ModelPackage.WIZARD_DATA__UNITS:
				getUnits().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.WIZARD_DATA__OUTPUT:
				return output != null;
			case ModelPackage.WIZARD_DATA__APPLICATION_DATA:
				return applicationData != null;
			case ModelPackage.WIZARD_DATA__APPLICATION_TYPE:
				return applicationType != APPLICATION_TYPE_EDEFAULT;
			case ModelPackage.WIZARD_DATA__UNITS:
				return units != null && !units.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (applicationType: ");
		result.append(applicationType);
		result.append(')');
		return result.toString();
	}

} //WizardDataImpl
