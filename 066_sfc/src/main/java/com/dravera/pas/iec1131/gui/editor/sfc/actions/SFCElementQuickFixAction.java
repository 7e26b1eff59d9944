/*
 * Quick-fix action for the inline text widget of an SFC action container or transition. isEnabled
 * uses the element's assignment ID to find the identifier at the caret in the POU's AST and caches
 * it. It then checks the editor markers, the modification rights and a feature expression. run
 * asks SFCQuickFixUtils for proposals for that ID and text, and shows them in a popup at a
 * location derived from the editor. Because run reads the text cached by isEnabled, isEnabled must
 * be called first. Most delegate methods do nothing; selectionChanged only sets the proxy action's
 * enablement when a single POU is selected.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GetIdableByNodeID;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.ActionContainerImpl;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.StepImpl;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.TransitionImpl;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.AbstractSFCGraphicalEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.ActionContainerEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.TransitionEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.SFCQuickFixUtils;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.SFCUtility;
import com.dravera.pas.iec1131.gui.quickfix.GraphicalEditorQuickFixProposal;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Class which represents the QuickFix Action of SFCEditor TextWidgets. This
 * action opens a PopUpDialog with a List of possible Solutions for the current
 * selected problem.
 *
 */
public class SFCElementQuickFixAction extends Action
        implements IEditorAction, IViewActionDelegate, IEditorActionDelegate {

    /**
     * Assigned as this action's ID in the constructor.
     */
    public static final String ID = "com.dravera.pas.iec1131.gui.editor.sfc.actions.SFCElementQuickFixAction";

    private AbstractSFCGraphicalEditPart _editPart;
    /**
     * Taken from the model when the action is constructed and not refreshed afterwards.
     */
    private String _assignmentId;
    private SFCEditor _sfcEditor;
    private StyledText _textWidget;
    /**
     * Written by isEnabled and read by run, so run works on the text found at the last enablement
     * check.
     */
    private String _nodeText;

    /**
     * Creates the quick fix action for the text widget of an SFC element.
     *
     * @param part
     *            the edit part of the SFC element
     * @param textWidget
     *            the text widget of the SFC element
     */
    public SFCElementQuickFixAction(GraphicalEditPart part, StyledText textWidget) {
        // The cast requires an AbstractSFCGraphicalEditPart; any other GraphicalEditPart throws a
        // ClassCastException here.
        _editPart = (AbstractSFCGraphicalEditPart) part;
        _sfcEditor = SFCUIUtilities.reverseUpToRoot(part).getSfcEditor();
        _textWidget = textWidget;
        // Must come after _editPart is set, because getAssignmentId reads that part's model.
        _assignmentId = getAssignmentId(_editPart);
        this.setText(ResourceMessages.SfcAction_quickFix);
        this.setId(ID);
    }

    /**
     * Walks the active project's AST from the POU element to the node with the cached assignment
     * ID. SFCUtility then takes the identifier text at the caret inside that node.
     */
    private String getNodeTextFromCaretPos(StyledText styledText) {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        AstController astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());
        PElem pouElem = astCtrl.getElemById(_sfcEditor.getPou().getId());
        GetIdableByNodeID nodeFinder = new GetIdableByNodeID();
        nodeFinder.setIDToFind(_assignmentId);
        pouElem.apply(nodeFinder);
        PIdable assignmentNode = nodeFinder.getFoundNode();
        return SFCUtility.getNodeTextFromCaretPosition(styledText, assignmentNode);
    }

    @Override
    public boolean isEnabled() {
        if (_textWidget.getText().isEmpty()) {
            return false;
        }
        // The result is cached for run; null or empty means there is no identifier at the caret.
        _nodeText = getNodeTextFromCaretPos(_textWidget);
        if (_nodeText == null || _nodeText.isEmpty()) {
            return false;
        }

        // Only action containers and transitions qualify, even though getAssignmentId also
        // resolves steps.
        if (!(_editPart instanceof ActionContainerEditPart) && !(_editPart instanceof TransitionEditPart)) {
            return false;
        }
        // canFix matches the editor's markers against this element's assignment ID and the caret
        // text.
        if (!SFCQuickFixUtils.canFix(_sfcEditor.getMarkers(), _assignmentId, _nodeText)) {
            return false;
        }
        // Modification rights and then the feature expression are checked only after a fixable
        // problem has been found.
        if (!SFCUIUtilities.isModificationAllowed(_sfcEditor.getPou())) {
            return false;
        }

        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class);

        boolean isEnabled = authenticationService.evaluateFeatureExpression(_sfcEditor.getPou(),
                "EDIT_FS_ST_PROJECT", false);
        return isEnabled;
    }

    /**
     * Checks the three concrete model types in turn; any other model yields an empty ID.
     */
    private String getAssignmentId(AbstractSFCGraphicalEditPart sfcEditPart) {
        Object partModel = sfcEditPart.getModel();
        if (partModel instanceof ActionContainerImpl) {
            return ((ActionContainerImpl) partModel).getAssignment().getId();
        } else if (partModel instanceof TransitionImpl) {
            return ((TransitionImpl) partModel).getAssignment().getId();
        } else if (partModel instanceof StepImpl) {
            return ((StepImpl) partModel).getAssignment().getId();
        } else {
            return "";
        }
    }

    /**
     * Opens a QuickFixDialogPopup with the proposals for the problem of the
     * node text at the caret position.
     */
    @Override
    public void run() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "QuickFix Action called");
        // The popup position is taken from the editor before the proposals are built.
        Point point = SFCQuickFixUtils.getLocationOfPopUp(_sfcEditor);

        // Proposals are built from the ID cached at construction and the caret text cached by
        // isEnabled.
        GraphicalEditorQuickFixProposal[] proposals = SFCQuickFixUtils.getProposals(_sfcEditor,
                _assignmentId, _nodeText);
        // The popup opens only when the first proposal entry is non-null; otherwise run shows
        // nothing.
        if (proposals[0] != null) {
            QuickFixDialogPopup dialog = new QuickFixDialogPopup(proposals,
                    Display.getDefault().getActiveShell(),
                    16400, true, false, false, false, false, null, null);
            dialog.open(point.x, point.y);
            // After the dialog is opened, the viewer selection is set back to this element's edit
            // part.
            _editPart.getViewer().setSelection(new StructuredSelection(_editPart));
        }
    }

    public void run(PObject obj) {
    	// not used for quick fix action
    }

    @Override
    public void run(IAction action) {
        // not used for quick fix action
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        // Eclipse's Assert throws when the selection is not structured, so other selection types
        // never reach validation.
        Assert.isTrue(selection instanceof IStructuredSelection);
        validateAction(action, (IStructuredSelection) selection);
    }

    /**
     * Leaves the proxy action's enabled state unchanged unless exactly one POUImpl is selected. In
     * that case it enables the action only when the POU is in the active project and the feature
     * expression passes.
     */
    private void validateAction(IAction action, IStructuredSelection sselection) {
        // we require one and only one element to be selected
        if (sselection.size() != 1) {
            return;
        }

        Object obj = sselection.getFirstElement();
        if (obj instanceof PObject && obj instanceof POUImpl) {
            POU pou = (POU) obj;
            if (pou != null && pou instanceof POUImpl) {
                IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                        .getPASService(IAuthenticationService.class);

                boolean isEnable = authenticationService.evaluateFeatureExpression(pou,
                        "EDIT_FS_ST_PROJECT", false);

                // Both conditions must hold, and either one being false disables the proxy action.
                action.setEnabled(PermissionsUtils.isInActiveProject(pou) && isEnable);
            }
        }
    }

    @Override
    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
    	// not used for quick fix action
    }

    @Override
    public void init(IViewPart view) {
    	// not used for quick fix action
    }

    @Override
    public Map<String, Object> getActionAttributes() {
        // Returns a new empty map on each call, so nothing a caller puts into it is kept.
        return new HashMap<String, Object>();
    }

    @Override
    public void setActionAttributes(Map<String, Object> actionAttributes) {
    	// not used for quick fix action
    }
}
