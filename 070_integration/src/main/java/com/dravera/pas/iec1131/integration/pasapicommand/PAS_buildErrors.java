/*
 * Gathers the project's build problems for the builderrors API command. startCommand reads problem
 * markers from the active project's pasproject.config source file and puts any build-success or
 * build-failed summary first. When any marker text was collected, it also asks the HAL compiler
 * utility for the latest errors of every POU and formats each one through addErrorToList. Both
 * lists are printed to standard error and returned together as BuildErrors, with their count in
 * NumErrors.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.errorhandling.HalErrorGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.InternalVariableWatchCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class PAS_buildErrors extends BasePASAPICommand 
{

	Map<String, InternalVariableWatchCommand> _internalVarWatchMap = null;

	/** Constructor.
	 */
  public PAS_buildErrors() 
  {
  	_internalVarWatchMap = new HashMap<String, InternalVariableWatchCommand>();

  }

  /** Returns the namespace for this command.
   */
  public String getCommandNamespace() 
  {
  	return "pas.server.api.project.builderrors";
  }

  /** Initialises the command with its parameters.
   */
  @Override
  public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) 
  {
  	return super.initialise(paramData, mgr);
  }

  /** Execute the actual command.
   *
   */
  public Map<String, Object> startCommand() 
  {
  	Activator.getLogger().debug("Start PAS_buildErrors :: startCommand () method.");

  	Map<String, Object> methodResult = new HashMap<String, Object>();

  	Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
  	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
  	IFile file = pasProject.getSrcFile("pasproject.config");
  	String buildResult= "";

  	ArrayList<String> buildErrors = new ArrayList<String>();
  	ArrayList<String> allERrors = new ArrayList<String>();
  	try 
  	{
  		// Collects problem markers of any subtype on the config file.
  		IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);

  		for (IMarker mark: markers) 
  		{
  			Object msg = mark.getAttributes().get("message");
  			// Messages are lowercased so the summary checks ignore case; ordinary messages are
  			// stored in this lowercased form too.
  			String mesg =msg.toString().toLowerCase();

  			// Summary markers are inserted at index 0 with their original-case text, so they lead
  			// the list; if several appear, the last one seen comes first.
  			if(mesg.contains(PASMessages.BuildResultsView_MESSAGE_BuildSuccess.toLowerCase())){
  				buildResult= PASMessages.BuildResultsView_MESSAGE_BuildSuccess;
  				buildErrors.add(0, buildResult);
  			}
  			else if(mesg.toString().contains(PASMessages.BuildResultsView_MESSAGE_BuildFailed.toLowerCase()))
  			{
  				buildResult= PASMessages.BuildResultsView_MESSAGE_BuildFailed;
  				buildErrors.add(0, buildResult);
  			}
  			else 
  			{
  				buildErrors.add(mesg);
  			}
  		}
  	} 
  	catch (CoreException e) 
  	{
  		// A marker lookup failure is only logged; the command continues with whatever was
  		// collected and still reports success.
  		ExceptionLogger.logException(e);
  		e.printStackTrace();
  	}

  	System.err.println("\n***************Build Errors**************\n");

  	for(int i=0; i < buildErrors.size(); i++){
  		System.err.println(buildErrors.get(i));
  	}
  	System.err.println("\n*************END Build Errors************\n");

  	allERrors.addAll(buildErrors);
    // One builder is reused for every formatted error; addErrorToList resets it each time.
    StringBuilder sb = new StringBuilder();
  	// HAL errors are gathered whenever any marker text exists, including a lone success summary.
  	if (!buildErrors.isEmpty())
  	{
  		ArrayList<String> errors = new ArrayList<String>();

  		List<POU> listPous = ProjectNavigation.getAllPOUTypes(project);
  		for (POU pou : listPous) 
  		{
  			AccessHalUtility hal = AccessHalUtility.getInstance();
  			PElem astNode = hal.getCorrrectAstNode(pou);

  			// For POU and function nodes, code-section errors get astNode.getLineEnd() added to
  			// their line, while errors read from the whole node with the false flag keep their own
  			// line. Any other node type has its errors read once with no offset.
  			if(( astNode instanceof APouElem) || (astNode instanceof AFunctionElem)) 
  			{
  				PSection codeAstNode = hal.getCorrectAstSection(astNode, EditorSections.CODE_SECTION);

  				ArrayList<HalTextErrorGUI> halVariableErrors = hal.getLatestErrors(codeAstNode,project);
  				addErrorToList(sb, errors, pou, halVariableErrors,  astNode.getLineEnd());

  				ArrayList<HalTextErrorGUI> halcodeErrors = hal.getLatestErrors(astNode,project, false);
  				addErrorToList(sb, errors, pou, halcodeErrors,  0);
  			} 
  			else 
  			{

  				ArrayList<HalTextErrorGUI> halVariableErrors = hal.getLatestErrors(astNode,project);
  				addErrorToList(sb, errors, pou, halVariableErrors, 0);
  			}
  		}
  		System.err.println("\n*************HAL Errors**************\n");

  		for(int i=0; i < errors.size(); i++)
  		{
  			System.err.println(errors.get(i));
  		}
  		System.err.println("\n***********END HAL Errors************\n");

  		allERrors.addAll(errors);
  	}

  	// MethodResult is always TRUE, so the build outcome is visible only in the messages. NumErrors
  	// counts every entry, summary lines included.
  	methodResult.put("MethodResult", Boolean.TRUE);
  	methodResult.put("MethodMessage", "");
  	methodResult.put("BuildErrors", allERrors.toArray(new String[0]));
  	methodResult.put("NumErrors", allERrors.size());

  	Activator.getLogger().debug("End PAS_buildErrors :: startCommand () method.");

  	return methodResult;
  }
  
  /** Add one error entry into array list of error strings
   */
  private void addErrorToList(StringBuilder sb, ArrayList<String> errors, POU pou, ArrayList<HalTextErrorGUI> halVariableErrors, int varEnd) 
  {
      for (HalErrorGUI e : halVariableErrors) 
      {
          if (e instanceof HalTextErrorGUI) 
          {
              HalTextErrorGUI te = (HalTextErrorGUI) e;
              
              // Clears the text left by the previous error.
              sb.setLength(0);
              sb.append(te.getErrorCode().getSeverity().name());
              sb.append(" : ");
              sb.append(te.getErrorText());
              sb.append("\t");
              sb.append(pou.getName());
              String pos;
              
              if (te.getPosition() != null) 
              {
                  sb.append("  LINE: ");
                  int absoluteLine = te.getPosition().getStartYPos() + varEnd; 
                  pos = te.getPosition() != null ? Integer.toString(absoluteLine) : te.getPositionID();
              } 
              else 
              {  
                  sb.append("  POS: ");
                  pos = te.getPositionID();
              }
              
              sb.append(pos);
              errors.add(sb.toString());
          }
      }
  }
  
  public Map<String, Object> inspectCommand(Map<String, Object> data) 
  {
  	// Neither inspect nor stop does anything here; both return null.
  	return null;
  }

  public Map<String, Object> stopCommand(Map<String, Object> data) 
  {
  	return null;
  }
  
}
