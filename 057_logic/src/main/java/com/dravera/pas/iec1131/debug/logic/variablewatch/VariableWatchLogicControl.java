/*
 * Keeps debug watch lists and builds WatchedVariable trees from links into the platform instance
 * tree. Lists live in two roots: one stored in the project and one in-memory root for powerflow
 * lists. A link is resolved in one of two ways. A global-variable link is looked up directly.
 * Otherwise the link goes through the POU named at the head of its IEC part, falling back to an
 * instance tree built from the AST, or from a temporary library AST controller, when the debug
 * tree lacks the node. Model changes run inside NoUndoEMFOperation instances, and most of them
 * save the owning root afterwards. Lookups by name, id or nesting go over both roots joined, so
 * _watchLists has to be set by getLists, loadStoredLists or setWatchListRoot before they are used.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchListRootImpl;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131CallsTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnSplitLinkPath;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;

public class VariableWatchLogicControl
{
	/**
	 * Single shared controller, created on the first getInstance call and kept for the rest of the
	 * session.
	 */
	private static VariableWatchLogicControl _controller;

	/**
	 * Name prefix that marks device-info watched variables; WatchedVariableBuilder.build skips
	 * variables whose name starts with it when copying prepared force values.
	 */
	private static final String DeviceVarIdentifier = "pss4000.";

	/**
	 * Created on the first getLogger call.
	 */
	private static Logger _logger = null;

	private static final String POWERFLOW_WATCHLIST_ROOT_NAME = "Powerflow_Watchlists";

	/**
	 * Root stored in the project model. It stays null until loadStoredLists or setWatchListRoot
	 * runs, and while it is null addList returns null and nothing is added.
	 */
	private WatchListRoot _watchLists;

	/**
	 * In-memory root for powerflow lists, created together with the controller. This class adds to
	 * it with save set to false and clears it without an operation.
	 */
	private WatchListRoot _powerflowWatchlists = ModelFactoryImpl.init().createWatchListRoot();

	/**
	 * Private so that instances come only from getInstance; it only names the powerflow root.
	 */
	private VariableWatchLogicControl()
	{
		_powerflowWatchlists.setName(POWERFLOW_WATCHLIST_ROOT_NAME);
	}

	public static VariableWatchLogicControl getInstance()
	{
		if (_controller == null)
		{
			_controller = new VariableWatchLogicControl();
		}

		return _controller;
	}

	public static Logger getLogger()
	{
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(VariableWatchLogicControl.class);
		}

		return _logger;
	}

	/**
	 * Adds the list to the powerflow root, never writing the resource file.
	 */
	public void addPowerflowWatchlist(WatchList list)
	{
		addWatchList(_powerflowWatchlists, list, false);
	}

	/**
	 * Public variant that always saves the stored root after adding.
	 */
	public WatchList addList(WatchList list)
	{
		return addList(list, true);
	}

	/**
	 * Targets the stored root only; returns null without adding anything when that root is not
	 * loaded yet.
	 */
	private WatchList addList(WatchList list, boolean save)
	{
		if (Objects.isNull(_watchLists))
		{
			return null;
		}

		return addWatchList(_watchLists, list, save);
	}

	/**
	 * Wraps the add in an operation on the editing domain of the root's project. It returns the
	 * given list even if execution failed, because the ExecutionException is only logged.
	 */
	private WatchList addWatchList(WatchListRoot root, WatchList list, boolean save)
	{
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getPasProject(root).getTransactionalEditingDomain(),
				"Add to Watch List")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				List<WatchList> watchlist = root.getWLists();
				// Locks the same list object that removeList(String) locks while it scans the
				// names.
				synchronized (watchlist)
				{
					watchlist.add(list);
				}

				// The save runs inside doExecute, after the list has been added, so the written
				// file already contains the new list.
				if (save)
				{
					VariableWatchResourceFileUtils.saveToProject(root);
				}

				return Status.OK_STATUS;
			}
		};

		try
		{
			// Failures are logged and printed but not rethrown, so callers cannot tell whether the
			// add happened.
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns the new variable plus any extension variable, or null when the link cannot be
	 * resolved to an instance tree node.
	 */
	public List<WatchedVariable> createWatchedVariable(Link link, FormatTypes formatType)
	{
		if (LogicUtils.isLinkToGlobalVar(link))
		{
			return createWatchVariableForGlobal(link, formatType);
		}
		else
		{
			return createWatchVariableForInstanceLink(link, formatType);
		}
	}

	/**
	 * Resolves a non-global link. The IEC part of the link, minus its head, gives a path whose
	 * first element's instance is taken as the POU type name. That POU is searched in the project
	 * AST. A non-function POU is located in the debug instance tree and the path is walked from
	 * there. A function POU yields null. An unfound POU, or a path that cannot be walked, falls
	 * back to createWatchedVariableForMulti.
	 */
	private List<WatchedVariable> createWatchVariableForInstanceLink(Link link, FormatTypes formatType)
	{
		DebugInstanceTreeProxy debugInstanceTreeProxy = DebugInstanceTreeProxy.getInstance();
		IPlatformInstanceTreeNode debugPITNode = debugInstanceTreeProxy.getInstanceTree();
		IPasProject pasProject = debugInstanceTreeProxy.getPasProject(); 
		// Without an active debug project there is no AST to search.
		if (pasProject == null)
			return null;

		//// find the ast node
		//find the pou object for which AstTree is required
		Link iec1131Part = link;
		if (link.isCompound())
		{
			Link[] linksperDomain = link.splitByDomain(); 
			// For a compound link, index 1 of the split is the IEC part that the path is taken
			// from.
			iec1131Part = linksperDomain[1];
		}
		List<Link> path = iec1131Part.removeHead().getElementsAsList();
		String programType = path.get(0).getInstance();
		NamedPouGetter pouGetter = new NamedPouGetter(programType);
		// NamedPouGetter visits the project's AST and records the POU whose name matches
		// programType, if any.
		AstControllerFactory.getInstance().getAstController(pasProject.getModel()).apply(pouGetter);

		//// get iTree and path to be traversed
		if (pouGetter.getNamedPou() != null)
		{
			if (!(pouGetter.getNamedPouAsElem() instanceof AFunctionElem))
			{ //for function types we dont expect any detailed instance tree
				// if the pou is single instance -> AstTree already available in Multi, so get corresponding pittree
				PITVisitorNodeFinderBasedAstNode pitFinder = new PITVisitorNodeFinderBasedAstNode(pouGetter.getNamedPou(), true);
				debugPITNode.apply(pitFinder);
				if (pitFinder.getFoundNodeList() != null)
				{
					// Only the first element of the found node set is used as the starting point
					// for the path walk.
					IPlatformInstanceTreeNode rootToSerachFrom = pitFinder.getFoundNodeList().iterator().next();
					PITVisitorNodeFinderBasedOnSplitLinkPath pathFinder = new PITVisitorNodeFinderBasedOnSplitLinkPath(path, rootToSerachFrom);
					rootToSerachFrom.apply(pathFinder);

					if (pathFinder.getFoundNode() != null)
					{
						// A null parent makes createWatchedVariablesNew run its top-level
						// extension handling for this node.
						return createWatchedVariablesNew(pathFinder.getFoundNode(), null, link, formatType);
					}
					else
						return createWatchedVariableForMulti(link, pouGetter.getNamedPou(), path, formatType, pasProject, programType);
				}
				else
					return createWatchedVariableForMulti(link, pouGetter.getNamedPou(), path, formatType, pasProject, programType);
			}

			return null;
		}
		else
		{
			// after migration fail to find the pou, may be the FB is not used in Multi, return the PITTree for Multi only instances
			return createWatchedVariableForMulti(link, pouGetter.getNamedPou(), path, formatType, pasProject, programType);
		}
	}

	/**
	 * Global variables are found by the full link from the root of the debug instance tree; the
	 * result is null when no node matches.
	 */
	private List<WatchedVariable> createWatchVariableForGlobal(Link link, FormatTypes formatType)
	{
		IPlatformInstanceTreeNode debugIT = DebugInstanceTreeProxy.getInstance().getInstanceTree();
		IPlatformInstanceTreeNode nodeFound = PITUtils.findNodeBasedOnLink(debugIT, link);

		if (nodeFound != null)
			return createWatchedVariablesNew(nodeFound, null, link, formatType);
		return null;
	}

	/**
	 * With a known POU element, its own AST controller is used. Otherwise a temporary
	 * AstController over the library root element is created for the project, and the POU is
	 * looked up by name in the external libraries. When the POU is still not found, the result is
	 * null.
	 */
	private List<WatchedVariable> createWatchedVariableForMulti(Link link, TextNode pouElem, List<Link> path, FormatTypes formatType,
			IPasProject project, String programType)
	{
		if (pouElem != null)
		{
			AstController astCtrl = (AstController) pouElem.getAstControllerFor();
			return processMultiOnlyInstance(link, pouElem, path, formatType, astCtrl);
		}
		else
		{
			// search the pouElem in the libraries with a helper astController, since the user library block was not initialized so far
			AstController astCtlerDummy = new AstController("DummyForUserLibBlocksInMultoOnly", Library.getInstance().getRootElement(),
					project.getEclipseProject());
			astCtlerDummy.toggleSemanticErrorSetting();
			LibraryManager libManager = astCtlerDummy.getLibManager();
			// Only names that the library manager reports as external library POUs go on; anything
			// else returns null.
			if (libManager.isPOUInExternalLibraryByName(programType))
			{
				//make astController "working" for found user block, by adding it to the astTree -> allows searching for pouElem later on
				libManager.getTypeFromR2orR1(programType);
				NamedPouGetter pouGetter = new NamedPouGetter(programType);
				astCtlerDummy.apply(pouGetter);
				//searching pou in custom library finished
				pouElem = pouGetter.getNamedPou();
				if (pouElem == null && libManager.isInR2Library(programType))
				{
					// not found in the custom library, search again after loading it from the R2 library
					libManager.getTypeOrFunctionFromLibrary(programType);
					// The getter is reset before it is applied again, so the result of the first
					// search does not carry over.
					pouGetter.reset();
					astCtlerDummy.apply(pouGetter);
					pouElem = pouGetter.getNamedPou();
				}
				//continue only if still new pouElem is found
				if (pouElem != null)
				{
					//execute reqired ast tree processings and searches
					return processMultiOnlyInstance(link, pouElem, path, formatType, astCtlerDummy);
				}
				else
				{
					return null;
				}
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Builds an instance tree to search. For a function, the tree is built from the function
	 * element alone. For any other POU, it is the controller's degenerated tree for the whole AST
	 * root. The node for pouElem is found in that tree, a platform instance subtree is built from
	 * it, and the path is walked there. If the walk finds nothing, createWatchedVariablesNew
	 * receives null and returns null.
	 */
	private List<WatchedVariable> processMultiOnlyInstance(Link link, TextNode pouElem, List<Link> path, FormatTypes formatType,
			AstController astCtler)
	{
		IITNode fullTree = null;
		if (pouElem instanceof AFunctionElem)
		{
			ITFromNodeBuilder funcITBuilder = new ITFromNodeBuilder(astCtler, true);
			pouElem.apply(funcITBuilder);
			fullTree = funcITBuilder.getIT();
		}
		else
		{
			fullTree = astCtler.getDegeneratedInstanceTreeProxy().getITFor(astCtler.getAstRoot(), false);
		}

		ITVisitorNodeFinderBasedAstNode itFinder = new ITVisitorNodeFinderBasedAstNode(pouElem, true);
		fullTree.apply(itFinder);

		if (itFinder.getFoundNodeList() != null)
		{
			// As in the debug-tree case, only the first found node is used as the root of the
			// subtree.
			IITNode foundNode = itFinder.getFoundNodeList().iterator().next();
			ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(foundNode);
			foundNode.apply(iec1131PitBuilder);

			IEC1131InstanceTreeNode pitFrom = iec1131PitBuilder.getPITRoot();
			PITVisitorNodeFinderBasedOnSplitLinkPath pathFinder = new PITVisitorNodeFinderBasedOnSplitLinkPath(path, pitFrom);
			pitFrom.apply(pathFinder);

			return createWatchedVariablesNew(pathFinder.getFoundNode(), null, link, formatType);
		}
		return null;
	}

	/**
	 * Core builder. The returned list may hold an extension variable first, then the variable for
	 * the node with its children already nested under it. It returns null when the node is null or
	 * no debug project is active. It returns an empty list when the node's payload is not an
	 * ITNode or build yields null.
	 */
	public List<WatchedVariable> createWatchedVariablesNew(IPlatformInstanceTreeNode iTreeNode, WatchedVariable parent, Link link,
			FormatTypes formatType)
	{
		ArrayList<WatchedVariable> newVar = new ArrayList<>();
		if (iTreeNode == null)
			return null;

		IPasProject pasProject = DebugInstanceTreeProxy.getInstance().getPasProject();
		if (pasProject == null)
		{
			return null;
		}

		// Children are loaded before anything reads them, so the getChildren check further down
		// sees the complete child list.
		PITUtils.lazyLoadChildren(iTreeNode);
		VarContextGetter vcg = new VarContextGetter();
		// if it is a variable of type ddtelement/array element check if any of
		// its parents is an extension variable.
		if (parent == null)
		{
			// If the node itself is an extension variable, the watch is built for the variable it
			// extends instead, when that node can be found. Otherwise the original node is kept.
			if (vcg.isExtensionVariable(((ITNode) iTreeNode.getNode()).getASTNode())) // main elements of an array/struct has to be treated differently
			{
				IPlatformInstanceTreeNode extendedNode = getExtendedVariableNodeForExtension(iTreeNode,
						(PVariable) ((ITNode) iTreeNode.getNode()).getASTNode(), pasProject.getModel());
				if (extendedNode != null)
				{
					iTreeNode = extendedNode;
				}
			}
			else
			{
				// For an element inside an array or structure, the search walks up to the owning
				// PVariable node. If that is a different node and its variable is extended, the
				// matching extension variable is added as a separate entry ahead of the element.
				IPlatformInstanceTreeNode varPITNode = PITUtils.reverseUpToPVariableNode(iTreeNode);
				if (varPITNode != null && varPITNode != iTreeNode)
				{
					TextNode astNode = (TextNode) ((ITNode) varPITNode.getNode()).getASTNode();
					if (vcg.isExtendedVariable(astNode))
					{
						WatchedVariable exvar = processVarExtensionForDDTElement(varPITNode, link);
						if (exvar != null)
						{
							newVar.add(exvar);
						}
					}
				}
			}
		}

		// Only nodes carrying an ITNode produce a watched variable; other payloads leave the list
		// without one.
		if (iTreeNode.getNode() instanceof ITNode)
		{
			WatchedVariableBuilder watchVariableBuilder = new WatchedVariableBuilder(iTreeNode, link);
			WatchedVariable vwvar = watchVariableBuilder.setParent(parent).setDisplayFormat(formatType).build(pasProject);

			if (vwvar != null)
			{
				newVar.add(vwvar);
				// The extension child is attached before the structural children, so it comes
				// first in the variable's children.
				processVariableExtensionsNew(vwvar, iTreeNode);

				if (iTreeNode.getChildren() != null && iTreeNode.getChildren().size() > 0)
				{
					// Children get a null format, so each child falls back to the preference or
					// project default inside WatchedVariableBuilder.build.
					createWatchVarForChildrenNew(iTreeNode, vwvar, link, null);
				}
			}
		}

		return newVar;
	}

	// get the extended variable node and process it
	private IPlatformInstanceTreeNode getExtendedVariableNodeForExtension(IPlatformInstanceTreeNode iTreeNode, PVariable extensionVar,
			Project project)
	{
		IPlatformInstanceTreeNode foundNode = null;
		if (extensionVar.getExtensionVariable() != null)
		{
			Link linkedtoExtension = iTreeNode.getLink();
			Link extended = linkedtoExtension.removeTail();
			LinkBuilder linkBuilder = new LinkBuilder(extended);
			PVariable extendedVar = extensionVar.getExtensionVariable();
			if (extendedVar.getType() != null)
			{
				String extendedVarTypeName = LogicUtils.getTypeName(project, extendedVar);

				linkBuilder.add(((TTkIdentifier) extendedVar.getVarNames().get(0)).getText(), extendedVarTypeName);

				Link linkToExtended = linkBuilder.toLink();
				List<IPITFilter> filters = new ArrayList<>();
				filters.add(new CertifiedAndHiddenFilter());
				foundNode = PITUtils.findNodeBasedOnLink(iTreeNode, linkToExtended, filters);
			}
		}
		return foundNode;
	}

	/**
	 * Appends child watched variables under newVar. For an array or structure with more than 40
	 * children, it spreads them over folders of 20 instead. Trace with 100 watchable children: one
	 * folder is created first, and upperRange starts at 19. At child 20 upperRange becomes 39 and
	 * a new folder opens. Later folders open at 40, 60 and 80, giving five folders of 20.
	 */
	private WatchedVariable createWatchVarForChildrenNew(IPlatformInstanceTreeNode iTreeNode, WatchedVariable newVar, Link link,
			FormatTypes formatType)
	{
		int child = 0;
		int upperRange = 19; // to be considered as range for creating folder
		List<IPlatformInstanceTreeNode> children = iTreeNode.getChildren();

		if (children != null)
		{
			VarContextGetter vcg = new VarContextGetter();
			boolean isComplex = PITUtils.hasArrayOrStructType(iTreeNode);
			WatchedVariable newFolder = null;

			if (isComplex)
			{
				// When any child is an array group node, the list is replaced by the children of
				// all group nodes. Only those grandchildren are kept.
				List<IPlatformInstanceTreeNode> groupedChildren = getChildrenForPossibleArray(children);
				if (groupedChildren != null)
					children = groupedChildren;

				if (children.size() > 40)
				{
					newFolder = createFolderNew(iTreeNode, newVar);
				}
			}

			for (IPlatformInstanceTreeNode childNode : children)
			{
				if (DebugLogicUtilities.isWatchableVariable(childNode))
				{
					if (isComplex)
					{
						// The counter includes skipped extension children but not non-watchable
						// ones. With 50 children, the second folder opens at child 20, and at
						// child 40 upperRange becomes 59, is cut to 49 and a third folder opens.
						if (children.size() > 40 && child >= upperRange + 1)
						{
							upperRange = upperRange + 20;
							if (upperRange > children.size())
								upperRange = children.size() - 1;
							newFolder = createFolderNew(iTreeNode, newVar);
						}
					}

					// The child's variables are built before the extension check, so extension
					// children are built too and then discarded.
					List<WatchedVariable> childVar = createWatchedVariablesNew(childNode, newVar, link, formatType);
					TextNode childAstNode = (TextNode) ((ITNode) childNode.getNode()).getASTNode();

					// Extension-variable children are not attached here; they appear under their
					// extended sibling through processVariableExtensionsNew.
					if (vcg.isExtensionVariable(childAstNode))
					{
						// skip if the child is an extension variable
						// but this doesnt't work if they try to watch just
						// the
						// extension variable
						child++;
						continue;
					}

					if (newFolder != null)
					{
						// Children placed in a folder are reparented to it; the folder itself was
						// already attached to newVar by createFolderNew.
						newFolder.getChildren().addAll(childVar);
						for (WatchedVariable childvar : childVar)
						{
							childvar.setParent(newFolder);
						}
					}
					else
					{
						newVar.getChildren().addAll(childVar);
					}

					child++;
				}
			}

			// Returns the same newVar it was given; the caller shown ignores the result.
			return newVar;
		}
		else
		{
			return newVar;
		}
	}

	/**
	 * Returns null when no child is an array group node, so the caller keeps its list. It returns
	 * an empty list when the group nodes have no children.
	 */
	private List<IPlatformInstanceTreeNode> getChildrenForPossibleArray(List<IPlatformInstanceTreeNode> children)
	{
		ArrayList<IPlatformInstanceTreeNode> groupedChildren = null;

		for (IPlatformInstanceTreeNode node : children)
		{
			if (node instanceof IEC1131ArrayGroupTreeNode)
			{
				if (groupedChildren == null)
					groupedChildren = new ArrayList<>();

				if (node.getChildren() != null)
					groupedChildren.addAll(node.getChildren());
			}
		}
		return groupedChildren;
	}

	/**
	 * A folder is a plain WatchedVariable with no variable of its own. It takes the node's link,
	 * which is replaced by the parent's link when a parent is given, and only in that case gets a
	 * fresh display format. It is attached to the parent immediately and receives the IO type and
	 * services of the node's owning variable.
	 */
	private WatchedVariable createFolderNew(IPlatformInstanceTreeNode iTreeNode, WatchedVariable parent)
	{
		WatchedVariable folder = ModelFactoryImpl.init().createWatchedVariable();
		folder.setLink(iTreeNode.getLink());
		if (parent != null)
		{
			folder.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
			folder.setLink(parent.getLink());
		}
		parent.getChildren().add(folder);
		folder.setParent(parent);
		setVWVariableAttributes(iTreeNode, folder);
		return folder;
	}

	/**
	 * If the node's AST variable is extended, a link to its first extension variable is formed as
	 * a sibling of the watched variable's link. That link is searched from the node. When found
	 * and the variable's project is resolvable, the built extension variable is added as a child.
	 * The same variable is always returned.
	 */
	private WatchedVariable processVariableExtensionsNew(WatchedVariable variable, IPlatformInstanceTreeNode childPITNode)
	{
		TextNode astNode = (TextNode) ((ITNode) childPITNode.getNode()).getASTNode();
		VarContextGetter vcg = new VarContextGetter();
		if (vcg.isExtendedVariable(astNode))
		{
			PVariable extensionVariable = ((PVariable) astNode).getExtensionVariableRef().get(0);
			Link linkedtoExtension = variable.getLink();
			Link extended = linkedtoExtension.removeTail();
			LinkBuilder linkBuilder = new LinkBuilder(extended);
			linkBuilder.add(((TTkIdentifier) extensionVariable.getVarNames().get(0)).getText(), extensionVariable.getType().getTypeName());

			IPlatformInstanceTreeNode foundNode = null;
			List<IPITFilter> filters = new ArrayList<>();
			filters.add(new CertifiedAndHiddenFilter());

			// For a compound link only the second domain part is searched, as in
			// createWatchVariableForInstanceLink.
			if (linkedtoExtension.isCompound())
			{
				foundNode = PITUtils.findNodeBasedOnLink(childPITNode, linkBuilder.toLink().splitByDomain()[1], filters);
			}
			else
				foundNode = PITUtils.findNodeBasedOnLink(childPITNode, linkBuilder.toLink(), filters);

			if (foundNode != null)
			{
				WatchedVariableBuilder watchVariableBuilder = new WatchedVariableBuilder(foundNode, linkBuilder.toLink()).setParent(variable);

				Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(extensionVariable);
				if (iPasProject.isPresent())
				{
					WatchedVariable extensionVWVar = watchVariableBuilder.build(iPasProject.get());
					variable.getChildren().add(extensionVWVar);
					extensionVWVar.setParent(variable);
				}
			}
		}
		return variable;
	}

	// get the extension variable by processing other PVariable elements and
	// find the one on which it is nested to
	private WatchedVariable processVarExtensionForDDTElement(IPlatformInstanceTreeNode varPITNode, Link link)
	{
		TextNode astNode = (TextNode) ((ITNode) varPITNode.getNode()).getASTNode();
		PVariable extensionVariable = ((PVariable) astNode).getExtensionVariableRef().get(0);

		List<IPITFilter> filters = new ArrayList<>();
		filters.add(new CertifiedAndHiddenFilter());
		PITVisitorNodeFinderBasedAstNode pitVisitor = new PITVisitorNodeFinderBasedAstNode(extensionVariable, false, filters);
		IPlatformInstanceTreeNode root = PITUtils.reverseUpToRootNode(varPITNode);
		root.apply(pitVisitor);
		HashSet<IPlatformInstanceTreeNode> foundNodeSet = pitVisitor.getFoundNodeList();
		if (foundNodeSet != null)
		{
			for (IPlatformInstanceTreeNode iPlatformInstanceTreeNode : foundNodeSet)
			{
				Link relevantLink = iPlatformInstanceTreeNode.getLink().removeTail();
				if (link.startsWith(relevantLink))
				{
					// The builder gets the watched link rather than the extension node's link;
					// build still derives the final link from the node, except for a compound link
					// whose type matches.
					WatchedVariableBuilder watchVariableBuilder = new WatchedVariableBuilder(iPlatformInstanceTreeNode, link);

					Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(extensionVariable);
					if (iPasProject.isPresent())
					{
						return watchVariableBuilder.build(iPasProject.get());
					}

					// Stops at the first prefix match even when no project could be resolved, and
					// then returns null.
					break;
				}
			}
		}
		return null;
	}

	/**
	 * WatchedVariableBuilder is a non-static inner class with a protected constructor; this method
	 * gives outside callers a builder tied to this controller.
	 */
	public WatchedVariableBuilder getWatchedVariableBuilder(IPlatformInstanceTreeNode instanceTreeNode, Link link)
	{
		return new WatchedVariableBuilder(instanceTreeNode, link);
	}

	/**
	 * Derives the stored link. A non-compound link takes the node's own link. A compound link of
	 * the same type as the node's link is kept whole. Otherwise the result joins the first domain
	 * of the given link, the IEC domain, its FB type element, and the node's instance path after
	 * the ":<type>/" locator. For example, with FB type Motor the locator is ":Motor/" (length 7).
	 * A node link ending in ":Motor/ctrl.speed" then contributes "ctrl.speed".
	 */
	private static LinkBuilder buildLinkForWatchVariable(IPlatformInstanceTreeNode iTreeNode, Link link)
	{
		LinkBuilder lb = new LinkBuilder();
		Link[] linksperDomain;

		if (!link.isCompound())
		{
			lb.add(iTreeNode.getLink());
		}
		else
		{
			linksperDomain = link.splitByDomain();
			if (!(iTreeNode.getLink().getType().equalsIgnoreCase(link.getType())))
			{
				// combine the first domain of the link with the instance path of the tree node below the FB type
				String iec1131LinkString = iTreeNode.getLink().toString();

				String iec1131PartPouTypeName = linksperDomain[1].removeHead().getHead().getType();// here we need the type corresponding to the
																									// instance of fb
				String fbTypeLocator = new StringBuilder(":").append(iec1131PartPouTypeName).append('/').toString();
				// The locator is matched case-insensitively by lowering both strings; adding its
				// length moves the index past it to the instance part.
				int indexOfType = iec1131LinkString.toLowerCase().indexOf(fbTypeLocator.toLowerCase()) + fbTypeLocator.length();

				LinkBuilder newLinkB = new LinkBuilder();
				newLinkB.add(linksperDomain[0]);

				LinkBuilder newLinkB2 = new LinkBuilder();
				newLinkB2.addDomain(linksperDomain[1].getDomain());
				newLinkB2.add(linksperDomain[1].removeHead().getHead());
				newLinkB2.addInstance(iec1131LinkString.substring(indexOfType));

				newLinkB.concatenateLink(newLinkB2.toLink(), false);

				lb.add(newLinkB.toLink());
			}
			else
			{
				// keep the compound link with both domains
				lb.add(link);
			}
		}

		return lb;
	}

	/**
	 * Walks up to the owning PVariable node. An input interface variable is marked INPUT and an
	 * output interface variable OUTPUT; any other variable leaves the IO type unchanged. Services
	 * supported are taken from a ServicesSupportedVisitor run over that variable's AST node.
	 */
	public static void setVWVariableAttributes(IPlatformInstanceTreeNode iTreeNode, WatchedVariable newVar)
	{
		IPlatformInstanceTreeNode pvarNode = PITUtils.reverseUpToPVariableNode(iTreeNode);
		if (pvarNode != null && (ITNode) pvarNode.getNode() != null && ((ITNode) pvarNode.getNode()).getASTNode() != null)
		{
			Node astNode = ((ITNode) pvarNode.getNode()).getASTNode();
			if (astNode instanceof PVariable)
			{
				VarContextGetter vcg = new VarContextGetter();
				if (vcg.isInputInterface((PVariable) astNode))
				{
					newVar.setIoType(IOType.INPUT);
				}
				else if (vcg.isOutputInterface((PVariable) astNode))
				{
					newVar.setIoType(IOType.OUTPUT);
				}

				ServicesSupportedVisitor serviceVisitor = new ServicesSupportedVisitor();
				((ITNode) pvarNode.getNode()).getASTNode().apply(serviceVisitor);
				newVar.setServicesSupported(serviceVisitor.getService());
			}
		}

	}

	public List<WatchedVariable> createVariableInList(Link link, String listName, IPasProject project)
	{
		return createVariableInList(link, listName, project, null, true);
	}

	/**
	 * A null result from createWatchedVariable passes straight through; addWVToList then does
	 * nothing.
	 */
	public List<WatchedVariable> createVariableInList(Link link, String listName, IPasProject project, FormatTypes formatType, boolean save)
	{
		List<WatchedVariable> newVar = createWatchedVariable(link, formatType);
		return addWVToList(listName, newVar, save);
	}

	public List<WatchedVariable> addWVToList(String listName, List<WatchedVariable> newVar)
	{
		return addWVToList(listName, newVar, true);
	}

	/**
	 * Finds the list by name, case-insensitively over both roots, and creates it in the stored
	 * root when missing. Each variable is appended with powerflow false, so the force status is
	 * applied per variable. Saving is deferred to a single save at the end.
	 */
	private List<WatchedVariable> addWVToList(String listName, List<WatchedVariable> newVar, boolean save)
	{
		if (newVar != null)
		{
			WatchList list = getNamedWList(listName);

			if (list == null)
			{
				list = newList(listName, save);
			}

			for (WatchedVariable vwVar : newVar)
			{
				// Passing the current size as index appends the variable at the end of the list.
				addVariableToWatchListWithIndex(vwVar, list, list.getVariables().size(), false, false);
			}

			if (save)
			{
				VariableWatchResourceFileUtils.saveToProject((WatchListRoot) list.eContainer());
			}
		}

		return newVar;
	}

	/**
	 * Inserts the variables one after another from the index. The containing list id is set on
	 * each variable and on all its nested WatchedVariable children. The stored root is saved
	 * afterwards, outside the operation and even if execution failed. Unlike the single-variable
	 * private variant, it does not apply force status.
	 */
	public void addVariablesToWatchList(WatchList list, List<WatchedVariable> variablesToAdd, int index)
	{
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(list.getProject());
		IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(), "Add to Watch List")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				// The insert point advances per variable so the given order is kept: index 3 with
				// [a, b] puts a at 3 and b at 4.
				int insertPoint = index;

				for (WatchedVariable var : variablesToAdd)
				{
					IPBaseObjectCollector<WatchedVariable> childrenByTypeCollector = new ChildrenByTypeCollector(WatchedVariable.class, false);
					var.accept((Consumer) childrenByTypeCollector);
					List<WatchedVariable> children = childrenByTypeCollector.getResult();

					for (WatchedVariable child : children)
					{
						child.setContainingListID(list.getId());
					}

					var.setParent(list);
					var.setContainingListID(list.getId());

					list.addVariable(var, insertPoint++);
				}

				return Status.OK_STATUS;
			}
		};

		try
		{
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}

		VariableWatchResourceFileUtils.saveToProject((WatchListRoot) list.eContainer());
	}

	/**
	 * Goes through the batch method, so it saves but does not apply the latest force status.
	 */
	public WatchedVariable addVariableToWatchListWithIndex(WatchedVariable var, WatchList list, int index)
	{
		addVariablesToWatchList(list, Collections.singletonList(var), index);
		return var;
	}

	/**
	 * Public form that always saves unless powerflow is true.
	 */
	public WatchedVariable addVariableToWatchListWithIndex(WatchedVariable var, WatchList list, int index, boolean powerflow)
	{
		return addVariableToWatchListWithIndex(var, list, index, powerflow, true);
	}

	private WatchedVariable addVariableToWatchListWithIndex(WatchedVariable var, WatchList list, int index, boolean powerflow, boolean save)
	{
		// The editing domain comes from the variable's project here, whereas the batch method uses
		// the list's project.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(var.getProject());
		IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(), "Add to Watch List")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				IPBaseObjectCollector<WatchedVariable> childrenByTypeCollector = new ChildrenByTypeCollector(WatchedVariable.class, false);
				var.accept((Consumer) childrenByTypeCollector);
				List<WatchedVariable> children = childrenByTypeCollector.getResult();

				for (WatchedVariable child : children)
				{
					child.setContainingListID(list.getId());
				}

				var.setParent(list);
				var.setContainingListID(list.getId());

				list.addVariable(var, index);

				return Status.OK_STATUS;
			}
		};

		try
		{
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}

		// Powerflow additions get neither force status nor a save.
		if (!powerflow)
		{
			VariableForceFactory.getInstance().applyLatestForceStatusForAddedVariable(var);
			if (save)
			{
				VariableWatchResourceFileUtils.saveToProject((WatchListRoot) list.eContainer());
			}
		}
		return var;
	}

	/**
	 * Loads the stored root from the active project on first use. It returns a new list holding
	 * the stored lists followed by the powerflow lists, or null when no root could be loaded.
	 */
	public List<WatchList> getLists()
	{
		if (_watchLists == null)
		{
			IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			if (project != null)
			{
				loadStoredLists(project);
			}
		}

		if (_watchLists != null)
		{
			return new ArrayList<>(getJoinedWatchlists());
		}
		else
		{
			return null;
		}
	}

	/**
	 * Reuses the project's existing WatchListRootImpl child if there is one. Otherwise it creates
	 * a root, registers it, adds it to the project and saves it. Nothing happens when the project
	 * model is null.
	 */
	public void loadStoredLists(IPasProject pasProject)
	{
		Project project = pasProject.getModel();
		if (project != null)
		{
			PBaseObject savedRoot = project.getChild(WatchListRootImpl.class);
			if (savedRoot != null)
			{
				setWatchListRoot((WatchListRoot) savedRoot);
			}
			else
			{
				WatchListRoot root = ModelFactoryImpl.init().createWatchListRoot();
				setWatchListRoot(root);
				IEC1131TEDUtils.addToProject(project, root);
				VariableWatchResourceFileUtils.saveToProject(root);
			}
		}
	}

	/**
	 * Also hands the root to WatchListFactory, so both classes work on the same root.
	 */
	public void setWatchListRoot(WatchListRoot root)
	{
		_watchLists = root;
		WatchListFactory.getInstance().setListsRoot(_watchLists);
	}

	/**
	 * Only top-level variables are compared, nested ones are not. Stored lists are searched before
	 * powerflow lists.
	 */
	public WatchedVariable getWatchedVariable(String id)
	{
		Collection<WatchList> joinedLists = getJoinedWatchlists();
		for (WatchList list : joinedLists)
		{
			for (WatchedVariable var : list.getVariables())
			{
				if (var.getId().equals(id))
				{
					return var;
				}
			}
		}

		return null;
	}

	/**
	 * Case-insensitive. With duplicate names, a stored list wins over a powerflow list because the
	 * stored lists come first in the joined collection.
	 */
	public WatchList getNamedWList(String name)
	{
		Collection<WatchList> joinedLists = getJoinedWatchlists();

		for (WatchList list : joinedLists)
		{
			if (list.getListName().equalsIgnoreCase(name))
			{
				return list;
			}
		}

		return null;
	}

	/**
	 * Ids are compared case-insensitively; the first match in stored-then-powerflow order is
	 * returned.
	 */
	public WatchList getWListByID(String id)
	{
		Collection<WatchList> joinedLists = getJoinedWatchlists();

		for (WatchList list : joinedLists)
		{
			if (list.getId().equalsIgnoreCase(id))
			{
				return list;
			}
		}

		return null;
	}

	/**
	 * Removes top-level variables whose link contains the given link, as Link.contains reports, or
	 * contains the link of the matching extension variable. The operation runs directly on the
	 * workspace editing domain, not through the operation history, and nothing is saved.
	 */
	public void clearVariableList(IPlatformInstanceTreeNode pitTree, WatchList wList, Link link)
	{
		// Resolved before the operation, so the removal loop only compares links.
		Link extlink = getLinkForExtention(pitTree, link);
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"Clear Variable list")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				// Removal goes through the iterator so the list can be changed while it is being
				// walked.
				Iterator<WatchedVariable> iterator = wList.getVariables().iterator();
				while (iterator.hasNext())
				{
					WatchedVariable wVar = iterator.next();
					if (wVar.getLink().contains(link))
						iterator.remove();
					else if (extlink != null && wVar.getLink().contains(extlink))
						iterator.remove();
				}
				return Status.OK_STATUS;
			}
		};
		try
		{
			operation.execute(null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
	}

	/**
	 * Returns the link of the extension variable's instance that shares the parent link, tail
	 * removed, with the given link. Returns null when the node is not an IEC instance or calls
	 * node, or its variable is not extended.
	 */
	private Link getLinkForExtention(IPlatformInstanceTreeNode pitTree, Link link)
	{
		IPlatformInstanceTreeNode pitnode = PITUtils.findNodeBasedOnLink(pitTree, link);
		if (pitnode instanceof IEC1131InstanceTreeNode || pitnode instanceof IEC1131CallsTreeNode)
		{
			TextNode astNode = (TextNode) ((ITNode) pitnode.getNode()).getASTNode();
			VarContextGetter vcg = new VarContextGetter();
			if (vcg.isExtendedVariable(astNode))
			{
				PVariable extensionVariable = ((PVariable) astNode).getExtensionVariableRef().get(0);
				PITVisitorNodeFinderBasedAstNode astNodeFinder = new PITVisitorNodeFinderBasedAstNode(extensionVariable, false);
				pitTree.apply(astNodeFinder);
				for (IPlatformInstanceTreeNode foundInstance : astNodeFinder.getFoundNodeList())
				{
					if (link.removeTail().equals(foundInstance.getLink().removeTail()))
					{
						return foundInstance.getLink();
					}
				}
			}
		}
		return null;
	}

	/**
	 * For each list, the requested variables found at top level or nested are removed in one
	 * batch. The buffer is cleared so the next list starts empty.
	 */
	public void removeVariables(List<WatchedVariable> variables)
	{
		List<WatchedVariable> varsToRemove = new ArrayList<>();
		for (WatchList list : getJoinedWatchlists())
		{
			List<WatchedVariable> allNestedVars = getAllWatchedVariablesIncludingNestedVariablesForList(list);
			for (WatchedVariable variable : variables)
			{
				if (allNestedVars.contains(variable))
				{
					varsToRemove.add(variable);
				}
			}
			if (!varsToRemove.isEmpty())
			{
				removeVariablesFromList(varsToRemove, list);
				varsToRemove.clear();
			}
		}
	}

	/**
	 * Plain prefix test on the variable name against the device prefix constant.
	 */
	private static boolean isWatchVarForDeviceInfo(WatchedVariable myVar)
	{
		return (myVar.getVarName().startsWith(DeviceVarIdentifier));
	}

	/**
	 * This method return all watched variables in the current project, without nested watched variables.
	 * 
	 * @return List(WatchedVariable) : all watched variables in current project
	 * 
	 */
	public List<WatchedVariable> getAllWatchedVariablesExcludingNestedVariables()
	{
		return getAllWatchedVariables(Optional.empty(), true, false);
	}

	/**
	 * This method return all watched variables in the current project, with their nested watched variables.
	 * 
	 * @return List(WatchedVariable) : all watched variables in current project
	 * 
	 */
	public List<WatchedVariable> getAllWatchedVariablesIncludingNestedVariables()
	{
		return getAllWatchedVariables(Optional.empty(), false, false);
	}

	/**
	 * This method return all watched variables in the current project, with their nested watched variables.<br>
	 * Based on filterPredicate , some watched variables will be returned.<br>
	 * 
	 * @param filterPredicateOptional
	 *            filterPredicateOptional with predict which watched variables we need
	 * @return List(WatchedVariable) : based on filterPredicate, all watched variables will return as List
	 */
	public List<WatchedVariable> getAllWatchedVariables(Optional<Predicate<WatchedVariable>> filterPredicateOptional)
	{
		return getAllWatchedVariables(filterPredicateOptional, false, false);
	}

	/**
	 * This method indicate that exist watched variable with predict filterPredicate.<br>
	 * 
	 * @param filterPredicate
	 *            filterPredicate with predict which watched variables we need
	 * @param excludeNestedWatchedVariables
	 *            should filter also the nested watched variables
	 * @return true : if exist watched variable matched with filterPredicate
	 */
	public boolean hasWatchVariable(Predicate<WatchedVariable> filterPredicate, boolean excludeNestedWatchedVariables)
	{
		// Asks with findFirst set, so at most one element is collected before the emptiness test.
		return !getAllWatchedVariables(Optional.of(filterPredicate), excludeNestedWatchedVariables, true).isEmpty();
	}

	/**
	 * Implementation of public methods to get all watched variables or only filtered based on predicates</br>
	 * 
	 * @param filterPredicateOptional
	 *            filterPredicateOptional with predict which watched variables we need
	 * @param excludeNestedWatchedVariables
	 *            should filter also the nested watched variables
	 * @param findFirst
	 *            findFirst return only the first watchedVariable that matched the filter criteria
	 * @return List(WatchedVariable) : based on filterPredicate, all watched variables will return as List
	 */
	private List<WatchedVariable> getAllWatchedVariables(Optional<Predicate<WatchedVariable>> filterPredicateOptional,
			boolean excludeNestedWatchedVariables, boolean findFirst)
	{
		// Only the stored root is searched, not the powerflow root. The result is an empty list
		// while the stored root is not loaded.
		List<WatchedVariable> wVariablesList = new ArrayList<>();
		if (Objects.nonNull(_watchLists))
		{
			// get filterPredicate from predict that return always true
			Predicate<WatchedVariable> filterPredicate = filterPredicateOptional.orElse(e -> true);

			// prepare Function that collect all nested children watched variables and the variable itself
			Function<WatchedVariable, Stream<WatchedVariable>> wVarToChildrenMapper = wVar ->
			{
				List<WatchedVariable> wVList = new ArrayList<>();

				if (!excludeNestedWatchedVariables)
				{
					// Nested matches are added before the variable itself. For a variable A with
					// nested B and C, all matching, the order is B, C, A.
					wVList.addAll(getWatchVariableChildren(wVar, filterPredicate));
				}

				if (filterPredicate.test(wVar))
				{
					wVList.add(wVar);
				}
				return wVList.stream();
			};

			// 1. get watch variables in root watch list
			// 2. flat All its children and itself
			// 3.filter based on criteria in filterPredicate
			// 4. return only first element or all this items
			List<WatchList> watchLists = _watchLists.getWLists();
			Stream<WatchedVariable> watchVarStream = watchLists.stream().flatMap(e -> e.getVariables().stream())
					.flatMap(wVarToChildrenMapper);

			if (findFirst)
			{
				watchVarStream.findFirst().ifPresent(e -> wVariablesList.add(e));
			}
			else
			{
				watchVarStream.forEach(e -> wVariablesList.add(e));
			}

		}
		return wVariablesList;
	}

	/**
	 * This method return the nested watched variables of the given watched variable that match filterPredicate, without the variable
	 * itself
	 * 
	 * @param watchedVariable
	 * @param filterPredicate
	 * @return List(WatchedVariable) the nested watched variables with additional filter
	 */
	private List<WatchedVariable> getWatchVariableChildren(WatchedVariable watchedVariable, Predicate<WatchedVariable> filterPredicate)
	{

		// getAllNestedChildren returns a wildcard list, so entries are narrowed to WatchedVariable
		// before the predicate runs.
		List<?> allNestedChildren = watchedVariable.getAllNestedChildren(watchedVariable.getClass());
		return allNestedChildren.stream().filter(nWVar -> nWVar instanceof WatchedVariable).map(e -> (WatchedVariable) e).filter(filterPredicate)
				.collect(Collectors.toList());
	}

	/**
	 * With FILTER_DPDVAR, powerflow lists are skipped; with any other filter every given list
	 * contributes its variables and their nested ones.
	 */
	public List<WatchedVariable> getWatchedVariablesIncludingNestedVariablesForSync(List<WatchList> watchLists,
			LogicUtils.WatchListFilter watchListFilter)
	{
		List<WatchedVariable> allVariables = new ArrayList<>();

		for (WatchList list : watchLists)
		{
			// In case we don't want to get all variables and just the ones that are excluded from Powerflow variables, we skip Powerflow lists
			if (watchListFilter == LogicUtils.WatchListFilter.FILTER_DPDVAR)
			{
				if (list.isIsPowerflow())
					continue;
			}

			List<WatchedVariable> listVars = new ArrayList<>();
			listVars = list.getVariables();
			Collection<WatchedVariable> variables = getWatchedVariablesIncludingNestedVariablesForSync(listVars);
			allVariables.addAll(variables);
		}

		return allVariables;

	}

	/**
	 * returns all watched variables, including all nested ones, so the returned list may be greater than the watched variables list, which was
	 * passed as parameter. Passed watched variables that have no nested ones, will be included in the return list as well
	 * 
	 * @param watchVars
	 * @return
	 */
	public Collection<WatchedVariable> getWatchedVariablesIncludingNestedVariablesForSync(Collection<WatchedVariable> watchVars)
	{
		List<PBaseObject> nestedObjects = new ArrayList<>();
		Collection<WatchedVariable> variables = new ArrayList<>();

		for (WatchedVariable nestedVariable : watchVars)
		{
			variables.add(nestedVariable);

			// nested variables are only collected for watch variables which are not ARRAYs
			if (nestedVariable.getType().toUpperCase().indexOf("ARRAY") == -1)
			{
				nestedObjects = nestedVariable.getAllNestedChildren(nestedVariable.getClass());
				for (PBaseObject obj : nestedObjects)
				{
					if (obj instanceof WatchedVariable)
					{
						variables.add((WatchedVariable) obj);
					}
				}
			}
		}

		return variables;
	}

	public WatchList newList(String name)
	{
		return newList(name, true);
	}

	/**
	 * The list is attached to the stored root. When that root is not loaded, addList adds nothing
	 * and the list is still returned, unattached.
	 */
	private WatchList newList(String name, boolean save)
	{
		WatchList newList;
		newList = ModelFactoryImpl.init().createWatchList();
		newList.setListName(name);
		addList(newList, save);
		return newList;
	}

	/**
	 * Searches only the stored root, with case-sensitive equality, unlike getNamedWList. With
	 * duplicate names the last match wins. The scan runs on a copy under the list lock, and the
	 * removal happens after the lock is released.
	 */
	public void removeList(String listName)
	{
		final List<WatchList> watchLists = _watchLists.getWLists();
		WatchList targetWatchList = null;

		synchronized (watchLists)
		{
			final List<WatchList> tempList = new ArrayList<>(_watchLists.getWLists());

			for (WatchList watchList : tempList)
			{
				if (watchList.getListName().equals(listName))
				{
					targetWatchList = watchList;
				}
			}
		}

		if (targetWatchList != null)
		{
			removeList(targetWatchList);
		}
	}

	/**
	 * Method to remove the list, this will trigger a resource file save to sync
	 * 
	 * @param list
	 */
	public void removeList(WatchList list)
	{
		removeList(list, true);
	}

	/**
	 * The container is read from the list itself, so this works for lists in either root. The save
	 * is optional.
	 */
	public void removeList(WatchList list, boolean performResourceSave)
	{
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getPasProject(list).getTransactionalEditingDomain(),
				"Remove Watch List")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				WatchListRoot container = (WatchListRoot) list.eContainer();
				container.getWLists().remove(list);
				if (performResourceSave)
				{
					VariableWatchResourceFileUtils.saveToProject(container);
				}
				return Status.OK_STATUS;
			}
		};

		try
		{
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
	}

	/**
	 * Returns the top-level variables first, then the nested WatchedVariable children of each one
	 * in turn.
	 */
	public List<WatchedVariable> getAllWatchedVariablesIncludingNestedVariablesForList(WatchList list)
	{

		List<WatchedVariable> variables = new ArrayList<>();
		List<PBaseObject> nestedObjects = new ArrayList<>();
		final List<WatchedVariable> listVars = new ArrayList<>();
		listVars.addAll(list.getVariables());
		variables.addAll(listVars);

		for (WatchedVariable nestedVariable : listVars)
		{
			nestedObjects = nestedVariable.getAllNestedChildren(nestedVariable.getClass());
			for (PBaseObject obj : nestedObjects)
			{
				if (obj instanceof WatchedVariable)
				{
					variables.add((WatchedVariable) obj);
				}
			}
		}
		return variables;

	}

	/**
	 * Removes only a top-level variable and always saves. When the list becomes empty and its
	 * manager is watching, watching of that list is stopped.
	 */
	public void removeVariableFromList(WatchedVariable current, WatchList data)
	{

		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getPasProject(current).getTransactionalEditingDomain(),
				"Remove from Watch List")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				data.getVariables().remove(current);
				VariableWatchResourceFileUtils.saveToProject((WatchListRoot) data.eContainer());
				if (data.getVariables().isEmpty())
				{
					VariableWatchManager manager = WatchListFactory.getInstance().getVariableWatchManagerForList(data.getId());
					if (manager != null && manager.isWatching())
					{
						WatchListFactory.getInstance().stopWatchingList(data.getId());
					}
				}

				return Status.OK_STATUS;
			}
		};
		try
		{
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}

	}

	public void removeVariablesFromList(List<WatchedVariable> vars, WatchList data)
	{
		removeVariablesFromList(vars, data, true);
	}

	/**
	 * The editing domain is taken from the first variable, so vars must not be empty. Top-level
	 * matches are removed, then the same variables are removed from the nested children of the
	 * variables that remain.
	 */
	public void removeVariablesFromList(List<WatchedVariable> vars, WatchList data, boolean save)
	{
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getPasProject(vars.get(0)).getTransactionalEditingDomain(),
				"Remove from Watch List")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				data.getVariables().removeAll(vars);
				// also remove the variables from the nested children
				for (WatchedVariable vv : data.getVariables())
				{
					// Each deleteForAllChildren call runs its own operation from inside this
					// operation's doExecute.
					deleteForAllChildren(vv, vars);
				}

				if (save)
				{
					VariableWatchResourceFileUtils.saveToProject((WatchListRoot) data.eContainer());
				}
				if (data.getVariables().isEmpty())
				{
					VariableWatchManager manager = WatchListFactory.getInstance().getVariableWatchManagerForList(data.getId());
					if (manager != null && manager.isWatching())
					{
						WatchListFactory.getInstance().stopWatchingList(data.getId());
					}
				}
				return Status.OK_STATUS;
			}
		};

		try
		{
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}

	}

	/**
	 * Removes the variables from the parent's children, then recurses only into children that
	 * still have children of their own.
	 */
	private void deleteForAllChildren(PBaseObject parent, List<WatchedVariable> vars)
	{
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getPasProject(parent).getTransactionalEditingDomain(),
				"Remove from Watch List")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				parent.getChildren().removeAll(vars);
				for (PBaseObject vv : parent.getChildren())
				{
					if (!(vv.getChildren().isEmpty()))
					{
						deleteForAllChildren(vv, vars);
					}
				}
				return Status.OK_STATUS;
			}
		};

		try
		{
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
	}

	/**
	 * Method to move a variable available in a WatchList and in the index given, DO NOT USE to move a variable into another list!!
	 * 
	 * @param variable
	 * @param watchList
	 * @param index
	 */
	public void moveVariableInSameList(WatchedVariable variable, WatchList watchList, int index)
	{
		final List<WatchedVariable> variables = watchList.getVariables();
		if (!variables.contains(variable))
		{
			return;
		}

		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getPasProject(variable).getTransactionalEditingDomain(),
				"Move Variable within a Watch List")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				watchList.getVariables().remove(variable);
				if (index < 0)
				{
					watchList.addVariable(variable);
				}
				else
				{
					watchList.addVariable(variable, index);
				}

				VariableWatchResourceFileUtils.saveToProject((WatchListRoot) watchList.eContainer());
				return Status.OK_STATUS;
			}
		};

		try
		{
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
	}

	/**
	 * Clears the powerflow root directly, with no operation and no save.
	 */
	public void removePowerflowLists()
	{
		_powerflowWatchlists.getWLists().clear();
	}

	/**
	 * Collects an optional parent and display format for one instance tree node and link, then
	 * creates the WatchedVariable model object in build.
	 */
	public class WatchedVariableBuilder
	{
		private final IPlatformInstanceTreeNode _iTreeNode;

		private final Link _link;

		/**
		 * Stays empty until setParent is called; a null argument resets it to empty.
		 */
		private Optional<PBaseObject> _parentOptional = Optional.empty();

		private Optional<FormatTypes> _formatTypeOptional = Optional.empty();

		/**
		 * Both arguments are required; a null throws IllegalArgumentException.
		 */
		protected WatchedVariableBuilder(IPlatformInstanceTreeNode instanceTreeNode, Link link)
		{
			if (instanceTreeNode == null || link == null)
			{
				throw new IllegalArgumentException("null is not valid argument!");
			}

			_iTreeNode = instanceTreeNode;
			_link = link;
		}

		public WatchedVariableBuilder setParent(PBaseObject parent)
		{
			_parentOptional = Optional.ofNullable(parent);
			return this;
		}

		public WatchedVariableBuilder setDisplayFormat(FormatTypes formatType)
		{
			_formatTypeOptional = Optional.ofNullable(formatType);
			return this;
		}

		/**
		 * Reads the preference string stored under the enum constant's name and maps it with
		 * FormatTypes.getByName.
		 */
		private FormatTypes getPreferredFormatType()
		{
			String variableWatchPreference = PlatformUI.getPreferenceStore()
					.getString(FeatureEnumeration.VARIABLEWATCH_FORMAT_PREF_NAME.name());
			return FormatTypes.getByName(variableWatchPreference);
		}

		/**
		 * Builds the link, then picks a format: the explicit one, else the preference, and
		 * INDETERMINATE becomes the project default for the link. A prepared force value is copied
		 * from any watched variable in the stored lists, nested included, whose link equals the
		 * new one. The value is converted to this variable's format, and a later match overwrites
		 * an earlier one. Finally the parent, IO type and services are set.
		 */
		public WatchedVariable build(IPasProject pasProject)
		{
			WatchedVariable watchedVariable = ModelFactory.eINSTANCE.createWatchedVariable();

			LinkBuilder linkBuilder = buildLinkForWatchVariable(_iTreeNode, _link);
			Link link = linkBuilder.toLink();
			watchedVariable.setLink(link);
			watchedVariable.setDisplayedFormat(ModelFactory.eINSTANCE.createDisplayedFormat());

			// orElse evaluates its argument eagerly, so the preference is read even when an
			// explicit format was given.
			FormatTypes formatType = _formatTypeOptional.orElse(getPreferredFormatType());

			if (formatType == FormatTypes.INDETERMINATE)
			{
				formatType = CommonFormatterUtils.getDefaultDisplayFormat(pasProject, link);
			}

			watchedVariable.getDisplayedFormat().setFormat(formatType);

			List<WatchedVariable> watchedVariables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();

			for (WatchedVariable watchedVar : watchedVariables)
			{
				if (!(isWatchVarForDeviceInfo(watchedVar)))
				{
					Link watchedVarLink = watchedVar.getLink();
					String controlForcePrepareVal = watchedVar.getControlForcePrepareVal();

					if (watchedVarLink != null && watchedVarLink.equals(watchedVariable.getLink()) && controlForcePrepareVal != null)
					{
						// The conversion receives the new variable after its display format was
						// set, so the stored value follows the new format.
						String formattedVar = ForceControlLogicUtilities.convertControlForceValueToStorageFormat(controlForcePrepareVal,
								watchedVariable);
						watchedVariable.setControlForcePrepareVal(formattedVar);
					}
				}

			}

			_parentOptional.ifPresent(e -> watchedVariable.setParent(e));
			setVWVariableAttributes(_iTreeNode, watchedVariable);

			return watchedVariable;
		}

	}

	/**
	 * Get joined list of watchLists and powerFlowWatchLists
	 * 
	 * @return collection of watchLists & powerflowWatchLists
	 */
	private Collection<WatchList> getJoinedWatchlists()
	{
		final List<WatchList> joinedLists = Stream.concat(_watchLists.getWLists().stream(), _powerflowWatchlists.getWLists().stream())
				.collect(Collectors.toList());

		return joinedLists;
	}

	/**
	 * Returns the live root, so callers see and change the same powerflow lists this controller
	 * uses.
	 */
	public WatchListRoot getPowerflowWatchListRoot()
	{
		return _powerflowWatchlists;
	}

}
