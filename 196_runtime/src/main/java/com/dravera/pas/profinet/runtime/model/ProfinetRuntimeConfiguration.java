/*
 * As an SSPEndPointSystemEntity it is found among a device's system entities; the build provider
 * test expects the entity name ssp.platform.entity::rio.pnd.fs and two channels. Each part is set
 * whole through its setter. Modules are added to the list from getModuleList, and the test finds
 * them in the order they were configured.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import org.eclipse.emf.common.util.EList;

/**
 * The runtime configuration the PROFINET build writes for one controller: the RIO configuration, the task cycle time, the diagnostics, the modules and the consumption and production of the data flow.
 */
public interface ProfinetRuntimeConfiguration extends SSPEndPointSystemEntity
{
	ProfinetRioGenericConfiguration getRioGenericConfiguration();

	void setRioGenericConfiguration(ProfinetRioGenericConfiguration value);

	ProfinetTaskCycleTime getProfinetTaskCycleTime();

	void setProfinetTaskCycleTime(ProfinetTaskCycleTime value);

	Diagnostics getDiagnostics();

	void setDiagnostics(Diagnostics value);

	EList<ProfinetRuntimeModule> getModuleList();

	ProfinetConsumption getConsumption();

	void setConsumption(ProfinetConsumption value);

	ProfinetProduction getProduction();

	void setProduction(ProfinetProduction value);
}
