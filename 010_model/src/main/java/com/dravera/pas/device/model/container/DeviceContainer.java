package com.dravera.pas.device.model.container;

import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;

/**
 * A representation of the model object '<em><b>Device Container</b></em>': the root of the
 * devices of a project; its children are the devices stored in its folder.
 *
 * @see com.dravera.pas.device.model.container.ContainerPackage#getDeviceContainer()
 * @model
 * @generated
 */
public interface DeviceContainer extends PVersionObject, ParentSideOfReference {
} // DeviceContainer
