/*
 * A push-button menu action, labelled Edit, that opens the POU of a powerflow view instance in its
 * editor and selects a stored line there. run opens the editor through EditorHelper, gets its
 * reference from EditorController, and asks the editor part for its EditorCollection adapter. It
 * then takes the second editor in that collection as the source editor and selects the line in it.
 * isEnabled narrows the usual enabled state to programs that belong to a resource.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

/**
 * Opens the POU in its source editor and selects the given line.
 * 
 * 
 */
public class EditorDisplayerAction extends Action {

    private APowerflowVWInstance _pfInstance;
    /**
     * The line to select; it is given at construction and never changed.
     */
    private int _line;
    private static Logger logger = null;

    /**
     * Gets the logger instance.
     * 
     * @return Logger instance
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(EditorDisplayerAction.class);
        }
        return logger;
    }

    /**
     * Constructor.
     */
    public EditorDisplayerAction(APowerflowVWInstance pfInstance, int line) {
        super("", IAction.AS_PUSH_BUTTON); //$NON-NLS-1$
        setText(ResourceMessages.Edit_LABEL);
        setEnabled(true);

        _pfInstance = pfInstance;
        _line = line;
    }

    /**
     * @see Action#run()
     */
    @Override
    public void run() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Pop up menu Edit is clicked in powerflow view");
        super.run();
        POU pou = _pfInstance.getPou();

        // The editor is opened first so that an editor reference exists for the lookup that
        // follows.
        EditorHelper.openEditor(pou);
        IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);

        // false asks for the part without restoring it; the editor was just opened, so it is
        // expected to exist already.
        IEditorPart editorPart = editorRef.getEditor(false);
        ASourceEditor sourceEditor = null;
        EditorCollection editors = (EditorCollection) editorPart.getAdapter(EditorCollection.class);

        // The second entry of the collection is taken as the source editor, and the cast requires
        // it to be an ASourceEditor.
        sourceEditor = (ASourceEditor) editors.getSecond().get();

        EditorController.selectText(sourceEditor, _line);
    }

    /**
     * Enabled only while the POU belongs to a resource.
     */
    @Override
    public boolean isEnabled() {
        boolean superEnabled = super.isEnabled();
        if (superEnabled) {
            // The POU is read here as a Program. EMF's eResource returns null when the object is
            // not contained in a resource, and in that case the action is disabled.
            Program program = _pfInstance.getPou();
            superEnabled = program.eResource() != null;
        }
        return superEnabled;
    }

}
