package com.dravera.pas.automap.io2profibus.utils;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * This class represents a set of helper methods for automapping profibus configuration to hardware devices.
 */
public class ProfibusAutomapUtils {

	/**
	 * private Helper enum to collect last added modules to profibus.
	 */
	private enum ModuleType {
		PB_8IX, PB_8OX, PB_NONE;
	};

	/**
	 * Shared static state for compressed counting: the type and used IO count of the last Profibus
	 * module still open for filling. It is not thread safe and is reset only by
	 * isModulesLimitExceeded.
	 */
	private static ModuleType lastProfibusModuleAdded = ModuleType.PB_NONE;
	private static int lastProfibusModuleIosUsed = 0;
	
	/**
	 * This method checks if the number of used inputs defined by the the given
	 * HardwareDevice is violation the maximum limit or not. The max. inputs size is
	 * 244Byte.
	 * 
	 * @param hardwareDevice
	 *            the HardwareDevices which should be checked.
	 * 
	 * @return <i>true</i> if the input limit would not be exceeded by collecting
	 *         all inputs of the given HardwareDevice, <i>false</i> otherwise.
	 * 
	 */
	public static boolean checkProfibusInputLimits(HardwareDevice hardwareDevice) {

		List<HwconfigIMVariable> tempList1;
		List<HwconfigIMVariable> tempList2;
		int sumBytes = 0;

		tempList1 = getHwconfigInputs(hardwareDevice);
		//take only BOOL inputs
		tempList2 = getHwconfigBoolIOs(tempList1);
		int numValues = tempList2.size();
		// Integer division drops leftover bits, so 9 BOOL inputs count as 1 byte, not 2.
		sumBytes += numValues/8;
		// Removing each matched group keeps a variable from being counted twice under another
		// datatype.
		tempList1.removeAll(tempList2);
		
		//take BYTE inputs
		tempList2 = getHwconfigByteIOs(tempList1);
		numValues = tempList2.size();
		sumBytes += numValues;
		tempList1.removeAll(tempList2);
		
		//take WORD inputs
		tempList2 = getHwconfigWordIOs(tempList1);
		numValues = tempList2.size();
		sumBytes += (numValues*2);
		tempList1.removeAll(tempList2);
				
		//take DWORD inputs
		tempList2 = getHwconfigDwordIOs(tempList1);
		numValues = tempList2.size();
		sumBytes += (numValues*4);
		tempList1.removeAll(tempList2);
		
		// 244 bytes is the limit on the summed input size; exactly 244 still passes.
		if(sumBytes>244){
			return false;
		}
		
		return true;

	}

	/**
	 * This method checks if the number of used outputs defined by the the given
	 * HardwareDevice is violation the maximum limit or not. The max. outputs size is
	 * 244Byte.
	 * 
	 * @param hardwareDevice
	 *            the HardwareDevices which should be checked.
	 * 
	 * @return <i>true</i> if the output limit would not be exceeded by collecting
	 *         all outputs of the given HardwareDevice, <i>false</i> otherwise.
	 * 
	 */
	
	public static boolean checkProfibusOutputLimits(HardwareDevice hardwareDevice) {

		List<HwconfigIMVariable> tempList1;
		List<HwconfigIMVariable> tempList2;
		int sumBytes = 0;
		int numValues = 0;

		tempList1 = getHwconfigOutputs(hardwareDevice);
		//take only BOOL outputs
		tempList2 = getHwconfigBoolIOs(tempList1);
		numValues = tempList2.size();
		// Same truncation as for inputs: 15 BOOL outputs count as 1 byte.
		sumBytes += numValues/8;
		tempList1.removeAll(tempList2);
		
		//take BYTE outputs
		tempList2 = getHwconfigByteIOs(tempList1);
		numValues = tempList2.size();
		sumBytes += numValues;
		tempList1.removeAll(tempList2);
		
		//take WORD outputs
		tempList2 = getHwconfigWordIOs(tempList1);
		numValues = tempList2.size();
		sumBytes += (numValues*2);
		tempList1.removeAll(tempList2);
		
		//take DWORD outputs
		tempList2 = getHwconfigDwordIOs(tempList1);
		numValues = tempList2.size();
		sumBytes += (numValues*4);
		tempList1.removeAll(tempList2);
	
		if(sumBytes>244){
			return false;
		}
		
		return true;

	}
	
	/**
	 * This methods returns dword IOs from HwIOs List
	 */
	
	public static List<HwconfigIMVariable> getHwconfigDwordIOs(List<HwconfigIMVariable> hardwareDevice) {
		
		List<HwconfigIMVariable> tempList = new ArrayList<HwconfigIMVariable>();

		for ( HwconfigIMVariable iVar:hardwareDevice) {
			if ("DWORD".equals(DatatypeUtilities.getStringForDatatype((iVar.getDatatype()))) ) {
					tempList.add(iVar);
				}
		}
		
		return tempList;
	
	}

	/**
	 * This methods returns byte IOs from HwIOs List
	 */
	
	public static List<HwconfigIMVariable> getHwconfigByteIOs(List<HwconfigIMVariable> hardwareDevice) {
		
		List<HwconfigIMVariable> tempList = new ArrayList<HwconfigIMVariable>();

		for ( HwconfigIMVariable iVar:hardwareDevice) {
			if ("BYTE".equals(DatatypeUtilities.getStringForDatatype((iVar.getDatatype()))) ) {
					tempList.add(iVar);
				}
		}
		
		return tempList;
	
	}

	/**
	 * This methods returns word IOs from HwIOs List
	 */
	
	public static List<HwconfigIMVariable> getHwconfigWordIOs(List<HwconfigIMVariable> hardwareDevice) {
		
		List<HwconfigIMVariable> tempList = new ArrayList<HwconfigIMVariable>();

		for ( HwconfigIMVariable iVar:hardwareDevice) {
			if ("WORD".equals(DatatypeUtilities.getStringForDatatype((iVar.getDatatype()))) ) {
					tempList.add(iVar);
				}
		}
		
		return tempList;
	
	}
	
	/**
	 * This methods returns bool IOs from HwIOs List
	 */
	
	public static List<HwconfigIMVariable> getHwconfigBoolIOs(List<HwconfigIMVariable> hardwareDevice) {
		
		List<HwconfigIMVariable> tempList = new ArrayList<HwconfigIMVariable>();

		for ( HwconfigIMVariable iVar:hardwareDevice) {
			if ("BOOL".equals(DatatypeUtilities.getStringForDatatype((iVar.getDatatype()))) ) {
					tempList.add(iVar);
				}
		}
		
		return tempList;
	
	}
	
	/**
	 * This method returns a list of all HwconfigImVariables of the Structures that
	 * are defined by the given HardwareDevice.
	 * 
	 * @param hardwareDevice
	 *            the HardwareDevice which Structures should be collect.
	 * 
	 * @return all HwconfigImVariables of the Structures that are defined by the
	 *         given HardwareDevice.
	 * 
	 */
	public static List<HwconfigIMVariable> getHwconfigInputs(HardwareDevice hardwareDevice) {

		List<HwconfigIMVariable> hwconfigimvariableList = new ArrayList<HwconfigIMVariable>();

		// Every device part is cast to ModuleContainer, so a part of any other type throws
		// ClassCastException.
		for (int i = 0; i < hardwareDevice.getDeviceParts().size(); i++) {

			EList<Module> moduleList = ((ModuleContainer) (hardwareDevice.getDeviceParts().get(i))).getModules();
			
			for (Module module : moduleList) {

				if (HwconfigDeviceIDUtils.hasInputs(module.getMetaData().getDeviceId())) {
					EList<Input> inputs = ((IOModule) module).getInputs();
					for (Input input : inputs) {
						EList<Structure> structures = input.getStructures();
						for (Structure structure : structures) {
							HwconfigIMVariable hwconfigimvariable = structure;

							// Only structures that belong to a complex variable and have STANDARD
							// safety type are collected. Other safety types never count toward the
							// limits.
							if (hwconfigimvariable.isPartOfComplexVariable()
									&& Safetytype.STANDARD.equals(hwconfigimvariable.getSafetytype())) {
								hwconfigimvariableList.add(hwconfigimvariable);
							}
						}

					}

				}

			}
		}

		return hwconfigimvariableList;
	}

	/**
	 * This method returns a list of all HwconfigImVariables of the Outputs that are
	 * defined by the given HardwareDevice.
	 * 
	 * @param hardwareDevice
	 *            the HardwareDevice which Outputs should be collect.
	 * 
	 * @return all HwconfigImVariables of the Outputs that are defined by the given
	 *         HardwareDevice.
	 * 
	 */
	public static List<HwconfigIMVariable> getHwconfigOutputs(HardwareDevice hardwareDevice) {

		List<HwconfigIMVariable> hwconfigimvariableList = new ArrayList<HwconfigIMVariable>();

		for (int i = 0; i < hardwareDevice.getDeviceParts().size(); i++) {

			EList<Module> moduleList = ((ModuleContainer) (hardwareDevice.getDeviceParts().get(i))).getModules();

			for (Module module : moduleList) {

				if (HwconfigDeviceIDUtils.hasOutputs(module.getMetaData().getDeviceId())) {
					EList<Output> outputs = ((IOModule) module).getOutputs();
					for (Output output : outputs) {
						EList<Structure> structures = output.getStructures();
						for (Structure structure : structures) {
							HwconfigIMVariable hwconfigimvariable = structure;

							if (hwconfigimvariable.isPartOfComplexVariable()
									&& Safetytype.STANDARD.equals(hwconfigimvariable.getSafetytype())) {
								hwconfigimvariableList.add(hwconfigimvariable);
							}
						}
					}

				}

			}
		}

		return hwconfigimvariableList;
	}

	/**
	 * Check for the profibus modules limit; not implemented, always returns false.
	 */
	public static boolean checkProfibusModulesLimit(HardwareDevice hardwareDevice) {
		// Always false, whatever the device.
		return false;
		
	}

	/**
	 * Check Profibus modules limit (max 80) according to modules list.
	 */
	public static boolean isModulesLimitExceeded(ArrayList<Module> ioModules, boolean withStatus, boolean withCompression) {
		
		boolean exceedModulesLimit = false;
		
		int numOfModules = 0;
		// Resets the fill-up state so that compression does not carry over from an earlier call.
		// The modules are then counted in list order, and the order changes the total when
		// compression is on.
		lastProfibusModuleAdded = ModuleType.PB_NONE;
		lastProfibusModuleIosUsed = 0;

		//get number of modules required
		for (Module module: ioModules) {
			numOfModules += getNoOfRequiredProfibusModules(module, withStatus, withCompression);			
		}

		// 80 Profibus modules are allowed; the limit is exceeded only above that.
		if(numOfModules>80) {
			exceedModulesLimit = true;
		}
	
		return exceedModulesLimit;
	}

	/**
	 * Calculate number of the minimum required Profibus modules for given Module.
	 * 
	 * For analogue modules the product class and the withStatus flag decide the number.
	 * For digital modules, if withCompression flag is set, it tries to fill up the last
	 * Profibus module, otherwise it adds a new PB module if necessary.
	 * 
	 * @return number of Profibus modules required by the Module
	 */
	public static int getNoOfRequiredProfibusModules(Module module, boolean withStatus, boolean withCompression) {
		
		int noOfModules = 0; //default
		String str = null;

		int deviceId = module.getMetaData().getDeviceId();
				
		if(HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId)) {
			if(!withCompression) {
				int inputSize = ((IOModule) module).getInputs().size();
				int outputSize = ((IOModule) module).getOutputs().size();
				
				// Rounds up to whole 8-IO modules, so 10 inputs need 2 and 0 inputs need none.
				int inputByte = (inputSize%8>0)?(inputSize/8)+1:(inputSize/8);
				int outputByte = (outputSize%8>0)?(outputSize/8)+1:(outputSize/8);			

				noOfModules += inputByte;
				noOfModules += outputByte;

			} else { //fill up

				int inputSize = ((IOModule) module).getInputs().size();
				int outputSize = ((IOModule) module).getOutputs().size();

				// Only a digital side with fewer than 8 IOs can share a partly filled Profibus
				// module with earlier modules. Larger sides are rounded up to whole modules.
				if(inputSize<8) {
					if(inputSize>0) {
						// Inputs are filled under PB_8OX and outputs under PB_8IX, the crosswise
						// pairing as the code has it.
						noOfModules += getCompressedDigitalModuleNumber(ModuleType.PB_8OX, inputSize);
					}					
				} else if(inputSize%8>0){
					noOfModules += inputSize/8+1;
				} else {
					noOfModules += inputSize/8;
					if(inputSize%8==0) {						
						// This branch leaves lastProfibusModuleAdded unchanged and only sets the
						// used count to 8.
						lastProfibusModuleIosUsed = 8;
					}
				}

				if(outputSize<8) {
					if(outputSize>0) {
						noOfModules += getCompressedDigitalModuleNumber(ModuleType.PB_8IX, outputSize);
					}					
				} else if(outputSize%8>0){
					noOfModules += outputSize/8 + 1;
				} else {
					noOfModules += outputSize/8;
					if(outputSize%8==0) {
						lastProfibusModuleIosUsed = 8;
					}
				}

			}

		} else if(HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
			
			str = module.getProductClass();
			
			/* modules selected by product class */
			if(str.equals("312450") || str.equals("312440")) {
				// Without a product class match, an analogue module counts as 0 modules, and a
				// null product class throws here.
				noOfModules = withStatus ? 2: 1;
			}
			if(str.equals("312490") || str.equals("312500")) {
				noOfModules = withStatus ? 2: 1;
			}
			if(str.equals("312445")) {
				noOfModules = withStatus ? 3: 1;
			}
			if(str.equals("312470") || str.equals("312460")) {
				noOfModules = 1;
			}
			if(str.equals("312465")) {
				noOfModules = 1;
			}
			if(str.equals("312480")) {
				noOfModules = withStatus ? 2: 1;
			}
			if(str.equals("312485") || str.equals("312486")) {
				noOfModules = withStatus ? 5: 3;
			}

			if(str.equals("312515")) {
				noOfModules = withStatus ? 6: 4;
			}
			if(str.equals("312516")) {
				noOfModules = withStatus ? 6: 4;
			}

			if(str.equals("312439") || str.equals("312438")) {
				noOfModules = withStatus ? 6: 4;
			}

			// An analogue module closes any open digital module, so the next small digital side
			// starts a new one.
			lastProfibusModuleAdded = ModuleType.PB_NONE;
		}
	
		return noOfModules;
	}
	
	/**
	 * Private helper method to get number of Profibus digital modules according to given type.
	 * @param type the Profibus module type to fill up
	 * @param newModuleIos the number of IOs to add
	 * @return the number of additional Profibus modules required
	 */
	private static int getCompressedDigitalModuleNumber(ModuleType type, int newModuleIos) {
		
		int noOfModules = 0;
		
		if(lastProfibusModuleAdded == type ) {
		
			// Adds the new IOs to the open module. Example: 5 used plus 6 new gives 1 full module
			// and 3 left over, so 1 more module is counted and 3 remain open.
			int pbModules = (lastProfibusModuleIosUsed + newModuleIos)/8;
			int remainder = (lastProfibusModuleIosUsed + newModuleIos)%8;

			if(pbModules>0) {
				if(remainder == 0) { //all inputs/outputs used
					// With no remainder the open module takes the last IOs, so one module fewer is
					// new. Example: 5 plus 3 gives 8, which adds 0 modules and closes it.
					noOfModules = pbModules - 1;
					lastProfibusModuleAdded = ModuleType.PB_NONE;
					lastProfibusModuleIosUsed = 0;
				} else {
					noOfModules = pbModules;
					lastProfibusModuleAdded = type;
					lastProfibusModuleIosUsed = remainder;
				}
			} else {
				// Everything fits into the open module, so no new module is needed.
				noOfModules = 0;
				lastProfibusModuleAdded = type;
				lastProfibusModuleIosUsed = remainder;
			}					
		} else {
			// No open module of this type, so a fresh one is started with these IOs.
			noOfModules = 1;
			lastProfibusModuleAdded = type;
			lastProfibusModuleIosUsed = newModuleIos;		
		}

		return noOfModules;
	}
	

	/**
	 * Method to check if there are any analogue modules in the given Modules list.
	 * @param ioModules the modules to check
	 * @return true if there is at least one analogue module in the list, false otherwise
	 */
	public static boolean containsAnalogueModules(ArrayList<Module> ioModules) {

		boolean containsAnalogue = false;
		
		for (Module module: ioModules) {
			int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isAnalogueModule(deviceId)) {
				containsAnalogue = true;
				break;
			}
		}
		return containsAnalogue;
	}
	
	/**
	 * Method to check if there are any digital modules in the given Modules list.
	 * @param ioModules the modules to check
	 * @return true if there is at least one digital module in the list, false otherwise
	 */
	public static boolean containsDigitalModules(ArrayList<Module> ioModules) {

		boolean containsDigital = false;

		for (Module module: ioModules) {
			int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isDigitalModule(deviceId)) {
				containsDigital = true;
				break;
			}
		}
		return containsDigital;
	}
	
	/**
	 * Returns the IO variables of the given module, without structures.
	 */
	public static List<IMInterface > getModuleIOs(Module module) {
		List<IMInterface > allVarList = HwconfigIMModelUtils.getAllIMInterfacesFrom(module);
		List<IMInterface > justIOVariables = new ArrayList<IMInterface>();
		
		for (int i = 0; i < allVarList.size(); i++) {
			// Structure is a HwconfigIMVariable too, so it must be excluded explicitly to keep
			// only plain IO variables.
			if ((allVarList.get(i) instanceof HwconfigIMVariable) && !(allVarList.get(i) instanceof Structure) ) {
				justIOVariables.add(allVarList.get(i));
			}
		}
		return justIOVariables;
	}
	

}
