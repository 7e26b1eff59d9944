package com.dravera.pas.modbus.ui.editors;

import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class ModbusFormEditorUtil {
	
	/**
	 * Private constructor, no explicit instances of this Util
	 */
	private ModbusFormEditorUtil()
	{
		//nothing to do
	}
	
	/**
	 * Gets the modbus configuration for an IFile corresponding to a Modbus Configuration resource
	 * @param file Modbus Configuration File
	 * @return Modbus configuration object corresponding to the file
	 */
	public static ModbusConfiguration getModbusConfiguration(IFile file) {
		
		IPasProject pasPrj = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file);
		Resource resource = getResourceFromEditingDomain(file, pasPrj);
		// Assumes the resource loaded and holds the configuration as its first root. A null
		// resource from the helper causes a NullPointerException here.
		return (ModbusConfiguration) resource.getContents().get(0);
	}
	
	/**
	 * Convenience method to obtain the EMF Resource from an IFile containing the model resource
	 * 
	 * @param file
	 *           Modbus configuration file from which the resource to be obtained
	 * @param pasPrj
	 *           pasPrj to which the file belongs to
	 * @return Resource
	 *            the EMF Resource object corresponding with the IFile resource
	 */
	public static Resource getResourceFromEditingDomain(IFile file, IPasProject pasPrj) {
		// No file means no resource, so the method returns null without logging.
		if(file == null) {
			return null;
		}
		
		try {
			final String projectName = file.getProject().getName();
			// The extension is always swapped for modbusconfig, so any file of the project maps to
			// its configuration. For example, dir/a.xyz becomes dir/a.modbusconfig.
			final String fileRelativePath = file.getProjectRelativePath().removeFileExtension().append(new Path(".modbusconfig")).toString();
			final URI fileURI =  URI.createPlatformResourceURI("/" + projectName + "/" +  fileRelativePath, false);		
			return DeviceResourceUtils.getResourceLoadingIfNeccessary(fileURI, pasPrj);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return null;
		}		
	}
	
}
