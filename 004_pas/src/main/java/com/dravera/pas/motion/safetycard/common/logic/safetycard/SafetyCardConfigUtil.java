package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.safetycard.common.logic.IGetDriveType;
import com.dravera.pas.motion.safetycard.common.logic.ISaveDISListener;
import com.dravera.pas.motion.safetycard.common.logic.ISyncWizardFinishedListener;
import com.dravera.pas.motion.safetycard.common.logic.consts.IDISConstants;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Device;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FirmwareVersion;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.ParameterLimits;
import com.dravera.pas.motion.safetycard.common.logic.exception.UnsupportedSafetyCardFirmwareVersionException;
import com.dravera.pas.motion.safetycard.common.logic.extension.LogicUserNotifier;
import com.dravera.pas.motion.safetycard.common.logic.extension.LogicUserNotifier.BLOCKING_BEHAVIOR;
import com.dravera.pas.motion.safetycard.common.logic.extension.LogicUserNotifier.MSG_TYPE;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.SafetyCardIndividualProjectInfoUpdateModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.UpdateEditorAxisInfoModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyCardIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.DefaultSafetyFunctionParameterLoader;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.NewSafetyCardConfigCreationException;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectUtil;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardNameValidationResultData.NameValidationResult;
import com.dravera.pas.motion.safetycard.common.logic.units.UnitsUsageInspector;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.IONames;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorData;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorType;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterEditor;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettingsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIndividualProjectData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;
import com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitsConversionModelCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <p>
 * A utility class with static methods that return information calculated from a SafetyCard configuration.
 */
public class SafetyCardConfigUtil {

	public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.motion.safetycard.common.model.dis"; //$NON-NLS-1$

	/**
	 * Permanent symbol representing a monitoring period of infinity.
	 */
	public static final String PERMANENT_MON_SYMBOL = "\u221E";

	private static final String SAVE_CARD_EXTENSION_POINT = "com.dravera.motion.safetycard.common.savesafetycard";//$NON-NLS-1$

	private static final String SYNC_WIZARD_FINISHED_EXTENSION_POINT = "com.dravera.pas.motion.safetycard.common.syncwizardfinished";//$NON-NLS-1$

	private static final String GET_DRIVE_TYPE_EXTENSION_POINT = "com.dravera.motion.safetycard.common.getDriveType"; //$NON-NLS-1$

	private static final String SAVE_LISTENER = "SaveListener";//$NON-NLS-1$

	private static final String SYNC_WIZARD_FINISHED_LISTENER = "SyncWizardFinishedListener"; //$NON-NLS-1$
	

	private static final String GET_DRIVE_TYPE = "GetDriveType"; //$NON-NLS-1$


	private static final String SAFETYCARD_NAME_REGEX_ATOZ_DIGITS_UNDERSCORE = "[0-9a-zA-Z_]"; //$NON-NLS-1$
	private static final Pattern INTEGER_PATTERN = Pattern.compile("\\d+");

	
	/**
	 * The maximum length for safety card passwords.
	 */
	public static final int SAFETYCARD_PASSWORD_MAXIMUM_LENGTH = 16;

	public static final int SAFETYCARD_NAME_MINIMUM_LENGTH = 1;

	public static final int SAFETYCARD_NAME_MAXIMUM_LENGTH = 20;

	public static final int SAFETYCARD_SERIAL_LENGTH = 7;
	private static final String SAFETYCARD_SERIAL_REGEX = "\\d*"; 
	
	public static final String PHYSICAL_IO_NAME = "IO";
	public static final String SNET_IO_NAME = "SNp";
	public static final String TWOPOLBRAKE_IO_NAME = "SBC";
	public static final String FSOE_IO_NAME = "FSoE";

	/**
	 * Prefixes of the alternative FSoE IO names.
	 */
	public static final String FSOE_ALTERNATIVE_INPUT_NAME = "safety_cmd_";
	public static final String FSOE_ALTERNATIVE_OUTPUT_NAME = "safety_status_";
	
	/**
	 * A map to transfer between the associated names and the IOSystem enum.
	 */
	public static final Map<String, IOSystem> IO_SYSTEM_NAME_MAP;
	static {
		IO_SYSTEM_NAME_MAP = new HashMap<>();
		IO_SYSTEM_NAME_MAP.put(PHYSICAL_IO_NAME, IOSystem.IO);
		IO_SYSTEM_NAME_MAP.put(SNET_IO_NAME, IOSystem.SNET);
		IO_SYSTEM_NAME_MAP.put(TWOPOLBRAKE_IO_NAME, IOSystem.TWOPOLBRAKE);
		IO_SYSTEM_NAME_MAP.put(FSOE_IO_NAME, IOSystem.FSOE);
		
	}

	/**
	 * A list of the default PasswordLevels.
	 */
	private static List<PasswordLevel> DEFAULT_PASSWORDLEVELS = new ArrayList<>(5);
	/**
	 * A list of the default SecurityData structs. Contains the default securities for 
	 * each different password level.
	 */
	private static List<SecurityData> DEFAULT_SECURITYDATA = new ArrayList<>(5);

	static {
		DEFAULT_PASSWORDLEVELS.add(PasswordLevel.FULL);
		DEFAULT_PASSWORDLEVELS.add(PasswordLevel.MAINTENANCE);
		int i = 0;
		for (PasswordLevel passwordLevel : DEFAULT_PASSWORDLEVELS) {
			SecurityData securityData = DisFactory.eINSTANCE.createSecurityData();
			securityData.setPasswordLevel(passwordLevel);
			// Each default level gets the hash of its list index as password, so FULL gets the
			// hash of "0" and MAINTENANCE the hash of "1"; reordering DEFAULT_PASSWORDLEVELS
			// changes which default password belongs to which level.
			securityData.setPassword(SafetyCardPasswordUtils.sha1AndBase64Encode(String.valueOf(i)));
			DEFAULT_SECURITYDATA.add(securityData);
			i++;
		}
	}

	/** Default security data for each card authorization level */
	public static List<SecurityData> getCopyOfDefaultSecurityData() {
		// Each entry is copied with EcoreUtil so a new card can own its SecurityData without
		// moving the shared defaults into another containment.
		List<SecurityData> tempList = new ArrayList<>();
		for (SecurityData sd : DEFAULT_SECURITYDATA) {
			tempList.add(EcoreUtil.copy(sd));
		}
		return tempList;
	}
	public static List<PasswordLevel> getDefaultPasswordLevels() {
		// Returns the shared static list itself, so callers that add or remove entries change the
		// defaults and the security data for every later card.
		return DEFAULT_PASSWORDLEVELS;
	}
	public static List<SafetyCardIO> getUnusedIOs(SafetyCard safetyCard, IOType ioType, IOSystem ioSystem) {
		List<SafetyCardIO> ioContainer = safetyCard.getSafetyCardIOConfigs().getIos();
		List<SafetyCardIO> unusedIOs = new ArrayList<>();
		for(SafetyCardIO io:ioContainer){
			// An IO counts as unused only while it has no diagram location and matches both the
			// requested type and system.
			if(io.getLocation()==null && io.getIoType() == ioType && io.getIoSystem() == ioSystem){
				unusedIOs.add(io);
			}
		}
		return unusedIOs;
	}

	/**
	 * Builds the source system names offered for one IO. An unplaced IO gets each system that
	 * still has a free IO of the same type. A placed IO keeps its own system and may switch only
	 * to the brake system, or from the brake system back to IO or FSoE, when a free IO of that
	 * system exists.
	 */
	public static List<String> getSourceTypeListForCombo(SafetyCard safetyCard, SafetyCardIO io) {
		List<String> sourceTypeNameList = new ArrayList<>();
		// A null IO yields an empty list rather than an error.
		if(io == null){
			return sourceTypeNameList;
		}
		List<SafetyCardIO> items;
		if(io.getLocation() == null){
			items = getUnusedIOs(safetyCard, io.getIoType(), IOSystem.IO);
			if(items.size()>0){
				sourceTypeNameList.add(PHYSICAL_IO_NAME);
			}
			items = getUnusedIOs(safetyCard, io.getIoType(), IOSystem.FSOE);
			if(items.size()>0){
				sourceTypeNameList.add(FSOE_IO_NAME);
			}
			items = getUnusedIOs(safetyCard, io.getIoType(), IOSystem.TWOPOLBRAKE);
			if(items.size()>0){
				sourceTypeNameList.add(TWOPOLBRAKE_IO_NAME);
			}
			
		}
		else if(io.getIoSystem() == IOSystem.IO){
			sourceTypeNameList.add(PHYSICAL_IO_NAME);
			items = getUnusedIOs(safetyCard, io.getIoType(), IOSystem.TWOPOLBRAKE);
			if(items.size()>0){
				sourceTypeNameList.add(TWOPOLBRAKE_IO_NAME);
			}
		}
		else if (io.getIoSystem() == IOSystem.FSOE){
			sourceTypeNameList.add(FSOE_IO_NAME);
			items = getUnusedIOs(safetyCard, io.getIoType(), IOSystem.TWOPOLBRAKE);
			if(items.size()>0){
				sourceTypeNameList.add(TWOPOLBRAKE_IO_NAME);
			}
		}
		else if(io.getIoSystem() == IOSystem.TWOPOLBRAKE){
			items = getUnusedIOs(safetyCard, io.getIoType(), IOSystem.IO);
			if(items.size()>0){
				sourceTypeNameList.add(PHYSICAL_IO_NAME);
			}
			items = getUnusedIOs(safetyCard, io.getIoType(), IOSystem.FSOE);
			if(items.size()>0){
				sourceTypeNameList.add(FSOE_IO_NAME);
			}
			sourceTypeNameList.add(TWOPOLBRAKE_IO_NAME);
		}
		return sourceTypeNameList;
	}

	public static String extractIOFromString(String ioWithUserText){
		String io = "";
		// Takes the first run of digits anywhere in the text, so "IO 12 Door 3" gives "12"; text
		// without digits gives an empty string.
		Matcher matcher = INTEGER_PATTERN.matcher(ioWithUserText);
		if(matcher.find()){
			io = matcher.group();
		}
		return io;
	}
	
	/** Returns the MotionDevice associated with this SafetyCard */
	public static MotionDevice getMotionDevice(SafetyCard sc) {
		SafetyCardInformation info = sc.getInformation();
		return getMotionDevice(info);
	}

	/**
	 * Static helper method to get the online status of a SafetyCard.
	 */
	public static boolean isSafetyCardOnline(SafetyCard sc) {
		if (sc != null) {
			SafetyCardInformation sci = sc.getInformation();
			if (isSafetyCardOnline(sci)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isSafetyCardOnline(SafetyCardInformation sci) {
		// The card is looked up again by its ID across all registered projects, so card
		// information that is not registered in any project reads as offline.
		SafetyCard safetyCard = getSafetyCard(sci.getCardID());
		MotionDevice motionDevice = getMotionDevice(sci);
		return isSafetyCardOnline(safetyCard, motionDevice);
	}
	
	public static boolean isSafetyCardOnline(SafetyCard safetyCard, MotionDevice motionDevice) {
		boolean isConnected = false;
		
		// The card counts as belonging to the device only when the device ID stored in the card
		// information equals the device's own ID.
		if(safetyCard != null 
			&& motionDevice != null
			&& motionDevice.getDeviceId().equals(safetyCard.getInformation().getDeviceid())){
			
			DISOnlineData onlineData = motionDevice.getDriveMotionCapability().getSafetyCardOnlineData();
			// Online data must exist and the device must be either connected directly or routed;
			// every other communication mode reads as offline.
			if (onlineData != null) {
				switch (motionDevice.getCommunicationMode()) {
				case CONNECTED:
				case ROUTED:
					isConnected = true;
					break;
				default:
					isConnected = false;
				}
			}
		}
		
		return isConnected;
	}

	public static MotionDevice getMotionDevice(SafetyCardInformation sci) {
		
		MotionDevice dev = null;
		
		MotionProject motionProject = MotionProjectManager.getMotionProject(sci);
		
		if(motionProject != null){
			PMC model = motionProject.getModel();
			EList<MotionDevice> motionDevices = model.getMotionDevices();
			for(MotionDevice device:motionDevices){
				// The first device with a matching ID wins; when none matches, or the project
				// cannot be found, null is returned and the project case is only logged.
				if(device.getDeviceId().equals(sci.getDeviceid())){
					dev = device;
					break;
				}
			}
		} else{
			MotionLogger.logWarning("MotionProject is null");
		}
		return dev;
	}

	/**
	 * Get a SafetyCard by its MotionDevice Not safe - will return the first one if multiple are found!
	 * 
	 * @param motionDevice
	 * @return A SafetyCard or null if none is found
	 */
	public static SafetyCard getSafetyCardForMotionDevice(MotionDevice motionDevice) {

		MotionProject motionProject = MotionProjectManager.getMotionProject(motionDevice);
		SafetyCardProject safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
		// This assumes a registered card project exists for the device's motion project; no null
		// check is made on it.
		List<SafetyCard> safetyCards = safetyCardProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations().getSafetyCards();
		SafetyCard safetyCardForMotionDevice = null;

		if (!safetyCards.isEmpty()) {
			// If several cards carry the same device ID, only the first in container order is
			// returned.
			Stream<SafetyCard> filterSafetyCards = safetyCards.stream().filter(sc -> sc.getInformation().getDeviceid().equals(motionDevice.getDeviceId()));
			Optional<SafetyCard> safetyCardOptional = filterSafetyCards.findFirst();
			if (safetyCardOptional.isPresent()) {
				safetyCardForMotionDevice = safetyCardOptional.get();
			}
		}
		return safetyCardForMotionDevice;
	}

	/**
	 * Checks the two input parameters against the defined rules for safety card passwords. Does NOT add
	 * messages to the WorkflowContext (allows usage in J-Unit testing)
	 * 
	 * @param curCardPassword
	 *            current card password
	 * @param confirmationEntry
	 *            confirmation of password
	 * @param e_curCardPassword
	 *            password of the other security level
	 * @return SafetyCardPasswordValidationResult
	 */
	public static SafetyCardPasswordValidationResult validateSafetyCardPassword(String curCardPassword,
			String confirmationEntry, String e_curCardPassword) {
		SafetyCardPasswordValidationResult result = SafetyCardPasswordValidationResult.NONE;

		// A password was entered at all?
		if (curCardPassword.isEmpty() && confirmationEntry.isEmpty()) {
			result = SafetyCardPasswordValidationResult.NO_PASSWORD_ENTERED;
		}
		// Check max length
		else if (curCardPassword.length() > SAFETYCARD_PASSWORD_MAXIMUM_LENGTH) {
			result = SafetyCardPasswordValidationResult.TOO_LONG;
		}
		// Check passwords match
		else if (!curCardPassword.equals(confirmationEntry)) {
			if (confirmationEntry.isEmpty()) { // only the password was given
				// stage 1 of two supplied password fields filled out
				result = SafetyCardPasswordValidationResult.NO_CONFIRMATION;
			} else if ((confirmationEntry.length() < curCardPassword.length())
					&& curCardPassword.startsWith(confirmationEntry)) {
				
				result = SafetyCardPasswordValidationResult.CONFIRMATION_INCOMPLETE;
			} else {
				result = SafetyCardPasswordValidationResult.CONFIRMATION_NOT_MATCHING;
			}
		}
		// Check passwords valid relative to other security levels
		else if (curCardPassword.equals(e_curCardPassword)) {
			// the password is valid for one security level but duplicates the
			// password for another level
			result = SafetyCardPasswordValidationResult.SAME_LEVEL_PASSWORD_ERROR;
		} else {

			result = SafetyCardPasswordValidationResult.OK;
		}

		return result;
	}

	/**
	 * Shortcut for validating a new SafetyCard name (i.e. for setting!) Does NOT add
	 * messages to the WorkflowContext (allows usage in J-Unit testing)
	 * 
	 * @param name
	 *            The name to validate
	 */
	public static SafetyCardNameValidationResultData validateSafetyCardName(String name) {
		return validateSafetyCardName(name, null);
	}

	/**
	 * Validate a new SafetyCard name (i.e. for setting!) Does NOT add messages to the WorkflowContext
	 * (allows usage in J-Unit testing)
	 * 
	 * @param name
	 *            The name to validate
	 * @param safetyCardProject
	 *            SafetyCardProject that is registered with the card being validated
	 */
	public static SafetyCardNameValidationResultData validateSafetyCardName(String name, SafetyCardProject safetyCardProject) {
		return validateSafetyCardName(name, safetyCardProject, null);
	}

	/**
	 * Validate a new SafetyCard name (i.e. for setting!) for invalid characters, prefix, suffix and length.
	 * Does NOT add messages to the WorkflowContext (allows usage in J-Unit testing)
	 *   
	 * @param name
	 *            The name to validate
	 * @param safetyCardProject
	 *            SafetyCardProject that is registered with the card being validated
	 * @param scardToExclude
	 *            SafetyCard being validated
	 */
	public static SafetyCardNameValidationResultData validateSafetyCardName(String name, SafetyCardProject safetyCardProject, SafetyCard scardToExclude) {
		SafetyCardNameValidationResultData result = new SafetyCardNameValidationResultData(NameValidationResult.NONE);
		// Are there any values at all?
		if (name != null && !name.isEmpty()) {

			// First check for invalid characters
			SafetyCardNameValidationResultData invalidCharResult = check4InvalidCharsInSafetyCardName(name);
			// The character, prefix and suffix checks run before the length checks, so a long name
			// with a bad character reports the character first.
			if (invalidCharResult.getNameValidationResult() != NameValidationResult.OK) {
				result = invalidCharResult;
			} else if (name.length() < SAFETYCARD_NAME_MINIMUM_LENGTH) {
				result = new SafetyCardNameValidationResultData(NameValidationResult.TOO_SHORT);

			} else if (name.length() > SAFETYCARD_NAME_MAXIMUM_LENGTH) {

				result = new SafetyCardNameValidationResultData(NameValidationResult.TOO_LONG);

			} 
			
			else{
				result = new SafetyCardNameValidationResultData(NameValidationResult.OK);
			}
		}
		return result;

	}
	/**
	 * Check a SafetyCard name for invalid characters, prefix and suffix
	 * 
	 * @param nameToCheck
	 * @return the validation result
	 */
	private static SafetyCardNameValidationResultData check4InvalidCharsInSafetyCardName(String nameToCheck) {
		
		SafetyCardNameValidationResultData result = new SafetyCardNameValidationResultData(NameValidationResult.OK);
		// The name is checked one character at a time and stops at the first problem, which is
		// returned together with that character.
		for (int i=0;i<nameToCheck.length();i++) {
			char c = nameToCheck.charAt(i);
			String s = new Character(c).toString();
			if(!s.matches(SAFETYCARD_NAME_REGEX_ATOZ_DIGITS_UNDERSCORE)){
				result = new SafetyCardNameValidationResultData(NameValidationResult.INVALID_CHAR, s);
				break;
			}
			else { // character is valid, now check for validity of prefix
				// A name must not start with an underscore or a digit; for example "_a" and "1a"
				// both fail on the first character.
				if(i==0 && (c=='_' || Character.isDigit(c))){
					result = new SafetyCardNameValidationResultData(NameValidationResult.INVALID_PREFIX, new Character(c).toString());
					break;
				}
				else if(i == nameToCheck.length()-1 && c=='_'){
					result = new SafetyCardNameValidationResultData(NameValidationResult.INVALID_SUFFIX, new Character(c).toString());
					break;
				}
			}
		}
		
		return result;
	}

	/**
	 * Checks a SafetyCard Serial for validity. Returns the first
	 * condition encountered that is invalid. Does NOT add messages to the WorkflowContext (allows usage in
	 * J-Unit testing)
	 * 
	 * @param serial
	 * @param safetyCardProject
	 * @return the validation result
	 */
	public static SafetyCardSerialValidationResult validateSafetyCardSerial(String serial, SafetyCardProject safetyCardProject) {

		SafetyCardSerialValidationResult result = SafetyCardSerialValidationResult.NONE;

		// An empty serial gives NONE, as for names; any other value must be exactly 7 digits and
		// not already used in the project.
		if (serial.isEmpty()) {
			result = SafetyCardSerialValidationResult.NONE;
		} else if (!serial.matches(SAFETYCARD_SERIAL_REGEX)) {

			result = SafetyCardSerialValidationResult.INVALID_CHARS;
		} else if (serial.length() < SAFETYCARD_SERIAL_LENGTH) {
			result = SafetyCardSerialValidationResult.TOO_SHORT;
		} else if (serial.length() > SAFETYCARD_SERIAL_LENGTH) {
			result = SafetyCardSerialValidationResult.TOO_LONG;
		} else if (!isSerialNumberUnique(serial, safetyCardProject)) {
		
			result = SafetyCardSerialValidationResult.NOT_UNIQUE;

		} else {
			result = SafetyCardSerialValidationResult.OK;
		}

		return result;

	}
	/**
	 * Returns whether the given serial is not yet used in the cards of the safetyCardProject 
	 * 
	 * @param serial
	 * @param safetyCardProject
	 * @return true if no card uses the serial
	 */
	public static boolean isSerialNumberUnique(String serial, SafetyCardProject safetyCardProject) {
		boolean isUnique = true;
		
		List<SafetyCard> configurations = safetyCardProject.getAllSafetyCardConfigs();
		for (SafetyCard safetyCard : configurations) {
			// The comparison is against every card in the project, including the card being
			// edited, so re-entering a card's own serial reports NOT_UNIQUE.
			if (safetyCard.getInformation().getSerialNumber().equals(serial)) {
				isUnique = false;
				break;
			}
		}
		return isUnique;
	}
	
	/**
	 * Compares two SafetyCards to determine if they have the same order number (ignoring case)
	 * 
	 * @param card1
	 * @param card2
	 * @return True if both cards and their information are not null and the order numbers are equal
	 */
	public static boolean isEqualOrderNumer(SafetyCard card1, SafetyCard card2) {
		boolean isEqual = false;
		if (card1 != null && card2 != null) {
			if (card1.getInformation() != null && card2.getInformation() != null) {
				String cardOrderNumber1 = card1.getInformation().getOrderNumber();
				String cardOrderNumber2 = card2.getInformation().getOrderNumber();
				// The information objects are null-checked, but the order numbers themselves are
				// not; a null order number on the first card throws.
				isEqual = cardOrderNumber1.equalsIgnoreCase(cardOrderNumber2);
			}
		}
		return isEqual;
	}

	public static boolean isEqualAxisCount(SafetyCard card1, SafetyCard card2) {
		boolean equal = false;
		if (card1 != null && card2 != null) {
			SafetyCardInformation card1Info = card1.getInformation();
			SafetyCardInformation card2Info = card2.getInformation();
			if (card1Info != null && card2Info != null) {
				equal = (card1Info.getAxisCount() == card2Info.getAxisCount());
			}
		}
		return equal;
	}


	/**
	 * Initialise a new default SafetyCard ready to be added to a MotionProject Will set order number, firmware
	 * version, password, axisCount.
	 * 
	 * @param orderNumber
	 * @param serial
	 * @param name
	 * @param firmwareVersion
	 * @param passwords
	 * @param passwordLevel
	 * @param deviceID
	 * @param axisCount
	 * @return a new SafetyCard instance. Will not assign it to any project
	 * @throws NewSafetyCardConfigCreationException
	 */
	public static SafetyCard createNewSafetyCardInstance(String orderNumber, String serial, String name, String firmwareVersion, List<SecurityData> passwords,
			PasswordLevel passwordLevel, String deviceID, int axisCount)
			throws NewSafetyCardConfigCreationException {
		
		// An unsupported combination of order number and firmware is reported to the user
		// asynchronously when a notifier exists, and creation is then always aborted by the
		// exception.
		boolean firmwareVerIsSupported = DataDefinitionFunctionController.isSupportedFirmwareVersion(orderNumber, firmwareVersion);
		if(!firmwareVerIsSupported){
			LogicUserNotifier notifier = SafetyCardProjectManager.getUserNotifierObject();
			if(notifier!=null){
				String msgTemplate = Messages.SafetyCard_UnsupportedFwVerOrOrderNumOnCreate;
				String msg = ResourceStringFormatter.formatResource(msgTemplate, new String[]{firmwareVersion,orderNumber});
				notifier.notifyUserOfFailureWithMessage(msg, BLOCKING_BEHAVIOR.ASYNC, MSG_TYPE.ERROR);				
			}

			throw new UnsupportedSafetyCardFirmwareVersionException(orderNumber, firmwareVersion);
		}
		// The card is created as a DIS3 card, while its parts come from the DIS factory.
		SafetyCard safetyCard = Dis3Factory.eINSTANCE.createDIS3SafetyCard();
		SafetyCardInformation information = DisFactory.eINSTANCE.createSafetyCardInformation();
		safetyCard.setInformation(information);
		
		SafetyCardIndividualProjectData scProjectInfo = DisFactory.eINSTANCE.createSafetyCardIndividualProjectData();
		safetyCard.setIndividualProjectData(scProjectInfo);

		// Every new card gets a fresh random UUID as its card ID; later lookups by ID depend on
		// this being unique.
		safetyCard.getInformation().setCardID(UUID.randomUUID().toString());
		safetyCard.getInformation().setDeviceid(deviceID);
		safetyCard.getInformation().setPasswordLevel(passwordLevel);

		// SafeCard specific initialisations
		safetyCard.getInformation().setOrderNumber(orderNumber);
		safetyCard.getInformation().setSerialNumber(serial);
		safetyCard.getInformation().setName(name);

		safetyCard.getInformation().setAxisCount(axisCount);
		safetyCard.getInformation().setVersion(firmwareVersion);
		
		// The given SecurityData objects are added to the card's containment, which moves them out
		// of any other container, so pass copies such as getCopyOfDefaultSecurityData.
		safetyCard.getSafetyCardSecurity().addAll(passwords);
		
		
		FunctionContainer sfContainer = DisFactory.eINSTANCE.createFunctionContainer();
		SafetyCardIOsContainer ioContainer = DisFactory.eINSTANCE.createSafetyCardIOsContainer();
		ConnectionsContainer connectionsContainer = DisFactory.eINSTANCE.createConnectionsContainer();
		FeedbackSettings fbSettings = DisFactory.eINSTANCE.createFeedbackSettings();
		fbSettings.setEditorType(EditorType.ENCODER);
		
		safetyCard.setSafetyCardIOConfigs(ioContainer);
		safetyCard.setFunctionsContainer(sfContainer);
		safetyCard.setConnectionsContainer(connectionsContainer);
		safetyCard.setWorkspaceSettings(DisFactory.eINSTANCE.createSafetyCardWorkspaceSettings());
		safetyCard.setFeedback(fbSettings);
		MotorContainer motorContainer = DisFactory.eINSTANCE.createMotorContainer();
		safetyCard.setMotorContainer(motorContainer);
		// Axes are numbered from 1 to axisCount, and each of the motor, units and current lists
		// gets one entry per axis with the matching axis ID. Lookups such as
		// getUnitConversionSettings depend on these IDs.
		for (int i = 1; i <= axisCount; i++) {
			Motor motor = DisFactory.eINSTANCE.createMotor();
			motor.setEditorType(EditorType.MOTOR);
			motor.setSafetyParametersContainer(DisFactory.eINSTANCE.createSafetyParametersContainer());
			motor.setAxisID(i);
			motorContainer.getMotors().add(motor);
		}

		UnitContainer unitsContainer = DisFactory.eINSTANCE.createUnitContainer();
		safetyCard.setUnitContainer(unitsContainer);
		for (int i = 1; i <= axisCount; i++) {
			UnitConversionSettings unitConversionSettings = DisFactory.eINSTANCE.createUnitConversionSettings();
			unitConversionSettings.setEditorType(EditorType.UNITS);
			unitConversionSettings.setSafetyParametersContainer(DisFactory.eINSTANCE.createSafetyParametersContainer());
			unitConversionSettings.setAxisID(i);
			unitsContainer.getUnits().add(unitConversionSettings);
		}

		ResetSettings reset = DisFactory.eINSTANCE.createResetSettings();
		reset.setEditorType(EditorType.RESET);
		safetyCard.setResetSettings(reset);

		ReactiveCurrentSettingsContainer currentContainer = DisFactory.eINSTANCE.createReactiveCurrentSettingsContainer();
		safetyCard.setReactiveCurrentSettingsContainer(currentContainer);
		for (int i = 1; i <= axisCount; i++) {
			ReactiveCurrentSettings createReactiveCurrentSettings = DisFactory.eINSTANCE.createReactiveCurrentSettings();
			createReactiveCurrentSettings.setEditorType(EditorType.CURRENT);
			createReactiveCurrentSettings.setSafetyParametersContainer(DisFactory.eINSTANCE.createSafetyParametersContainer());
			createReactiveCurrentSettings.setAxisID(i);
			currentContainer.getReactiveCurrentSettings().add(createReactiveCurrentSettings);
		}

		SetpointSettings createSetpointSettings = DisFactory.eINSTANCE.createSetpointSettings();
		createSetpointSettings.setEditorType(EditorType.SETPOINTSETTINGS);

		safetyCard.setSetpointSettings(createSetpointSettings);
		safetyCard.setExternalDeviceSettings(DisFactory.eINSTANCE.createExternalDeviceSettings());

		EditorData editorData = DisFactory.eINSTANCE.createEditorData();
		safetyCard.setEditorData(editorData);

		// initialize default safety functions
		// for example SS1 must be applied by default for each axis
		try {
			applyDefaultSafetyFunctions(safetyCard);
		} catch (ExecutionException e) {
			throw new NewSafetyCardConfigCreationException(e);
		}
	
		// IOs are created after the default functions and parameters are loaded after the IOs; the
		// parameter loader receives the finished card.
		applyDefaultIOs(safetyCard);
		applyDefaultParameters(safetyCard);
		
		safetyCard.setSafetyCardMetaData(DisFactory.eINSTANCE.createSafetyCardMetaData());
		applyDefaultMetaData(safetyCard);
		
		// The meta data holders are attached last, after defaults have been applied.
		safetyCard.setSafetyCardMetaDataContained(DisFactory.eINSTANCE.createSafetyCardMetaDataContained());
		
		return safetyCard;
	}
	
	private static void applyDefaultMetaData(SafetyCard safetyCard) {
		safetyCard.getSafetyCardMetaData().setLegacyTransferXML(false); // new safety cards do not use the legacy xml format
		safetyCard.getSafetyCardMetaData().setBug492_ImportOldSe6Project(false); // new safety cards do not use the bug492 fix 
	}
	
	/**
	 * Checks, if feedback information of a card exists. Return true if any information is available. 
	 * @param safetyCard the card to check
	 * @return Boolean true if any information is available, otherwise false
	 */
	public static Boolean hasEncoderParameter(SafetyCard safetyCard) {
		// Assumes the feedback settings and their parameter container are present; this holds for
		// cards built by createNewSafetyCardInstance.
		if(safetyCard.getFeedback().getSafetyParametersContainer().getSafetyParameters().size()>0) {
			return true;
		}
		else {
			return false;
		}
		
	}
	
	private static void applyDefaultParameters(SafetyCard safetyCard) {
		// Units
		for(UnitConversionSettings unitConversionSettings:safetyCard.getUnitContainer().getUnits()){
			applyDefaultParameters((EObject)unitConversionSettings,safetyCard);
		}
		
		// Encoder
		EObject object = (EObject) safetyCard.getFeedback();
		applyDefaultParameters(object, safetyCard);
		
		// Motor
		for(Motor motor:safetyCard.getMotorContainer().getMotors()){
			applyDefaultParameters((EObject)motor,safetyCard);
		}
		
		// Reset
		object = (EObject) safetyCard.getResetSettings();
		applyDefaultParameters(object, safetyCard);
		
		// Current
		for(ReactiveCurrentSettings reactiveCurrentSettings:safetyCard.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings()){
			applyDefaultParameters((EObject)reactiveCurrentSettings,safetyCard);
		}
		
		// Setpoint
		object = (EObject) safetyCard.getSetpointSettings();
		applyDefaultParameters(object, safetyCard);
	}

	private static void applyDefaultParameters(EObject eObj, SafetyCard safetyCard) {
		try {
			((ParameterMapHolder) eObj).setSafetyParametersContainer(DisFactory.eINSTANCE.createSafetyParametersContainer());
			// The editor type literal names which defaults the loader applies.
			String function = ((ParameterEditor) eObj).getEditorType().getLiteral();
			DefaultSafetyFunctionParameterLoader loader = new DefaultSafetyFunctionParameterLoader(safetyCard, (ParameterMapHolder) eObj, function);
			loader.loadParameters();
		} catch (ClassCastException e) {
			MotionLogger.logError("Trying to load default values of a class other than " + ParameterMapHolder.class.getSimpleName(), "com.dravera.pas.motion.common.logic", e);
		}
		
	}

	private static void applyDefaultIOs(SafetyCard card) {
		List<SafetyCardIO> ios = SafetyCardIOFactory.createAllSafetyCardIOs(card);
		card.getSafetyCardIOConfigs().getIos().addAll(ios);
	}

	public static void deleteSafetyCard(SafetyCard targetCard) throws ExecutionException {
		SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(targetCard);
		SafetyCardProjectDataContainer container = project.getSafetyCardProjectDataContainer();
		// The card is first removed from the project model without undo support, and its card file
		// is then deleted from disk, so the removal cannot be undone.
		RemoveSafetyCardFromContainerModifier removemodifier = new RemoveSafetyCardFromContainerModifier(container, targetCard.getInformation().getCardID());
		EMFResourceModifier.modifyWithoutUndoRedoSupport(removemodifier);
		String cardID = targetCard.getInformation().getCardID();
		deleteSafetyCardFile(project.getMotionProject(), cardID);
	}
	protected static void deleteSafetyCardFile(MotionProject project, String cardID) {
		IProject iproj = project.getEclipseProject();
		IPath wsRootPath = iproj.getLocation();
		// The file is expected at <project>/SafetyCard/cards/<cardID>.scard; the result of delete
		// is ignored, so a missing file is not reported.
		String filepath = wsRootPath.toString() + File.separator + "SafetyCard" + File.separator + "cards" + File.separator + cardID + ".scard";
		File file = new File(filepath);
		file.delete();
	}

	/**
	 * Initialise the safety functions of a new default SafetyCard Function will be SS1 for each axis
	 * 
	 * @throws ExecutionException
	 */
	private static void applyDefaultSafetyFunctions(SafetyCard safetyCard) throws ExecutionException {

		int axisCount = safetyCard.getInformation().getAxisCount();

		// One SS1 function is created per axis, numbered from 1.
		for (int axisIndex = 1; axisIndex <= axisCount; axisIndex++) {

			// Add SS1 to the container for each axis

			SafetyFunctionFactory factory = new SafetyFunctionFactory(safetyCard, SafetyFunctionType.SS1);
			
			SafetyFunction ss1SafetyFunction = (SafetyFunction) factory.getNewObject();

			Location location = DiagramFactory.eINSTANCE.createLocation();
			location.setX(0);
			// Each axis SS1 is placed in column 0 at row axisIndex - 1, so axis 1 sits at y 0 and
			// axis 2 at y 1; sortSafetyFunctions orders functions by this y value.
			location.setY(axisIndex - 1);
			ss1SafetyFunction.setLocation(location);
			// The default SS1 functions are marked not editable.
			ss1SafetyFunction.setEditable(false);
			safetyCard.getFunctionsContainer().getFunctions().add(ss1SafetyFunction);

			ss1SafetyFunction.setAxisID(axisIndex);

		}

		// IO activation is set up only after all SS1 functions are in the container.
		initIOActivation(safetyCard);

	}

	/**
	 * Returns the value of a SafeParameter as a String
	 * 
	 * @param param
	 *            SafeParameter
	 * @return String containing value
	 */
	public static String getParameterValue(SafeParameter param) {
		String result = null;
		// Types other than SafeBoolean, SafeInteger and SafeString, including null, yield null.
		if (param instanceof SafeBoolean) {
			result = Boolean.valueOf(((SafeBoolean) param).isValue()).toString();
		} else if (param instanceof SafeInteger) {
			// Integer parameters are stored as strings, so no conversion takes place.
			result = ((SafeInteger) param).getValue();
		} else if (param instanceof SafeString) {
			result = ((SafeString) param).getValue();
		}
		return result;
	}

	/**
	 * Returns the value of a parameter as a String
	 * 
	 * @param function
	 *            holder of the parameter
	 * @param parameterName
	 *            String Name of parameter
	 * @return String containing value
	 */
	public static String getParameterValue(ParameterMapHolder function, String parameterName) {
		return getParameterValue(getParameter(function, parameterName));
	}

	/**
	 * Returns the boolean value of a SafeParameter
	 * 
	 * @param param
	 * @return boolean value of parameter
	 */
	public static boolean getParameterBooleanValue(SafeParameter param) {
		// A parameter that is not a SafeBoolean, or is null, leaves result null, and unboxing it
		// to the primitive return type throws NullPointerException.
		Boolean result = null;
		if (param instanceof SafeBoolean) {
			result = ((SafeBoolean) param).isValue();
		}
		return result;
	}

	public static boolean getParameterBooleanValue(ParameterMapHolder funciton, String paramName) {
		SafeParameter param = getParameter(funciton, paramName);
		return getParameterBooleanValue(param);
	}

	public static void setParameterBooleanValue(SafeParameter param, boolean value) {
		((SafeBoolean) param).setValue(value);

	}
	
	public static void setParameterBooleanValue(ParameterMapHolder funciton, String param, boolean value) {
		((SafeBoolean) getParameter(funciton, param)).setValue(value);
	}

	public static void setParameterValue(ParameterMapHolder parameterMapHolder, String paraName, String value) {
		setParameterValue(getParameter(parameterMapHolder, paraName), value);
	}

	/**
	 * Sets the value of SafeParameter type
	 * 
	 * @param param
	 *            SafeParameter will be object of type SafeBoolean, SafeInteger or SafeString
	 * @param value
	 *            set value as string
	 */
	public static void setParameterValue(SafeParameter param, String value) {
		if (param instanceof SafeBoolean) {
			((SafeBoolean) param).setValue(Boolean.parseBoolean(value));
		} else if (param instanceof SafeInteger) {
			((SafeInteger) param).setValue(value);
		} else if (param instanceof SafeString) {
			((SafeString) param).setValue(value);
		}
	}

	/**
	 * Strips the function name from parameters in the form functionname#parametername Also handles the case
	 * where no function name is prepended and simply returns the parameter name
	 * 
	 * @param safetyParameterNames
	 *            The SafetyParameterNames enum constant for the parameter
	 * @return the parameter name without the function name
	 */
	public static String stripPrameterFunctionName(SafetyParameterNames safetyParameterNames) {
		String paramName = null;
		if (safetyParameterNames != null) {
			paramName = safetyParameterNames.getParamName();
		}
		return stripPrameterFunctionName(paramName);
	}

	/**
	 * Strips the function name from parameters in the form functionname#parametername Also handles the case
	 * where no function name is prepended and simply returns the parameter name
	 * 
	 * @param paramName
	 *            The parameter name to strip the function name from
	 * @return the parameter name without the function name
	 */
	public static String stripPrameterFunctionName(String paramName) {
		if (paramName != null) {
			// indexOf returns -1 when there is no "#", which becomes 0 and keeps the name
			// unchanged; "SS1#Time" becomes "Time", and a trailing "#" gives an empty string.
			int indexOf = paramName.indexOf("#") + 1;
			if (indexOf > 0 && indexOf <= paramName.length()) {
				paramName = paramName.substring(indexOf);
			}
		}
		return paramName; 
	}
	
    /**
     * Checks, if a connection is linked to the given functionIO
     * @param io A safetyFunction IO
     * @return <i>true</i> if a connection is linked to the given functionIO, <i>false</i> otherwise.
     */
   public static boolean hasConnection(FunctionIO io) {
       
       // Assumes the IO is inside a card; otherwise getSafetyCard returns null and this throws.
       SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(io);
       EList<Connection> connections = safetyCard.getConnectionsContainer().getConnections();
       return connections.stream().anyMatch(c -> isConnectedTo(io, c));
   }
   public static boolean isConnectedTo(FunctionIO io, Connection connection) {
       String id = io.getId();
       // Either end of a connection counts; ends are compared by ID, not by object identity.
       if( (connection.getFunctionIO()!=null && connection.getFunctionIO().getId().equals(id)) || 
           (connection.getOtherFunctionIO()!=null && connection.getOtherFunctionIO().getId().equals(id)) ) {
           return true;
       }
       return false;
   }

	/**
	 * Returns a SafeParameter from the function's safetyParametersContainer
	 * 
	 * @param function
	 *            SafetyFunction
	 * @param parameterName
	 *            String parameter name
	 * @return SafeParameter
	 */
	public static SafeParameter getParameter(ParameterMapHolder function, String parameterName) {

		// An exact key match is tried first.
		Map<String, SafeParameter> safetyParameters = function.getSafetyParametersContainer().getSafetyParameters().map();

		SafeParameter result = safetyParameters.get(parameterName);

		// The key of a parameter may carry the name of the drive,
		// e.g.: PMCFNetPort_17#FilterPECTraces.
		// In a second attempt to get the parameter we check if the key
		// contains the parameter name.
		if (result == null) {
			for (Map.Entry<String, SafeParameter> entry : safetyParameters.entrySet()) {
				// The fallback takes the first key that contains the name anywhere, so a short
				// name can match a longer, unrelated parameter; which one is found depends on map
				// order.
				if (entry.getKey().contains(parameterName)) {
					result = entry.getValue();

					break;
				}
			}
		}
		return result;
	}

	/**
	 * Searches the SafetyCard hierarchy for the first SafetyCard in the parents of the given EObject
	 * 
	 * @param safetycardChildObject
	 *            EOBject which is contained somewhere directly or indirectly by a SafetyCard
	 * @return SafetyCard instance, or null if no SafetyCard is found
	 */
	public static SafetyCard getSafetyCard(EObject safetycardChildObject) {
		SafetyCard result = null;
		// Walks up the containment chain; a null argument throws, while an object outside any card
		// gives null.
		if (safetycardChildObject instanceof SafetyCard) {
			result = (SafetyCard) safetycardChildObject;
		} else {
			EObject eContainer = safetycardChildObject.eContainer();
			if (eContainer != null) {
				result = getSafetyCard(eContainer);
			}
		}

		return result;
	}

	public static IAxisRelatedElement getAxisRelatedElement(EObject axisRelatedElementChild) {
		if (axisRelatedElementChild instanceof IAxisRelatedElement) {
			return (IAxisRelatedElement) axisRelatedElementChild;
		}
		EObject container = axisRelatedElementChild.eContainer();
		if (container != null) {
			return getAxisRelatedElement(container);
		}
		return null;
	}

	public static int getAxisRelationID(EObject axisRelatedElementChild) {
		IAxisRelatedElement axisRelatedElement = getAxisRelatedElement(axisRelatedElementChild);
		if (axisRelatedElement != null) {
			return axisRelatedElement.getAxisID();
		} else {
			// -1 marks an object that is not inside any axis related element.
			return -1;
		}

	}

	public static UnitConversionSettings getUnitConversionSettings(EObject axisRelatedElementChild) {
		SafetyCard safetyCard = getSafetyCard(axisRelatedElementChild);
		int axisID = getAxisRelationID(axisRelatedElementChild);
		return getUnitConversionSettings(safetyCard, axisID);
	}

	public static UnitConversionSettings getUnitConversionSettings(SafetyCard safetyCard, int axisID) {
		for (UnitConversionSettings unitConversionSettings : safetyCard.getUnitContainer().getUnits()) {
			// Returns null when no units entry has the axis ID, including the -1 returned for
			// objects without an axis.
			if (unitConversionSettings.getAxisID() == axisID) {
				return unitConversionSettings;
			}
		}
		return null;
	}

	
	
	/**
	 * Searches the SafetyCard hierarchy for a given EOBject for the first safety function found
	 * 
	 * @param safetycardChildObject
	 *            EOBject which is contained somewhere directly or indirectly by a SafetyCard
	 * @return Function instance, or null if no Function is found
	 */
	public static Function getFunctionFromIO(EObject safetycardChildObject) {
		Function result = null;
		if (safetycardChildObject instanceof Function) {
			result = (Function) safetycardChildObject;
		} else {
			EObject eContainer = safetycardChildObject.eContainer();
			if (eContainer != null) {
				result = getFunctionFromIO(eContainer);
			}
		}

		return result;
	}

	public static SafetyCard getSafetyCard(String safetyCardID) {
		SafetyCard card = null;
		List<SafetyCardProject> projectList = SafetyCardProjectManager.getInstance().getCopyOfAllProjectList();

		for (SafetyCardProject safetyCardProject : projectList) {
			List<SafetyCard> cards = safetyCardProject.getAllSafetyCardConfigs();

			for (SafetyCard sc : cards) {
				// The search goes through every registered project and returns the first card with
				// the ID.
				if (sc.getInformation().getCardID().equals(safetyCardID)) {
					card = sc;
					return card;
				}
			}
		}

		return card;
	}

	/**
	 * Returns the registered SafetyCardProject for a SafetyCard
	 * 
	 * @param safetyCard
	 *            SafetyCard
	 * @return SafetyCardProject
	 */
	public static SafetyCardProject getProject(SafetyCard safetyCard) {
		return SafetyCardProjectManager.getInstance().getRegisteredProjectForSafetyCardId(safetyCard.getInformation().getCardID());
	}

	/**
	 * Returns a Function with a matching name from a SafetyCard's functions container or null if not found. Does
	 * not remove it from the SafetyCard.
	 * 
	 * @param functionName
	 *            Name to match
	 * @param safetyCard
	 *            SafetyCard with function to get
	 * @return Function
	 */
	public static Function getFunctionWithName(String functionName, SafetyCard safetyCard) {
		Function matchedFunction = null;
		List<Function> functionList = safetyCard.getFunctionsContainer().getFunctions();

		for (Function function : functionList) {
			if (function.getInformation().getName().equals(functionName)) {
				matchedFunction = function;
				break;
			}
		}
		return matchedFunction;
	}

	public static List<SafetyFunction> getFunctionsWithType(SafetyFunctionType functionType, SafetyCard safetyCard) {
		List<Function> functionList = safetyCard.getFunctionsContainer().getFunctions();

		List<SafetyFunction> result = new ArrayList<>();
		for (Function function : functionList) {
			if (function instanceof SafetyFunction) {
				if (((SafetyFunction) function).getSafetyFunctionType().equals(functionType)) {
					result.add((SafetyFunction) function);
				}
			}
		}
		return result;
	}

	/**
	 * Returns the Function with a matching ID from a SafetyCard's functions container or null if not found.
	 * Does not remove it from the SafetyCard.
	 * 
	 * @param id
	 *            id to match
	 * @param safetyCard
	 *            SafetyCard with function to get
	 * @return Function
	 */
	public static Function getFunctionWithID(String id, SafetyCard safetyCard) {

		Function matchedFunction = null;
		List<Function> functionList = safetyCard.getFunctionsContainer().getFunctions();

		for (Function function : functionList) {
			// Functions are matched by ID, which differs from the display name used by
			// getFunctionWithName.
			if (function.getId().equals(id)) {
				matchedFunction = function;
				break;
			}
		}
		return matchedFunction;
	}

	/**
	 * Looks in the FunctionContainer of this function for a FunctionIO with the given name. Null if not found
	 * 
	 * @param function
	 *            SafetyFunction in which to search for the FunctionIO
	 * @param ioName
	 *            The name ID of the FunctionIO
	 * @return FunctionIO matching the name or null if not found
	 */
	public static FunctionIO getFunctionIO(Function function, String ioName) {
		FunctionIO matchedFunctionIO = null;
		if (function != null) {
			List<FunctionIO> ios = function.getFunctionIOContainer().getFunctionIOs();
			for (FunctionIO functionIO : ios) {
				// Matches on the name ID of the IO, not on its display name.
				if (functionIO.getNameID().equals(ioName)) {
					matchedFunctionIO = functionIO;
					break;
				}
			}
		}
		return matchedFunctionIO;
	}

	public static SafetyCardIO getSafetyCardIO(SafetyCard safetyCard, String ioAddress, IOType type, IOSystem ioSystem) {
		SafetyCardIO matchingSafetyCardIO = null;
		List<SafetyCardIO> ioList = safetyCard.getSafetyCardIOConfigs().getIos();
		for (SafetyCardIO safetyCardIO : ioList) {
			if (safetyCardIO.getAddress().equals(ioAddress)
					&& safetyCardIO.getIoType() == type
					&& safetyCardIO.getIoSystem() == ioSystem) {
				
				matchingSafetyCardIO = safetyCardIO;
				break;
			}
		}

		return matchingSafetyCardIO;
	}

	public static String getFirmwareVersion(String orderNumber) {
		String knownFirmwareVersion = "";
		try {
			List<Device> knownCardList = DataDefinitionFunctionController.getInstance().getDevices(orderNumber);

			Iterator<Device> iterator = knownCardList.iterator();
			// Only the first device listed for the order number gives the version; an unknown
			// order number or a lookup failure gives an empty string.
			if (iterator.hasNext()) {
				Device safetyCardDevice = iterator.next();
				knownFirmwareVersion = safetyCardDevice.getFirmwareVersion();
			}
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
		}
		return knownFirmwareVersion;
	}

	public static void overrideConfig(SafetyCard destinationCard, SafetyCard sourceCard, boolean keepName, boolean keepSourceIndividualProjectData)
			throws ExecutionException {
		
		// The destination's project, serial, device ID and card ID are read before the destination
		// is deleted, because deletion removes it from the project.
		SafetyCardProject destinationProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(destinationCard);
		String newSerial = destinationCard.getInformation().getSerialNumber(); //keep serial number of destination 
		String deviceId = destinationCard.getInformation().getDeviceid(); //keep the deviceId of the destinationCard
		String cardId = destinationCard.getInformation().getCardID();
		String newName;
		if(keepName){
			newName = destinationCard.getInformation().getName(); //keep name of destinationCard 
		} else{
			newName = sourceCard.getInformation().getName(); //set the name of the source card  
		}
		// After deletion the copy takes the destination's identity, so the destination's card ID
		// is reused.
		deleteSafetyCard(destinationCard);

		SafetyCard copiedCard = copyAllSafetyCardAttributes(sourceCard);
		// IO activation is rebuilt on the copy before it is added.
		initIOActivation(copiedCard);
		// The flag is inverted: keeping the source's individual project data means not updating it
		// from the destination project.
		applyDataAndSave(destinationProject, copiedCard, newName, newSerial, deviceId, cardId, !keepSourceIndividualProjectData);
	}

	public static void applyDataAndSave(SafetyCardProject destinationProject, SafetyCard copiedConfig, String name, String serial, String deviceId,
			String cardID, boolean updateIndividualProjectData) throws ExecutionException {
		
		
		List<SafetyCard> safetyCardList = destinationProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations().getSafetyCards();
		for (SafetyCard safetyCard : safetyCardList) {
			// An existing card with this ID aborts the paste before any field of the copy is
			// changed.
			if(safetyCard.getInformation().getCardID().equals(cardID)){
				throw new ExecutionException("Duplicate SafetyCard ID detected. Paste cancelled.");
			}
		}
		copiedConfig.getInformation().setName(name);
		copiedConfig.getInformation().setDeviceid(deviceId);
		copiedConfig.getInformation().setCardID(cardID);
		copiedConfig.getInformation().setSerialNumber(serial);

		SafetyCardProjectUtil.addCardToProject(destinationProject, copiedConfig, updateIndividualProjectData);
		// The project is saved straight away after the card is added.
		destinationProject.saveProject();
	}

	/**
	 * Use EMF copy support to create a copy of all attributes of a {@link SafetyCard} configuration, including
	 * derived attributes.
	 * 
	 * @param source
	 *            the original {@link SafetyCard}
	 * @return the copy whereby all data from the original has been set
	 */
	public static SafetyCard copyAllSafetyCardAttributes(SafetyCard source) {
		// The copier includes derived attributes; references between copied objects are resolved
		// by copyReferences only after the whole tree is copied.
		EcoreUtil.Copier copier = new SafetyCardCopierIncludeDerivied();
		SafetyCard result = (SafetyCard) copier.copy(source);
		copier.copyReferences();
		
		return result;
	}

	public static boolean hasPasswordsSet(SafetyCard scard){
		boolean result = false;
		List<SecurityData> scardSec = scard.getSafetyCardSecurity();
		// Only the first security entry is inspected; a null or empty password there means no
		// passwords are set.
		boolean secDataIsSet = scardSec != null && scardSec.size() > 0 && scardSec.get(0).getPassword() != null;
		if(secDataIsSet){
			if (!scardSec.get(0).getPassword().isEmpty()) {
				result = true;
			}
		}		
		return result;
	}
	
	/**
	 * Initialises the activation of all function IOs of the safety functions of the card.
	 * @throws ExecutionException 
	 */
	public static void initIOActivation(SafetyCard card) throws ExecutionException {

		EList<Function> functions = card.getFunctionsContainer().getFunctions();

		for (Function function : functions) {
			EList<FunctionIO> functionIOs = function.getFunctionIOContainer().getFunctionIOs();
			for (FunctionIO functionIO : functionIOs) {
			  // Only IOs of safety functions are initialised; other function kinds are passed
			  // over.
			  if(function instanceof SafetyFunction){
				  FunctionIOActivationUtils.initIOActivation((SafetyFunction)function, functionIO);
			  }
			}
		}
	}

	/**
	 * Generates an enumeration of the names of the IOs with connections to delete together with their owners.
	 * Format <Owner 1>:<IO1>, <Owner 2>:<IO2>, ...
	 * 
	 * @param function
	 *            - the SafetyFunction that the connections are being removed from and which will be shown as
	 *            the owner.
	 * @param ioWithConnections
	 *            - an array of FunctionIOs that belong to the function, and which have connections to be
	 *            deleted.
	 * @return - the formatted String as shown above.
	 */
	public static String getConfirmConnectionDeletionMessage(SafetyFunction function, FunctionIO[] ioWithConnections) {
		StringBuilder sb = new StringBuilder();
		String result = "";
		// No IOs gives an empty string, not a formatted message.
		if (ioWithConnections.length > 0) {
			
            for( int i=0; i<ioWithConnections.length; i++) {
                sb.append(function.getInformation().getName());
                sb.append(":");
                sb.append(IONames.getDisplayName(function, ioWithConnections[i]));
                
                // Entries are separated by ", " with none after the last, for example "SS1:In1,
                // SS1:In2".
                if (i+1 < ioWithConnections.length) {
                    sb.append(", ");
                }
            }
            
			result = ResourceStringFormatter.formatResource(Messages.DeleteConnectionsDialog_Message, sb.toString());

		}
		return result;
	}

	/**
	 * Check if a given SafetyParameter (SafeParameter) name is present in a given Stream of safe parameters.
	 * @param sParStream Stream of SafeParameters.
	 * @param sparam The SafetyParameterName to check.
	 * @return True if a parameter is found in the stream which matches the searched Parameter.
	 */
	public static boolean paramExists(Stream<SafeParameter> sParStream, SafetyParameterNames sparam) {
		boolean paramExists = sParStream.anyMatch(param -> param.getName() != null && 
								                           param.getName().equals(sparam.getParamName()));
		return paramExists;
	}
	
	/**
	 * Check if a given SafetyParameter (SafeParameter) name is present in a given Map of safe parameters.
	 * @param paramMap Map of SafeParameters.
	 * @param sParam The SafetyParameterName to check.
	 * @return True if key is found in map.
	 */
	public static boolean containsParamKey(Map<String,SafeParameter>paramMap, SafetyParameterNames sParam ){
		
		return paramMap.keySet().contains(sParam.getParamName());
	}

	/**
	 * Creates the tooltip message for a 2-pole brake IO.
	 * @param sbcIO - FunctionIO - 2-pole brake IO
	 * @return the message
	 */
	public static String getInternalConnectionMessage(FunctionIO sbcIO) {
					    
					    Function function = SafetyCardConfigUtil.getFunctionFromIO(sbcIO);
					    
					    final String SBC_CARD_IO_NAME = IONames.getDisplayName(function, sbcIO);
					    
					    return ResourceStringFormatter.formatResource(Messages.SafetyFunction_SBC2_IO_SE6_ToolTip, SBC_CARD_IO_NAME);
	}
	
	/**
	 * Returns the SafetyFunction at either end of the given connection.
	 * @param con Connection of a 2-pole brake IO
	 * @return SafetyFunction connected by the connection, or null
	 */
	public static SafetyFunction getSafetyFunctionFromConnection(Connection con) {
		
		Function sf = null;
		con.getOtherFunction();
		
		// The other end is preferred when both ends are safety functions; when neither is, null is
		// returned.
		if (con.getOtherFunction() instanceof SafetyFunction) {
			
			sf = con.getOtherFunction();
			
		} else if (con.getFunction() instanceof SafetyFunction){
			
			sf = con.getFunction();
		}
		
		return (SafetyFunction) sf;
	}

	/**
	 * Merge the content of two maps with lists into new Map.<br>
	 * Keep the given objects untouched. Hence the old lists are still there, but are not 
	 * part of the resulting map.
     * If only a key of one map exists, the value is simply put into the result map.      
     * If the key is in both maps, the two list are combined into a new list which is put into the result map for that key.
	 */
	public static <K,V> Map<K,List<V>> mergeMapOfLists(Map<K,List<V>> map1, Map<K,List<V>> map2){
    	Map<K,List<V>> resultMap = new HashMap<>();
    	
    	for(Map.Entry<K,List<V>> entry:map1.entrySet()){
    		// Lists from map1 are copied so appending map2's values does not change the caller's
    		// lists.
    		resultMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
    	}
    	for(Map.Entry<K,List<V>> entry:map2.entrySet()){
    		K key = entry.getKey();
    		List<V> list = resultMap.get(key);
    		if(list==null){
    			list = new ArrayList<>();
    		}
    		// Keys in both maps give map1's values followed by map2's, in that order.
    		list.addAll(entry.getValue());
    		resultMap.put(key, list);
    	}
    	return resultMap;
    }
	
	/**
	 * Method to get all parameterMapHolders from the given safetyCard
	 * @param card
	 * @return List of all parameterMapHolders from the given safetyCard 
	 */
	public static List<ParameterMapHolder> getAllParameterMapHolders(SafetyCard card){
		// Direct children of the card are collected first, then functions, motors, current
		// settings and units from their containers.
		EList<EObject> eContents = card.eContents();
		List<ParameterMapHolder> result = new ArrayList<>();
		for(EObject e: eContents){
			if(e instanceof ParameterMapHolder){
				result.add((ParameterMapHolder) e);
			}
		}
		
		EList<Function> functions = card.getFunctionsContainer().getFunctions();
		for(EObject e: functions){
			if(e instanceof ParameterMapHolder){
				result.add((ParameterMapHolder) e);
			}
		}
		
		EList<Motor> motor = card.getMotorContainer().getMotors();
		for(EObject m: motor){
			if(m instanceof ParameterMapHolder){
				result.add((ParameterMapHolder) m);
			}
		}
		
		EList<ReactiveCurrentSettings> reactiveCurrentSettings = card.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings();
		for(EObject rcs: reactiveCurrentSettings){
			if(rcs instanceof ParameterMapHolder){
				result.add((ParameterMapHolder) rcs);
			}
		}
		
		EList<UnitConversionSettings> unitConversionSettings = card.getUnitContainer().getUnits();
		for(EObject ucs: unitConversionSettings){
			if(ucs instanceof ParameterMapHolder){
				result.add((ParameterMapHolder) ucs);
			}
		}
		
		return result;
	}
	
	/**
	 * Creates a map of all ParameterMapHolders of that SafetyCard mapped to the type string of the holders.
	 * @param card
	 * @return map of type string to holders
	 */
	public static Map<String,List<ParameterMapHolder>> getMapOfParameterMapHolders(SafetyCard card){
		
		List<ParameterMapHolder> allParameterMapHolders = getAllParameterMapHolders(card);
		Map<String,List<ParameterMapHolder>> result = new HashMap<>();
		
		for(ParameterMapHolder holder:allParameterMapHolders){
			// Holders are grouped by function type literal or editor type literal; holders of
			// neither kind fall under the empty string.
			String parameterMapHolderTypeString = getParameterMapHolderTypeString(holder);
			List<ParameterMapHolder> list = result.get(parameterMapHolderTypeString);
			if(list==null){
				list = new ArrayList<>();
				result.put(parameterMapHolderTypeString, list);
			}
			list.add(holder);
		}
		
		return result;
	}

	public static String getRangeMessage(String fieldName, SafetyCardRange range, ParameterMapHolder holder, SafetyCard card){
		ParameterLimits parameterLimit = DataDefinitionFunctionController.getInstance().getParameterLimit(card); 
		return getRangeMessage(fieldName, range, holder, parameterLimit);
	}
	
	public static String getRangeMessage(String fieldName, SafetyCardRange range, ParameterMapHolder holder, ParameterLimits parameterLimit){
		String parameterRangeInformation = fieldName!=null?fieldName:"";
		if(parameterLimit!=null && range!=null){
			String min = parameterLimit.getRangeMessage(holder, range.getMin());
			String max = parameterLimit.getRangeMessage(holder, range.getMax());
			// The message is only formatted when both limits and range exist; otherwise just the
			// field name is returned.
			parameterRangeInformation = ResourceStringFormatter.formatResource(Messages.NumericFieldRange, new String[]{fieldName, min.toString(), max.toString()});
		}
		// A leading ": " is dropped; this happens when the field name is empty.
		if(parameterRangeInformation.startsWith(": ")){
			parameterRangeInformation=parameterRangeInformation.substring(2);
		}
		return parameterRangeInformation;
	}
	
	public static String getGotoString(ParameterMapHolder holder){
		String result = "";
		if(holder instanceof ParameterEditor){
			EditorType editorType = ((ParameterEditor) holder).getEditorType();
			EditorTabNameUtil tabNameUtil = new EditorTabNameUtil(); 
			switch(editorType){
			case SETPOINTSETTINGS:
				result = Messages.SetpointSettings;
				break;
			case CURRENT:
				ReactiveCurrentSettings rcs = (ReactiveCurrentSettings)holder;
				// Per-axis editors need the parent card to build a tab name; other editor types
				// map to fixed message texts.
				SafetyCard sc = SafetyCardInspector.getParentSafetyCard(holder);
				result = tabNameUtil.getReactiveCurrentTabName(sc,rcs);
				break;
			case RESET:
				result = Messages.Reset;
				break;
			case MOTOR:
				Motor motor = (Motor)holder;
				sc = SafetyCardInspector.getParentSafetyCard(holder);
				result = tabNameUtil.getMotorTabName(sc,motor);
				break;
			case ENCODER:
				result = Messages.External_Encoder_TabItem;
				break;
			case UNITS:
				UnitConversionSettings units = (UnitConversionSettings)holder;
				sc = SafetyCardInspector.getParentSafetyCard(holder);
				result = tabNameUtil.getUnitsTabName(sc,units);
				break;
			default:
				break;
			}
		}
		else if(holder instanceof SafetyFunction){
			// Safety functions are reached by their name; holders of neither kind give an empty
			// string.
			result = ((SafetyFunction) holder).getInformation().getName();
		}
		return result;
	}
	
	public static String getObjectIdForMarker(ParameterMapHolder holder){
		String result = "";
		if(holder instanceof ParameterEditor){
			EditorType editorType = ((ParameterEditor) holder).getEditorType();
			// Editors are identified by their type literal and safety functions by their ID.
			result = editorType.getLiteral();
		}
		else if(holder instanceof SafetyFunction){
			result = ((SafetyFunction)holder).getId();
		}
		return result;
	}

	/**
	 * Returns the {@link SafetyCardRange} of the given {@link SafeUserDefinableParameter}. If the parameter
	 * does not use the tool units, the range is converted to the user defined units.
	 * 
	 * @param modelObject
	 * @param userDefinedParam
	 * @return the range, converted if needed
	 */
	public static SafetyCardRange convertRange(ParameterMapHolder modelObject, SafeUserDefinableParameter userDefinedParam) {
		SafetyCardRange range = userDefinedParam.getRange();

		UnitConversionSettings unitConversionSettings = getUnitConversionSettings((EObject) userDefinedParam);
		// The range is converted only when the parameter's unit category is not in tool units; a
		// conversion failure is rethrown unchecked.
		if (!UnitsUsageInspector.isUsageToolUnits(userDefinedParam.getUserDefinedUnitCategory(), unitConversionSettings)) {
	
			UnitsConversionModelCalculator unitsCalculator = unitConversionSettings.getUnitsCalculator();
			try {
				SafetyCardRange convertedRange = ((UnitsConversionCalculator) unitsCalculator).convertRangeToUserDefinedUnits(range,
							userDefinedParam.getUserDefinedUnitCategory(), modelObject);
				range = convertedRange;
			} catch (SafetyLoopException e) {
				throw new RuntimeException(e);
			}
	
		}

		return range;
	}

	/**
	 * A parameter belongs to unit conversion if its name starts with the name of the units editor type
	 * @param parameter to check
	 * @return true if parameter belongs to unit conversion
	 */
	public static boolean isUnitParameter(SafeParameter parameter) {
		// Compares against the enum constant name rather than its literal.
		return parameter.getName().startsWith(EditorType.UNITS.getName());
	}

	/**
	 * Starting at a childobject the hierarchy is queried for a parameterMapHolder. ParameterMap holder is the
	 * holder of the SafeParameters. 
	 * @param childObject
	 * @return parameterMapHolder
	 */
	public static ParameterMapHolder getParameterMapHolder(EObject childObject) {
		// Walks up the containment chain; without a holder on the way it ends at null and returns
		// null.
		if(!(childObject instanceof ParameterMapHolder) && childObject!=null){
			return getParameterMapHolder(childObject.eContainer());
		}
		else{
			return (ParameterMapHolder) childObject;
		}
	}
	
	public static List<ISaveDISListener> getSafetycardSaveListeners() {

		List<ISaveDISListener> result = new ArrayList<>();

		// A listener whose class cannot be created is logged and skipped, so the list may be
		// shorter than the number of registered extensions.
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(SAVE_CARD_EXTENSION_POINT);

		for (IConfigurationElement element : elements) {
			Object executableExtension;
			try {
				executableExtension = element.createExecutableExtension(SAVE_LISTENER);

				if (executableExtension instanceof ISaveDISListener) {
					result.add((ISaveDISListener) executableExtension);
				}
			} catch (CoreException e) {
				MotionLogger.logError(e);
			}

		}

		return result;

	}
	
	/**
	 * Informs all SyncWizardFinishedListeners about the SyncWizard is finished and if an error occurred or not.
	 */
	public static void updateSyncFinishedListeners(SafetyCard safetyCard, boolean error, boolean upload){
		List<ISyncWizardFinishedListener> listeners = getSyncWizardFinishedListeners();
		// Listeners are instantiated again on every call.
		for(ISyncWizardFinishedListener listener:listeners){
			listener.onSyncWizardFinished(safetyCard, error, upload);
		}
	}
	
	public static List<ISyncWizardFinishedListener> getSyncWizardFinishedListeners() {
		ArrayList<ISyncWizardFinishedListener> result = new ArrayList<>();
		
		IConfigurationElement[] cfgElements = Platform.getExtensionRegistry().getConfigurationElementsFor(SYNC_WIZARD_FINISHED_EXTENSION_POINT);
		
		for (IConfigurationElement cfgElement : cfgElements) {
			try {
				Object executableExtension = cfgElement.createExecutableExtension(SYNC_WIZARD_FINISHED_LISTENER);
				if(executableExtension instanceof ISyncWizardFinishedListener){
					result.add((ISyncWizardFinishedListener) executableExtension);
				}
			} catch (CoreException cex) {
				MotionLogger.logError(cex);
			}
		}
		
		return result;
	}

	public static String getDriveType(SafetyCard safetyCard){
		
		List<IGetDriveType> interfaces = getDriveTypeInterfaces();
		String ioLabel = "";
		// Only the first contributed drive type provider is asked; without one the result is an
		// empty string.
		for(IGetDriveType interf: interfaces){
			ioLabel = interf.getDriveType(safetyCard);
			break;
		}
		return ioLabel;
	}
	
	public static List<IGetDriveType> getDriveTypeInterfaces(){
		
		ArrayList<IGetDriveType> result = new ArrayList<>();
		
		IConfigurationElement[] cfgElements = Platform.getExtensionRegistry().getConfigurationElementsFor(GET_DRIVE_TYPE_EXTENSION_POINT);
		
		for(IConfigurationElement cfgElement : cfgElements){
			try {
				Object executableExtension = cfgElement.createExecutableExtension(GET_DRIVE_TYPE);
				if(executableExtension instanceof IGetDriveType){
					result.add((IGetDriveType) executableExtension);
				}
			} catch (CoreException cex) {
				MotionLogger.logError(cex);
			}
		}
		return result;
	}
		
	/**
	 * Returns all parameterMapHolders of the card whose type string equals the given name.
	 * @param card
	 * @param name typically the function name from the DDF. 
	 * @return the matching holders
	 */
	public static List<ParameterMapHolder> getParameterMapHolders(SafetyCard card, String name){
		List<ParameterMapHolder> result = new ArrayList<>(); 
		List<ParameterMapHolder> allParameterMapHolders = getAllParameterMapHolders(card);
		for(ParameterMapHolder holder:allParameterMapHolders){
			if(getParameterMapHolderTypeString(holder).equals(name)){
				result.add(holder);
			}
		}
		return result;
	}
	
	public static List<SafeParameter> getAllParameters(String parameterName, SafetyCard card){
		Set<String> temp = new HashSet<>();
		temp.add(parameterName);
		return getAllParameters(temp, card);
	}

	public static List<SafeParameter> getAllParameters(Set<String> parameterNames, SafetyCard card){
		List<SafeParameter> result = new ArrayList<>();
		if(parameterNames==null || parameterNames.isEmpty()){
			return result;
		}
		
		Map<String, List<ParameterMapHolder>> parameterMapMap = getMapOfParameterMapHolders(card);
		for(String pName:parameterNames){
			String containerName = getParameterMapHolderName(pName);
			List<ParameterMapHolder> list = parameterMapMap.get(containerName);
			if(list!=null){
				// Holders whose map lacks the name add null to the result; names without "#" throw
				// in getParameterMapHolderName.
				list.stream().forEach(holder->result.add(holder.getSafetyParametersContainer().getSafetyParameters().get(pName)));
			}
		}
		return result;
	}

	public static String getParameterMapHolderTypeString(ParameterMapHolder holder){
		String result = "";
		if(holder instanceof SafetyFunction){
			result = ((SafetyFunctionInformation)((SafetyFunction)holder).getInformation()).getFunctionType().getLiteral();
		}
		else if(holder instanceof ParameterEditor){
			result = ((ParameterEditor) holder).getEditorType().getLiteral();
		}
		return result;
	}
	
	/**
	 * Get the name of the containing parameterMap. The name of the holder is
	 * the part of the parameterName before the delimiter "#". e.g. "Motor_4#DecelerationMonDiff" holder name is "Motor_4"
	 * 
	 * @param parameterName
	 * @return the holder name
	 */
	public static String getParameterMapHolderName(String parameterName){
		// Takes the text before the first "#", so "Motor_4#DecelerationMonDiff" gives "Motor_4"; a
		// name without "#" throws StringIndexOutOfBoundsException.
		return parameterName.substring(0,parameterName.indexOf("#"));
	}
	/**
	 * Sets axis info for all editors of the safety card. 
	 * @param safetyCard
	 * @param axisInfoMap
	 * @throws ExecutionException
	 */
	public static void updateSafetyCardEditorAxisInfo(SafetyCard safetyCard, Map<Integer, AxisInfo> axisInfoMap) throws ExecutionException {
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new UpdateEditorAxisInfoModifier(safetyCard, axisInfoMap));
	}
	
	/**
	 * Check if firmware supports multi axis capabilities.
	 * @param safetyCard, card to check firmware version
	 * @return true if the firmware version is at least the minimum multi axis version
	 */
	public static boolean isFirmwareMultiAxisCapable(SafetyCard safetyCard) {
		boolean result = false;
		final String firmwareVersionString = safetyCard.getInformation().getVersion();
		// A blank version string means not multi-axis capable; a null version throws.
		if(!firmwareVersionString.isBlank()) {
			final FirmwareVersion firmware = new FirmwareVersion(firmwareVersionString);
			// Capable when the minimum multi-axis version compares at or below equal to the card's
			// firmware, that is when the firmware is at least that version.
			result = IDISConstants.MIN_MULTI_AXIS_FW_VERSION.compareTo(firmware) <= FirmwareVersion.VERSION_EQUAL;
		}
		return result;
	}

	public static boolean isLegacySafetyCard(SafetyCard safetyCard) throws Exception {
		
		// Only these two order numbers are known; any other value throws.
		if(safetyCard.getInformation().getOrderNumber().equals("680110")){
			return true;
		}
		else if (safetyCard.getInformation().getOrderNumber().equals("680120")){
			return false; 
		}
		else{
			throw new Exception("Unknown safety card order number");
		}
		
	}

    public static AxisInfo getAxisInfoIfExists( SafetyCard safetyCard,
                                                int axisId ) {
        AxisInfo result = null;
        EMap<Integer, AxisInfo> axisInfoMap = safetyCard.getEditorData().getAxisInfoMap();
        // Boxed explicitly because the map is keyed by Integer.
        Integer axisIDInteger = axisId;
        if(axisInfoMap.containsKey(axisIDInteger)){
            result = axisInfoMap.get(axisIDInteger);
        }
    
        return result;
    }
    
    /**
     * Return the firmware version of an online card.  If the card is offline, return a
     *     string indicating that state.
     * @param safetyCard
     * @return the firmware version or the offline text
     */
    public static String getFirmwareVersionOnline(SafetyCard safetyCard) {
        String version = safetyCard.getOnlineStatus().getFirmwareVersion();
        // A blank online firmware version is shown as the offline text.
        if (version.isBlank()) {
            version = Messages.Offline;
        }
        return version;
    }

	public static List<Function> sortSafetyFunctions(List<Function> safetyFunctions) {
		// Sorts a copy by diagram row; the caller's list is not reordered, and functions without a
		// location throw.
		List<Function> sortedList = new ArrayList<>(safetyFunctions);
		Collections.sort(sortedList, (function1, function2)->{
			int position1 = function1.getLocation().getY();
			int position2 = function2.getLocation().getY();
			return Integer.compare(position1, position2);		
		});
		return sortedList;
	}

	/**
	 * Returns an alternative name for an fsoe IO, depending on whether it is an input or an output.  
	 * @param io
	 * @param ioType (Input or Output)
	 * @param ioSystem (FSOE)
	 * @return the alternative name, or an empty string if not an fsoe input or output
	 */
	public static String getAlternativeFSoEName(SafetyCardIO io, IOType ioType, IOSystem ioSystem) {
		String fsoeName = "";
		
		if(ioSystem == IOSystem.FSOE){
			if(ioType == IOType.INPUT){
				fsoeName = FSOE_ALTERNATIVE_INPUT_NAME;
			}
			else if(ioType == IOType.OUTPUT){
				fsoeName = FSOE_ALTERNATIVE_OUTPUT_NAME;
			}
		}
		// Only FSoE inputs and outputs get a name, the prefix plus the IO address; everything else
		// gets an empty string.
		if(!fsoeName.equals("")){
			fsoeName = fsoeName + io.getAddress();
		}
		return fsoeName;
	}

	public static void updateIndividualProjectInfo(SafetyCard sc, MotionProject mp) throws ExecutionException {
		SafetyCardIndividualProjectData ipd = DisFactory.eINSTANCE.createSafetyCardIndividualProjectData();
		
		ipd.setAuthor(mp.getAuthor());
		ipd.setComment(mp.getModel().getComment());
		// The individual project data is rebuilt from the motion project and applied without undo
		// support.
		ipd.setDate(mp.getCreationDate());
		ipd.setName(mp.getDisplayName());
		ipd.setProjectID(String.valueOf(mp.getModel().getId()));
		ipd.setToolVersion(mp.getVersion());
		
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new SafetyCardIndividualProjectInfoUpdateModifier(sc,ipd));
	}
	
	/**
	 * Result statuses for validating a SafetyCardSerial
	 * 
	 */
	public enum SafetyCardSerialValidationResult {
		NONE, OK, TOO_SHORT, TOO_LONG, INVALID_CHARS, NOT_UNIQUE
	}
	
	public static final List<SafetyFunctionType> SBCTypeList = Arrays.asList(SafetyFunctionType.SBC,  SafetyFunctionType.SBC2); 
	
	public static final List<SafetyFunctionType> SBTTypeList = Arrays.asList(SafetyFunctionType.SBT);
}
