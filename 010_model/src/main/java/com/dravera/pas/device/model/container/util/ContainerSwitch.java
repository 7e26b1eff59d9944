package com.dravera.pas.device.model.container.util;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the container model's inheritance hierarchy. {@link #doSwitch(EObject)}
 * calls the <code>caseXXX</code> method of the object's class first and goes up the hierarchy
 * until one returns a non-null result.
 *
 * @see com.dravera.pas.device.model.container.ContainerPackage
 * @generated
 */
public class ContainerSwitch<T> extends Switch<T> {

	protected static ContainerPackage modelPackage;

	public ContainerSwitch() {
		if (modelPackage == null) {
			modelPackage = ContainerPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ContainerPackage.DEVICE_CONTAINER: {
				DeviceContainer deviceContainer = (DeviceContainer) theEObject;
				T result = caseDeviceContainer(deviceContainer);
				if (result == null) result = caseParentSideOfReference(deviceContainer);
				if (result == null) result = casePVersionObject(deviceContainer);
				if (result == null) result = casePObject(deviceContainer);
				if (result == null) result = casePBaseObject(deviceContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseDeviceContainer(DeviceContainer object) {
		return null;
	}

	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	public T casePObject(PObject object) {
		return null;
	}

	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	public T caseParentSideOfReference(ParentSideOfReference object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //ContainerSwitch
