package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

/**
 * Tells whether deleting IEC 61131 objects breaks the Multi program that uses them.
 */
public interface MultiPouDDTUsageService {

	/**
	 * @return a POU among the objects that the Multi program still uses, or null
	 */
	public PBaseObject getPOUCausingErrorInMultiAfterDeletion(List<PBaseObject> objectsToBeDeleted);

	/**
	 * @return a data type among the objects that the Multi program still uses, or null
	 */
	public PBaseObject getDDTCausingErrorInMultiAfterDeletion(List<PBaseObject> objectsToBeDeleted);
}
