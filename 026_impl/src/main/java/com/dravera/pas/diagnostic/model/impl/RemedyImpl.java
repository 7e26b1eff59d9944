package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Remedy</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class RemedyImpl extends PBaseObjectImpl implements Remedy {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getText() <em>text</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getText() <em>text</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String text = TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getScope() <em>scope</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected static final PSRListItem SCOPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getScope() <em>scope</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected PSRListItem scope = SCOPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getResponsibility() <em>responsibility</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected static final PSRListItem RESPONSIBILITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResponsibility() <em>responsibility</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected PSRListItem responsibility = RESPONSIBILITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocation() <em>location</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected LocationInformation location;

	/**
	 * @generated
	 */
	protected RemedyImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.REMEDY;
	}

	/**
	 * @generated
	 */
	public String getText() {
		return text;
	}

	/**
	 * @generated
	 */
	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.REMEDY__TEXT, oldText, text));
		}
	}

	/**
	 * @generated
	 */
	public PSRListItem getScope() {
		return scope;
	}

	/**
	 * @generated
	 */
	public void setScope(PSRListItem newScope) {
		PSRListItem oldScope = scope;
		scope = newScope;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.REMEDY__SCOPE, oldScope, scope));
		}
	}

	/**
	 * @generated
	 */
	public PSRListItem getResponsibility() {
		return responsibility;
	}

	/**
	 * @generated
	 */
	public void setResponsibility(PSRListItem newResponsibility) {
		PSRListItem oldResponsibility = responsibility;
		responsibility = newResponsibility;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.REMEDY__RESPONSIBILITY, oldResponsibility, responsibility));
		}
	}

	/**
	 * @generated
	 */
	public LocationInformation getLocation() {
		return location;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetLocation(LocationInformation newLocation, NotificationChain msgs) {
		LocationInformation oldLocation = location;
		location = newLocation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticPackage.REMEDY__LOCATION, oldLocation, newLocation);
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
	public void setLocation(LocationInformation newLocation) {
		if (newLocation != location) {
			NotificationChain msgs = null;
			if (location != null) {
				msgs = ((InternalEObject) location).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.REMEDY__LOCATION, null, msgs);
			}
			if (newLocation != null) {
				msgs = ((InternalEObject) newLocation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.REMEDY__LOCATION, null, msgs);
			}
			msgs = basicSetLocation(newLocation, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.REMEDY__LOCATION, newLocation, newLocation));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DiagnosticPackage.REMEDY__LOCATION:
			return basicSetLocation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.REMEDY__TEXT:
			return getText();
		case DiagnosticPackage.REMEDY__SCOPE:
			return getScope();
		case DiagnosticPackage.REMEDY__RESPONSIBILITY:
			return getResponsibility();
		case DiagnosticPackage.REMEDY__LOCATION:
			return getLocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DiagnosticPackage.REMEDY__TEXT:
			setText((String) newValue);
			return;
		case DiagnosticPackage.REMEDY__SCOPE:
			setScope((PSRListItem) newValue);
			return;
		case DiagnosticPackage.REMEDY__RESPONSIBILITY:
			setResponsibility((PSRListItem) newValue);
			return;
		case DiagnosticPackage.REMEDY__LOCATION:
			setLocation((LocationInformation) newValue);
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
		case DiagnosticPackage.REMEDY__TEXT:
			setText(TEXT_EDEFAULT);
			return;
		case DiagnosticPackage.REMEDY__SCOPE:
			setScope(SCOPE_EDEFAULT);
			return;
		case DiagnosticPackage.REMEDY__RESPONSIBILITY:
			setResponsibility(RESPONSIBILITY_EDEFAULT);
			return;
		case DiagnosticPackage.REMEDY__LOCATION:
			setLocation((LocationInformation) null);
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
		case DiagnosticPackage.REMEDY__TEXT:
			return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		case DiagnosticPackage.REMEDY__SCOPE:
			return SCOPE_EDEFAULT == null ? scope != null : !SCOPE_EDEFAULT.equals(scope);
		case DiagnosticPackage.REMEDY__RESPONSIBILITY:
			return RESPONSIBILITY_EDEFAULT == null ? responsibility != null : !RESPONSIBILITY_EDEFAULT.equals(responsibility);
		case DiagnosticPackage.REMEDY__LOCATION:
			return location != null;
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
		result.append(" (text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}
} // RemedyImpl
