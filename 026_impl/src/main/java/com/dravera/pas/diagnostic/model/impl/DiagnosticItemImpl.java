package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>DiagnosticItem</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticItemImpl extends DiagnosticBaseImpl implements DiagnosticItem {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDiagnosticID() <em>diagnosticID</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected DiagnosticID diagnosticID;

	/**
	 * The default value of the '{@link #getDisplayName() <em>displayName</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>displayName</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnabled() <em>enabled</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isEnabled() <em>enabled</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected boolean enabled = ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPouLogicalAddress() <em>pouLogicalAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final Link POU_LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPouLogicalAddress() <em>pouLogicalAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected Link pouLogicalAddress = POU_LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSetCondition() <em>setCondition</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected Condition setCondition;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>interfaceName</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>interfaceName</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDissidentInstances() <em>dissidentInstances</em>}' list.
	 * @generated
	 * @ordered
	 */
	protected EList<String> dissidentInstances;

	/**
	 * @generated
	 */
	protected DiagnosticItemImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.DIAGNOSTIC_ITEM;
	}

	/**
	 * @generated
	 */
	public DiagnosticID getDiagnosticID() {
		return diagnosticID;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetDiagnosticID(DiagnosticID newDiagnosticID, NotificationChain msgs) {
		DiagnosticID oldDiagnosticID = diagnosticID;
		diagnosticID = newDiagnosticID;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID, oldDiagnosticID, newDiagnosticID);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setDiagnosticID(DiagnosticID newDiagnosticID) {
		if (newDiagnosticID != diagnosticID) {
			NotificationChain msgs = null;
			if (diagnosticID != null) {
				msgs = ((InternalEObject) diagnosticID).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID, null, msgs);
			}
			if (newDiagnosticID != null) {
				msgs = ((InternalEObject) newDiagnosticID).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID, null, msgs);
			}
			msgs = basicSetDiagnosticID(newDiagnosticID, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID, newDiagnosticID, newDiagnosticID));
		}
	}

	/**
	 * @generated
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @generated
	 */
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ITEM__DISPLAY_NAME, oldDisplayName, displayName));
		}
	}

	/**
	 * @generated
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @generated
	 */
	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ITEM__ENABLED, oldEnabled, enabled));
		}
	}

	/**
	 * @generated
	 */
	public Link getPouLogicalAddress() {
		return pouLogicalAddress;
	}

	/**
	 * @generated
	 */
	public void setPouLogicalAddress(Link newPouLogicalAddress) {
		Link oldPouLogicalAddress = pouLogicalAddress;
		pouLogicalAddress = newPouLogicalAddress;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS, oldPouLogicalAddress, pouLogicalAddress));
		}
	}

	/**
	 * @generated
	 */
	public Condition getSetCondition() {
		return setCondition;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetSetCondition(Condition newSetCondition, NotificationChain msgs) {
		Condition oldSetCondition = setCondition;
		setCondition = newSetCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION, oldSetCondition, newSetCondition);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setSetCondition(Condition newSetCondition) {
		if (newSetCondition != setCondition) {
			NotificationChain msgs = null;
			if (setCondition != null) {
				msgs = ((InternalEObject) setCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION, null, msgs);
			}
			if (newSetCondition != null) {
				msgs = ((InternalEObject) newSetCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION, null, msgs);
			}
			msgs = basicSetSetCondition(newSetCondition, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION, newSetCondition, newSetCondition));
		}
	}

	/**
	 * @generated
	 */
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * @generated
	 */
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ITEM__INTERFACE_NAME, oldInterfaceName, interfaceName));
		}
	}

	/**
	 * @generated
	 */
	public EList<String> getDissidentInstances() {
		if (dissidentInstances == null) {
			dissidentInstances = new EDataTypeUniqueEList<String>(String.class, this, DiagnosticPackage.DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES);
		}
		return dissidentInstances;
	}

	public DiagnosticInformation getDiagnosticInformationForType() {
		if (getDiagnosticInfoDeciderConfigs().isEmpty()) {
			return null;
		}
		return getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation();
	}

	public LocationInformation getLocationInformationForType() {
		DiagnosticInformation information = getDiagnosticInformationForType();
		return information == null ? null : information.getLocationInformation();
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID:
			return basicSetDiagnosticID(null, msgs);
		case DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION:
			return basicSetSetCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID:
			return getDiagnosticID();
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DISPLAY_NAME:
			return getDisplayName();
		case DiagnosticPackage.DIAGNOSTIC_ITEM__ENABLED:
			return isEnabled();
		case DiagnosticPackage.DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS:
			return getPouLogicalAddress();
		case DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION:
			return getSetCondition();
		case DiagnosticPackage.DIAGNOSTIC_ITEM__INTERFACE_NAME:
			return getInterfaceName();
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES:
			return getDissidentInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID:
			setDiagnosticID((DiagnosticID) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DISPLAY_NAME:
			setDisplayName((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__ENABLED:
			setEnabled((Boolean) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS:
			setPouLogicalAddress((Link) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION:
			setSetCondition((Condition) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__INTERFACE_NAME:
			setInterfaceName((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES:
			getDissidentInstances().clear();
			getDissidentInstances().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID:
			setDiagnosticID((DiagnosticID) null);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DISPLAY_NAME:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__ENABLED:
			setEnabled(ENABLED_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS:
			setPouLogicalAddress(POU_LOGICAL_ADDRESS_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION:
			setSetCondition((Condition) null);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__INTERFACE_NAME:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES:
			getDissidentInstances().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DIAGNOSTIC_ID:
			return diagnosticID != null;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DISPLAY_NAME:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case DiagnosticPackage.DIAGNOSTIC_ITEM__ENABLED:
			return enabled != ENABLED_EDEFAULT;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS:
			return POU_LOGICAL_ADDRESS_EDEFAULT == null ? pouLogicalAddress != null : !POU_LOGICAL_ADDRESS_EDEFAULT.equals(pouLogicalAddress);
		case DiagnosticPackage.DIAGNOSTIC_ITEM__SET_CONDITION:
			return setCondition != null;
		case DiagnosticPackage.DIAGNOSTIC_ITEM__INTERFACE_NAME:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case DiagnosticPackage.DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES:
			return dissidentInstances != null && !dissidentInstances.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (displayName: ");
		result.append(displayName);
		result.append(", enabled: ");
		result.append(enabled);
		result.append(", pouLogicalAddress: ");
		result.append(pouLogicalAddress);
		result.append(", interfaceName: ");
		result.append(interfaceName);
		result.append(')');
		return result.toString();
	}
} // DiagnosticItemImpl
