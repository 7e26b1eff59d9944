/*
 * Reconciles the priority, scope and responsibility entries carried by a diagnostic pasted from
 * another project with the lists of the destination project. For each decider config of the pasted
 * diagnostic it gathers the referenced entries and compares each with the destination slot of the
 * same number. Matching names are kept or reused, blank destination slots take the incoming name,
 * and a filled, different destination name is recorded as a clash. After each list type,
 * registered slot moves go to a PSRSlotMoveReconciler, and each clash renames the incoming entry
 * to the destination name and records a message. Renames run as EMF operations on the workspace
 * editing domain and prefix the name with USER_EDITED_.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl;
import com.dravera.pas.diagnostic.model.impl.RemedyImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class PSRInterProjectPasteResolver {

	/**
	 * Empty string used as the no-clash key, the EMF operation label and the default message text.
	 */
	private static final String					BLANK_KEY		= "";				//$NON-NLS-1$

	/**
	 * Prefix for the key of a recorded priority rename message; the incoming priority name follows
	 * it.
	 */
	private static final String					PRIO_PREFIX		= "PRIO_";			//$NON-NLS-1$

	private RecordedMessages					recordedMessages;

	/**
	 * Collects slot moves registered while blank scope or responsibility slots are filled;
	 * processSlotMoves passes them on together with the pasted diagnostic.
	 */
	private PSRSlotMoveReconciler				_slotMoveReconciler	= new PSRSlotMoveReconciler();

	/**
	 * Runs the three list checks in the fixed order priority, responsibility, scope. Only the
	 * priority list is fetched here. The other two pass null because processScopeOrResponsibility
	 * picks the system or user list for each item from its number.
	 */
	public void checkIncomingDiagnosticForPSRClashes(
			DiagnosticItem newlyPastedDiag, Project project) {

		PSRListItem[] priorities = PSRModelObjectRetriever.getInstance()
				.getPSRList(
						PSRTableContentProvider.PSRType.PRIORITY, project);

		checkPSRList(newlyPastedDiag, priorities,
				PSRTableContentProvider.PSRType.PRIORITY, project);

		checkPSRList(newlyPastedDiag, null,
				PSRTableContentProvider.PSRType.RESPONSIBILITY, project);

		checkPSRList(newlyPastedDiag, null,
				PSRTableContentProvider.PSRType.SCOPE, project);
	}

	@SuppressWarnings("serial")
	private void checkPSRList(DiagnosticItem newlyPastedDiag,
			PSRListItem[] psrList, PSRTableContentProvider.PSRType psrType,
			Project project) {

		// Maps a destination name to the incoming item that must take it. Because the map is keyed
		// by name, a second incoming item that clashes with the same destination name replaces the
		// first. Insertion order sets the order of clash handling.
		LinkedHashMap<String, PSRListItem> updatedNameToClashingPSRItemMap = new LinkedHashMap<String, PSRListItem>();

		Set<PSRListItem> currPSRItemsBeingPasted = null;
		for (DiagnosticInfoDeciderConfig currInstance : newlyPastedDiag
				.getDiagnosticInfoDeciderConfigs()) {
			currPSRItemsBeingPasted = getPSRListItemFromDiagInfo(psrType,
					currInstance);
			if (null == currPSRItemsBeingPasted) {
				continue;
			}

			if (psrType.equals(PSRTableContentProvider.PSRType.PRIORITY)) {
				for (PSRListItem currItem : currPSRItemsBeingPasted) {
					updatedNameToClashingPSRItemMap = processPriority(
							updatedNameToClashingPSRItemMap, psrList,
							currItem, psrType);
				}
			} else if (psrType.equals(PSRTableContentProvider.PSRType.SCOPE)
					|| psrType
							.equals(PSRTableContentProvider.PSRType.RESPONSIBILITY)) {
				for (PSRListItem currItem : currPSRItemsBeingPasted) {
					updatedNameToClashingPSRItemMap = processScopeOrResponsibility(
							updatedNameToClashingPSRItemMap, currItem,
							psrType, project);
				}
			}
		}
		// Runs at the end of every checkPSRList call, so slot moves are processed once per list
		// type and before the clash renames.
		processSlotMoves(newlyPastedDiag);
		processClashes(updatedNameToClashingPSRItemMap, psrType);
	}

	@SuppressWarnings("serial")
	private Set<PSRListItem> getPSRListItemFromDiagInfo(
			PSRTableContentProvider.PSRType psrType,
			DiagnosticInfoDeciderConfig currInstance) {

		// contains is overridden to match entries by their display name for the current type
		// instead of by object equality.
		Set<PSRListItem> psrItemsBeingPasted = new LinkedHashSet<PSRListItem>() {
			@Override
			public boolean contains(Object incomingPSRListItem) {
				Iterator<PSRListItem> iter = this.iterator();
				PSRListItem currPSRItem = null;
				String currPSRItemName, incomingPSRItemName;

				while (iter.hasNext()) {
					currPSRItem = iter.next();
					currPSRItemName = DiagUtils.getInstance().getName(
							currPSRItem, psrType);
					incomingPSRItemName = DiagUtils.getInstance().getName(
							((PSRListItem) incomingPSRListItem), psrType);

					if (currPSRItemName.equals(incomingPSRItemName)) {
						return true;
					}
				}

				return false;
			}
		};

		// A failure while reading the model is logged, and the entries gathered so far are
		// returned.
		try {

			try {
				switch (psrType) {

				case PRIORITY:
					psrItemsBeingPasted.add(currInstance
							.getDiagnosticInformation().getPriority());
					break;

				// Scope entries come from the diagnostic information itself and from every remedy;
				// responsibility entries come only from remedies.
				case SCOPE:
				case SCOPE_SYSTEM:
				case SCOPE_USER:

					// Check for both scope and 'remedy' scope
					psrItemsBeingPasted.add(currInstance
							.getDiagnosticInformation().getScope());

					for (Remedy remedy : currInstance
							.getDiagnosticInformation().getRemedyList()
							.getRemedies()) {
						psrItemsBeingPasted.add(remedy.getScope());
					}

					break;

				case RESPONSIBILITY:

					for (Remedy remedy : currInstance
							.getDiagnosticInformation().getRemedyList()
							.getRemedies()) {
						psrItemsBeingPasted.add(remedy.getResponsibility());
					}
					break;

				default:
					break;

				}
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		} catch (Throwable e) {
		}
		return psrItemsBeingPasted;
	}

	/**
	 * Sets a copy of the matched destination item on that item's own parent. The parent class is
	 * checked exactly, so a parent of any other class, or any type other than SCOPE and
	 * RESPONSIBILITY, changes nothing.
	 */
	private void cloneDestinationPSRMatchAndAssignToIncomingDiag(
			PSRListItem currItem, PSRTableContentProvider.PSRType psrType) {

		switch (psrType) {
		case SCOPE:
			if (currItem.getParent().getClass()
					.equals(DiagnosticInformationImpl.class)) {
				((DiagnosticInformationImpl) currItem.getParent())
						.setScope((PSRListItem) EcoreUtil.copy(currItem));
			} else if (currItem.getParent().getClass()
					.equals(RemedyImpl.class)) {
				((RemedyImpl) currItem.getParent())
						.setScope((PSRListItem) EcoreUtil.copy(currItem));
			}
			break;

		case RESPONSIBILITY:
			if (currItem.getParent().getClass().equals(RemedyImpl.class)) {
				((RemedyImpl) currItem.getParent())
						.setResponsibility((PSRListItem) EcoreUtil
								.copy(currItem));
			}
			break;

		default:
			break;
		}
		return;
	}

	/**
	 * Expects psrType SCOPE or RESPONSIBILITY, because any other type leaves psrList null. Item
	 * numbers below 15 address the system list and all others the user list.
	 */
	public LinkedHashMap<String, PSRListItem> processScopeOrResponsibility(
			LinkedHashMap<String, PSRListItem> updatedNameToClashingPSRItemMap,
			PSRListItem currPSRItemBeingPasted,
			PSRTableContentProvider.PSRType psrType, Project project) {

		PSRListItem[] psrList = null;
		if (currPSRItemBeingPasted.getNumber() < 15) {
			switch (psrType) {

			case SCOPE:
				psrList = PSRModelObjectRetriever
						.getInstance()
						.getPSRList(PSRTableContentProvider.PSRType.SCOPE_SYSTEM, project);
				break;

			case RESPONSIBILITY:
				psrList = PSRModelObjectRetriever
						.getInstance()
						.getPSRList(
								PSRTableContentProvider.PSRType.RESPONSIBILITY_SYSTEM, project);
				break;

			default:
				break;
			}
		} else {
			switch (psrType) {

			case SCOPE:
				psrList = PSRModelObjectRetriever.getInstance()
						.getPSRList(PSRTableContentProvider.PSRType.SCOPE_USER, project);
				break;

			case RESPONSIBILITY:
				psrList = PSRModelObjectRetriever
						.getInstance()
						.getPSRList(PSRTableContentProvider.PSRType.RESPONSIBILITY_USER, project);
				break;

			default:
				break;
			}
		}

		String incomingName = DiagUtils.getInstance().getName(
				currPSRItemBeingPasted, psrType);

		// Check for match first
		for (PSRListItem currItem : psrList) {
			String existingName = DiagUtils.getInstance().getName(currItem,
					psrType);
			// Blank names never count as a match. A match reuses the destination entry and records
			// no clash.
			if (!incomingName.isEmpty() && !existingName.isEmpty()
					&& incomingName.equals(existingName)) {
				cloneDestinationPSRMatchAndAssignToIncomingDiag(currItem,
						psrType);
				return updatedNameToClashingPSRItemMap;
			}
		}

		// Now try to put the incoming item in the same slot as destination
		// Find the destination slot which corresponds to the slot of the PSR item in incoming diag being pasted
		boolean slotFound = false;
		String name = DiagUtils.getInstance().getName(
				currPSRItemBeingPasted, psrType);
		// Example: number 4 gives system index 3, and number 18 gives user index 18 - 15 - 1 = 2.
		int samePosition = (currPSRItemBeingPasted.getNumber() < 15) ? currPSRItemBeingPasted
				.getNumber() - 1
				: (currPSRItemBeingPasted.getNumber() - 15) - 1;

		// Validate index
		PSRListItem sameItem = (samePosition < psrList.length) ? psrList[samePosition]
				: null;
		// The preferred target is the blank slot at the same index; otherwise the first blank slot
		// in the list is used. A blank incoming name never fills a slot.
		if (null != sameItem && sameItem.getName().isEmpty()
				&& !name.isEmpty()) {
			slotFound = true;
			putScopeRespInEmptySlot(sameItem, psrType, currPSRItemBeingPasted);
		} else {
			for (PSRListItem currItem : psrList) {
				if (currItem != null && currItem.getName().isEmpty()
						&& !name.isEmpty()) {
					slotFound = true;
					putScopeRespInEmptySlot(currItem, psrType,
							currPSRItemBeingPasted);
					break;
				}
			}
		}

		// With no blank slot, the destination name at the same index becomes the clash key, and
		// processClashes later renames the incoming item to it. A blank destination name records
		// nothing.
		if (!slotFound) {
			String key = BLANK_KEY;

			if (currPSRItemBeingPasted.getNumber() < 15) {
				key = DiagUtils.getInstance().getName(
						psrList[currPSRItemBeingPasted.getNumber() - 1],
						psrType);
			} else {
				key = DiagUtils.getInstance().getName(
						psrList[(currPSRItemBeingPasted.getNumber() - 1) - 15],
						psrType);
			}

			// An empty key is not considered a clash
			if (!key.isEmpty()) {
				updatedNameToClashingPSRItemMap.put(key,
						currPSRItemBeingPasted);
			}

		}
		return updatedNameToClashingPSRItemMap;
	}

	/**
	 * Fills a blank destination slot with the incoming name. A slot without a parent is first
	 * inserted at index number - 1 into the aspect's scope or responsibility list. For any other
	 * type the insert goes into a local list that is then dropped.
	 */
	void putScopeRespInEmptySlot(PSRListItem currItem,
			PSRTableContentProvider.PSRType psrType,
			PSRListItem currPSRItemBeingPasted) {

		if (currItem.getParent() == null) {
			List<PSRListItem> list;

			switch (psrType) {
			case SCOPE:
				list = DiagPersistenceUtils.getDiagnosticsAspect().getScopes();
				break;
			case RESPONSIBILITY:
				list = DiagPersistenceUtils.getDiagnosticsAspect()
						.getResponsibilities();
				break;
			default:
				list = new ArrayList<PSRListItem>();
				break;
			}

			list.add(currItem.getNumber() - 1, currItem);
		}

		changePSRItemName(currItem, DiagUtils.getInstance().getName(
				currPSRItemBeingPasted, psrType));

		checkIfPSRItemHasMovedSlot(psrType, currItem, currPSRItemBeingPasted);

	}

	// If the positions are different, then record the move.
	private void checkIfPSRItemHasMovedSlot(PSRTableContentProvider.PSRType psrType,
			PSRListItem destinationPSRItem, PSRListItem incomingPSRItem) {
		// Example: an incoming item numbered 3 placed into destination slot 5 registers a move
		// from 3 to that slot's item.
		if (destinationPSRItem.getNumber() != incomingPSRItem.getNumber()) {
			this._slotMoveReconciler.registerMove(psrType,
					incomingPSRItem.getNumber(), destinationPSRItem);
		}
	}

	/**
	 * Priorities use only the destination entry at index number - 1, with no fallback to another
	 * slot.
	 */
	private LinkedHashMap<String, PSRListItem> processPriority(
			LinkedHashMap<String, PSRListItem> updatedNameToClashingPSRItemMap,
			PSRListItem[] psrList, PSRListItem currItemBeingPasted,
			PSRTableContentProvider.PSRType type) {
		PSRListItem destinationPrior = psrList[currItemBeingPasted.getNumber() - 1];

		ClashType clashType = checkForClashes(currItemBeingPasted,
				destinationPrior, type);

		switch (clashType) {

		case SOURCETEXT_DESINTATIONTEXT:
			// Falls through: handled like a blank source on filled destination

		case SOURCEBLANK_DESTINATIONTEXT:
			// The destination name becomes the clash key. For example, incoming "High" against
			// destination "Urgent" maps "Urgent" to the incoming item, and processClashes later
			// sets it to USER_EDITED_Urgent. The message is recorded under PRIO_ plus the incoming
			// name and passes true as its flag.
			updatedNameToClashingPSRItemMap.put(
					DiagUtils.getInstance().getName(destinationPrior, type),
					currItemBeingPasted);
			recordedMessages.recordAndDisplayMessage(
					NLS.bind(
							AspectMessages.Priority_Renamed_Due_Name_Clash,
							DiagUtils.getInstance().getName(
									currItemBeingPasted, type),
							DiagUtils.getInstance().getName(destinationPrior,
									type)), PRIO_PREFIX
							+ DiagUtils.getInstance().getName(
									currItemBeingPasted, type),
					true);
			break;

		case NO_CLASH:
			break;

		default:

			// Source is filled, destination is blank
			// Hence copy source name onto destination name
			changePSRItemName(destinationPrior, DiagUtils.getInstance()
					.getName(currItemBeingPasted, type));
			break;
		}
		return updatedNameToClashingPSRItemMap;
	}

	/**
	 * Equal names, including two blank names, give NO_CLASH; otherwise the result tells which side
	 * is blank.
	 */
	private ClashType checkForClashes(PSRListItem sourceItem,
			PSRListItem correspondingProjectItem,
			PSRTableContentProvider.PSRType type) {
		String sourceItemName = DiagUtils.getInstance().getName(sourceItem,
				type);
		String correspondingNameInProject = DiagUtils.getInstance().getName(
				correspondingProjectItem, type);

		if (!sourceItemName.equals(correspondingNameInProject)) {
			if (!sourceItemName.isEmpty()
					&& !correspondingNameInProject.isEmpty()) {
				return ClashType.SOURCETEXT_DESINTATIONTEXT;
			}
			if (!sourceItemName.isEmpty()
					&& correspondingNameInProject.isEmpty()) {
				return ClashType.SOURCETEXT_DESINTATIONBLANK;
			}
			if (sourceItemName.isEmpty()
					&& !correspondingNameInProject.isEmpty()) {
				return ClashType.SOURCEBLANK_DESTINATIONTEXT;
			}
		}
		return ClashType.NO_CLASH;
	}

	/**
	 * The message is shown before the rename, so it carries the incoming item's current name next
	 * to the key it will take.
	 */
	public void processClashes(
			LinkedHashMap<String, PSRListItem> updatedNameToClashingPriorMap,
			PSRTableContentProvider.PSRType type) {
		PSRListItem currClashingItem;

		for (String currKey : updatedNameToClashingPriorMap.keySet()) {
			currClashingItem = updatedNameToClashingPriorMap.get(currKey);

			displayClashMessage(DiagUtils.getInstance().getName(
					currClashingItem, type), currKey, type);
			changePSRItemName(currClashingItem, currKey);
		}
	}

	public void processSlotMoves(DiagnosticItem diagItem) {
		this._slotMoveReconciler.processSlotMoves(diagItem);
	}

	private enum ClashType {
		SOURCETEXT_DESINTATIONTEXT, SOURCETEXT_DESINTATIONBLANK, SOURCEBLANK_DESTINATIONTEXT, NO_CLASH
	}

	/**
	 * Only SCOPE and RESPONSIBILITY get message text; other types record a blank message. The key
	 * is REM_ plus the old name, and the flag passed is whether the workbench is running.
	 */
	private void displayClashMessage(String oldName, String newName,
			PSRTableContentProvider.PSRType type) {
		String messageToDisplay = BLANK_KEY;

		switch (type) {
		case SCOPE:
			messageToDisplay = NLS.bind(AspectMessages.NO_Available_Scope,
					oldName, newName);
			break;
		case RESPONSIBILITY:
			messageToDisplay = NLS.bind(
					AspectMessages.No_Available_Responsibility, oldName,
					newName);
			break;
		default:
			break;
		}
		recordedMessages.recordAndDisplayMessage(messageToDisplay,
				"REM_" + oldName, PlatformUI.isWorkbenchRunning());
	}

	/**
	 * Does nothing when the current name already equals newName. Otherwise it sets USER_EDITED_
	 * plus newName inside an EMF operation on the workspace editing domain, and it logs execution
	 * errors instead of throwing them.
	 */
	private void changePSRItemName(final PSRListItem psrItem,
			final String newName) {

		final PSRListItem thisItem = psrItem;
		if (!thisItem.getName().equals(newName)) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin
							.getProjectManager()
							.getWorkspaceEditingDomain(), BLANK_KEY) {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					thisItem.setName("USER_EDITED_" + newName); //$NON-NLS-1$  
					return Status.OK_STATUS;
				}
			};

			try {
				operation.execute(null, null);
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		}
	}

	/**
	 * recordedMessages must exist before any check runs, because priority handling and clash
	 * messages write to it.
	 */
	public PSRInterProjectPasteResolver() {
		recordedMessages = RecordedMessages.create();
	}
}
