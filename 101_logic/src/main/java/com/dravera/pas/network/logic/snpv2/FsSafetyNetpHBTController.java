/*
 * Reads and writes the safety heartbeat settings held on the project's NetworkContainer: cycle
 * time, its auto flag and auto value, maximum delay, and values calculated on migration. Each
 * getter fetches the container through NetworkGroupUtils and reads one attribute. Each setter
 * wraps its change in an undoable EMF operation that executeNetworkEmfOperation runs on the
 * project's transactional editing domain. The string setters can first validate the text against
 * inclusive ranges and return an error message, where an empty string means success.
 */
package com.dravera.pas.network.logic.snpv2;

import com.dravera.pas.network.logic.Activator;
import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 *  A class to do the all the related logic operations for FsSafetyNetp HeartBeatTimes (SHB) 
 *  with all the required validations
 *
 */
public class FsSafetyNetpHBTController {

	/**
	 * Inclusive bounds checked by validateSHBCycleTime: 6 and 30000 pass, 5 and 30001 fail.
	 */
	public final static int SHB_MAX_CYCLE_TIME 	= 30000;
	public final static int SHB_MIN_CYCLE_TIME 	= 6;
	/**
	 * Inclusive bounds checked by validateSHBMaxDelay.
	 */
	public final static int SHB_MAX_DELAY_TIME	= 2000;
	public final static int SHB_MIN_DELAY_TIME 	= 4;
	/**
	 * Lies within the 4 to 2000 delay range, so it passes validateSHBMaxDelay.
	 */
	public final static int DEFAULT_SHB_MAXDELAY = 25;
	
	//setting SHB value to Model
	public static String setFsNETpSHBCycleTime(IPasProject project, String newCycleTime, boolean doValidation) {
		// A non-empty validation message is returned at once and nothing is written; with
		// doValidation false the text goes straight to Integer.parseInt inside the operation, so
		// it must then be a decimal integer.
		String errorMessage = "";
		NetworkContainer networkContainer = NetworkGroupUtils.getNetworkContainer(project);
		
		if(doValidation){
			errorMessage = validateSHBCycleTime(networkContainer, newCycleTime);
			if(!errorMessage.isEmpty()){
				return errorMessage;
			}
		}
		
		// The cycle time change sends a network link refresh; the save that follows runs even if
		// execution failed, because that failure is only logged.
		executeNetworkEmfOperation(project, () ->networkContainer.setSHBCycleTime(Integer.parseInt(newCycleTime)), true);
		
		PlatformLogicPlugin.getProjectManager().saveResourceOf(networkContainer);

		return errorMessage;
	}

	public static String setFsNETpSHBMaxDelay(IPasProject project, String newMaxDelay, boolean doValidation) {

		String errorMessage = "";
		NetworkContainer networkContainer = NetworkGroupUtils.getNetworkContainer(project);
		
		if(doValidation){
			errorMessage = validateSHBMaxDelay(networkContainer, newMaxDelay);
			if(!errorMessage.isEmpty()){
				return errorMessage;
			}
		}		
		
		// Unlike the cycle time, the max delay change sends no refresh notification, but it is
		// still saved.
		executeNetworkEmfOperation(project, () ->networkContainer.setMaxSafetyNETDelay(Integer.parseInt(newMaxDelay)), false);
		
		PlatformLogicPlugin.getProjectManager().saveResourceOf(networkContainer);

		return errorMessage;
	}	

	public static void setFsNETpSHBCycleTimeAutoValue(IPasProject project, int newAutoSHB) {

		NetworkContainer networkContainer = NetworkGroupUtils.getNetworkContainer(project);
		
		// Only the model changes here: no refresh is sent and nothing in this method saves the
		// resource.
		executeNetworkEmfOperation(project, () -> networkContainer.setSHBCycleTimeAutoValue(newAutoSHB), false);
	}
	
	public static int getFsNETpSHBCycleTimeAutoValue(IPasProject project) {

		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);

		return container.getSHBCycleTimeAutoValue();
	}


	//Validate SHB Cycle time against the allowed range
	public static String validateSHBCycleTime(NetworkContainer networkContainer, String newCycleTime){
		String errorMessage = "";

		//check for the numeric
		if(!FsSafetyNetpUtil.isNumeric(newCycleTime)){
			errorMessage = Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID;
			return errorMessage;
		}

		// A leading zero is rejected even when the value is in range, so "0", "06" and "0100" all
		// fail while "100" passes.
		if(newCycleTime.charAt(0) == '0'){
			errorMessage = Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID;
			return errorMessage;
		}

		int newCycleTimeInt = Integer.parseInt(newCycleTime);


		// E.g. "5" fails the lower bound, "6" and "30000" pass, "30001" fails the upper bound.
		if(newCycleTimeInt < SHB_MIN_CYCLE_TIME || newCycleTimeInt > SHB_MAX_CYCLE_TIME ){
			//min and max time not valid
			errorMessage = Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID;
		}

		return errorMessage;
	}


	//Validate MaxDelay against the allowed range
	public static String validateSHBMaxDelay(NetworkContainer networkContainer, String newMaxDelay){
		String errorMessage = "";

		//check for the numeric
		if(!FsSafetyNetpUtil.isNumeric(newMaxDelay)){
			errorMessage = Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID;
			return errorMessage;
		}

		// Same leading zero rule as the cycle time: "04" fails although 4 is in range.
		if(newMaxDelay.charAt(0) == '0'){
			errorMessage = Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID;
			return errorMessage;
		}

		int newMaxDelayInt = Integer.parseInt(newMaxDelay);


		// E.g. "3" and "2001" fail, "4" and "2000" pass.
		if(newMaxDelayInt < SHB_MIN_DELAY_TIME || newMaxDelayInt > SHB_MAX_DELAY_TIME ){

			//min and max time not valid
			errorMessage = Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID;

		}


		return errorMessage;
	}


	//get SHB Value
	public static int getFsNETpSHBCycleTime(IPasProject project) {

		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);

		// With auto mode on, the auto value is returned instead of the manually set cycle time,
		// which stays stored.
		if(isFsNETpSHBCycleTimeAuto(project)){

			return container.getSHBCycleTimeAutoValue();

		}
		else {
			return container.getSHBCycleTime();
		}
	}

	public static String getFsNETpSHBCycleTimeAsString(IPasProject project) {

		// Auto mode shows the literal "Auto" rather than the auto value; otherwise a stored -1
		// becomes an empty string and any other value its decimal text.
		if(isFsNETpSHBCycleTimeAuto(project)){
			return "Auto";
		}
		else {

			int cycleTime = getFsNETpSHBCycleTime(project);

			if(cycleTime == -1) return "";
			else return String.valueOf(cycleTime);
		}
	}


	public static boolean isFsNETpSHBCycleTimeAuto(IPasProject project){
		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);

		return container.isSHBCycleTimeAuto();
	}

	public static void setIsFsNETpSHBCycleTimeAuto(IPasProject project, boolean isSet){

		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		
		// Toggling auto mode sends a refresh and saves, since it changes which value
		// getFsNETpSHBCycleTime returns.
		executeNetworkEmfOperation(project, () -> container.setSHBCycleTimeAuto(isSet), true);
		
		PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
	}
	
	//get MaxDelay Value
	public static int getFsNETpSHBMaxDelay(IPasProject project) {

		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);

		return container.getMaxSafetyNETDelay();
	}

	public static String getFsNETpSHBMaxDelayAsString(IPasProject project) {

		int maxDelay = getFsNETpSHBMaxDelay(project);

		// As for the cycle time, -1 is shown as an empty string.
		if(maxDelay == -1) return "";
		else return String.valueOf(maxDelay);
	}

	//set the Values calculated during migration for SHB attributes
	public static void setFsNETpSHBCycleTimeCalculatedOnMigration(IPasProject project,long isSet) {

		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		
		// Like the auto value setter, the migration values are neither saved nor announced here.
		executeNetworkEmfOperation(project, () -> container.setSHBCycleTimeCalculatedOnMigration(isSet), false);
	}

	public static void setFsNETpSHBMaxDelayCalculatedOnMigration(IPasProject project,long isSet) {

		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		
		executeNetworkEmfOperation(project, () -> container.setMaxSafetyNETDelayCalculatedOnMigration(isSet), false);
	}

	//get the Values calculated during migration for SHB attributes
	public static long getFsNETpSHBCycleTimeCalculatedOnMigration(IPasProject project) {

		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);

		return container.getSHBCycleTimeCalculatedOnMigration();
	}

	public static long getFsNETpSHBMaxDelayCalculatedOnMigration(IPasProject project) {

		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);

		return container.getMaxSafetyNETDelayCalculatedOnMigration();
	}
	
	/**
	 * Runs the change inside a PASAbstractEMFOperation with an empty label on the project's
	 * transactional editing domain; when asked, the same execution then tells link listeners that
	 * the project's NETWORK-domain link changed. An ExecutionException is logged and not rethrown,
	 * so callers get no sign of failure.
	 */
	private static void executeNetworkEmfOperation(final IPasProject project, final EMFExecutor operationExecutor, boolean sendRefreshNotification) {
		IUndoableOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),"") {//$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				operationExecutor.executeNetworkOperation();
				
				if (sendRefreshNotification) {
					// The link is built from the project name with the NETWORK domain's link class
					// and sent as a one-element list.
					LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.NETWORK);
					linkBuilder.add(project.getName(), Link.Domain.NETWORK.getLinkClass());
					PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.NETWORK, Collections.singletonList(linkBuilder.toLink()));
				}
				
				return Status.OK_STATUS;
			}
		};
		
		try {
			operation.execute(new NullProgressMonitor(),null);
		} catch (ExecutionException e) {
			Activator.getLogger().error(e.getMessage(),e);
		}
	}

	/**
	 * Single-method callback so each setter can pass its model change as a lambda.
	 */
	private static interface EMFExecutor {
		public void executeNetworkOperation();
	}
}
