/*
 * Decides whether an already open editor can be reused for a requested input. Both inputs must be
 * application parameter editor inputs, and they match only when their projects are non-null and
 * equal, so opening the same project again reaches the open editor.
 */
package com.dravera.pas.iec1131.aparameters.editor;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

public class ApplicationParametersEditorMatchingStrategy implements IEditorMatchingStrategy {

    @Override
    public boolean matches(IEditorReference editorRef, IEditorInput input) {
        try {
            IEditorInput editInput = editorRef.getEditorInput();

            if (!(editInput instanceof ApplicationParametersEditorInput)
                    || !(input instanceof ApplicationParametersEditorInput)) {
                // Any other kind of editor or input never matches.
                return false;
            }
            IPasProject pasProject1 = ((ApplicationParametersEditorInput) editInput).getPasProject();
            IPasProject pasProject2 = ((ApplicationParametersEditorInput) input).getPasProject();
            if ((pasProject1 != null) && (pasProject2 != null) && (pasProject1.equals(pasProject2))) {
                return true;
            }
        } catch (PartInitException e) {
            ExceptionLogger.logException(e);
            // A failure to read the open editor's input is logged and then rethrown unchecked
            // instead of being reported as a mismatch.
            throw new RuntimeException(e);
        }

        return false;
    }
}
