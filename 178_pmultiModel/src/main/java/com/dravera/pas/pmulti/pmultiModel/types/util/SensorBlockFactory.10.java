package com.dravera.pas.pmulti.pmultiModel.types.util;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SensorBlockFactory extends AbstractTypeFactory {

	/**
	 * Builds a new block type on each call, so each caller gets its own object. Safe enable
	 * signals come in as hardware points and go out as connection points, and the deactivate
	 * signals go the other way, each split into Pos and Neg variants.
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

		// The only output here not typed BOOL; it carries the set command to the hardware as
		// FS_O_EI_REFPOS.
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SetSDIM", "FS_O_EI_REFPOS", InterfaceCategory.HARDWARE_POINTS);

		// Diagnostics are added with the fourth flag false, unlike the parameters above, which all
		// pass true.
		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		return ret;
	}

	/**
	 * The single-direction form of the SDIM block: one Enable and one DeactivateSS1M instead of
	 * Pos and Neg pairs, plus the same Set path to the hardware as FS_O_EI_REFPOS.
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
	 * Bundles two monitors, SSM1 and SSRM, in one block. Each has its own enable and deactivate
	 * pair, and both share one parameter channel: MaximumSpeed and MinimumSpeed are UDINT inputs
	 * sent with SetParameter.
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
		// Parameter comes back from the hardware as FS_I_EI_PARA, while SSR_Parameter goes out as
		// FS_O_EI_SSR_PARA; the two directions use different types.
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

		// The only builder with two diagnostics; DiagParameterError covers the parameter path that
		// the other blocks lack.
		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagParameterError", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		return ret;
	}

	/**
	 * Has the same connection interface as the SOSM block but no Set input and no REFPOS output.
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
	 * The only builder that mixes STANDARD and SAFE entries. Cascading, SetO0, ResetError, O0, and
	 * the encoder and module diagnostics are STANDARD; everything else is SAFE.
	 */
	private PilzBlockType createFS_EI_Basic_BlockType(String versionString) {

		PilzBlockType ret = PmultiFactory.eINSTANCE.createPilzBlockType();
		ret.setLargeIcon("icons/wizban/newPalette_FS_EI_Basic_24.png");
		ret.setSmallIcon("icons/wizban/newPalette_FS_EI_Basic_16.png");
		ret.setVersionNumber(versionString);

		addInterface(ret.getInputParams(), Safetytype.STANDARD, false, true,
				"ActivateCascading", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		// SetO0 and the matching output O0 are STANDARD, while SetO1/O1 and SetO2/O2 are SAFE; the
		// pairs line up by index.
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

		// State and Speed come in as structured hardware types (FS_I_EI_STATE, FS_I_EI_SPEED) and
		// are exposed as SpeedValid and SpeedValue on the connection side.
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true, "State",
				"FS_I_EI_STATE", InterfaceCategory.HARDWARE_POINTS);
		addInterface(ret.getInputParams(), Safetytype.SAFE, false, true, "Speed",
				"FS_I_EI_SPEED", InterfaceCategory.HARDWARE_POINTS);

		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SpeedValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(ret.getOutputParams(), Safetytype.SAFE, false, true,
				"SpeedValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		// These status outputs pass false for the fourth flag, unlike the other outputs, which
		// pass true.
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
		// Throws ClassCastException if the block's type is not a PilzBlockType, and
		// NullPointerException if block or its type is null.
		return ((PilzBlockType)(block.getType())).getSafetyType();
	}
	
	/**
	 * Keyed by block type name; getPilzLibraryBlocks and getTypesMap both read this one map.
	 */
	private Map<String, PilzBlockType> typesMap = new HashMap<>();
	/**
	 * Returns a fresh set of the type names, so callers can change it without touching typesMap.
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
		return typesMap;
	}

	/**
	 * Looks up blockType in FACTORY_SINGLE_BLK_VERSIONS; an unknown or null key is logged as an
	 * error and answered with false, so a missing entry reads the same as a block with several
	 * versions.
	 */
	public static boolean oneSensorBlkVerInFactory(String blockType) {
		// The map holds Boolean objects, so a missing key comes back as null rather than false;
		// the null check below has to come before unboxing.
		Boolean isOneType = SensorBlockFactory.FACTORY_SINGLE_BLK_VERSIONS.get(blockType);
        if (isOneType== null) {
        	SensorBlockFactory.getLogger().error("Could not find Sensor block " + blockType + " in FACTORY_SINGLE_BLK_VERSIONS." + " Please add it!" );
        			return false;
        }else {
        	return isOneType.booleanValue();
        }
	}
}
