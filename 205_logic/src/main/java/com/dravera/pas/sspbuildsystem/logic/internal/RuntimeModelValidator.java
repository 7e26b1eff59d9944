/*
 * Decides whether a device's runtime model is complete enough to build. Every system framework
 * entity and system entity must pass attribute checks and the validators registered on an
 * extension point. The device itself must have its name, channel count, product type, IP address,
 * parent network runtime, diagnostic runtime ID and project server ID. Each failed check logs a
 * warning and makes the result false. All methods are static and share one lazily created logger.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.iruntimevalidator.IRuntimeValidatorInterface;
import com.dravera.pas.sspbuildsystem.logic.iruntimevalidator.internal.RuntimeValidatorModel;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IConfigurationElement;

public class RuntimeModelValidator {

	/**
	 * Created on first use; every method reaches it through getLogger.
	 */
	private static Logger logger = null;

	/**
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RuntimeModelValidator.class);
		}
		return logger;
	}

	public static boolean isDeviceRuntimeModelValid(PilzDevice device) {
		// Starts true and is ANDed with each entity result; the && short-circuits, so after one
		// entity fails, later entities are neither checked nor logged.
		boolean isDeviceRuntimeModelValid = true;

		Iterator<ISFWEntity> sfwEntityIt = device.getSystemFrameWorkEntities()
				.iterator();
		while (sfwEntityIt.hasNext()) {
			ISFWEntity sfwEntity = sfwEntityIt.next();
			isDeviceRuntimeModelValid = isDeviceRuntimeModelValid
					&& isValid(sfwEntity);
		}

		Iterator<ISystemEntity> systemEntityIt = device.getSystemEntities()
				.iterator();
		while (systemEntityIt.hasNext()) {
			ISystemEntity systemEntity = systemEntityIt.next();
			isDeviceRuntimeModelValid = isDeviceRuntimeModelValid
					&& isValid(systemEntity);
		}

		// These checks run after both entity loops, and each returns false at once, so at most one
		// device warning is logged. A channel count of 0 counts as unset.
		if (device.getDeviceName() == null) {
			getLogger().warn("DeviceName attribute of device is not set");
			return false;
		}
		if (device.getNumberOfChannels() == 0) {
			getLogger().warn(
					"NumberOfChannels attribute of device "
							+ device.getDeviceName() + " is not set");
			return false;
		}
		if (device.getProductType() == null) {
			getLogger().warn(
					"ProductType attribute of device "
							+ device.getDeviceName() + " is not set");
			return false;
		}
		if (device.getIpAddress() == null) {
			getLogger().warn(
					"IpAddress attribute of device " + device.getDeviceName()
							+ " is not set");
			return false;
		}
		if (device.getParentNetworkRuntime() == null) {
			getLogger().warn(
					"ParentNetworkRuntime attribute of device "
							+ device.getDeviceName() + " is not set");
			return false;
		}
		if (device.getDiagnosticRtId() == null) {
			getLogger().warn(
					"DiagnosticRtId attribute of device "
							+ device.getDeviceName() + " is not set");
			return false;
		}
		if (device.getProjectServerId() == null) {
			getLogger().warn(
					"ProjectServerId attribute of device "
							+ device.getDeviceName() + " is not set");
			return false;
		}
		// Reached only when every device attribute is set; the result then depends only on the
		// entity checks.
		return isDeviceRuntimeModelValid;
	}

	/**
	 * A framework entity needs the common attributes, a configuration document name and a
	 * non-null, non-empty channel information collection, and must then pass the extension
	 * validators; checking stops at the first failure.
	 */
	public static boolean isValid(ISFWEntity entity) {
		if (isIEntityValid(entity) == false) {
			return false;
		}

		if (entity.getConfigurationDocumentName() == null) {
			getLogger().warn(
					"ConfigurationDocumentName attribute of entity"
							+ entity.getClass().getName()
							+ " with logicalID " + entity.getLogicalId()
							+ " is not set");
			return false;
		}

		if ((entity.getChannelInformation() == null)
				|| (entity.getChannelInformation().size() == 0)) {
			getLogger().warn(
					"ChannelInformation attribute of entity"
							+ entity.getClass().getName()
							+ " with logicalID " + entity.getLogicalId()
							+ " is not set");
			return false;
		}

		if (runDomainSpecificVerficationChecks(entity) == false) {
			getLogger()
					.warn("Entity "
							+ entity.getClass().getName()
							+ " with logicalID "
							+ entity.getLogicalId()
							+ " was found to be invalid by an implementer "
							+ "of the IRuntimeValidator extension point");
			return false;

		}

		return true;
	}

	/**
	 * A system entity needs the common attributes and a device application before the extension
	 * validators run.
	 */
	public static boolean isValid(ISystemEntity entity) {

		if (isIEntityValid(entity) == false) {
			// isIEntityValid has already logged the reason on every false path, so only an empty
			// warning is added here.
			getLogger().warn("");
			return false;
		}

		if (entity.getDeviceApplication() == null) {
			getLogger().warn(
					"DeviceApplication attribute of entity"
							+ entity.getClass().getName()
							+ " with logicalID " + entity.getLogicalId()
							+ " is not set");
			return false;
		}

		if (runDomainSpecificVerficationChecks(entity) == false) {
			getLogger()
					.warn("Entity "
							+ entity.getClass().getName()
							+ " with logicalID "
							+ entity.getLogicalId()
							+ " was found to be invalid by an implementer "
							+ "of the IRuntimeValidator extension point");
			return false;

		}

		return true;
	}

	/**
	 * Checks the logical ID, entity name, instance name, channel count, a physical ID for each
	 * channel index, the parent device and the system entity type, in that order, and returns
	 * false at the first gap. For example, an entity running on 2 channels must return non-null
	 * physical IDs for indices 0 and 1, and a count of 0 fails outright.
	 */
	private static boolean isIEntityValid(IEntity entity) {
		if (entity.getLogicalId() == null) {
			getLogger().warn(
					"LogicalId attribute of entity" + entity.getClass().getName()
							+ " is not set");
			return false;
		}
		if (entity.getEntityName() == null) {
			getLogger().warn(
					"EntityName attribute of entity"
							+ entity.getClass().getName() + " with logicalID "
							+ entity.getLogicalId() + " is not set");
			return false;
		}
		if (entity.getInstanceName() == null) {
			getLogger().warn(
					"InstanceName attribute of entity"
							+ entity.getClass().getName() + " with logicalID "
							+ entity.getLogicalId() + " is not set");
			return false;
		}
		int numberOfChannelsEntityRunsOn = entity
				.getNumberOfChannelsEntityRunsOn();
		if (numberOfChannelsEntityRunsOn == 0) {
			getLogger().warn(
					"numberOfChannelsEntityRunsOn attribute of entity"
							+ entity.getClass().getName() + " with logicalID "
							+ entity.getLogicalId() + " is not set");
			return false;

		}
		for (int i = 0; i < numberOfChannelsEntityRunsOn; i++) {
			if (entity.getPhysicalId(i) == null) {
				getLogger().warn(
						"getPhysicalId method of entity"
								+ entity.getClass().getName()
								+ " with logicalID " + entity.getLogicalId()
								+ " returns null");
				return false;
			}
		}
		if (entity.getParentDevice() == null) {
			getLogger().warn(
					"ParentDevice attribute of entity"
							+ entity.getClass().getName() + " with logicalID "
							+ entity.getLogicalId() + " is not set");
			return false;

		}
		if (entity.getSystemEntityType() == null) {
			getLogger().warn(
					"SystemEntityType attribute of entity"
							+ entity.getClass().getName() + " with logicalID "
							+ entity.getLogicalId() + " is not set");
			return false;

		}
		return true;
	}

	/**
	 * Wraps each configuration element registered for the INetProvider extension point as a
	 * RuntimeValidatorModel and asks it whether the entity is valid. With no registered elements
	 * the result is true, and after the first false the && skips the remaining validators.
	 */
	private static boolean runDomainSpecificVerficationChecks(IEntity entity) {
		RuntimeModelValidator.logTraceMessage("Request Implementers of IRuntimeValidator "
				+ "extension point to verify that entity is valid");
		IConfigurationElement[] usedNetToolkit = RuntimeUtils
				.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.INetProvider");
		boolean runDomainSpecificVerficationChecks = true;
		for (int i = 0; i < usedNetToolkit.length; i++) {
			IRuntimeValidatorInterface iRunTimeValidatorInterface = new RuntimeValidatorModel(
					usedNetToolkit[i]);
			runDomainSpecificVerficationChecks = runDomainSpecificVerficationChecks
					&& iRunTimeValidatorInterface.isValid(entity);
		}
		return runDomainSpecificVerficationChecks;

	}

	private static void logTraceMessage(String message) {
		// The level check skips the trace call when trace output is off.
		if (RuntimeModelValidator.getLogger().isTraceEnabled()) {
			RuntimeModelValidator.getLogger().trace(message);
		}
	}

}
