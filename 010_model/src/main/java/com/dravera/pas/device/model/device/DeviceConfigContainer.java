package com.dravera.pas.device.model.device;

import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;

/**
 * A representation of the model object '<em><b>Device Config Container</b></em>': the parent
 * of the configurations (hardware, fieldbus, ...) that belong to one device.
 *
 * @see com.dravera.pas.device.model.device.DevicePackage#getDeviceConfigContainer()
 * @model
 * @generated
 */
public interface DeviceConfigContainer extends PVersionObject, ParentSideOfReference {
} // DeviceConfigContainer
