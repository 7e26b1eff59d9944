/*
 * Opens the problem-view marker that is currently selected in the editor that an extension
 * supplies for it. The action takes its selection from the provider given to the constructor and
 * turns it into a marker. It then asks OpenEditorContributionHandler for the first contributed
 * open action and hands the marker to it.
 */
package com.dravera.pas.motion.common.gui.problemview.menu;

import com.dravera.pas.motion.common.gui.IMarkerEditorOpenAction;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.problemview.ProblemsViewMarkersUtil;

import java.util.Optional;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.actions.SelectionProviderAction;

/**
 * Opens the selected warning or an error into the responsible editor.
 */
public class GotoMarkerAction extends SelectionProviderAction
{
    public GotoMarkerAction(ISelectionProvider selectionProvider)
    {
        // The label passed here is empty because getText supplies the real one.
        super(selectionProvider, "");
    }

    @Override
    public void run()
    {
        gotoMarker(getSelection());
    }

    /**
     * Static, so any caller holding a selection can open its marker without creating the action.
     */
    public static void gotoMarker(ISelection selection)
    {
        // The Optional is empty when the selection yields no marker, and then the method does
        // nothing.
        Optional<IMarker> selectedMarker = ProblemsViewMarkersUtil.getMarkerFromSelection(selection);
        if (selectedMarker.isPresent())
        {
            // The result may be null when no extension contributes an action, and then nothing
            // is opened.
            IMarkerEditorOpenAction openEditorAction = OpenEditorContributionHandler.getOpenActionForMarker(selectedMarker.get());
            if (openEditorAction != null)
            {
                openEditorAction.doOpen(selectedMarker.get());
            }
        }
    }

    @Override
    public String getText()
    {
        // The label always comes from the message bundle, replacing the empty text given to the
        // constructor.
        return Messages.Goto_RightClickMarkerText;
    }
}
