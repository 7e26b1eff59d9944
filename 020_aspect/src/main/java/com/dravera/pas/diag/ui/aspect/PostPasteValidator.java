package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.editors.instances.CreateDiagnosticConfiguration;
import com.dravera.pas.diag.ui.aspect.handlers.PSRInterProjectPasteResolver;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPostPasteValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 *  Handles the pasting(copying) of POUs.
 *  When a POU is copied, any associated diagnosticItems are also copied. But the
 *  original diagnosticItems are never deleted.
 */
public class PostPasteValidator extends AbstractCopyDiagnosticsHelper implements
		IPostPasteValidation {

	/**
	 * Checks if there are any configured instances associated with the diagnostics from
	 * libraries.
	 * @param pou
	 * @return
	 */
	private Collection<PBaseObject> checkForConfiguredLibraryDiagnosticsAssociatedWithPOU(IMInterface pou) {
		IDiagnosticDataService service = (IDiagnosticDataService) PASServicePlugin.getPASService(IDiagnosticDataService.class.getName());

		Collection<PBaseObject> libDiagsWithConfiguredInstances = service.collectConfiguredLibraryDiagInstancesForPOU(pou.getLink(), PlatformLogicPlugin.getProjectManager().getPasProject(pou));
		return libDiagsWithConfiguredInstances;
	}

	/**
	 * Augments the library diagnostics with any configured instances of it connected to the original POU
	 * as a different diagnostic item
	 * to the pasted POU.
	 * @param originalPOU
	 * @param copiedPOU
	 */
	private void augmentLibraryDiagnosticsWithConfiguredInstancesFromSourceProject(PBaseObject originalPOU, PBaseObject copiedPOU) {

		Collection<PBaseObject> libDiagsWithConfiguredInstances = checkForConfiguredLibraryDiagnosticsAssociatedWithPOU((IMInterface) originalPOU);

		for(PBaseObject sourceDiagWithConfiuguredInstances : libDiagsWithConfiguredInstances){
			findAndUpdatedPastedDiagnostic((DiagnosticItem) sourceDiagWithConfiuguredInstances, originalPOU, copiedPOU);
		}
	}

	/**
	 * Checks if the two diagnosticItems are results of having the same library diagnostic
	 * configured.
	 * @param diag1
	 * @param diag2
	 * @return
	 */
	private boolean checkForDiagnosticEquality(DiagnosticItem diag1, DiagnosticItem diag2){
		// Equality here means the same name and the same POU logical address, not object identity.
		if(diag1.getName().equals(diag2.getName())){
			if(diag1.getPouLogicalAddress().equals(diag2.getPouLogicalAddress()))
				return true;
		}
		return false;
	}

	/**
	 * Computes the instance name text of the new DiagnosticInfoDeciderConfig based on the text
	 * of the configured instance. If the text contains the logical address of the POU from where
	 * this configured instance was copied i.e. the source POU, then the name of the source POU is
	 * replaced in this text with the name of the POU into which the diagnostics are pasted.
	 * @param originalPOU
	 * @param copiedPOU
	 * @param instanceLinkTextOfSourceConfiguredDiagInstance
	 * @return
	 */
	private String computeNewInstanceName(PBaseObject originalPOU, PBaseObject copiedPOU, String instanceLinkTextOfSourceConfiguredDiagInstance){
		Link originalPOULink = ((IMInterface)originalPOU).getLink();
		Link copiedPOULink = ((IMInterface)copiedPOU).getLink();

		// Pasting onto the same logical address leaves the instance text unchanged, so no
		// substitution is attempted.
		if(originalPOULink.equals(copiedPOULink)){
			return instanceLinkTextOfSourceConfiguredDiagInstance;
		}

		// replaceAll treats the original link text as a regular expression and the copied link
		// text as a replacement pattern, so characters special to regex in either string change
		// what is matched or inserted.
		return instanceLinkTextOfSourceConfiguredDiagInstance.replaceAll(originalPOULink.toString(), copiedPOULink.toString());
	}

	/**
	 * Finds the pasted diagnostic and adds any configured DiagnosticInfoDeciderConfigs associated
	 * to the source configured diagnostic.
	 * Checks based on the name and the POU on which the diagnostic is configured, if it is the correct diagnostic.
	 * One POU can have multiple diagnostic configurations
	 * @param sourceDiagWithConfiuguredInstances
	 * @param originalPOU
	 * @param copiedPOU
	 */
	private void findAndUpdatedPastedDiagnostic(DiagnosticItem sourceDiagWithConfiuguredInstances, PBaseObject originalPOU, PBaseObject copiedPOU){

		DiagnosticAspect currDiagAspect = DiagPersistenceUtils.getDiagnosticsAspect();

		for(DiagnosticItem currDiagItem : currDiagAspect.getDiagnosticItems()){
			// A diagnostic matches either by identity or by having the same name and POU logical
			// address, so several items in the aspect can match and each receives the instances.
			if(currDiagItem.equals(sourceDiagWithConfiuguredInstances) ||
					this.checkForDiagnosticEquality(currDiagItem, sourceDiagWithConfiuguredInstances)){

				int noOfDiagnosticInstances = sourceDiagWithConfiuguredInstances.getDiagnosticInfoDeciderConfigs().size();
				// The first DiagnosticInfoDeciderConfig is skipped; only the further configured instances are copied.
				for(int i = 1; i < noOfDiagnosticInstances; i++){
					DiagnosticInformation diagInfo = sourceDiagWithConfiuguredInstances.getDiagnosticInfoDeciderConfigs().get(i).getDiagnosticInformation();
					final CreateDiagnosticConfiguration operation =
							new CreateDiagnosticConfiguration(
									diagInfo,
									currDiagItem,
									computeNewInstanceName(originalPOU, copiedPOU, diagInfo.getId()),
									diagInfo.getLocationInformation());
					try {
						// A failed creation is only logged, so the remaining instances and
						// diagnostics are still processed.
						operation.execute(null, null);

					} catch (ExecutionException e) {
						ExceptionLogger.logException(e);
					}

				}

			}
		}
	}

	@Override
	public void validatePostPaste(Map<PBaseObject, PBaseObject> origToPastedMap, boolean isBlockIndependentAction) {

		List<Pair<IMInterface>> typeOrigToPastedPairs = new ArrayList<Pair<IMInterface>>();

		for (Iterator<Map.Entry<PBaseObject, PBaseObject>> entriesIter = origToPastedMap.entrySet().iterator(); entriesIter.hasNext();) {
			Map.Entry<PBaseObject, PBaseObject> entry = entriesIter.next();
			// Entries whose key or value is not an IMInterface are ignored.
			if((entry.getKey() instanceof IMInterface) && (entry.getValue() instanceof IMInterface)){
				IMInterface original = (IMInterface) entry.getKey();
				IMInterface pasted = (IMInterface) entry.getValue();
				// A POU pair is kept only when it has connected diagnostics or configured library
				// diagnostic instances; pairs with neither never reach the dialog or the copy.
				if (DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(original).isEmpty() &&
						checkForConfiguredLibraryDiagnosticsAssociatedWithPOU(original).isEmpty()) {
					continue;
				}
				typeOrigToPastedPairs.add(new Pair(original, pasted));
			}
		}


		// A null message means no pair qualified, and then nothing is copied.
		String message = getMessage(typeOrigToPastedPairs);
		if (message != null) {
			boolean pasteDiagnostics = true;
			// For block independent actions the user is not asked and diagnostics are always
			// pasted.
			if (!isBlockIndependentAction) {
				pasteDiagnostics = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), AspectMessages.getString("CopyDiagnostics_DIALOG_TITLE"), message); //$NON-NLS-1$
			}

			if (!pasteDiagnostics) {
				return;
			}

			for (Pair<IMInterface> origToPastedPair : typeOrigToPastedPairs) {
				copyAssociatedDiagnostics(origToPastedPair, isBlockIndependentAction);
			}

		}
	}

	/**
	 * Copies the diagnostics connected to the original POU to the pasted POU.
	 * Does nothing when the workbench is not running.
	 * @param origToPastedPair
	 */
	private void copyAssociatedDiagnostics(Pair<IMInterface> origToPastedPair, boolean isBlockIndependentAction) {
		// Without a running workbench nothing is copied, not even library instances.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		PBaseObject original = (PBaseObject) origToPastedPair.getFirst();
		PBaseObject objectCopy = (PBaseObject) origToPastedPair.getSecond();

		// Library instances are added before the connected diagnostics are cloned, and this also
		// runs when the POU has no connected diagnostics.
		augmentLibraryDiagnosticsWithConfiguredInstancesFromSourceProject(original, objectCopy);

		Collection<DiagnosticItem> originalDiags = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM((IMInterface) original);
		if(!originalDiags.isEmpty()){
			CreateDiagnosticController ctrl = new CreateDiagnosticController(objectCopy.getProject());
			RecordedMessages messages = RecordedMessages.create();
			for (DiagnosticItem diagItem : originalDiags) {
				DiagnosticItem diagItemClone = (DiagnosticItem) EcoreUtil.copy(diagItem);
	        	
				// Within one project the clone keeps its name unless it is pasted onto the same
				// logical address, where a new name is needed to avoid a duplicate.
				if(original.getProject().equals(objectCopy.getProject())){
					Link pastedPOULink = ((IMInterface)objectCopy).getLink();
					Link originalPOULink = ((IMInterface)original).getLink();

					String newDiagnosticName = diagItem.getName();
					if(pastedPOULink.equals(originalPOULink)){
						newDiagnosticName = getNewDiagnosticName(diagItem.getName(), DiagPersistenceUtils.getDiagnosticsAspect(objectCopy.getProject()));
					}
					diagItemClone.setName(newDiagnosticName);
					diagItemClone.setInterfaceName(newDiagnosticName);
					diagItemClone.setDisplayName(newDiagnosticName);
				}else{
					PSRInterProjectPasteResolver resolver = new PSRInterProjectPasteResolver();
					// Only the first DiagnosticInfoDeciderConfig has its remedy list copied; this
					// assumes at least one config exists.
					DiagnosticInformation clonedDiagInfo = diagItemClone.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation();
					clonedDiagInfo.setRemedyList(ctrl.copyRemedyList(resolver, clonedDiagInfo.getRemedyList()));
					resolver.processSlotMoves(diagItemClone);
				}
				// The clone and its set condition get fresh ids, since EcoreUtil.copy keeps the
				// ids of the source.
				diagItemClone.setId(EcoreUtil.generateUUID());
				diagItemClone.getSetCondition().setId(EcoreUtil.generateUUID());
				// The diagnostic ID is made unique in the target project before the clone is
				// added.
				ctrl.replaceToUniqueDID(messages, diagItemClone.getDiagnosticID(), true);
				Link pastedPOULink = ((IMInterface)objectCopy).getLink();
				// The clone is rebound to the pasted POU, and link listeners are told about the
				// new diagnostics link.
				diagItemClone.setPouLogicalAddress(pastedPOULink);
				PlatformLinkNotifier.getInstance().notifyLinksAdded(PlatformLogicPlugin.getProjectManager().getPasProject(diagItemClone.getProject()), Link.Domain.DIAGNOSTICS, new ArrayList<Link>(Arrays.asList(pastedPOULink)));

				// The condition variable is read from the source item, because it is mapped to its
				// counterpart in the pasted POU.
				Link originalConditionVariable = diagItem.getSetCondition().getVariableLogicalAddress();
				Link newVariableLink = findCounterpartVariableInPastedPOU(originalConditionVariable, objectCopy, isBlockIndependentAction);
				// The condition variable is changed only when a counterpart is found and it
				// differs from the original.
				if (newVariableLink != null && !newVariableLink.equals(originalConditionVariable)) {
					DiagnosticLogicController.setConditionVariable(newVariableLink, diagItemClone);
				}

				addClonedDiagnostic(diagItemClone);

				// Interaction with other PSR diagnostics is checked after the clone is in the
				// aspect.
				new PSRInterProjectPasteResolver().checkIncomingDiagnosticForPSRClashes(diagItemClone, objectCopy.getProject());

				DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(diagItemClone); 
			}
			// The aspect is saved and the editor refreshed once for all clones of this POU, not
			// per item.
			DiagPersistenceUtils.saveDiagnosticsAspect(objectCopy);
			GUIUtils.refreshDiagEditor();
		}
	}

	/**
	 * We must print the names(display-names) of the POUs
	 * @param typeOrigToPastedPairs
	 * @return
	 */
	private String getMessage(List<Pair<IMInterface>> typeOrigToPastedPairs) {
		String message = null;
		if (!typeOrigToPastedPairs.isEmpty()) {
			// Several POUs are listed one per line in sorted display-name order; a single POU uses
			// the singular message.
			if (typeOrigToPastedPairs.size() > 1) {

				StringBuffer buff = new StringBuffer();
				List<String> pousAffectedForDiagPaste = new ArrayList<String>();

				for (Iterator<Pair<IMInterface>> typePairIter = typeOrigToPastedPairs.iterator(); typePairIter.hasNext();) {
					pousAffectedForDiagPaste.add((typePairIter.next().getFirst()).getDisplayName());
				}

				if(!pousAffectedForDiagPaste.isEmpty()){
					Collections.sort(pousAffectedForDiagPaste);
					for (Iterator<String> iterator = pousAffectedForDiagPaste.iterator(); iterator.hasNext();) {
						buff.append("\n" + iterator.next()); //$NON-NLS-1$
					}

					message = NLS.bind(AspectMessages.getString("CopyDiagnostics_MESSAGE_MANY"), buff.toString()); //$NON-NLS-1$
				}

			} else {

				Pair<IMInterface> origToPastedPair = typeOrigToPastedPairs.iterator().next();
				message = NLS.bind(
						AspectMessages.getString("CopyDiagnostics_MESSAGE"), (origToPastedPair.getFirst()).getDisplayName()); //$NON-NLS-1$
			}
		}

		return message;
	}

}
