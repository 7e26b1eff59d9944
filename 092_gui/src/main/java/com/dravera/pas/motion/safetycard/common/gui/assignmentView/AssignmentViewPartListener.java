/*
 * Turns workbench part events into two calls on an ISafetyCardPartListener: editorActivated with
 * the editor, or editorDeactivated. Bringing a part to the top and changing its input count as
 * activation, and closing counts as deactivation. Events about views are ignored.
 */
package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

/**
 * Part listener that tells a {@link ISafetyCardPartListener} when an editor is activated or when
 * one is deactivated or closed, so that the assignment view follows the active safety card editor.
 */
public class AssignmentViewPartListener implements IPartListener2 {

	private final ISafetyCardPartListener _listener;

	public AssignmentViewPartListener(ISafetyCardPartListener listener) {
		_listener = listener;
	}

	@Override
	public void partActivated(IWorkbenchPartReference partRef) {
		// getPart(false) does not create a part that has not been restored yet, so such a part
		// yields null and nothing is reported.
		IWorkbenchPart part = partRef.getPart(false);
		if (part instanceof IEditorPart) {
			_listener.editorActivated((IEditorPart) part);
		}
	}

	@Override
	public void partBroughtToTop(IWorkbenchPartReference partRef) {
		// An editor brought to the top is reported the same way as an activated one.
		partActivated(partRef);
	}

	@Override
	public void partDeactivated(IWorkbenchPartReference partRef) {
		if (partRef.getPart(false) instanceof IEditorPart) {
			_listener.editorDeactivated();
		}
	}

	@Override
	public void partClosed(IWorkbenchPartReference partRef) {
		// Closing an editor is reported as a deactivation, with no separate close call.
		partDeactivated(partRef);
	}

	@Override
	public void partOpened(IWorkbenchPartReference partRef) {
	}

	@Override
	public void partHidden(IWorkbenchPartReference partRef) {
	}

	@Override
	public void partVisible(IWorkbenchPartReference partRef) {
	}

	@Override
	public void partInputChanged(IWorkbenchPartReference partRef) {
		// A new input in an editor is reported as a fresh activation, so the listener receives the
		// editor again.
		partActivated(partRef);
	}
}
