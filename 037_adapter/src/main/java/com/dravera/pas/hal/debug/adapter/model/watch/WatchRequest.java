/*
 * Pairs a fully qualified name and an EntityType with the device name, device type and fail-safe
 * flag that BasePasDevice keeps. VariableWatchServer uses the entity type to choose the
 * destination and to decide whether the variable's type is looked up.
 */
package com.dravera.pas.hal.debug.adapter.model.watch;

import com.dravera.pas.services.core.model.services.BasePasDevice;

/**
 * A request to watch one name on a device.
 */
public class WatchRequest extends BasePasDevice {

	private final String _fullyQualifiedVariableName;
	private final EntityType _entityType;

	/**
	 * Watches a variable of the user program.
	 */
	public WatchRequest(String fullyQualifiedVariableName, String deviceName, String deviceType, boolean failSafe) {
		this(fullyQualifiedVariableName, deviceName, deviceType, failSafe, EntityType.VARIABLE);
	}

	public WatchRequest(String fullyQualifiedVariableName, String deviceName, String deviceType, boolean failSafe,
			EntityType entityType) {
		_fullyQualifiedVariableName = fullyQualifiedVariableName;
		_entityType = entityType;
		// The device fields go through the base class setters, so they are read back through its
		// getters, such as getDeviceName.
		setDeviceName(deviceName);
		setDeviceType(deviceType);
		setFailSafe(failSafe);
	}

	public String getFullyQualifiedVariableName() {
		return _fullyQualifiedVariableName;
	}

	public EntityType getEntityType() {
		return _entityType;
	}

}
