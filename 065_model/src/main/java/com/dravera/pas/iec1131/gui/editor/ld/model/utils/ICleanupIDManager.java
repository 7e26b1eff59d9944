package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import java.util.Set;

/**
 * Implementations clean up model ids that became redundant after the ids in the given set were
 * replaced.
 */
public interface ICleanupIDManager {

	/**
	 * Cleans up redundant ids of model elements.
	 * 
	 * @param replacedIDs A set of the replaced ids
	 */
	public void cleanupRedundantIDs(Set<String> replacedIDs);

}
