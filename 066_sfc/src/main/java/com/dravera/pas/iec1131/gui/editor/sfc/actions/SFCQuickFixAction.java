package com.dravera.pas.iec1131.gui.editor.sfc.actions;

import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.ActionContainerEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.StepEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.TransitionEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.SFCQuickFixUtils;
import com.dravera.pas.iec1131.gui.quickfix.GraphicalEditorQuickFixProposal;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Class which represents the QuickFix Action of SFCEditor. This action opens a
 * PopUpDialog with a List of possible Solutions for the current selected
 * problem.
 *
 */
public class SFCQuickFixAction extends SelectionAction {

    public static final String ID = "com.dravera.pas.iec1131.gui.quickfix";

    private SFCEditor _sfcEditor;

    private GraphicalEditPart _editPart;
    private IWithID _modelObj;

    /**
     * Creates the quick fix action for the given SFC editor.
     *
     * @param part
     *            the SFC editor
     */
    public SFCQuickFixAction(IWorkbenchPart part) {
        super(part);
        _sfcEditor = (SFCEditor) part;
        setId(ID);
        setText(ResourceMessages.SfcAction_quickFix);
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected boolean calculateEnabled() {
        // When modification is not allowed the check returns before the selection is read, so the
        // cached part and model stay as last set.
        if (!SFCUIUtilities.isModificationAllowed(_sfcEditor.getPou())) {
            return false;
        }
        List selectedParts = ((GraphicalViewer) _sfcEditor.getSelectionProvider()).getSelectedEditParts();
        // If there is more than one gef element selected, the quick fix should
        // be disabled or if there is no gef element selected, the quick fix
        // should be disabled
        if (selectedParts.size() <= 1 && !selectedParts.isEmpty()) {
            // The part and assignment are cached for run, which relies on the last enablement
            // check having found a fixable element.
            _editPart = (GraphicalEditPart) selectedParts.get(0);
            if (_editPart instanceof ActionContainerEditPart) {
                _modelObj = ((ActionContainer) _editPart.getModel()).getAssignment();
                // Unlike the text-widget action, the match is on the assignment id alone, so any
                // marker on the element enables the fix.
                return SFCQuickFixUtils.canFix(_sfcEditor.getMarkers(), _modelObj.getId());
            } else if (_editPart instanceof TransitionEditPart) {
                _modelObj = ((Transition) _editPart.getModel()).getAssignment();
                return SFCQuickFixUtils.canFix(_sfcEditor.getMarkers(), _modelObj.getId());
            } else if (_editPart instanceof StepEditPart) {
                // Steps are read through IWithLabel, while the other two kinds are read through
                // their own model interfaces.
                _modelObj = ((IWithLabel) _editPart.getModel()).getAssignment();
                return SFCQuickFixUtils.canFix(_sfcEditor.getMarkers(), _modelObj.getId());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Opens a QuickFixDialogPopup with the proposals for the problem of the
     * selected SFC element.
     */
    @Override
    public void run() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "QuickFix Action called");
        Point point = SFCQuickFixUtils.getLocationOfPopUp(_sfcEditor);
        GraphicalEditorQuickFixProposal[] proposals = SFCQuickFixUtils.getProposals(_sfcEditor,
                _modelObj.getId());

        // A null first entry means there is nothing to offer, so no popup opens.
        if (proposals[0] != null) {
            QuickFixDialogPopup dialog = new QuickFixDialogPopup(proposals,
                    Display.getDefault().getActiveShell(),
                    16400, true, false, false, false, false, null, null);
            dialog.open(point.x, point.y);
            // Reselecting the part afterwards keeps the element that was fixed as the editor
            // selection.
            _editPart.getViewer().setSelection(new StructuredSelection(_editPart));
        }
    }
}
