/*
 * ICRC container holding the card's I/O configurations as an EMF list.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;

public interface SafetyCardIOsContainer extends ICRC {

	EList<SafetyCardIO> getIos();

}
