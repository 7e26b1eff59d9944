/*
 * Handles the command that adds variables picked in the instance tree to a trace rule. It reads
 * the selected text nodes and resolves the project through the first node's AST controller. It
 * turns the selection into variable links and keeps only those accepted by
 * GlobalOrProgramRootedPredicate for the project's model. It then shows an error dialog or opens
 * AddVariableToTraceRuleDialog with the remaining links. Each early exit returns null without a
 * message.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.handers.AddVariableFromInstanceTreeHelper;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.predicates.GlobalOrProgramRootedPredicate;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.dialogs.AddVariableToTraceRuleDialog;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * The Class AddTracingVariableFromInstanceTreeHandler.
 */
public class AddTracingVariableFromInstanceTreeHandler extends AbstractHandler {

	/**
	 * One helper per handler instance. It reads the selected nodes, their links and the project
	 * from each execution event.
	 */
	private final AddVariableFromInstanceTreeHelper _treeHelper = new AddVariableFromInstanceTreeHelper();

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		final Collection<TextNode> selectedNodes = _treeHelper.getSelectedNodes(event);
		if (selectedNodes == null || selectedNodes.isEmpty()) {
			return null;
		}
		
		// Only the first selected node is used to find the AST controller and the project.
		IAstController iAstController = selectedNodes.iterator().next().getAstControllerFor();
		// The AST root is read from the concrete AstController, so any other controller type ends
		// the command without a message.
		if (!(iAstController instanceof AstController)) {
			return null;
		}
        AstController astController = (AstController) iAstController;
        Optional<IPasProject> pasProject = Utilities.getIPasProjectForTextNode(astController.getAstRoot());
        IPasProject myPasProject = pasProject.orElse(null);
        if(myPasProject == null){
        	return null;
        }

		final List<Link> iPaths = this._treeHelper.getVariableLinks(selectedNodes, event);
		// The predicate is built on the AST controller for the whole project model, not on the
		// selected node's controller.
		final GlobalOrProgramRootedPredicate pred = new GlobalOrProgramRootedPredicate(
				AstControllerFactory.getInstance().getAstController(myPasProject.getModel()));
		
		// For example, with three selected links of which one is rejected, two are passed to the
		// dialog. If all are rejected, the error dialog appears instead.
		final List<Link> filteredIPaths = iPaths.stream().filter(e -> pred.test(e)).collect(Collectors.toList());
		if (filteredIPaths.isEmpty()) {
			GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.TR_Only1131RootedVarMessage,
					MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL });
		} else {
			// The dialog's project comes from the event through the helper, not from the project
			// resolved above.
			this.openAddVariableDialog(this._treeHelper.getPasProject(event), filteredIPaths, event);
		}

		return null;
	}

	private void openAddVariableDialog(final IPasProject pasProject, final List<Link> links, final ExecutionEvent event)
			throws ExecutionException {
		final AddVariableToTraceRuleDialog dialog = new AddVariableToTraceRuleDialog(
				HandlerUtil.getActiveShellChecked(event), pasProject, links);
		// open() blocks until the dialog closes, and its return code is not used.
		dialog.open();
	}
}
