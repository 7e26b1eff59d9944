/*
 * Lets the workbench reuse an open online tracing editor. Two inputs match when both are online
 * tracing inputs for equal projects, and the device and resource filters are ignored. The
 * workbench can therefore switch an editor that is already open to the new filters, as
 * updateEditorInput does, instead of opening a second one. A failure to restore the open editor's
 * input is logged and then rethrown unchecked.
 */
package com.dravera.pas.tracing.gui.editor.online;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

public class OnlineTracingRulesEditorMatchingStrategy implements IEditorMatchingStrategy{

	@Override
	public boolean matches(final IEditorReference editorRef, final IEditorInput input) {
		try {
			final IEditorInput editorInput = editorRef.getEditorInput();
			final IEditorInput otherInput = input;
			// Inputs of any other type never match.
			if(!(editorInput instanceof OnlineTracingRulesEditorInput) || !(otherInput instanceof OnlineTracingRulesEditorInput))
				return false;

			IPasProject project1 = ((OnlineTracingRulesEditorInput) editorInput).getProject();
			IPasProject project2 = ((OnlineTracingRulesEditorInput) otherInput).getProject();
			return project1.equals(project2);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

}
