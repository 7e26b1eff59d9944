/*
 * Provides the action that adds one more input to a selected extensible function call.
 * calculateEnabled finds the project and AST controller for the edited POU and inspects the first
 * selected node. It enables the action only for unnamed call symbols of extensible functions with
 * fewer than MAX_EXTENSIBLE_INPUTS inputs. In that case it also rewrites the label with the next
 * free input name. The request it produces is just a typed marker,
 * REQUEST_TYPE_ADD_EXTENSIBLE_INPUT, with no extended data.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.logic.ld.logicUtil.ExtensibleFunctionUtility;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Set;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.ui.IWorkbenchPart;

public class ExtensibleInputAction extends AbstractModelChangeAction {

    public static final String REQUEST_TYPE_ADD_EXTENSIBLE_INPUT = "AddExtensibleInput";
    public static final String ID = "ladder.add.extensible.input.action";

    // Maximum number of extensible inputs
    private static final short MAX_EXTENSIBLE_INPUTS = 8;

    /**
     * Holds the workbench part cast to LadderEditor, so constructing this with any other kind of
     * part throws a ClassCastException.
     */
    private LadderEditor _ladderEditor;

    public ExtensibleInputAction(IWorkbenchPart part) {
        super(part);
        setId(ID);
        setText(ResourceMessages.LadderAction_AddExtensibleInput);
        _ladderEditor = (LadderEditor) part;
    }

    @Override
    public Request createRequest() {
        Request req = new Request();
        req.setType(REQUEST_TYPE_ADD_EXTENSIBLE_INPUT);
        return req;
    }

    @SuppressWarnings("unchecked")
    public boolean calculateEnabled() {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_ladderEditor.getPou());

        // An inactive project disables the action before any AST or selection work is done.
        if (!project.isActive()) {
            return false;
        }

        AstController astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());

        List selectedParts = ((GraphicalViewer) _ladderEditor.getSelectionProvider()).getSelectedEditParts();
        LadderNodeEditPart editpart;
        // Only the first selected edit part is examined; any further selected parts do not affect
        // the result.
        if (!selectedParts.isEmpty() && selectedParts.get(0) instanceof LadderNodeEditPart) {

            editpart = (LadderNodeEditPart) selectedParts.get(0);
            Object m = editpart.getModel().getModel();
            // Named call symbols are excluded even though they are CallSymbols, so only plain
            // function calls qualify.
            if (m instanceof CallSymbol && !(m instanceof NamedCallSymbol)) {
                CallSymbol cs = (CallSymbol) editpart.getModel().getModel();

                ExtensibleFunctionUtility extUtil = new ExtensibleFunctionUtility(cs, _ladderEditor.getPou(), astCtrl);

                if (extUtil.isExtensibleFunction()) {
                    String extParamName = extUtil.getExtensibleParamName();

                    Set<String> inputParams = extUtil.getInputVarnames();

                    // If either the input names or the extensible parameter name cannot be
                    // determined, the method falls through and returns false.
                    if (inputParams != null && extParamName != null) {
                        int numExtensibleInputs = extUtil.determineNumberOfExtensibleInputs(inputParams, extParamName);

                        // Check if the limit of extensible inputs is reached. The menu item will be
                        // disabled/enabled, so it is not necessary to display an error message to the
                        // user.
                        boolean enabled = (numExtensibleInputs < MAX_EXTENSIBLE_INPUTS);
                        if (enabled) {
                            // The label is changed only when enabled, so a disabled item keeps
                            // whatever text it last had.
                            String in = extUtil.determineNextAvailableInputParamName(inputParams, extParamName);
                            String msg = ResourceMessages
                                    .bind(ResourceMessages.LadderAction_AddExtensibleInput, in);
                            setText(msg);
                        }
                        return enabled;
                    }
                }
            }
        }
        return false;
    }
}
