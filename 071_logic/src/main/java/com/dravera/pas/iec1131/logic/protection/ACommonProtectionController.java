/*
 * Holds the steps that protection operations share for a set of root POUs in one project.
 * canProtectionContinue first gathers the PElems the roots depend on. It stops with a
 * HAS_HAL_ERRORS result at the first element whose AST reports errors, and otherwise runs the
 * protection rules for the requested status. Subclasses implement finish and can use the protected
 * helpers to give changed programs new IDs, move their folders to a name prefixed with the status,
 * save the dependent programs and refresh problem markers. save writes the program set filled by
 * the dependency step, so that step must run before save.
 */
package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.ModelUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

public abstract class ACommonProtectionController {

	protected Set<POU> _rootPOUs;
	protected LinkedHashSet<Program> _allDependent1131POUs;
	protected HashSet<PElem> _dependentPOUs;
	protected ProtectionStatus _status;
	protected Project _project;
	protected String _protectedBy;
	protected String _certifiedAuthority;
	protected String _certifiedBy;
	protected Date _certifiedDate;
	protected String _certifiedNumber;
	protected String _company;
	protected String _justification;
	protected IProtectionContext _protectionContext;

	private static Logger logger = null;

	/**
	 * Created on first call and cached in the static field.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ACommonProtectionController.class);
		}
		return logger;
	}

	protected ACommonProtectionController(Set<POU> rootPOUs, Project project, ProtectionStatus status,
			IProtectionContext protectionContext) {
		_rootPOUs = rootPOUs;
		_status = status;
		_project = project;
		_protectionContext = protectionContext;
	}

	/**
	 * Returns the HAS_HAL_ERRORS result without running any rule when a dependent has errors;
	 * otherwise returns what the rules give for the roots, status, dependents and context.
	 */
	public POUProtectionRulesResult canProtectionContinue() {
		POUProtectionRulesResult result = init1131AndHalDependencies();

		if (result == null) {
			POUProtectionRules rules = new POUProtectionRules(_project);
			result = rules.runRulesBasedOnProtectionStatus(_rootPOUs, _status, _dependentPOUs, _protectionContext);
		}
		return result;
	}

	/**
	 * Stores the dependents in _dependentPOUs, which the rule run in canProtectionContinue reads;
	 * returns null unless a dependent has errors.
	 */
	public POUProtectionRulesResult init1131AndHalDependencies() {
		_dependentPOUs = LogicUtils.getDependentPElems(_rootPOUs);
		return set1131AndHalDependants(_dependentPOUs);
	}

	private POUProtectionRulesResult set1131AndHalDependants(HashSet<PElem> allDependents) {
		// With null input nothing changes, and the program set keeps its previous value.
		if (allDependents != null) {
			_allDependent1131POUs = new LinkedHashSet<Program>();

			/* First, find POUs with errors */
			for (PElem elem : allDependents) {
				// The scan stops at the first element with errors, so the program set then holds
				// only the elements seen before it.
				if (hasErrors(elem)) {
					POU pou = ProjectNavigation.getPOUByID(_project, elem.getId());
					// The POU's name goes into the result data and is later bound into the error
					// message.
					return new POUProtectionRulesResult(POUProtectionRulesResultType.HAS_HAL_ERRORS, pou.getName());
				} else {
					Program pous = (Program) ProjectNavigation.getPOUByID(_project, elem.getId());
					// The LinkedHashSet keeps dependents in iteration order and drops duplicates.
					_allDependent1131POUs.add(pous);
				}
			}
			return null;
		} else {
			return null;
		}
	}

	private boolean hasErrors(PElem elem) {
		// The element's own AST controller collects errors only; any entry makes the element count
		// as erroneous, and a null list counts as no errors.
		HalErrorListGUI errorList = (HalErrorListGUI) ((AstController) elem.getAstControllerFor()).collectErrorsOnly(elem);
		if (errorList != null && errorList.getError().size() > 0) {
			return true;
		}
		return false;
	}

	public LinkedHashSet<Program> getAllDependent1131POUs() {
		return _allDependent1131POUs;
	}

	public abstract void finish();

	protected void save() {
		// Uses the project's own editing domain to save the resources of every program collected
		// by the dependency step.
		TransactionalEditingDomain transactionalEditingDomain = PlatformLogicPlugin.getProjectManager()
				.getPasProject(_project).getTransactionalEditingDomain();
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(transactionalEditingDomain,
				_allDependent1131POUs);
	}

	/**
	 * Only stores the values; nothing in this class reads these fields.
	 */
	public void setCertificationInformation(String certifiedAuthority, String certifiedBy, Date certifiedDate,
			String certifiedNumber, String company, String justification) {

		_certifiedAuthority = certifiedAuthority;
		_certifiedBy = certifiedBy;
		_certifiedDate = certifiedDate;
		_certifiedNumber = certifiedNumber;
		_company = company;
		_justification = justification;
	}

	public void setProtectionInformation(String protectedBy) {
		_protectedBy = protectedBy;
	}

	/** Retrieves the error msg corresponding to the specified POUProtectionRulesResult
	 * @param result - POUProtectionRulesResult
	 * @return the error message corresponding to the enum
	 */
	public String getDisplayErrorString(POUProtectionRulesResult result) {
		// Result types not matched below yield this empty string.
		String message = "";
		if (result.getType() == POUProtectionRulesResultType.HAS_HAL_ERRORS) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_POU_IN_ERROR, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.REFERENCES_GLOBAL_VARS) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_REFERENCEGLOBAL, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_POU) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_READ_PROT, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_DDT) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_DDT, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL_READ) {
			// This type reuses the message for a reference to a read-protected POU.
			message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_READ_PROT, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_NO_PROCEED, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.INSTANTIATES_CERTIFIED_BLOCKS) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_CANNOT_PROTECT_WITH_CERTIFIED_BLOCKS, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.INSTANTIATES_LIBRARY_BLOCKS) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_CANNOT_PROTECT_WITH_LIBLOCKS, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.HAS_PI_VARS) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_CANNOT_PROTECT_WITH_PI_VARIABLES, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.CERTIFIED_NAME_TOO_LONG) {
			message = NLS.bind(ResourceMessages.POUPROTECTION_CERTIFIED_NAME_TOO_LONG, result.getData());
		}
		return message;
	}

	/**
	 * A shortcut to the EditorController.updateProblemMarkers for all POUs
	 * depending on the root POUs
	 */
	protected void updateMarkers() {
		// A set, so a POU reached from several roots is updated once; a root whose lookup returns
		// null adds nothing.
		HashSet<POU> dependentPous = new HashSet<>();
		for (POU p : _rootPOUs) {
			Collection<POU> pous = HalDependentPOUsUtils.getAllDependentPOUs(p);
			if (pous != null) {
				dependentPous.addAll(pous);
			}
		}

		EditorController.updateProblemMarkers(dependentPous);
	}

	protected void setNewIDforProtectedPOU(Set<Program> pousChanging) {
		// Filled inside the operation and read afterwards, so AST elements get new IDs only for
		// programs whose model ID was actually changed.
		Map<String, String> oldToNewMap = new HashMap<String, String>();
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		// The model IDs are changed inside an EMF operation on the workspace editing domain,
		// because a transactional editing domain only accepts writes made within a transaction.
		IUndoableOperation operation = new NoUndoEMFOperation(domain, "Setting new ID for POUs") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				Set<String> _generatedIDs = new HashSet<String>();
				for (Program pou : pousChanging) {
					String newID;
					// Generates again until the lowercase form is new within this batch, so no two
					// programs get IDs that differ only in case.
					do {
						newID = EcoreUtil.generateUUID();
					} while (_generatedIDs.contains(newID.toLowerCase()));
					_generatedIDs.add(newID.toLowerCase());

					oldToNewMap.put(pou.getId(), newID);
					pou.setId(newID);
				}

				return Status.OK_STATUS;
			}

		};
		try {
			// A failure is logged and not rethrown, and the AST step still runs with whatever
			// mappings were recorded.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		AstController astCtrlr = AstControllerFactory.getInstance().getAstController(_project);

		// Each AST element, found under its old ID, gets the new ID so the model and the AST keep
		// matching.
		for (String oldID : oldToNewMap.keySet()) {
			PElem elem = astCtrlr.getElemById(oldID);
			elem.setId(oldToNewMap.get(oldID));
		}
	}

	/**
	 * moves the protected PBaseObject to their new correct location
	 * 
	 * @param changingProgs
	 */
	protected void moveProtectedPOUs(Map<Program, IPath> changingProgs) {
		HashSet<PBaseObject> containersForUpdate = new HashSet<PBaseObject>();
		for (Program prog : changingProgs.keySet()) {
			// The parent is taken before the move so that the container which listed the program
			// is the one refreshed afterwards.
			containersForUpdate.add((PBaseObject) prog.eContainer());
			// Each program moves alone to its computed path, with the graphical code section
			// constant passed to the move helper.
			ModelUtil.handleFolderMove(prog, changingProgs.get(prog), Collections.singleton(prog),
					ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
		}
		updateContainers(containersForUpdate);

	}

	/**
	 * Updates the containers whose POUs' folders were moved.
	 * 
	 * @param containersForUpdate
	 */
	public static void updateContainers(Set<PBaseObject> containersForUpdate) {
		// Each container is marked modified so the save writes it, then its workspace folder is
		// refreshed recursively and its local history cleared; a CoreException is logged and the
		// loop moves on to the next container.
		containersForUpdate.forEach(c -> {
			c.getChildren(true);
			// the container refers to each POU's file by its folder
			c.eResource().setModified(true);
			PlatformLogicPlugin.getProjectManager().saveResourceOf(c);
			try {
				c.getFolder().refreshLocal(IResource.DEPTH_INFINITE, null);
				c.getFolder().clearHistory(null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		});
	}

	/**
	 * Checks whether the program is to be moved or not
	 * 
	 * @param pous
	 */
	protected Map<Program, IPath> getChangingProgInfoForProtected(Set<Program> pous) {
		// Only programs that need a new folder get an entry, so an empty map means nothing moves.
		Map<Program, IPath> progChangingStatus = new HashMap<Program, IPath>();
		for (Program prog : pous) {
			StringBuilder folderName = new StringBuilder();
			// A letter is chosen only when the folder name lacks that status's marker; statuses
			// other than READ, WRITE and READ_CERTIFY leave the builder empty.
			switch (prog.getPouProtectionProperty().getProtectionStatus()) {
			case READ:
				if (!prog.getFolder().getName().contains("R$")) {
					folderName.append("R");
				}
				break;
			case WRITE:
				if (!prog.getFolder().getName().contains("W$")) {
					folderName.append("W");
				}
				break;
			case READ_CERTIFY:
				if (!prog.getFolder().getName().contains("C$")) {
					folderName.append("C");
				}
				break;
			default:
				break;
			}
			if (!(folderName.length() <= 0)) {

				// Example: a READ program named Pump in folder P/Pump gets the name R$Pump, so its
				// new path is P/R$Pump, with the same parent and a renamed last segment.
				folderName.append("$").append(prog.getName());

				// Get the full path of the existing POU and remove the last segment, and append
				// the new name to get the new RPD path.
				IPath newRPdDestination = prog.getFolder().getFullPath().removeLastSegments(1)
						.append(folderName.toString());
				progChangingStatus.put(prog, newRPdDestination);

			}

		}

		return progChangingStatus;
	}

}
