package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorType;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterEditor;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Setpoint Settings</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SetpointSettingsImpl#getCrc <em>Crc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SetpointSettingsImpl#getSafetyParametersContainer <em>Safety Parameters Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SetpointSettingsImpl#getEditorType <em>Editor Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SetpointSettingsImpl extends MinimalEObjectImpl.Container implements SetpointSettings {

	/**
	 * The default value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrc()
	 * @generated
	 * @ordered
	 */
	protected static final String CRC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrc()
	 * @generated
	 * @ordered
	 */
	protected String crc = CRC_EDEFAULT;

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
	 * The default value of the '{@link #getEditorType() <em>Editor Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEditorType()
	 * @generated
	 * @ordered
	 */
	protected static final EditorType EDITOR_TYPE_EDEFAULT = EditorType.SETPOINTSETTINGS;

	/**
	 * The cached value of the '{@link #getEditorType() <em>Editor Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEditorType()
	 * @generated
	 * @ordered
	 */
	protected EditorType editorType = EDITOR_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SetpointSettingsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SETPOINT_SETTINGS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCrc() {
		return crc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCrc(String newCrc) {
		String oldCrc = crc;
		crc = newCrc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SETPOINT_SETTINGS__CRC, oldCrc, crc));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER, oldSafetyParametersContainer, newSafetyParametersContainer);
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
				msgs = ((InternalEObject)safetyParametersContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER, null, msgs);
			if (newSafetyParametersContainer != null)
				msgs = ((InternalEObject)newSafetyParametersContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER, null, msgs);
			msgs = basicSetSafetyParametersContainer(newSafetyParametersContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER, newSafetyParametersContainer, newSafetyParametersContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EditorType getEditorType() {
		return editorType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEditorType(EditorType newEditorType) {
		EditorType oldEditorType = editorType;
		editorType = newEditorType == null ? EDITOR_TYPE_EDEFAULT : newEditorType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SETPOINT_SETTINGS__EDITOR_TYPE, oldEditorType, editorType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER:
				return basicSetSafetyParametersContainer(null, msgs);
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
			case DisPackage.SETPOINT_SETTINGS__CRC:
				return getCrc();
			case DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER:
				return getSafetyParametersContainer();
			case DisPackage.SETPOINT_SETTINGS__EDITOR_TYPE:
				return getEditorType();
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
			case DisPackage.SETPOINT_SETTINGS__CRC:
				setCrc((String)newValue);
				return;
			case DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER:
				setSafetyParametersContainer((SafetyParametersContainer)newValue);
				return;
			case DisPackage.SETPOINT_SETTINGS__EDITOR_TYPE:
				setEditorType((EditorType)newValue);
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
			case DisPackage.SETPOINT_SETTINGS__CRC:
				setCrc(CRC_EDEFAULT);
				return;
			case DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER:
				setSafetyParametersContainer((SafetyParametersContainer)null);
				return;
			case DisPackage.SETPOINT_SETTINGS__EDITOR_TYPE:
				setEditorType(EDITOR_TYPE_EDEFAULT);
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
			case DisPackage.SETPOINT_SETTINGS__CRC:
				return CRC_EDEFAULT == null ? crc != null : !CRC_EDEFAULT.equals(crc);
			case DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER:
				return safetyParametersContainer != null;
			case DisPackage.SETPOINT_SETTINGS__EDITOR_TYPE:
				return editorType != EDITOR_TYPE_EDEFAULT;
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
		if (baseClass == ICRC.class) {
			switch (derivedFeatureID) {
				case DisPackage.SETPOINT_SETTINGS__CRC: return DisPackage.ICRC__CRC;
				default: return -1;
			}
		}
		if (baseClass == ParameterMapHolder.class) {
			switch (derivedFeatureID) {
				case DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER: return DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER;
				default: return -1;
			}
		}
		if (baseClass == ParameterEditor.class) {
			switch (derivedFeatureID) {
				case DisPackage.SETPOINT_SETTINGS__EDITOR_TYPE: return DisPackage.PARAMETER_EDITOR__EDITOR_TYPE;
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
		if (baseClass == ICRC.class) {
			switch (baseFeatureID) {
				case DisPackage.ICRC__CRC: return DisPackage.SETPOINT_SETTINGS__CRC;
				default: return -1;
			}
		}
		if (baseClass == ParameterMapHolder.class) {
			switch (baseFeatureID) {
				case DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER: return DisPackage.SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER;
				default: return -1;
			}
		}
		if (baseClass == ParameterEditor.class) {
			switch (baseFeatureID) {
				case DisPackage.PARAMETER_EDITOR__EDITOR_TYPE: return DisPackage.SETPOINT_SETTINGS__EDITOR_TYPE;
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
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (crc: ");
		result.append(crc);
		result.append(", editorType: ");
		result.append(editorType);
		result.append(')');
		return result.toString();
	}

} //SetpointSettingsImpl
