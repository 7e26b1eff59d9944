/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DDTType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DDT Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl#getDdtType <em>Ddt Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl#isEdited <em>Edited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl#getSubElements <em>Sub Elements</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DDTDefinitionImpl extends PObjectImpl implements DDTDefinition {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getDdtType() <em>Ddt Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDdtType()
	 * @generated
	 * @ordered
	 */
	protected static final DDTType DDT_TYPE_EDEFAULT = DDTType.STRUCT;

	/**
	 * The cached value of the '{@link #getDdtType() <em>Ddt Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDdtType()
	 * @generated
	 * @ordered
	 */
	protected DDTType ddtType = DDT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isEdited() <em>Edited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEdited()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EDITED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEdited() <em>Edited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEdited()
	 * @generated
	 * @ordered
	 */
	protected boolean edited = EDITED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSubElements() <em>Sub Elements</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubElements()
	 * @generated
	 * @ordered
	 */
	protected EList<DDTSubElement> subElements;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DDTDefinitionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.DDT_DEFINITION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DDTType getDdtType() {
		return ddtType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDdtType(DDTType newDdtType) {
		DDTType oldDdtType = ddtType;
		ddtType = newDdtType == null ? DDT_TYPE_EDEFAULT : newDdtType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.DDT_DEFINITION__DDT_TYPE, oldDdtType, ddtType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isEdited() {
		return edited;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEdited(boolean newEdited) {
		boolean oldEdited = edited;
		edited = newEdited;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.DDT_DEFINITION__EDITED, oldEdited, edited));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<DDTSubElement> getSubElements() {
		if (subElements == null) {
			subElements = new EObjectContainmentEList<DDTSubElement>(DDTSubElement.class, this, PmultiPackage.DDT_DEFINITION__SUB_ELEMENTS);
		}
		return subElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public DDTSubElement getSubElement(String name) {

		for (DDTSubElement subElement : getSubElements()) {
			if (subElement.getName() != null && subElement.getName().equals(name)) {
				return subElement;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PmultiPackage.DDT_DEFINITION__SUB_ELEMENTS:
				return ((InternalEList<?>)getSubElements()).basicRemove(otherEnd, msgs);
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
			case PmultiPackage.DDT_DEFINITION__DDT_TYPE:
				return getDdtType();
			case PmultiPackage.DDT_DEFINITION__EDITED:
				return isEdited();
			case PmultiPackage.DDT_DEFINITION__SUB_ELEMENTS:
				return getSubElements();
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
			case PmultiPackage.DDT_DEFINITION__DDT_TYPE:
				setDdtType((DDTType)newValue);
				return;
			case PmultiPackage.DDT_DEFINITION__EDITED:
				setEdited((Boolean)newValue);
				return;
			case PmultiPackage.DDT_DEFINITION__SUB_ELEMENTS:
				getSubElements().clear();
				getSubElements().addAll((Collection<? extends DDTSubElement>)newValue);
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
			case PmultiPackage.DDT_DEFINITION__DDT_TYPE:
				setDdtType(DDT_TYPE_EDEFAULT);
				return;
			case PmultiPackage.DDT_DEFINITION__EDITED:
				setEdited(EDITED_EDEFAULT);
				return;
			case PmultiPackage.DDT_DEFINITION__SUB_ELEMENTS:
				getSubElements().clear();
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
			case PmultiPackage.DDT_DEFINITION__DDT_TYPE:
				return ddtType != DDT_TYPE_EDEFAULT;
			case PmultiPackage.DDT_DEFINITION__EDITED:
				return edited != EDITED_EDEFAULT;
			case PmultiPackage.DDT_DEFINITION__SUB_ELEMENTS:
				return subElements != null && !subElements.isEmpty();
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

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ddtType: ");
		result.append(ddtType);
		result.append(", edited: ");
		result.append(edited);
		result.append(')');
		return result.toString();
	}

} //DDTDefinitionImpl
