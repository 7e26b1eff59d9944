package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;

/**
 * Steps of the reverse build for one device: XML to shadow runtime, checksum, runtime compare,
 * runtime to engineering model, engineering compare.
 */
public interface IReverseBuildInterface {

	/**
	 * Method to transform a CM XML document to a runtime model
	 * 
	 * @param buildContext
	 * @param XMLdocs
	 * @param shadowDevice
	 */
	public void transformXMLtoRuntime(
			BuildContext<?> buildContext,
			ArrayList<SSPDocumentType> XMLdocs,
			PilzDevice shadowDevice) throws SafetyLoopException;

	/**
	 * Crc fail safe data for the shadow device. During compare, any failure in
	 * comparing a consumption or production crc will lead to an excpetion. The
	 * end user will have to rerun the analysis.
	 *
	 * @param buildContext
	 * @param shadowDevice
	 */
	public FSChecksums getCrc(
			BuildContext<?> buildContext,
			PilzDevice shadowDevice);

	/**
	 * Compare the original runtime model and the shadow runtime model. As the
	 * shadow model will be a subset of the original model, checks are done to
	 * ensure data size do not mismatch.
	 *
	 * @param buildContext
	 * @param originalDevice
	 * @param shadowDevice
	 */
	public boolean RTcompare(
			BuildContext<?> buildContext,
			PilzDevice originalDevice,
			PilzDevice shadowDevice) throws SafetyLoopException;

	/**
	 * Transform the shadow runtime model to an Engineering model
	 *
	 * @param buildContext
	 * @param shadowDevice
	 * @param shadowProject
	 */
	public void transformRuntimeToEng(
			BuildContext<?> buildContext,
			PilzDevice shadowDevice,
			Project shadowProject);

	/**
	 * Compare the active PAS engineering project and the shadow engineering
	 * project. As the shadow model will be a subset of the original model,
	 * checks are done to ensure data size do not mismatch.
	 *
	 * @param buildContext
	 * @param activeProject
	 * @param shadowDevice
	 * @param originalDevice
	 */
	public void EngCompare(
			BuildContext<?> buildContext,
			Project activeProject,
			PilzDevice shadowDevice,
			PilzDevice originalDevice) throws SafetyLoopException;

}
