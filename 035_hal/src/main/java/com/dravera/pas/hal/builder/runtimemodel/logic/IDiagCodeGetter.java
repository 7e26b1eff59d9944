package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Collection;

/**
 * Generates the diagnostic code of a build: the IL programs that evaluate the diagnostics'
 * conditions on the deployed variables of each PLC resource, and the runtime assignments of their
 * diagnostic items.
 */
public interface IDiagCodeGetter {

	/**
	 * Collects the enabled diagnostic instances of the devices' project for the programs deployed
	 * to the devices' resources (and the runtime programs the build generated for their tasks).
	 */
	void init(Collection<PilzDevice> pilzDevices, GeneratedPOUProvider generatedPouProvider,
			BuildContext<IMappingRegistry> context);

	/**
	 * @return the diagnostic code for the resource (no POUs when no diagnostic applies to it)
	 */
	DiagnosticCode getDiagnosticCode(PLCResource res);

	/** Forgets what {@link #init} collected. */
	void clean();
}
