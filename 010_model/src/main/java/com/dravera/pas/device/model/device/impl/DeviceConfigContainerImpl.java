package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Device Config Container</b></em>'.
 *
 * @generated
 */
public class DeviceConfigContainerImpl extends PVersionObjectImpl implements DeviceConfigContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getChildrenLink() <em>Children Link</em>}' reference list.
	 */
	protected EList<ChildSideOfReference> childrenLink;

	protected DeviceConfigContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DevicePackage.Literals.DEVICE_CONFIG_CONTAINER;
	}

	@Override
	public EList<ChildSideOfReference> getChildrenLink() {
		if (childrenLink == null) {
			childrenLink = new EObjectResolvingEList<ChildSideOfReference>(ChildSideOfReference.class, this,
					DevicePackage.DEVICE_CONFIG_CONTAINER__CHILDREN_LINK);
		}
		return childrenLink;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DevicePackage.DEVICE_CONFIG_CONTAINER__CHILDREN_LINK:
				return getChildrenLink();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DevicePackage.DEVICE_CONFIG_CONTAINER__CHILDREN_LINK:
				getChildrenLink().clear();
				getChildrenLink().addAll((Collection<? extends ChildSideOfReference>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DevicePackage.DEVICE_CONFIG_CONTAINER__CHILDREN_LINK:
				getChildrenLink().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DevicePackage.DEVICE_CONFIG_CONTAINER__CHILDREN_LINK:
				return childrenLink != null && !childrenLink.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ParentSideOfReference.class) {
			switch (derivedFeatureID) {
				case DevicePackage.DEVICE_CONFIG_CONTAINER__CHILDREN_LINK: return FrameworkPackage.PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ParentSideOfReference.class) {
			switch (baseFeatureID) {
				case FrameworkPackage.PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK: return DevicePackage.DEVICE_CONFIG_CONTAINER__CHILDREN_LINK;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //DeviceConfigContainerImpl
