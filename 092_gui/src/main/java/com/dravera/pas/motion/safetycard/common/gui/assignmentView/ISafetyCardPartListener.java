package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import org.eclipse.ui.IEditorPart;

/**
 * Defines the interface which must be implemented by any editor in order to
 * receive the activation/deactivation events.
 *
 */
public interface ISafetyCardPartListener {

	/**
	 * Called when a safety card view editor is deactivated.
	 */
	void editorDeactivated();

	/**
	 * Called when a safety card view editor is activated.
	 *
	 * @param activePart the activated editor part
	 */
	void editorActivated(IEditorPart activePart);

}
