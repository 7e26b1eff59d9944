package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Set;

/**
 * Implementations refresh the variable watch list of the given project for the given POUs.
 */
public interface IDebugInfoFinder {

	/**
	 * Updates the variable watch list.
	 * @param pous set of POUs
	 * @param project the corresponding project
	 */
	void updateVWList(Set<Program> pous, IPasProject project);
	
}
