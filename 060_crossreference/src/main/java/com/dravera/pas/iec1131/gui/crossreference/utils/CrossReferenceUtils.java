/*
 * Builds and opens cross-reference views for IEC 1131 programs, function block instances and
 * variables. The three open methods each run a job on the active shell under a progress monitor
 * that has no cancel button. The createPartialResults methods build a pruned copy of the project
 * tree. That copy starts from a childless copy of the project root and gets childless copies of
 * the relevant nodes: watched references, the global-variables container with a marker for the
 * variable, and the POUs that refer to it. Missing markers are built by createMarker inside an
 * operation on the workspace editing domain. The enablement checks decide from the current tree
 * selection whether the dialog may open, and the logger and shared instance are both created
 * lazily on first request.
 */
package com.dravera.pas.iec1131.gui.crossreference.utils;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.gui.crossreference.jobs.CrossReferenceForFBInstanceJob;
import com.dravera.pas.iec1131.gui.crossreference.jobs.CrossReferenceForPOUJob;
import com.dravera.pas.iec1131.gui.crossreference.jobs.CrossReferenceForVariable;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerTypeImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.ProjectImpl;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CrossReferenceUtils {
   
   /**
    * Stays null until the first getLogger call fills it.
    */
   private static Logger _logger = null;
   
   public static String RTP = "RTP";
   
   /**
    * Shared instance handed out by getInstance, created on its first call.
    */
   private static CrossReferenceUtils _utils;
   
   /**
    * The Logger for this class.
    * 
    * @return the Logger, not null
    */
   public static Logger getLogger() {
      // The first call asks PlatformCorePlugin for a logger bound to this class, and later calls
      // return that cached logger.
      if (_logger == null) {
         _logger = PlatformCorePlugin.getLogger(CrossReferenceUtils.class);
      }
      return _logger;
   }

   /**
    * Singleton instance
    * 
    * @return, not null
    */
   public static CrossReferenceUtils getInstance() {
      if (_utils == null){
         _utils = new CrossReferenceUtils();
      }
      return _utils;
   }

   /**
    * Gets the whole icm Interfce instances for a POU
    * @param program, not null
    * @param icmController
    * @return referencesInfo
    */
   public ReferencesInfo getReferencesInfoForProgram(POU program, IAMServicesController icmController) {
      
      // get the icmInterface corresponding to the program (ProgramType)
      ICMInterface ifaceProg = program.getContainingICMInterface();
      
      // The list holds every instance of the program's ICM interface followed by the interface
      // itself, and it is passed as a whole to ReferencesInfo.
      EList<IMInterface> interfaces = new BasicEList<IMInterface>();
      interfaces.addAll(ifaceProg.getInstances());
      interfaces.add(program.getContainingICMInterface());
      
      Project partialResult = null;

      // getPOUTree returns a copied ancestor chain ending in the program, or null when the program
      // sits directly under the project.
      PBaseObject pouTreeRoot = this.getPOUTree(program);
      // Without an ancestor chain no partial project is built, and ReferencesInfo receives null as
      // the partial result.
      if(pouTreeRoot != null){
         // create the copy of the projekt
         partialResult = (Project) program.getProject().createCopyWithoutChildren();
         partialResult.getChildren().add(pouTreeRoot);
      }
      
      ReferencesInfo refInfo = new ReferencesInfo (program.getName(), interfaces, program.getProject(), partialResult);
      // The flag is switched off on every ReferencesInfo this method returns.
      refInfo.setUseAllICMConnections(false);
      return refInfo;
   }
   
   
   
   /**
    * Create and get the tree of the selected POU in the separate control. The returned tree has only one corresponding
    * child
    * 
    * @param pou
    * @return
    */
   private PBaseObject getPOUTree(PBaseObject pou) {
      // Each pass wraps the current copy in a childless copy of its parent and climbs one level,
      // stopping below the project or at the root. Example: for Project > Folder > Program, the
      // first pass creates Folder' holding Program', then Folder's parent is the project, so
      // Folder' is returned.
      PBaseObject parent = null;
      PBaseObject newNode = pou.createCopyWithoutChildren();
      while (pou.getParent() != null && !(pou.getParent() instanceof ProjectImpl)) {
         parent = pou.getParent().createCopyWithoutChildren();
         parent.getChildren().add(newNode);
         newNode = parent;
         pou = pou.getParent();
      }
      // The method returns parent, not newNode, so when the loop never runs the result is null and
      // the POU copy is discarded.
      return parent;
   }
   
   /**
    * 
    * Opens the cross reference of the referenced pou
    *
    * @param pouName
    */
   public void openCrossReferenceForPOU(String pouName) {
      // The active shell may be null if no window of this display is active, and it also serves as
      // the parent of the error dialog.
      Shell shell = Display.getDefault().getActiveShell();
      // create the job for the cross reference
      CrossReferenceForPOUJob runAsJob = new CrossReferenceForPOUJob(pouName);

      try {
         // The first flag forks the job into a non-UI thread, and false disables cancelling, which
         // matches the monitor without a cancel button.
         new NoCancelButtonProgressMonitor(shell).run(true, false, runAsJob);
      }
      catch (InvocationTargetException e){
         // A failure inside the job arrives wrapped in InvocationTargetException and is passed to
         // ExceptionLogger.rethrow instead of being shown here.
         ExceptionLogger.rethrow(e);
      }
      catch (InterruptedException e) {
         ExceptionLogger.logException(e);
         getLogger().error("cross reference failed", e);
         // The dialog text is the exception's own localized message, or the cause's message when
         // the exception has none, or null when neither exists.
         String errorMessage = null;
         if (e.getMessage() == null){
            if (e.getCause() != null){
               errorMessage = e.getCause().getLocalizedMessage();
            }
         }
         else {
            errorMessage = e.getLocalizedMessage();
         }
         MessageDialog.openError(shell, Messages.CrossReferenceFailedDialog_TITLE, errorMessage);
         return;
      }
   }
   
   /**
    * Checks whether the selected program type is enabled to open Cross reference Dialog or not
    * @param pou
    * @return true if enabled
    */
   public boolean isEnabled(ProgramImpl pou) {
      // Only the PROGRAM type enables the dialog, and every other program type returns false.
      if(pou.getType().equals(ProgramType.PROGRAM_LITERAL)){
            return true;
      }
      return false;
   }
   
   /**
    * @return true, if it is enabled
    */
   public boolean isEnabled() {
      // get the selected objets in the model tree
      ISelection selection = ProjectViewManager.getCommonViewer().getSelection();
      // The selection must be a tree selection of exactly one element, and that element must be a
      // PBaseObject in the active project.
      if (selection instanceof TreeSelection) {
         TreeSelection selectedPou = (TreeSelection) selection;
         if (selectedPou.size() == 1) {
            Object obj = selectedPou.getFirstElement();
            if (obj instanceof PBaseObject && (PermissionsUtils.isInActiveProject((PBaseObject) obj))) {
               // Programs are checked by type, runtime programs are always enabled, and any other
               // object type falls through to false.
               if (obj instanceof ProgramImpl) {
                  return isEnabled((ProgramImpl) obj);
               }
               else if(obj instanceof RuntimeProgramImpl){
                  return true;
               }
            }
         }
      }
      
      return false;
   }
   
   /**
    * 
    * Opens Cross Reference of the FBInstance
    *
    * @param pou
    * @param astNode
    * @param nodeName
    */
   public void openCrossReferenceForFBInstance(POU pou,TextNode astNode,String nodeName) {
      // Follows the same run and error-reporting path as openCrossReferenceForPOU, but runs the
      // job for a function block instance built from the POU, AST node and name.
      Shell shell = Display.getDefault().getActiveShell();
      // create the job for the cross reference
      CrossReferenceForFBInstanceJob runAsJob = new CrossReferenceForFBInstanceJob(pou,astNode,nodeName);

      try {
         new NoCancelButtonProgressMonitor(shell).run(true, false, runAsJob);
      }
      catch (InvocationTargetException e){
         ExceptionLogger.rethrow(e);
      }
      catch (InterruptedException e) {
         ExceptionLogger.logException(e);
         getLogger().error("cross reference failed", e);
         String errorMessage = null;
         if (e.getMessage() == null){
            if (e.getCause() != null){
               errorMessage = e.getCause().getLocalizedMessage();
            }
         }
         else {
            errorMessage = e.getLocalizedMessage();
         }
         MessageDialog.openError(shell, Messages.CrossReferenceFailedDialog_TITLE, errorMessage);
         return;
      }          
   }


   /**
    * 
    * Marker for Global Variables
    *
    * @param nodeName
    * @param var
    * @return
    */
   private POUMarkerType createMarker(String nodeName,PVariable var) {
      // The marker is created here, and its fields are set inside an operation on the workspace
      // editing domain, so the model changes run through that domain.
      final POUMarkerType pouMarker = ProgFactory.eINSTANCE.createPOUMarkerType();
      final TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
      IUndoableOperation operation = new NoUndoEMFOperation(domain, "Populate POU Marker") {
         @Override
         protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            pouMarker.setDisplayName(nodeName);
            IType type = var.getType();
            if (type != null) {
               AIfaceDataType afaceType = null;
               // The variable's type name is resolved to an interface datatype, and an unknown
               // name leaves afaceType null, which is then stored as the marker's datatype.
               String typeName = HALNavigation.getTypeName(type);
               afaceType = DatatypeUtilities.getDatatypeForString(typeName);
               if (afaceType != null) {
                  // The datatype's safety flag is written only when it differs from the variable's
                  // type. Example: a safe variable with a non-safe datatype sets the flag to true,
                  // and a non-safe variable with a safe datatype sets it to false.
                  boolean safeType = HALNavigation.isTypeSafe(var.getType());
                  if (safeType) {
                     if (!afaceType.isSafe()) {
                        IEC1131TEDUtils.setDataTypeSafetyType(afaceType, safeType);
                     }
                  }
                  else if (afaceType.isSafe()) {
                     IEC1131TEDUtils.setDataTypeSafetyType(afaceType, safeType);
                  }
               }
               pouMarker.setDatatype(afaceType);
            }
            return Status.OK_STATUS;
         }
      };

      try {
         // The operation runs with no monitor and no info, and on ExecutionException the error is
         // logged while the possibly half-filled marker is still returned.
         operation.execute(null, null);
      }
      catch (ExecutionException e) {
         ExceptionLogger.logException(e);
         e.printStackTrace();
      }    
      return pouMarker;
   }
   
   /**
    * 
    * Cross Reference Model for a global or local variable
    *
    * @param astNode
    * @param project
    * @param nodeName
    * @param pou
    * @return
    */
   public Project createPartialResults(TextNode astNode, Project project, String nodeName, POUImpl pou) {
      // Root of the result: a childless copy of the project, to which only the nodes relevant to
      // nodeName are attached.
      Project partialResultsRoot = (Project)project.createCopyWithoutChildren();
      // The watched-reference subtree for the node is added only when one exists.
      PBaseObject partialResult = DebugLogicUtilities.getWatchedReferences(astNode, nodeName);
      if (partialResult != null){
         partialResultsRoot.getChildren().add(partialResult);
      }

      // The global branch is taken when the node is declared in a global variables block or is
      // itself an external declaration; otherwise the local subtree of the POU is used.
      if( astNode.parent() instanceof AGlobalVariables || astNode instanceof PExternalVariable ) {
         IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
         ArrayList<GlobalVariablesImpl> listGlobalVars = pasProject.getModel().getAllChildren(GlobalVariablesImpl.class);
         // The first GlobalVariablesImpl found in the model is copied, so the model needs at least
         // one.
         GlobalVariablesImpl globalVariablesRoot = (GlobalVariablesImpl) listGlobalVars.get(0).createCopyWithoutChildren();
         partialResultsRoot.getChildren().add(globalVariablesRoot);
         Object marker = GUIUtilities.getMarker(globalVariablesRoot, nodeName);

         // creates a marker for node if it is not present
         if (marker == null) {
            // When no marker is found under nodeName, a new one is built from the AST node, which
            // the cast requires to be a PVariable.
            marker = createMarker(nodeName, (PVariable) astNode);
         }
         if (marker != null) {
            // A childless copy of the marker is attached, not the marker itself.
            POUMarkerTypeImpl globalVar = (POUMarkerTypeImpl) ((POUMarkerType) marker).createCopyWithoutChildren();
            globalVariablesRoot.getChildren().add(globalVar);
         }
      }
      else{
         // The local variable's subtree is built from the POU and added only when the result is
         // not null.
         PBaseObject subtree = GUIUtilities.createSubtreeForLocalVariable(pou,nodeName);
         if (subtree != null){
            partialResultsRoot.getChildren().add(subtree);
         }
      }
      
      return partialResultsRoot;
   }
   
   
   /**
    * 
    * Cross Reference Model for a global variable and the POUs referencing it
    *
    * @param rootRef
    * @param astNode
    * @param project
    * @param nodeName
    * @param pou
    * @return
    */
   @SuppressWarnings({ "unchecked", "rawtypes"})
   public Project createPartialResultsForExternals(TextNode rootRef, TextNode astNode, Project project, String nodeName, POUImpl pou) {
      // node may later be replaced by the variable behind a variable reference, while astNode
      // keeps the original.
      TextNode node = astNode;
      Project partialResultsRoot = (Project) project.createCopyWithoutChildren();
      PBaseObject partialResult = DebugLogicUtilities.getWatchedReferences(node, nodeName);
      if (partialResult != null) {
         partialResultsRoot.getChildren().add(partialResult);
      }

      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
      ArrayList<GlobalVariablesImpl> listGlobalVars = pasProject.getModel().getAllChildren(GlobalVariablesImpl.class);
      GlobalVariablesImpl globalVariablesRoot = (GlobalVariablesImpl) listGlobalVars.get(0).createCopyWithoutChildren();
      partialResultsRoot.getChildren().add(globalVariablesRoot);

      Object marker = GUIUtilities.getMarker(globalVariablesRoot, nodeName);
      // For an external root the marker is built from its global declaration, and otherwise
      // rootRef must be a PVariable.
      if (marker == null) {
         if (rootRef instanceof PExternalVariable) {
            marker = createMarker(nodeName, ((PExternalVariable) rootRef).getGlobalDecl());
         }
         else {
            marker = createMarker(nodeName, (PVariable) rootRef);
         }
      }

      if (marker != null) {
         POUMarkerTypeImpl globalVar = (POUMarkerTypeImpl) ((POUMarkerType) marker).createCopyWithoutChildren();
         globalVariablesRoot.getChildren().add(globalVar);
      }

      // extList collects the references to walk. For an external root it holds either the
      // references of the base variable of a struct element access or the references to its global
      // declaration. For a global block it holds the references of the first variable in the
      // parent block, and otherwise the global-declaration references of the variable.
      List extList = null;
      if (rootRef instanceof PExternalVariable) {
         if (node instanceof AStructElemRef) {
            Node parent = node.parent();
            if (parent instanceof ASubVariableReference) {
               ASubVariableReference subVarRef = (ASubVariableReference) parent;
               extList = subVarRef.getVariableReference().getVariable().getVariableRef();
            }
         }
         else {
            extList = ((PExternalVariable) rootRef).getGlobalDecl().getGlobalDeclRef();
         }
      }
      else if (node instanceof AGlobalVariables) {
         extList = ((PVariable) ((AGlobalVariables) node.parent()).getVariable().get(0)).getVariableRef();
      }
      else {
         // A variable reference is resolved to its variable before the cast to PVariable.
         if (node instanceof AVariableReference) {
            node = ((AVariableReference) node).getVariable();
         }
         extList = ((PVariable) node).getGlobalDeclRef();
      }

      POUImpl extPOU = null;
      POUMarkerTypeImpl varMarker = null;
      Node var;
      PBaseObject pouRoot;
      // Each reference climbs its parent chain to the root. Every function block or program
      // ancestor adds a childless copy of its POU with a copy of the marker, and the climb
      // continues past it.
      for (int i = 0; i < extList.size(); i++) {
         var = (Node) extList.get(i);
         // walk up to the containing POU, stopping at struct accesses of other elements
         while (var != null) {
            if (var instanceof AFunctionblockPou) {
               extPOU = (POUImpl) ProjectNavigation.getPOU(((AFunctionblockPou) var).getTypeName());
               pouRoot = (PBaseObject) extPOU.createCopyWithoutChildren();
               partialResultsRoot.getChildren().add(pouRoot);
               varMarker = (POUMarkerTypeImpl) ((POUMarkerType) marker).createCopyWithoutChildren();
               pouRoot.getChildren().add(varMarker);
            }
            else if (var instanceof AProgramPou) {
               extPOU = (POUImpl) ProjectNavigation.getPOU(((AProgramPou) var).getTypeName());
               pouRoot = (PBaseObject) extPOU.createCopyWithoutChildren();
               partialResultsRoot.getChildren().add(pouRoot);
               varMarker = (POUMarkerTypeImpl) ((POUMarkerType) marker).createCopyWithoutChildren();
               pouRoot.getChildren().add(varMarker);
            }
            else if (var instanceof ASubVariableReference) {
               // A struct access stops the climb when its field is not the last segment of
               // nodeName. Example: for "gMotor.speed" the element is "speed", so a path through
               // field "torque" adds no POU.
               String elementName = getElementName(nodeName);
               ASubVariableReference svr = (ASubVariableReference) var;
               if (!svr.getField().toString().trim().equals(elementName)) {
                  break;
               }
            }
            var = var.parent();
         }
      }
      return partialResultsRoot;
   }
   
   private String getElementName(String nodeName) {
      // Returns the text after the last dot, or the whole name when there is none. Example:
      // "a.b.c" gives "c".
      int index = nodeName.lastIndexOf('.');
      return index!=-1?nodeName.substring(index+1):nodeName;
   }

   /**
    * 
    * Returns the name of Array Node 
    *
    * @param name
    * @return name
    */
   public String getArrayNodeName(String name) {
      // Strips everything from the last '['. Example: "arr[3]" gives "arr" and "m[1][2]" gives
      // "m[1]", while a name without a bracket is returned unchanged.
      int index = name.lastIndexOf('[');
      if( index != -1 ){
         name = name.substring(0, index);
      }
      return name;
   }
   
   /**
    * 
    * Open Cross Reference Dialog of the Variable
    *
    * @param pou
    * @param astNode
    * @param nodeName
    */
   public void openCrossReferenceForVariable(POU pou,TextNode astNode,String nodeName) {
      // Follows the same run and error-reporting path as the other open methods, but runs the
      // variable cross-reference job.
      Shell shell = Display.getDefault().getActiveShell();
      // create the job for the cross reference
      CrossReferenceForVariable runAsJob = new CrossReferenceForVariable(pou,astNode,nodeName);

      try {
         new NoCancelButtonProgressMonitor(shell).run(true, false, runAsJob);
      }
      catch (InvocationTargetException e){
         ExceptionLogger.rethrow(e);
      }
      catch (InterruptedException e) {
         ExceptionLogger.logException(e);
         getLogger().error("cross reference failed", e);
         String errorMessage = null;
         if (e.getMessage() == null){
            if (e.getCause() != null){
               errorMessage = e.getCause().getLocalizedMessage();
            }
         }
         else {
            errorMessage = e.getLocalizedMessage();
         }
         MessageDialog.openError(shell, Messages.CrossReferenceFailedDialog_TITLE, errorMessage);
         return;
      }          
   }

}
