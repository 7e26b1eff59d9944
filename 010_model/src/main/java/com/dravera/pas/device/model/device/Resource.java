package com.dravera.pas.device.model.device;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;

/**
 * A resource of a device (the FS or ST part of a controller) that logic can be deployed to.
 */
public interface Resource extends IMExecution {
} // Resource
