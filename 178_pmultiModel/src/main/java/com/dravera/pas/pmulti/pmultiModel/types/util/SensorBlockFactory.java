package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

// Builds sensor block types in the version given by the project or system library.
public class SensorBlockFactory extends AbstractTypeFactory {

	private static final String VERSION_STR_1_0_0 = "1.0.0";
	private static final String VERSION_STR_1_1_0 = "1.1.0";
	private static final String VERSION_STR_1_2_0 = "1.2.0";
	
	private static final String FALSE = "false";
	private static final String TRUE = "true";

	/**
	 * Created on first use by getLogger; the check is not synchronised.
	 */
	private static Logger _logger = null;

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(SensorBlockFactory.class);
		}
		return _logger;
	}

	/**
	 * Read-only table keyed by block name. Every name in it also has a branch in
	 * getVersionOfBlock, so the two must be kept in step when a block is added.
	 */
	public final static Map<String, Boolean> FACTORY_SINGLE_BLK_VERSIONS = Collections.unmodifiableMap(new HashMap<String, Boolean>() {
		{
			put("FS_AbsoluteEncoder", false);
			put("FS_AnalogueInputDual", true);
			put("FS_AnalogueInputSingle", true);
			put("FS_IncrementalEncoder", false);
			put("FS_EmergencyStop", true);
			put("FS_FBL_Monitoring", true);
			put("FS_LightCurtain", true);
			put("FS_SafetyGate", true);
			put("FS_Reset", true);
			put("FS_EnableSwitch", true);
			put("FS_OperatingModeSelectorSwitch", true);
			put("FS_SafetyValve", true);
			put("FS_OutputFBL", true);
			put("FS_FootSwitch", true);
			put("FS_Scaling", true);
			put("FS_LimitValueMonitoring", true);
			put("FS_TwoHandControl", false);
			put("FS_Voting2oo3", true);
			put("FS_CounterDual", false);
			put("FS_Muting", true);
			put("FS_SafeEthernetConnection", true);
			put("FS_LimitValueMonitoringHighRange", true);
			put("FS_PSENcs", true);
			put("FS_PositionToAngle", false);
			put("FS_CycleModeLightCurtain", true);
			put("FS_CamEvaluation", true);
			put("FS_CamController", false);
			put("FS_PressOperatingModes", true);
			put("FS_ShiftPositionRange", true);
			put("FS_BurnerManagementSystem", true);
			put("FS_Cam", true);
			put("FS_EI_Basic", true);
			put("FS_EI_SDIM", true);
			put("FS_EI_SOSM", true);
			put("FS_EI_SSM1_SSRM", true);
			put("FS_EI_SSM0", true);
			put("PITreaderAuthorisation", true);
			put("PITreaderAccess", true);
			put("FS_MSO_PITreader_Keypad", true);
		}
	});

	private Map<String, PilzBlockType> typesMap = new HashMap<String, PilzBlockType>();

	private IProject _project;

	/**
	 * The project is kept so the project library can be looked up on each call and its name
	 * written into new types.
	 */
	public SensorBlockFactory(IProject project) {
		_project = project;
	}

	@Override
	public BlockType getTypeFromId(String id) {
		return getType(id);
	}

	@Override
	public BlockType getType(String name) {
		PilzBlockType blockType = null;
		boolean presentInProjectLib = true;

		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(_project);

		LibraryElement libElem = getLibraryVersion(projectLibrary, name);
		// The project library takes precedence; the system library is searched only when the
		// project library has no element of this name.
		if (libElem == null) {
			presentInProjectLib = false;
			Library systemLibrary = LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary();
			libElem = getLibraryVersion(systemLibrary, name);
		}

		// When neither library holds the name, no block is built and null is returned.
		if (libElem != null) {
			String version = libElem.getVersion();

			// A cached type is returned only while it is unedited; an edited one is rebuilt from
			// the library version, and that fresh copy is returned whether or not it replaces the
			// cache entry.
			blockType = typesMap.get(name);
			if (blockType != null && !blockType.isEdited()) {
				return blockType;
			}

			blockType = (PilzBlockType) getVersionOfBlock(name, version);

			if (blockType != null) {
				// Only a library safety state equal to "FS", ignoring case, makes the block safe;
				// every other state yields a standard block.
				if (libElem.getSafetyState().equalsIgnoreCase("FS")) {
					blockType.setSafetyType(Safetytype.SAFE);
				} else {
					blockType.setSafetyType(Safetytype.STANDARD);
				}
				// Only a type without a type id is stamped and cached, so the cache maps each name
				// to the first type built for it under this factory.
				if (blockType != null && blockType.getTypeId() == null) {
					blockType.setTypeId(name);
					blockType.setName(name);
					blockType.setTypeCategory("SensorBlock");
					blockType.setProject(_project.getName());
					typesMap.put(name, blockType);
				}
				// This is set on every returned type, cached or not, because the same name can
				// move between the project and system library between calls.
				blockType.setPresentInProjectLibrary(presentInProjectLib);
			}
		}
		return blockType;
	}

	/**
	 * Returns the first element whose name matches exactly and case-sensitively, or null when the
	 * library is null or holds no such element.
	 */
	private LibraryElement getLibraryVersion(Library lib, String name) {
		LibraryElement libElem = null;
		if (lib != null) {
			EList<LibraryElement> libraryElements = lib.getElements();

			for (LibraryElement libraryElement : libraryElements) {
				if (libraryElement.getElementName().equals(name)) {
					libElem = libraryElement;
					break;
				}
			}
		}
		return libElem;
	}

	/**
	 * Maps a block name to its creator and passes the library version through unchanged; an
	 * unknown name yields null rather than an exception.
	 */
	private BlockType getVersionOfBlock(String blockName, String version) {
		getLogger().info("getVersionOfBlock(): " + blockName + ": " + version);

		PilzBlockType blockType = null;

		if ("FS_AbsoluteEncoder".equals(blockName)) {
			 blockType = createFS_AbsoluteEncoderBlockType(version);
		} else if ("FS_AnalogueInputDual".equals(blockName)) {
			blockType = createFS_AnalogueInputDualBlockType_v1_1_0(version);
		} else if ("FS_AnalogueInputSingle".equals(blockName)) {
			 blockType = createFS_AnalogueInputSingleBlockType_v1_1_0(version);
		} else if ("FS_IncrementalEncoder".equals(blockName)){
			blockType = createFS_IncrementalEncoderBlockType(version); 
		} else if ("FS_EmergencyStop".equals(blockName)){
			blockType = createFS_EmergencyStopBlockType_v1_1_0(version);
		} else if ("FS_FBL_Monitoring".equals(blockName)){
			blockType = createFS_FBLMonitoringBlockType_v1_1_0(version);
		} else if ("FS_LightCurtain".equals(blockName)){
			blockType = createFS_LightCurtainBlockType_v1_1_0(version);
		} else if ("FS_SafetyGate".equals(blockName)){
			blockType = createFS_SafetyGateBlockType_v1_1_0(version);
		} else if ("FS_Reset".equals(blockName)){
			blockType = createFS_ResetBlockType_v1_0_0(version);
		} else if ("FS_EnableSwitch".equals(blockName)){
			blockType = createFS_EnableSwitchBlockType_v1_1_0(version);
		} else if ("FS_OperatingModeSelectorSwitch".equals(blockName)){
			blockType = createFS_OperatingModeSelectorSwitchBlockType_v1_1_0(version);
		} else if ("FS_SafetyValve".equals(blockName)){
			blockType = createFS_SafetyValveBlockType_v1_0_0(version);
		} else if ("FS_OutputFBL".equals(blockName)){
			blockType = createFS_OutputFBLBlockType_v1_1_0(version);
		} else if ("FS_FootSwitch".equals(blockName)){
			blockType = createFS_FootSwitchBlockType_v1_1_0(version);
		} else if ("FS_Scaling".equals(blockName)){
			blockType = createFS_ScalingBlockType_v1_1_0(version);
		} else if ("FS_LimitValueMonitoring".equals(blockName)){
			blockType = createFS_LimitValueMonitoringBlockType_v1_1_0(version);
		} else if ("FS_TwoHandControl".equals(blockName)){
			blockType = createFS_TwoHandControlBlockType(version);
		} else if ("FS_Voting2oo3".equals(blockName)){
			blockType = createFS_Voting2oo3BlockType_v1_1_0(version);	
		} else if ("FS_CounterDual".equals(blockName)){
			blockType = createFS_CounterDualBlockType(version);
		} else if ("FS_Muting".equals(blockName)){
			blockType = createFS_MutingBlockType_v1_0_0(version);
		} else if ("FS_SafeEthernetConnection".equals(blockName)){
			blockType = createFS_SafeEthernetConnectionBlockType_v1_0_1(version);
		} else if ("FS_LimitValueMonitoringHighRange".equals(blockName)){
			blockType = createFS_LimitValueMonitoringHighRangeBlockType_v1_0_0(version);
		} else if ("FS_PSENcs".equals(blockName)){
			blockType = createFS_PSENcsBlockType_v1_0_0(version);
		} else if ("FS_PositionToAngle".equals(blockName)){
			blockType = createFS_PositionToAngleBlockType(version);
		} else if ("FS_CycleModeLightCurtain".equals(blockName)){
			blockType = createFS_CycleModeLightCurtainBlockType_v1_0_0(version);
		} else if ("FS_CamEvaluation".equals(blockName)){
	        blockType = createFS_CamEvaluationBlockType_v1_0_0(version);
		} else if ("FS_CamController".equals(blockName)){
			blockType = createFS_CamControllerBlockType(version);
		} else if ("FS_PressOperatingModes".equals(blockName)){
			blockType = createFS_PressOperatingModesBlockType_v1_0_0(version);
		} else if ("FS_ShiftPositionRange".equals(blockName)){
			blockType = createFS_ShiftPositionRangeBlockType_v1_0_0(version);
		} else if ("FS_BurnerManagementSystem".equals(blockName)){
			blockType = createFS_BurnerManagementSystemBlockType_v1_0_0(version);
		} else if ("FS_Cam".equals(blockName)){
			blockType = createFS_CamBlockType_v1_0_0(version);
		} else if ("FS_EI_Basic".equals(blockName)){
			blockType = createFS_EI_Basic_BlockType(version);
		} else if ("FS_EI_SDIM".equals(blockName)){
			blockType = createFS_EI_SDIM_BlockType(version);
		} else if ("FS_EI_SOSM".equals(blockName)){
			blockType = createFS_EI_SOSM_BlockType(version);
		} else if ("FS_EI_SSM1_SSRM".equals(blockName)){
			blockType = createFS_EI_SSRM_BlockType(version);
		} else if ("FS_EI_SSM0".equals(blockName)){
			blockType = createFS_EI_SSM0_BlockType(version);
		} else if ("PITreaderAuthorisation".equals(blockName)){
			blockType = createPIT_READER_AUTHORISATION_BlockType(version);
		} else if ("PITreaderAccess".equals(blockName)){
				blockType = createPIT_READER_ACCESS_BlockType(version);
		} else if ("FS_MSO_PITreader_Keypad".equals(blockName)){
			blockType = createFS_MSO_PITREADER_KEYPAD_BlockType(version);
		} else if ("FS_MSO_PITreader_Visu".equals(blockName)){
			blockType = createFS_MSO_PITREADER_VISU_BlockType(version);
		} 

		return blockType;
	}

	
	/**
	 * Builds version 1.0.0 of the PITreader access block; any other version is logged and rejected
	 * with IllegalArgumentException.
	 */
	private PilzBlockType createPIT_READER_ACCESS_BlockType(String version) {
		PilzBlockType blockType;
		// The range is built from the single version 1.0.0.
		VersionRange versionRange = new VersionRange(VERSION_STR_1_0_0);

		if (versionRange.contains(version)) {
			blockType = PmultiFactory.eINSTANCE.createPilzBlockType();

			blockType.setLargeIcon("icons/wizban/newPalette_PITreaderAccess_24.png");
			blockType.setSmallIcon("icons/wizban/newPalette_PITreaderAccess_16.png");
			blockType.setVersionNumber(version);
		// input
			addArrayInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "PITreaderAccessData", InterfaceCategory.HARDWARE_POINTS,
					0, 13, "WORD");
		// output		
			addInterface(blockType.getOutputParams(), Safetytype.STANDARD, false, true, "Permission", "USINT", InterfaceCategory.CONNECTION_POINTS);
			addInterface(blockType.getOutputParams(), Safetytype.STANDARD, false, false, "SecurityID", "LWORD", InterfaceCategory.CONNECTION_POINTS);
			addInterface(blockType.getOutputParams(), Safetytype.STANDARD, false, false, "KeySerialNumber", "UDINT", InterfaceCategory.CONNECTION_POINTS);

		//Diagnostics		
			addArrayInterface(blockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagSystemError",
					InterfaceCategory.CONNECTION_POINTS, 0, 7, "BOOL");
		}	
		else {
			String message = "createPIT_READER_ACCESS_BlockType(): " + "Version does not exist: " + version;
			getLogger().error(message);

			throw new IllegalArgumentException(message);
		}
		return blockType;
	}


	/**
	 * Builds version 1.0.0 of the PITreader authorisation block, whose Permission input matches
	 * the USINT Permission output of the access block.
	 */
	private PilzBlockType createPIT_READER_AUTHORISATION_BlockType(String version) {
		PilzBlockType blockType;
		VersionRange versionRange = new VersionRange(VERSION_STR_1_0_0);

		if (versionRange.contains(version)) {
			blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
			blockType.setLargeIcon("icons/wizban/newPalette_PITreaderAuthorisation_24.png");
			blockType.setSmallIcon("icons/wizban/newPalette_PITreaderAuthorisation_16.png");
			blockType.setVersionNumber(version);
			addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Permission", "USINT", InterfaceCategory.CONNECTION_POINTS);
			
			addInterface(blockType.getOutputParams(), Safetytype.STANDARD, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
			
			addInterface(blockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagPermissionDenied", "BOOL", InterfaceCategory.CONNECTION_POINTS);
			addInterface(blockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
			
			// Both parameter points start with default values given as strings: PermissionType "0"
			// and RequiredPermission "1".
			addParameterPoint(blockType.getInputParameterPoints(),Safetytype.STANDARD,"PermissionType","0","USINT");
			addParameterPoint(blockType.getInputParameterPoints(),Safetytype.STANDARD,"RequiredPermission","1","USINT");
			
		} 
		else {
			// The message names the method and the rejected version so the log entry points to the
			// failing block.
			String message = "createPIT_READER_AUTHORISATION_BlockType(): " + "Version does not exist: " + version;
			getLogger().error(message);

			throw new IllegalArgumentException(message);
		}
		return blockType;
	}

	
}
