package com.dravera.pas.pmulti.pmultiModel.types.util;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

/**
 * Factory for sensor block types; each create method checks the requested version against a fixed
 * range and throws IllegalArgumentException, after logging, when the version is not in it.
 */
public class SensorBlockFactory extends AbstractTypeFactory {


   	/**
	 * Creates the FS_MSO_PITreader_Visu block type.
	 * 
	 * @param version 	The requested version. Only versions in the range "0.8.0" are available.
	 * @return the block type instance
	 * @throws IllegalArgumentException if the version is not available
	 */
   private PilzBlockType createFS_MSO_PITREADER_VISU_BlockType(String version)
   {
      
      // The range is built from a single version string, so only that exact version passes here;
      // widening support means changing this string and keeping the parameter set valid for every
      // version it then admits.
      VersionRange range= new VersionRange("0.8.0");
      if(range.contains(version)){
    	 
    	 // A fresh block type is created on every call, so callers never share the lists filled
    	 // below and may change the result freely.
    	 PilzBlockType fsMsoPitreaderVisu = PmultiFactory.eINSTANCE.createPilzBlockType();
    	 fsMsoPitreaderVisu.setLargeIcon("icons/wizban/newPalette_FS_MSO_PITreader_Visu_24.png");
         fsMsoPitreaderVisu.setSmallIcon("icons/wizban/newPalette_FS_MSO_PITreader_Visu_16.png");
         // The stored version is the caller's string, not the range bound, so two accepted
         // spellings of the same version end up recorded as they were passed.
         fsMsoPitreaderVisu.setVersionNumber(version);
                 
         
         //Add parameter points.
         
		 addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "WorkingArea", "1", "USINT");
		 
		 // MSO1 has no enable flag here; selection of MSO2 to MSO8 is off by default, matching the
		 // output list where only MSO1 is a connection point.
		 addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO2", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO3", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO4", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO5", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO6", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO7", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableSelectionMSO8", "false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "EnableServiceMSO",    "false", "BOOL");
         // The default "0" sits next to EnableServiceMSO being false, so the value only matters
         // once the service flag is set.
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "FirstServiceMSO",     "0",     "USINT");
         
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "StoredMSO_AtStartup","false", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "MSO_AtKeyRemoval",       "0", "USINT"); 
      		 
		 // The default "10" is given without a unit and is stored as a TIME parameter, so its
		 // meaning depends on how TIME defaults are read elsewhere.
		 addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.SAFE, "FallbackDelayTime",    "10", "TIME"); 
		 
         // These two parameters are STANDARD, not SAFE, unlike the block parameters above, so they
         // are kept apart from the safety-relevant settings.
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.STANDARD, "Acknowledge", "true", "BOOL");
         addParameterPoint(fsMsoPitreaderVisu.getInputParameterPoints(), Safetytype.STANDARD, "Lock", "false", "BOOL");
                 
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "Permission", "USINT", InterfaceCategory.CONNECTION_POINTS);
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "SecurityID", "LWORD", InterfaceCategory.CONNECTION_POINTS);
		 
		 // Eight BOOL elements, indices 0 to 7 inclusive; changing either bound changes the number
		 // of access error inputs the block exposes.
		 addArrayInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "PITreaderAccessError", InterfaceCategory.CONNECTION_POINTS, 0, 7, "BOOL");

		 
		 ///////////////////////////////
		 //Receive messages from Visu//
		 ///////////////////////////////
		 
		 addInterface(fsMsoPitreaderVisu.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveDataFromVisu_00", "WORD", InterfaceCategory.HARDWARE_POINTS);
		 // The receive words are numbered 00 to 21, 22 WORD inputs in all; the two-digit suffix
		 // keeps the names sortable and must stay in step with the count.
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
         
		 // Only MSO1 is a connection point; MSO2 to MSO8 are added as non-interface points, so by
		 // default just the first output is wired on the block face.
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, true, "MSO8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         
		 // Unlike the MSO outputs, this one is added with the fourth flag false, the same value
		 // the diagnostics use.
		 addInterface(fsMsoPitreaderVisu.getOutputParams(), Safetytype.SAFE, false, false, "SelectedMSO", "USINT", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
         
		 
		 // Diagnostics are added to their own list, not to the outputs, and all use the fourth
		 // flag false.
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
		 // The send words are numbered 00 to 11, 12 WORD outputs, fewer than the 22 receive words
		 // above; the two directions are sized on their own.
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
         // The message names the method so the log line shows which block type rejected the
         // version; the same text goes into the exception.
         String message = "createFS_MSO_PITREADER_Visu_BlockType(): Version does not exist: " + version;
         getLogger().error(message);
         throw new IllegalArgumentException(message);
      }
   }

   
	/**
	 * Creates the keypad variant of the MSO selection block; only version "1.0.0" is accepted and
	 * any other version is logged and rejected with IllegalArgumentException.
	 */
	private PilzBlockType createFS_MSO_PITREADER_KEYPAD_BlockType(String version)
	{
	   // As for the Visu block, a single-version range, so only that version is accepted.
	   VersionRange range2 = new VersionRange("1.0.0");

		if (range2.contains(version)) {
			PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType(); 

	        result.setLargeIcon("icons/wizban/newPalette_FS_MSO_PITreader_Keypad_24.png");
	        result.setSmallIcon("icons/wizban/newPalette_FS_MSO_PITreader_Keypad_16.png");
	        result.setVersionNumber(version);
	                
	        
	        // Only Input1 and Input2 are hardware points; Input3 to Input8 are non-interface
	        // points, matching the default of two MSOs below.
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
			addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input2", "BOOL", InterfaceCategory.HARDWARE_POINTS);

	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);			
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);	        
				
			addInterface(result.getInputParams(), Safetytype.STANDARD, false, true, "Permission", "USINT", InterfaceCategory.CONNECTION_POINTS);
			// MSO1 and MSO2 are both connection points here, one more than in the Visu block, in
			// line with NumberOfMSO defaulting to 2.
			addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO1", "BOOL", InterfaceCategory.CONNECTION_POINTS);	    
			addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO2", "BOOL", InterfaceCategory.CONNECTION_POINTS);	    
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "MSO8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);	        	        
	        // In this block SelectedMSO uses the fourth flag true, unlike the Visu block where it
	        // is false.
	        addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "SelectedMSO", "USINT", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

	        // Output1 to Output8 are all non-interface points, while their _PI counterparts below
	        // expose the first two as hardware points.
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output1", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);	        	        
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);	        	        
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	        addInterface(result.getOutputParams(), Safetytype.STANDARD, false, true, "Output8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

	        // Output1_PI and Output2_PI are hardware points and the rest are not, following the
	        // same two-of-eight pattern as the inputs.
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
				// One BOOL diagnostic per enum constant, in declaration order, so adding or
				// reordering constants in FS_MSO_PITreader_Keypad_Diags changes this block's
				// diagnostics.
				addInterface(result.getDiagnostics(), Safetytype.STANDARD, false, false, diag.getName(), "BOOL", InterfaceCategory.CONNECTION_POINTS);
			}			
			
			// Default of two MSOs; it matches the two inputs, two MSO outputs and two _PI outputs
			// exposed above, so changing it alone leaves those exposures unchanged.
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "NumberOfMSO",   Integer.toString(2), "USINT");			
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "EnableServiceMSO",   "false", "BOOL");
			// The service MSO defaults to 2, the last of the two default MSOs, and takes effect
			// only when EnableServiceMSO is true.
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "ServiceMSO",   Integer.toString(2), "USINT");
			
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "StoredMSO_AtStartup", "false", "BOOL");
			// Defaults to 0, as in the Visu block.
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "MSO_AtKeyRemoval",      Integer.toString(0), "USINT");
				
			// The keypad block keeps the same fallback delay default as the Visu block, "10",
			// given as TIME.
			addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "FallbackDelayTime", Integer.toString(10), "TIME");
                        			
			addParameterPoint(result.getInputParameterPoints(), Safetytype.STANDARD, "Acknowledge", "true", "BOOL");
			addParameterPoint(result.getInputParameterPoints(), Safetytype.STANDARD, "Lock", "false", "BOOL");		
		
			return result;
		} else {
			// Same logging and exception as the Visu method, with this method's name in the
			// message.
			String message = "createFS_MSO_PITREADER_KEYPAD_BlockType(): Version does not exist: "+version;
			getLogger().error(message);
			throw new IllegalArgumentException(message);
		}
	}

	

   
}
