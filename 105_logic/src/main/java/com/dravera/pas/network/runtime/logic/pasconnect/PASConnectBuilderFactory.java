/*
 * Chooses the PASconnect builder for a project from its PASconnect version and builds it with the
 * given provider, build context and runtime devices. A version equal to "1.2.*", ignoring case,
 * gets the 1.2.1 builder; every other version gets the 1.3 builder.
 */
package com.dravera.pas.network.runtime.logic.pasconnect;

import com.dravera.pas.network.runtime.logic.pasconnect_1_2_1.PASconnectBuilder_1_2_1;
import com.dravera.pas.network.runtime.logic.pasconnect_1_3.PASconnectBuilder_1_3;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.List;

/**
 * This factory returns appropriate target specific builders based on the
 * PASconnect version.
 * 
 *
 */
public class PASConnectBuilderFactory {

	/**
	 * Creates a new builder on every call; nothing is cached.
	 */
	public static PASconnectBuilder getPASConnectBuilder(IPasProject iProject,
			IPASconnectProviderInterface _pasConnectManager, BuildContext<IMappingRegistry> _buildContext,
			List<PilzDevice> rtDevices) {

		String version = PASconnectUtils.getPASconnectVersion(iProject);

		// The test is an exact string match, not a pattern, so a version such as "1.2.1" does not
		// match and gets the 1.3 builder.
		if (version.equalsIgnoreCase("1.2.*")) {
			return new PASconnectBuilder_1_2_1(_pasConnectManager, _buildContext, rtDevices);
		}

		// default is 1.3
		return new PASconnectBuilder_1_3(_pasConnectManager, _buildContext, rtDevices);

	}

}
