/*
 * Answers parameter-placement requests for the GMF service framework: provides() accepts only a
 * ParameterPlacementOperation, and getAllParameterPlacement builds the placement list from the
 * network runtime returned by BuildManager. For each device included, it adds one placement for
 * the device manager and then one for each system entity. Each placement pairs the device name
 * with an ID from ParameterPlacementIDGenerator.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;
import com.dravera.pas.services.core.logic.parameterPlacement.ParameterPlacementOperation;
import com.dravera.pas.sspbuildsystem.logic.util.ParameterPlacementIDGenerator;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class BuildSystemEng2RTMappingProvider extends AbstractProvider implements IEng2RTMapping
{

	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(BuildSystemEng2RTMappingProvider.class);
	}

	public List<ParameterPlacement> getAllParameterPlacement(boolean includeWithoutEngineering)
	{
		boolean includeWithoutEngineering1 = includeWithoutEngineering;
		List<ParameterPlacement> ppList = new ArrayList<ParameterPlacement>();
		// The runtime is fetched from BuildManager's static accessor on every call, so the list
		// reflects the runtime returned at that moment.
		NetworkRuntime networkRuntime = BuildManager.getNetworkRuntime();
		Iterator entityIterator;
		// Example: device A has an engineering definition and two entities, and device B has none
		// and three entities. With false the list holds 3 placements (A's manager plus 2
		// entities); with true it holds 7.
		for (Iterator deviceIterator = networkRuntime.getDevices().iterator(); deviceIterator.hasNext();)
		{
			PilzDevice device = (PilzDevice) deviceIterator.next();

			// devices without engineering definition are only included on request
			if ((!device.isEngineeringDefinitionExists()) && (!includeWithoutEngineering1))
				continue;
			// The device manager's placement always precedes the placements of that device's
			// entities.
			ppList.add(createDeviceManagerPP(device));

			for (entityIterator = device.getSystemEntities().iterator(); entityIterator.hasNext();)
			{
				ISystemEntity entity = (ISystemEntity) entityIterator.next();

				ppList.add(createEntityPP(device, entity));
			}
		}

		return ppList;
	}

	private ParameterPlacement createEntityPP(PilzDevice device, ISystemEntity entity)
	{
		ParameterPlacement pp = new ParameterPlacement(device.getDeviceName(), ParameterPlacementIDGenerator.generateID(entity));

		getLogger().debug("PP => eng: " + pp.getEngineeringData() + ", id: " + pp.getParameterPlacementID()); //$NON-NLS-1$ //$NON-NLS-2$
		return pp;
	}

	private ParameterPlacement createDeviceManagerPP(PilzDevice device)
	{
		ParameterPlacement pp = new ParameterPlacement(device.getDeviceName(), ParameterPlacementIDGenerator.generateID((IEntity) device
				.getDeviceManager()));
		getLogger().debug("PP => eng: " + pp.getEngineeringData() + ", id: " + pp.getParameterPlacementID()); //$NON-NLS-1$ //$NON-NLS-2$
		return pp;
	}

	public boolean provides(IOperation operation)
	{

		return (operation instanceof ParameterPlacementOperation);
	}
}
