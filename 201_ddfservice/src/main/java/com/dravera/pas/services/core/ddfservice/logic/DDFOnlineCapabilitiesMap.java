/*
 * Answers, for a numeric device key, which OnlineAction values that device supports, through a
 * two-level lookup. DEVICE_ONLINE_CAPABILITIES maps the Integer key to one of nine per-family
 * maps, and that map gives true or false for each action. The per-family maps are built first,
 * each with twelve puts, and the outer map stores references to them, so many device keys share
 * one map object. All tables are filled once, in static initializers that run in textual order
 * when the class is first used. Nothing here validates input: looking up an unknown key or action
 * gets null back from HashMap.get.
 */
package com.dravera.pas.services.core.ddfservice.logic;

import com.dravera.pas.services.core.logic.interfaces.IDDFService.OnlineAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class that has a set of HashMaps in order to keep track of the online action capabilities of each device from DDF.
 */
public class DDFOnlineCapabilitiesMap 
{
	// Maps for devices that support only some of the online actions
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4 = new HashMap<OnlineAction, Boolean>() 
	{
		// The anonymous HashMap subclass fills itself in an instance initializer block when it is
		// constructed. HashMap is Serializable, so the subclass declares its own serialVersionUID.
		// The same pattern repeats for every map below.
		private static final long serialVersionUID = 1L;
		{
	          // The same twelve actions are put in every map, so a lookup for any of them on a
	          // shown map returns a non-null Boolean.
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          // Cold reset is false here, so only the original, warm and boot device resets are
	          // true.
	          put(OnlineAction.DEVICE_COLD_RESET, false);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          // The resource actions come in ST and FS pairs for hot start, cold restart, warm
	          // restart and stop, and all eight are false in this map.
	          put(OnlineAction.RESOURCE_HOT_START_ST, false);
	          put(OnlineAction.RESOURCE_HOT_START_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_STOP_FS, false);
	          put(OnlineAction.RESOURCE_STOP_ST, false);
	        }
	};
	
	/**
	 * The contents match the PMI 4 map entry for entry, but this is a separate object. A put on
	 * one map does not change the other.
	 */
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5 = new HashMap<OnlineAction, Boolean>() {
		private static final long serialVersionUID = 1L;
		{
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          put(OnlineAction.DEVICE_COLD_RESET, false);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          put(OnlineAction.RESOURCE_HOT_START_ST, false);
	          put(OnlineAction.RESOURCE_HOT_START_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_STOP_FS, false);
	          put(OnlineAction.RESOURCE_STOP_ST, false);
	     }
	};

	/**
	 * This map has the same pattern as PMI 4 and PMI 5: original, warm and boot reset are true,
	 * and everything else is false.
	 */
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_8 = new HashMap<OnlineAction, Boolean>() {
		private static final long serialVersionUID = 1L;
		{
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          put(OnlineAction.DEVICE_COLD_RESET, false);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          put(OnlineAction.RESOURCE_HOT_START_ST, false);
	          put(OnlineAction.RESOURCE_HOT_START_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_STOP_FS, false);
	          put(OnlineAction.RESOURCE_STOP_ST, false);
	     }
	};
	
	/**
	 * The final modifier fixes only the field's reference. The map itself stays mutable through
	 * put, and any change is seen by every device key that points at it. This PC map is bound to
	 * key 0 below.
	 */
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PC = new HashMap<OnlineAction, Boolean>() {
		private static final long serialVersionUID = 1L;
		{
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          put(OnlineAction.DEVICE_COLD_RESET, false);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          put(OnlineAction.RESOURCE_HOT_START_ST, false);
	          put(OnlineAction.RESOURCE_HOT_START_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_STOP_FS, false);
	          put(OnlineAction.RESOURCE_STOP_ST, false);
	        }
	};
	
	// maps of capabilities for all those devices which have all the commands of Online Action supported
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_DP_SN_SD = new HashMap<OnlineAction, Boolean>() 
	{
		// This map and the next one are the only maps where all twelve actions are true.
		private static final long serialVersionUID = 1L;

		{
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          // Cold reset is true here. Every map outside the two all-true ones has it false.
	          put(OnlineAction.DEVICE_COLD_RESET, true);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          // All eight ST and FS resource actions are allowed here, so callers asking about hot
	          // start, restart or stop get true.
	          put(OnlineAction.RESOURCE_HOT_START_ST, true);
	          put(OnlineAction.RESOURCE_HOT_START_FS, true);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, true);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, true);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, true);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, true);
	          put(OnlineAction.RESOURCE_STOP_FS, true);
	          put(OnlineAction.RESOURCE_STOP_ST, true);
	        }
	};
	
	/**
	 * The contents equal the DP variant above. The map is referenced by ten keys in its labelled
	 * block plus 316020, eleven in all.
	 */
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD = new HashMap<OnlineAction, Boolean>() 
	{
		private static final long serialVersionUID = 1L;

		{
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          put(OnlineAction.DEVICE_COLD_RESET, true);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          put(OnlineAction.RESOURCE_HOT_START_ST, true);
	          put(OnlineAction.RESOURCE_HOT_START_FS, true);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, true);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, true);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, true);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, true);
	          put(OnlineAction.RESOURCE_STOP_FS, true);
	          put(OnlineAction.RESOURCE_STOP_ST, true);
	        }
	};
	
	/**
	 * Unlike the two maps above, this one allows only the original, warm and boot device resets.
	 * It is referenced by ten keys in its block plus 316010.
	 */
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD = new HashMap<OnlineAction, Boolean>() 
	{
		private static final long serialVersionUID = 1L;

		{
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          put(OnlineAction.DEVICE_COLD_RESET, false);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          put(OnlineAction.RESOURCE_HOT_START_ST, false);
	          put(OnlineAction.RESOURCE_HOT_START_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_STOP_FS, false);
	          put(OnlineAction.RESOURCE_STOP_ST, false);
	        }
	};
	
	/**
	 * Only one device key, 312060, points at this map.
	 */
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_ETH_SD = new HashMap<OnlineAction, Boolean>() 
	{
		private static final long serialVersionUID = 1L;

		{
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          put(OnlineAction.DEVICE_COLD_RESET, false);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          put(OnlineAction.RESOURCE_HOT_START_ST, false);
	          put(OnlineAction.RESOURCE_HOT_START_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_STOP_FS, false);
	          put(OnlineAction.RESOURCE_STOP_ST, false);
	        }
	};
	
	/**
	 * Two device keys, 312065 and 312066, point at this map.
	 */
	public static final Map<OnlineAction, Boolean> DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_SN_SD = new HashMap<OnlineAction, Boolean>() 
	{
		private static final long serialVersionUID = 1L;

		{
	          put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
	          put(OnlineAction.DEVICE_WARM_RESET, true);
	          put(OnlineAction.DEVICE_COLD_RESET, false);
	          put(OnlineAction.DEVICE_BOOT_RESET, true);
	          put(OnlineAction.RESOURCE_HOT_START_ST, false);
	          put(OnlineAction.RESOURCE_HOT_START_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
	          put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
	          put(OnlineAction.RESOURCE_STOP_FS, false);
	          put(OnlineAction.RESOURCE_STOP_ST, false);
	        }
	};

	/*************************** Maps each device number to its online action capabilities ****************************************/	
	public static final Map<Integer, Map<OnlineAction, Boolean>> DEVICE_ONLINE_CAPABILITIES 
		= new HashMap<Integer, Map<OnlineAction, Boolean>>() 
	{
		// Static fields initialize in textual order, so this outer map must stay below the nine
		// maps it references. Moved above them, its initializer would run while those fields are
		// still null, and every entry would store null.
		private static final long serialVersionUID = 1L;

		{
			/**** BEGIN: PC ****/
			put(0, DEVICE_ONLINE_ACTION_CAPABILITIES_PC);
			/**** END: PC ****/
			
			/**** BEGIN: PSSu H PLC1 FS DP SN SD ****/
			put(312071, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_DP_SN_SD);
			/**** END: PSSu H PLC1 FS DP SN SD ****/
			
			/**** BEGIN: PSSu H PLC1 FS SN SD ****/
			put(312070, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);			
			// Keys are Integer, so a lookup must pass an Integer or an int that autoboxes. A Long
			// or String with the same digits is not equal to the key, and get returns null.
			put(314070, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
			put(315070, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
			put(315071, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);			
			put(312077, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
			put(314077, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
			put(315077, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);			
			put(315078, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);	
			put(314078, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
			// HashMap.put replaces an existing key, so a device number listed twice would silently
			// take the later put's map. Each key in this table appears once.
			put(314071, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
			/**** END: PSSu H PLC1 FS SN SD ****/
			
			/**** BEGIN: PSSu H FS SN SD ****/
			put(312085, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
			// The ten keys in this block all resolve to the same map object as 312085.
			put(315085, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
			put(315086, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);			
			put(314085, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);	
			put(312087, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);	
			put(315087, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);			
			put(315088, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);			
			put(314088, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
			put(314086, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
			put(314087, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
			/**** END: PSSu H FS SN SD ****/
			
			/**** BEGIN: PSSu H m F DP ETH SD ****/
			put(312060, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_ETH_SD);
			/**** END: PSSu H m F DP ETH SD ****/
			
			/**** BEGIN: PSSu H m F DP SN SD ****/
			put(312066, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_SN_SD);
			// Both keys share one map object, so a put through either device's map changes what
			// both devices report.
			put(312065, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_SN_SD);
			/**** END: PSSu H m F DP SN SD ****/

			put(316020, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
			
			// The keys 316010 and 316020 sit outside the labelled blocks. They point to the PSSu H
			// FS SN SD and PSSu H PLC1 FS SN SD maps respectively, so their capabilities follow
			// those families.
			put(316010, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);

	            /**** BEGIN: PMI 4 ****/
	            put(264080, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            // All 24 PMI 4 keys, set in four groups of six, reference one map, so their
	            // answers are always identical. The blank lines between groups have no effect on
	            // lookup.
	            put(264084, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263080, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263082, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263083, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263085, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);

	            put(264100, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(264104, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263100, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263102, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263103, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263105, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);

	            // Example: get(263182) returns the PMI 4 map. On that map,
	            // get(OnlineAction.DEVICE_COLD_RESET) returns false and
	            // get(OnlineAction.DEVICE_BOOT_RESET) returns true.
	            put(264180, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(264184, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263180, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263182, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263183, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263185, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);

	            put(264260, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(264264, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263260, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263262, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263263, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            put(263265, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
	            /**** END: PMI 4 ****/

	            /**** BEGIN: PMI 5 ****/
	            put(264509, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
	            // PMI 5 has nine keys in total: seven starting 2645 and two starting 2655.
	            put(264515, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
	            put(264516, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
	            put(264518, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
	            put(264526, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
	            put(264531, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
	            put(264538, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);

	            // These two keys use the same PMI 5 map as the 2645xx keys above. Their separate
	            // group is layout only.
	            put(265507, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
	            put(265512, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
	            /**** END: PMI 5 ****/

	            /**** BEGIN: PMI 8 ****/
	            put(266807, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_8);
	            // PMI 8 has three keys: 266807, 266812 and 266815.
	            put(266812, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_8);
	            // A device number listed nowhere, such as 266808, makes
	            // DEVICE_ONLINE_CAPABILITIES.get return null. Chaining a second get onto that
	            // result, or unboxing a null Boolean, without a check throws NullPointerException.
	            put(266815, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_8);
	            /**** END: PMI 8 ****/
		}
	};
}
