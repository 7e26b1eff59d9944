/*
 * The contract of a build system plug-in, which BuildSystemProviderModel forwards to. build turns
 * a project into the output files of its devices and returns their FSChecksums. The build state
 * and build time it leaves behind are read afterwards through getBuildState and getBuildTime.
 * buildToCalculateShb and buildLicenseDocument run separate parts of the build for one project.
 */
package com.dravera.pas.platform.logic.buildsystemprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;

import java.util.Date;

/**
 * A build system, contributed through the extension point
 * com.dravera.pas.platform.logic.buildsystemprovider. It builds the safety program of a project
 * into the output files of its devices and gives the checksums of the result.
 */
public interface IBuildSystemProvider {

	/**
	 * How a build ended; getBuildState reports the value of the last build.
	 */
	public static enum BuildState {
		Success, Fail, SafetyFail, Cancel
	}

	/**
	 * The kinds of build a provider can run.
	 */
	public static enum BuildType {
		Full, MiniBuild, Reconfigure
	}

	/**
	 * @param project the project to build
	 * @param buildSysCallback asked for cancellation and told the current task
	 * @param binDir the output folder, or null for the project's own bin folder
	 * @param cleanBuild true to build everything again
	 * @return the checksums of the built project
	 */
	public FSChecksums build(IPasProject project, IBuildSystemCallback buildSysCallback, String binDir,
			boolean cleanBuild);

	/**
	 * @return the state the last build ended in
	 */
	public BuildState getBuildState();

	/**
	 * @return when the last build made its output files
	 */
	public Date getBuildTime();

	/**
	 * Runs the part of the build that works out the safety heartbeat times of the network.
	 *
	 * @return the runtime model of the network
	 */
	public NetworkRuntime buildToCalculateShb(IPasProject project);

	/**
	 * Writes the licence document of the project.
	 */
	public void buildLicenseDocument(IPasProject project);
}
