/*
 * Checks a visualization program before the build: a capability check that looks for visu markers
 * on the program's parent resource, and a check that html/index.html exists under the program
 * path. Each failing check creates an error build-results marker and logs the same text.
 * performValidation runs both checks, then marks the build as failed and throws a RuntimeException
 * if either failed. So it returns only when both pass, and then it returns true.
 */
package com.dravera.pas.visu.runtime.builder.provider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.visu.logic.markers.VisuMarkers;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;
import com.dravera.pas.visu.runtime.builder.provider.resources.Messages;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

public final class VisuBuildValidator {
	/**
	 * Created lazily from PlatformCorePlugin on the first getLogger call and then reused.
	 */
	private static Logger logger;

	private VisuBuildValidator() {
	}

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(VisuBuildValidator.class);
		}
		return logger;
	}

	/**
	 * Returns true only when the device supports visu and the index file exists; otherwise throws.
	 * Example: both checks fail, so the message is "device does not support visu, index.html does
	 * not exist.".
	 */
	public static boolean performValidation(PilzDevice pilzDevice, VisuProgram visuProgram) {
		boolean visuNotSupported = false;
		// capability
		if (checkVisuMarkersExist(pilzDevice, (VisuResource) visuProgram.getParent())) {
			visuNotSupported = true;
		}

		boolean nonExistingIndexFile = true;
		// Not Existing File ?
		if (checkIndexFileExists(pilzDevice, visuProgram)) {
			nonExistingIndexFile = false;
		}
		if(visuNotSupported || nonExistingIndexFile){
			BuildManager.setHasBuildFailed();
			String message = visuNotSupported ? 
					"device does not support visu" //$NON-NLS-1$
					+ (nonExistingIndexFile ? ", index.html does not exist." : ".") //$NON-NLS-1$ //$NON-NLS-2$
					: nonExistingIndexFile ? "index.html does not exist." : "welcome to the twilight zone where false or false equals true.";//$NON-NLS-1$ //$NON-NLS-2$
			throw new RuntimeException(message);
		}		
		// When this line is reached both flags are false, so the result is true.
		return !visuNotSupported && !nonExistingIndexFile;
	}

	/**
	 * check if the index.html exists in the html dir of the program path.
	 * @param pilzDevice
	 * @param visualizationProgram
	 * @return true, if it exists.
	 */
	private static boolean checkIndexFileExists(PilzDevice pilzDevice, VisuProgram visualizationProgram) {
		boolean allExist = true;
		// Example: program path "/work/prog" gives "/work/prog/html/index.html".
		File indexFile = new File(visualizationProgram.getProgramPath() + File.separator + "html" + File.separator + "index.html");
		if (!indexFile.exists()) {
			allExist = false;
			List<String> binds = new LinkedList<String>();
			binds.add(indexFile.getName());
			binds.add(pilzDevice.getDeviceName());
			binds.add(indexFile.getPath());
			// Bind order matters: {0} is the file name, {1} the device name and {2} the full path
			// in the message template.
			String errorMessage = NLS.bind(Messages.visuRuntimeBuildProviderFileNotFound, binds.toArray());
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMessage, -1);
			getLogger().log(Level.ERROR, errorMessage);
		}
		return allExist;
	}

	/**
	 * check if device supports visu.
	 * @param pilzDevice
	 * @param resource 
	 * @return true, if visu markers exist (visu is not supported).
	 */
	private static boolean checkVisuMarkersExist(PilzDevice pilzDevice, VisuResource resource) {
		boolean markersExist = false;
		// Any visu marker on the resource counts as the device not supporting visu; the device
		// itself is only used for the message text.
		if (!VisuMarkers.findVisuMarkers(resource).isEmpty()) {
			markersExist = true;
			String errorMessage = NLS.bind(Messages.visuNotSupported, pilzDevice.getDeviceName());
			PlatformMarkerUtil.createBuildResultsMarker(
					IMarker.SEVERITY_ERROR, errorMessage, -1);
			getLogger().log(Level.ERROR, errorMessage);
		}
		return markersExist;
	}

}
