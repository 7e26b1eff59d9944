/*
 * Names the action-container EClass so the inherited handler sends a creation request whose
 * factory builds new action containers.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;

import org.eclipse.emf.ecore.EClass;

public class AddActionContainerHandler extends BaseCreateElementByEClassHandler {

	@Override
	protected EClass getObjectEClass() {
		return SfcPackage.Literals.ACTION_CONTAINER;
	}

}
