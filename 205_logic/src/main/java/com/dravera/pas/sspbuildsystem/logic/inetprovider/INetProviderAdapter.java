/*
 * Implements every INetProviderInterface method with an empty default: the two factory methods
 * return null, and the three notification methods do nothing. Because the class is public and not
 * final, a subclass can override only the methods it needs and inherit these defaults for the
 * rest.
 */
package com.dravera.pas.sspbuildsystem.logic.inetprovider;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

public class INetProviderAdapter implements INetProviderInterface
{

	@Override
	public DeviceApplication getDeviceApplication(IPasProject currentPasProject, ISystemEntity networkManagerModel) 
	{
		return null;
	}

	@Override
	public NetworkRuntime initialiseNetworkEntities() 
	{
		return null;
	}

	@Override
	public void systemEntityRuntimeModelComplete(BuildContext<IMappingRegistry> buildContext,
												 NetworkRuntime networkRuntime) 
	{
		
	}

	/**
	 * Declares SafetyLoopException to match the interface but never throws it.
	 */
	@Override
	public void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext,
			IPASconnectProviderInterface ipasConnectProviderInterface) throws SafetyLoopException 
	{
		
	}


	@Override
	public void createDDL(NetworkRuntime networkRuntime) 
	{
		
	}
	
}
