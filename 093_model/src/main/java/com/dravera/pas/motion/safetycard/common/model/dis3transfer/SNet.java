package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

/**
 * EMF object holding a single string safe_id property; Settings refers to one through getSnet.
 */
public interface SNet extends EObject {
	String getSafe_id();

	void setSafe_id(String value);

} // SNet
