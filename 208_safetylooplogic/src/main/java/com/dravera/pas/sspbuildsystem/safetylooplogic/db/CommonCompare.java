/*
 * Static helpers for the shadow-versus-active checks: connectElements has a MappingWalker walk the
 * shadow runtime model and then compare mappings between the shadow and active projects, while
 * RTcompare hands the runtime data-broker comparison to DataBrokerComparator.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.db;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.sspbuildsystem.safetylooplogic.walker.MappingWalker;

import java.util.Map;

public class CommonCompare {

	public static void connectElements(
			NetworkRuntime shadowRuntimeModel,
			IPasProject shadowPASProject,
			IPasProject activePASProject,
			Map<PilzDevice, FSChecksums> deviceCrcMap,
			BuildContext buildContext) throws SafetyLoopException {

		MappingWalker walk = new MappingWalker();
		// The same walker instance first walks the runtime model and is then used to populate and
		// compare mappings.
		walk.walkRuntime(shadowRuntimeModel);
		walk.populateAndCompareMappings(shadowPASProject,
				activePASProject, deviceCrcMap, buildContext);
	}


	public static boolean RTcompare(PilzDevice originalDevice,
			PilzDevice shadowDevice) throws SafetyLoopException {
		DataBrokerComparator comparator = new DataBrokerComparator();
		try {
			comparator.compareDataBrokers(originalDevice, shadowDevice);
		} catch (SafetyLoopException sle) {

			// The failure is logged here and rethrown unchanged, so callers still see it; true
			// comes back only when no SafetyLoopException is thrown, never false.
			ExceptionLogger.logException(sle);
			throw sle;
		}

		return true;
	}
}
