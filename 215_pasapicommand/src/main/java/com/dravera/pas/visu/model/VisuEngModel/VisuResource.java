package com.dravera.pas.visu.model.VisuEngModel;

import com.dravera.pas.platform.model.ChildSideOfReference;

/**
 * The visualisation configured on a device: a configuration of the device (found with
 * ISSPDevice.getConfigurationOnDevice) holding the visualisation program that is built and
 * downloaded to it.
 */
public interface VisuResource extends ChildSideOfReference {

	/**
	 * @return the visualisation program of the resource (its child), or null if it has none
	 */
	VisuProgram getVisuProgram();
}
