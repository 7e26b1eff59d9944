/*
 * Holds one named set of cross-reference results, with a flag for emptiness and the request bean
 * it belongs to.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import java.util.List;

public interface ICrossReferenceResultData {

	String getName();

	List<Object> getContents();

	boolean hasContents();

	CrossReferenceBean getCrossReferenceRequestDetails();

}
