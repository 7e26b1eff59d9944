/*
 * Sets the author of a POU found by name, then updates its last-modification date and saves the
 * resource that holds it. The author is written inside a NoUndoEMFOperation on the workspace
 * editing domain, so the model change happens within that domain's transaction. Every failure
 * along the way is raised as an Exception. startCommand turns it into MethodResult false, with the
 * exception's message as MethodMessage.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class PAS_setPOUAuthor extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.setPOUAuthor";
    }

    @Override
    public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
        // Do additional startup can go here.
        return super.initialise(paramData, mgr);
    }

    @Override
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("PAS_setPOUAuthor::startCommand() - Start.");

        // Neither parameter is checked here. A missing POUName reaches the name lookup as null,
        // and a missing Author is stored as null.
        String pouName = (String) getParamData().get("POUName");
        String author = (String) getParamData().get("Author");

        Map<String, Object> result = new HashMap<>();
        // Any exception, including a failed cast of the parameters, becomes a false MethodResult
        // instead of escaping the command.
        try {
            setPOUAuthor(pouName, author);
            result.put("MethodResult", Boolean.TRUE);
            result.put("MethodMessage", "");
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", e.getMessage());
        }

        Activator.getLogger().debug("PAS_setPOUAuthor::startCommand() - Finish.");

        return result;
    }

    private void setPOUAuthor(String pouName, String author) throws Exception {

        POU pou = ProjectNavigation.getPOUByName(pouName);

        // An unknown name is turned into an exception, so the overload below never receives a null
        // POU.
        if (pou == null) {
            throw new Exception("POU with the specified name does not exist.");
        }

        setPOUAuthor(pou, author);
    }

    private void setPOUAuthor(final POU pou, final String author) throws Exception {
        TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
        // The write runs inside the operation because a TransactionalEditingDomain only allows
        // model changes within a write transaction.
        IUndoableOperation operation = new NoUndoEMFOperation(domain, "Set POU Author") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                pou.setAuthor(author);
                return Status.OK_STATUS;
            }
        };

        try {
            // No progress monitor or adaptable info is needed, so both are passed as null.
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            // The original ExecutionException is logged and replaced by a fixed message, which
            // becomes the caller's MethodMessage.
            throw new Exception("An error has occured while executing EMF operation.");
        }

        // The date is set after the author changes and before the save, so one save stores both
        // changes.
        IEC1131TEDUtils.setLastModificationDate(pou);

        PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
}
