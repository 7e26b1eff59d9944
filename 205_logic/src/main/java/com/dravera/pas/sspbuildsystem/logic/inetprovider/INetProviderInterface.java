package com.dravera.pas.sspbuildsystem.logic.inetprovider;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

/**
 * Contract for network-specific providers that create runtime entities, network managers and DDLs.
 */
public interface INetProviderInterface
{
	/**
	 * Returns the Network specific instance of a deviceApplication
	 * 
	 * @param currentPasProject
	 * @param systemEntity
	 * @return the Network specific instance of a deviceApplication
	 */
	public DeviceApplication getDeviceApplication(IPasProject currentPasProject, ISystemEntity systemEntity);

	/**
	 * Creates the network managers inside the runtime; may abort with SafetyLoopException.
	 */
	void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext,
			IPASconnectProviderInterface ipasConnectProviderInterface) throws SafetyLoopException;

	/**
	 * Initialise all network specific entities
	 * 
	 * @return the networkruntime-model
	 */
	public NetworkRuntime initialiseNetworkEntities();

	/**
	 * Start calling DeviceEntities for network specific entity creation
	 * 
	 * @param buildContext
	 * @param networkRuntime
	 */
	public void systemEntityRuntimeModelComplete(BuildContext<IMappingRegistry> buildContext, NetworkRuntime networkRuntime);

	/**
	 * Create network specific ddls for network specific entities
	 * 
	 * @param networkRuntime
	 */
	public void createDDL(NetworkRuntime networkRuntime);
}
