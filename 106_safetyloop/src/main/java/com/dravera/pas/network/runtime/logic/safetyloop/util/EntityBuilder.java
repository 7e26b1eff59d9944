/*
 * Prepares a device read back from its documents so the network manager readers have somewhere to
 * write. It creates a network manager sized to the device's channel count. It gives the manager
 * fail-safe and standard configurations, each with its interface and PDO parts, plus the safe
 * heartbeat and event routing parts. It then adds the manager to the device's system entities. The
 * method does nothing if the device already has a network manager, so it can be called more than
 * once.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.util;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * Sets up a device of the shadow runtime model (read back from a device's documents) for the network manager
 * readers: a network manager with empty FS and ST configurations (communication interfaces, SPDOs, safe heartbeats,
 * PDOs, event routing) that the readers fill from the document. Its tasks are the readers'.
 */
public class EntityBuilder {

	private EntityBuilder() {
	}

	public static void doInitialSetup(PilzDevice device) {
		// The early return keeps a second call from adding a second network manager. It also keeps
		// what the readers have already filled in from being replaced.
		if (device.getSystemEntity(NetworkManagerSystemEntity.class) != null) {
			return;
		}
		NetworkmanagerFactory factory = NetworkmanagerFactory.eINSTANCE;
		// The factory takes the channel count, so the manager matches a one- or two-channel
		// device.
		NetworkManagerSystemEntity networkManager = factory.createNetworkManagerSystemEntity(device.getNumberOfChannels());
		networkManager.setParentDevice(device);

		NetworkCommonConfiguration common = factory.createNetworkCommonConfiguration();
		NetworkFailSafeConfiguration failSafe = factory.createNetworkFailSafeConfiguration();
		failSafe.setFailSafeCommunicationFrameworkInterface(factory.createFailSafeCommunicationFrameworkInterface());
		failSafe.setSpdo_Configuration(factory.createSPDO_Configuration());
		failSafe.setSafeHeartbeatConfiguration(factory.createSafeHeartbeatConfiguration());
		NetworkStandardConfiguration standard = factory.createNetworkStandardConfiguration();
		standard.setStandardCommunicationFrameworkInterface(factory.createStandardCommunicationFrameworkInterface());
		standard.setPdo_Configuration(factory.createPDO_Configuration());
		standard.setEventRouting(factory.createEventRouting());
		// Each configuration is built in full before it is attached, and the manager is added to
		// the device only at the end. Readers that find the manager therefore always find every
		// part present.
		common.setNetworkFailSafeConfiguration(failSafe);
		common.setNetworkStandardConfiguration(standard);
		networkManager.setNetworkCommonConfiguration(common);

		device.getSystemEntities().add(networkManager);
	}
}
