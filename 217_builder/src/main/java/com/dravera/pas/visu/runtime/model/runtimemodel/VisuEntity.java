// The runtime model of the visualisation: what the visualisation build step writes into its documents.
package com.dravera.pas.visu.runtime.model.runtimemodel;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import org.eclipse.emf.common.util.EList;

/**
 * The visualisation entity of a device: the devices of the project whose variables it shows, and
 * the archive of the visualisation program it runs.
 */
public interface VisuEntity extends ISystemEntity {

	/**
	 * @return the devices of the project the visualisation reads from
	 */
	EList<PilzDevice> getDevices();

	/**
	 * @return the zipped visualisation program
	 */
	VisuFile getMainDll();

	/**
	 * The shown implementation keeps the given file object itself, so later changes to that file's
	 * name or contents show through getMainDll; null clears the archive.
	 */
	void setMainDll(VisuFile value);
}
