/*
 * Names the step EClass so the inherited handler sends a creation request whose factory builds a
 * new step.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;

import org.eclipse.emf.ecore.EClass;

public class AddStepHandler extends BaseCreateElementByEClassHandler {


	@Override
	protected EClass getObjectEClass() {
		return SfcPackage.Literals.STEP;
	}

}
