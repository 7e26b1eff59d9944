/*
 * Runs a force job for one watched variable as an exchange of requests and asynchronous responses
 * with a force server. The job is built in the constructor. A successful register response leads
 * to a start request, a successful stop leads to an unregister request, and a successful
 * unregister either retires the manager through the factory or, when addVariablesToExistingJob
 * asked for a restart, merges the pending variables into the job and forces again. The registered
 * flag, the job and the forcing flags on matching watched variables are the shared state, and
 * every request goes through the server set by setVariableForceServer.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * Force manager bound to one watched variable, acting as the client side of the force protocol and
 * reporting outcomes through the VariableForceFactory singleton.
 */
public class VariableForceManager extends ForceControlManager implements IVariableForceClient
{
   /**
    * Indicates if this force manager has been registered to a force job. Acts as a control flag.
    */
   private boolean            _isForceJobRegistered = false;

   /**
    * Server used to issue commands such as Start/Stop force
    */
   private IVariableForceServer _forceServer = null;

   /**
    * List of variable errors.
    */
   private final List<VariableError> _errors;

   /**
    * Variables to put into the job when it is restarted
    */
   private List<WatchedVariable> _variablesToUpdate = null;

   /**
    * Force job of this force manager.
    */
   private ForceJob   _job = null;

   /**
    * Set by addVariablesToExistingJob so that the next successful unregister response re-forces
    * the updated job instead of retiring this manager; reset after that restart attempt.
    */
   private boolean _isBeingRestarted = false;

   /**
    * Ctor for VariableForceManager
    * @param variable WatchedVariable
    */
   protected VariableForceManager(final WatchedVariable variable)
   {
      super(variable);
      _errors = new ArrayList<VariableError>();
      _variable = variable;

      // The job is null when there is no active project, when the variable has no instance path,
      // or when no AST controller exists; only the last case records an error in _errors.
      _job = prepareForceJob();
   }

   public void force()
   {
      // Sends the register request off the caller's thread; the outcome arrives later through
      // handleRegisterForceJobResponse.
      new Thread(() -> startForcing(), "VariableForceManager::ForceThread").start();
   }

   private void outputDetailsToConsole(final String options, final DebugError error)
   {
      // Intentionally does nothing
   }

   private void startForcing()
   {
      // A null or empty job sends nothing, so none of the response callbacks follow.
      if (_job != null && _job.getJob().size() > 0)
      {
         outputDetailsToConsole("Starting force job", null);
         _forceServer.sendRegisterForceJobRequest(_job);
      }
   }

   public void stopForcing()
   {
      // Stop is only sent while isForcing holds; otherwise no stop or unregister responses follow,
      // so a pending restart does not proceed.
      if (isForcing())
      {
         outputDetailsToConsole("Stopping force job", null);
         _forceServer.sendStopForcingRequest();
      }
   }

   /**
    * Marks the job as registered without a register round trip, so later stop and start-failure
    * responses will send unregister for it.
    */
   public void setVariableAsRegisteredJob(final ForceJob forceJob)
   {
      _isForceJobRegistered = true;
      _job = forceJob;
   }

   public void setVariableForceServer(final IVariableForceServer server)
   {
      _forceServer = server;
   }

   public void handleRegisterForceJobResponse(final DebugError registerError, final List<VariableError> varErrors)
   {
      outputDetailsToConsole("Register force job response", registerError);
      if (registerError == null)
      {
         // Send start forcing request only if there are no existing variable/channel errors
         if (varErrors == null || varErrors.isEmpty())
         {
            _isForceJobRegistered = true;
            // Forcing flags are set before the start response is known; if start then fails, the
            // unregister sent from handleStartForcingResponse clears them on success.
            setForcingAttribute(true);
            _forceServer.sendStartForcingRequest();
         }
      }
      else
      {
         // Send unsolicited force error
         VariableForceFactory.getInstance().handleForceError(registerError,
               IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STARTED);
         System.out.println("Hosting entity id is " + _job.getHostingEntityId());
      }
   }

   public void handleStartForcingResponse(final DebugError startForcingError)
   {
      outputDetailsToConsole("Start forcing response", startForcingError);
      if (startForcingError == null)
         VariableForceFactory.getInstance().sendEvent(IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STARTED,
               getVariableNames(_job));
      else
      {
         // Invalid data is reported as a sync error, a timeout as an unreachable device, and
         // anything else as a generic force error for FORCE_STARTED.
         if (startForcingError.getCode() == OnlineErrorCodes.RTS_INVALID_DATA)
            VariableForceFactory.getInstance().handleSyncError(startForcingError);
         else if (startForcingError.getCode() == OnlineErrorCodes.RTS_TIMEOUT)
            VariableForceFactory.getInstance().handleDeviceUnreachableError(startForcingError);
         else
            VariableForceFactory.getInstance().handleForceError(startForcingError,
                  IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STARTED);
         
         System.out.println("Hosting entity id is " + _job.getHostingEntityId());
         // A failed start still releases the registered job on the target, and the unregister
         // response then clears the flags and retires or restarts the manager.
         if (_isForceJobRegistered)
         {
            _forceServer.sendUnregisterForceJobRequest();
         }
      }
   }

   public void handleStopForcingResponse(final DebugError stopForcingError)
   {
      outputDetailsToConsole("Stop forcing response", stopForcingError);

      if (stopForcingError == null)
      {
         if (_isForceJobRegistered)
         {
            _forceServer.sendUnregisterForceJobRequest();
         }
      }
      else
      {
         // A null code counts as a non-sync error; invalid data or invalid parameter are treated
         // as loss of sync.
         final boolean isSyncError = stopForcingError.getCode() != null
              && (stopForcingError.getCode().equals(OnlineErrorCodes.RTS_INVALID_DATA) 
              || stopForcingError.getCode().equals(OnlineErrorCodes.RTS_INVALID_PARAMETER));
         // On loss of sync no unregister is sent; the manager clears its flags locally, reports
         // FORCE_STOPPED for the job's variables and removes itself.
         if (isSyncError)
         {
            // Set all forcing attributes to false
            setForcingAttribute(false);
            _isForceJobRegistered = false;

            // Update all watched variable UI as a reflection of previous operation
            VariableForceFactory.getInstance().sendEvent(IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STOPPED,
                  getVariableNames(_job));

            // Remove this manager from the feature
            VariableForceFactory.getInstance().removeForceManagerFromFeature(this);
         }
         else
         {
            // For other stop errors only the registered flag is cleared and the error is reported;
            // variable forcing flags stay set and the manager stays in the feature.
            _isForceJobRegistered = false;
            System.out.println("Hosting entity id is " + _job.getHostingEntityId());
            VariableForceFactory.getInstance().handleForceError(stopForcingError,
                  IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STOPPED);
         }
      }
   }

   public void handleUnregisterForceJobResponse(final DebugError unregisterError)
   {
      outputDetailsToConsole("Unregister force job response", unregisterError);

      if (unregisterError == null)
      {
         // Order matters: the registered flag is cleared first, so isForcing reports false from
         // here on.
         _isForceJobRegistered = false;
         setForcingAttribute(false);
         VariableForceFactory.getInstance().sendEvent(IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STOPPED,
               getVariableNames(_job));

         // Retire this force manager only if it is not being restarted
         if (!_isBeingRestarted)
         {
            VariableForceFactory.getInstance().removeForceManagerFromFeature(this);
         }
         else 
         {
            // Update job and restart it again
            if (_variablesToUpdate != null && !_variablesToUpdate.isEmpty())
            {
               for (final WatchedVariable varToUpdate : _variablesToUpdate)
               {
                  // Variables not yet in the job are added as new items; variables already in it
                  // get their value updated together with their children, and errors go to
                  // _errors.
                  if (!isVariablePartOfThisJob(varToUpdate))
                     // Simple addition
                     ForceControlLogicUtilities.updateJobItem(_job, varToUpdate, _errors);
                  else 
                     // Update job item for variable and its children
                     ForceControlLogicUtilities.updateExistingJobItemValue(_job, varToUpdate, _errors);
               }
               // Re-registers the updated job on a new thread, which starts the register, start
               // cycle again.
               force();
            }
            _isBeingRestarted = false;
         }
      }
      else
      {
         // Send unsolicited force error
         VariableForceFactory.getInstance().handleForceError(unregisterError,
               IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STOPPED);
         System.out.println("Hosting entity id is " + _job.getHostingEntityId());
      }
         
   }

   public boolean isRegistered()
   {
      return _isForceJobRegistered;
   }

   /**
    * Requires registration, then accepts the wrapped variable's own flag. Failing that, it scans
    * every watched variable, nested ones included, for one whose link matches a job item and is
    * flagged forcing. For example, with job items a.x and a.y, a watched a.y flagged forcing makes
    * this true even if the wrapped struct a is not.
    */
   public boolean isForcing()
   {
      if (!_isForceJobRegistered)
         return false;

      if (_variable.isForcing())
         return true;

      // Search in all watched variables that match the job items to know if variable is forcing or not
      final List<WatchedVariable> allVars = VariableWatchLogicControl.getInstance()
                                                                     .getAllWatchedVariablesIncludingNestedVariables();
      for (final WatchedVariable var : allVars)
      {
         final Link varLink = var.getLink();
         final JobItem item = ForceControlLogicUtilities.getJobItem(varLink, _job.getJob().values());
         if (item != null && var.isForcing())
            return true;
      }
      return false;
   }

   @Override
   public IVariableForceServer getVariableForceServer()
   {
      return _forceServer;
   }

   /**
    * Prepare force job from wrapped variable, including nested ones.
    * @return ForceJob
    */
   private ForceJob prepareForceJob()
   {
      // Builds the job from the wrapped variable including its nested items; returns null without
      // an active project.
      final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
      if (project == null)
         return null;

      final AstController projectNode = AccessHalUtility.getInstance().getASTController(project);

      // Do not create jobs for variables without an instance path
      if (!_variable.getInstancePath().isEmpty())
      {
         if (projectNode != null)
         {
            return (ForceJob) ForceControlLogicUtilities.createControlForceJob(_variable, _errors, 2);
         }

         // Report the error under the fully qualified name
         final String fullyQualifiedName = _variable.getFullyQualifiedName();
         // With an instance path but no AST controller, a PAS_EMPTY_JOB error is recorded under
         // the fully qualified name and no job is created.
         _errors.add(new VariableError(fullyQualifiedName, new DebugError(ResourceMessages.VariableForceManager_ForceError,
               OnlineErrorCodes.PAS_EMPTY_JOB)));
      }
      return null;
   }

   /**
    * Rebinds only when the current variable has no link or the new one has the same fully
    * qualified name ignoring case; a differently named nested variable leaves the binding
    * unchanged.
    */
   public void setUnderlyingWatchedVariable(final WatchedVariable variable)
   {
      // Keep binding with WatchedVariable for normal variables.
      // For nested variables, consider the prioritized one
      if (_variable.getLink() == null
            || variable.getFullyQualifiedName().equalsIgnoreCase(_variable.getFullyQualifiedName()))
         _variable = variable;
   }

   public void applyLatestForceStatusForAddedVariable(final WatchedVariable variable)
   {
      // Apply variable status wrt forcing.
      _variable = variable;
      // Rebinds first, so isForcing checks the newly added variable's own flag before scanning the
      // job items.
      setForcingAttribute(isForcing());

      final IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(variable.getProject());
      // The prepared-value write runs as a non-undoable EMF operation on the project's editing
      // domain, so the model change goes through that domain's transaction.
      final IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(),
                "Applying force/control status")
      {
         @Override
         protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException
         {
            variable.setControlForcePrepareVal(VariableForceManager.this._variable.getControlForcePrepareVal());
            return Status.OK_STATUS;
         }

      };
      try
      {
         PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
      }
      catch (final ExecutionException e)
      {
         // Failures are logged and printed, not rethrown, so the forcing flags set above stay
         // applied.
         ExceptionLogger.logException(e);
         e.printStackTrace();
      }
   }

   /**
    * Set forcing attribute to variable and active job items.
    * @param isForcing Boolean
    */
   private void setForcingAttribute(final boolean isForcing)
   {
      // Every watched variable, nested ones included, is checked against this job, so all watched
      // instances of the job's items receive the same flag.
      final List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
                                                                       .getAllWatchedVariablesIncludingNestedVariables();
      final Map<String, JobItem> jobItems = _job.getJob();
      for (final WatchedVariable variable : variables)
      {
         if (isVariablePartOfThisJob(variable))
         {
            // When starting, only variables with a prepared force value are marked
            if (!isForcing || (variable.getControlForcePrepareVal() != null && !variable.getControlForcePrepareVal().isEmpty()))   
                ForceControlLogicUtilities.setForceAttribute(variable, isForcing);

            // check for nested variables (if any) and apply forcing status
            final EList<PBaseObject> nestedChildren = variable.getChildren();
            // Children are flagged whenever their link matches a job item, regardless of their own
            // prepared value.
            for (PBaseObject nestedObject : nestedChildren)
            {
               if (nestedObject instanceof WatchedVariable)
               {
                  final WatchedVariable child = (WatchedVariable) nestedObject;
                  final JobItem item = ForceControlLogicUtilities.getJobItem(child.getLink(), jobItems.values());
                  if (item != null)
                  {
                     ForceControlLogicUtilities.setForceAttribute(child, isForcing);
                  }
               }
            }
         }
      }

      // Check possible variable extensions, and apply forcing status
      final WatchedVariable extensionVariable = ForceControlLogicUtilities.getVariableValidExtensionAsWatchedVariable(_variable.getLink());
      // The extension rule mirrors the one above, but the prepared value is read from the
      // extension variable, and each watched variable with the same link (ignoring case) that also
      // matches a job item gets the flag.
      if (extensionVariable != null)
      {
         final String forceValue = extensionVariable.getControlForcePrepareVal();
         if (!isForcing || (forceValue != null && !forceValue.isEmpty()))
         {
            // Find all watched instances of the extended variable.
            // One extended variable may be used multiple times
            for (final WatchedVariable variable : variables)
            {
               if (variable.getLink() != null && variable.getLink().toString().equalsIgnoreCase(extensionVariable.getLink().toString()))
               {
                  for (final JobItem item : jobItems.values())
                  {
                     if (item != null && variable.getLink().toString().equalsIgnoreCase(item.getLink().toString()))
                     {
                        ForceControlLogicUtilities.setForceAttribute(variable, isForcing);
                     }
                  }
               }
            }
         }
      }

      // After noting variable status, save file
      VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
   }

   public AJob getJob()
   {
      return _job;
   }

   @Override
   public boolean hasMultiElements()
   {
      // True for jobs with two or more items, such as a struct together with its members.
      if (_job.getJob().size() > 1)
         return true;
      return false;
   }

   @Override
   public void setJob(final ForceJob forceJob)
   {
      _job = forceJob;
   }

   public boolean shouldVariableBePartOfThisJob(final WatchedVariable var)
   {
      // Only a registered job that is still forcing can absorb more variables.
      if (!isRegistered() || !isForcing())
         return false;

      // Same variable
      if (var.getFullyQualifiedName().equalsIgnoreCase(_variable.getFullyQualifiedName()) &&
            var.getVarName().equalsIgnoreCase(_variable.getVarName()))
         return false;

      // Check if variable belongs to this forcing struct, i.e. of its children
      for (final PBaseObject child : _variable.getChildren())
      {
         // Accepts a direct child of the wrapped variable, then in the next loop a variable whose
         // child is the wrapped one, comparing fully qualified names ignoring case.
         if (child instanceof WatchedVariable && ((WatchedVariable) child).getFullyQualifiedName().equalsIgnoreCase(var.getFullyQualifiedName()))
            return true;
      }

      for (final PBaseObject child : var.getChildren())
      {
         if (child instanceof WatchedVariable && ((WatchedVariable) child).getFullyQualifiedName().equalsIgnoreCase(_variable.getFullyQualifiedName()))
            return true;
      }

      // Check if variable is sibling, i.e. part of the same struct as this forcing variable.
      final IPlatformInstanceTreeNode debugTree = DebugInstanceTreeProxy.getInstance().getInstanceTree();
      // Otherwise the answer depends on whether the variable shares a parent struct with the job,
      // judged by isSiblingOfJob against the debug instance tree.
      return isSiblingOfJob(var, debugTree);
   }

   /**
    * Matches the wrapped variable by equality, or any variable whose link resolves to an item of
    * the job; with a null job only equality counts.
    */
   public boolean isVariablePartOfThisJob(final WatchedVariable var)
   {
      // Direct variable of this force job
      if (var.equals(_variable))
         return true;

      // Nested variables of this force job
      if (_job != null)
      {
         final JobItem item = ForceControlLogicUtilities.getJobItem(var.getLink(), _job.getJob().values());
         if (item != null)
            return true;
      }
      return false;
   }

   public void addVariableToRegisteredJob(final WatchedVariable variable)
   {
      // Delegates with this manager's job and error list, so failures go to the same _errors as
      // job creation.
      addVariableToRegisteredJob(_job, variable, _errors);
   }

   public void addVariablesToExistingJob(final List<WatchedVariable> variables)
   {
      // The flags are set before stopForcing because the merge happens later in
      // handleUnregisterForceJobResponse, after stop and unregister succeed; a second call before
      // then replaces the pending list.
      _isBeingRestarted = true;
      _variablesToUpdate = variables;
      // Delayed action is done in callback when job has been unregistered from target
      stopForcing();
   }

   public String getJobDetails()
   {
      final StringBuffer details = new StringBuffer();
      // Produces a header with the variable name and item count, then one fully qualified name per
      // item, each followed by CRLF; a two-item job yields three lines.
      details.append(" VARIABLE NAME: " + _variable.getVarName() + " # JOB ITEMS: " + _job.getJob().size());
      details.append("\r\n");
      for (final JobItem jobItem : _job.getJob().values())
      {
         details.append(jobItem.getFullyQualifiedVariableName());
         details.append("\r\n");
      }
      return details.toString();
   }

}
