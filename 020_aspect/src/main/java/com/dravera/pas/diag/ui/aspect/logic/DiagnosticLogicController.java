package com.dravera.pas.diag.ui.aspect.logic;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper.DiagInstanceType;
import com.dravera.pas.diag.ui.aspect.editors.instances.NonPersistedDiagInstanceHelper;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.aspect.util.SetLocationOperation;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection.Kind;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * Setting operations on the Diagnostic items and their location information.
 */
public class DiagnosticLogicController {

	public static void setMappedVar(Link mappedVar, Object obj, boolean isRemedy, int remedyIndex) {
		
		// Plain DiagnosticItem objects are rejected here, unlike setSecondaryVar and
		// setLocationInformation.
		Assert.isTrue(obj instanceof DiagnosticTreeInstanceWrapper || obj instanceof DiagnosticInfoDeciderConfig);
		
		final LocationInformation locationInformation;
		
		if(obj instanceof DiagnosticTreeInstanceWrapper) {
			DiagnosticTreeInstanceWrapper wrapper = (DiagnosticTreeInstanceWrapper) obj;
			// A potential instance is converted before its location information is read, so the
			// new mapped var lands on the object that is kept.
			persistInstance(wrapper);
		} 
		
		// The location information is fetched after persistInstance, because the conversion may
		// change which object it returns.
		locationInformation = getLocationInformation(obj, isRemedy, remedyIndex);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(locationInformation);
		
		IUndoableOperation setLocnInfoTypeOper = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), 
				"Set mapped var") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				locationInformation.setMappedVar(mappedVar);
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			setLocnInfoTypeOper.execute(null, null);
		} catch (ExecutionException exEx) {
			ExceptionLogger.logException(exEx);
		}		
	}

	public static void setSecondaryVar(Link piVar, Object obj, boolean isRemedy, int remedyIndex) {
		
		Assert.isTrue(obj instanceof DiagnosticItem || obj instanceof DiagnosticTreeInstanceWrapper
				|| obj instanceof DiagnosticInfoDeciderConfig);
		
		if(obj instanceof DiagnosticTreeInstanceWrapper) {
			// Check if this is an instance that needs to be converted and kept.
			DiagnosticTreeInstanceWrapper instance = (DiagnosticTreeInstanceWrapper) obj;
			persistInstance(instance);
		} 
		
		// Get up to date location information
		LocationInformation locInfo = 
				getLocationInformation(obj, isRemedy, remedyIndex);
		
		// Do the actual PI var set.
		setSecondaryVarOnModel(obj, locInfo, piVar);

		// Only type-level items propagate; a wrapper or decider config change stays local. Passing
		// null as the old and new values with true forces propagation of the current value.
		if(obj instanceof DiagnosticItem) {
			// Propagate the change to any existing instances
			DiagnosticItem diagItem = (DiagnosticItem) obj;
			DiagnosticLocationInformationUtils.propagatePIVarChangeToInstances(
					null, 
					null, 
					diagItem, 
					true, 
					isRemedy, remedyIndex);		
		}
	}

	public static boolean convertPotentialInstanceForRemedy(Remedy remedy,
			DiagnosticTreeInstanceWrapper instance, Remedy typeRemedy) {
		// A potential instance is converted only when its remedy differs from the type remedy;
		// otherwise it stays unpersisted and false is returned.
		if(verifyNotEquals(remedy, typeRemedy) && instance.getDiagnosticInstanceType() == DiagInstanceType.POTENTIAL_INSTANCE) {
			persistInstance(instance);
			return true;
		}
		
		return false;
	}

	public static boolean verifyNotEquals(Remedy remedy, Remedy typeRemedy) {
		
		boolean different = true;

		// This assumes text, responsibility, scope and the remedy's location are non-null; a null
		// field throws a NullPointerException rather than counting as different.
		if(remedy.getText().equals(typeRemedy.getText())
				&& remedy.getResponsibility().equals(typeRemedy.getResponsibility())
				&& typeRemedy.getScope().equals(remedy.getScope())) {
			
			LocationInformation location = remedy.getLocation();
			
			different = verifyNotEquals(typeRemedy.getLocation(),
					new LocationInformationBean (location.getEquipmentID(), location.getDevice(), 
							location.getLocationDescription(), location.getPhysicalLocation()));
		}
		
		return different;
	}

	public static void setLocationInformation(LocationInformationBean bean, Object instance,
			boolean isRemedy, int remedyIndex) {
		
		Assert.isTrue(instance instanceof DiagnosticItem || instance instanceof DiagnosticTreeInstanceWrapper
				|| instance instanceof DiagnosticInfoDeciderConfig);

		// Get up to date location information
		LocationInformation locInfo = 
				getLocationInformation(instance, isRemedy, remedyIndex);
		
		// Nothing is written, and no potential instance is converted, when the bean already
		// matches the current location information.
		if(verifyNotEquals(locInfo, bean)) {
			
			if(instance instanceof DiagnosticTreeInstanceWrapper) {
				
				// The type is checked here even though persistInstance checks it too, so that
				// locInfo is only re-read when a conversion actually happened.
				if(((DiagnosticTreeInstanceWrapper) instance).getDiagnosticInstanceType() == DiagInstanceType.POTENTIAL_INSTANCE) {
					DiagnosticTreeInstanceWrapper wrapper = (DiagnosticTreeInstanceWrapper) instance;
					persistInstance(wrapper);
					
					// Since it's converted we need to grab the updated loc info
					locInfo = 
							getLocationInformation(instance, isRemedy, remedyIndex);
				}
			
			}
			
			// Do the actual location information set.
			setLocationInformationOnModel(locInfo, bean);
			
		}
		
	}

	public static void setKind(Kind kind, Object obj, boolean isRemedy, int remedyIndex) {
		// Check our inputs
		Assert.isTrue(obj instanceof DiagnosticItem || obj instanceof DiagnosticTreeInstanceWrapper);
		
		if(obj instanceof DiagnosticTreeInstanceWrapper) {
			// Check if this is an instance that needs to be converted and kept.
			DiagnosticTreeInstanceWrapper instance = (DiagnosticTreeInstanceWrapper) obj;
			persistInstance(instance);
		} 
		
		// Get up to date location information
		LocationInformation locInfo = 
				getLocationInformation(obj, isRemedy, remedyIndex);
		
		// Do the actual kind set.
		setKindOnModel(obj, locInfo, kind.ordinal());

		if(obj instanceof DiagnosticItem) {
			// Propagate the change to any existing instances.
			DiagnosticLocationInformationUtils.propagateKindChangeToInstances(
					null, 
					null, 
					(DiagnosticItem) obj, 
					true, isRemedy, remedyIndex);		
		}
		
	}

	public static void setConditionVariable(final Link condition,
		final DiagnosticItem diagnosticItem) {
		
		IUndoableOperation operation = 
		new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), 
				"Save condition variable") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				// Get the project where the condition is
				IPasProject project = 
						PlatformLogicPlugin.getProjectManager().getPasProject(diagnosticItem);

				// Save the old condition variable and default information
				Link previousConditionVariable = diagnosticItem.getSetCondition().getVariableLogicalAddress();
				// The previous default must be read before the condition variable is replaced,
				// because it is derived from the old condition variable.
				Link previousDefaultSecondaryVar = 
						DiagnosticLocationInformationUtils.getDefaultPIVariable(previousConditionVariable, project);
				
				// Set the new condition variable on the model.
				diagnosticItem.getSetCondition().setVariableLogicalAddress(condition);
				Link newDefaultSecondaryVar =
						DiagnosticLocationInformationUtils.getDefaultPIVariable(
						diagnosticItem.getSetCondition().getVariableLogicalAddress(), project);

				// Set the appropriate default kind (terminal or POU) for the item
				// and the various remedy types.
				handleKindDefaulting(project, diagnosticItem, previousConditionVariable,
						previousDefaultSecondaryVar, newDefaultSecondaryVar);

				// Set the appropriate default for the secondary var link for the item
				// and the various remedy types. Also propagate any changes to instances.
				handlePIDefaulting(project, diagnosticItem, previousConditionVariable,
						previousDefaultSecondaryVar, newDefaultSecondaryVar);

				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}
	}

	private static boolean verifyNotEquals(LocationInformation locInfo, LocationInformationBean bean) {
		// First we assume they're different
		boolean different = true;
		
		// The device is compared with the bean's getTextFor value, the same field that
		// setLocationInformationOnModel writes into the device.
		if(locInfo.getDevice().equals(bean.getTextFor())
				&& locInfo.getEquipmentID().equals(bean.getEquipmentId())
				&& locInfo.getLocationDescription().equals(bean.getLocationDescription())
				&& locInfo.getPhysicalLocation().equals(bean.getPhysicalLocation())) {
			
			// It looks like they are the same
			different = false;
		} 
		
		return different;
	}

	private static void handlePIDefaulting(IPasProject project,
			DiagnosticItem diagnosticItem,
			Link previousConditionVariable,
			Link previousDefaultSecondaryVar, 
			Link newDefaultSecondaryVar) {

		defaultPI(
				diagnosticItem.getLocationInformationForType(), 
				diagnosticItem, 
				previousConditionVariable, 
				previousDefaultSecondaryVar, 
				newDefaultSecondaryVar,
				false, -1);

		EList<Remedy> remedies = diagnosticItem.getDiagnosticInformationForType().getRemedyList().getRemedies();
		// indexOf gives the position of the first equal element, so it serves as the remedy index
		// for propagation as long as the list holds no duplicates.
		for(Remedy typeRemedy : remedies) {
			defaultPI(
					typeRemedy.getLocation(),
					diagnosticItem, 
					previousConditionVariable, 
					previousDefaultSecondaryVar, 
					newDefaultSecondaryVar,
					true, remedies.indexOf(typeRemedy));
		}

	}

	private static void defaultPI(LocationInformation locInfo, DiagnosticItem diagnosticItem,
			Link previousConditionVariable, Link previousDefaultSecondaryVar,
			Link newDefaultSecondaryVar,
			boolean isRemedy, int remedyIndex) {

		if(locInfo == null) {
			return;
		}

		Link previousActualPIVar = locInfo.getSecondaryVar();

		// Default secondary var should be set if 1 of 2 conditions is met.
		// 1.) The actual secondary var is the same as the default for the previous condition var.
		// 2.) The actual secondary var is null.
		boolean changePIVar = false;

		// Test 1 compares with areEqualLinks so a null previous default matches a null actual var,
		// but the second check is a reference comparison; an equal but distinct new default link
		// still counts as a change here.
		if(areEqualLinks(previousDefaultSecondaryVar, previousActualPIVar) 
				&& previousActualPIVar != newDefaultSecondaryVar) { // Test 1

			changePIVar = true;
		} 

		if(!changePIVar) {
			// Test 2 only fires when a new default exists, so a null secondary var is never
			// overwritten with null and nothing is propagated in that case.
			if(previousActualPIVar == null && newDefaultSecondaryVar != null) { // Test 2
				changePIVar = true;

			}
		}

		// If any condition was met, update the model and propagate the change to existing
		// instances.
		if(changePIVar) {

			// Update the model.
			locInfo.setSecondaryVar(newDefaultSecondaryVar);

			// Propagate to instances
			DiagnosticLocationInformationUtils.propagatePIVarChangeToInstances(
					previousDefaultSecondaryVar, 
					newDefaultSecondaryVar, 
					diagnosticItem, 
					false, isRemedy, remedyIndex);	
		}	

	}

	private static void handleKindDefaulting(IPasProject project,
			DiagnosticItem diagnosticItem,
			Link previousConditionVariable,
			Link previousDefaultSecondaryVar, 
			Link newDefaultSecondaryVar) {

		// Work out the default kind for the old and the new condition variable:
		// terminal if a default secondary var exists, POU otherwise.
		Kind previousDefaultKind = previousDefaultSecondaryVar == null ? Kind.POU : Kind.TERMINAL;
		// A null new default secondary var means the default kind becomes POU; otherwise it
		// becomes TERMINAL.
		Kind currentDefaultKind = newDefaultSecondaryVar == null ? Kind.POU : Kind.TERMINAL;

		// The stored location information type is used as an index into Kind.values(), so it must
		// stay within the enum's ordinals; setKindOnModel stores kind.ordinal() to keep that true.
		Kind currentKind = Kind.values()[
		                                 diagnosticItem.getLocationInformationForType().getLocationInformationType()];

		// If the current kind matches the previous default kind, then set the new kind and re-propagate.
		if(previousDefaultKind == currentKind) {

			// Set the kind at the top level
			diagnosticItem.getLocationInformationForType()
			.setLocationInformationType(currentDefaultKind.ordinal());

			// Propagate any changes to the instances
			DiagnosticLocationInformationUtils.propagateKindChangeToInstances(
					previousDefaultKind, 
					currentDefaultKind, 
					diagnosticItem, 
					false, false, -1);
		}

		// Look at each of the remedies. If their kind is the previous default kind then set the new kind and re-propagate.
		EList<Remedy> remedies = diagnosticItem.getDiagnosticInformationForType().getRemedyList().getRemedies();
		for(Remedy typeRemedy : remedies) {
			LocationInformation locInfo = typeRemedy.getLocation();

			if(locInfo != null && previousDefaultKind == Kind.values()[locInfo.getLocationInformationType()]) {

				// Update the kind for the remedy
				locInfo.setLocationInformationType(currentDefaultKind.ordinal());

				// Propagate the updated kind for the remedy
				DiagnosticLocationInformationUtils.propagateKindChangeToInstances(
						previousDefaultKind, 
						currentDefaultKind, 
						diagnosticItem, 
						false, true, remedies.indexOf(typeRemedy));
			}
		}
	}

	/**
	 * Two null links count as equal, and exactly one null link counts as different; otherwise
	 * Link.equals decides.
	 */
	public static boolean areEqualLinks(Link linkOne, Link linkTwo) {

		boolean same = false;

		if(linkOne == null && linkTwo != null) {
			// One link is null and the other is not - they are different
			same = false;
		}
		else if(linkOne != null && linkTwo == null) {
			// One link is null and the other is not - they are different
			same = false;
		} 
		else if (linkOne == null && linkTwo == null) {
			// Both are null so same
			same = true;
		}
		else {
			// Both are not null, so do the equals on them.
			same =  linkOne.equals(linkTwo);
		}

		return same;
	}

	private static void persistInstance(DiagnosticTreeInstanceWrapper wrapper) {
		// Only potential instances are converted; configured instances are left as they are, so
		// calling this more than once is harmless.
		if(wrapper.getDiagnosticInstanceType() == DiagInstanceType.POTENTIAL_INSTANCE) {
			// Convert them into an actual instance model object that will be serialized
			NonPersistedDiagInstanceHelper.INSTANCE.
				convertPotentialInstanceToConfiguredInstance(wrapper);
		}
		
	}

	// Do the actual setting of the kind for the appropriate location information
	public static void setKindOnModel(Object obj, final LocationInformation finalLocInfo, final int kind) {
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set Kind") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				finalLocInfo.setLocationInformationType(kind);
				return Status.OK_STATUS;
			}    
		};

		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}

	}

	// Actually set the secondary var and the default mapped var on 
	// the model.
	private static void setSecondaryVarOnModel(Object obj, final LocationInformation finalLocInfo,
			final Link pi) {
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set PI Var") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				finalLocInfo.setSecondaryVar(pi);
				// The mapped var is always reset to the default mapping for the new secondary var,
				// so any mapped var the user set before is replaced.
				finalLocInfo.setMappedVar(DiagnosticLocationInformationUtils.getDefaultMappingLink(
						PlatformLogicPlugin.getProjectManager().getPasProject(finalLocInfo), pi));
				return Status.OK_STATUS;
			}    
		};

		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}
	}

	private static void setLocationInformationOnModel(final LocationInformation finalLocInfo,
			final LocationInformationBean bean) {

		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set Loc Info") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				finalLocInfo.setDevice(bean.getTextFor());
				finalLocInfo.setEquipmentID(bean.getEquipmentId());
				finalLocInfo.setLocationDescription(bean.getLocationDescription());
				finalLocInfo.setPhysicalLocation(bean.getPhysicalLocation());
				return Status.OK_STATUS;
			}    
		};

		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}		

	}

	// Resolve the appropriate location information set for the instance / variable at the current time.
	public static LocationInformation getLocationInformation(Object obj, boolean isRemedy,
			int remedyIndex) {

		Assert.isTrue(obj instanceof DiagnosticItem || obj instanceof DiagnosticTreeInstanceWrapper
				|| obj instanceof DiagnosticInfoDeciderConfig);

		LocationInformation locInfo = null;

		if(obj instanceof DiagnosticItem) {

			DiagnosticItem diagItem = (DiagnosticItem) obj;			

			if(isRemedy) {
				// remedyIndex must be a valid index into the type's remedy list, or get throws an
				// IndexOutOfBoundsException.
				Remedy remedyType = diagItem.getDiagnosticInformationForType().getRemedyList().getRemedies().get(remedyIndex);
				locInfo = getLocationInformationForRemedy(remedyType, diagItem);
			} else {
				locInfo = diagItem.getLocationInformationForType();
			}

		} else if(obj instanceof DiagnosticTreeInstanceWrapper) {
			DiagnosticTreeInstanceWrapper instance = (DiagnosticTreeInstanceWrapper) obj;

			if(isRemedy) {
				locInfo = instance.getRemedyLocationInformation(remedyIndex);
			} else {
				locInfo = instance.getLocationInformation();
			}
		} else if(obj instanceof DiagnosticInfoDeciderConfig) {

			DiagnosticInfoDeciderConfig instance = (DiagnosticInfoDeciderConfig) obj;

			if(isRemedy) {
				Remedy remedyType = instance.getDiagnosticInformation().getRemedyList().getRemedies().get(remedyIndex);
				// The cast assumes that a decider config's parent is a DiagnosticItem.
				locInfo = getLocationInformationForRemedy(remedyType, (DiagnosticItem) instance.getParent());
			} else {
				locInfo = instance.getDiagnosticInformation().getLocationInformation();
			}
		}

		return locInfo;
	}

	private static LocationInformation getLocationInformationForRemedy(Remedy remedy, DiagnosticItem diagItem) {

		// A remedy without a location gets one created and attached on first access, so every call
		// after that returns a non-null location.
		if(remedy.getLocation() == null) {

			try {
				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(remedy);

				SetLocationOperation op = new SetLocationOperation(project, null, 
						
					remedy.getLocation(), 
					diagItem.getSetCondition().getVariableLogicalAddress());
				op.execute(null, null);

				SaveUtils.SetRemedyLocationOperation setLocInfoOp = new SaveUtils.SetRemedyLocationOperation(remedy, op.getCreatedLocationInformation());
				setLocInfoOp.execute(null, null);

			} catch (ExecutionException e1) {
				// Ignored; the remedy's current location is returned below.
			}

		}

		return remedy.getLocation();
	}

	// Get the object link that maps to the correct location information service.
	public static Link getObjectLinkForLocationInformationService(Kind kind, Link mappedVar, DiagnosticTreeInstanceWrapper wrapper) {
		Link link = null;

		// TERMINAL and SENSOR resolve through the mapped var, and POU through the instance's
		// logical address; any other kind yields null.
		switch (kind) {
		case TERMINAL:
		case SENSOR:
			link = mappedVar;
			break;
		case POU:
			link = wrapper.getLogicalAddress();
			break;
		default:
			break;
		}

		return link;
	}

	public static void ensurePISetCorrectly(LocationInformation locInfoForType, 
			DiagnosticItem di) {
		IPasProject projectForDI = PlatformLogicPlugin.getProjectManager().getPasProject(di);
		// The defaulting only happens in an active project, for TERMINAL or SENSOR kinds that have
		// no secondary var yet.
		if(projectForDI.isActive() && 
				locInfoForType.getSecondaryVar() == null && 
				(locInfoForType.getLocationInformationType() == Kind.TERMINAL.getLocationInformationType() ||
				locInfoForType.getLocationInformationType() == Kind.SENSOR.getLocationInformationType())) {
			
			// Get that set condition, pull the variable and fetch the default PI using the algorithm.
			Condition cond = di.getSetCondition();
			Link secondaryVar = DiagnosticLocationInformationUtils.getDefaultPIVariable(
					cond.getVariableLogicalAddress(), projectForDI);
			
			// If we found one, go ahead and set the condition variable on the DI to 
			// the existing one so that logic to set the condition variable kicks in
			// and works for the defaulting of the PI and the kind.
			if(secondaryVar != null) {
				
				// Setting the current condition variable again on purpose reruns the kind and
				// secondary var defaulting in setConditionVariable.
				DiagnosticLogicController.setConditionVariable(
						cond.getVariableLogicalAddress(), 
						di);
			}
			
		}
		
	}

}
