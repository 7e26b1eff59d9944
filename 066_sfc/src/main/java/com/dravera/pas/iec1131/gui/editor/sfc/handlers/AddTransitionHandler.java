/*
 * Names the transition EClass so the inherited handler sends a creation request whose factory
 * builds a new transition.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;

import org.eclipse.emf.ecore.EClass;

public class AddTransitionHandler extends BaseCreateElementByEClassHandler {

	@Override
	protected EClass getObjectEClass() {
		return SfcPackage.Literals.TRANSITION;
	}

}
