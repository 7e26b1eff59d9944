/*
 * Builds the model description of each sensor function block, given its name. getType looks the
 * name up first in the project library and then in the default system library, reads the element's
 * version and safety state, and passes name and version to getVersionOfBlock. That method
 * dispatches by exact name to one creator per block, which fills a fresh PilzBlockType with icons,
 * interfaces, diagnostics, attributes and defaulted parameter points. Blocks with several layouts
 * go through a dispatcher that picks one by version, and versions no range accepts are logged and
 * thrown. getType then sets the safety type and naming, and caches the result per factory in
 * typesMap.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

// Builds sensor block types in the version given by the project or system library.
public class SensorBlockFactory extends AbstractTypeFactory {

	/**
	 * Single bound handed to VersionRange by the two PITreader creators below. Whatever
	 * VersionRange.contains accepts for it decides whether those blocks can be built from the
	 * version string the library reports.
	 */
	private static final String VERSION_STR_1_0_0 = "1.0.0";
	private static final String VERSION_STR_1_1_0 = "1.1.0";
	private static final String VERSION_STR_1_2_0 = "1.2.0";
	
	private static final String FALSE = "false";
	private static final String TRUE = "true";

	/**
	 * Shared by every factory instance because it is static. It stays null until the first
	 * getLogger call, so code in this class reaches it through getLogger and never reads the field
	 * directly.
	 */
	private static Logger _logger = null;

	/**
	 * Fetches the class logger from PlatformCorePlugin on first use and keeps it for later calls.
	 * It is static so that the static oneSensorBlkVerInFactory can log through it as well. The
	 * instance methods use it for the info trace in getVersionOfBlock and for each error message
	 * written just before an IllegalArgumentException is thrown.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(SensorBlockFactory.class);
		}
		return _logger;
	}

	/**
	 * Maps each block name to whether it has a single layout. The anonymous HashMap's initializer
	 * block runs all puts first, and only then is the map wrapped read-only, so a put or remove
	 * after class loading throws UnsupportedOperationException. Only oneSensorBlkVerInFactory
	 * reads it; getType and getVersionOfBlock never do, so whether a name can be built does not
	 * depend on this table. It holds 39 entries.
	 */
	public final static Map<String, Boolean> FACTORY_SINGLE_BLK_VERSIONS = Collections.unmodifiableMap(new HashMap<String, Boolean>() {
		{
			// The six false entries are FS_AbsoluteEncoder, FS_IncrementalEncoder,
			// FS_TwoHandControl, FS_CounterDual, FS_PositionToAngle and FS_CamController. These
			// are exactly the names that getVersionOfBlock routes through a version dispatcher
			// with more than one layout, while each true entry goes straight to a single creator.
			// Adding a second layout to a block therefore goes together with flipping its entry
			// here.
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
			// Keys need not start with FS_. The lookup is an exact string match, so each key must
			// be spelled the way getVersionOfBlock and the library element name spell it,
			// including letter case.
			put("PITreaderAuthorisation", true);
			put("PITreaderAccess", true);
			put("FS_MSO_PITreader_Keypad", true);
		}
	});

	/**
	 * Cache of built types, keyed by block name and owned by this factory instance. getType is the
	 * only writer, and it writes only for a freshly built type that had no type id. getTypesMap
	 * hands out this very map, so changes a caller makes show up in later getType calls.
	 */
	private Map<String, PilzBlockType> typesMap = new HashMap<String, PilzBlockType>();

	/**
	 * Project whose library getType searches first. Its name is stamped on every newly named type,
	 * and the reference stays fixed for the life of the factory.
	 */
	private IProject _project;

	/**
	 * Stores the project and nothing else; no library is read until getType runs. getType calls
	 * getName on the project when it names a new type, so a null project fails at that point
	 * rather than here.
	 */
	public SensorBlockFactory(IProject project) {
		_project = project;
	}

	/**
	 * Ids and names are the same string here. getType sets both the type id and the name of a new
	 * type to the requested block name, so a lookup by id is a lookup by name.
	 */
	@Override
	public BlockType getTypeFromId(String id) {
		return getType(id);
	}

	/**
	 * Resolves a block name to its type in four steps. It finds the library element (project
	 * library first, then the default system library), returns the cached type if one exists and
	 * is not edited, otherwise builds a type for the element's version, and finally sets safety
	 * type, naming and the project-library flag. It returns null when neither library holds the
	 * name or when getVersionOfBlock has no creator for it. An unsupported version escapes from
	 * the creator as an IllegalArgumentException.
	 */
	@Override
	public BlockType getType(String name) {
		PilzBlockType blockType = null;
		// Starts true and is cleared only on the fallback path. A name found in the project
		// library therefore counts as present there even if the system library holds the same
		// name.
		boolean presentInProjectLib = true;

		// getLibraryVersion accepts a null library and then reports no element. A project without
		// a project library therefore falls through to the system library below.
		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(_project);

		// The project library is searched first, so a project-level element, and with it its
		// version and safety state, wins over a system element with the same name.
		LibraryElement libElem = getLibraryVersion(projectLibrary, name);
		if (libElem == null) {
			presentInProjectLib = false;
			// Reached only when the project library has no element with this exact name. The
			// element found here then decides version and safety state, and the flag above records
			// that the block came from outside the project.
			Library systemLibrary = LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary();
			libElem = getLibraryVersion(systemLibrary, name);
		}

		// With no element in either library nothing is built and the cache is never consulted.
		// Even an existing cached type for this name is not returned in that case; the method
		// yields null.
		if (libElem != null) {
			// The version is read before the cache check but is used only when a type has to be
			// built. A cached type keeps the version it was built with, whatever the library
			// reports now.
			String version = libElem.getVersion();

			// The cache lookup is by name alone. An unedited cached type is returned as it is and
			// skips the safety type and project-library flag updates below, so those keep the
			// values set when it was first built.
			blockType = typesMap.get(name);
			// isEdited on the cached object is the only thing that sends a lookup past the cache.
			// Once it reports true, the next call builds a new object from the library's current
			// version.
			if (blockType != null && !blockType.isEdited()) {
				return blockType;
			}

			// The cast holds for every creator because each one returns a PilzBlockType. For a
			// name with no creator, getVersionOfBlock returns null and the cast passes the null
			// through.
			blockType = (PilzBlockType) getVersionOfBlock(name, version);

			// A null result, meaning an unknown name, skips everything below. No safety type, name
			// or cache entry is set, and null is returned.
			if (blockType != null) {
				// A library safety state of "FS" in any letter case, for example "fs" or "Fs",
				// makes the whole type SAFE; any other state gives STANDARD. None of the creators
				// sets the type's safety type, so it is decided here.
				if (libElem.getSafetyState().equalsIgnoreCase("FS")) {
					blockType.setSafetyType(Safetytype.SAFE);
				} else {
					blockType.setSafetyType(Safetytype.STANDARD);
				}
				// Only a type that has no type id yet is named and cached. It receives the
				// requested name as both id and name, the fixed category SensorBlock and the
				// project's name. It then goes into typesMap and replaces an edited entry of the
				// same name if one was there.
				if (blockType != null && blockType.getTypeId() == null) {
					blockType.setTypeId(name);
					blockType.setName(name);
					blockType.setTypeCategory("SensorBlock");
					blockType.setProject(_project.getName());
					// This put is the only write to typesMap in the class. The next lookup of the
					// name returns this object for as long as it is not flagged as edited.
					typesMap.put(name, blockType);
				}
				// Set on every newly built type, whether or not it was just named. True means the
				// element came from the project library; false means it came only from the system
				// library at the time of the build.
				blockType.setPresentInProjectLibrary(presentInProjectLib);
			}
		}
		// Null when the name is in neither library or has no creator. Otherwise it is the cached
		// or newly built type.
		return blockType;
	}

	/**
	 * Scans the library's elements in order and returns the first one whose name equals the given
	 * name exactly, letter case included. It returns null for a null library or when nothing
	 * matches. Because equals is called on the element's name, a null name argument matches
	 * nothing and also gives null.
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
	 * Maps a block name to its creator and builds a fresh, unnamed type for the given version.
	 * Names are compared with equals called on the literal, so a null name falls through every
	 * branch and, like any unknown name, gives null. Version checks happen only inside the
	 * creators that have them, and an unsupported version throws IllegalArgumentException from
	 * there.
	 */
	private BlockType getVersionOfBlock(String blockName, String version) {
		// Written at info level for every build, including builds that then fail on the version.
		// The log therefore shows the requested name and version just before any error message.
		getLogger().info("getVersionOfBlock(): " + blockName + ": " + version);

		PilzBlockType blockType = null;

		// Each branch compares with equals, so names are case sensitive: "fs_reset" would match
		// nothing here and yield null.
		if ("FS_AbsoluteEncoder".equals(blockName)) {
			 // Goes through a dispatcher that chooses a layout by version. The other creators in
			 // this chain either check one version range themselves or take any version string as
			 // given.
			 blockType = createFS_AbsoluteEncoderBlockType(version);
		} else if ("FS_AnalogueInputDual".equals(blockName)) {
			// Creators named with one version suffix, like this one, check nothing. Whatever
			// version string the library reports is stamped on the type unchanged, so "2.0.0"
			// would give this same layout labelled 2.0.0.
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
			// The creator's suffix names 1.0.1, but the version passed in is what ends up on the
			// type. The suffix plays no part at run time.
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
			// This block has three accepted version ranges: 1.0.0 and 1.1.0 build the same
			// interfaces, and later versions build another layout.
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
			// The FS_EI_ creators carry no version suffix and check no version. Each one stamps
			// whatever string it is given.
			blockType = createFS_EI_Basic_BlockType(version);
		} else if ("FS_EI_SDIM".equals(blockName)){
			blockType = createFS_EI_SDIM_BlockType(version);
		} else if ("FS_EI_SOSM".equals(blockName)){
			blockType = createFS_EI_SOSM_BlockType(version);
		} else if ("FS_EI_SSM1_SSRM".equals(blockName)){
			// The library name FS_EI_SSM1_SSRM is served by the creator called SSRM. That creator
			// adds interfaces for both the SSM1 and the SSRM side.
			blockType = createFS_EI_SSRM_BlockType(version);
		} else if ("FS_EI_SSM0".equals(blockName)){
			blockType = createFS_EI_SSM0_BlockType(version);
		} else if ("PITreaderAuthorisation".equals(blockName)){
			// These two names have no FS_ prefix. Their creators accept only versions contained in
			// the range built from VERSION_STR_1_0_0, and throw for anything else.
			blockType = createPIT_READER_AUTHORISATION_BlockType(version);
		} else if ("PITreaderAccess".equals(blockName)){
				blockType = createPIT_READER_ACCESS_BlockType(version);
		} else if ("FS_MSO_PITreader_Keypad".equals(blockName)){
			blockType = createFS_MSO_PITREADER_KEYPAD_BlockType(version);
		} else if ("FS_MSO_PITreader_Visu".equals(blockName)){
			// Its creator accepts only versions contained in the range built from "0.8.0".
			blockType = createFS_MSO_PITREADER_VISU_BlockType(version);
		} 

		// Null here means no branch matched the name. getType then returns null as well and caches
		// nothing.
		return blockType;
	}

	
	/**
	 * Builds the PITreaderAccess type, for versions in the 1.0.0 range only. Its single input is a
	 * WORD array hardware point with bounds 0 and 13. Its outputs are Permission (USINT),
	 * SecurityID (LWORD) and KeySerialNumber (UDINT), and its only diagnostic is a BOOL array with
	 * bounds 0 and 7. It has no parameter points.
	 */
	private PilzBlockType createPIT_READER_ACCESS_BlockType(String version) {
		PilzBlockType blockType;
		// Built anew on every call; the range object is local, so nothing is shared between calls.
		VersionRange versionRange = new VersionRange(VERSION_STR_1_0_0);

		// The version is checked before anything is created, so an unsupported version leaves no
		// half-built type behind; the else branch only logs and throws.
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
			// The Permission output above has the same name and data type (USINT) as the
			// Permission input of the authorisation, keypad and Visu blocks. SecurityID (LWORD)
			// matches the Visu block's SecurityID input.
			addInterface(blockType.getOutputParams(), Safetytype.STANDARD, false, false, "SecurityID", "LWORD", InterfaceCategory.CONNECTION_POINTS);
			addInterface(blockType.getOutputParams(), Safetytype.STANDARD, false, false, "KeySerialNumber", "UDINT", InterfaceCategory.CONNECTION_POINTS);

		//Diagnostics		
			addArrayInterface(blockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagSystemError",
					InterfaceCategory.CONNECTION_POINTS, 0, 7, "BOOL");
		}	
		else {
			// The message names the creator and the rejected version. It is logged at error level
			// and then carried by the IllegalArgumentException, which propagates through
			// getVersionOfBlock and getType to the caller.
			String message = "createPIT_READER_ACCESS_BlockType(): " + "Version does not exist: " + version;
			getLogger().error(message);

			throw new IllegalArgumentException(message);
		}
		return blockType;
	}


	/**
	 * Builds the PITreaderAuthorisation type for versions in the 1.0.0 range. It has a Permission
	 * input (USINT), an Enable output, two BOOL diagnostics and two standard parameter points, and
	 * rejects other versions the same way as the access block.
	 */
	private PilzBlockType createPIT_READER_AUTHORISATION_BlockType(String version) {
		PilzBlockType blockType;
		VersionRange versionRange = new VersionRange(VERSION_STR_1_0_0);

		if (versionRange.contains(version)) {
			blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
			blockType.setLargeIcon("icons/wizban/newPalette_PITreaderAuthorisation_24.png");
			blockType.setSmallIcon("icons/wizban/newPalette_PITreaderAuthorisation_16.png");
			blockType.setVersionNumber(version);
			// All interfaces and parameters of this block are standard; no safe point is added.
			addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Permission", "USINT", InterfaceCategory.CONNECTION_POINTS);
			
			addInterface(blockType.getOutputParams(), Safetytype.STANDARD, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
			
			addInterface(blockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagPermissionDenied", "BOOL", InterfaceCategory.CONNECTION_POINTS);
			addInterface(blockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
			
			// Parameter defaults are strings in the parameter's data type: PermissionType starts
			// at "0" and RequiredPermission at "1", both USINT. The same order of arguments, name,
			// default text and data type, is used by every five-argument addParameterPoint call in
			// this class.
			addParameterPoint(blockType.getInputParameterPoints(),Safetytype.STANDARD,"PermissionType","0","USINT");
			addParameterPoint(blockType.getInputParameterPoints(),Safetytype.STANDARD,"RequiredPermission","1","USINT");
			
		} 
		else {
			String message = "createPIT_READER_AUTHORISATION_BlockType(): " + "Version does not exist: " + version;
			getLogger().error(message);

			throw new IllegalArgumentException(message);
		}
		return blockType;
	}



   	/**
	 * Creates the FS_MSO_PITreader_Visu block type.
	 * 
	 * @param version 	The requested version. Only versions in the range "0.8.0" are available.
	 * @return the block type instance
	 * @throws IllegalArgumentException if the version is not available
	 */
   private PilzBlockType createFS_MSO_PITREADER_VISU_BlockType(String version)
   {
      
      // The Visu type is built only for versions that the range from "0.8.0" contains. The method
      // returns from inside the if and throws in the else branch, so it needs no return at the
      // end.
      VersionRange range= new VersionRange("0.8.0");
      if(range.contains(version)){
    	 
    	 PilzBlockType fsMsoPitreaderVisu = PmultiFactory.eINSTANCE.createPilzBlockType();
    	 fsMsoPitreaderVisu.setLargeIcon("icons/wizban/newPalette_FS_MSO_PITreader_Visu_24.png");
         fsMsoPitreaderVisu.setSmallIcon("icons/wizban/newPalette_FS_MSO_PITreader_Visu_16.png");
         fsMsoPitreaderVisu.setVersionNumber(version);
                 
         
         //Add parameter points.
         
		 addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "WorkingArea", "1", "USINT");
		 
		 // Seven selection switches, EnableSelectionMSO2 through EnableSelectionMSO8, all default
		 // to false; MSO1 has no such switch. FirstServiceMSO starts at "0", whereas the keypad
		 // block has NumberOfMSO and ServiceMSO, both defaulting to 2.
		 addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO2", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO3", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO4", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO5", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO6", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO7", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO8", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableServiceMSO",    "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "FirstServiceMSO",     "0",     "USINT");
         
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "StoredMSO_AtStartup","false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "MSO_AtKeyRemoval",       "0", "USINT"); 
      		 
		 // FallbackDelayTime is a TIME parameter given as the plain text "10". The keypad block
		 // gives it the same default through Integer.toString(10).
		 addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "FallbackDelayTime",    "10", "TIME"); 
		 
         // Acknowledge and Lock are the only standard parameter points of this block; every
         // parameter above them is safe.
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.STANDARD, "Acknowledge", "true", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.STANDARD, "Lock", "false", "BOOL");
                 
		 // Permission and SecurityID have the same names and data types as outputs of the access
		 // block.
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "Permission", "USINT", InterfaceCategory.CONNECTION_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "SecurityID", "LWORD", InterfaceCategory.CONNECTION_POINTS);
		 
		 // A BOOL array with bounds 0 and 7, the same bounds and element type as the access
		 // block's DiagSystemError diagnostic.
		 addArrayInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "PITreaderAccessError", InterfaceCategory.CONNECTION_POINTS, 0, 7, "BOOL");

		 
		 ///////////////////////////////
		 //Receive messages from Visu//
		 ///////////////////////////////
		 
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_00", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 // The receive side consists of 22 separate WORD hardware inputs numbered 00 to 21. The
		 // two-digit suffix is part of each literal name, so renumbering means editing the
		 // strings.
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_01", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_02", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_03", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_04", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_05", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_06", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_07", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_08", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_09", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_10", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_11", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_12", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_13", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_14", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_15", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_16", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_17", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_18", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_19", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_20", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_21", "WORD", InterfaceCategory.HARDWARE_POINTS);
         
		 // MSO1 is a connection point, while MSO2 to MSO8 use the non-interface category; all
		 // eight are safe BOOL outputs.
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         
		 // SelectedMSO is added with its fourth argument false here; the keypad block adds the
		 // same output with that argument true.
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, false, "SelectedMSO", "USINT", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         
		 
		 // All nine diagnostics of this block are standard BOOL connection points.
		 addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagWaitingForAcknowledge", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		 addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagSelectionLocked", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		 addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagFallbackActive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		 addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagUserInputIncorrect", "BOOL", InterfaceCategory.CONNECTION_POINTS);
         addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagPermissionDenied", "BOOL", InterfaceCategory.CONNECTION_POINTS);
         addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagEncodingError", "BOOL", InterfaceCategory.CONNECTION_POINTS);         
		 addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagParameterErrorConfig", "BOOL", InterfaceCategory.CONNECTION_POINTS);
         addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagParameterErrorRuntime", "BOOL", InterfaceCategory.CONNECTION_POINTS);         
         addInterface(fsMsoPitreaderVisu.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagStoredMSO_Error", "BOOL", InterfaceCategory.CONNECTION_POINTS);
                  
         
         
		 //////////////////////////
		 //Send messages to Visu//
		 /////////////////////////
         
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_00", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 // The send side has 12 WORD hardware outputs, 00 to 11, against the 22 receive words.
		 // They go to the output list even though they are added after the diagnostics.
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_01", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_02", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_03", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_04", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_05", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_06", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_07", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_08", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_09", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_10", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.STANDARD, false, true, "SendDataToVisu_11", "WORD", InterfaceCategory.HARDWARE_POINTS);
                  
         return fsMsoPitreaderVisu;
      } else {
         String message = "createFS_MSO_PITREADER_Visu_BlockType(): Version does not exist: " + version;
         getLogger().error(message);
         throw new IllegalArgumentException(message);
      }
   }

   
	/**
	 * Builds the keypad type for versions in the "1.0.0" range. It adds eight safe BOOL inputs, a
	 * standard Permission input, eight safe MSO outputs plus SelectedMSO, and sixteen standard
	 * BOOL outputs in two groups of eight. It also adds one diagnostic per keypad diagnostic
	 * constant and eight parameter points. Unsupported versions are logged and thrown like in the
	 * other range-checked creators.
	 */
	private PilzBlockType createFS_MSO_PITREADER_KEYPAD_BlockType(String version)
	{
	   // Local range rebuilt on each call. Only versions it contains reach the building branch.
	   VersionRange range2 = new VersionRange("1.0.0");

		if (range2.contains(version)) {
			PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType(); 

	        result.setLargeIcon("icons/wizban/newPalette_FS_MSO_PITreader_Keypad_24.png");
	        result.setSmallIcon("icons/wizban/newPalette_FS_MSO_PITreader_Keypad_16.png");
	        result.setVersionNumber(version);
	                
	        
	        // Only Input1 and Input2 are hardware points; Input3 to Input8 use the non-interface
	        // category. The MSO outputs below follow the same split, with MSO1 and MSO2 as
	        // connection points and MSO3 to MSO8 non-interface.
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
			addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input2", "BOOL", InterfaceCategory.HARDWARE_POINTS);

	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);			
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);	        
				
			// Permission is the block's only standard input; all eight Input lines are safe.
			addInterface(result.getInputParams(), Safetytype.STANDARD, false, true, "Permission", "USINT", InterfaceCategory.CONNECTION_POINTS);
			addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO1", "BOOL", InterfaceCategory.CONNECTION_POINTS);	    
			addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO2", "BOOL", InterfaceCategory.CONNECTION_POINTS);	    
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);	        	        
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "SelectedMSO", "USINT", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

	        // Output1 to Output8 are all non-interface points.
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output1", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);	        	        
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);	        	        
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

	        // In the _PI group, Output1_PI and Output2_PI are hardware points and Output3_PI to
	        // Output8_PI are non-interface, mirroring the Input1/Input2 split above.
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output1_PI", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output2_PI", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output3_PI", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output4_PI", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output5_PI", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output6_PI", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output7_PI", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output8_PI", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
				
	        //Add diagnostics
			for(BlockConstants.FS_MSO_PITreader_Keypad_Diags diag : BlockConstants.FS_MSO_PITreader_Keypad_Diags.values()) 
			{
				// Adds one BOOL diagnostic per constant of
				// BlockConstants.FS_MSO_PITreader_Keypad_Diags, named by its getName, in the
				// enum's declaration order, which is the order values() returns. A constant added
				// to that enum becomes a diagnostic here without any change to this method.
				addInterface(result.getDiagnostics(), Safetytype.STANDARD, false, false, diag.getName(), "BOOL", InterfaceCategory.CONNECTION_POINTS);
			}			
			
			// Numeric defaults are turned into text with Integer.toString; for example
			// Integer.toString(2) gives "2", the same form as the string literals used elsewhere.
			// NumberOfMSO and ServiceMSO both start at 2, and MSO_AtKeyRemoval starts at 0.
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "NumberOfMSO",   Integer.toString(2), "USINT");			
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "EnableServiceMSO",   "false", "BOOL");
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "ServiceMSO",   Integer.toString(2), "USINT");
			
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "StoredMSO_AtStartup", "false", "BOOL");
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "MSO_AtKeyRemoval",      Integer.toString(0), "USINT");
				
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "FallbackDelayTime", Integer.toString(10), "TIME");
                        			
			// As in the Visu block, Acknowledge (true) and Lock (false) are the only standard
			// parameters.
			addParameterPoint(result.getInputParameterPoints(), Safetytype.STANDARD, "Acknowledge", "true", "BOOL");
			addParameterPoint(result.getInputParameterPoints(), Safetytype.STANDARD, "Lock", "false", "BOOL");		
		
			return result;
		} else {
			String message = "createFS_MSO_PITREADER_KEYPAD_BlockType(): Version does not exist: "+version;
			getLogger().error(message);
			throw new IllegalArgumentException(message);
		}
	}


    /**
     * Picks the absolute encoder layout from the version. The range whose bounds are both 1.1.0
     * selects v1_1_0, and the range from 1.2.0 with no upper bound selects v1_2_0; they are tested
     * in that order. A version neither range contains is logged and rejected with
     * IllegalArgumentException.
     */
    private PilzBlockType createFS_AbsoluteEncoderBlockType(String version) {
		// Both ranges are local and final and are rebuilt on every call, so nothing is shared
		// between calls or instances.
		final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
		final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);
		if (version_1_1_0.contains(version)) {
			return createFS_AbsoluteEncoderBlockType_v1_1_0(version);
		} else if (version_from_1_2_0.contains(version)) {
			return createFS_AbsoluteEncoderBlockType_v1_2_0(version);
		} else {
			// Reached for any version that neither range contains. The exception propagates
			// through getVersionOfBlock and getType to whoever asked for the block.
			final String message = "createFS_AbsoluteEncoderBlockType(): Version does not exist: " + version;
			getLogger().error(message);
			throw new IllegalArgumentException(message);
		}
	}
    
    /**
     * Same two-way choice as the absolute encoder. The 1.1.0-only range gives the v1_1_0 layout,
     * the open range from 1.2.0 gives v1_2_0, and anything else is logged and thrown.
     */
    private PilzBlockType createFS_IncrementalEncoderBlockType(String version) {
		final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
		final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);
		if (version_1_1_0.contains(version)) {
			return createFS_IncrementalEncoderBlockType_v1_1_0(version);
		} else if (version_from_1_2_0.contains(version)) {
			return createFS_IncrementalEncoderBlockType_v1_2_0(version);
		} else {
			final String message = "createFS_IncrementalEncoderBlockType(): Version does not exist: " + version;
			getLogger().error(message);
			throw new IllegalArgumentException(message);
		}
	}


    
    /**
     * Chooses the CounterDual layout the same way as the encoder dispatchers: the 1.1.0 range is
     * tested first, then the range from 1.2.0 upward, and anything else is an error.
     */
    private PilzBlockType createFS_CounterDualBlockType(String version) {
        final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);

        if (version_1_1_0.contains(version)) {
            return createFS_CounterDualBlockType_v1_1_0(version);
        } else if (version_from_1_2_0.contains(version)) {
            return createFS_CounterDualBlockType_v1_2_0(version);
        } else {
            final String message = "createFS_CounterDualBlockType(): Version does not exist: " + version;
            getLogger().error(message);
            throw new IllegalArgumentException(message);
        }
    }
    

    /**
     * Here the split sits one step lower. The range bounded by 1.0.0 on both ends selects the
     * v1_0_0 layout and the range from 1.1.0 with no upper bound selects v1_1_0; other versions
     * throw.
     */
    private PilzBlockType createFS_TwoHandControlBlockType(String version) {
        final VersionRange version_1_0_0 = new VersionRange("1.0.0", "1.0.0");
        final VersionRange version_from_1_1_0 = new VersionRange("1.1.0", null);
        if (version_1_0_0.contains(version)) {
            return createFS_TwoHandControlBlockType_v1_0_0(version);
        } else if (version_from_1_1_0.contains(version)) {
            return createFS_TwoHandControlBlockType_v1_1_0(version);
        } else {
            final String message = "createFS_TwoHandControlBlockType(): Version does not exist: " + version;
            getLogger().error(message);
            throw new IllegalArgumentException(message);
        }
    }



    /**
     * Same split as the encoders. 1.1.0 gives the layout with the ResetToZero input, 1.2.0 and
     * upward the layout with ReferencingStrokeLength, and anything else is rejected.
     */
    private PilzBlockType createFS_PositionToAngleBlockType(String version) {
        final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);
        if (version_1_1_0.contains(version)) {
            return createFS_PositionToAngleBlockType_v1_1_0(version);
        } else if (version_from_1_2_0.contains(version)) {
            return createFS_PositionToAngleBlockType_v1_2_0(version);
        } else {
            final String message = "createFS_PositionToAngleBlockType(): Version does not exist: " + version;
            getLogger().error(message);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Three ranges are tested in the order 1.1.0, from 1.2.0, then 1.0.0, and the first that
     * contains the version wins. Versions 1.0.0 and 1.1.0 end in the same interfaces because the
     * v1_0_0 creator delegates to v1_1_0. The open range from 1.2.0 selects the layout with
     * stopping distance and time.
     */
    private PilzBlockType createFS_CamControllerBlockType(String version) {
        final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);
        final VersionRange version_1_0_0 = new VersionRange("1.0.0", "1.0.0");
        if (version_1_1_0.contains(version)) {
            return createFS_CamControllerBlockType_v1_1_0(version);
        } else if (version_from_1_2_0.contains(version)) {
            return createFS_CamControllerBlockType_v1_2_0(version);
        } else if (version_1_0_0.contains(version)) {
            // Kept as its own branch so that a 1.0.0 element is accepted and built with its own
            // version string.
            return createFS_CamControllerBlockType_v1_0_0(version);
        } else {
            final String message = "createFS_CamControllerBlockType(): Version does not exist: " + version;
            getLogger().error(message);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Older absolute encoder layout. Its inputs are Reset and the FS_I_ABS_SSI hardware point, its
     * outputs Value (UDINT) and the safe ValueValid, and it has four diagnostics and the two reset
     * parameters. It lacks the InputData_Valid input, the DiagInputNotValid diagnostic and the
     * CounterRange, Inverse and Reset_Valid parameters that v1_2_0 adds.
     */
    private PilzBlockType createFS_AbsoluteEncoderBlockType_v1_1_0(String versionString) {
        final PilzBlockType fsAbsoluteEncoderBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();      
        fsAbsoluteEncoderBlockType.setLargeIcon("icons/wizban/newPalette_FS_AbsoluteEncoder1_24.png");
        fsAbsoluteEncoderBlockType.setSmallIcon("icons/wizban/newPalette_FS_AbsoluteEncoder1_16.png");
        fsAbsoluteEncoderBlockType.setVersionNumber(versionString);
        addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData", "FS_I_ABS_SSI", InterfaceCategory.HARDWARE_POINTS);
    	addInterface(fsAbsoluteEncoderBlockType.getOutputParams(), Safetytype.STANDARD, false, true, "Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagDataFrameError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagInputError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagModuleError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // AutoReset false together with MonitoredReset true is the default pairing for this block
        // in both layouts.
        addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
    	addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");
        return fsAbsoluteEncoderBlockType;
    }
    
    /**
     * Newer absolute encoder layout, with the same icons and core interfaces as v1_1_0. It adds a
     * non-interface InputData_Valid input, a DiagInputNotValid diagnostic between DiagInputError
     * and DiagModuleError, and three more parameters. Each call builds a new object, so it is the
     * cache in getType that makes repeated lookups return the same instance.
     */
    private PilzBlockType createFS_AbsoluteEncoderBlockType_v1_2_0(String versionString) {
		final PilzBlockType fsAbsoluteEncoderBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		// icons
		fsAbsoluteEncoderBlockType.setLargeIcon("icons/wizban/newPalette_FS_AbsoluteEncoder1_24.png");
		fsAbsoluteEncoderBlockType.setSmallIcon("icons/wizban/newPalette_FS_AbsoluteEncoder1_16.png");
		fsAbsoluteEncoderBlockType.setVersionNumber(versionString);
		// inputs
		addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData", "FS_I_ABS_SSI",
				InterfaceCategory.HARDWARE_POINTS);
		// Validity input for InputData, added as a non-interface point rather than a hardware
		// point.
		addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData_Valid", "BOOL",
				InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		// outputs
		addInterface(fsAbsoluteEncoderBlockType.getOutputParams(), Safetytype.STANDARD, false, true, "Value", "UDINT",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ValueValid", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		// diagnostics
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagDataFrameError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagInputError", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		// The only diagnostic that is new in this layout compared with v1_1_0.
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagInputNotValid",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagModuleError", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagReadyForReset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// parameters
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "CounterRange", "32",
				"USINT");
		// CounterRange defaults to "32" (USINT), set in the call just above, and Inverse defaults
		// to false. These are the same two defaults the v1_2_0 incremental encoder adds.
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "Inverse", "false",
				"BOOL");
		// Uses the addParameterPoint overload that also takes an InterfaceCategory. In that
		// overload the category comes before the data type, so the argument order differs from the
		// five-argument calls around it. Reset_Valid is the block's only standard parameter and
		// defaults to true.
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.STANDARD, "Reset_Valid", "true",
				InterfaceCategory.CONNECTION_POINTS, "BOOL");
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false",
				"BOOL");
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true",
				"BOOL");
		return fsAbsoluteEncoderBlockType;
	}


	/**
	 * Dual analogue input layout. It has two safe FS_I_AI hardware inputs, and each channel has an
	 * override input, a non-interface validity input, a value output and an override-active
	 * output; Reset and Enable are shared. The parameters are those of the single-channel block
	 * plus Tolerance and ToleranceDelay, and the DiagToleranceExceeded diagnostic is added as
	 * well.
	 */
	private PilzBlockType createFS_AnalogueInputDualBlockType_v1_1_0(String versionString) {
        final PilzBlockType fsAnalogueInputDualBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
        // icons
        fsAnalogueInputDualBlockType.setLargeIcon("icons/wizban/newPalette_FS_AnalogueInputDual_24.png");
        fsAnalogueInputDualBlockType.setSmallIcon("icons/wizban/newPalette_FS_AnalogueInputDual_16.png");
        fsAnalogueInputDualBlockType.setVersionNumber(versionString);
        // inputs
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrideInput0", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrideInput1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input0", "FS_I_AI", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1", "FS_I_AI", InterfaceCategory.HARDWARE_POINTS);
        // Validity inputs are non-interface points, unlike the override inputs, which are
        // connection points.
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input0Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        // outputs
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Value0", "INT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Value1", "INT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "OverrideInput0Active", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "OverrideInput1Active", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // diagnostics
        addInterface(fsAnalogueInputDualBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagRangeMonitoringError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagToleranceExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // parameters
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "InputType", "false", "BOOL");
        // The limit defaults (400 and 2000) equal the raw-range defaults, and the scaled range
        // defaults to 0 and 10000. The single-channel block uses the same defaults.
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowLimit", "400", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighLimit", "2000", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "RawRangeLow", "400", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "RawRangeHigh", "2000", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeLow", "0", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeHigh", "10000", "INT");
        // Tolerance ("100", INT) is safe, while its ToleranceDelay ("0", TIME) is standard. The
        // single-channel block has neither parameter.
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "Tolerance", "100", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.STANDARD, "ToleranceDelay", "0", "TIME");
        // ValueAtError and ValueAtOverride both start at 0. MaxDurationOverride is a standard TIME
        // parameter with default "30".
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "ValueAtError", "0", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "ValueAtOverride", "0", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.STANDARD, "MaxDurationOverride", "30", "TIME");
        return fsAnalogueInputDualBlockType;
    }


    /**
     * Single-channel counterpart of the dual analogue input. It has one FS_I_AI hardware input
     * with its validity point, one override input and Reset, and the outputs Enable, Value and
     * OverrideInputActive. There are no tolerance parameters and no DiagToleranceExceeded.
     */
    private PilzBlockType createFS_AnalogueInputSingleBlockType_v1_1_0(String versionString) {
        final PilzBlockType fsAnalogueInputSingleBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
        // icons
        fsAnalogueInputSingleBlockType.setLargeIcon("icons/wizban/newPalette_FS_AnalogueInputSingle_24.png");
        fsAnalogueInputSingleBlockType.setSmallIcon("icons/wizban/newPalette_FS_AnalogueInputSingle_16.png");
        fsAnalogueInputSingleBlockType.setVersionNumber(versionString);
        // inputs
        addInterface(fsAnalogueInputSingleBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrideInput", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input", "FS_I_AI", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputValid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        // outputs
        addInterface(fsAnalogueInputSingleBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Value", "INT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getOutputParams(), Safetytype.SAFE, false, true, "OverrideInputActive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // diagnostics
        addInterface(fsAnalogueInputSingleBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // DiagRangeMonitoringError is listed before DiagParameterError here, the reverse of the
        // order in the dual block.
        addInterface(fsAnalogueInputSingleBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagRangeMonitoringError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // parameters
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "InputType", "false", "BOOL");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowLimit", "400", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighLimit", "2000", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "RawRangeLow", "400", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "RawRangeHigh", "2000", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeLow", "0", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeHigh", "10000", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "ValueAtError", "0", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "ValueAtOverride", "0", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.STANDARD, "MaxDurationOverride", "30", "TIME");
        return fsAnalogueInputSingleBlockType;
    }


    /**
     * Older incremental encoder layout. It has a standard counter preset NewCounterValue, safe
     * SetCounter and ResetValueValid inputs and the FS_I_INC hardware input. Its outputs are
     * Value, the FS_O_INC hardware output and ValueValid, and MonitoredSetReset is its only
     * parameter.
     */
    private PilzBlockType createFS_IncrementalEncoderBlockType_v1_1_0(String versionString) {
		final PilzBlockType fsIncrementalEncoderBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		fsIncrementalEncoderBlockType.setLargeIcon(
				"icons/wizban/newPalette_FS_IncrementalEncoder2_24.png");
		fsIncrementalEncoderBlockType.setSmallIcon(
				"icons/wizban/newPalette_FS_IncrementalEncoder2_16.png");
		fsIncrementalEncoderBlockType.setVersionNumber(versionString);

		// inputs
		addInterface(fsIncrementalEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true,
				"NewCounterValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsIncrementalEncoderBlockType.getInputParams(), Safetytype.SAFE, false, true,
				"SetCounter", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsIncrementalEncoderBlockType.getInputParams(), Safetytype.SAFE, false, true,
				"ResetValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsIncrementalEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true,
				"InputData", "FS_I_INC", InterfaceCategory.HARDWARE_POINTS);

		// outputs
		addInterface(fsIncrementalEncoderBlockType.getOutputParams(), Safetytype.STANDARD, false, true,
				"Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsIncrementalEncoderBlockType.getOutputParams(), Safetytype.STANDARD, false, true,
				"OutputData", "FS_O_INC", InterfaceCategory.HARDWARE_POINTS);
		// ValueValid is added with its fourth argument false in this layout and true in v1_2_0.
		addInterface(fsIncrementalEncoderBlockType.getOutputParams(), Safetytype.SAFE, false, false,
				"ValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		// diagnostics
		addInterface(fsIncrementalEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false,
				"DiagReadyForSet", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsIncrementalEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false,
				"DiagSetCounterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		// parameters
		addParameterPoint(fsIncrementalEncoderBlockType.getInputParameterPoints(), 
				Safetytype.SAFE, "MonitoredSetReset", "true", "BOOL");

		return fsIncrementalEncoderBlockType;
	}


	/**
	 * Newer incremental encoder layout. It keeps v1_1_0's interfaces and adds validity inputs for
	 * SetCounter, ResetValueValid and InputData, a DiagInputNotValid diagnostic listed first, and
	 * the CounterRange and Inverse parameters.
	 */
	private PilzBlockType createFS_IncrementalEncoderBlockType_v1_2_0(String version) {
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_IncrementalEncoder2_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_IncrementalEncoder2_16.png");
		pilzBlockType.setVersionNumber(version);

		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "NewCounterValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "SetCounter", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "ResetValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData", "FS_I_INC", InterfaceCategory.HARDWARE_POINTS);
		// SetCounter_Valid and ResetValueValid_Valid are connection points, whereas
		// InputData_Valid below is a non-interface point, as in the absolute encoder.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "SetCounter_Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "ResetValueValid_Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.STANDARD, false, true, "Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getOutputParams(), Safetytype.STANDARD, false, true, "OutputData", "FS_O_INC", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagReadyForSet", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagSetCounterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredSetReset", "true", "BOOL");
		// Defaults "32" and false, identical to the v1_2_0 absolute encoder.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "CounterRange", "32", "USINT");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Inverse", "false", "BOOL");
		
		return pilzBlockType;
	}

	
	/**
	 * Creates the emergency stop block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_EmergencyStopBlockType_v1_1_0(String version) {
		// Emergency stop layout. It has two safe NC inputs, the first a hardware point and the
		// second non-interface, a standard hardware Reset and the validity points of both inputs.
		// It also has one Enable output, five diagnostics, the SIMULTANEITY_TIME_SELECTED
		// attribute and seven parameters. The light curtain, safety gate, enable switch and foot
		// switch creators repeat this scheme with small changes.
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_EStop_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_EStop_16.png");
		pilzBlockType.setVersionNumber(version);
		
		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// The second NC input is non-interface here; the light curtain makes it a hardware point
		// instead.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Attr */
		addAttribute(pilzBlockType.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");

		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "1", "USINT");
		// SimultaneityTime defaults to "0", while the type attribute SIMULTANEITY_TIME_SELECTED is
		// "false"; every switch block of this family uses the same pair. SwitchType, added just
		// before this line, is "1" here.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0","TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");
		// AutoReset false with MonitoredReset true; the enable switch and the foot switch reverse
		// both defaults.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");
		
		return pilzBlockType;
	}

	/**
	 * Creates the light curtain block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_LightCurtainBlockType_v1_1_0(String version) {
		// Light curtain layout, the same as the emergency stop except for two points: the second
		// NC input is also a hardware point, and SwitchType defaults to "3" instead of "1".
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_LightCurtain_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_LightCurtain_16.png");
		pilzBlockType.setVersionNumber(version);
		
		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// Both NC inputs are hardware points in this block.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		
		/* Attributes */
		addAttribute(pilzBlockType.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");
		
		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "3", "USINT");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0","TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true","BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");
		
		return pilzBlockType;
	}

	/**
	 * Creates the safety gate block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_SafetyGateBlockType_v1_1_0(String version) {
		// Safety gate layout. It has three safe inputs with validity points instead of two, and
		// only Input1 is a hardware point. The diagnostics, the attribute and the parameter
		// defaults, including SwitchType "1", match the emergency stop.
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_SafetyGate_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_SafetyGate_16.png");
		pilzBlockType.setVersionNumber(version);

		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// Input2 and Input3 are non-interface points.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input3_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Attributes */
		addAttribute(pilzBlockType.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");
		
		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "1", "USINT");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0","TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");
		
		return pilzBlockType;
	}

	/**
	 * Creates the two hand control block type of version 1.0.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_TwoHandControlBlockType_v1_0_0(String version) {
		// First two-hand control layout. It has four hardware inputs, an NC and an NO contact per
		// side, their four validity points, Enable, four diagnostics and only the SwitchType
		// parameter with default "6". No attribute and no reset input are added.
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_2HandSwitch_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_2HandSwitch_16.png");
		pilzBlockType.setVersionNumber(version);
		
		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonTooLate", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonsReleased", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		
		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "6", "USINT");
		
		return pilzBlockType;
	}
	
	/**
	 * Creates the two hand control block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_TwoHandControlBlockType_v1_1_0(String version) {
		// Second two-hand control layout. It adds a safe Deactivate input with its validity point,
		// the DiagDeactivated diagnostic and the EnableDeactivationInput parameter, which defaults
		// to false. The dispatcher sends 1.1.0 and every version it accepts above that here.
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_2HandSwitch_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_2HandSwitch_16.png");
		pilzBlockType.setVersionNumber(version);
		
		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		
		// Both new inputs are non-interface points, placed before the four contact validity
		// points.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Deactivate", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Deactivate_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonTooLate", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonsReleased", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagDeactivated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		
		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "6", "USINT");
		// Defaults to false; SwitchType keeps "6", as in v1_0_0.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "EnableDeactivationInput", "false", "BOOL");
		
		return pilzBlockType;
	}
	
	
	/**
	 * Creates the voting 2oo3 block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_Voting2oo3BlockType_v1_1_0(String version) {
		// Voting2oo3 layout. It has three safe connection-point inputs and a standard Reset, one
		// Enable output, a single DiagInputError diagnostic, AutoReset false and a standard
		// DelayTime of "0". It has no hardware points and no validity inputs.
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_Voting2oo3_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_Voting2oo3_16.png");
		pilzBlockType.setVersionNumber(version);

		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input3", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
		// DelayTime defaults to "0" here, against "40" in the switch blocks.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "0", "TIME");

		return pilzBlockType;
	}

	/**
	 * Enable switch layout: the emergency stop scheme with Reset moved to the non-interface
	 * category and the reset defaults reversed. SwitchType stays "1".
	 */
	private PilzBlockType createFS_EnableSwitchBlockType_v1_1_0(String version)
	  {
	    final PilzBlockType blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
	    blockType.setLargeIcon("icons/wizban/newPalette_EnableSwitch_24.png");
	    blockType.setSmallIcon("icons/wizban/newPalette_EnableSwitch_16.png");
	    blockType.setVersionNumber(version);
	    
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    // Reset is non-interface here, where the emergency stop makes it a hardware point.
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

	    addAttribute(blockType.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");
	    
	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "1", "USINT");    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0", "TIME");    	    	    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");    	    	    	    
		// AutoReset true and MonitoredReset false, the reverse of the emergency stop defaults.
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "true", "BOOL");    	    	    
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "false", "BOOL");
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");    	    	    
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");    	    	    
	    	    	    
	    return blockType;
	  }
	
	/**
	 * Operating mode selector layout. It has eight safe inputs, of which the first three are
	 * hardware points, eight OpMode outputs and only two diagnostics. SwitchType is stored as a
	 * type attribute with value "9" rather than as a parameter point, and the only parameter point
	 * is SwitchoverTime.
	 */
	private PilzBlockType createFS_OperatingModeSelectorSwitchBlockType_v1_1_0(String version)
	  {
	    final PilzBlockType blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
	    blockType.setLargeIcon("icons/wizban/newPalette_ModeSwitch_24.png");
	    blockType.setSmallIcon("icons/wizban/newPalette_ModeSwitch_16.png");
	    blockType.setVersionNumber(version);
	    
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input3", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    // Input4 to Input8 are non-interface points.
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "OpMode1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "OpMode2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "OpMode3", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    // OpMode1 to OpMode3 are added with the fourth argument true and OpMode4 to OpMode8 with
	    // it false, the same three-and-five split as the inputs.
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode4", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode5", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode6", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode7", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode8", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError0", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError1", "BOOL", InterfaceCategory.CONNECTION_POINTS);

	    // Unlike the other switch blocks, SwitchType is a type attribute here, not a parameter
	    // point.
	    addAttribute(blockType.getTypeParameters(), "SwitchType", "9");
	    // TIME_RANGE_TYPE holds the literal "SwitchoverTime", which is also the name of the
	    // parameter point added below. The next attribute holds the translated label from
	    // PASmultiModelMessages.
	    addAttribute(blockType.getTypeParameters(), "TIME_RANGE_TYPE", "SwitchoverTime");
	    addAttribute(blockType.getTypeParameters(), "TIME_RANGE_TYPE_TRANSLATED_VALUE", PASmultiModelMessages.SWITCH_OVER_TIME);

        // SwitchoverTime is a standard TIME parameter with default "1000".
        addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "SwitchoverTime", "1000", "TIME");
		     	     
	    return blockType;
	  }
	
	/**
	 * Safety valve layout. It has two safe On inputs, two feedback-loop hardware inputs with
	 * validity points and a standard hardware Reset. Each valve output appears twice, once as a
	 * _PI hardware point and once as a connection point, and eight diagnostics are added.
	 * ValveType defaults to "3".
	 */
	private PilzBlockType createFS_SafetyValveBlockType_v1_0_0(String version)
	  {
	    final PilzBlockType blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
	    // This block and the muting block use .gif icons; every other creator here uses .png.
	    blockType.setLargeIcon("icons/wizban/newPalette_SafetyValve_24.gif");
	    blockType.setSmallIcon("icons/wizban/newPalette_SafetyValve_16.gif");
	    blockType.setVersionNumber(version);
	    
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "On1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "On2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "Valve1_PI", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "Valve2_PI", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    // The plain Valve outputs carry the fourth argument false, while the _PI outputs above
	    // carry it true.
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "Valve1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "Valve2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBL0to1AtValveOn", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBLOpenAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBLStuck0AtOff", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBLStuck1AtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOnBothValves", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagValveNotControlled", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "ValveType", "3", "USINT");    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "FBLActiveAtValveOn", "false", "BOOL");    	    	    	    
	    // Switch-on and switch-off monitoring times are standard TIME parameters, both with
	    // default "50".
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "SwitchOnMonitoringTOn", "50", "TIME");    	    	    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "SwitchOffMonitoringTOff", "50", "TIME");    	    	    
	    
	    return blockType;
	  }

	/**
	 * First dual counter layout. It has two standard UDINT values, each with a safe validity flag,
	 * a safe Offset, the drive inputs and Reset. It adds Enable plus six counter outputs, six
	 * diagnostics and eleven parameters, all of whose numeric defaults are 0 except CounterRange
	 * "32" and Scale "1".
	 */
	private PilzBlockType createFS_CounterDualBlockType_v1_1_0(String version)
	  {
	    final PilzBlockType blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
	    blockType.setLargeIcon("icons/wizban/newPalette_FS_CounterDual1_24.png");
	    blockType.setSmallIcon("icons/wizban/newPalette_FS_CounterDual1_16.png");
	    blockType.setVersionNumber(version);
	    
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Value1", "UDINT", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Value1Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Value2", "UDINT", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Value2Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Offset", "UDINT", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "NoDriveMonitoring", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Drive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "DriveValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "DeltaValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OverFlow", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "Speed", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		// Spelled StandStill here, and the diagnostic DiagStandStillError. v1_2_0 spells them
		// Standstill and DiagStandstillError, so any lookup by name must use the casing of the
		// matching layout.
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "StandStill", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "UnderFlow", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);

	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagDriveError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStandStillError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagToleranceExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    

	    
	    // CounterRange "32" matches the default of the encoder blocks' v1_2_0 layouts.
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "CounterRange", "32", "USINT");    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "Scale", "1", "UINT");    	    	    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "Reverse", "false", "BOOL"); 
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL"); 	   
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL"); 
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "Tolerance", "0", "UINT"); 
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "ToleranceTime", "0", "TIME"); 
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "ThresholdStandstill", "0", "UINT"); 	   	   
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "ThresholdDrive", "0", "UINT"); 	   		
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "StandStillTime", "0", "TIME"); 		
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "DriveTime", "0", "TIME"); 					
	    	    
	    return blockType;
	  }


    /**
     * Second dual counter layout. The inputs are the same as in v1_1_0; four outputs
     * (CountingDown, CountingUp, DeltaValueMax, LastStartStopTime) and three parameters
     * (SelectValue2, SpeedMovingAverage, ThresholdDirection) are added.
     */
    private PilzBlockType createFS_CounterDualBlockType_v1_2_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_FS_CounterDual1_24.png");
        type.setSmallIcon("icons/wizban/newPalette_FS_CounterDual1_16.png");
        type.setVersionNumber(pVersion);


        //INPUT

        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Value1", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Value1Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Value2", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Value2Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Offset", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"NoDriveMonitoring", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Drive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"DriveValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //OUTPUT

        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // After Enable, the outputs run in alphabetical order.
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"CountingDown", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"CountingUp", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"DeltaValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"DeltaValueMax", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"LastStartStopTime", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"OverFlow", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"Speed", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        // Spelled Standstill, with a lowercase s, in this layout.
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"Standstill", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"UnderFlow", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);


        //Diagnostics..
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagDriveError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStandstillError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagToleranceExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "CounterRange", "32", "USINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "Scale", "1", "UINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "Reverse", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "Tolerance", "0", "UINT");

        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "ToleranceTime", "0", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ThresholdStandstill", "0", "UINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ThresholdDrive", "0", "UINT");

        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "StandStillTime", "0", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "DriveTime", "0", "TIME");
        // SelectValue2 defaults to false, SpeedMovingAverage to "1" (USINT) and ThresholdDirection
        // to "0" (UDINT).
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "SelectValue2", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "SpeedMovingAverage", "1", "USINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ThresholdDirection", "0", "UDINT");


        return type;
    }

    /**
     * Muting layout. It has four muting-sensor hardware inputs with non-interface validity points,
     * safe LightCurtain, Override, NoMovement and MutingLamp connection inputs, and a standard
     * hardware Reset. Its outputs are Enable and MutingActive, and it adds seventeen diagnostics.
     */
    private PilzBlockType createFS_MutingBlockType_v1_0_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        // One of the two creators using .gif icons.
        type.setLargeIcon("icons/wizban/newPalette_SerialMuting_24.gif");
        type.setSmallIcon("icons/wizban/newPalette_SerialMuting_16.gif");
        type.setVersionNumber(pVersion);


        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingSensor1", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingSensor2", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"LightCurtain", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingSensor3", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingSensor4", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"Override", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"NoMovement", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingLamp", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.STANDARD, false,true,"Reset", "BOOL",InterfaceCategory.HARDWARE_POINTS);


        //Validity inputs of the muting sensors, without interface
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "MS1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "MS2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "MS3_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "MS4_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"MutingActive", "BOOL",InterfaceCategory.CONNECTION_POINTS);


        //Diagnostics..

        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagLightCurtainInterruptedNoMuting", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMS1NotOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMS2NotOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMS3NotOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMS4NotOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMovementError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagMutingLampError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMutingTimeExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagObjectDetectedAtStartTime", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagOverrideOperatedWithoutError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagResetError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagSequenceError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagTimingErrorMS1MS2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagTimingErrorMS3MS4", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //TypeParameters
        addAttribute(type.getTypeParameters(), "SimultaneityTime_monitoring", "true");
        // Two type attributes, SimultaneityTime_monitoring and MutingTime_Monitoring, both "true".
        // Their keys are spelled differently from SIMULTANEITY_TIME_SELECTED in the switch blocks,
        // and a reader must use exactly this spelling.
        addAttribute(type.getTypeParameters(), "MutingTime_Monitoring", "true");


        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MutingMode", "1", "USINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MutingEndMode", "false", "BOOL");

        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "InterruptionTime", "0", "TIME");

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MutingLampCheck", "true", "BOOL");
        // MutingTime and SimultaneityTime both default to "1" and InterruptionTime to "0"; all
        // three are standard TIME parameters.
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "MutingTime", "1", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "1", "TIME");


        return type;
    }

    /**
     * Scaling layout. It has one safe INT Input, one safe INT Output, two diagnostics and four INT
     * range parameters.
     */
    private PilzBlockType createFS_ScalingBlockType_v1_1_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_FS_Scaling_24.png");
        type.setSmallIcon("icons/wizban/newPalette_FS_Scaling_16.png");
        type.setVersionNumber(pVersion);

        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Input", "INT",InterfaceCategory.CONNECTION_POINTS);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Output", "INT", InterfaceCategory.CONNECTION_POINTS);

        //Diagnostics..

        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputOutOfRange", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);



        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "RawRangeLow", "0", "INT");
        // All four range parameters default to "0", unlike the analogue input blocks' 400, 2000, 0
        // and 10000.
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "RawRangeHigh", "0", "INT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeLow", "0", "INT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeHigh", "0", "INT");


        return type;
    }

    /**
     * Reset layout. It has a safe Input and a standard Reset, both connection points, the Enable
     * output, the DiagInputMissing and DiagReadyForReset diagnostics, and MonitoredReset
     * defaulting to true.
     */
    private  PilzBlockType createFS_ResetBlockType_v1_0_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_Reset_24.png");
        type.setSmallIcon("icons/wizban/newPalette_Reset_16.png");
        type.setVersionNumber(pVersion);


        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Input", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Reset", "BOOL",InterfaceCategory.CONNECTION_POINTS);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //Diagnostics..


        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);



        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");

        return type;
    }


    /**
     * Foot switch layout: the enable-switch variant of the emergency stop scheme, with Reset as a
     * non-interface point, AutoReset true, MonitoredReset false and SwitchType "1".
     */
    private  PilzBlockType createFS_FootSwitchBlockType_v1_1_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_FootSwitch_24.png");
        type.setSmallIcon("icons/wizban/newPalette_FootSwitch_16.png");
        type.setVersionNumber(pVersion);


        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Input1", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Input2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Reset", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        // The validity points are added Input2_Valid first, then Input1_Valid, the reverse of the
        // order in the other switch blocks.
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "Input2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "Input1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        //Diagnostics..

        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        //TypeParameters
        addAttribute(type.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");

        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "1", "USINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");
        // AutoReset true and MonitoredReset false, the same as the enable switch.
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "true", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");


        return type;
    }

    /**
     * Limit value monitoring on a safe INT Value, with a safe Status output, one diagnostic and
     * three parameters. ResetValue and SetValue start at 0 and MonitoringExceeding at false.
     */
    private  PilzBlockType createFS_LimitValueMonitoringBlockType_v1_1_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_LimitValueMonitoring_24.png");
        type.setSmallIcon("icons/wizban/newPalette_LimitValueMonitoring_16.png");
        type.setVersionNumber(pVersion);


        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Value", "INT", InterfaceCategory.CONNECTION_POINTS);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Status", "BOOL",InterfaceCategory.CONNECTION_POINTS);


        //Diagnostics..

        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ResetValue", "0", "INT");
        // The high-range creator below has the same layout, with DINT in place of INT for Value,
        // ResetValue and SetValue.
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "SetValue", "0", "INT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MonitoringExceeding", "false", "BOOL");
        return type;
    }


    /**
     * Output layout with one safe Input and a hardware FeedbackLoop with non-interface validity.
     * Output1 is a hardware point and Output2 non-interface, and two diagnostics and the
     * TIME_RANGE_TYPE attribute pair are added. The annotation silences deprecation warnings for
     * the whole method.
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_OutputFBLBlockType_v1_1_0(String version) {
        PilzBlockType fs_OutputFBL = PmultiFactory.eINSTANCE.createPilzBlockType();

        fs_OutputFBL.setLargeIcon("icons/wizban/newPalette_Outputfbl_24.png"); //$NON-NLS-1$
        fs_OutputFBL.setSmallIcon("icons/wizban/newPalette_Outputfbl_16.png"); //$NON-NLS-1$
        fs_OutputFBL.setVersionNumber(version);

        addInterface(fs_OutputFBL.getInputParams(), Safetytype.SAFE, false, true, "Input", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_OutputFBL.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop", "BOOL", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_OutputFBL.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        addInterface(fs_OutputFBL.getOutputParams(), Safetytype.SAFE, false, true, "Output1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
        // Output2 is a non-interface point, while Output1 is a hardware point.
        addInterface(fs_OutputFBL.getOutputParams(), Safetytype.SAFE, false, true, "Output2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        addInterface(fs_OutputFBL.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFeedbackLoopError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_OutputFBL.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFeedbackLoopNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        // As in the mode selector, the attribute value is the literal name of the parameter point
        // added below, FeedbackLoopTime.
        addAttribute(fs_OutputFBL.getTypeParameters(), "TIME_RANGE_TYPE", "FeedbackLoopTime"); //$NON-NLS-1$
        addAttribute(fs_OutputFBL.getTypeParameters(), "TIME_RANGE_TYPE_TRANSLATED_VALUE", PASmultiModelMessages.FEED_BACK_LOOP_TIME); //$NON-NLS-1$

        // FeedbackLoopTime is a standard TIME parameter with default "100".
        addParameterPoint(fs_OutputFBL.getInputParameterPoints(), Safetytype.STANDARD, "FeedbackLoopTime", "100", "TIME"); //$NON-NLS-1$
        return fs_OutputFBL;
    }

    /**
     * Safe Ethernet connection layout. It has three safe WORD payload words in each direction as
     * connection points and 18 standard WORD hardware words each received and sent, numbered 000
     * to 017. It also has a standard Reset, a DataValid output and four diagnostics.
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_SafeEthernetConnectionBlockType_v1_0_1(String version) {
        PilzBlockType fs_SafeEthernet = PmultiFactory.eINSTANCE.createPilzBlockType();

        fs_SafeEthernet.setLargeIcon("icons/wizban/newPalette_safeEthernet_24.png"); //$NON-NLS-1$
        fs_SafeEthernet.setSmallIcon("icons/wizban/newPalette_safeEthernet_16.png"); //$NON-NLS-1$
        fs_SafeEthernet.setVersionNumber(version);

        // Create Interfaces
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.SAFE, false, true, "PayLoadToSend0", "WORD", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.SAFE, false, true, "PayLoadToSend1", "WORD", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.SAFE, false, true, "PayLoadToSend2", "WORD", InterfaceCategory.CONNECTION_POINTS);

        // Received words are standard hardware inputs, while the payload words above are safe
        // connection points.
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData000", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData001", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData002", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData003", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData004", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData005", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData006", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData007", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData008", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData009", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData010", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData011", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData012", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData013", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData014", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData015", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData016", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData017", "WORD", InterfaceCategory.HARDWARE_POINTS);
        // Reset is a standard connection point, added after all receive words.
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        // DataValid is the first output, ahead of the three safe received payload words.
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.SAFE, false, true, "DataValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.SAFE, false, true, "PayLoadReceived0", "WORD", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.SAFE, false, true, "PayLoadReceived1", "WORD", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.SAFE, false, true, "PayLoadReceived2", "WORD", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData000", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData001", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData002", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData003", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData004", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData005", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData006", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData007", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData008", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData009", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData010", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData011", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData012", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData013", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData014", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData015", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData016", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData017", "WORD", InterfaceCategory.HARDWARE_POINTS);
        
        addInterface(fs_SafeEthernet.getDiagnostics(), Safetytype.SAFE, false, false, "DiagAddressError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getDiagnostics(), Safetytype.SAFE, false, false, "DiagCRCError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSequenceNumberError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        // LocalAddress ("1") and RemoteAddress ("2") have different defaults, and Timeout is a
        // standard UINT parameter with default "100".
        addParameterPoint(fs_SafeEthernet.getInputParameterPoints(), Safetytype.SAFE, "LocalAddress", "1", "USINT");
        addParameterPoint(fs_SafeEthernet.getInputParameterPoints(), Safetytype.SAFE, "RemoteAddress", "2", "USINT");
        addParameterPoint(fs_SafeEthernet.getInputParameterPoints(), Safetytype.STANDARD, "Timeout", "100", "UINT");

        return fs_SafeEthernet;
    }

    /**
     * High-range limit value monitoring: the INT layout above with DINT for the monitored value
     * and both thresholds.
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_LimitValueMonitoringHighRangeBlockType_v1_0_0(String version) {
        PilzBlockType fs_LimitValueMonitoringHR = PmultiFactory.eINSTANCE.createPilzBlockType();
        fs_LimitValueMonitoringHR.setLargeIcon("icons/wizban/newPalette_LimitValueMonitoringHighRange_24.png");
        fs_LimitValueMonitoringHR.setSmallIcon("icons/wizban/newPalette_LimitValueMonitoringHighRange_16.png");
        fs_LimitValueMonitoringHR.setVersionNumber(version);
        // DINT here, where the other limit value block uses INT.
        addInterface(fs_LimitValueMonitoringHR.getInputParams(), Safetytype.SAFE, false, true, "Value", "DINT", InterfaceCategory.CONNECTION_POINTS);
        
        addInterface(fs_LimitValueMonitoringHR.getOutputParams(), Safetytype.SAFE, false, true, "Status", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_LimitValueMonitoringHR.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        
        addParameterPoint(fs_LimitValueMonitoringHR.getInputParameterPoints(), Safetytype.SAFE, "ResetValue", "0", "DINT");
        addParameterPoint(fs_LimitValueMonitoringHR.getInputParameterPoints(), Safetytype.SAFE, "SetValue", "0", "DINT");
        addParameterPoint(fs_LimitValueMonitoringHR.getInputParameterPoints(), Safetytype.SAFE, "MonitoringExceeding", "false", "BOOL");

        return fs_LimitValueMonitoringHR;
    }

    /**
     * Builds the FS_PSENcs type. It has two safe OSSD inputs, three safe request inputs and a
     * standard Reset. It adds three enable outputs named after the requests, nine diagnostics and
     * four parameters, with NumberOfActuators defaulting to "1".
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_PSENcsBlockType_v1_0_0(String version) {
        PilzBlockType fs_PSENcs = PmultiFactory.eINSTANCE.createPilzBlockType();
        fs_PSENcs.setLargeIcon("icons/wizban/newPalette_PSEN_24.png"); //$NON-NLS-1$
        fs_PSENcs.setSmallIcon("icons/wizban/newPalette_PSEN_16.png"); //$NON-NLS-1$

        fs_PSENcs.setVersionNumber(version);

          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "OSSD1", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "OSSD2", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "RequestOSSD1and2", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "RequestOSSD1", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "RequestOSSD2", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

          addInterface(fs_PSENcs.getOutputParams(), Safetytype.SAFE, false, true, "OSSD1and2Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getOutputParams(), Safetytype.SAFE, false, true, "OSSD1Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getOutputParams(), Safetytype.SAFE, false, true, "OSSD2Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInitialStateError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD1and2ConfigError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD1ConfigError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD2ConfigError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD1and2TimeoutError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD1TimeoutError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD2TimeoutError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

          addParameterPoint(fs_PSENcs.getInputParameterPoints(), Safetytype.SAFE, "NumberOfActuators", "1", "USINT"); //$NON-NLS-1$
          // The three monitoring times, one per request input, are standard TIME parameters with
          // the same default "1000".
          addParameterPoint(fs_PSENcs.getInputParameterPoints(), Safetytype.STANDARD, "MonitoringTimeOSSD1and2", "1000", "TIME"); //$NON-NLS-1$
          addParameterPoint(fs_PSENcs.getInputParameterPoints(), Safetytype.STANDARD, "MonitoringTimeOSSD1", "1000", "TIME"); //$NON-NLS-1$
          addParameterPoint(fs_PSENcs.getInputParameterPoints(), Safetytype.STANDARD, "MonitoringTimeOSSD2", "1000", "TIME"); //$NON-NLS-1$

        return fs_PSENcs;
    }

    /**
     * First position-to-angle layout. It has a safe UDINT Position and the OperationModeSetup and
     * ResetToZero inputs, Enable, a UINT Angle output, four diagnostics, and PositionRange
     * defaulting to "8192".
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_PositionToAngleBlockType_v1_1_0(String version) {
        PilzBlockType fs_PositionToAngleBlock = PmultiFactory.eINSTANCE.createPilzBlockType();
        fs_PositionToAngleBlock.setLargeIcon("icons/wizban/newPalette_FS_PositionToAngle_24.png");
        fs_PositionToAngleBlock.setSmallIcon("icons/wizban/newPalette_FS_PositionToAngle_16.png");
        fs_PositionToAngleBlock.setVersionNumber(version);

        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "Position", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "OperationModeSetup", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // v1_2_0 replaces this input with ReferencingStrokeLength.
        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "ResetToZero", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        
        addInterface(fs_PositionToAngleBlock.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getOutputParams(), Safetytype.SAFE, false, true, "Angle", "UINT", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOffsetError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagPositionError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagResetToZeroDone", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "PositionRange", "8192", "UDINT");

        return fs_PositionToAngleBlock;
    }

    /**
     * Second position-to-angle layout. ResetToZero becomes ReferencingStrokeLength and
     * DiagResetToZeroDone becomes DiagReferencingCompleted, DiagMaxStrokeLengthOffset is added
     * first, and three parameters join PositionRange.
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_PositionToAngleBlockType_v1_2_0(String version) {
        PilzBlockType fs_PositionToAngleBlock = PmultiFactory.eINSTANCE.createPilzBlockType();
        fs_PositionToAngleBlock.setLargeIcon("icons/wizban/newPalette_FS_PositionToAngle_24.png");
        fs_PositionToAngleBlock.setSmallIcon("icons/wizban/newPalette_FS_PositionToAngle_16.png");
        fs_PositionToAngleBlock.setVersionNumber(version);

        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "Position", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "OperationModeSetup", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // Replaces the ResetToZero input of v1_1_0.
        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "ReferencingStrokeLength", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_PositionToAngleBlock.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getOutputParams(), Safetytype.SAFE, false, true, "Angle", "UINT", InterfaceCategory.CONNECTION_POINTS);

        // New in this layout and listed ahead of the diagnostics carried over from v1_1_0.
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagMaxStrokeLengthOffset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOffsetError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagPositionError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReferencingCompleted", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "PositionRange", "8192", "UDINT");
        // MaxStrokeLengthOffset defaults to "0", ReferencingBDC to false and MountingEncoderOffset
        // to "9999" (UINT).
        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "MaxStrokeLengthOffset", "0", "UINT");
        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "ReferencingBDC", "false", "BOOL");
        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "MountingEncoderOffset", "9999", "UINT");
        return fs_PositionToAngleBlock;
    }


	/**
	 * Cam evaluation layout. It has safe PressSafetyValve and standard DynamicCam connection
	 * inputs, OverrunCam and RunUpCam hardware inputs with non-interface validity points, and a
	 * standard hardware Reset. Its outputs are Enable, Top and RunUp, with seven diagnostics and
	 * DynamicCamOperation defaulting to false.
	 */
	private PilzBlockType createFS_CamEvaluationBlockType_v1_0_0(String versionNumber)
	{

		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_CamEvaluation1_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_CamEvaluation1_16.png");
		pilzBlockType.setVersionNumber(versionNumber);
		
		/** safe CAMEvaluation input connection point*/
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "PressSafetyValve", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		// DynamicCam is the only input added with the fourth argument false.
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, false, "DynamicCam", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		
		/** CAMEvaluation input hardware point */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrunCam", "BOOL", InterfaceCategory.HARDWARE_POINTS); //$NON-NLS-1$
		// RunUpCam's validity point is added before OverrunCam's, the reverse of the order of
		// these hardware inputs.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "RunUpCam", "BOOL", InterfaceCategory.HARDWARE_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",InterfaceCategory.HARDWARE_POINTS); //$NON-NLS-1$
		
		/** CAMEvaluation input non interface point */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "RunUpCam_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrunCam_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT); //$NON-NLS-1$
		
		/** CAMEvaluation safe output connection point*/
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Top", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "RunUp", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

		
		
		/**Diagnostic points*/
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunCamOffError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunCamOnError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagRunUpCamOffError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagRunUpCamOnError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

     	/**CAMEvaluation Input parameterpoint*/
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "DynamicCamOperation", "false", "BOOL"); //$NON-NLS-1$
		
		return pilzBlockType;

	}
	
	/**
	 * Cam controller layout used for both 1.0.0 and 1.1.0. It has a safe UINT Angle plus
	 * press-valve, dynamic-cam and reset inputs, outputs for enable, top, run-up, reverse, overrun
	 * and stroke speeds, five cam outputs Cam1 to Cam5, five diagnostics and twenty parameters.
	 */
	private PilzBlockType createFS_CamControllerBlockType_v1_1_0(String versionNumber)
	{

		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		//FS Cam Controller 
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_CamController_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_CamController_16.png");
		pilzBlockType.setVersionNumber(versionNumber);
		
		/**Input connection point*/
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "PressSafetyValve", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		// Angle is UINT, the same data type as the position-to-angle block's Angle output.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Angle", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "ExternalDynamicCam", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	
     	/**Output connection point*/
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Top", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "RunUp", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Reverse", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Overrun", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ActualStrokeSpeed", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "StrokeSpeedDuringLastStroke", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	// The cam outputs carry the fourth argument false, while the outputs above carry it true.
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam1", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam2", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam3", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam4", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam5", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

     	/**Diagnostic points*/
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagAngleError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunTDCError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

		/**Input parameters*/
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "RunUpPoint", "1800", "UINT"); //$NON-NLS-1$
		// TDC_SwitchOffPoint defaults to "3500", after RunUpPoint "1800"; every cam start and end
		// starts at "0".
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "TDC_SwitchOffPoint","3500", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam1Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam1End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam2Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam2End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam3Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam3End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam4Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam4End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam5Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam5End", "0", "UINT"); //$NON-NLS-1$
		// MaximumOverrunTDC "100" and MaximumOverrun "200" are the only non-zero overrun defaults;
		// the speed-dependent overrun parameters below start at 0.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MaximumOverrunTDC", "100", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MaximumOverrun", "200", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "DisableCalculatedDynamicCam", "false", "BOOL"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "VariableSpeed", "false", "BOOL"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowSpeed", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowSpeedOverrun", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighSpeed", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighSpeedOverrun", "0", "UINT"); //$NON-NLS-1$

		return pilzBlockType;
	}
	
	/**
	 * Cam controller layout for 1.2.0 upward, with the same inputs and first four outputs as
	 * v1_1_0. Overrun and the cam outputs give way to StoppingDistance and StoppingTime, the
	 * overrun diagnostics to DiagStopWarning and DiagStopError, and the parameters shrink to nine.
	 */
	private PilzBlockType createFS_CamControllerBlockType_v1_2_0(String versionNumber)
	{
		
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		//FS Cam Controller 
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_CamController_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_CamController_16.png");
		pilzBlockType.setVersionNumber(versionNumber);
		
		/**Input connection point*/
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "PressSafetyValve", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Angle", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "ExternalDynamicCam", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	
     	/**Output connection point*/
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Top", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "RunUp", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Reverse", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        // New outputs in this layout, replacing Overrun and Cam1 to Cam5 of v1_1_0.
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "StoppingDistance", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "StoppingTime", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
       	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "StrokeSpeedDuringLastStroke", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ActualStrokeSpeed", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

     	/**Diagnostic points*/
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStopWarning", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStopError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagAngleError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

		/**Input parameters*/
     	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "RunUpPoint", "1800", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "DisableCalculatedDynamicCam", "false", "BOOL"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowSpeed", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighSpeed", "0", "UINT"); //$NON-NLS-1$
		// Same default "3500" as TDC_SwitchOffPoint in v1_1_0, under a different name.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchOffPoint","3500", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StopTolerance", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighSpeedStoppingDistance", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StopPoint", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "ResponseTime", "0", "UINT"); //$NON-NLS-1$
	

		return pilzBlockType;
	}

	/**
	 * Builds the v1_1_0 interfaces but passes the requested version through, so the type records
	 * 1.0.0 while its interfaces equal those of a 1.1.0 type.
	 */
	private PilzBlockType createFS_CamControllerBlockType_v1_0_0(String versionNumber)
	{
		// version 1.0.0 has the same layout as version 1.1.0
		return createFS_CamControllerBlockType_v1_1_0(versionNumber);
		
	}
	
	/**
	 * Press operating modes layout. It has seven safe enabling and sequencing inputs, a standard
	 * non-interface Stop and a standard hardware Reset. It adds a single Enable output, ten
	 * diagnostics and five parameters, with OperatingMode defaulting to "1".
	 */
	private PilzBlockType createFS_PressOperatingModesBlockType_v1_0_0(String versionNumber)
	{
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_PressOperatingMode_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_PressOperatingMode_16.png");
		pilzBlockType.setVersionNumber(versionNumber);
		
		/** PressOperatingModes Blocks Input Connection Point */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Activate", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Start", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	   	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Top", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	   	// RunUp and SafetyEnable are the two inputs added with the fourth argument false.
	   	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, false, "RunUp", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "StaticEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "StartEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, false, "SafetyEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	
	 	/** PressOperatingModes Blocks Input Non Interface Connection Point */
	 	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Stop", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT ); //$NON-NLS-1$
	  
	 	/** PressOperatingModes Blocks Input Hardware Point */
	 	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS ); //$NON-NLS-1$
		
	 	/** PressOperatingModes Blocks Output Connection Point */
	 	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  		
	 	/**PressOperatingModes Blocks Diagnosis Connection Point*/
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFunctionNotActive", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperatingModeChanged", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
  		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyEnableMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
 	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyEnableMissingAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStartEnableMissingAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticEnableMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticEnableMissingAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStopOperatedAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$

	 	/**PressOperatingModes Blocks Parameter Points*/
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "OperatingMode", "1", "USINT"); //$NON-NLS-1$
	 	// StartEnableOperation and SingleStrokeProtectionOperation start true, while
	 	// RunUpCamOperation and SafetyEnableOperation start false.
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StartEnableOperation", "true", "BOOL"); //$NON-NLS-1$
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "RunUpCamOperation", "false", "BOOL"); //$NON-NLS-1$
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SingleStrokeProtectionOperation", "true", "BOOL"); //$NON-NLS-1$
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SafetyEnableOperation", "false", "BOOL"); //$NON-NLS-1$

		return pilzBlockType;
	}


	/**
	 * Burner management layout. It has eleven safe connection inputs and a standard Reset, and
	 * thirteen safe outputs including two DINT step numbers. It adds thirteen diagnostics, ten
	 * BOOL options and eighteen INT step durations, all parameters being safe.
	 */
	private PilzBlockType createFS_BurnerManagementSystemBlockType_v1_0_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		// Both icon setters use the same _32 file, whereas the other blocks pair a _24 and a _16
		// icon.
		result.setLargeIcon("icons/wizban/newPalette_Burner_32.png");
		result.setSmallIcon("icons/wizban/newPalette_Burner_32.png");
		result.setVersionNumber(versionString);
		// Eingangsschnittstellen
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "StartBurner",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "StopBurner",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "SafetyChain1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "SafetyChain2",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "SafetyChain3",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "AirPressure",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "MainFlame",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// IgnitionFlame is the only input added with the fourth argument false.
		addInterface(result.getInputParams(), Safetytype.SAFE, false, false, "IgnitionFlame",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "MinimalFuelPressure",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "CompoundInPrepurgePosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "CompoundInIgnitionPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.STANDARD, false, true, "Reset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Ausgangsschnittstellen
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Enable",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "SafetyValve1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "SafetyValve2",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "IgnitionValve",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "VentValve",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "IgnitionTransformer",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "CombustionAirBlower",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "CompoundToPrepurgePosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "CompoundToIgnitionPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "CompoundToStartPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "ControllerEnable",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// ActualStepNumber and ErrorAtStepNumber are the only non-BOOL outputs, both DINT.
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "ActualStepNumber",
				"DINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "ErrorAtStepNumber",
				"DINT", InterfaceCategory.CONNECTION_POINTS);
		// Diagnosen
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagAirPressureError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagBurnerStopped",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagCompoundError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFlameError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFuelPressureError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagResetError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyChain1Error",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyChain2Error",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyChain3Error",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStartStopButtonError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagTightnessControlError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		// Eingangsparameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "IndirectIgnition",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "MasterBurner",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "TightnessControl",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "CommonFlameMonitoring",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "VentingViaVentValve",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "AutomaticRestartAtSafetyChain2",
	    		"false", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "AutomaticRestartAtSafetyChain3",
	    		"false", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "AutomaticRestartAtAirPressureError",
	    		"false", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "AutomaticRestartAtFlameError",
	    		"false", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SequenceWithCompoundController",
	    		"true", "BOOL");

		// The durations are INT, not TIME, with plain numeric defaults. For example
		// SteptimePrepurge is "45", SteptimeTestAirPressure and SteptimeTestGasPressure are "15",
		// and DurationStartPosition is "0".
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "DurationStartPosition",
	    		"0", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeRunupVentilator",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeToPurgePosition",
	    		"10", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimePrepurge",
	    		"45", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeVenting",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeTestAirPressure",
	    		"15", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeFilling",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeTestGasPressure",
	    		"15", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeToIgnitionPosition",
	    		"10", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimePreIgnition",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeFillBetweenValves",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeIgniteIgnitionFlame",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeStabilizeIgnitionFlame",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeIgniteMainFlame",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeStabilizeMainFlame",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeAfterBurn",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimePostPurge",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeRundownVentilator",
	    		"3", "INT");

		return result;
	}

	/**
	 * Cycle-mode light curtain layout. It has safe Activate, LightCurtain, CycleReset and RunUp
	 * inputs, a standard hardware Reset, Enable and three diagnostics. OperatingMode and CycleMode
	 * both default to "1" and RunUpIntervention to false.
	 */
	private PilzBlockType createFS_CycleModeLightCurtainBlockType_v1_0_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		result.setLargeIcon("icons/wizban/newPalette_PressLightCurtain_24.png");
		result.setSmallIcon("icons/wizban/newPalette_PressLightCurtain_16.png");
		result.setVersionNumber(versionString);
		// Eingangsschnittstellen
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Activate",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "LightCurtain",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "CycleReset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "RunUp",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Reset is the only hardware point and the only standard input of the block.
		addInterface(result.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		// Ausgangsschnittstellen
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Enable",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Diagnosen
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagFunctionNotActive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagWaitingForCycle", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagWaitingForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Eingangsparameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "OperatingMode",
	    		"1", "USINT");
		// CycleMode defaults to "1", the same as OperatingMode above.
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "CycleMode",
	    		"1", "USINT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "RunUpIntervention",
	    		"false", "BOOL");

		return result;
	}

	/**
	 * Builds a one-in, one-out block on safe UDINT values. The type attribute DATATYPE is "USINT",
	 * which is also the data type of the single parameter N, default "7".
	 */
	private PilzBlockType createFS_ShiftPositionRangeBlockType_v1_0_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		result.setLargeIcon("icons/wizban/newPalette_SPS_24.png");
		result.setSmallIcon("icons/wizban/newPalette_SPS_16.png");
		result.setVersionNumber(versionString);
		// Eingangsschnittstellen
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "ValueIn",
				"UDINT", InterfaceCategory.CONNECTION_POINTS);
		// Ausgangsschnittstellen
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "ValueOut",
				"UDINT", InterfaceCategory.CONNECTION_POINTS);
		// Type Parameter
		addAttribute(result.getTypeParameters(), "DATATYPE", "USINT");

		// Eingangsparameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "N",
	    		"7", "USINT");

		return result;
	}

	/**
	 * Single cam layout: a safe UDINT Value input, a safe BOOL Cam output, and the CamStart and
	 * CamEnd parameters, both "0".
	 */
	private PilzBlockType createFS_CamBlockType_v1_0_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		result.setLargeIcon("icons/wizban/newPalette_Cam_24.png");
		result.setSmallIcon("icons/wizban/newPalette_Cam_16.png");
		result.setVersionNumber(versionString);
		// Eingangsschnittstellen
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Value",
				"UDINT", InterfaceCategory.CONNECTION_POINTS);
		// Ausgangsschnittstellen
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Cam",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		// Eingangsparameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "CamStart",
	    		"0", InterfaceCategory.PARAMETERS, "UDINT");
		// Both cam bounds use the overload that takes an InterfaceCategory, here PARAMETERS,
		// placed before the data type.
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "CamEnd",
	    		"0", InterfaceCategory.PARAMETERS, "UDINT");

		return result;
	}

	/**
	 * FBL monitoring layout. It has a safe Input, two hardware feedback loops and a standard
	 * Reset. Enable is followed by each output twice, as a connection point and as a _PI hardware
	 * point. It adds five diagnostics per feedback loop plus three shared ones, and four
	 * parameters.
	 */
	private PilzBlockType createFS_FBLMonitoringBlockType_v1_1_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		// These icons are the newPalette_FS_OutputFBL files, not the newPalette_Outputfbl files
		// used by createFS_OutputFBLBlockType_v1_1_0.
		result.setLargeIcon("icons/wizban/newPalette_FS_OutputFBL_24.png");
		result.setSmallIcon("icons/wizban/newPalette_FS_OutputFBL_16.png");
		result.setVersionNumber(versionString);
		// Inputs
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop1", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop2", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		addInterface(result.getInputParams(), Safetytype.STANDARD, false, true, "Reset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Outputs
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Enable",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// The plain outputs carry the fourth argument false, the _PI hardware outputs true.
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, false, "Output1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, false, "Output2",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Output1_PI",
				"BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Output2_PI",
				"BOOL", InterfaceCategory.HARDWARE_POINTS);
		// Diagnosen
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchOnFBL1StuckAt1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchOffFBL1StuckAt0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticOnFBL1ChangedTo1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticOffFBL1ChangedTo0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBL1NotInStartPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchOnFBL2StuckAt1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchOffFBL2StuckAt0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticOnFBL2ChangedTo1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticOffFBL2ChangedTo0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBL2NotInStartPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFeedbackLoopNotValid",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		// Parameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "FBL_TimeSwitchOn",
	    		"100", "TIME");
		// The switch-on and switch-off times, set here and in the call just above, both default to
		// "100" (TIME).
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "FBL_TimeSwitchOff",
	    		"100", "TIME");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "DisableMonitoringStaticOn",
	    		"false", "BOOL");
		// DisableMonitoringStaticOff is the only standard parameter of the block;
		// DisableMonitoringStaticOn above is safe.
		addParameterPoint(result.getInputParameterPoints(), Safetytype.STANDARD, "DisableMonitoringStaticOff",
	    		"false", "BOOL");

		return result;
	}


	/**
	 * Builds the FS_EI_SDIM type for any version. Its inputs are positive and negative deactivate
	 * commands plus Set, and two enable hardware inputs. Its outputs are two enable outputs, two
	 * deactivate hardware outputs and an FS_O_EI_REFPOS hardware output, with one diagnostic and
	 * no parameters.
	 */
	private PilzBlockType createFS_EI_SDIM_BlockType(String versionString) {

		PilzBlockType ret = PmultiFactory.eINSTANCE.createPilzBlockType();
		ret.setLargeIcon("icons/wizban/newPalette_FS_EI_SDIM_24.png");
		ret.setSmallIcon("icons/wizban/newPalette_FS_EI_SDIM_16.png");
		ret.setVersionNumber(versionString);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"PosDeactivateSS1M", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"NegDeactivateSS1M", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true, "Set",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		// The two enable inputs are hardware points; the commands above are connection points.
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SDIM_PosEnable", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SDIM_NegEnable", "BOOL", InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"PosEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"NegEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SDIM_PosDeactivateSS1M", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SDIM_NegDeactivateSS1M", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);

		// SetSDIM has the structured type FS_O_EI_REFPOS, which the SOSM block uses for SetSOSM
		// too.
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SetSDIM", "FS_O_EI_REFPOS", InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		return ret;
	}

	/**
	 * Single-direction counterpart of the SDIM block. It has one deactivate command, Set, one
	 * enable hardware input, Enable, one deactivate hardware output, the FS_O_EI_REFPOS output
	 * SetSOSM and DiagInputNotValid.
	 */
	private PilzBlockType createFS_EI_SOSM_BlockType(String versionString) {

		PilzBlockType ret = PmultiFactory.eINSTANCE.createPilzBlockType();
		ret.setLargeIcon("icons/wizban/newPalette_FS_EI_SOSM_24.png");
		ret.setSmallIcon("icons/wizban/newPalette_FS_EI_SOSM_16.png");
		ret.setVersionNumber(versionString);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"DeactivateSS1M", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true, "Set",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SOSM_Enable", "BOOL", InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SOSM_DeactivateSS1M", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SetSOSM", "FS_O_EI_REFPOS", InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		return ret;
	}

	/**
	 * Builds the combined FS_EI_SSM1_SSRM type. SSM1 and SSRM each get a deactivate command, an
	 * enable hardware input, an enable output and a deactivate hardware output. MaximumSpeed,
	 * MinimumSpeed (UDINT) and SetParameter sit beside an FS_I_EI_PARA hardware input and an
	 * FS_O_EI_SSR_PARA hardware output, with ParameterTransmissionReady as an output.
	 */
	private PilzBlockType createFS_EI_SSRM_BlockType(String versionString) {

		PilzBlockType ret = PmultiFactory.eINSTANCE.createPilzBlockType();
		ret.setLargeIcon("icons/wizban/newPalette_FS_EI_SSM1_SSRM_24.png");
		ret.setSmallIcon("icons/wizban/newPalette_FS_EI_SSM1_SSRM_16.png");
		ret.setVersionNumber(versionString);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SSM1DeactivateSS1M", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"MaximumSpeed", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SSRMDeactivateSS1M", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"MinimumSpeed", "UDINT", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SetParameter", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SSM1_Enable", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SSRM_Enable", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// The only hardware input of the block with a structured type.
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"Parameter", "FS_I_EI_PARA", InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SSM1Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SSRMEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"ParameterTransmissionReady", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SSM1_DeactivateSS1M", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SSRM_DeactivateSS1M", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SSR_Parameter", "FS_O_EI_SSR_PARA",
				InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagParameterError", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		return ret;
	}

	/**
	 * Smallest EI block: one deactivate command and one enable hardware input in, Enable and the
	 * deactivate hardware output out, and DiagInputNotValid. It takes any version.
	 */
	private PilzBlockType createFS_EI_SSM0_BlockType(String versionString) {

		PilzBlockType ret = PmultiFactory.eINSTANCE.createPilzBlockType();
		ret.setLargeIcon("icons/wizban/newPalette_FS_EI_SSMO_24.png");
		ret.setSmallIcon("icons/wizban/newPalette_FS_EI_SSMO_16.png");
		ret.setVersionNumber(versionString);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"DeactivateSS1M", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"SSM0_Enable", "BOOL", InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SSM0_DeactivateSS1M", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		return ret;
	}

	/**
	 * Basic EI block. It has cascading and set commands, restart-interlock and error resets, and
	 * the FS_I_EI_STATE and FS_I_EI_SPEED hardware inputs. It adds speed and state outputs, the
	 * FS_O_EI_CONTROL hardware output, three BOOL hardware outputs O0 to O2 and four diagnostics.
	 */
	private PilzBlockType createFS_EI_Basic_BlockType(String versionString) {

		PilzBlockType ret = PmultiFactory.eINSTANCE.createPilzBlockType();
		ret.setLargeIcon("icons/wizban/newPalette_FS_EI_Basic_24.png");
		ret.setSmallIcon("icons/wizban/newPalette_FS_EI_Basic_16.png");
		ret.setVersionNumber(versionString);

		addInterface(ret.getInputParams(), Safetytype.STANDARD, false, true,
				"ActivateCascading", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		// SetO0 and its output O0 are standard, while SetO1, SetO2, O1 and O2 are safe.
		addInterface(ret.getInputParams(), Safetytype.STANDARD, false, true, "SetO0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true, "SetO1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true, "SetO2",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true,
				"ResetRestartInterlock", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getInputParams(), Safetytype.STANDARD, false, true,
				"ResetError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		// State and Speed are structured hardware inputs of types FS_I_EI_STATE and FS_I_EI_SPEED.
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true, "State",
				"FS_I_EI_STATE", InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true, "Speed",
				"FS_I_EI_SPEED", InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SpeedValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SpeedValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.STANDARD, false, false,
				"StateCascading", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, false,
				"StateSTO_Timer1", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, false,
				"StateSTO_Timer2", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, false,
				"AutomaticSTO", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"BasicInterface", "FS_O_EI_CONTROL",
				InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.STANDARD, false, true, "O0",
				"BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true, "O1", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true, "O2", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagRestartInterlock", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getDiagnostics(), Safetytype.STANDARD, false, false,
				"DiagEncoderMissing", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getDiagnostics(), Safetytype.STANDARD, false, false,
				"DiagModuleError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		return ret;
	}

	/**
	 * @param block a block whose type is a PilzBlockType
	 * @return the safety type (SAFE or STANDARD) of the block's type
	 */
	public Safetytype getSafetyFromType(AbstractBlock block) {
		// Casts the block's type, so a block whose type is not a PilzBlockType throws
		// ClassCastException, and a block with no type throws NullPointerException. For a type
		// built through getType, the result is the value derived there from the library's safety
		// state.
		return ((PilzBlockType)(block.getType())).getSafetyType();
	}
	/**
	 * Returns a new HashSet holding the names now cached in typesMap, which are the blocks this
	 * factory has built and named so far, not the library's contents. Changing the returned set
	 * leaves the cache untouched.
	 */
	public Set<String> getPilzLibraryBlocks(){
		Set<String> pilzLibraryBlockList = new HashSet<String>();
		pilzLibraryBlockList.addAll(typesMap.keySet());
		return pilzLibraryBlockList;
	}

	/**
	 * @return the typesMap
	 */
	public Map<String, PilzBlockType> getTypesMap() {
		// Returns the live cache, not a copy. Entries a caller adds or removes change what getType
		// returns next, since getType checks this map before building.
		return typesMap;
	}

	/**
	 * Static check whether a block name has only one layout, read from FACTORY_SINGLE_BLK_VERSIONS
	 * by exact name. A name missing from the table is logged at error level and treated as false,
	 * the same answer as for a multi-version block. For example "FS_Reset" gives true,
	 * "FS_CounterDual" false, and an unknown name false plus a log line.
	 */
	public static boolean oneSensorBlkVerInFactory(String blockType) {
		Boolean isOneType = SensorBlockFactory.FACTORY_SINGLE_BLK_VERSIONS.get(blockType);
        // A null result from get means the name has no entry, since the table stores no null
        // values. Unboxing it without this check would throw a NullPointerException.
        if (isOneType== null) {
        	SensorBlockFactory.getLogger().error("Could not find Sensor block " + blockType + " in FACTORY_SINGLE_BLK_VERSIONS." + " Please add it!" );
        			return false;
        }else {
        	// Unboxes the stored flag; only names present in the table reach this branch.
        	return isOneType.booleanValue();
        }
	}

	
}
