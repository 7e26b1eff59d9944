/*
 * Compares an original basic controller configuration with a second one and marks which of its six
 * sections differ. The public entry point stores both models in fields, and the private
 * per-section methods read those fields, so they only work after that entry point has run. Each
 * section method compares its fields pairwise and writes the result to that section's changed flag
 * on the second model. The original model is never written to.
 */
package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys;

/**
 * Holds no state between calls beyond the two most recently passed models, which each call
 * replaces.
 */
public class BasicControllerConfigComparerHelperUtility {
 /**
  * The reference model; its getters are dereferenced first, so a null section or a null field
  * value here throws a NullPointerException.
  */
 private BasicControllerConfiguration original;
	/**
	 * The model whose sections receive the changed flags.
	 */
	private BasicControllerConfiguration facet;
	
	/**
	 * This function compares the transient Facet Model to the original model.
	 * Differences are marked in the transient Facet Model.
	 * @param _basicControllerConfiguration original model.
	 * @param compareTarget transient facet model to mark.
	 */
	public void compareAndInitBasicControllerCompareDataObjectsForDownload(final BasicControllerConfiguration _basicControllerConfiguration,final BasicControllerConfiguration compareTarget){
		// Both fields must be set before compareAll, because every section method reads them
		// instead of taking parameters.
		original = _basicControllerConfiguration;
		facet = compareTarget;
		compareAll();
	}
	
	/**
	 * The order of the calls does not matter, since each method touches only its own section's
	 * values and flag.
	 */
	private void compareAll(){
		// compare everything and set the changed flag of each section
		compareGeneralSettings();
		compareEthernet();
		compareCanBus();
		compareFieldbus();
		compareSoftkeys();
		compareData();
	}
	
	private void compareData(){
		Data oldData = original.getData();
		Data newData = facet.getData();
		// Starts false so that an unchanged section is explicitly reset, clearing any flag left
		// over from an earlier comparison.
		boolean changed = false;
		// only the delete flag is compared
		if(oldData.isDeleteApplicationData() != newData.isDeleteApplicationData()){
			changed = true;
		}
		// Only the delete-application-data flag decides this section; no other field of Data is
		// checked here.
		newData.setChanged(changed);
	}
	
	private void compareSoftkeys(){
		Softkeys oldsoftkeys = original.getSoftkeys();
		Softkeys newsoftkeys = facet.getSoftkeys();
		boolean changed = false;
		// Any single mismatch is enough; later checks can only keep changed true, never set it
		// back to false.
		if(!oldsoftkeys.getMotionKey().equals(newsoftkeys.getMotionKey())){
			changed = true;
		}
		
		if(!oldsoftkeys.getSoftPLCKey().equals(newsoftkeys.getSoftPLCKey())){
			changed = true;
		}
		
		if(!oldsoftkeys.getCncKey().equals(newsoftkeys.getCncKey())){
			changed = true;
		}
		
		newsoftkeys.setChanged(changed);
	}
	
	private void compareFieldbus(){
		Fieldbus oldfieldbus = original.getFieldbus();
		Fieldbus newfieldbus = facet.getFieldbus();
		boolean changed = false;
		// Example: the same address and offset but a different IO length gives changed = true, and
		// the Fieldbus section alone is marked.
		if(!oldfieldbus.getAddress().equals(newfieldbus.getAddress())){
			changed = true;
		}
		
		if(!oldfieldbus.getIoLength().equals(newfieldbus.getIoLength())){
			changed = true;
		}
		
		if(!oldfieldbus.getOffset().equals(newfieldbus.getOffset())){
			changed = true;
		}
		newfieldbus.setChanged(changed);
	}
	private void compareCanBus(){
		CANBus oldCanBus = original.getCanBus();
		CANBus newCanBus = facet.getCanBus();
		boolean changed = false;
		// Each setting is compared with equals, so two distinct objects holding equal values count
		// as unchanged.
		if(!oldCanBus.getCanAddress().equals(newCanBus.getCanAddress())){
			changed = true;
		}
		if(!oldCanBus.getCan1Baudrate().equals(newCanBus.getCan1Baudrate())){
			changed = true;
		}
		if(!oldCanBus.getCan1CycleTime().equals(newCanBus.getCan1CycleTime())){
			changed = true;
		}
		if(!oldCanBus.getCan1Mode().equals(newCanBus.getCan1Mode())){
			changed = true;
		}
		if(!oldCanBus.getAdditionalCANportBaudrate().equals(newCanBus.getAdditionalCANportBaudrate())){
			changed = true;
		}
		if(!oldCanBus.getCan2CycleTime().equals(newCanBus.getCan2CycleTime())){
			changed = true;
		}
		if(!oldCanBus.getCan3CycleTime().equals(newCanBus.getCan3CycleTime())){
			changed = true;
		}
		if(!oldCanBus.getCan4CycleTime().equals(newCanBus.getCan4CycleTime())){
			changed = true;
		}
		// The flag is written even when false, which overwrites the CAN bus section's previous
		// state.
		newCanBus.setChanged(changed);
	}
	private void compareEthernet(){
		Ethernet oldEthernet = original.getEthernet();
		Ethernet newEthernet = facet.getEthernet();
		boolean changed = false;
		if(!oldEthernet.getDefaultGateway().equals(newEthernet.getDefaultGateway())){
			changed = true;
		}
		if(!oldEthernet.getIpAddress().equals(newEthernet.getIpAddress())){
			changed = true;
		}
		if(!oldEthernet.getSubNetMask().equals(newEthernet.getSubNetMask())){
			changed = true;
		}
		newEthernet.setChanged(changed);
	}
	
	private void compareGeneralSettings(){
		GeneralSettings oldGereneralSettings = original.getGeneralSettings();
		GeneralSettings newGereneralSettings = facet.getGeneralSettings();
		boolean changed = false;
		if(!oldGereneralSettings.getDisplayMode().equals(newGereneralSettings.getDisplayMode())){
			changed = true;
		}
		if(!oldGereneralSettings.getNumberOfChannels().equals(newGereneralSettings.getNumberOfChannels())){
			changed = true;
		}
		if(!oldGereneralSettings.getOperationMode().equals(newGereneralSettings.getOperationMode())){
			changed = true;
		}
		if(!oldGereneralSettings.getRs232Handshake().equals(newGereneralSettings.getRs232Handshake())){
			changed = true;
		}
		if(!oldGereneralSettings.getRs422configuration().equals(newGereneralSettings.getRs422configuration())){
			changed = true;
		}
		if(!oldGereneralSettings.getStartupDelay().equals(newGereneralSettings.getStartupDelay())){
			changed = true;
		}
		if(!oldGereneralSettings.getRs422Usage().equals(newGereneralSettings.getRs422Usage())){
			changed = true;
		}
		// Primitive booleans are compared with != rather than equals, because they have no object
		// form here.
		if(oldGereneralSettings.isErrorMessageOffset() != newGereneralSettings.isErrorMessageOffset()){
			changed = true;
		}
		if(oldGereneralSettings.isSynchronizeTimeDate() != newGereneralSettings.isSynchronizeTimeDate()){
			changed = true;
		}
		// The GeneralSettings flag is set last; after this method every section on the second
		// model holds a fresh flag.
		newGereneralSettings.setChanged(changed);
	}
	
}
