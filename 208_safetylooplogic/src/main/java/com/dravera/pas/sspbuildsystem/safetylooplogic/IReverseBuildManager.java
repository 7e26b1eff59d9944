package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;
import java.util.Map;

/**
 * Contract driven by the build: preBuild once per build, then build per device, then postBuild for
 * checksums, then cleanup last.
 */
public interface IReverseBuildManager {

	/**
	 * Initialise before each build is executed
	 */
	public void preBuild();

	/**
	 * Method to transform a CM XML document to a runtime model
	 * 
	 * @param buildContext
	 * @param XMLdocs
	 * @param shadowDevice
	 */
	public void build(
			BuildContext<?> buildContext,
			ArrayList<SSPDocumentType> XMLdocs,
			PilzDevice shadowDevice) throws SafetyLoopException;

	/**
	 * Run all post build functionality (CRC etc)
	 * 
	 * @param buildContext
	 * @param map
	 * @param originalDevices
	 * @param shadowDevices
	 */
	public FSChecksums postBuild(
			BuildContext<?> buildContext,
			Map<PilzDevice, ArrayList<SSPDocumentType>> map,
			Map<PilzDevice, SSPDocumentType> originalDevices,
			Map<PilzDevice, SSPDocumentType> shadowDevices) throws SafetyLoopException;

	/**
	 * Final step, clean up all unnecessary resources
	 * 
	 * @param buildContext
	 */
	public void cleanup(BuildContext<?> buildContext);
}
