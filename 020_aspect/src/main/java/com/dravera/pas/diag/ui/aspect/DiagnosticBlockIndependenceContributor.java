package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.CreationType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.iec1131.logic.blockindependent.IBlockIndependentContributor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Custom implementation of the block-independence service to handle diagnostics.
 * <p>
 */
public class DiagnosticBlockIndependenceContributor extends AbstractCopyDiagnosticsHelper implements IBlockIndependentContributor {

	/**
	 * Filled by preBlockIndependent and read by postBlockIndependent, so one instance must not run
	 * two block-independence actions at once.
	 */
	private Map<DiagnosticItem, String> diagToVar; // diagnostic of the root POU -> interface name
													// of the IM variable connected to it

	public DiagnosticBlockIndependenceContributor() {
		diagToVar = new HashMap<>();
	}

	@Override
	public void postBlockIndependent(POU rootPOU, Map<POU, POU> callTreeMap, boolean is1131) {
		// Map all the diagnostics of an IM in the new structure of the
		// block-independent module
		for (POU original : callTreeMap.keySet()) {
			// callTreeMap maps each original POU to its copy; only IM POUs with 1131 execution
			// type are handled below.
			POU objectCopy = callTreeMap.get(original);

			if (Indirect1131AccessUtility.is1131IMExecutionType(original)) {
				IMInterface origPOU = (IMInterface) original;
				IMInterface pastedPOU = (IMInterface) objectCopy;
				// Copy all diagnostics of this POU.
				Collection<DiagnosticItem> diagsConnectedToPOU = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(origPOU);
				for (DiagnosticItem currDiag : diagsConnectedToPOU) {

					// A diagnostic whose variable has no counterpart in the copy gets a null
					// variable address on the new condition.
					Link diagVarFromPastedPOU = findCounterpartVariableInPastedPOU(currDiag.getSetCondition().getVariableLogicalAddress(), objectCopy, true);

					// A fresh ID is built from the original parts and made unique before use, so
					// the copy never shares an ID with the original.
					DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
					did.setKindPart(currDiag.getDiagnosticID().getKindPart());
					did.setClassPart(currDiag.getDiagnosticID().getClassPart());
					did.setNumberPart(currDiag.getDiagnosticID().getNumberPart());

					CreateDiagnosticController controller = new CreateDiagnosticController(currDiag.getProject());
					controller.replaceToUniqueDID(RecordedMessages.create(), did, true);

					createNewDiagnostic(currDiag, did, rootPOU, pastedPOU, diagVarFromPastedPOU, callTreeMap);
				}
				// This branch runs only when the IM itself has no diagnostics; then the root POU
				// diagnostics are re-pointed instead of copied.
				if (diagsConnectedToPOU.isEmpty()) {
					// Point the root POU diagnostics remembered in preBlockIndependent
					// to the counterpart variable in the pasted POU
					diagsConnectedToPOU = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(rootPOU);
					for (DiagnosticItem currDiag : diagsConnectedToPOU) {
						if (diagToVar.containsKey(currDiag)) {
							String path = diagToVar.get(currDiag);
							// The remembered interface name is turned back into a link and
							// resolved against the pasted POU.
							Link var = findCounterpartVariableInPastedPOU(new Link(path), pastedPOU, true);
							if (var != null) {
								IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager()
										.getPasProject(currDiag).getTransactionalEditingDomain(), "Block Indep for Diagnostic") {

									@Override
									protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
										currDiag.getSetCondition().setVariableLogicalAddress(var);
										return Status.OK_STATUS;
									}
								};
								try {
									operation.execute(null, null);
								} catch (ExecutionException e) {
									ExceptionLogger.logException(e);
									// Unlike the other operations here, this failure is rethrown
									// and ends the whole post step.
									throw new RuntimeException(e);
								}
							}
						}
					}
				}
			}
		}
		// Cleared so entries from this run do not leak into the next one.
		diagToVar.clear();
	}

	@Override
	public void preBlockIndependent(POU rootPOU, Collection<Program> originalReferencedPOUs, boolean is1131) {
		// Cleared first so stale entries from an aborted earlier run are dropped.
		diagToVar.clear();
		Collection<DiagnosticItem> diagsConnectedToPOU = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(rootPOU);
		for (DiagnosticItem currDiag : diagsConnectedToPOU) {

			IMInterface var = DiagnosticLogicalAddressUtils.INSTANCE.getIMVariableConnectedToDiag(currDiag);
			// Diagnostics without a connected IM variable are not remembered and stay untouched
			// after the action.
			if (var != null) {
				diagToVar.put(currDiag, var.getInterfaceName());
			}
		}
	}

	private void createNewDiagnostic(DiagnosticItem oldDiagnostic, DiagnosticID did, IMInterface rootPOU, IMInterface pastedIMInterface, Link pastedVar,
			Map<POU, POU> callTreeMap) {
		
		// The first decider config holds the diagnostic's own information; any further configs are
		// configured instances handled in the loop below.
		DiagnosticInfoDeciderConfig config = oldDiagnostic.getDiagnosticInfoDeciderConfigs().get(0);
		
		DiagnosticInformation dInfo = config.getDiagnosticInformation();
		// Indicates if the creation occurs in the same project (copy/paste
		// action)
		// or in different project (import)
		boolean sameProject = (oldDiagnostic.eContainer() == null) ? false : oldDiagnostic.getProject().getName()
				.equalsIgnoreCase(DiagPersistenceUtils.getDiagnosticsAspect(pastedIMInterface).getProject().getName());
		CreateDiagnosticController controller = new CreateDiagnosticController(pastedIMInterface.getProject());
		// The condition is copied and given a new UUID so the new diagnostic does not share the
		// same condition object or ID with the original.
		Condition condition = (Condition) EcoreUtil.copy(oldDiagnostic.getSetCondition());
		condition.setVariableLogicalAddress(pastedVar);
		condition.setId(EcoreUtil.generateUUID());
		final DiagnosticItem newDiagnostic = controller
				.createDiagnostic(CreateDiagnosticParameter.create().setDiagnosticName(oldDiagnostic.getName()).setDid(did)
						.setComment(oldDiagnostic.getComment()).setMessageText(dInfo.getShortText()).setPriority(dInfo.getPriority())
						.setScope(dInfo.getScope()).setSetCondition(condition).setPou(pastedIMInterface)
						.setLocationInformation((LocationInformation) EcoreUtil.copy(dInfo.getLocationInformation()))
						.setSuppressionTime(dInfo.getSuppressionTime()).setRemedyList(dInfo.getRemedyList()).setAuthor(oldDiagnostic.getAuthor())
						.setCreationType(sameProject ? CreationType.NEWOREXISTING : CreationType.PASTE));
		// Adding diagnostic configured instances to the new diagnostic
		String rootPOULink = rootPOU.getLink().toString();
		// Starts at 1 to skip the primary config taken above.
		for (int i = 1; i < oldDiagnostic.getDiagnosticInfoDeciderConfigs().size(); i++) {
			final DiagnosticInfoDeciderConfig instance = oldDiagnostic.getDiagnosticInfoDeciderConfigs().get(i);
			// If the path of the configured instance contains the root POU name
			if (instance.getId().contains(rootPOULink)) {
				// Copy the diagnosticInstance and append it to the new
				// decider
				DiagnosticInfoDeciderConfig instanceCopy = (DiagnosticInfoDeciderConfig) EcoreUtil.copy(instance);
				// The instance path is rewritten so that it names the copied POU types instead of
				// the originals.
				String newId = updateConfiguredInstancePath(instanceCopy, callTreeMap);
				instanceCopy.setId(newId);
				instanceCopy.getDiagnosticInformation().setId(newId);
				IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
						"Adding configured diag instance") {

					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						newDiagnostic.getDiagnosticInfoDeciderConfigs().add(instanceCopy);
						// Each matching instance is moved, not copied: it leaves the old
						// diagnostic, which shrinks the list, so the index has to be stepped back
						// below.
						oldDiagnostic.getDiagnosticInfoDeciderConfigs().remove(instance);
						return Status.OK_STATUS;
					}
				};
				try {
					// The index is stepped back only after the operation succeeded, since only
					// then was the instance removed.
					operation.execute(null, null);
					// Since we removed it from the current diagnostics, the
					// size of the list decreased
					// thus we decrement the size for the next iteration.
					i--;
				} catch (ExecutionException e1) {
					ExceptionLogger.logException(e1);
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * Replaces the old POU types in the lower-cased instance path by the names of their copies.
	 *
	 * @param instance the configured instance whose id is the path
	 * @param oldPouToNewPouMap original POUs mapped to their copies
	 * @return the updated instance path
	 */
	private String updateConfiguredInstancePath(DiagnosticInfoDeciderConfig instance, Map<POU, POU> oldPouToNewPouMap) {
		// The whole path is lower-cased, so the returned ID is lower case except for the inserted
		// copy names.
		String instancePath = instance.getId().toLowerCase();
		for (POU pou : oldPouToNewPouMap.keySet()) {
			String pouType = pou.getInterfaceName().toLowerCase();
			// The ':' prefix limits matches to type segments, for example "inst:fb1" becomes
			// "inst:FB1_Copy" for a copy named FB1_Copy.
			if (instancePath.contains(':' + pouType)) {
				// replaceAll reads the pattern as a regular expression, so special characters in a
				// POU name change what matches.
				instancePath = instancePath.replaceAll(':' + pouType + "(?!\\w)", ':' + oldPouToNewPouMap.get(pou).getInterfaceName());
			}
		}
		return instancePath;
	}
}
