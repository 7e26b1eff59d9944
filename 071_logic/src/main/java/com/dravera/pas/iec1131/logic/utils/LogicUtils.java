package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter;
import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter.SAFESTATUS;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.UsedTypesAndFunctionsCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUNameToDeviceResource;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.FindNestedTypesVisitor;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.hal.instancetree.degenerated.visitors.NestedTypesResult;
import com.dravera.pas.hal.instancetree.degenerated.visitors.PouInterfacesCollector;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.hal.pouusetree.visitors.LocatedITypeUsagesUseTreeCollector;
import com.dravera.pas.hal.pouusetree.visitors.NonInterfaceMatchingITypesUseTreeVisitor;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ArrayDataTypeUtility;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.TypeNameFromITypeGetter;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.FileUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;

public class LogicUtils {

	/**
	 * Specifies what filter should be applied to remove variables from the Variable Watch list.
	 */
	public static enum WatchListFilter {
		/**
		 * No specific removal of variables is done.
		 */
		FILTER_NONE,
		/**
		 * All variable that are interface-Device Resource dependent should be removed.
		 */
		FILTER_DPDVAR;
	}

	private static final String VAR_GLOBAL = "VAR_GLOBAL";

	private static Logger _logger = null;

	/**
	 * @return A {@link Logger}
	 */
	public static Logger getLogger() {
		// The logger is created lazily without synchronization. Concurrent first calls may each
		// create one, which is harmless because they all get the same logger.
		if (Objects.isNull(_logger)) {
			_logger = PlatformCorePlugin.getLogger(LogicUtils.class);
		}

		return _logger;
	}

	/**
	 * Updates the {@link Safetytype} of the given {@link POU} and any elem
	 * attached to the {@link POU} on disk.
	 *
	 * @param pou_p
	 *            Must not be null.
	 * @return all impacted {@link POU}s.
	 * 
	 */
	public static Set<POU> updateSafetyTypeForPOU(POU pou_p) {
		// A null POU is tolerated even though the contract says it must not be null.
		if (pou_p == null) {
			return Collections.emptySet();
		}

		AstController astCntrl = AccessHalUtility.getInstance().getAstControllerForPOU(pou_p);
		POUUseTreeBuilder builder = new POUUseTreeBuilder(astCntrl, false);
		IPOUUsageNode useTreeRoot = builder.getPouUseTree();
		// The certified state applies to the whole project and feeds the safety detection of the
		// use tree.
		Map<PElem, Boolean> certifiedPOUs = ProjectNavigation.getCertifiedElems(pou_p.getProject());

		return updateSafetyTypeForPOU(pou_p, useTreeRoot, certifiedPOUs, astCntrl);
	}

	/**
	 * Returns the correct {@link POUSafeDetectionGetter} data that were collected.
	 *
	 * @param pou_p
	 * @param useTreeRoot_p
	 * @param certifiedPOUs_p
	 * @param astCntrl_p
	 * @param project_p
	 * @return The impacted elements that could be safe or unsafe and their
	 *         {@link SAFESTATUS}.
	 */
	private static Map<PElem, SAFESTATUS> getSafetyTypeForElem(PElem pou_p, IPOUUsageNode useTreeRoot_p,
			Map<PElem, Boolean> certifiedPOUs_p, AstController astCntrl_p, Project project_p) {
		POUSafeDetectionGetter safeGetter = new POUSafeDetectionGetter(astCntrl_p);
		safeGetter.getSafetyStatusOfPOUTree(pou_p, certifiedPOUs_p, useTreeRoot_p);

		Map<PElem, POUSafeDetectionGetter.SAFESTATUS> impactedElems = safeGetter.getPOUStatusMap();

		return impactedElems;
	}

	/**
	 * Updates the {@link Safetytype} of the given {@link POU} and any {@link POU}
	 * attached to the {@link POU} on disk.
	 *
	 * @param pou_p
	 *            Must not be null.
	 * @param useTreeRoot_p
	 * @param certifiedPOUs_p
	 * @param astCntrl_p
	 * @return The impacted {@link POU}s that could be safe or unsafe.
	 */
	private static Set<POU> updateSafetyTypeForPOU(POU pou_p, IPOUUsageNode useTreeRoot_p,
			Map<PElem, Boolean> certifiedPOUs_p, AstController astCntrl_p) {
		PElem pouNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou_p);

		POUSafeDetectionGetter safeGetter = new POUSafeDetectionGetter(astCntrl_p);
		safeGetter.getSafetyStatusOfPOUTree(pouNode, certifiedPOUs_p, useTreeRoot_p);

		Map<POU, Safetytype> impactedPOUs = AccessHalUtility.convertStatusMapTo1131Format(
				safeGetter.getPOUStatusMap(), astCntrl_p, pou_p.getProject());

		setSafetyTypeAndSave(impactedPOUs);

		return impactedPOUs.keySet();
	}

	/**
	 * Sets the {@link Safetytype}to the {@link POU} associated to it and saves the
	 * {@link POU} to disk.
	 *
	 * @param safetyTypeToPOUData_p
	 *            An {@link Map} containing the looked up {@link Safetytype} and the
	 *            {@link POU} associated.
	 */
	private static void setSafetyTypeAndSave(final Map<POU, Safetytype> safetyTypeToPOUData_p) {
		TransactionalEditingDomain editingDomain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();

		final IUndoableOperation operation = new NoUndoEMFOperation(editingDomain, "Updating POU Safetypes") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				Collection<POU> pousToSave = new ArrayList<POU>();

				Iterator<POU> pouIter = safetyTypeToPOUData_p.keySet().iterator();
				while (pouIter.hasNext()) {
					POU pou = pouIter.next();

					Safetytype newSafetyType = safetyTypeToPOUData_p.get(pou);
					// This is a reference comparison, which works because Safetytype values are
					// enum literals. Only POUs whose value actually changed are saved.
					if (pou.getSafetytype() != newSafetyType) {
						pou.setSafetytype(newSafetyType);
						pousToSave.add(pou);
					}
				}

				// Saving is skipped when nothing changed, so no resources are written.
				if (!pousToSave.isEmpty()) {
					PlatformLogicPlugin.getProjectManager().saveResourcesOf(editingDomain, pousToSave);
				}

				return Status.OK_STATUS;
			}
		};

		try {
			// The operation runs directly, with no undo entry and no monitor. A failure is only
			// logged, and the caller still gets the full impacted set.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Returns the correct {@link POUSafeDetectionGetter} data that were collected
	 * for all given elements.
	 *
	 * @param elems_p
	 * @param project_p
	 * @return A {@link Map} containing the looked up {@link SAFESTATUS} and the
	 *         {@link PElem} associated.
	 */
	private static Map<PElem, SAFESTATUS> getSafetyTypeForPOUs(Collection<PElem> elems_p, Project project_p) {
		if (elems_p == null || elems_p.isEmpty()) {
			return Collections.emptyMap();
		}

		PElem firstPou = elems_p.iterator().next();
		// The AST controller and use tree are taken from the first element only, so all elements
		// must belong to the same project AST.
		AstController astCntrl = (AstController) firstPou.getAstControllerFor();
		IPOUUsageNode useTreeRoot = astCntrl.getUseTreeProxy().getUseTree();
		Map<PElem, Boolean> certifiedPOUs = ProjectNavigation.getCertifiedElems(project_p);

		return getSafetyTypeForPOUs(elems_p, useTreeRoot, certifiedPOUs, astCntrl, project_p);
	}

	/**
	 * Returns the correct {@link POUSafeDetectionGetter} data that were collected.
	 *
	 * @param elems_p
	 *            Must not be null.
	 * @param useTreeRoot_p
	 * @param certifiedPOUs_p
	 * @param astCntrl_p
	 * @param project_p
	 * @return All impacted elements that could be safe or unsafe and their
	 *         {@link SAFESTATUS}.
	 */
	private static Map<PElem, SAFESTATUS> getSafetyTypeForPOUs(Collection<PElem> elems_p,
			IPOUUsageNode useTreeRoot_p,
			Map<PElem, Boolean> certifiedPOUs_p, AstController astCntrl_p, Project project_p) {
		if (elems_p == null || elems_p.isEmpty()) {
			return Collections.emptyMap();
		}

		Map<PElem, SAFESTATUS> allSafetyStatus = new HashMap<PElem, POUSafeDetectionGetter.SAFESTATUS>();

		for (PElem elem : elems_p) {
			Map<PElem, SAFESTATUS> pouSafetyStatus = getSafetyTypeForElem(elem, useTreeRoot_p, certifiedPOUs_p,
					astCntrl_p, project_p);

			// When several elements reach the same POU, the status computed last wins.
			allSafetyStatus.putAll(pouSafetyStatus);
		}

		return allSafetyStatus;
	}

	/**
	 * Retrieves the status of the given elements and updates the status of this
	 * elements and ALL other {@link POU}s that are usages of this elements on the
	 * editor.
	 *
	 * @param elems_p
	 *            Must not be null.
	 * @param project_p
	 * @param pous_p
	 *            {@link POU}s that are searched first for the elements.
	 * @return A {@link Set} of affected {@link POU}s
	 */
	public static Set<POU> getAndUpdateSafetyTypeForPOUs(Collection<PElem> elems_p,
			Project project_p, Collection<POU> pous_p) {
		Map<PElem, SAFESTATUS> elemsStatus = getSafetyTypeForPOUs(elems_p, project_p);

		/*
		 * Turn PElem into POUs if possible and link it to the correct status.
		 */
		Map<POU, SAFESTATUS> pousStatus = new HashMap<POU, POUSafeDetectionGetter.SAFESTATUS>();
		for (Map.Entry<PElem, SAFESTATUS> elemStatus : elemsStatus.entrySet()) {
			String elemId = elemStatus.getKey().getId();
			// Elements without an id belong to a library and have no project POU.
			if (elemId == null) {
				// no current pou was found, belongs to a library
				continue;
			}

			POU elemPou = null;
			// The given POUs are searched first, before falling back to a project lookup by node.
			// The map may then get a null key if that lookup finds nothing.
			for (POU pou : pous_p) {
				if (pou.getId().equals(elemId)) {
					elemPou = pou;
					break;
				}
			}

			if (elemPou == null) {
				elemPou = ProjectNavigation.getPOUfromNode(project_p, elemStatus.getKey());
			}

			pousStatus.put(elemPou, elemStatus.getValue());
		}

		/*
		 * Update safety status on editor, if possible.
		 */
		IEC1131TEDUtils.updateSafetyStatusOnPOUs(pousStatus);

		return pousStatus.keySet();
	}

	/**
	 * Purely a method to call
	 * {@link #getAndUpdateSafetyTypeForPOUs(Collection, Project, Collection)} with
	 * the given {@link Set} of {@link PElem}s and compute the {@link POU}s out of
	 * them.
	 *
	 * @param elems_p
	 *            Must not be null.
	 * @param project_p
	 */
	public static void getAndUpdateSafetyTypeForPOUs(Set<PElem> elems_p, Project project_p) {
		Collection<POU> pous = new ArrayList<POU>();

		for (PElem elem : elems_p) {
			// The POU may be null for library elements. Such elements are not added.
			POU pou = ProjectNavigation.getPOUByID(project_p, elem.getId());
			if (pou != null) {
				pous.add(pou);
			}
		}

		getAndUpdateSafetyTypeForPOUs(elems_p, project_p, pous);
	}

	/**
	 * Updates the program type of the given {@link Program} according to the POU
	 * type determined by HAL.
	 *
	 * @param program
	 *            The {@link Program} whose program type is updated.
	 * @return true if the program type was changed
	 */
	public static boolean updateProgramType(Program program) {
		ProgramType type = program.getType();
		int pouType = HALNavigation.getPouType(program);
		// -1 means HAL could not determine a POU type, and the model stays unchanged.
		if (pouType == -1) {
			return false;
		}
		ProgramType halType = ProgramType.get(pouType);
		if (halType != null && !halType.equals(type)) {
			IEC1131TEDUtils.setProgramType(program, halType);
			return true;
		}
		return false;
	}

	/**
	 * Fetches the name of the given POU from hal and fixes it if necessary and
	 * refresh the model correspondingly.
	 *
	 * @param pou
	 *            the POU for which the name must be fixed if the ast node bears
	 *            another name
	 * @return the name of the POU (correct)
	 */
	public static String ensureCorrectName(POU pou) {
		String pouNameInAst = null;
		AstController astCtlr = AstControllerFactory.getInstance().getAstController(pou.getProject());
		PElem astNode = astCtlr.getElemById(pou.getId());
		// A node with a null id means the POU is not in the AST, and the method returns null.
		if (astNode.getId() != null) {
			PouNameGetter nameGetter = new PouNameGetter();
			astNode.apply(nameGetter);
			pouNameInAst = nameGetter.getName();
			// The name is not taken over while the AST reports a duplicate or conflicting
			// declaration, so the model and the folder keep their old name.
			if (pouNameInAst != null && !hasNameError(astNode, pou)) {
				if (!pou.getName().equals(pouNameInAst)) {
					IEC1131TEDUtils.setPOUName(pou, pouNameInAst);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);

					// rename folder on disk
					FileUtils.renameFolderOnDisk(pou, POUController.buildFolderName(pou, pou.getName()),
							Collections.singleton(pou), ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
					// the container refers to the POU's file by its folder
					if (pou.eContainer() != null && pou.eContainer().eResource() != null) {
						pou.eContainer().eResource().setModified(true);
						PlatformLogicPlugin.getProjectManager().saveResourceOf(pou.eContainer());
					}
				}
			}
		}

		return pouNameInAst;
	}

	/**
	 * Fetches as-is name of the given POU from ast node.
	 *
	 * @param pou
	 *            the POU for which the ast node must be asked for the name
	 * @return the part name of the POU (as-is)
	 */
	public static Optional<String> getPOUNameAsIsinAST(POU pou) {
		Optional<String> pouNameInAst = Optional.empty();
		AstController astCtlr = AstControllerFactory.getInstance().getAstController(pou.getProject());
		PElem astNode = astCtlr.getElemById(pou.getId());
		if (astNode.getId() != null) {
			PouNameGetter nameGetter = new PouNameGetter();
			astNode.apply(nameGetter);
			if (nameGetter.getName() != null) {
				pouNameInAst = Optional.of(nameGetter.getName());
			}
		}

		return pouNameInAst;
	}

	/**
	 * Check if there is any name error of the given ast node.
	 *
	 * @param astNode
	 * 
	 * @param pou
	 *            the POU related
	 * @return true if there is any error to de POU identifier
	 */
	public static boolean hasNameError(PElem astNode, POU pou) {
		ArrayList<HalTextErrorGUI> errors = AccessHalUtility.getInstance().getLatestErrors(astNode, pou.getProject(),
				false);
		for (Iterator iterator = errors.iterator(); iterator.hasNext();) {
			HalTextErrorGUI err = (HalTextErrorGUI) iterator.next();
			// Matching is done on enum names, ignoring case.
			if ((err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_DECL_DUPLICATED.name())
					|| err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_FUNC_DECL_CONFLICT.name())
					|| err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_FUNC_DECL_CONFLICT2.name())
					|| err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_FUNC_DECL_DUPLICATED.name()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Internal method to create/set the POU sources.
	 *
	 * @param pou
	 *            the POU whose code should be used in creating POU sources
	 */
	private static void setThePOUSources(final POU pou) {
		Runnable r = new Runnable() {
			public void run() {
				HashMap<String, String> varCode = SourceFileUtils.getEitherOpenOrClosedPOUSources(pou);
				setVarCode(varCode);
			}
		};
		// syncExec blocks until the runnable finishes, so the static map is set before the caller
		// reads it.
		Display.getDefault().syncExec(r);
	}

	private static final String DOT = ".";

	/**
	 * This is shared static state. Each setThePOUSources call replaces it and does not merge into
	 * it.
	 */
	private static HashMap<String, String> _varCode = new HashMap<String, String>();

	public HashMap<String, String> getVarCode() {
		return _varCode;
	}

	public static void setVarCode(HashMap<String, String> code) {
		_varCode = code;
	}

	/**
	 * Gives You the index of <code>"VAR_OUTPUT"</code>, <code>"VAR_INPUT"</code>
	 * etc. in the variable section of the program. This normally is used for
	 * distinguishing between input, output & input output parameters in a code
	 * snippet. Be aware that this method does not distinguish between other
	 * keywords starting with VAR in the variable section, i.e. the method will also
	 * give you the indexes of <code>VAR_TEMP</code>,<code>VAR_ARRAY</code> etc.
	 * Beaware of this and use it wisely.
	 *
	 * @param pou
	 * @return the indexes of different variable sections initiated with "VAR_"
	 */
	public static HashMap<String, ArrayList<Integer>> getFormalParameterIndexes(Program pou) {
		HashMap<String, ArrayList<Integer>> allReturn = new HashMap<String, ArrayList<Integer>>();
		try {
			ArrayList<Integer> indexes = new ArrayList<Integer>();
			// This runs the source lookup on the UI thread and waits for it, so the static map
			// read next holds this POU's sources. The method is not reentrant across threads.
			setThePOUSources(pou);
			Set<String> variablekeys = _varCode.keySet();
			Iterator<String> iter = variablekeys.iterator();
			// Only the first key of the shared source map is scanned. An empty map makes next()
			// throw, and the catch below then returns an empty map.
			String variables = iter.next();
			// Only VAR_INPUT, VAR_OUTPUT and VAR_IN_OUT matches are kept; VAR_TEMP and other VAR_
			// keywords are skipped because their 10-character window matches none of the three.
			for (int index = variables.indexOf("VAR_"); index != -1; index = variables.indexOf("VAR_", index + 1)) {
				// The window is as long as "VAR_OUTPUT" (10 characters), the longest of the three
				// keywords. A "VAR_" within 9 characters of the end of the text makes substring
				// throw, and the catch below then returns an empty map.
				String temp = variables.substring(index, index + "VAR_OUTPUT".length());
				if (temp.contains("VAR_INPUT") || temp.contains("VAR_OUTPUT") || temp.contains("VAR_IN_OUT")) {
					indexes.add(index);
				}
			}
			allReturn.put(variables, indexes);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return allReturn;
	}

	public static boolean is61131syntax(ICodeSyntaxProvider provider, String keyWordText) {
		if (provider.isKeyword(keyWordText)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Converts the given list to an array.
	 *
	 * @param convertMe
	 * @return converted list
	 */
	public static String[] toStringArray(ArrayList<String> convertMe) {
		String[] stringArray = convertMe.toArray(new String[convertMe.size()]);
		return stringArray;
	}

	/**
	 * Check if a type is elementary using the list of tokens.
	 *
	 * @param type
	 *            the type in question
	 * @return true if elementary type
	 */
	public static boolean isElementaryDataType(String type) {
		if (type.equalsIgnoreCase("ARRAY")) {
			return false;
		}
		StandardKeywordProvider SKP = new StandardKeywordProvider();
		if (SKP.isKeyword(type)) {
			return true;
		}
		return false;
	}

	/**
	 * Get the dependent POUs this program depends on.
	 * <p>
	 * The result set includes <tt>rootPOU</tt> itself.
	 * </p>
	 * @param rootPOU
	 *            the root POU which is known externally
	 * @return the dependencies found for the given program.
	 */
	public static Set<PElem> getDependentPElems(POU rootPOU) {
		return getDependentPElems(rootPOU, true);
	}

	/**
	 * @param rootPOUs
	 * @return the pelems found for the given rootPOUs
	 */
	public static HashSet<PElem> getDependentPElems(Set<POU> rootPOUs) {
		return getDependentPElems(rootPOUs, true);
	}

	/**
	 * @param rootPOU
	 * @param includeRoot
	 * @return the dependencies found for the given programs
	 */
	public static Set<PElem> getDependentPElems(POU rootPOU, boolean includeRoot) {
		AccessHalUtility utils = AccessHalUtility.getInstance();
		PElem pouNode = utils.getCorrrectAstNode(rootPOU);
		DependentPOUandDDTCollector ddtCollector = new DependentPOUandDDTCollector();
		return ddtCollector.getDependentPOUandDDTs(includeRoot, pouNode);
	}

	/**
	 * @param rootPOUs
	 * @param includeRoot
	 * @return all PElems referenced from rootPOUs (optionally including rootPOUs)
	 */
	public static HashSet<PElem> getDependentPElems(Set<POU> rootPOUs, boolean includeRoot) {
		HashSet<PElem> dependentPElems = new HashSet<>();
		for (POU p : rootPOUs) {
			Set<PElem> elems = getDependentPElems(p, includeRoot);
			if (elems != null) {
				dependentPElems.addAll(elems);
			}
		}
		return dependentPElems;
	}

	/**
	 * Get the dependent POUs and DDTs this program depends on.
	 * <p>
	 * The result set includes <tt>rootPOU</tt> itself.
	 * </p>
	 * @param rootPOU
	 *            the root POU which is known externally
	 * @return the dependencies found for the given program.
	 */
	public static HashSet<POU> getDependentPOUs(Program rootPOU) {
		return getDependentPOUs(rootPOU, true);
	}

	/**
	 * Get the dependent programs and DDTs this program and rootPOU depends upon.
	 * <p>
	 * The result set includes <tt>rootPOU</tt> itself.
	 * </p>
	 * @param rootPOU
	 *            the root POU which is known externally
	 * @param includeRoot
	 *            if false, rootPOU  is not included in the result
	 * @return the dependencies found for the given program.
	 */
	public static HashSet<POU> getDependentPOUs(Program rootPOU, boolean includeRoot) {
		Set<PElem> dependencies = getDependentPElems(rootPOU, includeRoot);
		HashSet<POU> allDependentPOUs = new HashSet<POU>();
		for (PElem pelem : dependencies) {
			POU pou = ProjectNavigation.getPOUByID(rootPOU.getProject(), pelem.getId());
			// Dependencies without a project POU, such as library elements, are skipped.
			if (pou != null) {
				allDependentPOUs.add(pou);
			}
		}
		return allDependentPOUs;
	}

	/**
	 * Get the dependent POUs and DDTs of the given <tt>program</tt>.
	 * <p>
	 * The result set includes <tt>program</tt> itself; library elements are not
	 * included.
	 * </p>
	 * <p>
	 * The logical dependencies are derived from the POUs AST.
	 * </p>
	 *
	 * @param program
	 * @return the POUs the given <tt>program</tt> depends on
	 */
	public static Set<POU> getDependentPOUs(POU program) {
		Set<POU> pouSet = new HashSet<>();
		AstController astController = AstControllerFactory.getInstance().getAstController(program.getProject());
		PElem pouNode = astController.getElemById(program.getId());

		if (pouNode != null) {
			DependentPOUandDDTCollector ddtCollector = new DependentPOUandDDTCollector();
			Set<PElem> dependentPOUandDDTs = ddtCollector.getDependentPOUandDDTs(true, pouNode);
			if (dependentPOUandDDTs != null && !dependentPOUandDDTs.isEmpty()) {
				Project project = program.getProject();
				dependentPOUandDDTs.forEach(pouElem -> {
					POU usedPOU = ProjectNavigation.getPOUByID(project, pouElem.getId());
					// Library POUs are excluded, unlike in getDependentPOUs(Program).
					if (usedPOU != null && !usedPOU.isInLibrary()) {
						pouSet.add(usedPOU);
					}
				});
			}
		}

		return pouSet;
	}

	/**
	 * Updates the variable watch lists of all registered debug info finders.
	 *
	 * @param rootPOUs
	 *            the programs whose variables are concerned
	 * @param pasProject
	 *            is the target project
	 */
	public static void removeFromVariableWatch(Set<Program> rootPOUs, IPasProject pasProject) {
		IConfigurationElement[] implementorsIconChanger = DebugInfoFinderExtenImpl.getConfigurationElements();

		if (implementorsIconChanger != null) {
			for (int i = 0; i < implementorsIconChanger.length; i++) {
				IDebugInfoFinder debugInfoFinder = DebugInfoFinderExtenImpl
						.getExtensionImplementation(implementorsIconChanger[i]);
				debugInfoFinder.updateVWList(rootPOUs, pasProject);
			}
		}
	}

	/**
	 * Creates the library POUs for top level library elements used by the given
	 * POUs if necessary and adds the created elements to the project.
	 *
	 * @param modifiedPOUs
	 */
	public static void notifyLibraryOfUsedElements(POU... modifiedPOUs) {
		// All POUs must share one project. The AST controller and library loader are taken from
		// the first POU.
		if (Objects.nonNull(modifiedPOUs) && modifiedPOUs.length > 0) {
			AstController astController = AccessHalUtility.getInstance().getAstControllerForPOU(modifiedPOUs[0]);
			Project project = modifiedPOUs[0].getProject();
			final LibraryManager libManager = astController.getLibManager();
			final LibraryLoader libraryLoader = LibraryLoader.getInstance(project);
			final List<String> libElemsToBeAddedToProject = new ArrayList<>();
			for (POU pou : modifiedPOUs) {
				PElem pElem = astController.getElemById(pou.getId());
				UsedTypesAndFunctionsCollector typesAndFunctionsCollector = new UsedTypesAndFunctionsCollector();
				pElem.apply(typesAndFunctionsCollector);
				Set<String> usedTypesAndFunctionNames = typesAndFunctionsCollector.getUsedTypesAndFunctionNames();
				usedTypesAndFunctionNames.forEach(e -> {
					if (libManager.isTopLevelR2LibraryElement(e)) {
						// create the library POU if necessary
						if (libraryLoader.createLibraryPOUIfNecessary(e)) {
							libElemsToBeAddedToProject.add(e);
						}
					}
				});

			}

			// Elements are added to the project in one batch after all POUs have been scanned.
			if (!libElemsToBeAddedToProject.isEmpty()) {
				LibraryElementDependencyUtils.addLibraryElementsToProject(project, libElemsToBeAddedToProject);
			}

		}
	}

	/**
	 * @param project
	 * @param pouNameBeforeSave
	 * @param pouNameInAst
	 * @param pouNameAfterSave
	 */
	public static void notifyOfSave(IPasProject project, String pouNameBeforeSave, String pouNameInAst,
			String pouNameAfterSave) {

		// Listeners are always notified under the name after saving.
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.IEC1131,
				Collections.singletonList(new Link(null, pouNameAfterSave)));

		// On a rename, the old name is notified too, so links that use it get refreshed. Names are
		// compared ignoring case, so a change only in case is not treated as a rename.
		if (!pouNameBeforeSave.equalsIgnoreCase(pouNameAfterSave)) {
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.IEC1131,
					Collections.singletonList(new Link(null, pouNameBeforeSave)));
		} else if (pouNameInAst != null && !pouNameInAst.equalsIgnoreCase(pouNameAfterSave)) {
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.IEC1131,
					Collections.singletonList(new Link(null, pouNameInAst)));
		}
	}

	/**
	 * Extracts the dependent object of the type of this node and finds its Imodel
	 * object to send as dependents to diagnostics
	 *
	 * @param project
	 * @param astController
	 * @param object
	 * @return set of interface model objects which the {@link Program} object
	 *         depends upon
	 */
	public static Set<IMInterface> getDepsForDiag(Project project, AstController astController, PBaseObject object,
			String pouId) {
		Set<IMInterface> ret = new HashSet<>();
		PElem node_p = astController.getElemById(pouId);
		// The POU is not in the project AST, so it is taken to be a library POU. It must exist in
		// the project by id, or getName throws.
		if (node_p == null) {
			POU libPou = ProjectNavigation.getPOUByID(project, pouId);
			node_p = astController.getLibElemByName(libPou.getName());
			if (node_p == null) {
				// The return value is ignored. The call is made only so that the next
				// getLibElemByName can find the element.
				astController.getLibManager().getTypeFromLibraryByName(libPou.getName());
				node_p = astController.getLibElemByName(libPou.getName());
			}
		}
		IITNode newNode = astController.getDegeneratedInstanceTreeProxy().getITFor(node_p, true);
		POUITNodeFinder pouFinder = new POUITNodeFinder();
		newNode.apply(pouFinder);
		HashSet<PElem> pouNodes = pouFinder.getProgNodes();
		if (pouNodes != null && !pouNodes.isEmpty()) {
			for (PElem pouNode : pouNodes) {
				final PouNameGetter nameVisitor = new PouNameGetter();
				pouNode.apply(nameVisitor);
				final POU p = ProjectNavigation.getPOUOrTypeFromName(project, nameVisitor.getName());
				if (p != null) {
					ret.add(p);
				}
			}
		}
		// The caller's object is always added and must be a Program, or the cast throws.
		ret.add((Program) object);
		return ret;
	}

	/**
	 * Gets IT node matching given {@link Link}
	 *
	 * @param pasProject
	 * @param link
	 * @return {@link IITNode}
	 */
	public static IITNode getMatchingITNode(IPasProject pasProject, Link link) {
		Project project = pasProject.getModel();
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		Optional<IITNode> itNode = resolver.getITNodeRootForLink(pasProject, link, astController, true);
		if (itNode.isPresent()) {
			ITVisitorNodeFinderBasedOnLink nodeFinder = new ITVisitorNodeFinderBasedOnLink(link);
			itNode.get().apply(nodeFinder);
			return nodeFinder.getFoundNode();
		}
		return null;
	}

	/**
	 * Quite primitive way to check if the given {@link Link} is type only.
	 */
	public static boolean isTypeOnlyLink(Link link) {
		// A link without an instance or a type is never type-only.
		if (link.getInstance() == null || link.getType() == null) {
			return false;
		}
		// A link counts as type-only when it has exactly two elements and its instance name equals
		// its type name.
		boolean isTypeOnlyLink = link.getElements().length == 2 && link.getInstance().equals(link.getType());

		return isTypeOnlyLink;
	}

	/**
	 * Gets {@link PVariable} on {@link IITNode} from the given link
	 *
	 * @param pasProject
	 *            that this link belongs to
	 * @param link
	 *            that needs to be resolved
	 * @return {@link PVariable}
	 */
	public static PVariable getPOUVariableFromLink(IPasProject pasProject, Link link) {
		Project project = pasProject.getModel();
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		Optional<IITNode> itNode = resolver.getITNodeRootForLink(pasProject, link, astController, true);
		if (itNode.isPresent()) {
			ITVisitorNodeFinderBasedOnLink nodeFinder = new ITVisitorNodeFinderBasedOnLink(link);
			itNode.get().apply(nodeFinder);
			// This returns the last variable on the matched path, which may sit above the deepest
			// node that was found.
			PVariable nodeFound = nodeFinder.geLastVarOnMatchedPath();
			if (nodeFound != null) {
				return nodeFound;
			}
		}
		return null;
	}

	/**
	 * Returns the instance tree path for the given link. In case no path could be
	 * determined an empty collection will be returned.
	 *
	 * @param link_p
	 *            any link
	 * @param astCntrl_p
	 *            the {@link AstController}
	 * @return the instance tree path for the given link. In case no path could be
	 *         determined an empty collection will be returned.
	 */
	public static Collection<IITNode> getPath(Link link_p, AstController astCntrl_p) {
		return getPath(link_p, astCntrl_p, false);
	}

	/**
	 * Returns the instance tree path for the given link. In case no path could be
	 * determined an empty collection will be returned.
	 *
	 * @param link_p
	 *            any link
	 * @param astCntrl_p
	 *            the {@link AstController}
	 * @param includeExternal
	 *
	 * @return the instance tree path for the given link. In case no path could be
	 *         determined an empty collection will be returned.
	 */
	public static Collection<IITNode> getPath(Link link_p, AstController astCntrl_p, boolean includeExternal) {
		boolean isLinkToGlobalVar = isLinkToGlobalVar(link_p);
		// This throws if the link has no elements, because getHead is called on it.
		final Link[] linkElems = removeGlobalAndTail(link_p).getElements();

		String rootName = linkElems[0].getInstance();
		TextNode rootNode = getAstNode(rootName, isLinkToGlobalVar, astCntrl_p);
		if (rootNode == null) {
			return new ArrayDeque<IITNode>();
		}

		String strPath = linkToInstPath(linkElems);

		final Collection<IITNode> path = getPath(rootNode, strPath, astCntrl_p, includeExternal);
		return path;
	}

	/**
	 * Gets path for given {@link Link} with additional check for validity of array
	 * index specified in link.<br>
	 * e.g. path not found if array index specified in link fall out of specified
	 * range e.g. ARRAY[45] while array range is [1..12] no path found results
	 *
	 * @param link_p
	 *            for which path needs to be found
	 * @param project_p
	 *            is current project
	 * @return list of elements in path
	 */
	public static List<IITNode> getPathWithTypeValidation(Link link_p, Project project_p) {
		final AstController astCntrl = AstControllerFactory.getInstance().getAstController(project_p);
		final Collection<IITNode> path = getPath(link_p, astCntrl);
		String arrayIndex = null;
		if (link_p.isArrayElement()) {
			arrayIndex = link_p.getTail().getInstance();
		}
		// Without an index in the link, the path is returned without any range check.
		if (arrayIndex != null) {
			if (!path.isEmpty()) {
				Node astNode = (Node) getLastElement(path).getASTNode();
				PArrayType arrayType = getArrayType(astNode);
				if (!validateArrayIndexIsInRange(arrayIndex, arrayType)) {
					// Null, not an empty list, means the array index was out of range or the array
					// type could not be resolved. An empty list means no path was found.
					return null;
				}
			}
		}
		return new ArrayList<IITNode>(path);
	}

	private static <E> E getLastElement(Collection<E> c) {
		Iterator<E> itr = c.iterator();
		// The collection must not be empty, or next() throws. getPathWithTypeValidation checks
		// this before calling.
		E lastElement = itr.next(); // get first element

		while (itr.hasNext()) {
			lastElement = itr.next();
		}
		return lastElement;
	}

	/**
	 * Returns true if the link is rooted in the global data context.
	 *
	 * @param link_p
	 *            a link
	 * @return true if the link is rooted in the global data context.
	 */
	public static boolean isLinkToGlobalVar(Link link_p) {
		return link_p.isGlobalVariable();
	}

	/**
	 * Returns a copy of the given link without a leading <tt>VAR_GLOBAL</tt>
	 * element and without a trailing array index element.
	 *
	 * @param link_p
	 *            must not be null
	 * @return a copy of the given link without a leading <tt>VAR_GLOBAL</tt>
	 *         element and without a trailing array index element
	 */
	private static Link removeGlobalAndTail(Link link_p) {
		Link resLink = new Link(link_p.getElements());
		// Global links start with a VAR_GLOBAL element. The instance tree is rooted at the
		// variable itself, so that element is removed before the path is built.
		if (resLink.getHead().getInstance().equalsIgnoreCase(VAR_GLOBAL)) {
			resLink = resLink.removeHead();
		}

		// The array index element is not part of the instance tree path; getPathWithTypeValidation
		// checks it separately.
		if (resLink.isArrayElement()) {
			resLink = resLink.removeTail();
		}

		return resLink;
	}

	/**
	 * Returns an instance tree path based on the instance name elements of the
	 * given <tt>links</tt>. Separated by dot notation.
	 *
	 * @param linkElems
	 *            non-null and non-empty list of links
	 * @return an instance tree path based on the instance name elements of the
	 *         given <tt>links</tt>.
	 */
	private static String linkToInstPath(Link[] linkElems) {
		StringBuilder strPath = new StringBuilder();
		for (Link elem : linkElems) {
			strPath.append(elem.getInstance());
			strPath.append(DOT);
		}

		// This drops the trailing dot, so ["a","b"] gives "a.b". An empty array would give a
		// negative start and make delete throw, so callers must pass at least one element.
		strPath.delete(strPath.length() - 1, strPath.length());
		return strPath.toString();
	}

	/**
	 * Returns all Nodes within the instance tree descending from <tt>rootNode</tt>
	 * that form a valid path with <tt>strPath</tt> -- an path string with dot
	 * notation. If <b>includeExternal</b> is set to true the tree will include its
	 * structural parts from written libraries
	 *
	 * @param rootNode
	 *            a non-null root node
	 * @param strPath
	 *            a non-null instance tree path string
	 * @param astCntrl
	 *            the {@link AstController}
	 * @return all Nodes within the instance tree descending from <tt>rootNode</tt>
	 *         that form a valid path with <tt>strPath</tt> -- an path string with
	 *         dot notation. If <b>includeExternal</b> is set to true the tree will
	 *         include its structural parts from written libraries
	 */
	private static Collection<IITNode> getPath(TextNode rootNode, String strPath, AstController astCntrl,
			boolean includeExternal) {

		final IITNode root = astCntrl.getDegeneratedInstanceTreeProxy().getITFor(rootNode, includeExternal);
		final ITVisitorNodeFinder nodeFinder = new ITVisitorNodeFinder(strPath);
		root.apply(nodeFinder);
		return nodeFinder.getPath();
	}

	/**
	 * Returns the {@link PVariable} node that declares the variable named
	 * <tt>name_p</tt> for the global variable space.
	 *
	 * @param name_p
	 *            a variable declared globally.
	 * @param astCntrl_p
	 *            the {@link AstController}
	 * @return the {@link PVariable} node that declares the variable named
	 *         <tt>name_p</tt> for the global variable space.
	 */
	private static TextNode getGlobalVarByName(String name_p, AstController astCntrl_p) {
		// Global lookup keys are upper case, so the lookup is case-insensitive. When a name is
		// declared more than once, the first declaration is used.
		Collection<PVariable> globals = astCntrl_p.getVariableDeclCollectorProxy().getAllGlobals()
				.get(name_p.toUpperCase());
		if (globals != null && !globals.isEmpty()) {
			return globals.iterator().next();
		}

		return null;
	}

	/**
	 * Returns an AST node that is the root of the sub tree that hosts the searched
	 * for variable. If <tt>isArray_p</tt> is set, the global variable named
	 * <tt>name_p</tt> is returned. Otherwise the user defined type, library
	 * element, function or global variable of that name is returned, searched in
	 * this order.
	 *
	 * @param name_p
	 *            the name of the root element
	 * @param isArray_p
	 *            if only the global variables are searched
	 * @param astCntrl_p
	 *            {@link AstController}
	 * @return an AST node that is the root of the sub tree that hosts the searching
	 *         variable
	 */
	private static TextNode getAstNode(String name_p, boolean isArray_p, AstController astCntrl_p) {
		TextNode res = null;

		// For global links, the root is looked up only among global variables. Otherwise the
		// lookup order decides which definition wins when names collide.
		if (isArray_p) {
			res = getGlobalVarByName(name_p, astCntrl_p);
		} else {

			Collection<IType> types = astCntrl_p.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes()
					.get(name_p.toUpperCase());
			if (types != null && !types.isEmpty()) {
				res = types.iterator().next().getNode();
			}

			if (res == null) {
				res = astCntrl_p.getLibElemByName(name_p);
			}

			if (res == null) {
				Collection<AFunctionVarSection> funcs = astCntrl_p.getFuncCollectorProxy().getAllFunctionDefinitions()
						.get(name_p.toUpperCase());
				if (funcs != null && !funcs.isEmpty()) {
					// The function definition's parent is used as the root, not the variable
					// section itself.
					res = (TextNode) funcs.iterator().next().parent();
				}
			}

			if (res == null) {
				res = getGlobalVarByName(name_p, astCntrl_p);
			}
		}

		return res;
	}

	/**
	 * Builds a link from a given instance tree path.
	 *
	 * @param path_p
	 *            back bone of the instance tree
	 * @return a link from a given instance tree path.
	 */
	public static Link itPathToLink(Project project, Collection<IITNode> path_p) {
		LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
		for (IITNode node : path_p) {
			// global variables get a leading VAR_GLOBAL element
			if (node.getASTNode().parent() instanceof AGlobalVariables) {
				builder.add(VAR_GLOBAL, VAR_GLOBAL);
			}

			final Link link = node.buildInstanceTypePartOfLink();
			builder.add(link);
		}
		return builder.toLink();
	}

	/**
	 * Returns a link from a given instance tree node.
	 *
	 * @param node
	 *            a node that used to be on an instance tree path
	 * @return a link from a given instance tree node.
	 */
	public static Link buildInstanceTypePartOfLink(IITNode node) {
		return node.buildInstanceTypePartOfLink();
	}

	/**
	 * validates array index specified in link i.e. index is within array range
	 *
	 * @param arrayIndex
	 *            found in link
	 * @param arrayType
	 *            of variable pointed by link
	 * @return true if found in range
	 */
	public static boolean validateArrayIndexIsInRange(String arrayIndex, PArrayType arrayType) {
		if (arrayType == null) {
			return false;
		}
		List<PSubrange> subranges = arrayType.getArraySpecInit().getSpecification().getSubranges();
		List<Integer> indexes = new ArrayList<Integer>();
		// Multi-dimensional indexes come as a comma list, for example "2,3" for a two-dimensional
		// array. A token that is not a plain integer throws NumberFormatException.
		StringTokenizer tok = new StringTokenizer(arrayIndex, ",");
		while (tok.hasMoreTokens()) {
			indexes.add(Integer.valueOf(tok.nextToken()));
		}
		// This only happens when the index string has no tokens, for example an empty string. In
		// that case Integer.valueOf throws.
		if (indexes.isEmpty()) {
			indexes.add(Integer.valueOf(arrayIndex));
		}

		// The number of indexes must equal the number of dimensions, so "2" against
		// ARRAY[1..3,1..4] is rejected.
		if (subranges.size() != indexes.size()) {
			return false;
		}
		int i = 0;
		for (PSubrange subrange : subranges) {
			int lowerBound = 0, upperBound = 0, index;
			// The bounds are parsed from the node text. A bound written as a constant name instead
			// of a literal throws NumberFormatException.
			lowerBound = Integer.parseInt(subrange.getLowerBound().toString().trim());
			upperBound = Integer.parseInt(subrange.getUpperBound().toString().trim());
			index = indexes.get(i).intValue();
			// The bounds are inclusive. With [1..12], 1 and 12 pass, while 0 and 13 fail.
			if (index < lowerBound || index > upperBound) {
				// out of range
				return false;
			}
			++i;
		}

		return true;
	}

	/**
	 * Retrieves array type of variable using {@link PVariable} declaration node
	 *
	 * @param astNode
	 *            of array in question
	 * @return {@link PArrayType}
	 */
	public static PArrayType getArrayType(Node astNode) {
		PArrayType arrayType = null;
		if (astNode instanceof AArrayVariable) {
			arrayType = ((AArrayVariable) astNode).getAnonType();
		} else if (astNode instanceof PArrayType) {
			arrayType = (PArrayType) astNode;
		} else if (astNode instanceof AUserDefinedVariable) {
			IType type = ((AUserDefinedVariable) astNode).getType();
			if (type instanceof PArrayType) {
				arrayType = (PArrayType) type;
			}
		} else if (astNode instanceof AUserDefinedExternalVariable) {
			IType type = ((AUserDefinedExternalVariable) astNode).getType();
			if (type instanceof PArrayType) {
				arrayType = (PArrayType) type;
			}
		} else if (astNode instanceof AArrayExternalVariable) {
			arrayType = ((AArrayExternalVariable) astNode).getAnonType();
		}

		// Null is logged and returned. validateArrayIndexIsInRange then treats it as out of range.
		if (arrayType == null) {
			LogicUtils.getLogger().error(
					"Unable to resolve array type for link: " + astNode.toString()); //$NON-NLS-1$
		}

		return arrayType;
	}

	/**
	 * @param project
	 * @param node
	 * @param arrayElement
	 * @return interface datatype for the given node
	 */
	public static AIfaceDataType getIfaceDataType(Project project, Node node, boolean arrayElement) {
		IType iType = getIType(node);
		if (iType != null) {
			String typeName = getTypeName(iType);
			return getIfaceDataType(project, iType, typeName, arrayElement);
		} else {
			return null;
		}
	}

	private static IType getIType(Node node) {
		AstController astController = (AstController) node.getAstControllerFor();
		ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astController);
		node.apply(typeGetter);
		IType iType = typeGetter.getIType();
		return iType;
	}

	/**
	 * @param type
	 * @return name of the given type
	 */
	public static String getTypeName(IType type) {
		String typeName = "";
		if (type != null) {
			if (Utilities.isElemType(type)) {
				typeName = type.getTypeName();
			} else if (type instanceof AUserType) {
				UserDefinedResolver udr = new UserDefinedResolver(type.getNode().getAstControllerFor());
				type.recogniseType(udr);
				IType usertypesType = udr.getNonElementaryType();
				if (usertypesType != null) {
					typeName = usertypesType.getTypeName();
				}
			} else {
				typeName = type.getTypeName();
				// Element types of arrays inside a struct are resolved through the node visitor
				// even when getTypeName returned a value.
				if (typeName == null || type instanceof Node
						&& ((Node) type).parent() instanceof AArrayStructElementDeclaration) {
					TypeNameFromITypeGetter visitor = new TypeNameFromITypeGetter();
					type.getNode().apply(visitor);
					typeName = visitor.getTypeNameFromType();
				}
			}
		}

		return typeName;
	}

	/**
	 * @param project
	 * @param astNode
	 * @return type name of the given node
	 */
	public static String getTypeName(Project project, Node astNode) {
		IType iType = getIType(astNode);
		String type = getTypeName(iType);
		if (iType != null && type != null) {
			AIfaceDataType dataType = getIfaceDataType(project, iType, type, false);
			if (dataType instanceof IfaceDataTypeArray) {
				type = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray) dataType);
			} else {
				type = DatatypeUtilities.getFullStringForDataType(dataType);
			}

			return type;
		}

		return null;
	}

	/**
	 * Creates {@link AIfaceDataType} for the given {@link IType} in the given {@link Project}
	 *
	 * @param project
	 * @param iType
	 * @param typeName
	 * @param arrayElement
	 * @return interface data type for the given iType
	 */
	public static AIfaceDataType getIfaceDataType(Project project, IType iType, String typeName, boolean arrayElement) {
		// The basic data type comes from the name. It is refined below for safety and for arrays.
		AIfaceDataType dataType = DatatypeUtilities.getDatatypeForString(typeName);
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		UserDefinedResolver udtr = new UserDefinedResolver(astController);
		iType.recogniseType(udtr);
		IType aggregateType = udtr.getAggregateType();
		// Elementary types take their safe flag from the role checker, while structures and arrays
		// ask HAL for the whole type.
		if (aggregateType == null) {
			IType elementaryType = udtr.getElementaryIType();
			if (elementaryType != null) {
				dataType.setSafe(TypeRoleChecker.getInstance().isSafe(elementaryType));
			}
		} else if (aggregateType instanceof AStructureType || aggregateType instanceof AArrayType) {
			dataType.setSafe(HALNavigation.isTypeSafe(project, iType));
		}

		if (iType instanceof AArrayType) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			AIfaceDataType detailedDataType = ArrayDataTypeUtility.createDetailedArrayDataTypeFrom(pasProject,
					astController, iType);
			if (detailedDataType != null) {
				detailedDataType.setSafe(dataType.isSafe());
				if (dataType instanceof IfaceDataTypeUserDefined) {
					// The array type's grandparent is checked to see whether it is a predefined
					// struct. If so, the detailed array replaces the user-defined type; otherwise
					// it is added as a contained type.
					Node parent = (Node) ((AArrayType) iType).parent().parent();
					boolean found = false;
					if (parent instanceof IType) {
						String parentTypeName = getTypeName((IType) parent);
						if (DatatypeUtilities.isPredefinedStructTypeName(parentTypeName)) {
							dataType = detailedDataType;
							found = true;
						}
					}
					if (!found) {
						((IfaceDataTypeUserDefined) dataType).getContainedTypes().add(detailedDataType);
					}
				} else {
					dataType = detailedDataType;
				}

				// When only one element is wanted, the array's element type is returned. This cast
				// assumes that the detailed type is an array.
				if (arrayElement) {
					dataType = ((IfaceDataTypeArray) detailedDataType).getArrayType();
				}
			}
		}

		return dataType;
	}

	/**
	 * Finds the names of all POUs that use one of the non-library DDTs that are
	 * interface variable types or located variable types of the given
	 * <b>pou</b>.
	 *
	 * @param pou
	 *            must not be null.
	 * @return the names of all POUs found
	 */
	public static Set<String> getDependentPOUsUsingInterfaceDDTsLocally(POU pou) {

		final Set<String> pouSetUsingInterfaceDDTsLocally = new HashSet<>();

		final AstController astController = AstControllerFactory.getInstance().getAstController(pou.getProject());
		final PElem elem = astController.getElemById(pou.getId());

		/*
		 * Get the use tree root for this POU.
		 */
		final IPOUUsageNode pouUseTreeRoot = astController.getUseTreeProxy().getUseTree();
		final POUUseNodeFinderBasedAstNode useNodeFinder = new POUUseNodeFinderBasedAstNode(elem);
		pouUseTreeRoot.apply(useNodeFinder);

		// DDTs here are structures and arrays that are not library elements.
		final Predicate<IType> isNonLibraryDDTPredicate = t -> (t instanceof AStructureType || t instanceof AArrayType)
				&& !Utilities.isLibraryElement(t.getNode(), astController);

		final HashSet<IPOUUsageNode> foundNodes = useNodeFinder.getFoundNodeList();
		// If the POU is not in the use tree, the result is an empty set.
		if (!foundNodes.isEmpty()) {

			/*
			 * Get 1st level interface types and possible located variable types of this
			 * POU.
			 */
			final Collection<PVariable> varsOfInterest = new ArrayList<>();

			final ArrayList<PVariable> interfaceVars = astController.getVariableDeclCollectorProxy()
					.getInterfaceVarsFor(elem);
			if (interfaceVars != null) {
				varsOfInterest.addAll(interfaceVars);
			}

			final ArrayList<PVariable> locatedVars = astController.getVariableDeclCollectorProxy()
					.getLocatedVarListForPou(elem);
			if (locatedVars != null) {
				varsOfInterest.addAll(locatedVars);
			}

			final Set<IType> interfaceTypes = new HashSet<>();
			interfaceTypes.addAll(varsOfInterest.stream().map(v -> v.getType()).collect(Collectors.toSet()));

			/*
			 * From the relevant nodes, collect all used located variable types.
			 */
			final IPOUUsageNode topNode = foundNodes.iterator().next();
			final LocatedITypeUsagesUseTreeCollector locatedTypeCollector = new LocatedITypeUsagesUseTreeCollector();
			topNode.apply(locatedTypeCollector);

			interfaceTypes.addAll(locatedTypeCollector.getLocatedTypeUsages());

			/*
			 * From the interface var and interface located types, get the
			 * non-library DDT variables.
			 */
			final Set<IType> ddtInterfaceTypes = interfaceTypes.stream().filter(isNonLibraryDDTPredicate)
					.collect(Collectors.toSet());

			final NonInterfaceMatchingITypesUseTreeVisitor ddtConflictFinder = //
					new NonInterfaceMatchingITypesUseTreeVisitor(ddtInterfaceTypes);
			topNode.apply(ddtConflictFinder);

			/*
			 * The use nodes of DDT types, then, determine which POUs use a DDT as an
			 * interface variable and DDT located variable.
			 */
			final Collection<PElem> conflictElems = ddtConflictFinder.getMatchingElems();
			final Set<String> conflictElemNames = conflictElems.stream()
					.map(e -> Utilities.getContainingPElemName(e))
					.filter(n -> n != null)
					.collect(Collectors.toSet());

			pouSetUsingInterfaceDDTsLocally.addAll(conflictElemNames);
		}

		return pouSetUsingInterfaceDDTsLocally;
	}

	/**
	 * Returns the names of all non-library DDT types (structures and arrays) of
	 * the interface variables of the given POU or function.
	 *
	 * @param pou
	 *            must not be null
	 * @return a list of unique type names of all interface DDT variables
	 */
	public static Set<String> getInterfaceDDTs(POU pou) {

		final Set<String> allIODDTypes = new HashSet<>();

		final AstController astController = AstControllerFactory.getInstance().getAstController(pou.getProject());
		final PElem elem = astController.getElemById(pou.getId());

		// Only POUs and functions have interfaces; any other element gives an empty set.
		if (! (elem instanceof APouElem || elem instanceof AFunctionElem)) {
			return allIODDTypes;
		}

		final ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(astController);
		elem.apply(itBuilder);

		final PouInterfacesCollector pouInterfaceCollector = new PouInterfacesCollector(elem);
		itBuilder.getIT().apply(pouInterfaceCollector);

		// For a malformed interface, an empty set is returned, not a partial one.
		if (pouInterfaceCollector.isBadInterface()) {
			return allIODDTypes;
		}

		final ArrayList<Deque<IITNode>> leafNodeList = pouInterfaceCollector.getLeafNodeList();
		if (leafNodeList == null) {
			return allIODDTypes;
		}

		final Predicate<IType> isDDT = e -> {
			if (e instanceof AStructureType || e instanceof AArrayType) {
				return true;
			}
			return false;
		};

		for (Deque<IITNode> node : leafNodeList) {
			// The last node of each leaf path is expected to be a variable declaration.
			final PVariable variable = (PVariable) node.getLast().getASTNode();
			final IType iType = variable.getType();

			if (isDDT.test(iType)) {

				final String typeName = iType.getTypeName();

				// Types that resolve to a library element are excluded, and the set removes
				// duplicates.
				if (Objects.nonNull(typeName) && astController.getLibElemByName(typeName) == null) {
					allIODDTypes.add(typeName);
				}
			}
		}

		return allIODDTypes;
	}

	/**
	 * Gets information about all POUs deployed on devices, based on the deployed
	 * leaf links of all tasks of the project.
	 *
	 * @param project
	 *            {@link IPasProject}
	 * @param domain
	 *            {@link Link.Domain}
	 * @return The collection of {@link POUNameToDeviceResource}, information
	 *         about the deployed POUs.
	 */
	public static Collection<POUNameToDeviceResource> getAllDeployedPOUInfos(IPasProject project, Link.Domain domain) {
		final Collection<POUNameToDeviceResource> linkToDeviceResources = new ArrayList<>();
		final Collection<Task> tasks = DeploymentUtilities.getTasks(project);

		Collection<Link> links = new ArrayList<Link>();

		for (Task task : tasks) {
			final PLCResource resource = task.getResource();
			final AbstractDeploymentTarget target = resource.getDevice();
			// This overwrites links for each task, so only the current task's leaf links are
			// looked at.
			links = DeploymentUtilities.getDeployedLeafLinks(task, domain);

			if (links.size() > 0) {
				for (Link link : links) {
					// Links that do not map to an IEC 61131 POU name are skipped.
					String pouName = OnlineChangeUtils.find1131POUDomain(link);
					if (pouName != null) {
						linkToDeviceResources.add(new POUNameToDeviceResource(pouName, resource, target, link, task));
					}
				}
			}
		}
		return linkToDeviceResources;
	}

	/**
	 * Checks if variable represented by link has nested types.
	 *
	 * @param pasProject
	 * @param link
	 * @param countMultiDimensionalArrayAsNestedType
	 *        if passed true multi-dimensional arrays has more than 1 dimension is considered
	 *        as nested type. If false multi-dimensional is not considered as nested type.
	 * @return true if nested types usage
	 */
	public static boolean hasNestedTypes(IPasProject pasProject, Link link, boolean countMultiDimensionalArrayAsNestedType) {
		final NestedTypesResult nestedTypesUsageResult = getNestedTypesUsageResult(pasProject, link,
				countMultiDimensionalArrayAsNestedType);
		return nestedTypesUsageResult.hasNestedTypesUsage();
	}

	/**
	 * Get nested types usage result using {@link FindNestedTypesVisitor} visitor.
	 *
	 * @param pasProject
	 * @param link
	 * @param countMultiDimensionalArrayAsNestedType
	 * @return nested types usage result {@link NestedTypesResult}
	 */
	public static NestedTypesResult getNestedTypesUsageResult(IPasProject pasProject, Link link,
			boolean countMultiDimensionalArrayAsNestedType) {
		// When no node matches the link, the result is NO_NESTED_TYPES.
		NestedTypesResult nestedTypesUsageResult = new NestedTypesResult(
				NestedTypesResult.ResultType.NO_NESTED_TYPES, null);
		final IITNode rootNode = getMatchingITNode(pasProject, link);
		if (rootNode != null) {
			final FindNestedTypesVisitor hasNestedTypesVisitor = new FindNestedTypesVisitor(
					countMultiDimensionalArrayAsNestedType);
			rootNode.apply(hasNestedTypesVisitor);
			nestedTypesUsageResult = hasNestedTypesVisitor.getNestedTypesResult();
		}
		return nestedTypesUsageResult;
	}

}
