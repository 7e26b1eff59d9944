/*
 * Builds the cross-reference request bean for whatever object is currently selected.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

public interface ICrossReferenceTargetService {

	CrossReferenceBean getCrossReferenceTargetInfo(Object selectionObject);

}
