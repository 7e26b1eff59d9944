package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.refactoring.actions.RenameRules;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameDelegate;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.refactoring.RenameValidator;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeManager;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.PerformChangeOperation;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

/**
 * The base command operation everything needs to rename a POU.
 * 
 */
public class PAS_renamePOUBase extends BasePASAPICommand {
    /**
     * Buffer to write out the errors occurred execution the command.
     */
    protected String _errorMsg = "";

    /**
     * The old name of the POU/variable.
     */
    protected String _oldName = "";

    /**
     * The new name of the POU/variable.
     */
    protected String _newName = "";

    /**
     * The base has no namespace of its own; subclasses that register as commands return a real
     * one.
     */
    @Override
    public String getCommandNamespace() {
        return "";
    }

    @Override
    public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
        // Do additional startup can go here.
        return super.initialise(paramData, mgr);
    }

    /**
     * Returns null here; each concrete rename command builds its own result map.
     */
    @Override
    public Map<String, Object> startCommand() {
        return null;
    }

    /**
     * Creates a {@link RenameInfo} object containing all needed information for the refactoring operation.
     * 
     * @param pou
     *            the POU to be checked.
     * @return the created rename info.
     */
    protected RenameInfo createRenameInfo(POU pou) {
        // Carries the shared _oldName and _newName fields, so subclasses must set both before
        // calling this.
        RenameInfo renInfo = new RenameInfo();
        renInfo.setOldName(_oldName);
        renInfo.setNewName(_newName);
        renInfo.setPou(pou);

        return renInfo;
    }

    /**
     * Renames a POU or a variable using the refactoring rename.
     * 
     * @param renInfo
     *            the rename information.
     * @return true if no error happened.
     */
    protected boolean renamePOU(RenameInfo renInfo) {
        try {
            // refactor rules
            RenameRules renameRules = new RenameRules();
            // Rename rules run against the AST node of the POU. The get() on the project lookup
            // throws if the node has no project, and the catch below turns that into a rename
            // error.
            TextNode corrrectAstNode = AccessHalUtility.getInstance().getCorrrectAstNode(renInfo.getPou());
            IPasProject project = Utilities.getIPasProjectForTextNode((Node) corrrectAstNode).get();
            // The check is made against the old name, before the delegate checks any conditions,
            // so a forbidden rename stops without touching the model.
            if (!renameRules.performRenameRules(project, corrrectAstNode, renInfo.getOldName())) {
                _errorMsg = "PAS_renamePOU :: the Refactor operation is not allowed";
                return false;
            }
    
            // rename delegate
            RenameDelegate renameDelegate = new RenameDelegate(renInfo);
            // Any status other than OK, warnings included, rejects the rename.
            RefactoringStatus status = renameDelegate.checkAllConditions(new NullProgressMonitor());
            if (!status.isOK()) {
                _errorMsg = "PAS_renamePOU :: there is a problem with the rename conditions";
                return false;
            }
    
            // validate the new name
            String message = RenameValidator.validateNameForRename(renInfo);
            // A null message means the new name is valid. An empty message is still a failure, so
            // it gets a generic text and the caller never sees a blank error.
            if (Objects.nonNull(message)) {
                if (message.isEmpty()) {
                    _errorMsg = "PAS_renamePOU :: there is a problem with the rename conditions";
                } else {
                    _errorMsg = message;
                }
                return false;
            }
    
            // change the name
            Change change = renameDelegate.createChange(new NullProgressMonitor());
            PerformChangeOperation perfChange = new PerformChangeOperation(change);
            perfChange.run(null);
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
            ex.printStackTrace();
            _errorMsg = "PAS_renamePOU :: rename error";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }

        return true;
    }

    /**
     * Gets the number of errors in the caller tree underneath the POU.
     * 
     * @param oldPou
     *            the POU to be checked.
     * @return number of errors in caller tree.
     */
    protected int getNoOfErrorsInCallerTree(POU oldPou) {
        int noOfErrors = 0;
        // With no caller tree the count is zero, so a missing tree reads the same as a clean one.
        ICallTreeNode ctRoot = CallTreeManager.getInstance().requestTreeInfo(oldPou);

        if (ctRoot != null) {
            CallerTreeErrorCollector callerTreeErrorGetter = new CallerTreeErrorCollector();
            ctRoot.apply(callerTreeErrorGetter);
            noOfErrors = callerTreeErrorGetter.getNoOfErrors();
        }
        return noOfErrors;
    }

    /**
     * Caller tree visitor, to count total number of errors in caller tree for a given ICallTreeNode.
     * 
     */
    private class CallerTreeErrorCollector extends CallTreeVisitor {
        private int _noOfErrors = 0;

        @Override
        public void caseCallTreeNode(ICallTreeNode callTreeNode) {
            // Nodes without an ID or without a project add nothing, but their children are still
            // visited through the super call.
            String id = callTreeNode.getID();
            if (id != null) {
                Node astNode = callTreeNode.getASTNode();
                Optional<IPasProject> pasProjectOpt = Utilities.getIPasProjectForTextNode(astNode);
                if (pasProjectOpt.isPresent()) {
                    POU calledProgram = ProjectNavigation.getProgramFromID(id, pasProjectOpt.get().getModel());
                    _noOfErrors += EditPOUUtils.getErrorCount(calledProgram);
                }
            }
            // The super call must stay, or the walk would stop at the first node and children
            // would go uncounted.
            super.caseCallTreeNode(callTreeNode);
        }

        /**
         * @return the cumulative number of errors for all programs in the caller tree.
         */
        public int getNoOfErrors() {
            return _noOfErrors;
        }
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> mapData) {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> mapData) {
        return null;
    }
}
