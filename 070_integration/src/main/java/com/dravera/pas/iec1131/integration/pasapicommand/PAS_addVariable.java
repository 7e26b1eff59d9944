/*
 * Handles the API command that adds one or more variables to a named POU. startCommand reads the
 * parameters, checks the POU and the requested variable class, then hands off to the inherited
 * addVar, which builds the declaration text, inserts it, updates the project and validates the
 * result. The getLineNo override lets the inherited insert step find where declarations of the
 * requested class already start, so new variables join an existing block when one exists. State
 * passes between the steps through inherited fields such as _varClass and _errorMsg, so
 * startCommand must set them before addVar runs.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The class implements the API command
 * pas.server.api.project.addVariable
 */
@SuppressWarnings("unchecked")
public class PAS_addVariable extends PAS_addVariableBase
{
  /**
   * Name of the target POU, read from the POUName parameter on each start.
   */
  protected String _pouName = "";
  
  @Override
  public String getCommandNamespace()
  {
    return "pas.server.api.project.addVariable";
  }
  
  @Override
  public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr)
  {
    return super.initialise(paramData, mgr);
  }

  @Override
  public Map<String, Object> startCommand()
  {
    Activator.getLogger().debug("Start PAS_addVariable :: startCommand () method.");
    Map<String, Object> methodResult = new HashMap<String, Object>();
    // Cleared so a message left by an earlier run does not leak into this result; later steps set
    // it on failure or when validation finds a new compile error.
    _errorMsg = "";
    
    try
    {
      // On failure getMandatoryParams has already filled the shared _methodResult map with FALSE
      // and a message, so that map is returned rather than the local one.
      if (!getMandatoryParams())
      {
        return _methodResult;
      }
      
      // POUName and VariableClass are required only by this command, on top of VariableNames and
      // VariableType checked just above.
      if (getParamData().get("POUName") == null || getParamData().get("VariableClass") == null)
      {
        _methodResult.put("MethodResult", Boolean.FALSE);
        _methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
        return _methodResult;
      }
      
      _pouName = (String) getParamData().get("POUName");
      _varClass = (String) getParamData().get("VariableClass");
      
      Program pou = ProjectNavigation.getPOUByName(_pouName);
      
      // The || short-circuits, so isClassValid, which dereferences pou, runs only after the POU
      // name has passed isPouValid.
      if (!EditPOUUtils.isPouValid(_pouName) || !isClassValid(pou))
      {
        methodResult.put("MethodResult", Boolean.FALSE);
        methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
        
        return methodResult;  
      }
      
      // Optional fields are read only after validation; absent keys leave them null, which the
      // definition builder treats the same as empty.
      getOptionalParams();
      
      boolean result = addVar(pou);
      
      methodResult.put("MethodResult", result);
      methodResult.put("MethodMessage", _errorMsg);
      
      Activator.getLogger().debug("End PAS_addVariable :: startCommand () method.");
      
      return methodResult;
    }
    catch (RuntimeException e)
    {
      // Runtime failures anywhere in the flow are reported as a FALSE result carrying the
      // exception text instead of propagating to the caller.
      ExceptionLogger.logException(e);
      e.printStackTrace();
      
      methodResult.put("MethodResult", Boolean.FALSE);
      methodResult.put("MethodMessage", e.getMessage());
      
      return methodResult;
    }
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data)
  {
    // Returns no data; all the work happens in startCommand.
    return null;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data)
  {
    return null;
  }
  
  /**
   * Checks the requested class case-insensitively against the POU type: a PROGRAM_LITERAL POU
   * accepts VAR, VAR_EXTERNAL and VAR_TEMP; any other type accepts VAR, VAR_INPUT, VAR_OUTPUT,
   * VAR_IN_OUT and VAR_EXTERNAL, plus VAR_TEMP only for FUNCTION_BLOCK_LITERAL. For example,
   * VAR_INPUT on a program falls through to false. Every rejection sets _errorMsg to
   * VAR_CLASS_NOT_VALID.
   */
  private boolean isClassValid(Program pou)
  {
    if (_varClass.equalsIgnoreCase("VAR") || _varClass.equalsIgnoreCase("VAR_EXTERNAL") ||
        _varClass.equalsIgnoreCase("VAR_TEMP") || _varClass.equalsIgnoreCase("VAR_INPUT") ||
        _varClass.equalsIgnoreCase("VAR_OUTPUT") || _varClass.equalsIgnoreCase("VAR_IN_OUT"))
    {
      if (pou.getType() == ProgramType.PROGRAM_LITERAL)
      {
        if (_varClass.equalsIgnoreCase("VAR") || 
            _varClass.equalsIgnoreCase("VAR_EXTERNAL") ||
            _varClass.equalsIgnoreCase("VAR_TEMP"))
        {
          return true;
        }
      }
      else
      {
        if (_varClass.equalsIgnoreCase("VAR") ||
            _varClass.equalsIgnoreCase("VAR_INPUT") ||
            _varClass.equalsIgnoreCase("VAR_OUTPUT") ||
            _varClass.equalsIgnoreCase("VAR_IN_OUT") ||
            _varClass.equalsIgnoreCase("VAR_EXTERNAL"))
        {
          return true;
        }
        else if (pou.getType() == ProgramType.FUNCTION_BLOCK_LITERAL && _varClass.equalsIgnoreCase("VAR_TEMP"))
        {
          return true;
        }
      }
    }
    
    _errorMsg = VAR_CLASS_NOT_VALID;
    return false;
  }
  
  @Override
  protected int getLineNo(POU pou, String varClass)
  {
    // Gets the POU's current AST and collects the declaration nodes for each variable section with
    // VariableLocationVisitor.
    PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
    VariableLocationVisitor visitor = new VariableLocationVisitor();
    
    node.apply(visitor);
    
    ArrayList nodes = new ArrayList();
    
    // The varClass string is the class plus an optional qualifier, as built by
    // insertVariableDefinition; for example, class VAR with qualifier CONSTANT arrives as "VAR
    // CONSTANT" and selects getLocalConstantVars. The two contains tests are case-sensitive while
    // the other tests ignore case. A string matching no branch leaves the list empty.
    if (varClass.equalsIgnoreCase("VAR"))
    {
      nodes = visitor.getVars();
    }
    else if (varClass.contains("VAR CONSTANT"))
    {
      nodes = visitor.getLocalConstantVars();
    }
    else if (varClass.contains("VAR RETAIN PERSISTENT"))
    {
      nodes = visitor.getRetainPerVars();
    }
    else if (varClass.equalsIgnoreCase("VAR_INPUT"))
    {
      nodes = visitor.getInputVars();
    }
    else if (varClass.equalsIgnoreCase("VAR_INPUT RETAIN PERSISTENT"))
    {
      nodes = visitor.getInputRetainPerVars();
    }
    else if (varClass.equalsIgnoreCase("VAR_OUTPUT"))
    {
      nodes = visitor.getOutputVars();
    }
    else if (varClass.equalsIgnoreCase("VAR_OUTPUT RETAIN PERSISTENT"))
    {
      nodes = visitor.getOutputRetainPerVars();
    }
    else if (varClass.equalsIgnoreCase("VAR_IN_OUT"))
    {
      nodes = visitor.getIOVars();
    }
    else if (varClass.equalsIgnoreCase("VAR_EXTERNAL"))
    {
      nodes = visitor.getExternalVars();
    }
    else if (varClass.equalsIgnoreCase("VAR_EXTERNAL CONSTANT"))
    {
      nodes = visitor.getExternalConstantVars();
    }
    else if (varClass.equalsIgnoreCase("VAR_TEMP"))
    {
      nodes = visitor.getTempVars();
    }

    // Yields the line of the first matching declaration, or -1 when none exists, which makes the
    // caller append a new section.
    return getLineNo(nodes);
  }
}
