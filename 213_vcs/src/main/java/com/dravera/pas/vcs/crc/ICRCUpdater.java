/*
 * Pairs a type test, canUpdateCRC, with updateCRC, which refreshes CRCs for objects that pass it.
 */
package com.dravera.pas.vcs.crc;

import org.eclipse.emf.ecore.EObject;

public interface ICRCUpdater {

	boolean canUpdateCRC(EObject object);

	void updateCRC(EObject object);
}
