/*
 * Empty supertype shared by Current and Current_Sx6, so either form can be handled as one type.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface ICurrent extends EObject {
}
