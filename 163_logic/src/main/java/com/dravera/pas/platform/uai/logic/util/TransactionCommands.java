package com.dravera.pas.platform.uai.logic.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.logic.Activator;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 *  Class to implement commands to perform transaction
 */
public class TransactionCommands {
	
	/**
	 *  Executes command to set the device information under the UAI Device configuration
	 * @param deviceConfig
	 * @param deviceInfo
	 */
	public static void executeSetDeviceInfoCommand(UAIDeviceConfiguration deviceConfig, Group deviceInfo)
	{	
		// Each call builds a fresh command and runs it directly, not through an operation history,
		// so the change is not added to an undo stack here.
		SetDeviceInfoCommand setDeviceInfoCommand= new SetDeviceInfoCommand(deviceConfig,deviceInfo);
		try {
			// Null adaptable is passed because the command ignores its info argument.
			setDeviceInfoCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// The failure is logged twice, once to the platform logger and once to the plugin log,
			// then rethrown unchecked so callers need no throws clause.
			ExceptionLogger.logException(e);
			Activator.getLogger().error(e.getMessage(),e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Executes command to set the project name of the UAI Device configuration
	 * @param deviceConfig
	 * @param projectName
	 */
	public static void executeSetProjectNameCommand(UAIDeviceConfiguration deviceConfig, String projectName)
	{			
		// Same pattern as the device info setter: direct execution, double logging, unchecked
		// rethrow on failure.
		SetProjectNameCommand setProjectNameCommand= new SetProjectNameCommand(deviceConfig,projectName);
		try {
			setProjectNameCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);			
			Activator.getLogger().error(e.getMessage(),e);
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * Executes command to set the UAI device entities
	 * @param deviceConfig
	 * @param deviceEntities
	 */
	public static void executeSetDeviceEntitiesCommand(UAIDeviceConfiguration deviceConfig, ArrayList<Entity> deviceEntities)
	{			
		// Same pattern again; the list reaches the model without being copied.
		SetDeviceEntitiesCommand setDeviceEntitiesCommand= new SetDeviceEntitiesCommand(deviceConfig,deviceEntities);
		try {
			setDeviceEntitiesCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);			
			Activator.getLogger().error(e.getMessage(),e);
			throw new RuntimeException(e);
		}
	}

}
