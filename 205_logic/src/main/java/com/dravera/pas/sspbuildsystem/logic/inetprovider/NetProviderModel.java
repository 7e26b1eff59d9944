/*
 * Loads a network provider from an Eclipse extension element and forwards each
 * INetProviderInterface call to it. The constructor creates the delegate from the element's
 * "class" attribute. When the attribute is missing or creation fails, the delegate stays null: the
 * two factory methods then return null and the three notification methods do nothing. A
 * SafetyLoopException from the delegate's createNetworkManagers passes through unchanged.
 */
package com.dravera.pas.sspbuildsystem.logic.inetprovider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.Activator;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class NetProviderModel implements INetProviderInterface
{
	/**
	 * Holds the contributed provider; it is null when no class was configured or the class could
	 * not be created.
	 */
	private INetProviderInterface model = null;
	
	/**
	 * Constructor
	 * 
	 * @param ce
	 */
	public NetProviderModel(IConfigurationElement ce)
	{
		if (ce.getAttribute("class") != null) //$NON-NLS-1$
		{
			try
			{
				// The cast throws an uncaught ClassCastException if the contributed class does not
				// implement INetProviderInterface.
				model = (INetProviderInterface) ce.createExecutableExtension("class"); //$NON-NLS-1$
			}
			catch (CoreException e)
			{
				// The CoreException is logged to both the platform exception log and the plugin
				// logger and then swallowed, leaving model null.
				ExceptionLogger.logException(e);

				Activator.getLogger().error(e.getMessage(), e);
			}
		}

	}
	
	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface#getDeviceApplication(com.dravera.pas.platform.logic.resources.IPasProject,
	 *      com.dravera.pas.sspbuildsystem.model.ISystemEntity)
	 */
	@Override
	public DeviceApplication getDeviceApplication(IPasProject currentPasProject, ISystemEntity systemEntity)
	{
		// A null result means either that there is no delegate or that the delegate returned null;
		// callers cannot tell which from here.
		DeviceApplication da = null;
		if (model != null)
			da = model.getDeviceApplication(currentPasProject, systemEntity);
		return da;
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface#initialiseNetworkEntities()
	 */
	@Override
	public NetworkRuntime initialiseNetworkEntities()
	{
		NetworkRuntime retValue = null;
		if (model != null)
			retValue = model.initialiseNetworkEntities();
		return retValue;
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface#createDDL(com.dravera.pas.sspbuildsystem.model.NetworkRuntime)
	 */
	@Override
	public void createDDL(NetworkRuntime networkRuntime)
	{
		if (model != null)
			model.createDDL(networkRuntime);
	}

	@Override
	public void systemEntityRuntimeModelComplete(BuildContext<IMappingRegistry> buildContext, NetworkRuntime networkRuntime)
	{
		if (model != null)
			model.systemEntityRuntimeModelComplete(buildContext, networkRuntime);
	}

	@Override
	public void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext,
			IPASconnectProviderInterface ipasConnectProviderInterface) throws SafetyLoopException
	{
		if (model != null)
			model.createNetworkManagers(networkRuntime, buildContext, ipasConnectProviderInterface);
	}

}
