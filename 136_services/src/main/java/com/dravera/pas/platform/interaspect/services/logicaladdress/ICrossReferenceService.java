/*
 * Turns a list of cross-reference result data into display categories, and defines the priority
 * scale those categories report.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import java.util.List;

public interface ICrossReferenceService {

	/**
	 * Ordered from most to least important, so HIGHEST has ordinal 0 and LOWEST has ordinal 6.
	 */
	public enum Priority {
		HIGHEST, HIGH, MEDIUM_HIGH, MEDIUM, MEDIUM_LOW, LOW, LOWEST;
	}

	List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> crossRefResultDataList);

}
