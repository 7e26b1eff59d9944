package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement;
import com.dravera.pas.motion.safetycard.common.model.dis.MonitoringParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionAdditions;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ToleranceParametersContainer;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Function</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyFunctionImpl#getSafetyParametersContainer <em>Safety Parameters Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyFunctionImpl#getAxisID <em>Axis ID</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyFunctionImpl#getAdditions <em>Additions</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyFunctionImpl#getMonitoringParametersContainer <em>Monitoring Parameters Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyFunctionImpl#getToleranceParametersContainer <em>Tolerance Parameters Container</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyFunctionImpl extends FunctionImpl implements SafetyFunction {

	/**
	 * The cached value of the '{@link #getSafetyParametersContainer() <em>Safety Parameters Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyParametersContainer()
	 * @generated
	 * @ordered
	 */
	protected SafetyParametersContainer safetyParametersContainer;

	/**
	 * The default value of the '{@link #getAxisID() <em>Axis ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAxisID()
	 * @generated
	 * @ordered
	 */
	protected static final int AXIS_ID_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getAxisID() <em>Axis ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAxisID()
	 * @generated
	 * @ordered
	 */
	protected int axisID = AXIS_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAdditions() <em>Additions</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdditions()
	 * @generated
	 * @ordered
	 */
	protected SafetyFunctionAdditions additions;

	/**
	 * The cached value of the '{@link #getMonitoringParametersContainer() <em>Monitoring Parameters Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMonitoringParametersContainer()
	 * @generated
	 * @ordered
	 */
	protected MonitoringParametersContainer monitoringParametersContainer;

	/**
	 * The cached value of the '{@link #getToleranceParametersContainer() <em>Tolerance Parameters Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getToleranceParametersContainer()
	 * @generated
	 * @ordered
	 */
	protected ToleranceParametersContainer toleranceParametersContainer;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SafetyFunctionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_FUNCTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SafetyParametersContainer getSafetyParametersContainer() {
		return safetyParametersContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSafetyParametersContainer(SafetyParametersContainer newSafetyParametersContainer, NotificationChain msgs) {
		SafetyParametersContainer oldSafetyParametersContainer = safetyParametersContainer;
		safetyParametersContainer = newSafetyParametersContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER, oldSafetyParametersContainer, newSafetyParametersContainer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetyParametersContainer(SafetyParametersContainer newSafetyParametersContainer) {
		if (newSafetyParametersContainer != safetyParametersContainer) {
			NotificationChain msgs = null;
			if (safetyParametersContainer != null)
				msgs = ((InternalEObject)safetyParametersContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER, null, msgs);
			if (newSafetyParametersContainer != null)
				msgs = ((InternalEObject)newSafetyParametersContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER, null, msgs);
			msgs = basicSetSafetyParametersContainer(newSafetyParametersContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER, newSafetyParametersContainer, newSafetyParametersContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getAxisID() {
		return axisID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAxisID(int newAxisID) {
		int oldAxisID = axisID;
		axisID = newAxisID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__AXIS_ID, oldAxisID, axisID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SafetyFunctionAdditions getAdditions() {
		return additions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAdditions(SafetyFunctionAdditions newAdditions, NotificationChain msgs) {
		SafetyFunctionAdditions oldAdditions = additions;
		additions = newAdditions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__ADDITIONS, oldAdditions, newAdditions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAdditions(SafetyFunctionAdditions newAdditions) {
		if (newAdditions != additions) {
			NotificationChain msgs = null;
			if (additions != null)
				msgs = ((InternalEObject)additions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_FUNCTION__ADDITIONS, null, msgs);
			if (newAdditions != null)
				msgs = ((InternalEObject)newAdditions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_FUNCTION__ADDITIONS, null, msgs);
			msgs = basicSetAdditions(newAdditions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__ADDITIONS, newAdditions, newAdditions));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MonitoringParametersContainer getMonitoringParametersContainer() {
		return monitoringParametersContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMonitoringParametersContainer(MonitoringParametersContainer newMonitoringParametersContainer, NotificationChain msgs) {
		MonitoringParametersContainer oldMonitoringParametersContainer = monitoringParametersContainer;
		monitoringParametersContainer = newMonitoringParametersContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER, oldMonitoringParametersContainer, newMonitoringParametersContainer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMonitoringParametersContainer(MonitoringParametersContainer newMonitoringParametersContainer) {
		if (newMonitoringParametersContainer != monitoringParametersContainer) {
			NotificationChain msgs = null;
			if (monitoringParametersContainer != null)
				msgs = ((InternalEObject)monitoringParametersContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER, null, msgs);
			if (newMonitoringParametersContainer != null)
				msgs = ((InternalEObject)newMonitoringParametersContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER, null, msgs);
			msgs = basicSetMonitoringParametersContainer(newMonitoringParametersContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER, newMonitoringParametersContainer, newMonitoringParametersContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ToleranceParametersContainer getToleranceParametersContainer() {
		return toleranceParametersContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetToleranceParametersContainer(ToleranceParametersContainer newToleranceParametersContainer, NotificationChain msgs) {
		ToleranceParametersContainer oldToleranceParametersContainer = toleranceParametersContainer;
		toleranceParametersContainer = newToleranceParametersContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER, oldToleranceParametersContainer, newToleranceParametersContainer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setToleranceParametersContainer(ToleranceParametersContainer newToleranceParametersContainer) {
		if (newToleranceParametersContainer != toleranceParametersContainer) {
			NotificationChain msgs = null;
			if (toleranceParametersContainer != null)
				msgs = ((InternalEObject)toleranceParametersContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER, null, msgs);
			if (newToleranceParametersContainer != null)
				msgs = ((InternalEObject)newToleranceParametersContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER, null, msgs);
			msgs = basicSetToleranceParametersContainer(newToleranceParametersContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER, newToleranceParametersContainer, newToleranceParametersContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The type is the one held by the function's safety function information.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public SafetyFunctionType getSafetyFunctionType() {
		return ((SafetyFunctionInformation)getInformation()).getFunctionType();
	}

	/**
	 * <!-- begin-user-doc -->
	 * The function type of a safety function is its safety function type.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Enumerator getFunctionType() {
		return getSafetyFunctionType();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER:
				return basicSetSafetyParametersContainer(null, msgs);
			case DisPackage.SAFETY_FUNCTION__ADDITIONS:
				return basicSetAdditions(null, msgs);
			case DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER:
				return basicSetMonitoringParametersContainer(null, msgs);
			case DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER:
				return basicSetToleranceParametersContainer(null, msgs);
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
			case DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER:
				return getSafetyParametersContainer();
			case DisPackage.SAFETY_FUNCTION__AXIS_ID:
				return getAxisID();
			case DisPackage.SAFETY_FUNCTION__ADDITIONS:
				return getAdditions();
			case DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER:
				return getMonitoringParametersContainer();
			case DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER:
				return getToleranceParametersContainer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER:
				setSafetyParametersContainer((SafetyParametersContainer)newValue);
				return;
			case DisPackage.SAFETY_FUNCTION__AXIS_ID:
				setAxisID((Integer)newValue);
				return;
			case DisPackage.SAFETY_FUNCTION__ADDITIONS:
				setAdditions((SafetyFunctionAdditions)newValue);
				return;
			case DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER:
				setMonitoringParametersContainer((MonitoringParametersContainer)newValue);
				return;
			case DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER:
				setToleranceParametersContainer((ToleranceParametersContainer)newValue);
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
			case DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER:
				setSafetyParametersContainer((SafetyParametersContainer)null);
				return;
			case DisPackage.SAFETY_FUNCTION__AXIS_ID:
				setAxisID(AXIS_ID_EDEFAULT);
				return;
			case DisPackage.SAFETY_FUNCTION__ADDITIONS:
				setAdditions((SafetyFunctionAdditions)null);
				return;
			case DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER:
				setMonitoringParametersContainer((MonitoringParametersContainer)null);
				return;
			case DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER:
				setToleranceParametersContainer((ToleranceParametersContainer)null);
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
			case DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER:
				return safetyParametersContainer != null;
			case DisPackage.SAFETY_FUNCTION__AXIS_ID:
				return axisID != AXIS_ID_EDEFAULT;
			case DisPackage.SAFETY_FUNCTION__ADDITIONS:
				return additions != null;
			case DisPackage.SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER:
				return monitoringParametersContainer != null;
			case DisPackage.SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER:
				return toleranceParametersContainer != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ParameterMapHolder.class) {
			switch (derivedFeatureID) {
				case DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER: return DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER;
				default: return -1;
			}
		}
		if (baseClass == IAxisRelatedElement.class) {
			switch (derivedFeatureID) {
				case DisPackage.SAFETY_FUNCTION__AXIS_ID: return DisPackage.IAXIS_RELATED_ELEMENT__AXIS_ID;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ParameterMapHolder.class) {
			switch (baseFeatureID) {
				case DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER: return DisPackage.SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER;
				default: return -1;
			}
		}
		if (baseClass == IAxisRelatedElement.class) {
			switch (baseFeatureID) {
				case DisPackage.IAXIS_RELATED_ELEMENT__AXIS_ID: return DisPackage.SAFETY_FUNCTION__AXIS_ID;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case DisPackage.SAFETY_FUNCTION___GET_SAFETY_FUNCTION_TYPE:
				return getSafetyFunctionType();
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (axisID: ");
		result.append(axisID);
		result.append(')');
		return result.toString();
	}

} //SafetyFunctionImpl
