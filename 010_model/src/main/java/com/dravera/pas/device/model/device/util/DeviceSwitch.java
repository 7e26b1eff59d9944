package com.dravera.pas.device.model.device.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the device model's inheritance hierarchy. {@link #doSwitch(EObject)}
 * calls the <code>caseXXX</code> method of the object's class first and goes up the hierarchy
 * until one returns a non-null result.
 *
 * @see com.dravera.pas.device.model.device.DevicePackage
 * @generated
 */
public class DeviceSwitch<T> extends Switch<T> {

	protected static DevicePackage modelPackage;

	public DeviceSwitch() {
		if (modelPackage == null) {
			modelPackage = DevicePackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DevicePackage.DEVICE: {
				Device device = (Device) theEObject;
				T result = caseDevice(device);
				if (result == null) result = caseChildSideOfReference(device);
				if (result == null) result = caseIMExecution(device);
				if (result == null) result = casePVersionObject(device);
				if (result == null) result = casePObject(device);
				if (result == null) result = casePBaseObject(device);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DevicePackage.DEVICE_CONFIG_CONTAINER: {
				DeviceConfigContainer deviceConfigContainer = (DeviceConfigContainer) theEObject;
				T result = caseDeviceConfigContainer(deviceConfigContainer);
				if (result == null) result = caseParentSideOfReference(deviceConfigContainer);
				if (result == null) result = casePVersionObject(deviceConfigContainer);
				if (result == null) result = casePObject(deviceConfigContainer);
				if (result == null) result = casePBaseObject(deviceConfigContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DevicePackage.SNTP_CONFIGURATION: {
				SntpConfiguration sntpConfiguration = (SntpConfiguration) theEObject;
				T result = caseSntpConfiguration(sntpConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DevicePackage.STRING_TO_STRING_MAP: {
				@SuppressWarnings("unchecked") Map.Entry<String, String> stringToStringMap = (Map.Entry<String, String>) theEObject;
				T result = caseStringToStringMap(stringToStringMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseDevice(Device object) {
		return null;
	}

	public T caseDeviceConfigContainer(DeviceConfigContainer object) {
		return null;
	}

	public T caseSntpConfiguration(SntpConfiguration object) {
		return null;
	}

	public T caseStringToStringMap(Map.Entry<String, String> object) {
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

	public T caseIMExecution(IMExecution object) {
		return null;
	}

	public T caseChildSideOfReference(ChildSideOfReference object) {
		return null;
	}

	public T caseParentSideOfReference(ParentSideOfReference object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //DeviceSwitch
