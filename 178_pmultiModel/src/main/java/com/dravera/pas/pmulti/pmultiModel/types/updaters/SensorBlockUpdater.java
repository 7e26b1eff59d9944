/*
 * Routes every block-update request to an updater chosen for the block's type and, for some types,
 * its version. Each public method first calls getUpdaterForBlock, which matches the type name,
 * then the numeric block type id, and otherwise falls back to PilzBlockDefaultUpdater. Every call
 * builds a new updater, so no state carries over from one request to the next. Four types pick
 * their updater through version ranges, and an unknown version there throws
 * IllegalArgumentException to the caller of any update method.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.VersionRange;

import org.eclipse.core.runtime.IStatus;

class SensorBlockUpdater implements IBlockUpdater {

	public SensorBlockUpdater() {
	}

	/**
	 * This method contains information about updaters for the different block
	 * which have changes over time.
	 * 
	 * @param block
	 * @return the corresponding block updater
	 */
	private IBlockUpdater getUpdaterForBlock(AbstractBlock block) {
		// Every branch below assigns ret or throws, so this method never returns null.
		IBlockUpdater ret = null;
		// The name selects the block family. The version string goes to the family's getter, and
		// only the encoder, counter, two-hand and cam-controller getters look at it.
		String blockTypeName = block.getType().getName();
		String blockVersionNumber = block.getType().getVersionNumber();

		// Matching uses exact, case-sensitive equals in order, so FS_Cam does not catch
		// FS_CamEvaluation or FS_CamController. The name checks run before the numeric id checks,
		// so a listed name wins even on a block whose id is 86 or 87.
		if ("FS_AbsoluteEncoder".equals(blockTypeName))
			ret = getFS_AbsoluteEncoderUpdater(blockVersionNumber);
		else if ("FS_AnalogueInputDual".equals(blockTypeName))
			ret = getFS_AnalogueInputDualUpdater(blockVersionNumber);
		else if ("FS_AnalogueInputSingle".equals(blockTypeName))
			ret = getFS_AnalogueInputSingleUpdater(blockVersionNumber);
		else if ("FS_EmergencyStop".equals(blockTypeName))
			ret = getFS_EmergencyStopUpdater(blockVersionNumber);
		else if ("FS_LightCurtain".equals(blockTypeName))
			ret = getFS_LightCurtainUpdater(blockVersionNumber);
		else if ("FS_SafetyGate".equals(blockTypeName))
			ret = getFS_SafetyGateUpdater(blockVersionNumber);
		else if ("FS_EnableSwitch".equals(blockTypeName))
			ret = getFS_EnableSwitchUpdater(blockVersionNumber);
		else if ("FS_SafetyValve".equals(blockTypeName))
			ret = getFS_SafetyValveUpdater(blockVersionNumber);
		else if ("FS_FootSwitch".equals(blockTypeName))
			ret = getFS_FootSwitchUpdater(blockVersionNumber);
		else if ("FS_TwoHandControl".equals(blockTypeName))
			ret = getFS_TwoHandControlUpdater(blockVersionNumber);
		else if ("FS_Voting2oo3".equals(blockTypeName))
			ret = getFS_Voting2oo3Updater(blockVersionNumber);
		else if ("FS_CounterDual".equals(blockTypeName))
			ret = getFS_CounterDualUpdater(blockVersionNumber);
		else if ("FS_Muting".equals(blockTypeName))
			ret = getFS_MutingUpdater(blockVersionNumber);
		else if ("FS_PSENcs".equals(blockTypeName))
			ret = getFS_PSENcsUpdater(blockVersionNumber);
		else if ("FS_CamEvaluation".equals(blockTypeName))
			ret = getFS_CamEvaluationUpdater(blockVersionNumber);
		else if ("FS_CamController".equals(blockTypeName))
			ret = getFS_CamControllerUpdater(blockVersionNumber);
		else if ("FS_PressOperatingModes".equals(blockTypeName))
			ret = getFS_PressOperatingModesUpdater(blockVersionNumber);
		else if ("FS_BurnerManagementSystem".equals(blockTypeName))
			ret = getFS_BurnerManagementSystemUpdater(blockVersionNumber);
		else if ("FS_Cam".equals(blockTypeName))
			ret = getFS_CamUpdater(blockVersionNumber);
		else if ("PITreaderAuthorisation".equals(blockTypeName))
			ret = getPITreaderAuthorisationUpdater(blockVersionNumber);
		// block type ids of the PITreader keypad and visualisation blocks
		else if (86 == block.getBlockType())
			ret = getFS_MSO_PITReaderKeypadUpdater(blockVersionNumber);
		else if (87 == block.getBlockType())
			ret = getFS_MSO_PITReaderVisuUpdater(blockVersionNumber);
		else {
			// Any block not named above and with no matching id gets the default behaviour.
			ret = new PilzBlockDefaultUpdater();
		}
		return ret;
	}

	/**
	 * Every version of this block gets the same updater.
	 */
	private IBlockUpdater getFS_MSO_PITReaderVisuUpdater(
			String blockVersionNumber) {
		return new FS_MSO_PITReaderVisuUpdaterBlockType();
	}

	private IBlockUpdater getFS_MSO_PITReaderKeypadUpdater(
			String blockVersionNumber) {
		return new FS_MSO_PITReaderKeypadUpdaterBlockType();
	}

	private IBlockUpdater getPITreaderAuthorisationUpdater(
			String blockVersionNumber) {
		return new PITreaderAuthorisationBlockType();
	}

	private IBlockUpdater getFS_CamUpdater(String blockVersionNumber) {
		return new FS_CamBlockType();
	}

	private IBlockUpdater getFS_BurnerManagementSystemUpdater(
			String blockVersionNumber) {
		return new FS_BurnerManagementSystemBlockType();
	}

	private IBlockUpdater getFS_PressOperatingModesUpdater(
			String blockVersionNumber) {
		return new FS_PressOperatingModesBlockType();
	}

	/**
	 * Ranges are tried in order and the first that contains the version wins. Going by their
	 * bounds, 1.1.0 gets the default updater, versions from 1.2.0 on get the v1_2_0 updater, and
	 * anything else, such as 1.0.0, throws.
	 */
	private IBlockUpdater getFS_CamControllerUpdater(String blockVersionNumber) {
		VersionRange rangeA = new VersionRange("1.1.0", "1.1.0");
		VersionRange rangeB = new VersionRange("1.2.0", null);

		if (rangeA.contains(blockVersionNumber))
			return new PilzBlockDefaultUpdater();
		else if (rangeB.contains(blockVersionNumber))
			return new FS_CamControllerBlockType_v1_2_0();
		else
			throw new IllegalArgumentException("Version does not exist");

	}

	private IBlockUpdater getFS_CamEvaluationUpdater(String blockVersionNumber) {
		return new FS_CamEvaluationBlockType();
	}

	private IBlockUpdater getFS_PSENcsUpdater(String blockVersionNumber) {
		return new FS_PSENcsBlockType();
	}

	private IBlockUpdater getFS_MutingUpdater(String blockVersionNumber) {
		return new FS_MutingBlockType();
	}

	/**
	 * Unlike the other versioned families, both ranges here map to dedicated classes, so version
	 * 1.1.0 does not fall back to the default updater.
	 */
	private IBlockUpdater getFS_CounterDualUpdater(String blockVersionNumber) {
		VersionRange rangeA = new VersionRange("1.1.0", "1.1.0");
		VersionRange rangeB = new VersionRange("1.2.0", null);

		if (rangeA.contains(blockVersionNumber))
			return new FS_CounterDualBlockType_v1_1_0();
		else if (rangeB.contains(blockVersionNumber))
			return new FS_CounterDualBlockType_v1_2_0();
		else
			throw new IllegalArgumentException("Version does not exist");
	}

	private IBlockUpdater getFS_Voting2oo3Updater(String blockVersionNumber) {
		return new FS_Voting2oo3BlockType();
	}

	/**
	 * This family's boundaries are one minor version lower: 1.0.0 keeps the default updater, and
	 * the dedicated v1_1_0 updater starts at 1.1.0.
	 */
	private IBlockUpdater getFS_TwoHandControlUpdater(String blockVersionNumber) {
		VersionRange rangeA = new VersionRange("1.0.0", "1.0.0");
		VersionRange rangeB = new VersionRange("1.1.0", null);

		if (rangeA.contains(blockVersionNumber))
			return new PilzBlockDefaultUpdater();
		else if (rangeB.contains(blockVersionNumber))
			return new FS_TwoHandControlBlockType_v1_1_0();
		else
			throw new IllegalArgumentException("Version does not exist");
	}

	private IBlockUpdater getFS_FootSwitchUpdater(String blockVersionNumber) {
		return new FS_FootSwitchBlockType();
	}

	private IBlockUpdater getFS_SafetyValveUpdater(String blockVersionNumber) {
		return new FS_SafetyValveBlockType();
	}

	private IBlockUpdater getFS_EnableSwitchUpdater(String blockVersionNumber) {
		return new FS_EnableSwitchBlockType();
	}

	private IBlockUpdater getFS_SafetyGateUpdater(String blockVersionNumber) {
		return new FS_SafetyGateBlockType();
	}

	private IBlockUpdater getFS_LightCurtainUpdater(String blockVersionNumber) {
		return new FS_LightCurtainBlockType();
	}

	private IBlockUpdater getFS_EmergencyStopUpdater(String blockVersionNumber) {
		return new FS_EmergencyStopBlockType();
	}

	private IBlockUpdater getFS_AnalogueInputSingleUpdater(
			String blockVersionNumber) {
		return new FS_AnalogueInputSingleBlockType();
	}

	private IBlockUpdater getFS_AnalogueInputDualUpdater(
			String blockVersionNumber) {
		return new FS_AnalogueInputDualBlockType();
	}

	/**
	 * This function will return the correct implementation for the
	 * actual version
	 * 
	 * @param blockVersionNumber
	 * @return
	 */
	private IBlockUpdater getFS_AbsoluteEncoderUpdater(
			String blockVersionNumber) {
		// Same split as the cam controller: 1.1.0 is handled by the default updater and newer
		// versions by the v1_2_0 class.
		VersionRange rangeA = new VersionRange("1.1.0", "1.1.0");
		VersionRange rangeB = new VersionRange("1.2.0", null);

		if (rangeA.contains(blockVersionNumber))
			return new PilzBlockDefaultUpdater();
		else if (rangeB.contains(blockVersionNumber))
			return new FS_AbsoluteEncoderBlockType_v1_2_0();
		else
			throw new IllegalArgumentException("Version does not exist");
	}

	/**
	 * All overrides below follow this pattern. They resolve the updater from the block's current
	 * type and version on every call, forward the arguments unchanged and return its status. An
	 * IllegalArgumentException from a version getter escapes instead of being returned as a
	 * status.
	 */
	@Override
	public IStatus updateAttribute(AbstractBlock block, String attribute,
			String value) {
		return getUpdaterForBlock(block).updateAttribute(block, attribute,
				value);
	}

	@Override
	public IStatus updateInputInterfaceName(AbstractBlock block, String oldName,
			String newName) {
		return getUpdaterForBlock(block).updateInputInterfaceName(block,
				oldName, newName);
	}

	@Override
	public IStatus updateOutputInterfaceName(AbstractBlock block,
			String oldName, String newName) {
		return getUpdaterForBlock(block).updateOutputInterfaceName(block,
				oldName, newName);
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible) {
		return getUpdaterForBlock(block).updateDiagnosticInterfaceVisible(
				block, name, isVisible);
	}

	/**
	 * For block type 86 this reaches the keypad override, which turns Acknowledge and Lock
	 * visibility into a parameter-point category change.
	 */
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible) {
		return getUpdaterForBlock(block).updateInputInterfaceVisible(block,
				name, isVisible);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible) {
		return getUpdaterForBlock(block).updateOutputInterfaceVisible(block,
				name, isVisible);
	}

	/**
	 * Each Safetytype overload is forwarded to the overload with the same signature, so the target
	 * updater decides how the safety argument is used.
	 */
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible, Safetytype safety) {
		return getUpdaterForBlock(block).updateInputInterfaceVisible(block,
				name, isVisible, safety);
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible, Safetytype safety) {
		return getUpdaterForBlock(block).updateDiagnosticInterfaceVisible(
				block, name, isVisible, safety);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible, Safetytype safety) {
		return getUpdaterForBlock(block).updateOutputInterfaceVisible(block,
				name, isVisible, safety);
	}

	@Override
	public IStatus updateInputInterfaceNegated(AbstractBlock block,
			String name, boolean isNegated) {
		return getUpdaterForBlock(block).updateInputInterfaceNegated(block,
				name, isNegated);
	}

	@Override
	public IStatus updateOutputInterfaceNegated(AbstractBlock block,
			String name, boolean isNegated) {
		return getUpdaterForBlock(block).updateOutputInterfaceNegated(block,
				name, isNegated);
	}

	@Override
	public IStatus updateInputInterfaceSafety(AbstractBlock block, String name,
			Safetytype safetyType) {
		return getUpdaterForBlock(block).updateInputInterfaceSafety(block,
				name, safetyType);
	}

	@Override
	public IStatus updateOutputInterfaceSafety(AbstractBlock block,
			String name, Safetytype safetyType) {
		return getUpdaterForBlock(block).updateOutputInterfaceSafety(block,
				name, safetyType);
	}

	@Override
	public IStatus updateInputInterfaceType(AbstractBlock block, String name,
			AIfaceDataType dataType) {
		return getUpdaterForBlock(block).updateInputInterfaceType(block, name,
				dataType);
	}

	@Override
	public IStatus updateOutputInterfaceType(AbstractBlock block, String name,
			AIfaceDataType dataType) {
		return getUpdaterForBlock(block).updateOutputInterfaceType(block, name,
				dataType);
	}

	@Override
	public IStatus updateInputInterfaceCategory(AbstractBlock block,
			String name, InterfaceCategory category) {
		return getUpdaterForBlock(block).updateInputInterfaceCategory(block,
				name, category);
	}

	/**
	 * A category change asked for from outside reaches the chosen updater here. The keypad and
	 * visualisation updaters call their own inherited version directly, not this one.
	 */
	@Override
	public IStatus updateOutputInterfaceCategory(AbstractBlock block,
			String name, InterfaceCategory category) {
		return getUpdaterForBlock(block).updateOutputInterfaceCategory(block,
				name, category);
	}

	@Override
	public IStatus updateParameterPointDataType(AbstractBlock block,
			String name, String modelDataType) {
		return getUpdaterForBlock(block).updateParameterPointDataType(block,
				name, modelDataType);
	}

	@Override
	public IStatus updateParameterPointName(AbstractBlock block, String oldName,
			String newName) {
		return getUpdaterForBlock(block).updateParameterPointName(block,
				oldName, newName);
	}

	/**
	 * For block type 86 the result comes back wrapped in an extra OK multi-status by the keypad
	 * updater.
	 */
	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String name,
			String value) {
		return getUpdaterForBlock(block).updateParameterPointValue(block, name,
				value);
	}

	@Override
	public IStatus updateParameterPointCategory(AbstractBlock block,
			String name, InterfaceCategory category) {
		return getUpdaterForBlock(block).updateParameterPointCategory(block,
				name, category);
	}

	@Override
	public IStatus updateBlockSafety(AbstractBlock block, Safetytype safetyType) {
		return getUpdaterForBlock(block).updateBlockSafety(block, safetyType);
	}

	@Override
	public IStatus updateAllInputInterfaceTypes(AbstractBlock block,
			AIfaceDataType dataType) {
		return getUpdaterForBlock(block).updateAllInputInterfaceTypes(block,
				dataType);
	}

	@Override
	public IStatus updateAllOutputInterfaceTypes(AbstractBlock block,
			AIfaceDataType dataType) {
		return getUpdaterForBlock(block).updateAllOutputInterfaceTypes(block,
				dataType);
	}

	/**
	 * The updater is chosen from the block's type before blockType is applied, so the change is
	 * carried out by the updater of the old type.
	 */
	@Override
	public IStatus updateBlockType(AbstractBlock block, BlockType blockType) {
		return getUpdaterForBlock(block).updateBlockType(block, blockType);
	}

	@Override
	public IStatus updateImage(AbstractBlock block, String location) {
		return getUpdaterForBlock(block).updateImage(block, location);
	}

	/**
	 * The array arguments are passed on as they are. Any length checks are left to the chosen
	 * updater.
	 */
	@Override
	public IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] name,
			String[] value, boolean isPap) {
		return getUpdaterForBlock(block).toggleCopstoPapsAndCops(block, name,
				value, isPap);
	}

	/**
	 * The flag is forwarded as the fourth argument. For block type 87 the visualisation updater
	 * reads it as isCop, so true makes a lone Acknowledge or Lock a connection point.
	 */
	@Override
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name,
			String[] value, boolean isPap) {
		return getUpdaterForBlock(block).togglePapstoCopsAndPaps(block, name,
				value, isPap);
	}
}
