/*
 * Answers whether focus may leave an EMF object. When the subclass's isDirty reports unsaved
 * changes, it opens a message box on the active workbench window's shell with the subclass's
 * message and a save button. Focus is allowed only after the user picks save and saveModel has
 * run. A clean object always gets true without any dialog.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.function.BooleanSupplier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public abstract class IsFocusAllowedSupplier implements BooleanSupplier {

        private EObject _source = null;

        public IsFocusAllowedSupplier(EObject source) {
            _source = source;
        }

        @Override
        public boolean getAsBoolean() {
            if (isDirty(_source)) {
                Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

                EditorViewActivityMessageBox messageBox = new EditorViewActivityMessageBox(shell, getDialogMessage(), PASMessages.Review_Dialog_saveEditorButton);

                // index 0 is the save button
                if (messageBox.open() == 0) {
                    // If saveModel throws, the exception propagates and no answer is returned.
                    saveModel(_source);
                    return true;
                }

                // Any other result from open refuses focus and leaves the model unsaved.
                return false;
            }

            return true;
        }

        /**
         * Checked on each getAsBoolean call, so the dialog appears again every time the object is
         * still dirty.
         */
        protected abstract boolean isDirty(EObject source);

        protected abstract void saveModel(EObject source);

        protected abstract String getDialogMessage();
    }
