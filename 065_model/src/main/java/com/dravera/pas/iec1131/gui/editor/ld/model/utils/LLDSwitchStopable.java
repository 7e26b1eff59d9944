/*
 * A model switch whose case methods can set _stopVisiting to end a walk early. The flag is never
 * reset in this class, so an instance serves a single walk; walkers such as PathDepthFirstIterator
 * read isStopVisiting to stop asking for more objects.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the ladder model. It has an abort flag which is set
 * to stop the visiting process.
 */
public class LLDSwitchStopable<T> extends LldSwitch<T> {
	/** Flag which stops the visiting process. */
	protected boolean _stopVisiting = false;

	/**
	 * @return true once a case method has asked to stop the visiting process.
	 */
	public boolean isStopVisiting() {
		return _stopVisiting;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Once the flag is set, every later dispatch returns null without calling any case method.
		return _stopVisiting ? null : super.doSwitch(classifierID, theEObject);
	}
}
