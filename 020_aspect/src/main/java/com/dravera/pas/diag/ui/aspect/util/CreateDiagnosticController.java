/*
 * Builds and adjusts diagnostics for one project. createDiagnosticNoSave fills a new item inside
 * an EMF operation on the workspace editing domain and adds it to the aspect; outside that
 * operation it then notifies link listeners and sets a problem marker. createDiagnostic adds the
 * aspect save. replaceToUniqueDID renumbers a clashing ID by scanning the aspect, and the static
 * validation methods check a set condition against its variable's type range and update the
 * marker.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.creatediagnostic.notifier.CreateDiagnosticNotifier;
import com.dravera.pas.diag.ui.aspect.handlers.PSRInterProjectPasteResolver;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * Creates diagnostics in a project's diagnostic aspect: the diagnostic item with its ID, set
 * condition and POU link, and its type configuration (index 0) holding text, priority, scope,
 * suppression time, location information and remedies.
 */
public class CreateDiagnosticController {

	private final Project _project;

	public CreateDiagnosticController(Project project) {
		_project = project;
	}

	/** creates the diagnostic and saves the diagnostic aspect */
	public DiagnosticItem createDiagnostic(CreateDiagnosticParameter parameter) {
		DiagnosticItem item = createDiagnosticNoSave(parameter);
		// A null item means the operation failed and was logged, so nothing is saved.
		if (item != null) {
			DiagPersistenceUtils.saveDiagnosticsAspect(_project);
		}
		return item;
	}

	/** creates the diagnostic without saving the aspect */
	public DiagnosticItem createDiagnosticNoSave(final CreateDiagnosticParameter parameter) {
		final DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(_project);
		final DiagnosticItem item = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		// An explicit logical address wins over the POU's own link; with neither, the item has no
		// POU link and no link notification is sent.
		final Link pouLink = parameter.getLogicalAddressLink() != null ? parameter.getLogicalAddressLink()
				: parameter.getPou() != null ? parameter.getPou().getLink() : null;
		try {
			// Filling the item and both list additions happen inside one operation, so the item
			// enters the aspect already complete.
			new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Create Diagnostic") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					fill(item, parameter, pouLink);
					aspect.getChildren().add(item);
					aspect.getDiagnosticItems().add(item);
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			// On failure the error is logged and null is returned, skipping the link notification
			// and the marker.
			ExceptionLogger.logException(e);
			return null;
		}

		// Listeners learn of the new diagnostics link only after the item is in the aspect.
		if (pouLink != null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
			PlatformLinkNotifier.getInstance().notifyLinksAdded(pasProject, Link.Domain.DIAGNOSTICS,
					Collections.singletonList(pouLink));
		}
		if (parameter.getErrorString() != null && !parameter.getErrorString().isEmpty()) {
			DiagProblemMarkerUtils.createMarker(item, parameter.getErrorString(), "DIAGNOSTIC ICM editorClass"); //$NON-NLS-1$
		}
		return item;
	}

	private static void fill(DiagnosticItem item, CreateDiagnosticParameter parameter, Link pouLink) {
		DiagnosticFactory factory = DiagnosticFactory.eINSTANCE;
		Date now = new Date();
		item.setId(EcoreUtil.generateUUID());
		item.setName(parameter.getDiagnosticName());
		item.setDisplayName(parameter.getDiagnosticName());
		item.setInterfaceName(parameter.getDiagnosticName());
		item.setComment(parameter.getComment());
		item.setAuthor(parameter.getAuthor());
		// A creation date from the parameter is kept; the modification date is always the current
		// time.
		item.setCreationDate(parameter.getCreationDate() != null ? parameter.getCreationDate() : now);
		item.setLastModificationDate(now);
		item.setEnabled(true);
		// The parameter's ID is copied, so the new item never shares it with its source; without
		// one, the factory makes a new ID.
		item.setDiagnosticID(parameter.getDid() != null ? EcoreUtil.copy(parameter.getDid()) : factory.createDiagnosticID());
		// Unlike the ID, a given set condition is used itself rather than copied, and it receives
		// an id only when it has none.
		Condition condition = parameter.getSetCondition() != null ? parameter.getSetCondition() : factory.createCondition();
		if (condition.getId() == null) {
			condition.setId(EcoreUtil.generateUUID());
		}
		item.setSetCondition(condition);
		item.setPouLogicalAddress(pouLink);

		DiagnosticInformation information = factory.createDiagnosticInformation();
		information.setId(EcoreUtil.generateUUID());
		information.setShortText(parameter.getMessageText());
		information.setComment(parameter.getComment());
		information.setSuppressionTime(parameter.getSuppressionTime());
		if (parameter.getPriority() != null) {
			information.setPriority(EcoreUtil.copy(parameter.getPriority()));
		}
		if (parameter.getScope() != null) {
			information.setScope(EcoreUtil.copy(parameter.getScope()));
		}
		LocationInformation location = parameter.getLocationInformation() != null ? parameter.getLocationInformation()
				: factory.createLocationInformation();
		information.setLocationInformation(location);
		// Priority, scope and remedies are copied from the parameter, while the location
		// information is used as given.
		information.setRemedyList(parameter.getRemedyList() != null ? EcoreUtil.copy(parameter.getRemedyList())
				: factory.createRemedyList());

		// This config becomes index 0 of the item's configs, the type config that the paste and
		// the data service treat as the first entry.
		DiagnosticInfoDeciderConfig config = factory.createDiagnosticInfoDeciderConfig();
		config.setId(EcoreUtil.generateUUID());
		config.setDiagnosticInformation(information);
		item.getDiagnosticInfoDeciderConfigs().add(config);
	}

	/** a copy of the remedies of a diagnostic pasted from another project */
	public RemedyList copyRemedyList(PSRInterProjectPasteResolver resolver, RemedyList remedyList) {
		// A null list gives a new empty remedy list; otherwise a deep copy is returned, so the
		// pasted diagnostic never shares remedies with its source.
		return remedyList == null ? DiagnosticFactory.eINSTANCE.createRemedyList() : EcoreUtil.copy(remedyList);
	}

	/**
	 * Gives the diagnostic ID the next free number of its kind and class when another diagnostic of
	 * the project has it already.
	 *
	 * @param showMessage whether the change is told (recorded in the messages)
	 */
	public void replaceToUniqueDID(RecordedMessages messages, DiagnosticID did, boolean showMessage) {
		// Returns at once when there is no ID or when its current number is free.
		if (did == null || !isUsed(did, did.getNumberPart())) {
			return;
		}
		String oldNumber = did.getNumberPart();
		// Counting starts from the old number, and text that cannot be parsed counts from 0.
		// Example: with 6 already taken for the same kind and class, an ID numbered 5 tries 6,
		// finds it used, and takes 7.
		int number = parse(oldNumber);
		String newNumber;
		do {
			number++;
			newNumber = Integer.toString(number);
		} while (isUsed(did, newNumber));
		did.setNumberPart(newNumber);
		// The message shows the old and new kind-class-number forms and is recorded under a key
		// built from the kind, the class and the old number.
		if (showMessage && messages != null) {
			messages.recordAndDisplayMessage(NLS.bind(AspectMessages.getString("DID_Replaced_MESSAGE"), //$NON-NLS-1$
					new Object[] { did.getKindPart() + "-" + did.getClassPart() + "-" + oldNumber, //$NON-NLS-1$ //$NON-NLS-2$
							did.getKindPart() + "-" + did.getClassPart() + "-" + newNumber }), //$NON-NLS-1$ //$NON-NLS-2$
					"DID_" + did.getKindPart() + did.getClassPart() + oldNumber, false); //$NON-NLS-1$
		}
	}

	private boolean isUsed(DiagnosticID did, String numberPart) {
		for (DiagnosticItem item : DiagPersistenceUtils.getDiagnosticsAspect(_project).getDiagnosticItems()) {
			DiagnosticID other = item.getDiagnosticID();
			// The ID itself is skipped by identity, so the item whose ID is being checked never
			// counts as a clash with itself.
			if (other != null && other != did && other.getKindPart() == did.getKindPart()
					&& equal(other.getClassPart(), did.getClassPart()) && equal(other.getNumberPart(), numberPart)) {
				return true;
			}
		}
		return false;
	}

	private static boolean equal(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	private static int parse(String number) {
		try {
			// Surrounding spaces are trimmed; null or non-numeric text falls into the catch and
			// yields 0.
			return Integer.parseInt(number.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** tells the registered diagnostic notifiers that diagnostics changed */
	public static void notifyDiagnosticModified() {
		new CreateDiagnosticNotifier().notifyNewDiagnosticCreated();
	}

	/**
	 * Checks the set condition against its variable's data type (value, range or hysteresis limits
	 * within the type's range) and sets or removes the diagnostic's problem marker.
	 */
	public static void validateCondition(Condition condition, DiagnosticItem item) {
		DiagProblemMarkerUtils.updateConditionProblemMarker(item, isConditionValid(condition));
	}

	static boolean isConditionValid(Condition condition) {
		// A condition without a variable address counts as invalid.
		if (condition == null || condition.getVariableLogicalAddress() == null) {
			return false;
		}
		String type = condition.getVariableLogicalAddress().getType();
		// Boolean variables, a missing type, or a type with no known range pass without further
		// checks; the test ignores case and matches any type name containing BOOL.
		if (type == null || type.toUpperCase().contains("BOOL")) { //$NON-NLS-1$
			return true;
		}
		Range range = ValidRanges.getRange(type);
		if (range == null) {
			return true;
		}
		ConditionType conditionType = condition.getConditionType();
		// Range and hysteresis conditions need both limits inside the type's range and a pair that
		// Range.isValid accepts; every other condition type checks only its single value.
		if (conditionType == ConditionType.RANGE) {
			return inRange(range, condition.getRangeLow()) && inRange(range, condition.getRangeHigh())
					&& Range.isValid(condition.getRangeLow(), condition.getRangeHigh());
		}
		if (conditionType == ConditionType.HYSTERESIS) {
			return inRange(range, condition.getHsyteresisLow()) && inRange(range, condition.getHysteresisHigh())
					&& Range.isValid(condition.getHsyteresisLow(), condition.getHysteresisHigh());
		}
		return inRange(range, condition.getValueAnal());
	}

	private static boolean inRange(Range range, BigDecimal value) {
		// A missing value fails the check rather than counting as inside the range.
		return value != null && range.isValid(value);
	}
}
