/*
 * Base command handler for adding IEC 1131 variables as application parameters. Subclasses supply
 * four hooks: the selected nodes, the project, a pre-validation step and the variable links.
 * execute chains these hooks in order: edit permission, selection, preValidate, dirty-editor
 * handling, links, and finally the add dialog opened with those links. When no links come back,
 * the first selected node's errors decide the failure message. Any step, including a subclass in
 * preValidate, can record one pending message in a shared field; execute shows it once at the end
 * and then clears it. checkVariableValidForAP and getVariableReferenceLinks are helpers for
 * subclass implementations.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.hal.astvisitors.SfcStepVariableChecker;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ErrorCode;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.dialog.AddAPDialog;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.utils.LinkFromASTNodesUtility;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public abstract class AbstractAddApplicationParametersHandler extends AbstractHandler {
	/**
	 * Pending message for the current execute run; execute shows it and then resets it to null so
	 * it cannot reappear on the next run.
	 */
	private String _currentErrorMessage = null;

    /**
     * Command parameter id naming the group the new parameters are added to; both dialog openers
     * read the group name from it.
     */
    public static final String TARGET_GROUP_CMD_PARAMETER_ID = "com.dravera.pas.iec1131.aparameters.targetGroupParameter"; //$NON-NLS-1$

	protected abstract Collection<TextNode> getSelectedNodes(ExecutionEvent event);
	protected abstract IPasProject getPasProject(ExecutionEvent event);
	protected abstract List<Link> getVariableLinks(Collection<TextNode> selectedNodes, ExecutionEvent event);
    /**
     * Returning false stops execute before editors or links are touched; an implementation that
     * sets a message here has it shown by execute.
     */
    protected abstract boolean preValidate(Collection<TextNode> selectedNodes, ExecutionEvent event);

	protected void setCurrentErrorMessage(String errorMessage) {
	    _currentErrorMessage = errorMessage;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
        IPasProject pasProject = getPasProject(event);

        // Without edit rights nothing else runs and only the warning is queued.
        if(!ApplicationParameterUtils.canEdit(pasProject)) { 
            setCurrentErrorMessage(Messages.ApplicationParametersEditor_Level3UserWarning);
		} else {
    		Collection<TextNode> selectedNodes = getSelectedNodes(event);

    		// A null or empty selection ends the command with no dialog and no message.
    		if (selectedNodes != null && !selectedNodes.isEmpty()) {
                boolean proceed = preValidate(selectedNodes, event);

                // preValidate runs first, so a rejected selection never reaches dirty-editor
                // handling; a false result from either stops the command.
                if (proceed && ApplicationParameterUtils.handleDirtyIEC1131Editors(event)) {
                    List<Link> iPaths = getVariableLinks(selectedNodes, event);
                    if (iPaths != null && !iPaths.isEmpty()) {
                        openAddApplicationParameterDialog(pasProject, iPaths, event);
                    } else {

                        // No links found: report why the first selected variable can't be added
                        TextNode node = selectedNodes.iterator().next();

                        Set<TextError> errors = node.getErrors();
                        // True only if at least one error is unsuppressed, has an ErrorCodes code
                        // and has ERROR severity; warnings and suppressed errors leave it false.
                        boolean varInError = errors != null && !errors.isEmpty() && errors.stream().filter(e -> {
                            if (!e.isSuppressed() && e.getCode() instanceof ErrorCodes) {
                                if (((ErrorCodes) e.getCode()).getSeverity() == ErrorCodes.Severity.ERROR) {
                                    return true;
                                }
                            }
                            return false;
                        }).count() > 0L;
                        if (varInError) {
                            setCurrentErrorMessage(Messages.ApplicationParameters_CannotAddMultipleVariablesMessage);
                        } else {
                            // With no blocking error, the variable is reported as not rooted in
                            // IEC 1131, using the function variant when its enclosing section is a
                            // function var section.
                            PSection section = Utilities.reverseUpToPSection(node);
                            setCurrentErrorMessage(section instanceof AFunctionVarSection
                                    ? Messages.ApplicationParameters_CantAddNon1131RootedVariableMessage_Function
                                    : Messages.ApplicationParameters_CantAddNon1131RootedVariableMessage);
                        }
                    }
                }
            }
		}

        // Shows whatever message any path queued, including one set by preValidate, then clears
        // the field.
        if (_currentErrorMessage != null && !_currentErrorMessage.isEmpty()) {
            showErrorMessageDialog(_currentErrorMessage);
            setCurrentErrorMessage(null);
        }

        return null;
	}

    protected void showErrorMessageDialog(String message) {
        String[] buttons = { IDialogConstants.OK_LABEL };
        // Shows a message dialog with a single OK button on the active workbench window's shell.
        GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), message, 1, buttons);
    }
    
    /**
     * Checks to see whether the node can be added to the Application Parameter list.
     * 
     * @param node
     *            The node associated with the (candidate) variable (can be a variable node or a variable reference node underneath a variable)
     * @return A formatted message naming the reason, or null if the variable is acceptable.
     */
    protected String checkVariableValidForAP(Node node) {
        // Set when the caller passed a variable reference node; the node is then moved up to its
        // parent variable, and some checks below depend on this flag.
        boolean isParentNode = false;

        if (node instanceof AVariableReference) { // check whether the node is associated with a variable reference within the variable node
            isParentNode = true;
            node = node.parent();
        }
        
        VarContextGetter varContextGetter = new VarContextGetter();
        String invalidVarType = null;

        // visit the parent node to collect the variable context
        node.parent().apply(varContextGetter);

        // Checks run in a fixed order and the first match wins, so a variable that is both
        // constant and temp is reported as CONSTANT only.
        if (varContextGetter.isConstantVariable()) {
            invalidVarType = Messages.ApplicationParameters_CONSTANT;
        } else if (!isParentNode && SfcStepVariableChecker.isSfcStepVariable(node)) {
            invalidVarType = Messages.ApplicationParameters_SFC_STEP;
        } else if (varContextGetter.isExtendedVariable(node) || (isParentNode && varContextGetter.isExtensionVariable(node))) {
            invalidVarType = Messages.ApplicationParameters_EXTENDED;
        } else if (varContextGetter.isLocatedVariable(node)) {
            invalidVarType = Messages.ApplicationParameters_LOCATED;
        } else if (varContextGetter.isTempVariable()) { // temp variable
            invalidVarType = Messages.ApplicationParameters_TEMP;
        } else if (varContextGetter.isInOutVariable()) {
            invalidVarType = Messages.ApplicationParameters_IN_OUT;
        } else if (varContextGetter.isRetainPersistentVariable()) {
            invalidVarType = Messages.ApplicationParameters_RETAIN_PERSISTENT;
        } else if (node instanceof AREdgeVariable || node instanceof AFEdgeVariable) {
            invalidVarType = Messages.ApplicationParameters_RF_EDGE;
        } else if (varContextGetter.isExtensionVariable(node)) {
            invalidVarType = Messages.ApplicationParameters_EXTENSION;
        }
        
        // NLS.bind inserts the matched type label into the template's first placeholder.
        if (invalidVarType != null) {
            String templateMessage = Messages.ApplicationParameters_CantAddVariableMessage;
            return NLS.bind(templateMessage, invalidVarType);
        }
        
        return null;
    }
        
    private void openAddApplicationParameterDialog(IPasProject pasProject, List<Link> linksToFilter, ExecutionEvent event) throws ExecutionException {
        // Reads the same id as TARGET_GROUP_CMD_PARAMETER_ID; the value is null when the command
        // was invoked without that parameter.
        String targetGroupName = (String) event.getParameter("com.dravera.pas.iec1131.aparameters.targetGroupParameter");

        AddAPDialog addApplicationParameterDialog = new AddAPDialog(HandlerUtil.getActiveShellChecked(event), linksToFilter, pasProject, targetGroupName);
        addApplicationParameterDialog.open();
    }
    
	/**
	 * External variable references are resolved to their global declaration and accepted only if
	 * checkForErrors finds nothing. Any other node is walked up to its containing variable
	 * reference, stopping at arrays, and accepted if that reference's variable is a valid
	 * application parameter. A null result is treated by execute as no links.
	 */
	protected List<Link> getVariableReferenceLinks(IPlatformInstanceTreeNode instanceTreeRootNode, final TextNode node) {		
        PExternalVariable extVarNode = Utilities.getExternalVarForExternalVarRef(node);
        if (extVarNode != null) {
            if (!checkForErrors(extVarNode.getGlobalDecl(), extVarNode.getName().getText())) {
                return LinkFromASTNodesUtility.getLinksForVarRef(instanceTreeRootNode, node);
            }
        } else {
            PVariableReference parentNode = (PVariableReference) Utilities.reverseUpToContainingVarRefStopAtArray(node);
            if (parentNode != null) {
                PVariableReference varNode = Utilities.findVarRefWithVariable(parentNode);
                if ((varNode.getVariable()!=null) && ApplicationParameterUtils.isValidAppParamVariable(varNode.getVariable())) {
                    return LinkFromASTNodesUtility.getLinksForVarRef(instanceTreeRootNode, node);
                }
            }
        }
		
		return null;
	}
	
	/**
	 * Returns true if the declaration is missing or has ERROR-severity errors, or if its enclosing
	 * array reference has ERROR-severity errors or an index-out-of-bounds error.
	 */
	private boolean checkForErrors(TextNode node, String varName) {
		boolean errorExists = false;	
		
		// Check if there is an error on the selected variable
		if ((node == null)) {
			errorExists = true;
		} else if (Utilities.containsErrorOfSeverity(node, ErrorCodes.Severity.ERROR)) {
			errorExists = true;
		}
		
		// Check the enclosing array variable reference for errors
		Node parent = (node != null) ? node.parent() : null;
		if (parent instanceof AArrayVariableReference) {
			if (Utilities.containsErrorOfSeverity((TextNode) parent, ErrorCodes.Severity.ERROR)) {
				errorExists = true;
			} else if(Utilities.hasErrorOfType((TextNode) parent, ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS)) {
				errorExists = true;
			}			
		}		
		
		return errorExists;
	}
		
}
