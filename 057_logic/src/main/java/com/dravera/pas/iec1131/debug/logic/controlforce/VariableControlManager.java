/*
 * Holds one control job for a group of watched variables and sends it to the device through the
 * control server the factory assigns. The job is built in the constructor, more variables are
 * added through addVariableToRegisteredJob, and control() sends it on a new thread. The server
 * answers through the two response callbacks, which turn the error code into a listener event or
 * error through the factory and then remove this manager from it. Errors found while building the
 * job are kept in a list and reported instead of a request when no job exists.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

public class VariableControlManager  extends ForceControlManager implements IVariableControlClient{

  private IVariableControlServer _controlServer = null;

  /**
   * Errors from building or extending the job; they are reported only when no job could be built.
   */
  private List<VariableError> _errors = new ArrayList<VariableError>();
  
  private ControlJob _job = null;

  /**
   * Builds the job at once, so the active project and the variable's instance path are read at
   * construction time.
   */
  protected VariableControlManager(WatchedVariable variable)
  {
    super( variable);
    _errors =  new ArrayList<VariableError>();
    _variable = variable;
    _job = prepareControlJob();
    
  }
  
  /**
   * Returns at once; the request is sent from the new thread, so responses arrive after this call
   * ends.
   */
  public void control()
  {
    
    Thread t = new Thread(new ControllerThread(this));
    t .start();
  }
  
  /**
   * If no job could be prepared, nothing is sent. If errors were recorded, they are reported and
   * this manager deregisters; otherwise no response callback arrives and this manager stays
   * registered with the factory.
   */
  private void controlVariable()
  {
    if (_job != null)
    {
      // Uses the server the factory set in registerVariable before control was called.
      _controlServer.sendControlJobRequest(_job);
      System.out.println("Controlling the job containing ...");
      for(JobItem item : _job.getJob().values())
      {
        System.out.println(item.getFullyQualifiedVariableName());
      }
      System.out.println("... End of job");
    }
    else
    {
      if (!_errors.isEmpty())
      {
        // Goes through the normal response path, so listeners get a control error and the manager
        // deregisters.
        handleControlJobResponse(new DebugError(
            ResourceMessages.VariableControlManager_ControlError, OnlineErrorCodes.PAS_EMPTY_JOB), _errors);
      }
    }
  }
  
  private ControlJob prepareControlJob()
  {
    Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
    if (project == null)
    {
      return null;
    }

    AstController projectNode = AccessHalUtility.getInstance().getASTController(project) ;
      // An empty instance path gives no job and records no error, so controlVariable then does
      // nothing.
      if (!_variable.getInstancePath().isEmpty())
      {
        if (projectNode != null)
        {
          return (ControlJob) ForceControlLogicUtilities.createControlForceJob(_variable, _errors, 1);
        }
        else
        {
          String fullyQualifiedName =_variable.getFullyQualifiedName();

          // no AST controller for the active project
          _errors.add(new VariableError(fullyQualifiedName, new DebugError(
              ResourceMessages.VariableControlManager_ControlError, OnlineErrorCodes.PAS_EMPTY_JOB)));
        }
      }
    return null;
  }

  public void setVariableControlServer(IVariableControlServer server)
  {
    _controlServer = server;
    
    
  }

  public IVariableControlServer getVariableControlServer()
  {
    return _controlServer;
  }
  
  /**
   * An RTS_TIMEOUT code reaches listeners as a device-not-reachable message, and a null error
   * sends FEATURE_CONTROLLED with the job's variable names; every branch ends by deregistering
   * this manager.
   */
  @Override
  public void handleControlJobResponse(DebugError controlError, List<VariableError> varErrors)
  {
    if (controlError == null)
    {
      VariableControlFactory.getInstance().sendEvent(IVariableControlFeatureLogicListener.ControlFeatureEvent.FEATURE_CONTROLLED, getVariableNames(_job));
    }
    else
    {
      if (controlError.getCode() == OnlineErrorCodes.RTS_INVALID_DATA)
      {
        VariableControlFactory.getInstance().handleSyncError(controlError);
      }
      else if(controlError.getCode() == OnlineErrorCodes.RTS_TIMEOUT)
      {
        VariableControlFactory.getInstance().handleDeviceUnreachableError(controlError);
      }
      else
      {
        VariableControlFactory.getInstance().handleControlError(controlError, IVariableControlFeatureLogicListener.ControlFeatureEvent.FEATURE_CONTROLLED);
      }
    }
    VariableControlFactory.getInstance().removeManagerFromFeature(this);
  }
  
  class ControllerThread implements Runnable
  {
    VariableControlManager _manager = null;
    public ControllerThread(VariableControlManager manager)
    {
      _manager = manager;
    }
    @Override
    public void run()
    {
      _manager.controlVariable();
    }
    
  }

  /**
   * RTS_INVALID_DATA on a write is reported as a plain control error rather than a sync error, and
   * the manager stays registered; every other result, success included, takes the normal path and
   * deregisters.
   */
  @Override
  public void handleWriteControlJobResponse(DebugError controlError, List<VariableError> varErrors)
  {
    if ((controlError != null)
        && (controlError.getCode() == OnlineErrorCodes.RTS_INVALID_DATA))
    {
      VariableControlFactory.getInstance().handleControlError(controlError, IVariableControlFeatureLogicListener.ControlFeatureEvent.FEATURE_CONTROLLED);
    }
    else
    {
      handleControlJobResponse(controlError, varErrors);
    }
    
  }

/**
 * Adds to the same job and error list, so it must run before control() sends the job.
 */
public void addVariableToRegisteredJob(WatchedVariable variable)
{
  addVariableToRegisteredJob(_job , variable, _errors);
}
}
