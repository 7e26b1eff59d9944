/*
 * Builds the instance tree shown in the tree view as platform nodes that wrap degenerated IT nodes
 * produced by the AST controller. getRefreshedTree picks a build path from the context. A project
 * gets a Global folder of top-level variables, plus an application folder holding the POU tree,
 * the functions and a data type folder. A type node or program gets only the paths leading to and
 * from instances of that type. The expandArrays flag is shared state read when choosing the mini
 * and to/from tree builders and by getContentProvider, so it must be set before a tree is built.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.DDTRootAtCollector;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathFromCollector;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathToCollector;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentPITNodeFactory;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilderToFromNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilderToFromNodeFull;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeWithoutArrayElemsBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.IWithRoot;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * The {@link InstanceTreeOrganiser} takes care of organising the Instance Tree
 * 
 */
public class InstanceTreeOrganiser implements ITreeOrganiser {

	/**
	 * Read only while a tree is being built, so changing it does not rebuild an existing tree;
	 * call setExpandArrays before getRefreshedTree.
	 */
	private boolean expandArrays = false;

	/**
	 * Sets the expand arrays flag.
	 * 
	 * @param expandArrays
	 *            set {@code true} to expand arrays in the instance tree.
	 */
	public void setExpandArrays(boolean expandArrays) {
		this.expandArrays = expandArrays;
	}

	/**
	 * Dispatches on the context type and sets the view title for program and AST node contexts. A
	 * context of any other type leaves the result null, and so does a failed build;
	 * handleErrorConditions then shows a dialog only for program and AST node contexts.
	 */
	@Override
	public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
		IPlatformInstanceTreeNode it = null;
		if (context instanceof PasProject) {
			it = getInstanceTree((PasProject) context);
		} else if (context instanceof ProgramImpl) {
			ProgramImpl pou = (ProgramImpl) context;
			InstanceTreeController.getInstance().setTreeTitle(
					ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL, pou.getName());

			it = getInstanceTree(pou);
		} else if (context instanceof TextNode) {
			TextNode astNode = (TextNode) context;
			// A stale node takes its title from its containing element's name instead of from
			// PouNameGetter.
			if (Utilities.isNodeStale(astNode)) {
				String pouName = Utilities.getContainingPElemName(astNode);
				InstanceTreeController.getInstance().setTreeTitle(
						ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL, pouName);
			} else {
				PouNameGetter png = new PouNameGetter();
				astNode.apply(png);
				InstanceTreeController.getInstance().setTreeTitle(
						ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL, png.getName());
			}

			it = getInstanceTree((TextNode) context);
		} else if (context instanceof IEC1131Container) {
			// A container is resolved to its project and then built exactly like a project
			// context.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
					(IEC1131Container) context);
			it = getInstanceTree(pasProject);
		}

		if (it == null) {
			handleErrorConditions(context);
		}

		return it;
	}

	public IPlatformInstanceTreeNode getInstanceTree(IPasProject project) {
		return getInstanceTree(project, project.getName());
	}

	/**
	 * mainRoot carries rootName, while guiRoot, its only child, carries the project name that the
	 * folder filter matches on. guiRoot gets the Global folder first, then the application folder
	 * with the service node, data types and POU tree.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(IPasProject project, String rootName) {
		AstController astCtrlr = AstControllerFactory.getInstance().getAstController(
				project.getModel());

		IPlatformInstanceTreeNode mainRoot = DeviceIndependentPITNodeFactory
				.createProjectFolderNode(rootName);
		// This is needed for the filter based on name of the folder
		IPlatformInstanceTreeNode guiRoot = DeviceIndependentPITNodeFactory
				.createProjectFolderNode(project.getName());
		mainRoot.addChild(guiRoot);

		// root may be null; addAllGlobalToTree and populateApplicationFolderNode both check for
		// that before using it.
		IITNode root = astCtrlr.getDegeneratedInstanceTreeProxy().getITFor(astCtrlr.getAstRoot(),
				false);
		addAllGlobalToTree(guiRoot, root);

		IPlatformInstanceTreeNode applicationFolder = DeviceIndependentPITNodeFactory
				.createApplicationFolderNode();

		guiRoot.addChild(applicationFolder);

		addInstanceTreeServiceToNode(applicationFolder, project);

		populateApplicationFolderNode(applicationFolder, root, astCtrlr);

		return mainRoot;
	}

	/**
	 * Adds the POU tree and the dangling data types of the given instance tree root to the
	 * application folder.
	 */
	protected void populateApplicationFolderNode(IPlatformInstanceTreeNode applicationFolder,
			IITNode itRootNode, AstController astCtrlr) {
		// pitRoot is built from the whole instance tree before the type folder is split off, so
		// DDT children are moved out of it rather than rebuilt.
		IEC1131InstanceTreeNode pitRoot = (itRootNode != null) ? buildMiniPITTreeForNode(itRootNode)
				: null;

		boolean pousAdded = false;
		if ((itRootNode != null) && (itRootNode.getChildren() != null)) {

			// DDT extraction runs before functions are appended, so function subtrees are never
			// moved into the type folder. The type folder is attached only when something was
			// moved into it.
			IPlatformInstanceTreeNode typeFolder = processForDanglingDDT(pitRoot);
			if ((typeFolder.getChildren() != null) && (!typeFolder.getChildren().isEmpty())) {
				applicationFolder.addChild(typeFolder);
			}

			pousAdded = true;
		}

		// The && keeps addAllFunctionsToTree from running with a null pitRoot. pitRoot is attached
		// once if it holds the POU tree or any function.
		pousAdded |= (pitRoot != null) && addAllFunctionsToTree(astCtrlr, pitRoot);
		if (pousAdded) {
			applicationFolder.addChild(pitRoot);
		}
	}

	/**
	 * Moves every direct child of pitRoot that isDDT accepts into a new data type folder and
	 * returns that folder, which is empty when nothing matched; callers decide whether to attach
	 * it.
	 */
	protected IPlatformInstanceTreeNode processForDanglingDDT(IPlatformInstanceTreeNode pitRoot) {
		IPlatformInstanceTreeNode typeFolder = DeviceIndependentPITNodeFactory
				.createDataTypeFolderNode();
		ArrayList<IPlatformInstanceTreeNode> toRemove = new ArrayList<>();

		if (pitRoot.getChildren() != null) {
			for (IPlatformInstanceTreeNode child : pitRoot.getChildren()) {
				if (isDDT(child)) {
					toRemove.add(child);
				}
			}
		}

		// Children are removed only after the scan ends, so the list being iterated is not changed
		// mid-loop.
		if (!toRemove.isEmpty()) {
			for (IPlatformInstanceTreeNode forRemoval : toRemove) {
				forRemoval.getParent().removeChild(forRemoval);
				typeFolder.addChild(forRemoval);
			}

			return typeFolder;
		}

		return typeFolder;
	}

	/**
	 * True only when the node wraps an ITNode whose AST node is a structure or array type; a
	 * missing node or a missing AST node gives false.
	 */
	public boolean isDDT(IPlatformInstanceTreeNode node) {
		if (node.getNode() == null || (!(node.getNode() instanceof ITNode))
				|| ((ITNode) node.getNode()).getASTNode() == null) {
			return false;
		}

		else if (((ITNode) node.getNode()).getASTNode() instanceof AStructureType
				|| ((ITNode) node.getNode()).getASTNode() instanceof AArrayType) {
			return true;
		}

		return false;
	}

	/**
	 * Appends one tree per function var section in the function definitions map to pitRoot.
	 * Returns true whenever the map has any entry, even if every list in it is empty. One builder
	 * is shared and is reset by createITForFunction on each call.
	 */
	private boolean addAllFunctionsToTree(AstController astCtrlr, IEC1131InstanceTreeNode pitRoot) {
		Collection<ArrayList<AFunctionVarSection>> allFunctionsInAST = astCtrlr
				.getFuncCollectorProxy().getAllFunctionDefinitions().values();

		if ((allFunctionsInAST != null) && (!allFunctionsInAST.isEmpty())) {
			ITFromNodeBuilder funcITBuilder = new ITFromNodeBuilder(astCtrlr, true);
			for (ArrayList<AFunctionVarSection> funcs : allFunctionsInAST) {
				for (AFunctionVarSection func : funcs) {
					IEC1131InstanceTreeNode fpitRoot = createITForFunction(funcITBuilder,
							Utilities.getContainingElem(func));
					pitRoot.addChild(fpitRoot);
				}
			}
			return true;
		}
		return false;
	}

	private IEC1131InstanceTreeNode createITForFunction(ITFromNodeBuilder funcITBuilder,
			PElem pElem) {
		PElem funcElem = Utilities.getContainingElem(pElem);
		// The builder is shared across calls, so it is reset first; otherwise getIT could still
		// carry the previous function's tree.
		funcITBuilder.reset();
		funcElem.apply(funcITBuilder);
		IITNode froot = funcITBuilder.getIT();

		// Uses ITPITreeBuilder regardless of expandArrays.
		ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(froot);
		froot.apply(iec1131PitBuilder);

		IEC1131InstanceTreeNode fpitRoot = iec1131PitBuilder.getPITRoot();
		return fpitRoot;
	}

	
	/**
	 * Resolves the program to its type node and builds the type-focused tree. Returns null when no
	 * type is found, which getRefreshedTree reports as a deleted POU.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(Program program) {
		TextNode type = AccessHalUtility.getInstance().getTypeFromForProgramImpl(program);
		if (type != null) {
			IPlatformInstanceTreeNode node = getInstanceTree(type);
			return node;
		}

		return null;
	}

	public IPlatformInstanceTreeNode getInstanceTree(TextNode astNode) {

		if (astNode != null) {
			// A node whose project cannot be resolved yields null.
			Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(astNode);
			if (!iPasProject.isPresent()) {
				return null;
			}
			IPasProject project = iPasProject.get();

			IPlatformInstanceTreeNode mainRoot = DeviceIndependentPITNodeFactory
					.createProjectFolderNode(project.getName());

			// This is needed for the filter based on name of the folder
			IPlatformInstanceTreeNode guiRoot = DeviceIndependentPITNodeFactory
					.createProjectFolderNode(project.getName());
			mainRoot.addChild(guiRoot);

			IPlatformInstanceTreeNode applicationFolder = DeviceIndependentPITNodeFactory
					.createApplicationFolderNode();

			// Add Instance tree Service supplied nodes if any. The POU containing the
			// node is passed to the instance tree service.
			POU POUNode = ProjectNavigation.getPOUByID(project.getModel(), astNode.getId());
			// Fall back to a transient program when no POU matches the node's id
			if (POUNode == null) {
				// The fallback program takes the containing element's name. POUNode is never null
				// past this point, so the stale-node branch below depends only on isNodeStale.
				POUNode = ProgFactory.eINSTANCE.createProgram();
				POUNode.setAspectID(4);
				POUNode.setName(Utilities.getContainingPElemName(astNode));
			}
			addInstanceTreeServiceToNode(applicationFolder, POUNode);

			AstController astCtrlr = getAstController(astNode, POUNode);
			if (astCtrlr != null) {
				// A stale node belongs to an independent copy of a POU, so the IType is
				// taken from the application itself instead.
				if (Utilities.isNodeStale(astNode) && POUNode != null) {
					// use POUNode to get IType from AstController
					astNode = AccessHalUtility.getInstance().getTypeFromForProgramImpl(
							(ProgramImpl) POUNode);
				}

				// Type nodes get the to/from view. Any other node adds content only when it sits
				// inside a function element.
				if (astNode instanceof IType) {
					IITNode root = astCtrlr.getDegeneratedInstanceTreeProxy().getITFor(
							astCtrlr.getAstRoot(), false);
					IPlatformInstanceTreeNode pitRoot = createToFromITForType(root, astNode,
							astCtrlr);
					// Null when the type has no instance anywhere in the whole instance tree.
					if (pitRoot == null) {
						return null;
					}

					// The collector walks the type's node to gather the elements that use it and
					// the types on the path up to a root; the function and global passes below
					// both read these.
					DDTRootAtCollector ddtToRootCollector = new DDTRootAtCollector(
							((IType) astNode).getNode());
					((IType) astNode).getNode().apply(ddtToRootCollector);

					addAllFunctionsOccurrencesToTree(pitRoot, astCtrlr, (IType) astNode,
							ddtToRootCollector);

					// Structure and array types also get their matching globals, and their DDT
					// children are split into the type folder; any other type keeps pitRoot whole.
					if (astNode instanceof AStructureType || astNode instanceof AArrayType) {
						addAllOccurancesFromGlobalToTree(guiRoot, root, astCtrlr, (IType) astNode,
								ddtToRootCollector);

						IPlatformInstanceTreeNode typeFolder = processForDanglingDDT(pitRoot);
						// Checked after the DDT children were moved out, so pitRoot is attached
						// only if some non-DDT content remains.
						if ((pitRoot.getChildren() != null) && (!pitRoot.getChildren().isEmpty())) {
							applicationFolder.addChild(pitRoot);
						}

						PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(
								astNode, true);
						typeFolder.apply(nodeFinder);

						if (nodeFinder.getFoundNodeList() != null) {
							applicationFolder.addChild(typeFolder);
						}
					} else {
						applicationFolder.addChild(pitRoot);
					}

				} else {
					PElem func = Utilities.getContainingElem(astNode);
					if (func instanceof AFunctionElem) {
						IPlatformInstanceTreeNode pousFolder = DeviceIndependentPITNodeFactory
								.createPOUsFolderNode();
						applicationFolder.addChild(pousFolder);

						ITFromNodeBuilder funcITBuilder = new ITFromNodeBuilder(astCtrlr, true);
						IEC1131InstanceTreeNode fpitRoot = createITForFunction(funcITBuilder, func);
						pousFolder.addChild(fpitRoot);
					}
				}

				// In both branches the application folder is attached last, after any Global
				// folder.
				guiRoot.addChild(applicationFolder);

				return mainRoot;
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Prefers the controller attached to the node itself and otherwise falls back to the one for
	 * the POU's project.
	 */
	private AstController getAstController(TextNode astNode, POU pouNode) {
		AstController astCtlr = (AstController) astNode.getAstControllerFor();
		if (astCtlr == null && pouNode != null) {
			return AstControllerFactory.getInstance().getAstController(pouNode.getProject());
		}

		return astCtlr;
	}

	/**
	 * For each function element that uses the type, builds that function's instance tree and
	 * appends its to/from subtree for the type. Non-function usages are skipped here; globals are
	 * handled by addAllOccurancesFromGlobalToTree.
	 */
	private void addAllFunctionsOccurrencesToTree(IPlatformInstanceTreeNode parent,
			AstController astCtrlr, IType type, DDTRootAtCollector ddtToRootCollector) {
		Collection<PElem> usageInElems = ddtToRootCollector.getUsages();

		ITFromNodeBuilder funcITBuilder = new ITFromNodeBuilder(astCtrlr, true);

		// The builder is reset before each function, so getIT returns the tree of the last apply.
		usageInElems.stream().filter(e -> e instanceof AFunctionElem).forEach(e -> {
			funcITBuilder.reset();
			e.apply(funcITBuilder);
			IITNode froot = funcITBuilder.getIT();
			parent.addChild(createToFromITForType(froot, type.getNode(), astCtrlr));
		});
	}

	/**
	 * Adds a Global folder only when some usage is a global declarations element. A top-level
	 * variable matches a type on the path when its type equals that type or it is an array of it.
	 * A variable that matches several types is added once per match.
	 */
	private void addAllOccurancesFromGlobalToTree(IPlatformInstanceTreeNode guiRoot, IITNode root,
			AstController astCtrlr, IType typeOfInterest, DDTRootAtCollector ddtToRootCollector) {
		if (root != null) {

			Collection<PElem> usageInElems = ddtToRootCollector.getUsages();
			if (usageInElems.stream().anyMatch(usage -> AGlobalDeclarationsElem.class
					.isInstance(usage))) {
				IPlatformInstanceTreeNode globalFolder = DeviceIndependentPITNodeFactory
						.createGlobalNode();

				List<IITNode> directchildren = root.getChildren();

				for (IType typeOnPath : ddtToRootCollector.getTypesOnPath()) {
					// varIndex restarts at 0 for each type on the path, so each type's matches are
					// placed from index 0 again rather than after the previous type's matches.
					int varIndex = 0;
					for (IITNode directchild : directchildren) {
						if (directchild.getASTNode() instanceof PVariable) {
							IType type = ((PVariable) directchild.getASTNode()).getType();
							if ((typeOnPath != null && type.equals(typeOnPath))
									|| (type instanceof AArrayType
											&& ((AArrayType) type).getType() != null && ((AArrayType) type)
											.getType().equals(typeOnPath))) {
								IEC1131InstanceTreeNode gpitRoot = buildMiniPITTreeForNode(directchild);
								globalFolder.addChild(varIndex++, gpitRoot);
							}
						}
					}
				}

				if (globalFolder.getChildren() != null) {
					guiRoot.addChild(globalFolder);
				}
			}
		}

	}

	/**
	 * Finds every IT node whose AST node is the given type and returns null when there is none.
	 */
	private IPlatformInstanceTreeNode createToFromITForType(IITNode root, TextNode type,
			AstController astCtrlr) {
		ITVisitorNodeFinderBasedAstNode nodeFinderBonAst = new ITVisitorNodeFinderBasedAstNode(type,
				false);
		root.apply(nodeFinderBonAst);
		IPlatformInstanceTreeNode pitRoot = null;
		HashSet<IITNode> foundNodeInst = nodeFinderBonAst.getFoundNodeList();

		if (foundNodeInst == null || foundNodeInst.isEmpty()) {
			return pitRoot;
		}

		// Paths up to the root are collected from every found node, but downward paths come only
		// from the first node that the HashSet iterator yields.
		ITVisitorPathToCollector pathToGetter = new ITVisitorPathToCollector(root);
		ITVisitorPathFromCollector pathFromGetter = new ITVisitorPathFromCollector();
		foundNodeInst.iterator().next().apply(pathFromGetter);

		Collection<Collection<IITNode>> paths = new ArrayList<>();

		for (IITNode foundNode : foundNodeInst) {
			// Reset so that each found node contributes only its own upward paths.
			pathToGetter.reset();
			foundNode.applyUp(pathToGetter);
			paths.addAll(pathToGetter.getPaths());
		}

		paths.addAll(pathFromGetter.getITPaths());

		// The union of all path nodes is handed to the builder as the set of nodes lying on the
		// to/from paths; duplicates across paths collapse.
		Set<IITNode> flatPathsList = paths.stream().flatMap(Collection::stream)
				.collect(Collectors.toSet());

		// expandArrays selects the full builder variant.
		IWithRoot treeBuilder = (expandArrays) ? new ITPITreeBuilderToFromNodeFull(root,
				flatPathsList) : new ITPITreeBuilderToFromNode(root, flatPathsList);
		root.apply((ITVisitor) treeBuilder);
		return treeBuilder.getPITRoot();
	}

	/**
	 * Each top-level variable of the IT root becomes a mini tree in a Global folder, kept in the
	 * root's child order. The folder is added whenever getChildren returns non-null.
	 */
	protected void addAllGlobalToTree(IPlatformInstanceTreeNode guiRoot, IITNode root) {
		if (root != null) {
			List<IITNode> directchildren = root.getChildren();
			if (directchildren != null) {
				IPlatformInstanceTreeNode globalFolder = DeviceIndependentPITNodeFactory
						.createGlobalNode();
				int varIndex = 0;
				for (IITNode directchild : directchildren) {
					if (directchild.getASTNode() instanceof PVariable) {
						IEC1131InstanceTreeNode gpitRoot = buildMiniPITTreeForNode(directchild);
						globalFolder.addChild(varIndex++, gpitRoot);
					}
				}

				if (globalFolder.getChildren() != null) {
					guiRoot.addChild(globalFolder);
				}
			}
		}
	}

	/**
	 * Both builders are used as ITVisitor and IWithRoot, so one variable serves both for visiting
	 * and for reading the root.
	 */
	protected IEC1131InstanceTreeNode buildMiniPITTreeForNode(IITNode directchild) {
		IWithRoot treeBuilder = expandArrays ? new ITPITreeBuilder(directchild)
				: new ITPITreeWithoutArrayElemsBuilder(directchild);
		directchild.apply((ITVisitor) treeBuilder);
		IEC1131InstanceTreeNode gpitRoot = treeBuilder.getPITRoot();
		return gpitRoot;
	}

	/**
	 * The folder filter is added only for container contexts. Filters from the instance tree
	 * service follow it when that service is registered.
	 */
	@Override
	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object context) {
		List<ViewerFilter> filters = new ArrayList<ViewerFilter>();

		if (context instanceof IEC1131Container) {
			FolderBasedFilter folderFilter = new FolderBasedFilter();
			filters.add(folderFilter);
		}

		IInstanceTreeService instanceTreeservice = (IInstanceTreeService) PASServicePlugin
				.getPASService(IInstanceTreeService.class.getName());
		if (instanceTreeservice != null) {
			filters.addAll(instanceTreeservice.getFilters(rootNode, context));
		}

		return filters;
	}

	@Override
	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
		return new InstanceTreeSorter();
	}

	/**
	 * Returns null when arrays are expanded. Otherwise it returns the lazy-loading provider, which
	 * goes with trees built without full array expansion.
	 */
	@Override
	public IContentProvider getContentProvider() {
		return expandArrays ? null : new LazyLoadArrayTreeViewContentProvider();
	}

	/**
	 * The service's root is attached only when it is non-null and has children, so an empty
	 * service contribution adds no node.
	 */
	protected void addInstanceTreeServiceToNode(IPlatformInstanceTreeNode root, Object context) {
		IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin
				.getPASService(IInstanceTreeService.class.getName());

		if (service != null) {
			IPlatformInstanceTreeNode node = service.getRoot(context);
			if ((node != null) && !node.getChildren().isEmpty()) {
				root.addChild(node);
			}
		}
	}

	
	/**
	 * Builds a deleted-POU message for program and AST node contexts. Any other context leaves the
	 * message empty, and no dialog is shown.
	 */
	public void handleErrorConditions(Object context) {
		String message = "";

		if (context instanceof ProgramImpl) {
			ProgramImpl pou = (ProgramImpl) context;
			message = NLS.bind(ResourceMessages.MSG_InstanceTree_ErrorDeletedPOU, pou.getName());

		} else if (context instanceof TextNode) {
			TextNode astNode = (TextNode) context;
			PouNameGetter png = new PouNameGetter();
			astNode.apply(png);
			message = NLS.bind(ResourceMessages.MSG_InstanceTree_ErrorDeletedPOU, png.getName());
		}

		if (!message.isEmpty()) {
			// Display.getCurrent() returns a display only on the UI thread.
			GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), message,
					1, new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });

		}
	}
}
