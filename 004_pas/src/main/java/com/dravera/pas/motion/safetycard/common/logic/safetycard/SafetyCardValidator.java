/*
 * Runs EMF validation on a model object and turns the resulting diagnostics into workspace problem
 * markers on the object's file, replacing the markers that earlier runs left for the same marker
 * type and axis. The injected ISafetyCardProblemMarkerValidator supplies the marker type, axis id,
 * context entries, project and message text, so one instance handles one kind of problem.
 * validateEObject deletes the old markers, validates, then calls createNewMarkers, which builds
 * each marker's attributes and a readable location path through getLocation. When markers were
 * removed or added, the workbench decorators are refreshed asynchronously on the UI thread.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.markers.IMarkerData;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.MotionDeviceModuleUtil;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardAxisLabelUtil;
import com.dravera.pas.motion.safetycard.common.logic.validation.ISafetyCardProblemMarkerValidator;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class SafetyCardValidator {


	public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.motion.safetycard.common.model.dis";
	public static final String DECORATOR_DEVICE_ID = "com.dravera.pas.motion.common.gui.motiondevicedecorator";
	public static final String DECORATOR_NETWORK_ID = "com.dravera.pas.motion.common.gui.networknodedecorator";


	private final ISafetyCardProblemMarkerValidator _validator;

	public SafetyCardValidator(ISafetyCardProblemMarkerValidator validator) {
		_validator = validator;
	}

	/**
	 * Uses warning severity; every marker created in one run gets the severity passed in here, not
	 * the diagnostic's own severity.
	 */
	public void validateEObject(EObject eobject){
		validateEObject(IMarker.SEVERITY_WARNING, eobject, _validator.getContextEntries());
	}

	public void validateEObject(int severity, EObject eobject){
		validateEObject(severity, eobject, _validator.getContextEntries());
	}

	/**
	 * Precondition: eobject must belong to a resource backed by an existing workspace file;
	 * otherwise nothing is validated or deleted and only a line goes to standard error.
	 */
	public void validateEObject(int severity, EObject eobject, Map<?,?> contextEntries){
		boolean decorationUpdateRequired=false;

		IFile file = WorkspaceSynchronizer.getFile(eobject.eResource());
		if(file != null && file.exists()){
			try{

				// Old markers are deleted before validation so that problems which are now fixed
				// disappear; deleting any counts as a change that needs a decorator refresh.
				List<IMarker> existingMarkers = SafetyCardValidationUtil.findMarkers(eobject, _validator.getMarkerTypeAttribute(), _validator.getRelatedAxisId());
				decorationUpdateRequired=existingMarkers.size()>0;
				for(IMarker marker : existingMarkers){
					marker.delete();
				}

				Diagnostic diagnostic = null;
				if(contextEntries != null){
					diagnostic = Diagnostician.INSTANCE.validate(eobject, contextEntries);
				}else{
					diagnostic = Diagnostician.INSTANCE.validate(eobject);
				}

				decorationUpdateRequired |= createNewMarkers(file, _validator.getMarkerTypeAttribute(), severity, _validator.getProjectToValidate(), eobject, diagnostic);
			}catch(CoreException e){
				MotionLogger.logError(e);
			}finally{
				// Runs even when a CoreException interrupts marker creation, so the decorators
				// still reflect markers that were already deleted.
				if(decorationUpdateRequired){
					updateDecorators();
				}
			}
		}else{
			System.err.println(new StringBuilder("Not validing as SafetyCard file does not exist: ").append(eobject.getClass().getSimpleName()).toString());
		}
	}


	/**
	 * The decorator update is posted with asyncExec to the UI thread and is skipped in headless
	 * runs where no workbench exists.
	 */
	private static void updateDecorators(){
		if(PlatformUI.isWorkbenchRunning()){
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					PlatformUI.getWorkbench().getDecoratorManager().update(DECORATOR_NETWORK_ID);
					PlatformUI.getWorkbench().getDecoratorManager().update(DECORATOR_DEVICE_ID);
				}
			});
		}
	}

	/**
	 * Returns true if at least one marker was created. Only direct children of the diagnostic are
	 * read, and only those whose source equals the marker type, so diagnostics from other checks
	 * in the same validation are ignored.
	 */
	private boolean createNewMarkers(IFile file, String type, int severity, MotionProject motionProject, EObject eobject, Diagnostic diagnostic) throws CoreException{
		boolean markerCreated = false;

		if(diagnostic.getSeverity() != Diagnostic.OK){
			for(Diagnostic childDiagnostic : diagnostic.getChildren()){
				if(childDiagnostic.getSource().equals(type)){

					// Marker properties
					Object objectId = IMarkerData.OBJECT_ID_INDEX.getValue(childDiagnostic.getData());
					Object goToName = IMarkerData.GOTO_NAME.getValue(childDiagnostic.getData());
					// Entries are pulled by fixed index from the child diagnostic's data list; the
					// placeholders fill in the validator's message.
					Object[] placeholders = (Object[])IMarkerData.PLACEHOLDER_ID_INDEX.getValue(childDiagnostic.getData());
					String markerMessage = _validator.buildErrorMessage(placeholders);

					Map<String, Object> markerAttributes = new HashMap<String, Object>();
					markerAttributes.put(IMarker.SEVERITY, severity);
					markerAttributes.put("OBJECT_ID", objectId);
					markerAttributes.put("OBJECT_OPEN_ACTION", goToName);
					markerAttributes.put("TYPE", type);
					markerAttributes.put(IMarker.MESSAGE, markerMessage);

					markerAttributes.put(IMarker.LOCATION, getLocation(childDiagnostic.getData()));

					markerAttributes.put("OBJECT_VALIDATED", eobject);//Will be used as an identifier when grouping by object
					markerAttributes.put("AXIS_ID", _validator.getRelatedAxisId());

					//Add safetyCardID - If there is a valid safetyCard, tag it's ID to the marker
					Object value = IMarkerData.SAFETYCARD_INDEX.getValue(childDiagnostic.getData());
					// The card ID is added only when the diagnostic data carries a SafetyCard
					// instance; otherwise the marker has no SAFETYCARD_ID attribute.
					if(value instanceof SafetyCard){
						SafetyCard safetyCard = (SafetyCard) value;
						String safetycardId = safetyCard.getInformation().getCardID();
						markerAttributes.put("SAFETYCARD_ID", safetycardId);
					}

					// create marker
					IMarker marker = file.createMarker(type);
					marker.setAttributes(markerAttributes);
					markerCreated=true;
				}
			}
		}
		return markerCreated;
	}

	/**
	 * Builds a path from the project display name, optional module, associated drive, card name,
	 * then a marker-type-specific tail, with each part followed by the separator. Example: project
	 * P, module M, drive D, card C and a required-connection marker on function F of the axis
	 * labelled 2 give "P/M/D/C/F (2)".
	 */
	private Object getLocation(List<?> data){
		String location = new StringBuilder(String.valueOf(_validator.getProjectToValidate().getDisplayName())).append(PROBLEM_LOCATION_PATH_SEPARATOR).toString();

		EObject eobject = (EObject)IMarkerData.SAFETYCARD_INDEX.getValue(data);
		SafetyCard safetyCard = (SafetyCard)eobject;
		MotionDevice parentDevice = SafetyCardProjectManager.getInstance().getAssociatedDriveForSafetyCard(safetyCard);

		// With no associated drive, the module and drive parts are left out and a warning is
		// logged, so the path goes straight from project to card.
		if(parentDevice == null){
			String cardId = safetyCard.getInformation().getCardID();
			MotionLogger.logWarning(new StringBuilder("Could not find associated drive for the safetycard with ID: '").append(cardId).toString());
		}else{
			MotionDeviceModule module = MotionDeviceModuleUtil.findMotionDeviceModule(parentDevice);
			if(module != null){
				location = new StringBuilder(location).append(module.getModuleName()).append(PROBLEM_LOCATION_PATH_SEPARATOR).toString();
			}
			location = new StringBuilder(location).append(parentDevice.getName()).append(PROBLEM_LOCATION_PATH_SEPARATOR).toString();
		}

		location = new StringBuilder(location).append(safetyCard.getInformation().getName()).append(PROBLEM_LOCATION_PATH_SEPARATOR).toString();

		String relevantObjectId;

		switch(_validator.getMarkerTypeAttribute()){
		case "safetycard.SafetyfunctionInvalidAxisAssignment.type":
		case "safetycard.unitconversion.type":
		case "safetycard.MinMaxCurrentToleranceSBT.type":
		case "safetycard.InvalidPermanentMonitoringConfiguration.type":
		case "safetycard.requiredconnection.type":
			// For these types OBJECT_ID is a function id; the first function with that id adds its
			// name and axis label, and if none matches, the path ends with the card name and
			// separator.
			relevantObjectId = (String)IMarkerData.OBJECT_ID_INDEX.getValue(data);

			List<Function> safetyFunctions = safetyCard.getFunctionsContainer().getFunctions();
			for(Function safetyFunction : safetyFunctions){
				if(safetyFunction.getId().equals(relevantObjectId)){
					int axisID = ((SafetyFunction)safetyFunction).getAxisID();
					String axisLabel = SafetyCardAxisLabelUtil.getAxisLabel(safetyCard, axisID, SafetyCardAxisLabelUtil.AxisLabelFormat.LabelOrIndex);
					location = new StringBuilder(location).append(safetyFunction.getInformation().getName()).toString();
					location = new StringBuilder(location).append(" (").toString();
					location = new StringBuilder(location).append(axisLabel).toString();
					location = new StringBuilder(location).append(")").toString();
					break;
				}
			}
			break;
		// These types append the GOTO_NAME entry as the tail.
		case "safetycard.sbc1orsbc2requiredformotorwithbrake.type":
		case "safetycard.motorsettingsmatchdriveinfo.type":
		case "safetycard.motortypeinvalidvalue.type":
			location = new StringBuilder(location).append(IMarkerData.GOTO_NAME.getValue(data)).toString();
			break;
		// Unknown marker types log a warning and keep the path ending in the card name and
		// separator.
		default:
			MotionLogger.logWarning("Unhandled switch case {%s}".formatted(_validator.getMarkerTypeAttribute()));
			return location;
		}
		return location;
	}

	public static final String PROBLEM_LOCATION_PATH_SEPARATOR = "/";
}
