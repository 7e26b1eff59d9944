package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationHolder;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseVisitorPathToCollector;
import com.dravera.pas.iec1131.dataservices.internal.IEC1131ServicesUtilities;
import com.dravera.pas.iec1131.dataservices.internal.ITVisitorPouPathFromCollector;
import com.dravera.pas.iec1131.dataservices.internal.MultiVariableFinder;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarDDTTransferObject;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarTransferObject;
import com.dravera.pas.iec1131.debug.logic.licensing.LicensingUtils;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.logicaladdr.LibraryResolverAstCreator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.protection.ReadProtectionController;
import com.dravera.pas.iec1131.logic.protection.WriteProtectionController;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class implements all the interface methods to communicate from MULTI to 1131
 */
public class IEC1131MultiFacade {
	
	/**
	 * State based POU type
	 *
	 */
	public enum MultiFacadePouTypeStatus{
		DroppablePOU, DDT, NOT_FOUND
	}

	private static Logger _logger=null;
	private final IPasProject _pasProject;
	private AstController _inactiveASTController;
	
	public static Logger getLogger() {
		if(_logger==null) {
			_logger=PlatformCorePlugin.getLogger(IEC1131MultiFacade.class);
		}
		
		return _logger;
	}
	
	/**
	 * @param project current active project
	 */
	private IEC1131MultiFacade(IPasProject project) {
		_pasProject = project;
	}
	
	/**
	 * @param project current project for which the facade to be fetched
	 * @return created or fetched from the cache 
	 */
	public static IEC1131MultiFacade getInstance(IPasProject project) {
		// Null projects are logged and rejected, because the facade is cached on the project
		// itself.
		if (Objects.isNull(project)) {
			IllegalArgumentException illegalArgumentException=new IllegalArgumentException("Project can't be null");
			getLogger().error(illegalArgumentException.getMessage(),illegalArgumentException);
			throw illegalArgumentException;
		}
		// Double-checked lookup: the project's mapped object is checked again under the class
		// lock, so only one facade is ever mapped per project.
		IEC1131MultiFacade instance = (IEC1131MultiFacade) project.getMappedObject(IEC1131MultiFacade.class);
		if (Objects.isNull(instance)) {
			synchronized (IEC1131MultiFacade.class) {
				instance = (IEC1131MultiFacade) project.getMappedObject(IEC1131MultiFacade.class);
				if (Objects.isNull(instance)) {
					instance = new IEC1131MultiFacade(project);
					project.mapObject(instance);
				}
			}
		}
		return instance;
	}


	/**
	 * Get all complete paths from link to another link. Return as Link
	 * instances
	 * 
	 * @param fromLink
	 *            the start of the paths
	 * @param toLink
	 *            the end of the paths
	 * @return All possible unique pathes
	 */
	public List<Link> get1131InstancesForLinks(Link fromLink,Link toLink) {
		
		List<Link> instances = new ArrayList<>();
		// The source POU is named by the type of the fromLink tail. Functions have no instance
		// tree and give an empty list.
		Program pou = ProjectNavigation.getPOUOrTypeFromName(_pasProject.getModel(), fromLink.getTail().getType());
		if (pou != null && pou.getType() != ProgramType.FUNCTION_LITERAL) {

			Optional<AstController> astCntrlOp= Optional.ofNullable(AstControllerFactory.getInstance()
					.getAstController(_pasProject.getModel()));
			if(astCntrlOp.isPresent()) {
				
				PElem elem = astCntrlOp.get().getElemById(pou.getId());
				IITNode itRoot=null;
				// A POU missing from the project AST is resolved through a temporary library AST,
				// and its instance tree is taken from that controller.
				if (elem == null) {
					// Not in the project AST: resolve the element through the libraries
					AstController tempAstCntrl = new LibraryResolverAstCreator(_pasProject, pou.getName()).getAstController(); 
					elem = tempAstCntrl.getLibElemByName(pou.getName());
					itRoot=tempAstCntrl.getDegeneratedInstanceTreeProxy().getITFor(elem, false);
				} else {
					itRoot=astCntrlOp.get().getDegeneratedInstanceTreeProxy().getITFor(elem, false);
				}
				
				
				ArrayList<ArrayList<IITNode>> pathsTo = new ArrayList<ArrayList<IITNode>>();
				// The collector is still built with the project controller, even when the tree
				// came from the library controller.
				ITVisitorPouPathFromCollector pathsFromCollector=new ITVisitorPouPathFromCollector(astCntrlOp.get(),toLink.getTail().getType());
				
				itRoot.apply(pathsFromCollector);
				
				pathsTo.addAll(pathsFromCollector.getPaths());

				// Each instance-tree path becomes one IEC1131 link: each node adds its name and
				// data type, in order from the root.
				for (ArrayList<IITNode> path : pathsTo) {
					LinkBuilder potInstBuilder = new LinkBuilder(Link.Domain.IEC1131);
					for (IITNode pathNode : path) {
						potInstBuilder.add(pathNode.getNodeName(), pathNode.getDataType());
					}
					instances.add(potInstBuilder.toLink());
				}

			}

		}
		return instances;
	}


	/**
	 * Get any features required by the given POU links as generic feature info objects
	 * 
	 * @param pasProject
	 *            the project containing the POUs
	 * @param links
	 *            the POUs for which features are required
	 * @return retrieved features
	 */
	public List<FeatureInfo> getFeatureListFrom1131(IPasProject pasProject, List<Link> links) {

		List<FeatureInfo> featureList = new ArrayList<>();
		featureList.addAll(LicensingUtils.getListOfFeatures(pasProject, links));
		return featureList;

	}

	/**
	 * Gets the variables for multi.
	 *
	 * @param link the link
	 * @return the variables for multi
	 */
	public MultiVarTransferObject getVariablesForMulti(Link link) {
		MultiVarTransferObject multiVarTransferObject = null;
		Program program = ProjectNavigation.getPOUOrTypeFromName(_pasProject.getModel(), link.getInstance());
		if (Objects.nonNull(program)) {
			multiVarTransferObject = populateMultiVarTransferObject(program, link);
		}
		return multiVarTransferObject;
	}

	
	/**
	 * Populate multi var transfer object.
	 *@param program the program model object 
	 * @param link 
	 * 
	 * @return the multi var transfer object
	 */
	private MultiVarTransferObject populateMultiVarTransferObject(Program program, Link link) {

		MultiVarTransferObject ret = new MultiVarTransferObject();
		PElem root = getRootASTNode(program.getId(), _pasProject);
		// PROGRAM POUs are rejected with a status instead of an empty variable list. A non-program
		// whose AST root can't be found gives an object with nothing set.
		if(!ProgramType.PROGRAM_LITERAL.equals(program.getType())){
			if (root != null) {
				ret.setLanguage(program.getLanguage().getLiteral());
				ret.setSafetyType(program.getSafetytype());
				ret.setType(program.getType().getLiteral());
				ret.setName(program.getName());
				ret.setMultiErrorForNode(root);
				
				// The variable walk runs only when setMultiErrorForNode recorded no error for the
				// root node.
				if(ret.getStatus().isEmpty()){
					// Getting the variables of the selected program.
					MultiVariableFinder rtf = new MultiVariableFinder();
					root.apply(rtf);

					Collection<PVariable> textNodes = rtf.getVariablesList();
					if (textNodes != null) {
						walkVariables(1, ret, rtf, textNodes,"","", link);
					}
				}
			} 
		}else {
			ret.setStatus(MultTransferObject.iec1131MultiErrorCode.PROGRAM_POU);

		}
	
		
		return ret;
	}

	/**
	 * Walk variables.
	 *
	 * @param root the root
	 * @param ret the ret
	 * @param rtf the rtf
	 * @param textNodes the text nodes
	 * @param prefix the prefix
	 * @param link 
	 */
	private void walkVariables(int root, MultiVarTransferObject ret, MultiVariableFinder rtf,
			Collection<PVariable> textNodes, String prefix, String nestedPouPrefix, Link link) {
		
		Collection<PVariable> userDefinedTextNodes=null;
		String nestedPouPrefixTemp="";
		// Removes every variable once it is handled, so textNodes is drained as it is walked. A
		// nested walk gets its own list from rtf after rtf.reset(), so the caller's list is never
		// the one being emptied.
		for (Iterator<PVariable> iterator = textNodes.iterator();iterator.hasNext();) {
			TextNode textNode = iterator.next();
			if (textNode instanceof AUserDefinedVariable) {
				AUserDefinedVariable aUserDefinedVariable = (AUserDefinedVariable) textNode;
				// Function block instances are expanded into their own variables instead of being
				// added as a single variable. Blocks flagged with a recursion error are skipped so
				// the recursive walk always ends.
				if(aUserDefinedVariable.getType() instanceof AFunctionblockPou) {
					if (!ITUtils.isRecursionErrorOnNode(aUserDefinedVariable)) {
						for (TTkIdentifier varName : aUserDefinedVariable.getVarNames()) {
							String pouName =((AFunctionblockPou)aUserDefinedVariable.getType()).getName().toString().trim();
							String functionBlockString =varName.getText().trim()+":"+pouName;
							ret.addNestedPou(nestedPouPrefix+functionBlockString);
							// rtf is shared with the caller; reset() clears its collected
							// variables before the nested function block is visited, so the nested
							// list holds only that block's variables.
							rtf.reset();
							((AFunctionblockPou)aUserDefinedVariable.getType()).apply(rtf);
							userDefinedTextNodes = rtf.getVariablesList();
							if (userDefinedTextNodes != null && userDefinedTextNodes.size() > 0) {
								// root counts nesting depth: 1 is the POU itself. addmarker adds
								// non-located inputs and outputs only at depth 1, so nested blocks
								// add only located variables.
								root++;
								nestedPouPrefixTemp=nestedPouPrefix;
								// Extends the prefix for the nested call, e.g. "" becomes
								// "fb1:MyFB/". The temp copy restores it afterwards, so sibling
								// blocks in the same loop don't inherit this block's path.
								nestedPouPrefix=nestedPouPrefix+functionBlockString+"/";
								 LinkBuilder lb=new LinkBuilder(link);
								 lb.add(functionBlockString, null);
								// The display prefix uses the current varName, so with
								// "a, b : MyFB" the walks get the prefixes "a." and "b.", matching
								// the nested-POU prefix and the link.
								walkVariables(root, ret, rtf, userDefinedTextNodes, prefix +varName.toString().trim()+".", nestedPouPrefix,lb.toLink());
								nestedPouPrefix=nestedPouPrefixTemp;
								root--;
							}
						}
					}
				}else if(aUserDefinedVariable.getType()!=null) {
					addmarker(root, ret, ((PVariable) textNode), prefix, nestedPouPrefix, link);
				}
				iterator.remove();
			}else if (textNode instanceof AArrayVariable) {
				addmarker(root, ret, ((AArrayVariable) textNode), prefix,nestedPouPrefix,link);
				iterator.remove();
			}else if (textNode instanceof PVariable) {
				addmarker(root, ret, ((PVariable) textNode), prefix, nestedPouPrefix,link);
				iterator.remove();
			}
		}
	}


	/**
	 * Addmarker.
	 *
	 * @param level the level
	 * @param ret the ret
	 * @param pVariable the node
	 * @param prefix the prefix
	 * @param link 
	 */
	private void addmarker(int level, MultiVarTransferObject ret, PVariable pVariable, String prefix, String nestedPrefix, Link link) {
		LinkedList<TTkIdentifier> identifiers = pVariable.getVarNames();
		for (TTkIdentifier tTkIdentifier : identifiers) {
			 LinkBuilder lb=new LinkBuilder(link);
			 lb.add(tTkIdentifier.getText(), null);
			
			 Link l = lb.toLink();
			
			 IEC1131DomainResolver res = new IEC1131DomainResolver();
			 // Only variables the domain resolver can resolve to an interface are added. Anything
			 // with no interface is skipped without a trace.
			 LinkResult obj = res.resolve(_pasProject, l);

				if (obj.getInterface() != null) {
					VarContextGetter varContextGetter = new VarContextGetter();
					IMAbstractVariable varToAdd = (IMAbstractVariable) obj.getInterface();
					// The display name uses dotted nesting, e.g. "fb1.x", while the interface name
					// uses the slash path with types, e.g. "fb1:MyFB/x".
					varToAdd.setDisplayName(prefix + tTkIdentifier.getText());
					varToAdd.setInterfaceName(nestedPrefix + tTkIdentifier.getText());
					
					// Output is checked before input, so a variable that matches both goes only
					// into the output lists. Variables that are neither are never added.
					if (varContextGetter.isOutputInterface(pVariable)) {
						if (varContextGetter.isLocatedOutputVariable(pVariable)){
							addMarker(ret.getFullVarList(), ret.getLocatedOutputVars(), pVariable, prefix, nestedPrefix, varToAdd);
						}else if (level == 1){
							addMarker(ret.getFullVarList(), ret.getVarsOut(), pVariable, prefix, nestedPrefix, varToAdd);
						}
					}else if (varContextGetter.isInputInterface(pVariable)){
						if (varContextGetter.isLocatedInputVariable(pVariable)){
							addMarker(ret.getFullVarList(), ret.getLocatedInputVars(), pVariable, prefix, nestedPrefix, varToAdd);
						}else if (level == 1){
							addMarker(ret.getFullVarList(), ret.getVarsIn(), pVariable, prefix, nestedPrefix, varToAdd);
						}
					}
				}
			}
	}


	/**
	 * This method adds the given variable to the given block
	 * 
	 * 
	 * @param allVariables the all variables
	 * @param variables the variables
	 * @param pVariable the node
	 * @param string the string
	 * @param nestedPrefix 
	 * @param varToAdd 
	 */
	private void addMarker(Collection<IMAbstractVariable> allVariables,
			Collection<IMAbstractVariable> variables,
			PVariable pVariable, String string, String nestedPrefix, IMAbstractVariable varToAdd) {
			variables.add(varToAdd);
			allVariables.add(varToAdd);
		
	}

	/**
	 * Get the ast node for a given IEC 1131 POU. Method takes care of
	 * getting the AST root for an inactive POU (i.e. POU with inactive
	 * project)
	 * 
	 * @param id
	 *            identifier of required POU
	 * @param project
	 *            current active project
	 * @return AST root for given POU, null if none could be found
	 */
	private PElem getRootASTNode(String id, IPasProject project) {

		// Looking a node up in an active project's AST also discards the cached inactive AST (see
		// findNodeInAstById), so the cache never outlives a switch back to the active project.
		PElem pouNode = findNodeInAstById(id, project);

		// If AST doesn't contain POU with given name: it is inactive POU ->
		// create a new AST for that project
		if (Objects.isNull(pouNode)) {
			// The POU is parsed into the shared inactive AST, together with the nested POUs and
			// types it uses, before the lookup is retried.
			populateAstForMultiInterfaceWalker(id, project);
			pouNode = (_inactiveASTController != null) ? _inactiveASTController.getElemById(id) : null;
		}

		return pouNode;
	}
	
	/**
	 * Gets the root tree node of the given ddt in model
	 * @param ddtInModel the ddt which is in model
	 * @param project current active project
	 * 
	 * @return the root node of type TextNode in ast
	 */
	private PElem getRootASTNodeForDDT(TypeDefinitions ddtInModel, IPasProject project) {
		PElem pouNode = null;
		// Without a model id no AST lookup is possible, so null is returned.
		if (ddtInModel.getId() != null) {

			pouNode = findNodeInAstById(ddtInModel.getId(), project);
			if (Objects.isNull(pouNode)) {
				AstController astController = getInactiveASTController(project);
				if(astController != null){
					
					// A DDT missing from the active AST is parsed from its TYPE editor section
					// into the inactive AST, and then fetched by id.
					String typeSource = SourceFileUtils.getEditorSection(project, ddtInModel, EditorSections.TYPE_SECTION);
					Sources s = new Sources();
					s.addSource(ddtInModel.getId(), ParserType.TYPE, typeSource);
					astController.update(s);
					pouNode = astController.getElemById(ddtInModel.getId());
				}
			}
		}
		return pouNode;
	}

	/**
	 * This method return the recent inactive ast controller created else creates new one
	 * 
	 * @param project current active project
	 * @return inactive AST Controller for the project
	 */
	private AstController getInactiveASTController(IPasProject project) {
		// Lazily creates one inactive AST controller per facade, built on the library root
		// element. It is cleared by resetInactiveAst and rebuilt on the next call.
		synchronized (this) {
			if(_inactiveASTController == null){
				LibElement element=Library.getInstance().getRootElement();
				_inactiveASTController = AstControllerFactory.getInstance().createAstControllerForInactiveProject(
						project.getModel(),  element);
			}
		}
		return _inactiveASTController;
	}

	
	/**
	 * Find node in ast by id.
	 *
	 * @param id the id
	 * @param project the project
	 * @return the p elem
	 */
	private PElem findNodeInAstById(String id, IPasProject project) {

		PElem pouNode = null;

		AstController astControllerOp = AstControllerFactory.getInstance().getAstController(project.getModel());
		if (Objects.nonNull(astControllerOp)) {

			// For an active project the cached inactive AST is dropped, so later inactive lookups
			// rebuild it instead of reusing stale sources.
			if (project.isActive()) {
				resetInactiveAst();
			}
			pouNode = astControllerOp.getElemById(id);
		}

		return pouNode;
	}

	/**
	 * This method updates the AST from the given POU and from the nested POUs from platform model
	 * 
	 * @param id
	 *            current identifier to be walked to get variables
	 * @param project
	 *            the project containing the POU
	 */
	private void populateAstForMultiInterfaceWalker(String id, IPasProject project) {
		getInactiveASTController(project);

		if ((Objects.nonNull(_inactiveASTController))
				&& (Objects.isNull(_inactiveASTController.getElemById(id)))) {
			MultiVariableFinder ifaceVariableVisitor = new MultiVariableFinder();
			NamedPouGetter pouGetter = new NamedPouGetter();
			POU pou = ProjectNavigation.getProgramFromID(id, project.getModel());
			// Library POUs, type definitions and TYPE programs are never added here, so their
			// lookups in getRootASTNode return null.
			boolean isInlibrary = pou.isInLibrary();
			if (!isInlibrary) {
				// The Program cast relies on the TypeDefinitions check before it. pou comes from
				// getProgramFromID and is used with no null check.
				if (!(pou instanceof TypeDefinitions) && ((Program)pou).getType() != ProgramType.TYPE_LITERAL) {
					Sources s = new Sources();
					AccessHalUtility.addPOUToSources(pou, s);
					_inactiveASTController.update(s);
					
					addInstancesWithPOU(id, ifaceVariableVisitor, pouGetter, project);
				}
			}
		}

	}

	/**
	 * Recursively adds to the inactive AST every user-defined type and called function that the
	 * given POU uses and that the AST can't resolve yet. The visitor and getter are shared and
	 * reset before each use.
	 */
	private void addInstancesWithPOU(String id, MultiVariableFinder ifaceVariableVisitor, NamedPouGetter pouGetter, IPasProject project) {

		PElem lastParsed = _inactiveASTController.getElemById(id);
		ifaceVariableVisitor.reset();
		lastParsed.apply(ifaceVariableVisitor);
		Collection<PVariable> interfaces = ifaceVariableVisitor.getVariablesList();
		Set<POU> nestedPOUs=new HashSet<>();
		if (interfaces != null) {
			for (PVariable var : interfaces) {
				if (var instanceof AUserDefinedVariable) {
					pouGetter.reset();
					String typeName = ((AUserDefinedVariable) var).getUserType().getName().getText();
					pouGetter.setNameToLookFor(typeName);
					_inactiveASTController.apply(pouGetter);
					// Only names the inactive AST can't yet resolve are fetched from the model. A
					// name the model doesn't know gives null and is later skipped by the null
					// check on the non-type branch.
					if (pouGetter.getNamedPou() == null ) {
						nestedPOUs.add(ProjectNavigation.getPOUOrTypeFromName(project.getModel(), typeName));
					}
				}
			}
		}
		
		Set<String> nestedFn=ifaceVariableVisitor.getFunctionsCalledList();
		if(nestedFn!=null){
			for (String  funcName : nestedFn) {
				pouGetter.reset();
				pouGetter.setNameToLookFor(funcName);
				_inactiveASTController.apply(pouGetter);
				if(pouGetter.getNamedPou()==null){
					nestedPOUs.add(ProjectNavigation.getPOUOrTypeFromName(project.getModel(), funcName));
				}
			}
		}
		// Type definitions are parsed from their TYPE editor section and are not walked further.
		// Other POUs are added and then walked recursively for their own dependencies.
		for (POU nestedPOU : nestedPOUs) {
			if(nestedPOU instanceof TypeDefinitions){
				String typeSource = SourceFileUtils.getEditorSection(project, nestedPOU, EditorSections.TYPE_SECTION);
				Sources s = new Sources();
				s.addSource(nestedPOU.getId(), ParserType.TYPE, typeSource);
				_inactiveASTController.update(s);
			}else if (nestedPOU != null){
				Sources s = new Sources();
				AccessHalUtility.addPOUToSources(nestedPOU, s) ;
				_inactiveASTController.update(s);
				// The recursion ends because each POU, once parsed, is found by pouGetter and is
				// not queued again. Mutual references therefore don't loop.
				addInstancesWithPOU(nestedPOU.getId(), ifaceVariableVisitor, pouGetter, project);
			}
		}
	}
	
	/**
	 * Get all DDTs available in 1131
	 * 
	 * @return DDTs
	 */
	public Collection<Link> getAllDDTs() {
		List<Link> ddtLinks = new ArrayList<>();

		List<POU> typeDefinitionPouList = ProjectNavigation.getTypeDefinitions(_pasProject.getModel());
		if (Objects.nonNull(typeDefinitionPouList)) {
			// Project DDT links come first; library DDT names follow as links built by
			// create1131DDTLinkFromDDTName. If the project has no type definitions, only library
			// DDTs are returned.
			ddtLinks = typeDefinitionPouList
					.stream()
					.map(e -> e.getLink())
					.collect(Collectors.toList());
		}

		ddtLinks.addAll(getAllLibraryDDTs()
				.stream()
				.map(e -> create1131DDTLinkFromDDTName(e))
				.collect(Collectors.toList()));

		return ddtLinks;
	}

	/**
	 * Retrieve all ddts from library
	 */
	private Collection<String> getAllLibraryDDTs() {

		return AstControllerFactory.getInstance()
				.getAstController(_pasProject.getModel())
				.getLibManager()
				.getAllDDTLibraryElements(_pasProject.getEclipseProject());
	}

	/**
	 * Extract elements in given DDT
	 * 
	 * @param ddtLink
	 * @param expandArrays 
	 * @return transfer object with all details of the given DDT (returns null if details cannot be found for given DDT i.e.
	 *         project DDT doesn't exist)
	 */
	public MultiVarDDTTransferObject getDDT(Link ddtLink, boolean expandArrays) {
		String ddtTypeName = null;
		// Null links, empty types and the "-" placeholder type give null. ddtTypeName is assigned
		// inside the condition.
		if (!Objects.isNull(ddtLink) && !(ddtTypeName = ddtLink.getType()).isEmpty() && !ddtTypeName.equals("-")) {

			MultiVarDDTTransferObject ddtObj = null;
			TextNode ddtElem = null;

			// Try find DDT in given project
			Project project = _pasProject.getModel();
			TypeDefinitions ddtModelObj = ProjectNavigation.getTypeDefinitionByName(project, ddtTypeName);
			if (ddtModelObj != null) {
				ddtElem = getRootASTNodeForDDT(ddtModelObj, _pasProject);
			}

			// If the DDT is not a project type or can't be parsed, ddtElem stays null and the
			// result is null.
			ddtObj = createMultiVarDDTObject(ddtTypeName, ddtElem, expandArrays);
			return ddtObj;
		}
		return null;
	}
	

	/**
	 * Creates transfer object for DDT in connections view, if DDT can be found
	 * 
	 * @param ddtTypeName
	 *            name of DDT
	 * @param ddtElem
	 *            identifier of DDT
	 * @param expandArrays 
	 * @return transfer object with all details of the given DDT (returns null if details cannot be found for given DDT i.e.
	 *         project DDT doesn't exist)
	 */
	private MultiVarDDTTransferObject createMultiVarDDTObject(String ddtTypeName, TextNode ddtElem, boolean expandArrays) {
		
		
		MultiVarDDTTransferObject multiVarDDTObject = null;
		
		if (Objects.nonNull(ddtElem)) {

			// Visit DDT to get "root" element
			NamedPouGetter npg = new NamedPouGetter(ddtTypeName);
			ddtElem.apply(npg);

			// The node was found but no DDT of that name is inside it; this is reported as an
			// unrecoverable syntax error with no type or contents.
			if (npg.getNamedDDT() == null) {
				multiVarDDTObject = new MultiVarDDTTransferObject(null, null);
				multiVarDDTObject.setStatus(MultTransferObject.iec1131MultiErrorCode.UNRECOVERABLE_SYNTAX_ERROR);
			} else {
				//Type : Array or Struct
				MultiVarDDTTransferObject.DDTType type;
				if (npg.getNamedDDT() instanceof AArrayType) {
					type = MultiVarDDTTransferObject.DDTType.ARRAY;
				} else {
					type = MultiVarDDTTransferObject.DDTType.STRUCT;
				}

				// Create transfer object

				multiVarDDTObject = new MultiVarDDTTransferObject(type, Utilities.getStructElemContents(
						(AstController) ddtElem.getAstControllerFor(), ddtTypeName, expandArrays));
				multiVarDDTObject.setAstErrorForNode(ddtElem);
				Link simpleTypeLink = create1131DDTLinkFromDDTName(ddtTypeName);
				boolean hasNestedTypes = LogicUtils.hasNestedTypes(_pasProject, simpleTypeLink, true);
				// Nested types are marked by status only; the contents are still filled in.
				if(hasNestedTypes){
					multiVarDDTObject.setStatus(MultTransferObject.iec1131MultiErrorCode.DDT_WITH_NESTED_TYPES);
				}
				
			}

		}
		return multiVarDDTObject;

	}
	
	/**
	 * Find POUs that use a based DDT
	 * @param ddtType DDT type to be found
	 * 
	 * @return References to given DDT type or null if nothing is found or there is some error in finding
	 */
	public Collection<String> getPOUsUsingDDT(Link ddtType) {
		if (ddtType != null && !ddtType.getType().isEmpty() && !ddtType.getType().equals("-")) {

			Optional<AstController> astCtlrOp = Optional.ofNullable(AstControllerFactory.getInstance()
					.getAstController(_pasProject.getModel()));

			if (astCtlrOp.isPresent()) {

				// Visit DDT to get "root" element
				NamedPouGetter npg = new NamedPouGetter(ddtType.getType());
				astCtlrOp.get().apply(npg);
				

				// Results are the names of the elements holding each type reference, with
				// duplicates removed. Null means not found or an invalid link, not "unused".
				if(npg.getNamedDDT() != null && ((IType)npg.getNamedDDT()).getTypeRef() !=null ){
					
					Set<String> pouNames = new HashSet<String>();
					for (ITypeReference typeRef : ((IType)npg.getNamedDDT()).getTypeRef()) {
						pouNames.add(Utilities.getContainingPElemName(typeRef.getNode()));
					}
					return pouNames;
					
				}else{
					
					getLogger().debug(String.format("Unable to get DDT details for '%s'", ddtType));
					return null;
				}
				
			} else {
				
				return null;
			}
		}else{
			return null;
		}
		
	}

	/**
	 * Creation of 1131-DDT link from DDT pou name
	 * 
	 * @param ddtName
	 *            DDT pou name
	 * @returns 1131 DDT link
	 */
	public static Link create1131DDTLinkFromDDTName(String ddtName) {
		// Type and instance are both the DDT name, e.g. "MyDDT" gives one segment with name and
		// type "MyDDT".
		return new LinkBuilder(Link.Domain.IEC1131).add(ddtName, ddtName).toLink();
	}

	public boolean isExtended(Link link, AstController libAstCntrl) {
		// IMPORTANT: link needs to be fully constructed link starting at
		// "containing POU", e.g. "MAIN_WITH_DDT.DDT1.MEMBER1"

		// Ensure we are getting the correct POU (i.e. may not be queried by AST because of Project)
		String pouName = link.removeTail().getTail().getType();
		PElem pou = IEC1131ServicesUtilities.getNamedPouASElem(_pasProject.getModel(), pouName);

		// A library POU is first loaded through the library manager so that the named-POU search
		// on libAstCntrl can find it.
		if (pou == null && libAstCntrl.getLibManager().isPOUInExternalLibraryByName(pouName)) {
			// searching pou/types in libraries elements.  
			// Elements will be loaded in libary managers data structures.
			libAstCntrl.getLibManager().getTypeOrFunctionFromLibrary(pouName);
			String containingPOU = link.removeTail().getTail().getType();
			NamedPouGetter pouGetter = new NamedPouGetter(containingPOU);
			libAstCntrl.apply(pouGetter);
			pou = pouGetter.getNamedPouAsElem();
		}

		if (pou != null) {

			AstController astCtler = (AstController) pou.getAstControllerFor();
			String varName = link.getTail().getInstance();

			// The variable is looked up by its upper-case name in the POU's ordinary declarations,
			// and the first entry is used. An unknown name is not checked for here.
			PVariable varinAst = (PVariable) ((ArrayList<?>) astCtler.getVariableDeclCollectorProxy().getOrdinaryFor(pou)
					.get(varName.toUpperCase())).get(0);
			VarContextGetter varContextGetter = new VarContextGetter();

			return varContextGetter.isExtendedVariable(varinAst);
		}
		return false;
	}
	/**
	 * @param project
	 * @param type
	 * @param pous collects the names of the POUs on the paths to the given type
	 * @return returnType- it can be poutype ddt or items which are not in Model(functions/nested types)
	 */
	public MultiFacadePouTypeStatus getDepsForMulti(IPasProject project, String type,Set<String> pous) {
	// The default is NOT_FOUND. Names the AST can't resolve still record paths from incomplete
	// type and function references, yet they keep NOT_FOUND.
	MultiFacadePouTypeStatus poutype =MultiFacadePouTypeStatus.NOT_FOUND;
		
		Optional<AstController> astControllerOp = Optional
									.ofNullable(AstControllerFactory.getInstance().getAstController(project.getModel()));
		if(astControllerOp.isPresent()){
			Set<PElem>elemsToCollectPathsTo=new HashSet<PElem>();
			NamedPouGetter pouGetter=new NamedPouGetter(type);
			astControllerOp.get().apply(pouGetter);
			PElem elem =pouGetter.getNamedPouAsElem();
			if(elem!=null){
				// For a DDT, paths are collected to every element that references the type, not to
				// the type itself.
				if(elem instanceof ATypesElem){
					poutype=MultiFacadePouTypeStatus.DDT;
					if(pouGetter.getNamedDDT() instanceof IType){
						for (ITypeReference ddtRefs : ((IType)pouGetter.getNamedDDT()).getTypeRef()) {
							elemsToCollectPathsTo.add(Utilities.getContainingElem(ddtRefs.getNode()));
						}
					}
				}else if (elem instanceof AFunctionElem ||
						(elem instanceof APouElem && ((APouElem)elem).getPou() instanceof AFunctionblockPou)) {
					elemsToCollectPathsTo.add(elem);
					poutype=MultiFacadePouTypeStatus.DroppablePOU;
				}
			}else {
				Optional<HashSet<DecorationHolder<ITypeReference>>> incompletetyprref=	astControllerOp.get().getDecorationManager().
							getIncompleteTypeDecorations().getIncompletDecorationsFor(type);
				if(incompletetyprref.isPresent()){
					incompletetyprref.get().forEach(e->{
						elemsToCollectPathsTo.add(Utilities.getContainingElem(e.getDecoration().getNode()));
					});
				}
				Optional<HashSet<DecorationHolder<PFunctionRef>>> incompletefuncrref=	astControllerOp.get().getDecorationManager()
					.getIncompleteFuncDecorations().getIncompletDecorationsFor(type);
				if(incompletefuncrref.isPresent()){
					incompletefuncrref.get().forEach(e->{
						elemsToCollectPathsTo.add(Utilities.getContainingElem(e.getDecoration().getFunctionName()));
					});
				}
			}
			if(!elemsToCollectPathsTo.isEmpty()){
				IPOUUsageNode rootnode=astControllerOp.get().getUseTreeProxy().getUseTree();
				for (PElem pathbase : elemsToCollectPathsTo) {
					POUUseNodeFinderBasedAstNode finder=new POUUseNodeFinderBasedAstNode(pathbase);
					rootnode.apply(finder);
					HashSet<IPOUUsageNode> nodeSet = finder.getFoundNodeList();
					if(nodeSet!=null){
						for (IPOUUsageNode usenode : nodeSet) {
							POUUseVisitorPathToCollector pathCollector=new POUUseVisitorPathToCollector(rootnode);
							usenode.applyUp(pathCollector);
							pathCollector.getPaths().forEach(e->{
								// Nodes with no parents, presumably the use-tree root, are left
								// out of the collected POU names.
								e.stream().filter(p->p.getParents()!=null).forEach(e1->{
									pous.add(e1.getNodeName());
								});
							});
						}
					}
				}
				return poutype;
			}
		}
		
		return poutype;
	}

	public void resetInactiveAst() {
		_inactiveASTController=null;
	}

	/**
	 * @param rootPOUs
	 * @param dependentPOUs
	 * @param document
	 * @return the given document
	 */
	public Document writeToBackupFile(Set<POU> rootPOUs, Set<POU> dependentPOUs, Document document) {
		FileBackup pouBackupMulti = new FileBackup();
		pouBackupMulti.writeToBackupFile(rootPOUs, dependentPOUs, document);
		return document;
	}

	public Set<POU> getDependentPOUsDDTs(Set<POU> pous) {
			Set<POU> uniqueDependentPous = new HashSet<POU>();
			
			for(POU pou : pous) {
				uniqueDependentPous.addAll(LogicUtils.getDependentPOUs(pou));
			}
			
		return uniqueDependentPous;
	}
	
	public List<String> getConflictNames(Document document){
		List<String> conflicts = new ArrayList<>();
		NodeList pouNodeList = document.getElementsByTagName("POU");
		 
		for (int n = 0; n < pouNodeList.getLength(); n++) {  
		    Node pouNode = pouNodeList.item(n);
		    NodeList pouChildNodes = pouNode.getChildNodes();
		    
		    for(int n1 = 0;  n1 < pouChildNodes.getLength(); n1++) {
		    	Node pouPropertiesNode = pouChildNodes.item(n1);
		    	// Names of POUs in the document that already exist in the project as a POU or
		    	// type. Each PROPERTIES element is assumed to carry a POU_NAME attribute.
		    	if("PROPERTIES".equals(pouPropertiesNode.getNodeName())) {
		    		NamedNodeMap  map= pouPropertiesNode.getAttributes();
		    		Node name = map.getNamedItem("POU_NAME");
		    		String pouName = name.getNodeValue();
		    		if(ProjectNavigation.getPOUOrTypeFromName(_pasProject.getModel(), pouName)!=null){
		    			conflicts.add(pouName);
						}
		    	}
		    }
		}
		return conflicts;
	}
	
	public List<Link> getPOULinks(Document document){
		List<Link> pousLinks = new ArrayList<>();
		if(document != null){
			NodeList pouNodeList = document.getElementsByTagName("POU");
	
			for (int n = 0; n < pouNodeList.getLength(); n++) {
				Node pouNode = pouNodeList.item(n);
				NodeList pouChildNodes = pouNode.getChildNodes();
	
				for (int n1 = 0; n1 < pouChildNodes.getLength(); n1++) {
					Node pouPropertiesNode = pouChildNodes.item(n1);
					if ("PROPERTIES".equals(pouPropertiesNode.getNodeName())) {
						NamedNodeMap map = pouPropertiesNode.getAttributes();
						Node name = map.getNamedItem("POU_NAME");
						String pouName = name.getNodeValue();
						// Each link has a null first field and the POU name as the second.
						pousLinks.add(new Link(null, pouName));
					}
				}
			}
			return pousLinks;
		} else {
			return pousLinks;
		}
	}
	
	public String verifyDocument(Project project, Document document) {
		FileBackup fileBackup = new FileBackup();
		POUContainer container = ProjectNavigation.getPOUContainer(project);
		String[] placeHolder = {"POU"};
		return fileBackup.verifyDocument(container, document, placeHolder);
	}

	public String restore(Project project, Document document) {
		FileBackup fileBackup = new FileBackup();
		POUContainer container = ProjectNavigation.getPOUContainer(project);
		return fileBackup.restore(document, container, true);
	}

	public ArrayList<String> canWriteProtectPOUs(Set<POU> pous, IProtectionContext protectionContext) {
		ArrayList<String> iec1131errors = new ArrayList<>();
		
		// An empty set is allowed and gives no errors. At most one error string, ending in a
		// newline, is returned.
		if(pous.size() > 0) {
			WriteProtectionController controller = null;
			controller = new WriteProtectionController(pous, _pasProject.getModel(), ProtectionStatus.WRITE, protectionContext);
			
			POUProtectionRulesResult result = controller.canProtectionContinue();
			if (result.getType() != POUProtectionRulesResultType.NO_ERROR) {
				iec1131errors.add(controller.getDisplayErrorString(result) + "\n");
			}
		}
			
		return iec1131errors;
	}

	public String canPerformBlockIndependencePOUs(Project project, LinkedHashSet<Program> allDependent1131, String prefixName, Map<String, String> oldNewNameMap) {
		BlockIndependentController controller = new BlockIndependentController(false);
		POUProtectionRulesResult result = controller.canBlockIndependenceContinue(project, allDependent1131, prefixName);
		// The old-to-new name mapping is copied into the caller's map only on success. An empty
		// string means the operation may go ahead.
		if (result.getType() == POUProtectionRulesResultType.NO_ERROR) {
			oldNewNameMap.putAll(controller.getOldNewName());
			return "";
		}
		
		return controller.getDisplayErrorString(result);
		
	}

	
	public void performReadWriteProtection(Set<POU> pous, String protectedBy, Date protectedOnDate,
			IProtectionContext protectionContext) {
		ReadProtectionController controller = new ReadProtectionController(pous, _pasProject.getModel(), ProtectionStatus.READ, protectionContext);
		controller.init1131AndHalDependencies();

		// Editors and views of the protected POUs and their dependants are closed before
		// protection is applied. Every POU must be a Program.
		pous.stream().forEach(p -> GUIUtilities.closeEditorAndViews((Program) p, controller.getAllDependent1131POUs()));
		
		controller.setProtectionInformation(protectedBy);
		controller.finish();
	}
	
	public void performWriteProtection(Set<POU> pous, String protectedBy, Date protectedOnDate,
			IProtectionContext protectionContext) {
		WriteProtectionController controller = null;

		controller = new WriteProtectionController(pous, _pasProject.getModel(), ProtectionStatus.WRITE, protectionContext);
		controller.init1131AndHalDependencies();

		controller.setProtectionInformation(protectedBy);
		controller.setProtectionDate(protectedOnDate);
		controller.finish();
	}

	public void performBlockIndependence(LinkedHashSet<Program> allDependent1131Objects, IPasProject project, HashMap<String, String> oldNewPOUnames) {
		BlockIndependentController controller = new BlockIndependentController(false);
		HashSet<POU> allDependent1131POUs = new HashSet<>(); 
		HashSet<POU> allDependent1131Types = new HashSet<>(); 
		for (PVersionObject pou : allDependent1131Objects) {
			if(pou instanceof TypeDefinitions) {
				allDependent1131Types.add((POU) pou);
			} else {
				allDependent1131POUs.add((POU) pou);
			}
		}
		// The first element in insertion order is taken as the root and must be a Program. An
		// empty set throws.
		Program rootPOU = (Program) allDependent1131Objects.iterator().next();
		
		controller.performBlockIndependenceMulti(rootPOU, allDependent1131Objects, allDependent1131POUs, allDependent1131Types, oldNewPOUnames);
	}
}
