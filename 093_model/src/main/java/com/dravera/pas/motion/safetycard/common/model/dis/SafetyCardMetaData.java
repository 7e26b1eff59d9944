/*
 * Two settable boolean flags kept as metadata on a SafetyCard, which reaches them through
 * getSafetyCardMetaData.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface SafetyCardMetaData extends EObject {

	boolean isLegacyTransferXML();

	void setLegacyTransferXML(boolean value);

	boolean isBug492_ImportOldSe6Project();

	void setBug492_ImportOldSe6Project(boolean value);

}
