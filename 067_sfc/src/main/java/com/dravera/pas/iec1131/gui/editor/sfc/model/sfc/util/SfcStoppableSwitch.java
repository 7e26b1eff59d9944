package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the SFC model. It has an abort flag which is set
 * to stop the visiting process. 
 */
public class SfcStoppableSwitch<T> extends SfcSwitch<T> {
	/** Flag which stops the visiting process. */
	protected boolean _stopVisiting = false;
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#doSwitch(int, org.eclipse.emf.ecore.EObject)
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Once the flag is set, every later dispatch returns null without calling any case method,
		// so a traversal can stop early.
		return _stopVisiting ? null : super.doSwitch(classifierID, theEObject);
	}
}
