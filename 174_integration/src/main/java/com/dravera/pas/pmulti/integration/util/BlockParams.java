/*
 * Catalogues the kinds of diagram block that can be placed. Each constant carries a lookup name, a
 * palette group, a 16- and a 24-pixel icon path, a diagram element id and input and output counts,
 * all kept as strings. getByName resolves a type string to a constant. getParametersMap exposes a
 * constant's data under fixed keys. createBlock asks the is* predicates, in a fixed order, which
 * model object to instantiate through PmultiFactory.
 */
package com.dravera.pas.pmulti.integration.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumeration defines all data related to block handling 
 *
 */
@Deprecated
public enum BlockParams {
	 
    //------------------------Function Blocks Category--------------------------	 
	AND_BLOCK("And", 			"Function Blocks", "icons/wizban/newPalette_AND_EU_16.png", 		"icons/wizban/newPalette_AND_EU_24.png",	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"2", "1"), 
	/**
	 * Constructor arguments run in this order: lookup name, palette group, small icon, large icon,
	 * diagram element id, input count, output count. So OR_BLOCK is looked up as "Or", shown under
	 * "Function Blocks" and declared with 2 inputs and 1 output.
	 */
	OR_BLOCK("Or", 				"Function Blocks", "icons/wizban/newPalette_OR_EU_16.png", 			"icons/wizban/newPalette_OR_EU_24.png",  	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"2", "1"), 
	XOR_BLOCK("XOr",			"Function Blocks", "icons/wizban/newPalette_OR_EU_16.png", 			"icons/wizban/newPalette_OR_EU_24.png",  	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"2", "1"), 
 	/**
 	 * Unlike the other logic entries, NOT_BLOCK declares a single input.
 	 */
 	NOT_BLOCK("Not",			"Function Blocks", "icons/wizban/newPalette_OR_EU_16.png", 			"icons/wizban/newPalette_OR_EU_24.png",  	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 
	
	/**
	 * The lookup name "MIN_MAX" differs from the constant name. getByName matches only the first
	 * argument, so "min_max" finds this entry and "MinMax" does not.
	 */
	MinMax("MIN_MAX", 			"1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"2", "1"), 
	/**
	 * LIMIT, SEL and MUX each declare three inputs, one more than the other 1131 entries around
	 * them.
	 */
	LIMIT("LIMIT", 				"1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"3", "1"), 
	SEL("SEL",					"1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"3", "1"), 
	MUX("MUX", 					"1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"3", "1"), 
	Flip_Flop("FlipFlop", 		"1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"2", "1"), 
	/**
	 * Counter is the only entry in this group with two outputs.
	 */
	Counter("Counter",			"1131Blocks", "icons/wizban/newPalette_EventCounter_16.png","icons/wizban/newPalette_EventCounter_24.png","com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"2", "2"), 
	Comparison("Comparison", 	"1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"2", "1"), 
	BitShift("BitShift", 		"1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"1", "1"), 
	EdgeDetection("EdgeDetection","1131Blocks","icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011", 	"1", "1"), 
	Timer("Timer", 				"1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 	"icons/wizban/newPalette_no_icon_24.png",		"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 

	 
	//------------------------COMPONENTS CATEGORY-------------------------
	EMPTY_CB("Component",		"Function Blocks",  "icons/wizban/newPalette_UserDefinedBlock_16.png",   "icons/wizban/newPalette_UserDefinedBlock_24.png",   "com.dravera.pas.pmulti.diagram.CompoundBlock_2017",	"0", "0"), 
 	/**
 	 * This is the single entry that isAspectBlock accepts, so createBlock builds an aspect block
 	 * for it. The compound-block entry just above is likewise the single match of
 	 * isComponentBlock. Both declare zero inputs and outputs.
 	 */
 	EMPTY_1131("Aspect", 		"1131Blocks", 	    "icons/wizban/newPalette_Aspect_16.gif",   			 "icons/wizban/newPalette_Aspect_16.gif",              "com.dravera.pas.pmulti.diagram.AspectBlock_2014",	"0", "0"), 
	 
	//--------------------------------------SENSOR/ACTUATOR CATEGORY---------------------------------	 
	ESTOP("FS_EmergencyStop",	"Sensor Blocks",   		"icons/wizban/newPalette_EStop_16.png",             		"icons/wizban/newPalette_EStop_24.png",              "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"2","1"),
	FS_Voting2oo3("FS_Voting2oo3", "Sensor Blocks", "icons/wizban/newPalette_no_icon_16.png", "icons/wizban/newPalette_no_icon_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "4","1"), 
	 
	/**
	 * getByName compares with equalsIgnoreCase, not a pattern, so only the literal string "*_TO_*"
	 * selects this entry.
	 */
	TypeConversion("*_TO_*",    "1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 		"icons/wizban/newPalette_no_icon_24.png",	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 
	/**
	 * As with the entry above, the underscores are part of the literal lookup name "_BCD_TO_".
	 */
	Conversion_BCD_TO("_BCD_TO_",    "1131Blocks", "icons/wizban/newPalette_Conversion_BCD_TO_16.png", "icons/wizban/newPalette_Conversion_BCD_TO_24.png",	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 
	Conversion_TO_BCD("_TO_BCD_",    "1131Blocks", "icons/wizban/newPalette_Conversion_TO_BCD_16.png", "icons/wizban/newPalette_Conversion_TO_BCD_24.png",	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 
	SimpleArithmetic("SimpleArithmetic",    "1131Blocks", "icons/wizban/newPalette_no_icon_16.png", 		"icons/wizban/newPalette_no_icon_24.png",	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"2", "1"), 
	
	FS_LightCurtain("FS_LightCurtain",	"Sensor Blocks",		"icons/wizban/newPalette_LightCurtain_16.png",							"icons/wizban/newPalette_LightCurtain_24.png",		                  "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"2","1"), 	
	FS_SafetyGate("FS_SafetyGate",		"Sensor Blocks",		"icons/wizban/newPalette_SafetyGate_16.png",							"icons/wizban/newPalette_SafetyGate_24.png",			              "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"1","1"), 
	FS_Reset("FS_Reset",				"Sensor Blocks",		"icons/wizban/newPalette_Reset_16.png",							        "icons/wizban/newPalette_Reset_24.png",			                      "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"2","1"),
	FS_EnableSwitch("FS_EnableSwitch",	"Sensor Blocks",		"icons/wizban/newPalette_EnableSwitch_16.png",							"icons/wizban/newPalette_EnableSwitch_24.png",	                      "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"1","1"), 
	FS_FootSwitch("FS_FootSwitch",		"Sensor Blocks",		"icons/wizban/newPalette_FootSwitch_16.png",							"icons/wizban/newPalette_FootSwitch_24.png",		                  "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"1","1"), 
	OperatingModeSelectorSwitch("FS_OperatingModeSelectorSwitch","Sensor Blocks","icons/wizban/newPalette_ModeSwitch_16.png",							"icons/wizban/newPalette_ModeSwitch_24.png",               "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"2","2"), 
	TwoHandSwitch("FS_TwoHandControl",	"Sensor Blocks",		"icons/wizban/newPalette_2HandSwitch_16.png",							"icons/wizban/newPalette_2HandSwitch_24.png",	                      "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"4","1"),
	/**
	 * The palette group here is "Actuator Blocks", but the element id and isSensorBlock decide the
	 * model type, so createBlock still makes a sensor block.
	 */
	SafetyValve("FS_SafetyValve",		"Actuator Blocks",		"icons/wizban/newPalette_2HandSwitch_16.png",							"icons/wizban/newPalette_2HandSwitch_24.png",	                      "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"5","2"),
	
	FS_LimitValueMonitoring("FS_LimitValueMonitoring","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", 							"icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "5","2"), 
	FS_LimitValueMonitoringHighRange("FS_LimitValueMonitoringHighRange","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", 			"icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "1","1"), 
	FS_CounterDual("FS_CounterDual","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", 							"icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "9","1"), 
	FS_OutputFBL("FS_OutputFBL","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", 							"icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "1","1"), 
	FS_Scaling("FS_Scaling", "Sensor Blocks", "icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "1","1"), 
	/**
	 * The palette group says "Sensor Blocks", but the FunctionBlock_2011 id and the
	 * isFunctionBlock listing make createBlock build a function block. The palette group takes no
	 * part in that choice.
	 */
	Scaling("Scaling", "Sensor Blocks", "icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "1","1"), 
	 
	FS_AbsoluteEncoder("FS_AbsoluteEncoder","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", 							"icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "2","2"), 
	FS_AnalogueInputDual("FS_AnalogueInputDual","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", 							"icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "5","5"), 
	FS_AnalogueInputSingle("FS_AnalogueInputSingle","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", 							"icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "3","3"), 
	FS_IncrementalEncoder("FS_IncrementalEncoder","Sensor Blocks","icons/wizban/newPalette_FS_IncrementalEncoder2_16.png", 							"icons/wizban/newPalette_FS_IncrementalEncoder2_16.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "4","2"), 
	 
	FS_CamController("FS_CamController","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "4","7"), 
	FS_CAMEvaluation("FS_CamEvaluation","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "1","1"), 
	/**
	 * The lookup name differs from the constant name: getByName needs "FS_CycleModeLightCurtain"
	 * to reach this entry.
	 */
	FS_LightCurtainBreak("FS_CycleModeLightCurtain","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "1","1"), 
	FS_PositionToAngle("FS_PositionToAngle","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "3","2"), 
	/**
	 * The lookup name ends in a plural "Modes" while the constant name does not. Callers must pass
	 * the plural.
	 */
	FS_PressOperatingMode("FS_PressOperatingModes","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "6","1"),  

	FS_ShiftPositionRange("FS_ShiftPositionRange","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "1","1"), 
	  
	/**
	 * Listed in isFunctionBlock, so createBlock builds a function block despite the "Sensor
	 * Blocks" palette group.
	 */
	IO_DATATYPE_MERGER("IO_DatatypeMerger","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "1","1"), 
	IO_DATATYPE_SPLITTER("IO_DatatypeSplitter","Function Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "1","1"), 
	/**
	 * Declares zero inputs and one output.
	 */
	PssGetMSTickCounter("pssGetMsTickCounter","Function Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "0","1"), 
	VALID_SPLITTER("VALID","Function Blocks", "icons/wizban/newPalette_no_icon_16.png",		"icons/wizban/newPalette_no_icon_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "1","1"), 

	FS_MUTING("FS_Muting", 				"Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "9","1"),
	/**
	 * Declares 22 inputs and 22 outputs, the largest symmetric counts in the table.
	 */
	FS_SAFEETHERNETCONNECTION("FS_SafeEthernetConnection","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "22","22"), 
	FS_BurnerManagementSystem("FS_BurnerManagementSystem","Sensor Blocks","icons/wizban/newPalette_no_ico_16.png", "icons/wizban/newPalette_no_ico_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "11","13"), 
	FS_PSENcs("FS_PSENcs",	"Sensor Blocks",		"icons/wizban/newPalette_PSEN_16.png",	"icons/wizban/newPalette_PSEN_24.png",	 "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"6","3"), 
	FS_CAM("FS_Cam",	"Sensor Blocks",		"icons/wizban/newPalette_Cam_16.png",	"icons/wizban/newPalette_Cam_24.png",	 "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"1","1"),
	
    /**
     * Zero inputs and four outputs.
     */
    PSS_GET_CHECK_SUM_FS_PROJECT("pssGetCheckSumFsProject","Function Blocks","icons/wizban/newPalette_pssGetCheckSumFsProject_16.png", "icons/wizban/newPalette_pssGetCheckSumFsProject_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "0","4"), 

    PSS_UDP_SEND("pssUDPSend","Function Blocks","icons/wizban/newPalette_pssUDPSend_16.png", "icons/wizban/newPalette_pssUDPSend_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "2","1"), 
    PSS_UDP_RECEIVE("pssUDPReceive","Function Blocks","icons/wizban/newPalette_pssUDPReceive_16.png", "icons/wizban/newPalette_pssUDPReceive_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "1","2"), 
    PSS_CREATE_UDP_SOCKET("pssCreateUDPSocket","Function Blocks","icons/wizban/newPalette_pssCreateUDPSocket_16.png", "icons/wizban/newPalette_pssCreateUDPSocket_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "1","2"), 
    PSS_RELEASE_UDP_SOCKET("pssReleaseUDPSocket","Function Blocks","icons/wizban/newPalette_pssReleaseUDPSocket_16.png", "icons/wizban/newPalette_pssReleaseUDPSocket_24.png", "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "1","1"), 

	PIT_READER_ACCESS("PITreaderAccess","Sensor Blocks","icons/wizban/newPalette_PITreaderAccess_16.png", "icons/wizban/newPalette_PITreaderAccess_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "1","1"), 
	/**
	 * Reached through getByName with "PITreaderAuthorisation", not with the constant name.
	 */
	PIT_READER_AUTHOR_AUTHORISATION("PITreaderAuthorisation","Sensor Blocks","icons/wizban/newPalette_PITreaderAuthorisation_16.png", "icons/wizban/newPalette_PITreaderAuthorisation_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "1","1"),
	FS_MSO_PITREADER_KEYPAD("FS_MSO_PITreader_Keypad","Sensor Blocks","icons/wizban/newPalette_FS_MSO_PITreader_Keypad_16.png", "icons/wizban/newPalette_FS_MSO_PITreader_Keypad_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "2","3"),
	/**
	 * With 25 inputs and 13 outputs, this entry has the most inputs of any constant.
	 */
	FS_MSO_PITREADER_VISU("FS_MSO_PITreader_Visu","Sensor Blocks","icons/wizban/newPalette_FS_MSO_PITreader_Visu_16.png", "icons/wizban/newPalette_FS_MSO_PITreader_Visu_24.png", "com.dravera.pas.pmulti.diagram.SensorBlock_2005", "25","13"),
	
	ABS("ABS",		"Function Blocks", "icons/wizban/ABS_16.png",		"icons/wizban/ABS_24.png",	  "com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 
	TRUNC("TRUNC",	"Function Blocks", "icons/wizban/TRUNC_16.png",		"icons/wizban/TRUNC_24.png",  "com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 
	SQRT("SQRT",	"Function Blocks", "icons/wizban/SQRT_16.png",		"icons/wizban/SQRT_24.png",	  "com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 
	LOGARITHMIC("LOGARITHMIC",	"Function Blocks", "icons/wizban/LOGARITHMIC_16.png",		"icons/wizban/LOGARITHMIC_24.png",	  "com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1", "1"), 
	TRIGONOMETRIC("TRIGONOMETRIC","Function Blocks", "icons/wizban/TRIG_16.png", "icons/wizban/TRIG_24.png",	"com.dravera.pas.pmulti.diagram.FunctionBlock_2011",	"1","1"), 
	/**
	 * Reuses the emergency-stop icons while being looked up as "FS_FBL_Monitoring". It is listed
	 * in isSensorBlock.
	 */
	FS_FBL_MONITORING("FS_FBL_Monitoring","Sensor Blocks",		"icons/wizban/newPalette_EStop_16.png",	"icons/wizban/newPalette_EStop_24.png",	 "com.dravera.pas.pmulti.diagram.SensorBlock_2005",	"4", "3"),
	
	
	 
	//User library elements
	UDLE("Generic",  "User library elements", "", "",  "com.dravera.pas.pmulti.diagram.FunctionBlock_2011", "1","1");
	
  /**
   * Holds the lookup key that getByName compares against and that getParametersMap publishes under
   * "name". It is distinct from the enum constant's own name().
   */
  private String name; 
  private String palette_group;
  private String small_image;
  private String large_image;
  /**
   * Names a diagram element type as a string. createBlock does not read it; the is* switches carry
   * the same grouping.
   */
  private String block_id;
  /**
   * Together with num_outputs, this count is kept as text and passed unchanged into the parameters
   * map, so any numeric parsing is up to the reader of that map.
   */
  private String num_inputs;
  private String num_outputs;
  
  
	/**
	 * Stores every argument as given, without checking that the counts are numeric or the icon
	 * paths non-empty. UDLE passes empty icon paths.
	 */
	private BlockParams(String name, String palette_group, String small_image, String large_image, String block_id, String num_inputs, String num_outputs) {
		this.name = name;
		this.palette_group = palette_group;
		this.small_image = small_image;
		this.large_image = large_image;
		this.block_id = block_id;
		this.num_inputs = num_inputs;
		this.num_outputs = num_outputs;
	}


	/**
	 * Returns the lookup name from the first constructor argument. For MinMax this is "MIN_MAX",
	 * not "MinMax".
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Builds a fresh HashMap on every call, so a caller may change the result without affecting
	 * the enum or other callers. Several keys differ from the field names: small_image goes under
	 * "small_icon", large_image under "large_icon", and the counts under upper-case "NUM_INPUTS"
	 * and "NUM_OUTPUTS". For AND_BLOCK the map holds name "And", NUM_INPUTS "2" and NUM_OUTPUTS
	 * "1".
	 */
	public Map<String, String> getParametersMap() {
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("name", this.name);
		map.put("palette_group", this.palette_group);
		map.put("small_icon", this.small_image);
		map.put("large_icon", this.large_image);
		map.put("block_id", this.block_id);
		map.put("NUM_INPUTS", this.num_inputs);
		map.put("NUM_OUTPUTS", this.num_outputs);
		 
		return map;
	}
	
	/**
	 * The predicates are tried in order: UDLE, component, aspect, function, then sensor. The first
	 * one that holds decides the factory call. Each current constant is listed in exactly one
	 * predicate, so each yields a block. A constant added without being listed in any switch would
	 * make this return null.
	 */
	public AbstractBlock createBlock() {
		// Stays null unless one of the branches below assigns it.
		AbstractBlock rootObject = null;
		// UDLE gets a function block, the same as the function entries, but it is tested first
		// because isFunctionBlock does not list it.
		if(isUDLE()){
			rootObject = PmultiFactory.eINSTANCE.createFunctionBlock();
		}else if(isComponentBlock()){
			rootObject = PmultiFactory.eINSTANCE.createCompoundBlock();
		}else if(isAspectBlock()){
			rootObject = PmultiFactory.eINSTANCE.createAspectBlock();
		}
		else if(isFunctionBlock()){
			rootObject = PmultiFactory.eINSTANCE.createFunctionBlock();
		}
		else if(isSensorBlock()){
			rootObject = PmultiFactory.eINSTANCE.createSensorBlock();
		}
		return rootObject;
	}
	
	/**
	 * True for UDLE alone. Every other constant takes the default branch.
	 */
	public boolean isUDLE() {
		switch (this) {
		case UDLE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Only EMPTY_CB, the "Component" entry, counts as a component block.
	 */
	public boolean isComponentBlock() {
		switch (this) {
		case EMPTY_CB:
			return true;
		default:
			return false;
		}
	}
	/**
	 * Only EMPTY_1131, looked up as "Aspect", counts as an aspect block.
	 */
	public boolean isAspectBlock() {
		switch (this) {
		case EMPTY_1131:
			return true;
		default:
			return false;
		}
	}
	/**
	 * Lists every entry whose element id is FunctionBlock_2011, apart from UDLE. The id string is
	 * never consulted, so a new function entry has to be added both to the table and to this
	 * switch.
	 */
	public boolean isFunctionBlock() {
		switch (this) {
		case AND_BLOCK:
		case OR_BLOCK:
		case XOR_BLOCK:
		case NOT_BLOCK:
		case MinMax:
		case LIMIT:
		case SEL:
		case MUX:
		case Flip_Flop:
		case Counter:
		case Comparison:
		case BitShift:
		case EdgeDetection:
		case Timer:
		case TypeConversion:
		case Conversion_BCD_TO:
		case Conversion_TO_BCD:
		case SimpleArithmetic:
		case Scaling:
		case IO_DATATYPE_MERGER:	
		case IO_DATATYPE_SPLITTER:	
		case PssGetMSTickCounter:	
		case VALID_SPLITTER:	
		case PSS_GET_CHECK_SUM_FS_PROJECT:	
		case PSS_UDP_SEND:			
		case PSS_UDP_RECEIVE:		
		case PSS_CREATE_UDP_SOCKET:	
		case PSS_RELEASE_UDP_SOCKET:
		case ABS:
		case TRUNC:
		case SQRT:
		case LOGARITHMIC:
		case TRIGONOMETRIC:
			return true;
		default:
			return false;
		}
	}
	/**
	 * Lists every entry whose element id is SensorBlock_2005. As with isFunctionBlock, this switch
	 * and the table have to be kept in step by hand.
	 */
	public boolean isSensorBlock() {
		switch (this) {
		case ESTOP:
		case FS_Voting2oo3:
		case FS_LightCurtain:
		case FS_SafetyGate:
		case FS_Reset:
		case FS_EnableSwitch:
		case FS_FootSwitch:
		case OperatingModeSelectorSwitch:
		case TwoHandSwitch:
		case SafetyValve:
		case FS_LimitValueMonitoring:
		case FS_LimitValueMonitoringHighRange:
		case FS_CounterDual:
		case FS_OutputFBL:
		case FS_Scaling:
		
		case FS_AbsoluteEncoder:
		case FS_AnalogueInputDual:
		case FS_AnalogueInputSingle:
		case FS_IncrementalEncoder:
			
		case FS_CamController:
		case FS_CAMEvaluation:
		case FS_LightCurtainBreak:
		case FS_PositionToAngle:
		case FS_PressOperatingMode:
		case FS_ShiftPositionRange:
		case FS_MUTING:	
		case FS_SAFEETHERNETCONNECTION:
		case FS_BurnerManagementSystem:
		case FS_PSENcs: 					
		case FS_CAM:
		case PIT_READER_ACCESS:					
		case PIT_READER_AUTHOR_AUTHORISATION:
		case FS_MSO_PITREADER_KEYPAD:	
		case FS_MSO_PITREADER_VISU:		
		case FS_FBL_MONITORING:		
			return true;
		default:
			return false;
		}
	}
	
	
	/**
	 * Looks up the entry whose name matches the given block type, ignoring case.
	 * @param blockType
	 * @return the matching entry, or null if there is none
	 */
	public static BlockParams getByName(String blockType) {

		// Scans the constants in declaration order. blockType must not be null, because
		// equalsIgnoreCase is called on it.
		for (int i=0; i<BlockParams.values().length; i++){
			// Returns the first entry whose whole lookup name equals blockType, ignoring case.
			// "fs_cam" returns FS_CAM and not FS_CamController, because a prefix does not count as
			// a match.
			if (blockType.equalsIgnoreCase(BlockParams.values()[i].getName())) return BlockParams.values()[i];
		}
		
		// Reached when no lookup name matches, for example when a constant name such as "MinMax"
		// or "TwoHandSwitch" is passed instead of its lookup name.
		return null;
		
	}

}
