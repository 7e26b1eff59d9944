/*
 * Handles a server API command that adds variables, given as dot-separated instance paths, to a
 * named variable watch list. startCommand first loads the stored watch lists of the active
 * project, if there is one. It then resolves each path against the debug instance tree and passes
 * the matching node's link to VariableWatchLogicControl, which creates the watched variables and
 * appends them to the list. The first path that does not resolve ends the command with a FALSE
 * result.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITVisitorNodeFinderBasedOnTreePath;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class PAS_variableWatchListPopulation extends BasePASAPICommand {
	private VariableWatchLogicControl _logicController = null;
	public static final String		END_CYCLE_ID		= "EndOfCycle";

	public PAS_variableWatchListPopulation(){
		_logicController = VariableWatchLogicControl.getInstance();
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.variablewatchlistpopulation";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		System.out.println("PAS_variableWatchListPopulation command :: startCommand");
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project != null){
			// Stored lists are loaded before any variable is added; without an active project the
			// loop below still runs.
			loadWatchListRoot(project);
		}
		Map<String, Object> methodResult = new HashMap<String, Object>();
		List<String> varsToWatch = (List<String>) getParamData().get("variableNames");
		String listToAddTo = (String) getParamData().get("variableListName");
		//get the instance tree to traverse
		IPlatformInstanceTreeNode node = DebugInstanceTreeProxy.getInstance().getInstanceTree();
		for(int i = 0; i < varsToWatch.size(); i++){
			// The dot is escaped because split takes a regular expression; for example
			// "Res.Prog1.var" becomes the path Res, Prog1, var, which the visitor follows through
			// the instance tree.
			String[] splitPath = varsToWatch.get(i).split("\\.");
			ArrayList<String> instanceTreePath = new ArrayList<String>();
			instanceTreePath.addAll(Arrays.asList(splitPath));
			PITVisitorNodeFinderBasedOnTreePath path= new PITVisitorNodeFinderBasedOnTreePath(instanceTreePath);
			node.apply(path);
			IPlatformInstanceTreeNode foundNode = path.getFoundNode();
			// Variables that resolved earlier in the same request have already been passed to
			// addWVToList and are not taken back out.
			if (foundNode == null){
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Failed to find the correct variable is the instance tree");
				return methodResult;
			}else{
				// createWatchedVariable returns a list, which is added as a whole to the list
				// named by variableListName.
				List<WatchedVariable> newVar = VariableWatchLogicControl.getInstance().createWatchedVariable(foundNode.getLink(), null);
				VariableWatchLogicControl.getInstance().addWVToList(listToAddTo, newVar);
			}
		}
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		// Marked executed only when every path resolved.
		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_variableWatchListPopulation command :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	private void loadWatchListRoot(final IPasProject project) {

		final TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain();
		IOperationHistory oh = PlatformLogicPlugin.getProjectManager()
				.getOperationHistory();

		// loadStoredLists runs inside an EMF operation on the workspace editing domain, executed
		// through the project operation history, so its model changes happen within that domain's
		// transaction.
		IUndoableOperation operation = new NoUndoEMFOperation(ted,
				"loadWatchListRoot") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				VariableWatchLogicControl logicController = VariableWatchLogicControl
						.getInstance();
				logicController.loadStoredLists(project);
				return Status.OK_STATUS;
			}
		};

		try {
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			// A failed load is only printed; startCommand carries on adding variables.
			e.printStackTrace();
		}
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}
}
