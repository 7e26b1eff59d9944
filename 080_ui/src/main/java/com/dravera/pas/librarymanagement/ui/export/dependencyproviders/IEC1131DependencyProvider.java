/*
 * Supplies library export with dependency data for IEC 1131 POUs: interface signatures,
 * file-system checksums, dependency lists and the checks a POU must pass before export. A
 * signature is canonical text built from a function block's input, output and in-out declarations,
 * read from a HAL AST. Library elements without a stored signature are parsed from their variable
 * sections alone in a fresh AstController, and the results are cached in signatureMap by name plus
 * checksum. Dependency names from DependentPOUandDDTCollector are resolved against the project
 * library and the referenced library, and project entries take precedence.
 */
package com.dravera.pas.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.calltree.visitors.CTVisitorPathFromCollector;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.library.IEC1131ContentAdapter;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.IDependencyProvider;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Dependency provider for IEC1131 POUs
 */
public class IEC1131DependencyProvider implements IDependencyProvider {

  @Override
  public String getPOUInterfaceSignature(Project project, String pouName) {
    String interfaceSignature = null;

    AstController controller = AstControllerFactory.getInstance().getAstController(project);
    PElem elemById = controller.getElemById(pouName);
    if (elemById instanceof APouElem) {
      APouElem pou = (APouElem) elemById;
      PPou pPou = pou.getPou();
      if (pPou instanceof AFunctionblockPou) {
        interfaceSignature = createDependencySignature(controller, (AFunctionblockPou) pPou);
      } else {
        interfaceSignature = "";
      }
    }
    return interfaceSignature;
  }

  @Override
  public String getInterfaceSignature(Project project, String elementName) {
    ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
    IProject prj = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
    Library projectLibrary = libraryManager.getProjectLibrary(prj);
    // Several elements may share the id; only the first one's signature is used.
    List<LibraryElement> elements = projectLibrary.getElementById(elementName);
    if(elements != null && !elements.isEmpty()) {
      return getInterfaceSignature(elements.get(0));
    }
    else {
      Library systemLibrary = libraryManager.getProjectReferencedLibrary(prj);
      elements = systemLibrary.getElementById(elementName);
      if(elements != null && !elements.isEmpty()) {
        return getInterfaceSignature(elements.get(0));
      }
    }
    return null;
  }

  @Override
  public String getInterfaceSignature(String elementName, String version) {
    ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
    Library systemLibrary = libraryManager.getDefaultSystemLibrary();
    List<LibraryElement> elements = systemLibrary.getElementById(elementName);
    if(elements != null && !elements.isEmpty()) {
      return getInterfaceSignature(elements.get(0));
    }
    return null;
  }


  @Override
  public String getFsChecksum(Project project, String elementName, String version) {
    ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
    Library library;
    if(project != null){
      IProject prj = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
      library = libraryManager.getProjectLibrary(prj);
    }
    else{
      library = libraryManager.getDefaultSystemLibrary();
    }
    List<LibraryElement> elements = library.getElementById(elementName);
    if(elements != null && !elements.isEmpty()) {
      return elements.get(0).getFsChecksum();
    }
    else{
      return null;
    }
  }

  @Override
  public List<Dependency> getDependenciesForPOU(Project project, String pouName){
    ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
    List<Dependency> dependencies = new ArrayList<>();

    IProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
    Library projectLibrary = libraryManager.getProjectLibrary(pasProject);
    Library systemLibrary = libraryManager.getProjectReferencedLibrary(pasProject);
    AstController controller = AstControllerFactory.getInstance().getAstController(project);
    PElem pouPElem = controller.getLibElemByName(pouName);

    // The name may be a project POU rather than a library element; it is then resolved through
    // project navigation and looked up by its id.
    if(pouPElem == null){
      Program program = ProjectNavigation.getPOUOrTypeFromName(project, pouName);
      pouPElem = controller.getElemById(program.getId());
    }
    Collection<String> dependencyNames = getDependencies(pouPElem);
    // Every dependency name is looked up in both libraries, each result keyed by dependency id.
    Map<String, Dependency> systemDeps = findDependenciesIn(dependencyNames, systemLibrary);
    Map<String, Dependency> projectDeps = findDependenciesIn(dependencyNames, projectLibrary);
    // prio for project 
    for (String key : projectDeps.keySet()) {
      dependencies.add(projectDeps.get(key));
    }
    for (String key : systemDeps.keySet()) {
      if (projectDeps.containsKey(key)) {
        continue;
      }
      dependencies.add(systemDeps.get(key));
    }
    return dependencies;    
  }

  /**
   * Checks the conditions to be met on a POU for it to be exported.
   * @param mainPOU
   *          The POU to be exported.
   * @return the status after checking the POU.
   */
  @Override
  public ExportStatus areExportConditionsMet(PVersionObject mainPOU) {
    // Runs first and needs no POU, so any unsaved editor blocks export whatever POU is chosen.
    if (areDirtyOpenEditors()) {
      return ExportStatus.IS_DIRTY;
    }

    Project project = mainPOU.getProject();
    // A project with no project library is reported as IS_R1_PROJECT.
    if(isR1ProjectLibrary(project)){
      return ExportStatus.IS_R1_PROJECT;
    }
    // POUs that are not Programs skip all remaining checks and return OK.
    if (mainPOU instanceof Program) {
      Program programPOU = (Program) mainPOU;
      // Programs of TYPE_LITERAL type return OK without any AST-based checks.
      if (programPOU.getType().equals(ProgramType.TYPE_LITERAL)) {
        return ExportStatus.OK;
      }

      AstController controller = AstControllerFactory.getInstance().getAstController(project);
      if (isMaxCallDepthExceeded(controller, programPOU)) {
        return ExportStatus.MAX_CALL_DEPTH_EXCEEDED;
      }

      // The use tree is fetched once and shared by the external-variable and SFC checks, which
      // each walk the POU's subtree in it.
      IPOUUsageNode root = controller.getUseTreeProxy().getUseTree();
      if (hasExternalVars(controller, programPOU, root)) {
        return ExportStatus.CONTAINS_EXTERNAL_VARS;
      }
      
      if (hasOrIsSFCPOU(controller, programPOU, root)) {
        return ExportStatus.CONTAINS_SFC_POU;
      }
      
      if(!LogicUtils.getInterfaceDDTs(programPOU).isEmpty()){
        return ExportStatus.CONTAINS_USER_DEFINED_DDTS_ON_INTERFACE;
      }
      
      // Checked last, so when several conditions fail the earlier status in this sequence is the
      // one returned.
      if(hasErrors(controller, programPOU)) {
        return ExportStatus.CONTAINS_ERRORS;
      }
    }
    
    return ExportStatus.OK;
  }

  /**
   * Collects every path through the call tree rooted at the POU; any path longer than 10 nodes
   * counts as too deep, e.g. 11 nodes gives true and 10 gives false. A POU with no call tree gives
   * false.
   */
  private boolean isMaxCallDepthExceeded(AstController controller, POU mainPOU) {
    CTVisitorPathFromCollector pathCollector = new CTVisitorPathFromCollector();
    PElem libCandidate = controller.getElemById(mainPOU.getId());
    ICallTreeNode callTree = controller.getCallTreeProxy().getCallTreeFor(libCandidate);
    
    if(callTree != null) {
      callTree.apply(pathCollector);
      for (ArrayList<ICallTreeNode> path : pathCollector.getPaths()) {
        if (path.size() > 10) {
          return true;
        }
      }
    }

    return false;
  }
  
  private boolean isR1ProjectLibrary(Project project) {
    IProject prj = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
    Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(prj);
    if(projectLib == null) {
      return true;
    }
    return false;
  }

  /**
   * Returns false when PlatformUI.getWorkbench throws IllegalStateException, i.e. no workbench is
   * running. Only the editors of the active page in the active window are inspected.
   */
  private boolean areDirtyOpenEditors() {
    IWorkbench workbench = null;
    try {
      workbench = PlatformUI.getWorkbench();
    } catch (IllegalStateException e) {
      // No workbench available
    }
    if (workbench != null) {
      for (IEditorReference ref : workbench.getActiveWorkbenchWindow().getActivePage().getEditorReferences()) {
        if (ref.isDirty()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Lists the main POU followed by every POU named in its use-tree subtree that resolves in the
   * project; names that don't resolve are dropped, and duplicates from the tree are kept.
   */
  private List<POU> getListOfUsedPOUs(AstController controller, POU mainPOU, IPOUUsageNode root) {
    ArrayList<POU> result = new ArrayList<POU>();
    result.add(mainPOU);

    // Relies on getPOUDependencies, which needs the main POU to appear in the use tree.
    List<String> calledPOUs = getPOUDependencies(controller, mainPOU.getName(), root);
    for (String pouName : calledPOUs) {
      POU calledPOU = ProjectNavigation.getPOUByName(mainPOU.getProject(), pouName);
      if (calledPOU != null) {
        result.add(calledPOU);
      }
    }

    return result;
  }

  /**
   * True only when error collection for the POU's element returns at least one error; an element
   * not found by id counts as error-free.
   */
  private boolean hasErrors(AstController controller, POU mainPOU) {
    PElem elemById = controller.getElemById(mainPOU.getId());
    if (elemById != null) {
      HalErrorListGUI errs = controller.collectErrorsOnly(elemById);
      return errs != null && errs.getError().size() > 0;
    }
    return false;
  }
  
  /**
   * Applies a fresh VariablesVisitor to the AST node of each used POU and stops at the first one
   * that reports external variables.
   */
  private boolean hasExternalVars(AstController controller, POU mainPOU, IPOUUsageNode root) {
    for (POU pou : getListOfUsedPOUs(controller, mainPOU, root)) {
      VariablesVisitor visitor = new VariablesVisitor();
      AccessHalUtility.getInstance().getCorrrectAstNode(pou).apply(visitor);
      if (visitor.hasExternalVars()) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * The main POU's language is checked directly; the loop then checks every used POU that is a
   * Program.
   */
  private boolean hasOrIsSFCPOU(AstController controller, Program mainPOU, IPOUUsageNode root) {
    if(mainPOU.getLanguage() == POULanguage.SFC) {
      return true;
    }
    else {
      for (POU pou : getListOfUsedPOUs(controller, mainPOU, root)) {        
        if (pou instanceof Program && ((Program) pou).getLanguage() == POULanguage.SFC) {
          return true;
        }
      } 
    }
    return false;
  }

  /**
   * Converts a set of library element names into Dependency objects by finding them in library.
   * @param dependencyNames
   *            A list of library elements.
   * @param library
   *            The library to search in.
   * @return A map of Dependency objects by their id.
   */
  private Map<String, Dependency> findDependenciesIn(Collection<String> dependencyNames, Library library) {
    Map<String, Dependency> dependencies = new HashMap<String, Dependency>();
    for (String dependencyName : dependencyNames) {
      Dependency dependency = getDepenedency(library, dependencyName);
      if (Objects.nonNull(dependency)) {        
        dependencies.put(dependency.getId(), dependency);
      }
    }
    return dependencies;
  }

  /**
   * Converts a library element name into a Dependency object by finding it in library.
   * @param library
   *            The library to search in.
   * @param dependencyName
   *            The name of the library element.
   * @return The Dependency object, or null if not exactly one element is found.
   */
  private Dependency getDepenedency(Library library, String dependencyName) {
    List<LibraryElement> elements = library.getElementById(dependencyName);
    if (Objects.nonNull(elements) && elements.size() == 1) {
      LibraryElement dependencyElement = elements.get(0);
      Dependency dependency = LibraryManagementFactory.eINSTANCE.createDependency();
      dependency.setId(dependencyElement.getId());
      dependency.setName(dependencyElement.getElementName());
      dependency.setVersion(dependencyElement.getVersion());
      dependency.setFsChecksum(dependencyElement.getFsChecksum());
      dependency.setType(dependencyElement.getElementType());
      String signature = getInterfaceSignature(dependencyElement);
      dependency.setSignature(signature);
      return dependency;
    }
    return null;
  }

  /**
   * Cache of computed function-block signatures keyed by element name concatenated with checksum,
   * e.g. "Motor" and "a1" give "Motora1". It lives as long as this provider instance.
   */
  private final Map<String, String> signatureMap = new HashMap<String, String>();

  /**
   * Returns a stored non-empty signature as is, else a cached one, else parses the element's
   * variable sections in isolation and derives the signature from the resulting AST.
   */
  public String getInterfaceSignature(LibraryElement element) {
    if (element.getSignature() != null && !element.getSignature().isEmpty()) {
      return element.getSignature();
    }
    String key = element.getElementName() + element.getFsChecksum();
    if (signatureMap.containsKey(key)) {
      return signatureMap.get(key);
    }

    // A new controller rather than the project's, so only this element's content is parsed.
    AstController controller = new AstController();

    // Toggled before update so the changed setting is in effect for this parse.
    controller.toggleSemanticErrorSetting();

    // Only VARSources is filled below; the ST, IL and TYPE maps are passed empty.
    Map<String, String> STSources = new HashMap<String, String>();
    Map<String, String> ILSources = new HashMap<String, String>();
    Map<String, String> VARSources = new HashMap<String, String>();
    Map<String, String> TYPESources = new HashMap<String, String>();
    
    IEC1131ContentAdapter contentAdapter = new IEC1131ContentAdapter();
    List<EObject> content = element.getContent();
    for (EObject c : content) {
      if (c instanceof Program) {
        Program program = (Program) c;
        // Each program's variable source is keyed by its interface name plus "_VAR_SECTION";
        // programs whose var source is null contribute nothing.
        String programName = ((Program) c).getInterfaceName();
        String varContents = contentAdapter.getVarSource(program);
        if(varContents == null){
          continue;
        }
        VARSources.put(programName + "_VAR_SECTION", varContents);
      }
    }

    controller.update(STSources, ILSources, VARSources, TYPESources);

    // Looked up by the element name, not by the interface names used as source keys.
    PElem elem = controller.getElemById(element.getElementName());

    if (elem instanceof APouElem) {
      APouElem APouElem = (APouElem) elem;
      PPou pou = APouElem.getPou();
      // Only function-block signatures are cached; other POUs return an empty string and non-POU
      // results return null, both recomputed on each call.
      if (pou instanceof AFunctionblockPou) {

        String signature = createDependencySignature(controller, (AFunctionblockPou) pou);

        signatureMap.put(key, signature);
        return signature;
      } else {
        return "";
      }
    }
    return null;
  }

  /**
   * Finds the first use-tree node whose name equals the given POU name ignoring case, then sets
   * the stop flag so the traversal ends.
   */
  private class UsageTreeVisitor extends POUUsageTreeVisitor {

    private IPOUUsageNode _pouNode;
    private final String _pouName;

    public UsageTreeVisitor(String pouName) {
      _pouName = pouName;
    }

    @Override
    public void casePOUUsageNode(IPOUUsageNode node) {
      if (node.getNodeName().equalsIgnoreCase(_pouName)) {
        _pouNode = node;
        _stopVisiting = true;
      }
      // Still delegates after a match so the base visitor sees the node and the stop flag.
      super.casePOUUsageNode(node);
    }

    public IPOUUsageNode getPouNode() {
      return _pouNode;
    }

  }

  /**
   * Records the name of every node it visits, in visit order, keeping duplicates.
   */
  private class ChildrenNameFinder extends POUUsageTreeVisitor {

    private final Collection<String> _children = new ArrayList<String>();

    @Override
    public void casePOUUsageNode(IPOUUsageNode node) {
      _children.add(node.getNodeName());
      super.casePOUUsageNode(node);
    }

    public Collection<String> getChildren() {
      return _children;
    }

  }

  /**
   * Finds all children of a POU from its POUUsageNode.
   * @param controller
   *          The HAL astcontroller.
   * @param pouName
   *          The name of the POU whose dependencies are needed.
   * @param root
   *          The POU use tree.
   * @return A list of POU names which are called by pouName.
   */
  private List<String> getPOUDependencies(AstController controller, String pouName, IPOUUsageNode root) {
    // The named POU must be present in the use tree; otherwise pouNode stays null and the apply
    // call fails.
    UsageTreeVisitor visitor = new UsageTreeVisitor(pouName);
    root.apply(visitor);
    IPOUUsageNode pouNode = visitor.getPouNode();
    ChildrenNameFinder childrenFinder = new ChildrenNameFinder();
    pouNode.apply(childrenFinder);
    // Returns a new list rather than the visitor's internal collection.
    return new ArrayList<String>(childrenFinder.getChildren());
  }

  /**
   * Gets the dependencies of a given POU/DDT.
   * @param pElem
   *          The POU/DDT for which dependencies are needed.
   * @return A list of dependencies(names) for pElem.
   */
  private Collection<String> getDependencies(PElem pElem) {
    // Stays the immutable empty list when the collector returns null or nothing.
    Collection<String> dependencies = Collections.emptyList();
    DependentPOUandDDTCollector ddtCollector = new DependentPOUandDDTCollector();
    Set<PElem> dependentPOUandDDTs = ddtCollector.getDependentPOUandDDTs(true, pElem, true);
    if (dependentPOUandDDTs != null && !dependentPOUandDDTs.isEmpty()) {
      PouNameGetter png = new PouNameGetter();
      // One PouNameGetter is reused, so it is reset before each element to avoid carrying over the
      // previous name.
      dependencies = dependentPOUandDDTs.stream().map(e -> {
        png.reset();
        e.apply(png);
        return png.getName();
      }).collect(Collectors.toList());

    }
    return dependencies;
  }
  
  /**
   * Writes only the first declared name, then the type and a semicolon, e.g. an array with
   * subranges 1..10 and 0..3 of INT becomes "a:ARRAY [1..10,0..3] OF INT;".
   */
  private void appendCanonicalVarDeclaration(StringBuilder sb, PVariable var) {
    List<TTkIdentifier> varNames = var.getVarNames();
    sb.append(varNames.get(0).getText());
    sb.append(":");
    if(var instanceof AArrayVariable) {
     AArrayVariable arrayVar = (AArrayVariable) var;
     // The casts assume an array variable's type is an AArrayType with an AArraySpecInit.
     AArrayType type = (AArrayType) arrayVar.getType();
     AArraySpecInit arraySpec = (AArraySpecInit) type.getArraySpecInit();
     List<PSubrange> ranges = arraySpec.getSpecification().getSubranges();

     sb.append("ARRAY [");
     boolean firstSubrange = true;
     for(PSubrange subrange : ranges) {
       if (!firstSubrange) {
         sb.append(",");
       }
       // Bounds come from the node's toString, trimmed, so the signature shows them as parsed
       // text.
       sb.append(subrange.getLowerBound().toString().trim());
       sb.append("..");
       sb.append(subrange.getUpperBound().toString().trim());
       firstSubrange = false;
     }
     sb.append("] OF ");
     sb.append(type.getType().getTypeName());
    }
    else {
      IType type = var.getType();
      String typeName;
      // An unresolved type falls back to the user type's name in upper case, or to UNKNOWN_TYPE
      // for other variables, so a signature is still produced.
      if(type == null) {
        if(var instanceof AUserDefinedVariable) {
          typeName = ((AUserDefinedVariable) var).getUserType().getName().getText().toUpperCase();
        }
        else {
          typeName = "UNKNOWN_TYPE";
        }
      }
      else {
        typeName = type.getTypeName();
      } 
      
      sb.append(typeName);
    }
    sb.append(";");
  }
  
  /**
   * Wraps declarations between the section keyword and END_VAR, each followed by "(**)"; a null or
   * empty list still writes both, e.g. "VAR_INPUT(**)END_VAR(**)".
   */
  private void appendCanonicalVarBlock(StringBuilder sb, String varType, List<PVariable> vars) {
    sb.append(varType);
    sb.append("(**)");
   
    if(vars != null && !vars.isEmpty()) {
      for(PVariable var: vars) {
        appendCanonicalVarDeclaration(sb, var);
      }
    }
    sb.append("END_VAR");
    sb.append("(**)");
  }

  /**
   * Creates a signature for processing dependencies.
   * @param controller
   *          The controller used to create the IOVariableDeclCollectorProxy.
   * @param inputElement
   *          The POU for which the interface signature is needed.
   * @return
   *          The interface signature of the POU.
   */
  private String createDependencySignature(AstController controller, AFunctionblockPou inputElement) {
    // Sections are always written in the order inputs, outputs, in-outs, so matching interfaces
    // yield identical strings; a block with a single BOOL input x gives
    // "VAR_INPUT(**)x:BOOL;END_VAR(**)VAR_OUTPUT(**)END_VAR(**)VAR_IN_OUT(**)END_VAR(**)".
    IOVariableDeclCollectorProxy ioVarCollector = controller.getIOVariableDeclCollectorProxy();
    StringBuilder sb = new StringBuilder();
    appendCanonicalVarBlock(sb, "VAR_INPUT", ioVarCollector.getInputsFor(inputElement));
    appendCanonicalVarBlock(sb, "VAR_OUTPUT", ioVarCollector.getOutputsFor(inputElement));
    appendCanonicalVarBlock(sb, "VAR_IN_OUT", ioVarCollector.getIOsFor(inputElement));
    return sb.toString();
  }

}
