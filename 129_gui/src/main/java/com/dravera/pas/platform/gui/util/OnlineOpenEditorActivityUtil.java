package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Utility to get information about online activities.
 */
public class OnlineOpenEditorActivityUtil {
	
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger(OnlineOpenEditorActivityUtil.class);
		}
		return logger;
	}

	/**
	 * Call the online activity extensions to see if there are any blocking activities in any
	 * domains other than the Diagnostic LED.
	 * 
	 * @return - true if cannot perform
	 */	
	public static boolean isOnlineActivityInProgressOtherThanDiagLEDWatch (String errorMessage) {
		return isOnlineActivityInProgressOtherThanDiagLEDWatch(errorMessage, false);
	}
	
	
	/**
	 * When the workbench is not running, true is returned only if checkIfHeadless is set;
	 * otherwise a running activity still gives false.
	 */
	public static boolean isOnlineActivityInProgressOtherThanDiagLEDWatch (String errorMessage, boolean checkIfHeadless) {
		return OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(
				Arrays.asList(IOnlineActivityValidator.ExclusionType.DIAGNOSTIC_LED), errorMessage, checkIfHeadless);
	}
	
	/**
	 * Call the online activity extensions to see if there are any blocking activities in any
	 * domains that are relevant to online change.
	 * 
	 * @return - true if cannot perform
	 */	
	public static boolean isBlockingOnlineChangeOnlineActivityInProgress (String errorMessage) {
		return isBlockingOnlineChangeOnlineActivityInProgress(errorMessage, false);
	}
	
	
	public static boolean isBlockingOnlineChangeOnlineActivityInProgress (String errorMessage, boolean checkIfHeadless) {
		return OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(
				Arrays.asList(IOnlineActivityValidator.ExclusionType.NON_ONLINE_CHANGE_BLOCKING), errorMessage, checkIfHeadless);
	}
	
	/**
	 * Call the online activity extensions to see if there are any activities.
	 * 
	 * @return - true if cannot perform
	 */	
	
	public static boolean isOnlineActivityInProgress (String errorMessage) {
		return isOnlineActivityInProgress(errorMessage, false);
	}
	
	public static boolean isOnlineActivityInProgress (String errorMessage, boolean checkIfHeadless) {
		return OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(
				Arrays.asList(IOnlineActivityValidator.ExclusionType.NONE), errorMessage, checkIfHeadless);
	}


	/**
	 * Call the online activity extensions to see if there are any activities.
	 * 
	 * @return - true if cannot perform
	 */
	public static boolean isOnlineActivityInProgress (List<IOnlineActivityValidator.ExclusionType> exclusionTypes, String errorMessage) {
		return isOnlineActivityInProgress(exclusionTypes, errorMessage, false);
	}
	
	
	/**
	 * A true result means the caller must not go on: either the user did not choose to stop all
	 * activities, or headless mode was given with checkIfHeadless.
	 */
	public static boolean isOnlineActivityInProgress (List<IOnlineActivityValidator.ExclusionType> exclusionTypes, String errorMessage, boolean checkIfHeadless) {
		
		StringBuffer buffer = new StringBuffer();
		HashSet<IOnlineActivityValidator> validators = new HashSet<IOnlineActivityValidator>();
		
		IConfigurationElement[] onlineActivityValidators = getConfigurationElements();
		if (onlineActivityValidators!=null) {
			boolean onlineActivitiesInProgress = false;
			for(int i = 0; i < onlineActivityValidators.length; i++)  {
				
				// A null is returned when the element has no "class" attribute or creation fails,
				// and that element is then skipped.
				IOnlineActivityValidator onlineActivityValidator = getExtensionImplementation(onlineActivityValidators[i]);
				if (onlineActivityValidator == null) {
					continue;
				}
				
				if(onlineActivityValidator.isOnlineActivityInProgress(new HashSet(exclusionTypes))) {
					populateWithInfoForMessage(onlineActivityValidator, validators, buffer);
				}
			}
			
			// Only validators that give a warning text add to the buffer. A validator that reports
			// activity without a message is added to the set but, alone, still gives false.
			onlineActivitiesInProgress = (buffer.length()!=0);
			
			// if there are any blocking online activities, then warn the user
			if (onlineActivitiesInProgress) {
				
				if (PlatformUI.isWorkbenchRunning()) {
					String completeErrorMessage = errorMessage+buffer.toString();
			
					return returnActivityMessageResult (completeErrorMessage, validators, null, PASMessages.EditorViewActivityUtils_StopOnline_Close);
				} else {
					if (onlineActivitiesInProgress && checkIfHeadless) {
						return true;
					}
					return false;
				}
			}
		 } else {
			 return false;
		 }
		 return false;
	}

	private static void populateWithInfoForMessage(IOnlineActivityValidator onlineActivityValidator, HashSet<IOnlineActivityValidator> validators, StringBuffer buffer) {
		
		validators.add(onlineActivityValidator);
		
		String message = onlineActivityValidator.getWarningMesssage();
		if (message!=null) {
			buffer.append("\n");
			buffer.append(message);
		} else {
			getLogger().error("A domain has said that an online activity is in progress but is not returning a warning");
		}
		
	}
	
	/**
	 * One validator that cannot stop its activity removes the stop option for all of them.
	 */
	static boolean unableToStopAll (HashSet<IOnlineActivityValidator> validators)
	{		
		// true if any of the online activities cannot be stopped
		if (validators!=null && validators.stream().filter(v -> !v.canStopOnlineActivity()).findFirst().isPresent()) {
			return true;
		}	
		return false;
	}
	
	static EditorViewActivityMessageBox createActivityMessageBox(String completeErrorMessage, HashSet<IOnlineActivityValidator> validators, String stopOnlineButtonLabel) {
		Display disp = Display.getDefault();

		// When some activity cannot be stopped, the box is built without the stop button and the
		// continue hint.
		if (unableToStopAll(validators)) {
			return new EditorViewActivityMessageBox
					(disp.getActiveShell(),			
					completeErrorMessage);
		}else {
			String toContinue = NLS.bind(PASMessages.EditorViewActivityUtils_ToContinue,stopOnlineButtonLabel);
			return new EditorViewActivityMessageBox
					(disp.getActiveShell(),			
					completeErrorMessage + "\n \n" + toContinue, stopOnlineButtonLabel);
		}
	}
	
	public static boolean returnActivityMessageResult (final String completeErrorMessage, final HashSet<IOnlineActivityValidator> validators, final HashSet<String> views, final String button) {

	     final Boolean[] booleanContinue = new Boolean[1];
		 booleanContinue[0] = false;
		if (PlatformUI.isWorkbenchRunning()){
			// syncExec blocks until the dialog is closed, so the array holds the user's choice
			// when it is read below. The one-element array lets the Runnable write the result.
			Display.getDefault().syncExec(new Runnable() {
	            public void run() {
	            	
				
				EditorViewActivityMessageBox activityMessage = createActivityMessageBox (completeErrorMessage, validators, button);
				
				activityMessage.open();
				
				// Return code 0 counts as "stop" only when every validator can stop. Otherwise
				// true is returned, which tells the caller not to go on.
				boolean stopAll = ((activityMessage.getReturnCode() == 0) && !unableToStopAll(validators));
					
				if (stopAll) {
					// first look at the local view names that were passed in
					HashSet<String> allViews = new HashSet<String>();
					if (views!=null) {
						allViews.addAll(views);
					}
					
					// now call each of the validators to stop the online activity and get the open views
					if (validators!=null) {
						Iterator<IOnlineActivityValidator> iterator = validators.iterator();
						while(iterator.hasNext()){
						  IOnlineActivityValidator iOnlineActivityValidator = iterator.next();
						  iOnlineActivityValidator.stopOnlineActivity();
						  
						  // get the views from the validator
						  // (depending on the domain, they might be generic views or editors)
						  allViews.addAll(iOnlineActivityValidator.openOnlineActivityIds());
						}
					}
					// now close non-editor views
					activityMessage.closeViews(allViews);
					// close the editors
					activityMessage.closeEditors(allViews);
					
					// After stopping, the activity is gone, so the caller may go on.
					booleanContinue[0] = false; 					
				} else {
					booleanContinue[0] = true;
				}
				// log
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), completeErrorMessage);
	
	            }
	        });
		} else {
			// Without a workbench, false is returned here.
			getLogger().debug("Cancelling download because of online activity:" + completeErrorMessage);
		}
		
		return booleanContinue[0];
	}
	
	
	/**
	 * Allows public access to check for specific activities
	 * 
	 * @param activityIds
	 * @param errorMessage
	 * @return - true if cannot perform
	*/
	public static boolean areSpecificOnlineActivitiesInProgress (List<String> activityIds, String errorMessage) {
		return areSpecificOnlineActivitiesInProgress(activityIds, errorMessage, false);
	}
	
	public static boolean areSpecificOnlineActivitiesInProgress (List<String> activityIds, String errorMessage, boolean checkIfHeadless) {
		StringBuffer buffer = new StringBuffer();
		HashSet<IOnlineActivityValidator> validators = new HashSet<IOnlineActivityValidator>();
		
		IConfigurationElement[] onlineActivityValidators = getConfigurationElements();
		if (onlineActivityValidators!=null) {
			boolean onlineActivitiesInProgress = false;
			
			// for each extension point of type onlineActivityValidator
			// if one or more views of the extension matches the requested views, then 
			// see if the online activity is in progress
			
			for(int i = 0; i < onlineActivityValidators.length; i++)  {
				
				IOnlineActivityValidator onlineActivityValidator = getExtensionImplementation(onlineActivityValidators[i]);
				
				boolean isOnlineActivityInProgress = false;				
				
				if (onlineActivityValidator == null) {
					continue;
				}
				// first check to see if this validator has any relevance
				HashSet<String> onlineActivities = onlineActivityValidator.openOnlineActivityIds();
				// A validator is asked for its status only if one of its open activity ids is in
				// the requested list.
				if (onlineActivities!=null && activityIds.stream().filter(id -> onlineActivities.contains(id)).findFirst().isPresent()) {
					
					// retrieve the status
					isOnlineActivityInProgress = onlineActivityValidator.isOnlineActivityInProgress();		
					
				}		
				
				if(isOnlineActivityInProgress) {
					populateWithInfoForMessage(onlineActivityValidator, validators, buffer);
				}
				
				onlineActivitiesInProgress = (buffer.length()!=0);
			}
			
				// if there are any blocking online activities, then warn the user
				if (onlineActivitiesInProgress) {
					
					String completeErrorMessage = errorMessage+buffer.toString();
					
					if (PlatformUI.isWorkbenchRunning()) {
						return returnActivityMessageResult (completeErrorMessage, validators, null, PASMessages.EditorViewActivityUtils_StopOnline_Close);
					} else {
						if (onlineActivitiesInProgress && checkIfHeadless) {
							return true;
						}
						return false;
					}
					
						
				} 
		} else {
			return false;
		}
		return false;
	}
	
	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry==null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.onlineActivityValidator");
		// This throws if the extension point is not registered.
		IConfigurationElement[] onlineActivityValidators =  extensionPoint.getConfigurationElements();
		return onlineActivityValidators;
	}
	
	private static IOnlineActivityValidator getExtensionImplementation(IConfigurationElement element) {

		if (element.getAttribute("class") != null) {
			try {
				IOnlineActivityValidator onlineActivityManager = (IOnlineActivityValidator) element.createExecutableExtension("class");
				return onlineActivityManager;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Online Activity Validator by using Extension Point.", e);
				return null;
			}
		}
		return null;
	}
	
}
