package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Multi utils
 */
public class MultiUtils {

  /**
   * The logger is created lazily on first use by getLogger.
   */
  private static Logger logger = null;

  private static final String PAS_NAMESPACE_CENTRE1 = "user_prg:app:";
  private static final String PAS_NAMESPACE_CENTRE2 = "IEC61131:";
  private static final String PROJECT_NAMESPACE_PREFIX = "prj::";
  private static final String DOT = ".";
  /** contains the number of currently pending reset commands related to the executions sequence numbers */
  private static int _resetExeNumber = 0;
  
  private static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(ProjectManager.class);
    }
    return logger;
  }
  
  /**
   * Is there a reset of exe. sequence number pending ?
   * @return true if there is a pending reset command otherwise false
   */
  public static boolean isResetExeSequenceNumberPending() {
    if (_resetExeNumber > 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Cancel one pending execution sequence reset
   */
  public static void cancelPendingExecutionSeqClear() {
    // The counter is clamped at zero, so extra cancels never make it negative. The next
    // registration makes a reset pending again.
    _resetExeNumber--;
    if (_resetExeNumber < 0) {
      _resetExeNumber = 0;
    }
  }
  
  /**
   * Cancel all pending execution sequence reset to allow following save command to
   * store the saved instance tree in cache
   */
  public static void cancelAllPendingExecutionSeqClear() {
    _resetExeNumber = 0;
  }
  
  /**
   * Get multi programm form project
   * @param project - project
   * @return multi program
   */
  public static PasMultiProgram getMultiProgram(IPasProject project) {
    com.dravera.pas.platform.model.Project prj = project.getModel();
    return getMultiProgram(prj);
  }
  
  /**
   * Get multi programm form project
   * @param prj - project
   * @return multi program
   */
  public static PasMultiProgram getMultiProgram(com.dravera.pas.platform.model.Project prj) {
    EList<PBaseObject> list = prj.getChildren();
    if (list != null && list.size() != 0) {
      int size = list.size();
      PBaseObject obj;
      PasMultiProgram prog;
      for (int i = 0; i < size; i++) {
        obj = list.get(i);
        if (obj instanceof PasMultiProgram) {
          prog = (PasMultiProgram) obj;
          return prog;
        }
      }
    } else {
      return null;
    }
    return null;
  }
  
  /**
   * Registers a pending reset of the exe sequence numbers and refreshes
   * the instance tree of the project.
   * This method will be called if you change exe sequence numbers
   * @param pasProject the pas project
   */
  public static void resetProjectExeOrder(IPasProject pasProject) {
    // Each call adds one pending reset. saveExeOrderReset clears all of them at once, whatever the
    // count.
    _resetExeNumber++;
    MultiInstanceController.getInstance(pasProject).refreshTree();
  }

  /**
   * Registers a pending reset of the exe sequence numbers without
   * refreshing the instance tree.
   * This method will be called if you change exe sequence numbers
   * @param pasProject the pas project
   */
  public static void resetProjectExeOrderLeaveInstanceCache(IPasProject pasProject) {
    _resetExeNumber++;
  }
  
  /**
   * Saves the reset of the execution order after all pending execution reset commands are executed
   */
  public static void saveExeOrderReset() {
    // With nothing pending, neither the instances nor the cache file are touched.
    if (_resetExeNumber == 0) {
      return; // nothing to do
    }
    // The counter is cleared before the reset work, so no reset stays pending even if the work
    // below throws.
    _resetExeNumber = 0;
    Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
    MultiInstanceController mic = MultiInstanceController.getInstance(prj);
    for (TBlockInstance program : mic.getPrograms()) {
      resetBlockInstanceChildren(program);
    }
    // The cache file is deleted after the in-memory reset, so the old sequence numbers cannot be
    // reloaded from it.
    mic.deleteCacheFile();
  }

  /**
   * Reset block instance childre but does not save the project
   * @param pParent - parent to be reseted
   */
  private static void resetBlockInstanceChildren(TBlockInstance pParent) {
    for (TBlockInstance childInstance : pParent.getBlockInstances()) {
      // Descendants are reset depth first, before their parent. The program instance passed in is
      // not reset itself, only its children.
      resetBlockInstanceChildren(childInstance);
      childInstance.setExecutionSeqNum("");
      childInstance.setEndBlock(false);
      for (TInterfaceInstance bInterface : childInstance.getInterfaceInstances()) {
        // The loop-back and inter-resource flags are cleared on input interfaces only.
        if (bInterface.getBlockInterface() instanceof InputInterface) {
          bInterface.setLoopBackBreak(false);
          bInterface.setInterResource(false);
        }
      }
    }
  }
  
  /**
   * Generates the namespace for PMulti
   * @param instancePath the path 
   * @return a namespace for PMulti
   */
  public static String generatePasNamespace (String instancePath) {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject(); 
    // For example, project "Demo" and path "A.B" give "prj::Demo.user_prg:app:A.B".
    return PROJECT_NAMESPACE_PREFIX + pasProject.getModel().getName() + DOT + PAS_NAMESPACE_CENTRE1 + instancePath;
  }
  
  /**
   * Generates the namespace for PMulti
   * @param instancePathMultiPart the path to the multi file instance
   * @param multi131Block name of the block of the <b>IEC61131 namespace</b>
   * @return a namespace for PMulti
   */
  public static String generatePasIEC61131Namespace (String instancePathMultiPart, String multi131Block) {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject(); 
    // For example, "Demo", path "A" and block "X" give "prj::Demo.user_prg:app:A.IEC61131:X".
    return PROJECT_NAMESPACE_PREFIX + pasProject.getModel().getName() + DOT + 
                  PAS_NAMESPACE_CENTRE1 + instancePathMultiPart +
                  DOT + PAS_NAMESPACE_CENTRE2 + multi131Block;
  }
  
  /**
   * Executes the command in a transactional command box
   * @param ted - editing domain
   * @param pCommand - command to exequte
   */
  public static void executeTransactionCommand(TransactionalEditingDomain ted, Runnable pCommand) {
    MultiTransactionalCommand command = new MultiTransactionalCommand(ted, pCommand);
    try {
      // A failed command is logged twice and not rethrown, so callers never see the failure.
      command.execute(null, null);
    } catch (ExecutionException e) {
      ExceptionLogger.logException(e);
      getLogger().error(e.getMessage(), e);
    }
  }
  
  /**
   * Test if object is in active project
   * @param eobject - object to be checked
   * @return true if object is in active project
   */
  public static boolean isChildOfWritableProject(EObject eobject) {
     return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(eobject);
  }
  
  /**
   * Test if object is in active project
   * @param eobject - object to be checked
   * @return true if object is in active project
   */
  public static boolean isChildOfWritableProject(Object eobject) {
    boolean objectInActiveProject = false;
    // BlockInterface is tested before EObject so an interface is judged by its owning block. Any
    // other object, including null, yields false.
    if (eobject instanceof BlockInterface) {
      objectInActiveProject = isChildOfWritableProject((BlockInterface ) eobject);
    }
    else if (eobject instanceof EObject) {
      objectInActiveProject = isChildOfWritableProject((EObject ) eobject);
    }
    return objectInActiveProject;
  }
  
  /**
   * Test if object is in active project
   * @param eobject - object to be checked
   * @return true if object is in active project
   */
  public static boolean isChildOfWritableProject(BlockInterface eobject) {
    return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(eobject.getBlock());
  }

  
  /**
   * Checks the authentication for the current project.
   * @return <CODE>true<CODE>, if the user has sufficient authorisation. Otherwise <CODE>false<CODE>.
   */
  public static boolean isUserAuthorised() {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    // Without an active project the user counts as not authorised, and no service lookup happens.
    if (pasProject != null) {
      IAuthenticationService authenticationSerivce = (IAuthenticationService) PASServicePlugin
          .getPASService(IAuthenticationService.class);
      boolean success = authenticationSerivce.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
      return success;
    } else {
      return false;
    }
  }
  
  /**
   * Helper method to return name for displaying a block in the instance tree
   * @param block the block whose type name is returned
   */
  public static String getBlockTypeValue(AbstractBlock block) {
    // Types not listed return an empty string. Type 1000 takes its name from the "name" parameter,
    // which is null when that entry is absent.
    int blockType = block.getBlockType();
    if (blockType == 1) {
      return "FS_EmergencyStop";
    } 
    else if (blockType == 8) {
      return "FS_LightCurtain";
    } 
    else if (blockType == 9) {
      return "Button";
    } 
    else if (blockType == 4) {
      return "FS_EnableSwitch";
    } 
    else if (blockType == 5) {
      return "FS_FootSwitch";
    } 
    else if (blockType == 6) {
      return "Key Switch";
    } 
    else if (blockType == 7) {
      return "Limit Switch";
    } 
    else if (blockType == 12) {
      return "FS_OperatingModeSelectorSwitch";
    } 
    else if (blockType == 11) {
      return "Safety Gate With Interlock";
    } 
    else if (blockType == 2) {
      return "FS_SafetyGate";
    } 
    else if (blockType == 3) {
      return "SafetyMat";
    } 
    else if (blockType == 10) {
      return "FS_TwoHandControl";
    } 
    else if (blockType == 14) {
      return "And";
    } 
    else if (blockType == 15) {
      return "Or";
    } 
    else if (blockType == 16) {
      return "XOr";
    } 
    else if (blockType == 17) {
      return "Not";
    } 
    else if (blockType == 34) {
      return "MUX";
    } 
    else if (blockType == 35) {
      return "SEL";
    } 
    else if (blockType == 37) {
      return "LIMIT";
    } 
    else if (blockType == 36) {
      return "MIN_MAX";
    } 
    else if (blockType == 39) {
      return "EdgeDetection";
    } 
    else if (blockType == 38) {
      return "FlipFlop";
    } 
    else if (blockType == 26) {
      return "SimpleArithmetic";
    } 
    else if (blockType == 27) {
      return "BitShift";
    } 
    else if (blockType == 28) {
      return "Comparison";
    } 
    else if (blockType == 32) {
      return "*_TO_*";
    } 
    else if (blockType == 74) {
      return "_BCD_TO_";
    } 
    else if (blockType == 73) {
      return "_TO_BCD_";
    } 
    else if (blockType == 40) {
      return "Counter";
    } 
    else if (blockType == 41) {
      return "Timer";
    } 
    else if (blockType == 19) {
      return "SemiConductor";
    } 
    else if (blockType == 18) {
      return "FS_SafetyValve";
    } 
    else if (blockType == 20) {
      return "Relay";
    } 
    else if (blockType == 29) {
      return "pssGetMsTickCounter";
    } 
    else if (blockType == 30) {
      return "pssStopResource";
    } 
    else if (blockType == 31) {
      return "pssStopTask";
    } 
    else if (blockType == 33) {
      return "VALID";
    } 
    else if (blockType == 42) {
      return "FS_Reset";
    } 
    else if (blockType == 43) {
      return "FS_AbsoluteEncoder";      
    } else if (blockType == 44) {
      return "FS_AnalogueInputDual";
    } 
    else if (blockType == 45) {
      return "FS_AnalogueInputSingle";
    } 
    else if (blockType == 46) {
      return "FS_IncrementalEncoder"; 
    } 
    else if (blockType == 47) {
      return "FS_Scaling";
    } 
    else if (blockType == 48) {
      return "FS_Voting2oo3";
    } 
    else if (blockType == 49) {
      return "FS_LimitValueMonitoring";
    }
    else if (blockType == 69) {
      return "FS_LimitValueMonitoringHighRange";
    }
    else if (blockType == 50) {
      return "FS_CounterDual";
    }
    else if (blockType == 51) {
      return "Scaling";
    }
    else if (blockType == 52) {
      return "PID";
    }
    else if (blockType == 25) {
      return "FS_OutputFBL";
    }
    else if (blockType == 54) {
      return "FS_CamController";
    }
    else if (blockType == 53) {
      return "FS_CamEvaluation";
    }
    else if (blockType == 55) {
      return "FS_CycleModeLightCurtain";
    }
    else if (blockType == 56) {
      return "FS_PositionToAngle";
    }
    else if (blockType == 57) {
      return "FS_PressOperatingModes";
    }
    else if (blockType == 59) {
      return "IO_DatatypeMerger";
    }
    else if (blockType == 60) {
      return "IO_DatatypeSplitter";
    }
    else if (blockType == 58) {
      return "FS_ShiftPositionRange";
    }
    else if (blockType == 61) {
      return "FS_SafeEthernetConnection";
    }
    else if (blockType == 62) {
      return "FS_Muting";
    }
    else if (blockType == 63) {
      return "FS_BurnerManagementSystem";
    }
    else if (blockType == 70) {
      return "FS_PSENcs";
    }
    else if (blockType == 71) {
      return "FS_Cam";
    }
    else if(blockType == 80) {
      return "pssUDPSend";
    }
    else if(blockType == 81) {
      return "pssUDPReceive";
    }
    else if(blockType == 82) {
      return "pssCreateUDPSocket";
    }
    else if(blockType == 83) {
      return "pssReleaseUDPSocket";
    }
    else if (blockType == 84) {
      return "PITreaderAuthorisation";
    }
    else if (blockType == 85) {
      return "PITreaderAccess";
    }
    else if (blockType == 86) {
      return "FS_MSO_PITreader_Keypad";
    }
    else if (blockType == 87) {
      return "FS_MSO_PITreader_Visu";
    }
    else if (blockType == 1000) {
      return (String) block.getParameters().get("name");
    } 
    else {
      return "";
    }
  }
  
  /**
   * Concatenates a PMulti link and an IEC61131 link. 
   * In the end a Multi link is returned with the addition of the IEC61131
   * link elements.
   * 
   * @param multiLink the start part of the link to be concatenated
   * @param iec1131Link the end part
   * @return concatenated link
   */
  
  public static Link concatenateMulti1131Link(Link multiLink, Link iec1131Link) {
    String test = multiLink.toString();

    iec1131Link= iec1131Link.removeHead();
    List<Link> elems = iec1131Link.getElementsAsList();
    StringBuilder sb = new StringBuilder();
    LinkBuilder builder = new LinkBuilder(multiLink);

    // The loop starts at index 1, so the first element left after removeHead is not appended
    // either.
    for (int i = 1; i < elems.size(); i++) {
      Link l1 = elems.get(i);
      builder.add(l1);
    }
    return builder.toLink();
  }

  /**
   * @param blockIF the block interface
   * @return returns the type name of the block interface according to refactored Block Interface Types
   */
  public static String getInterfaceType(BlockInterface blockIF) {
    String blockType = "";
    if (blockIF != null) {
      if ( blockIF.getDatatype() instanceof IfaceDataTypeUserDefined ) {
        blockType = blockIF.getType();
      } else if (StructUtils.isArray(blockIF.getDatatype())) {
        IfaceDataTypeArray dataTypeArray = (IfaceDataTypeArray) blockIF.getDatatype();
        // The upper limit is the second space-separated token of the first array size entry. An
        // entry without a space throws ArrayIndexOutOfBoundsException.
        String upperLimit = ((String) dataTypeArray.getArraySize().get(0)).split(" ")[1];
        AIfaceDataType baseDataType = dataTypeArray.getArrayType();
        String baseType = DatatypeUtilities.getStringForDatatype(baseDataType);
        String type = getTypeName(blockIF.getSafetytype(), baseType);
        // For example, upper limit "7" and type "INT" give "7:INT". For safe types the name
        // carries the safe prefix.
        blockType = upperLimit +":"+ type;
      } 
      else {
        blockType = getTypeName(blockIF.getSafetytype(), blockIF.getType());
      }
    }
    return blockType;
  }
  
  
  /**
   * Returns the type name in combination with the safety type
   * @param safetytype the safety type
   * @param type the type name
   * @return the type name, prefixed for safe types
   */
  
  private static String getTypeName(Safetytype safetytype, String type) {
    String blockType = "";
    // Non-safe types keep the plain name. A safe ANY type takes the name from getSafeAnyTypeName
    // instead of the prefixed form.
    String prefix = safetytype == Safetytype.SAFE ? Safetytype.SAFE.getLiteral() : "";
    blockType = prefix + type;
    if(DatatypeUtilities.isAnyType(type) == true && safetytype == Safetytype.SAFE) {
      blockType = DatatypeUtilities.getSafeAnyTypeName(type);
    }
    return blockType;  
  }
  
  /***
   * Gets the address of a page.
   * @param page the page.
   * @return hierarchy path of the page.
   */
  public static String getAddress(Page page)
  {
    String path = "";
    if (page != null)
    {
      path = page.getHierarchyPath();
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page);
      Project project = pasProject.getModel();
      // replaceFirst reads the model project name as a regular expression and swaps only its first
      // match in the path.
      if (!pasProject.getName().equals(project.getName()))
      {
        //Project names differ, use the name of the pas project.
        path = path.replaceFirst(project.getName(), pasProject.getName());
      }
    }
    
    return path;
  }
  
  /**
   * Opens a {@link MessageDialog}.
   *
   * @param shell
   *          the parent shell
   * @param errorMessage
   *          the error message to be shown
   * @param type
   *          the dialog type (see {@link MessageDialog#ERROR}, {@link MessageDialog#WARNING},
   *          {@link MessageDialog#INFORMATION} or {@link MessageDialog#QUESTION})
   * @param buttons
   *          an array of button labels
   * @return the index of the button that was pressed, or <code>SWT.DEFAULT</code> if the user
   *         dismissed the dialog some other way (by hitting ESCAPE or clicking the close button
   *         on the dialog's title bar)
   */
  public static int showMessageDialog(Shell shell, String errorMessage, int type,
      String[] buttons)
  {
    // The title is always "PAS4000", and button index 0 is the default.
    MessageDialog errorDialog = new MessageDialog(shell, "PAS4000", null,
        errorMessage, type, buttons, 0);
    errorDialog.open();
    return errorDialog.getReturnCode();
  }  
}
