/*
 * Navigator label provider that gives Modbus configurations an error overlay based on the problem
 * markers of their configuration file.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.swt.graphics.Image;

public class ModbusTreeAdapterFactoryLabelNavigatorProvider extends ModbusTreeAdapterFactoryLabelProvider {

	/**
	 * For Modbus configurations of an active project, the image gets an error overlay if the
	 * configuration file carries a device problem marker or a Modbus remove marker with error severity.
	 */
	@Override
	public Image getImage(Object object) {
		
		// The 'normal' image
		Image image = super.getImage(object);

		// Poss. modified image
		if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(object)) {
			ModbusConfiguration modbusConfig = (ModbusConfiguration) object;
			
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfig);
            // Configurations of inactive projects are never checked for markers and keep the plain
            // image.
            if (!pasProject.isActive()) {
            	return image;
            }
			
			IFile childFile = WorkspaceSynchronizer.getFile(modbusConfig.eResource());
			// A CoreException while reading markers is swallowed, and the plain image is returned.
			try {
				// Only markers of exactly these types, not their subtypes, on the file and below
				// are read. Remove markers are looked at only when the file has no device problem
				// marker at all, so a device warning alone hides an error-level remove marker.
				IMarker[] markers = childFile.findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", false, IResource.DEPTH_INFINITE);
				if (markers.length == 0) {
					markers = childFile.findMarkers("com.dravera.pas.modbus.ui.ModbusRemoveMarker", false, IResource.DEPTH_INFINITE);
				}
				for (IMarker marker : markers) {
					// Severity is compared through its string form, so an Integer severity equal
					// to SEVERITY_ERROR matches; the first error marker found decides the overlay.
					if (marker.getAttribute(IMarker.SEVERITY).toString().equals(Integer.toString(IMarker.SEVERITY_ERROR))) {
						return Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
					}
				}
			} catch (CoreException e) {
			}
		}
		
		return image;
	}
}
