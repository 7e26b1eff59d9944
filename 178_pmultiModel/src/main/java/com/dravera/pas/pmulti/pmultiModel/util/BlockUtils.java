/*
 * Static lookup tables keyed by integer block, sensor and switch type codes, plus checks that
 * decide whether blocks and pages are invalid. The tables give the input count of a switch type,
 * fixed-size arrays of interface names for a block type, and the switch types a sensor type
 * offers, and several boolean methods test whether a block type belongs to a fixed group. The
 * validation path runs from pageHasErrors to isBlockInvalid. For sensor blocks,
 * isBlocksOfNewVersionWithChangedProperties and isInValidLatestVersionBlock are combined.
 * checkCBTValid applies the same version and parameter pair while walking component block type
 * pages recursively.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementing BlockConstants brings that interface's constants into scope here without
 * qualification.
 */
public class 
	BlockUtils implements BlockConstants 
	
{
	static Map<String, List<Object[]>> switchList = new HashMap<String, List<Object[]>>();
	static Map<String, Byte> switchNames = new HashMap<String, Byte>();
	
	/**
	 * Maps a switch type code to its number of inputs, with several codes sharing a count through
	 * fall-through; for example 10 gives 3 and 15 gives 8. Any code not listed, including 0,
	 * yields -1, so callers must reject negative results before using them as a count or array
	 * size.
	 */
	public static int getNumInputsFromSwitchType(int switchType)
	{
		int numInputs;

		switch(switchType)
		{
			case 1 :
			case 16 :
			case 17 :
				numInputs = 1;
				break;
			case 2 :
			case 3 :
			case 7 :
			case 8 :
			case 9 :
				numInputs = 2;
				break;
			case 4 :
			case 5 :
			case 10 :
				numInputs = 3;
				break;
			case 6 :
			case 11 :
				numInputs = 4;
				break;
			case 12 :
				numInputs = 5;
				break;
			case 13 :
				numInputs = 6;
				break;
			case 14 :
				numInputs = 7;
				break;
			case 15 :
				numInputs = 8;
				break;
			default:
				numInputs = -1;
				break;				
		}

		return numInputs;
	}
	
	/**
	 * Always returns a 30-element array whose names start at index 0; slots past the last name
	 * stay null, and a block type not listed returns 30 nulls. Callers must stop at or skip null
	 * entries. For example, type 5 fills indices 0 to 3 and leaves 4 to 29 null.
	 */
	public static String[] getInputInterfaceNames(int blockType)
	{
		String[] interfaceNames = new String[30];
		
		switch(blockType)
		{
		// Types 1 and 4 share one name list through fall-through, so changing it changes both.
		case 1    		: 
		case 4   		: interfaceNames[0] = "InputNC1";
							    			  interfaceNames[1] = "InputNC2";
							    			  interfaceNames[2]= "InputNC1_Valid";
							    			  interfaceNames[3]= "InputNC2_Valid";
											  break;
		case 2			: interfaceNames[0] = "Input1";
											  interfaceNames[1] = "Input2";
											  interfaceNames[2]= "Input3";
											  interfaceNames[3]= "Input1_Valid";
											  interfaceNames[4]= "Input2_Valid";
											  interfaceNames[5]= "Input3_Valid";
											  break;
		// Type 8 keeps its own NC input names.
		case 8      	: interfaceNames[0] = "InputNC1";
												 interfaceNames[1] = "InputNC2";
												 interfaceNames[2]= "InputNC1_Valid";
												 interfaceNames[3]= "InputNC2_Valid";
												 break;
		case 5         	: interfaceNames[0] = "Input1";
										      interfaceNames[1] = "Input2";
										      interfaceNames[2]= "Input1_Valid";
										      interfaceNames[3] = "Input2_Valid";
											  break;
		case 10 	: interfaceNames[0] = "InputNO1";
										      interfaceNames[1] = "InputNO2";
										      interfaceNames[2] = "InputNC1";
										      interfaceNames[3] = "InputNC2";
										      interfaceNames[4]= "InputNO1_Valid";
										      interfaceNames[5] = "InputNO2_Valid";
										      interfaceNames[6]= "InputNC1_Valid";
										      interfaceNames[7] = "InputNC2_Valid";
	   										  break;
		case 12    	: interfaceNames[0] = "Input1";
										      interfaceNames[1] = "Input2";
										      interfaceNames[2] = "Input3";
										      interfaceNames[3] = "Input4";
										      interfaceNames[4] = "Input5";
										      interfaceNames[5] = "Input6";
										      interfaceNames[6] = "Input7";
										      interfaceNames[7] = "Input8";
										      break;
		case 18	: interfaceNames[0] = "On1";
										  interfaceNames[1] = "On2";
								      	  interfaceNames[2] = "FeedbackLoop1";
										  interfaceNames[3] = "FeedbackLoop2";
										  interfaceNames[4] = "Reset";
										  interfaceNames[5]= "FeedbackLoop1_Valid";
										  interfaceNames[6] = "FeedbackLoop2_Valid";
								      break;
		// Type 61 uses 22 slots, indices 0 to 21, which fits within the 30-element array.
		case 61	: interfaceNames[0] = "PayLoadToSend0";
										  interfaceNames[1] = "PayLoadToSend1";
										  interfaceNames[2] = "PayLoadToSend2";
										  interfaceNames[3] = "ReceiveData000";
										  interfaceNames[4] = "ReceiveData001";
										  interfaceNames[5] = "ReceiveData002";
										  interfaceNames[6] = "ReceiveData003";
										  interfaceNames[7] = "ReceiveData004";
										  interfaceNames[8] = "ReceiveData005";
										  interfaceNames[9] = "ReceiveData006";
										  interfaceNames[10] = "ReceiveData007";
										  interfaceNames[11] = "ReceiveData008";
										  interfaceNames[12] = "ReceiveData009";
										  interfaceNames[13] = "ReceiveData010";
										  interfaceNames[14] = "ReceiveData011";
										  interfaceNames[15] = "ReceiveData012";
										  interfaceNames[16] = "ReceiveData013";
										  interfaceNames[17] = "ReceiveData014";
										  interfaceNames[18] = "ReceiveData015";
										  interfaceNames[19] = "ReceiveData016";
										  interfaceNames[20] = "ReceiveData017";
										  interfaceNames[21] = "Reset";										  
									  	  break;
		// Type 62 fills indices 0 to 12, so its validity names follow the sensor, override, lamp
		// and reset entries rather than sitting next to the sensors.
		case 62 : interfaceNames[0] = "MutingSensor1";
									interfaceNames[1] = "MutingSensor2";
									interfaceNames[2] = "LightCurtain";
									interfaceNames[3] = "MutingSensor3";
									interfaceNames[4] = "MutingSensor4";
									interfaceNames[5] = "Override";
									interfaceNames[6] = "NoMovement";
									interfaceNames[7] = "MutingLamp";
									interfaceNames[8] = "Reset";
									interfaceNames[9] = "MS1_Valid";
									interfaceNames[10] = "MS2_Valid";
									interfaceNames[11] = "MS3_Valid";
									interfaceNames[12] = "MS4_Valid";
									break;
						  
		}
		
		return interfaceNames;	
	}

	/**
	 * Same contract as the input names but with 10 slots: only types 12 and 18 get names, and
	 * every other type returns ten nulls.
	 */
	public static String[] getOutputInterfaceNames(int blockType)
	{
		String[] interfaceNames = new String[10];
		
		switch(blockType)
		{
		case 12    	: interfaceNames[0] = "OpMode1";
										      interfaceNames[1] = "OpMode2";
										      interfaceNames[2] = "OpMode3";
										      interfaceNames[3] = "OpMode4";
										      interfaceNames[4] = "OpMode5";
										      interfaceNames[5] = "OpMode6";
										      interfaceNames[6] = "OpMode7";
										      interfaceNames[7] = "OpMode8";
										      break;
		case 18	: interfaceNames[0] = "Valve1";
										  interfaceNames[1] = "Valve2";
								      	  interfaceNames[2] = "Valve1_PI";
										  interfaceNames[3] = "Valve2_PI";
								      break;
		
		}
		
		return interfaceNames;
		
	}
	
	/**
	 * This local array shadows the static switchList field. Unused slots keep the byte default 0,
	 * and getNumInputsFromSwitchType maps 0 to -1, so the first 0 marks the end of the list. For
	 * example, sensor type 8 gives {3, 0, 0, ...}, and an unlisted sensor type gives all zeros.
	 */
	public static byte[] getSwitchTypeList(int sensorType) 
	{
		byte[] switchList = new byte[10];		
		switch(sensorType)
		{
			case 1 :
			case 4 :
							switchList[0] = 1;
							switchList[1] = 3;
							break;
			case 2 :
							switchList[0] = 1;
							switchList[1] = 2;
							switchList[2] = 3;
							switchList[3] = 4;
							switchList[4] = 5;
							break;
			case 5 :
			case 13 :
							switchList[0] = 1;
							switchList[1] = 2;
							switchList[2] = 3;
							break;
			case 6 :
			case 7 :
			case 9 :
							switchList[0] = 16;
							switchList[1] = 17;
							break;
			case 8 :
							switchList[0] = 3;
							break;			 
			case 10 :
							switchList[0] = 6;
							switchList[1] = 7;
							break;
			case 11 :
							switchList[0] = 3;
							break;
			case 12 :
							switchList[0] = 9;
							switchList[1] = 10;
							switchList[2] = 11;
							switchList[3] = 12;
							switchList[4] = 13;
							switchList[5] = 14;
							switchList[6] = 15;
							break;
				 
		}	
		return switchList;
	}
	
	/**
	 * Membership test against a fixed set of 21 block type codes; any other value, including
	 * negatives, returns false.
	 */
	public static boolean isGeneralFSBlock(int blkTypeValue) {
		if(blkTypeValue == 1 
				|| blkTypeValue == 8 
				|| blkTypeValue == 2 
				|| blkTypeValue == 4 
				|| blkTypeValue == 5 
				|| blkTypeValue == 42 
				|| blkTypeValue == 12 
				|| blkTypeValue == 18 
				|| blkTypeValue == 25 
				|| blkTypeValue == 49 
				|| blkTypeValue == 47 
				|| blkTypeValue == 10 
				|| blkTypeValue == 48 
				|| blkTypeValue == 50 
				|| blkTypeValue == 62 
				|| blkTypeValue == 61 
				|| blkTypeValue == 63 
				|| blkTypeValue == 70 
				|| blkTypeValue == 71 
				|| blkTypeValue == 69 
				|| blkTypeValue == 202 )  {
				
			return true;
		}
		return false;
		
	}
	
	
	public static boolean isPressBlock(int blkTypeValue) {
		if(blkTypeValue == 56 
				|| blkTypeValue == 55 
				|| blkTypeValue == 57 
				|| blkTypeValue == 54
				|| blkTypeValue == 53
				|| blkTypeValue == 58)  {
			return true;
		}
		return false;
		
	}
	
	/** Is this a hardware block? */ 
	
	public static boolean isHardwareBlock(int blkTypeValue) {
		// Also covers every code accepted by isKFEIBlock, so codes 75 to 79 count as hardware
		// blocks as well.
		if(blkTypeValue == 46 
				|| blkTypeValue == 44 
				|| blkTypeValue == 45 
				|| blkTypeValue == 43 
				|| blkTypeValue == 86 
				|| blkTypeValue == 87 
				|| isKFEIBlock(blkTypeValue))  {
			return true;
		}
		return false;
	}
	
	public static boolean isKFEIBlock(int blkTypeValue) {
		if(blkTypeValue == 77  
				|| blkTypeValue == 78 
				|| blkTypeValue== 75 
				|| blkTypeValue == 76
				|| blkTypeValue == 79) {
			return true;
		}
		return false;
		
		
	}
	
	/**
	 * Accepts the same five codes as isStartupTestDisplayed plus 43, 44 and 45.
	 */
	public static boolean isResetTypeDisplayed(int blkTypeValue) {
		if(blkTypeValue == 1 
				|| blkTypeValue == 8 
				|| blkTypeValue == 2 
				|| blkTypeValue == 5 
				|| blkTypeValue == 4 
				|| blkTypeValue == 43
				|| blkTypeValue == 44
				|| blkTypeValue == 45  ) {
			return true;
		}
		return false;
		
	}
	
	public static boolean isStartupTestDisplayed(int blkTypeValue) {
		if(blkTypeValue == 1 
				|| blkTypeValue == 8 
				|| blkTypeValue == 2 
				|| blkTypeValue == 5 
				|| blkTypeValue == 4 
				) {
			return true;
		}
		return false;
		
	}
	
	public static boolean showSwitchImage(int blockType) {
		if(blockType == 1 
				|| blockType == 4
				|| blockType == 2
				|| blockType == 8
				|| blockType == 10
				|| blockType == 12
				|| blockType == 11
				|| blockType == 13
				|| blockType == 7
				|| blockType == 9
				|| blockType == 6
				|| blockType == 5) {
			return true;
		}
		return false;
	}
	
	/**
	 * Maps each name to its array index written as a string, for example {"A","B"} gives A to "0"
	 * and B to "1". A repeated name keeps the last index. Null entries share the single null key
	 * HashMap allows, so a 30-slot name array ends with null mapped to "29".
	 */
	private static  Map<String, String> getInputNamesMap(String[] names)
	{
		Map<String,String> inputNames = new HashMap<String, String>();
		
		for(int i= 0;i<names.length;i++)
		{
			inputNames.put(names[i], (String.valueOf(i)));
		}
		return inputNames;
	}
	
	
	
	/**
	 * Returns true only for a SensorBlock whose version is at or above the latest version of its
	 * type. Every other block kind, and every type with no latest version, returns false.
	 */
	public static boolean isBlocksOfNewVersionWithChangedProperties(AbstractBlock block) {
		if(!(block instanceof SensorBlock )) {
			return false;
		}
		
		// The block's own label is preferred; the library element's version is only a fallback
		// when the label is null.
		String version = block.getVersionLabel();
		if(version == null) {
			LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(block);
			if(element != null) {
				version = element.getVersion();
			}
		}
		
		String blockLatestVersion  =	getBlockLatestVesrion(block);
		if(version != null && blockLatestVersion != null) {
			// Versions are compared by removing the dots and parsing the digits as one int, so
			// "1.2.0" becomes 120 and "1.1.0" becomes 110, and a 1.1.0 block does not reach a
			// 1.2.0 threshold. Integer.parseInt throws NumberFormatException if anything other
			// than digits remains.
			int blkVersion = Integer.parseInt(version.replaceAll("\\.", ""));
			int blkLatestVersion = Integer.parseInt(blockLatestVersion.replaceAll("\\.", ""));
			if(blkVersion>=blkLatestVersion)
				return true;
		}
		return false;
	}

	
	/** Is Block invalid ? If any of the markers present in Page or its subpages return true*/
	public static boolean isBlockInvalid(AbstractBlock block) {

    	boolean isInvalid = false;

		// Blocks on a powerflow page are never reported invalid, and this is checked before the
		// error flag. A block with no page skips this check.
		if (block.getPage() != null && block.getPage().isPowerflowPage()) {
			return false;
		}
    	// A set error flag makes the block invalid without any type-specific check.
    	if (block.hasPapError()) {
        	return true; 
    	}
    	else {
    		
        	if(block instanceof SensorBlock) {
   
        		//check only latest version of the block
        		isInvalid = 	 isBlocksOfNewVersionWithChangedProperties(block) && 
        							isInValidLatestVersionBlock(block);
        	}
    		/**Main page check */
        	else if(block instanceof FunctionBlock) {
        		isInvalid=  ((FunctionBlock)block).hasErrors();
        	}

    		/** Component Block subpage check */
    		else if( block instanceof  CompoundBlock) {
    			CompoundBlock cb = (CompoundBlock)block;
    			// A compound block with no type counts as invalid. The || order keeps getCbType()
    			// from being dereferenced when it is null before the type's page is checked for
    			// error markers.
    			if(block == null || cb.getCbType() == null || 
    					MultiMarkerUtils.hasPageErrorMarkers(((CompoundBlock)block).getCbType().getWrappedObject().getPage())) {
    				isInvalid = true ;
    			}
    		}
    		else if(block instanceof AspectBlock ) {
    			if(((AspectBlock)block).hasErrors()) {
    				isInvalid = true;
    			}
    		}
    	} 
		// Block kinds matched by none of the branches stay valid.
		return isInvalid;
	}
	
	/**
	 * Latest-version table: codes 43, 46, 50, 54 and 56 give "1.2.0", code 10 gives "1.1.0", and
	 * any other code gives null, which makes the version check return false.
	 */
	private static String getBlockLatestVesrion(AbstractBlock block )   {
		int blkType = block.getBlockType();
		if(blkType == 43 || blkType == 46 
				|| blkType == 56 || blkType == 54 || blkType == 50) {
			return "1.2.0";
		}
		
		if(blkType == 10) {
			return "1.1.0";
		}
		return null;
	}
	
	public static String getBlockInterfaceChangedVersionNumber(AbstractBlock block) {
		return getBlockLatestVesrion(block);
	}
	
	/**
	 * Reports true as soon as the block's type lacks one of its required parameter values, that
	 * is, when getParameterPointValue returns null. It does not look at the version, so callers
	 * pair it with isBlocksOfNewVersionWithChangedProperties. The types checked are the same ones
	 * that have a latest version.
	 */
	public static boolean  isInValidLatestVersionBlock(AbstractBlock block){
		if(block.getBlockType() == 56) {
			if(block.getParameterPointValue("MountingEncoderOffset") == null
					|| block.getParameterPointValue("MaxStrokeLengthOffset") == null
					|| block.getParameterPointValue("ReferencingBDC") == null) {
				return true;
			}
		}
		
		if(block.getBlockType() == 43 || block.getBlockType() == 46){
			if(block.getParameterPointValue("CounterRange") == null
					|| block.getParameterPointValue("Inverse") == null) {
				
				return true;
			}
		}
		
		if(block.getBlockType() == 54){
			if(block.getParameterPointValue("HighSpeedStoppingDistance") == null 
					|| block.getParameterPointValue("SwitchOffPoint") == null
					|| block.getParameterPointValue("StopPoint") == null
					|| block.getParameterPointValue("StopTolerance") == null
					|| block.getParameterPointValue("ResponseTime") == null) {
				return true;
			}
		}

		if(block.getBlockType() == 50 ){
			if(block.getParameterPointValue("ThresholdDirection") == null
					|| block.getParameterPointValue("SelectValue2") == null
					|| block.getParameterPointValue("SpeedMovingAverage") == null) {
				return true;
			}
		}
		
		if(block.getBlockType() == 10 ) {
			if(block.getParameterPointValue("EnableDeactivationInput") == null) {
				return true;
			}
		}
		// Types with no parameter list here are never invalid by this check.
		return false;
	}
	
	
	

	/** Collects the blocks of the component block type (including nested compound blocks) that are of the latest version but miss changed properties
	 * 
	 * @param compBlkType the component block type to check
	 * @param invalidBlks the list the names of invalid blocks are added to
	 * @return the list of invalid block names
	 */
	
	public static List<String> checkCBTValid(ComponentBlockType compBlkType,List<String> invalidBlks) {
		// A null type returns the list unchanged, and the caller must pass a non-null list because
		// entries are added to it in place. Compound blocks are never added themselves. Instead,
		// their own type is searched, and entries found there are prefixed with that nested type's
		// name.
		if(compBlkType != null ) {
			Page page = compBlkType.getWrappedObject().getPage();
			List<AbstractBlock> blocks = page.getFunctionBlocks();
			for(AbstractBlock block : blocks) {
				if(block instanceof CompoundBlock) {
					checkCBTValid(((CompoundBlock)block).getCbType(),invalidBlks);
				}else if(isBlocksOfNewVersionWithChangedProperties(block) && isInValidLatestVersionBlock(block)){
					// Entries take the form type name, one backslash, block name, because "\\" in
					// Java source is a single backslash character.
					invalidBlks.add(compBlkType.getName()+"\\"+block.getName());
				}
			}
		}
		
		return invalidBlks;
	}
	
	public static boolean pageHasErrors(Page page) {
		boolean hasError = false ;
		// Page error markers are checked first, and the blocks are scanned only when there are
		// none.
		if(!MultiMarkerUtils.hasPageErrorMarkers(page)) {
			
			
			for(AbstractBlock ab : page.getFunctionBlocks()) {
				if(isBlockInvalid(ab)) {
					hasError = true;
					// The scan stops at the first invalid block, because one is enough to report
					// the page as having errors.
					break;
				}
			}
		}
		else {
			hasError = true;
		}
		return hasError;
	}

}
