/*
 * Declares a lookup that turns one cross-reference request bean into a list of result data
 * objects, and names the kinds of target such a request can point at.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import java.util.List;

public interface ICrossReferenceDataService {

	List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean crossReferenceRequestDetails);

	public enum CrossReferenceTargetIdentifier {
		PROGRAMMING_BLOCK, MULTI_VAR, IEC1131_VAR, HARDWARE, PASCONNECT;
	}

}
