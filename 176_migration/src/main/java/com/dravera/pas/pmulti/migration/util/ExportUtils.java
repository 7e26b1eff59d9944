/*
 * Supports exporting block models by normalising block data. A fixed set of parameter keys is
 * offered as an exclusion list, with one extra key for a single block type. Block type names are
 * collapsed to a shared family id where one applies. Interface names are qualified by their owning
 * block unless that owner is a ladder block. The methods share no mutable state; the only shared
 * data is the static key list, which callers only ever receive as a copy.
 */
package com.dravera.pas.pmulti.migration.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import java.util.ArrayList;
import java.util.List;

public class ExportUtils
{
	/**
	 * Parameter keys common to every block type. It is filled once in the static initialiser and
	 * never handed out directly, so it stays unchanged after class loading.
	 */
	private static final List<String> PARAMETERS_EXCLUSIONS;
	
	static
	{
		PARAMETERS_EXCLUSIONS = new ArrayList<String>();
		PARAMETERS_EXCLUSIONS.add("small_icon");
		PARAMETERS_EXCLUSIONS.add("large_icon");
		PARAMETERS_EXCLUSIONS.add("palette_group");
		PARAMETERS_EXCLUSIONS.add("block_id");
		PARAMETERS_EXCLUSIONS.add("NUM_INPUTS");
		PARAMETERS_EXCLUSIONS.add("NUM_OUTPUTS");
		PARAMETERS_EXCLUSIONS.add("CamStart_Param");
		PARAMETERS_EXCLUSIONS.add("CamEnd_Param");
		PARAMETERS_EXCLUSIONS.add("PROP_SWITCH_TYPE_NAME");
		PARAMETERS_EXCLUSIONS.add("DETECT_INPUT_SHORTS");
		PARAMETERS_EXCLUSIONS.add("MONITORED_RESET_Enabled");
		PARAMETERS_EXCLUSIONS.add("TIME_ELEMENT_DELAY");
		PARAMETERS_EXCLUSIONS.add("TIME_ELEMENT_SHOW_ET");
		PARAMETERS_EXCLUSIONS.add("TIME_RANGE");
		PARAMETERS_EXCLUSIONS.add("PROP_BOOL_DETECT_INPUT_SHORTS");
		PARAMETERS_EXCLUSIONS.add("PROP_BOOL_DETECT_RESET_SHORTS");
		PARAMETERS_EXCLUSIONS.add("PROP_BOOL_OUTPUT_NEGATED");
		PARAMETERS_EXCLUSIONS.add("PROP_BOOL_INPUT1_NEGATED");
		PARAMETERS_EXCLUSIONS.add("PROP_BOOL_INPUT2_NEGATED");
		PARAMETERS_EXCLUSIONS.add("PROP_NEGATED_INPUTS");
		PARAMETERS_EXCLUSIONS.add("PROP_BOOL_INPUT5_NEGATED");
		PARAMETERS_EXCLUSIONS.add("ACT_PROP_BOOL_SINGLE_POLE");
		PARAMETERS_EXCLUSIONS.add("ACT_PROP_BOOL_SAFE_LEVEL");
		PARAMETERS_EXCLUSIONS.add("ACT_PROP_BOOL_FEEDBACK_LOOP_USED");
		PARAMETERS_EXCLUSIONS.add("ACT_PROP_INT_POWER_UP_RANGE");
		PARAMETERS_EXCLUSIONS.add("ACT_PROP_VALVE_TYPE");
		PARAMETERS_EXCLUSIONS.add("ACT_PROP_INT_SWITCH_OFF_RANGE");
		PARAMETERS_EXCLUSIONS.add("NoDriveMonitoring");
		PARAMETERS_EXCLUSIONS.add("SHOW_CV");
		PARAMETERS_EXCLUSIONS.add("DIAGNOSTICS_ACTIVATED");
		PARAMETERS_EXCLUSIONS.add("TASKNAME");
		PARAMETERS_EXCLUSIONS.add("TASKDEFTYPE");
		PARAMETERS_EXCLUSIONS.add("TASKPRIORITY");
		PARAMETERS_EXCLUSIONS.add("TASKTEXTVALUE");
		PARAMETERS_EXCLUSIONS.add("TASKUSERSINTERVALVALUE");
	}
	
	public static List<String> getParameterExclusions(String blockType)
	{
		// Copying the shared list lets the caller add or remove entries, and lets the extra key
		// below be added, without changing the list seen by later calls.
		List<String> exclusions = new ArrayList<String>(PARAMETERS_EXCLUSIONS);
		// Only an exact, case-sensitive match on FS_PressOperatingModes adds DynamicCamOperation;
		// a null block type just yields the common list.
		if ("FS_PressOperatingModes".equals(blockType))
		{
			exclusions.add("DynamicCamOperation");
		}
		return exclusions;
	}
	
	public static String getBlockTypeId(String blockType)
	{
		// Checks run top to bottom and the first match wins. blockType must not be null, since
		// every branch calls a method on it. Each explicit name is compared case-sensitively, so a
		// lower-case variant falls through to the later checks.
		if (blockType.equals("FS_O_INC_MERGER") || blockType.equals("ST_O_INC_MERGER") || blockType.equals("ST_O_AO_MERGER") || blockType.equals("ST_O_SER_MERGER") || blockType.equals("FS_O_FCU_MERGER") || blockType.equals("FS_O_DO_MERGER") || blockType.equals("FS_O_PVM_MERGER") || blockType.equals("ST_O_DO_MERGER") || blockType.equals("ST_O_INC_24V_MERGER"))
		{
			return "IO_DatatypeMerger".toString();
		}
		else if (blockType.equals("FS_I_ABS_SSI_SPLITTER") || blockType.equals("FS_I_AI_SPLITTER") || blockType.equals("FS_I_DI_SPLITTER") || blockType.equals("FS_I_FCU_SPLITTER") || blockType.equals("FS_I_INC_SPLITTER") || blockType.equals("FS_I_PVM_SPLITTER") || blockType.equals("FS_I_PVM_MEASUREMENT_SPLITTER") || blockType.equals("ST_I_ABS_SSI_SPLITTER") || blockType.equals("ST_I_INC_SPLITTER") || blockType.equals("ST_I_AI_SPLITTER") || blockType.equals("ST_I_DI_SPLITTER") || blockType.equals("ST_I_SER_SPLITTER") || blockType.equals("ST_I_THERMO_SPLITTER"))
		{
			return "IO_DatatypeSplitter".toString();
		}
		else if(blockType.equals("ADD") || blockType.equals("SUB") || blockType.equals("MUL") || blockType.equals("DIV") || blockType.equals("MOD"))
		{
			return "SimpleArithmetic".toString();
		}
		else if(blockType.equals("SR") || blockType.equals("RS"))
		{
			return "FlipFlop".toString();
		}
		else if(blockType.equals("SHL") || blockType.equals("SHR") || blockType.equals("ROL") || blockType.equals("ROR"))
		{
			return "BitShift".toString();
		}
		else if(blockType.equals("GT") || blockType.equals("EQ") || blockType.equals("GE") || blockType.equals("LE") || blockType.equals("LT") || blockType.equals("NE"))
		{
			return "Comparison".toString();
		}
		else if(blockType.equals("MAX") || blockType.equals("MIN"))
		{
			return "MIN_MAX".toString();
		}
		else if(blockType.equals("F_TRIG") || blockType.equals("R_TRIG"))
		{
			return "EdgeDetection".toString();
		}
		else if(blockType.equals("CTD") || blockType.equals("CTD_DINT") || blockType.equals("CTD_UDINT") || blockType.equals("CTD_LINT") || blockType.equals("CTD_ULINT") || blockType.equals("CTU") || blockType.equals("CTU_DINT") || blockType.equals("CTU_UDINT") || blockType.equals("CTU_LINT") || blockType.equals("CTU_ULINT") || blockType.equals("CTUD") || blockType.equals("CTUD_DINT") || blockType.equals("CTUD_UDINT") || blockType.equals("CTUD_LINT") || blockType.equals("CTUD_ULINT"))
		{
			return "Counter".toString();
		}
		else if(blockType.equals("TOF") || blockType.equals("TON") || blockType.equals("TP"))
		{
			return "Timer".toString();
		}
		else if(blockType.contains("_BCD_TO_"))
		{
			return "_BCD_TO_";
		}
		else if(blockType.contains("_TO_BCD_"))
		{
			return "_TO_BCD_";
		}
		else if(blockType.indexOf("_TO_") != -1)
		{
			return "*_TO_*".toString();
		}
		else if(blockType.equals(BlockConstants.LogarithmicSection.functionList[0]) || blockType.equals(BlockConstants.LogarithmicSection.functionList[1]) || blockType.equals(BlockConstants.LogarithmicSection.functionList[2]))
		{
			return "LOGARITHMIC".toString();
		}
		else if(blockType.equals(BlockConstants.TrigonometricSection.functionList[0]) || blockType.equals(BlockConstants.TrigonometricSection.functionList[1]) || blockType.equals(BlockConstants.TrigonometricSection.functionList[2]) || blockType.equals(BlockConstants.TrigonometricSection.functionList[3]) || blockType.equals(BlockConstants.TrigonometricSection.functionList[4]) || blockType.equals(BlockConstants.TrigonometricSection.functionList[5]))
		{
			return "TRIGONOMETRIC".toString();
		}
		else
		{
			// Names that match no rule are returned unchanged, so the result can be used as an id
			// in every case.
			return blockType;
		}
	}
	
	public static String getInterfaceName(BlockInterface iface)
	{
		// Interfaces of ladder blocks are named on their own, without a block prefix.
		if(iface.getParent() instanceof AbstractLadderBlock)
		{
			return iface.getName();
		}
		else
		{
			// Any other parent is cast to AbstractBlock, so an interface whose parent is neither
			// kind fails here with a ClassCastException. The names are joined with a dot; for
			// example, parent ADD_1 and interface IN1 give ADD_1.IN1.
			AbstractBlock parent = (AbstractBlock)iface.getParent();
			return new StringBuilder(String.valueOf(parent.getName())).append(".").append(iface.getName()).toString();
		}
	}
}
