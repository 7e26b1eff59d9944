/*
 * Metadata holding one settable boolean flag, reached from SafetyCard.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface SafetyCardMetaDataContained extends EObject {

	boolean isDecInPos();

	void setDecInPos(boolean value);

}
