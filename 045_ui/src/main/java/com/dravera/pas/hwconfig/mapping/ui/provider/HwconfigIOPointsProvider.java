/*
 * Lists the hardware configuration variables that the mapping services offer as IO points for
 * aspect 3. The input and output lists walk every hardware device, logical module, IO point and
 * structure of the project in model order. For each structure they add its process image
 * variables, then the structure itself, then its direct sub variables. The struct map instead
 * groups, under each device name, one bean per module that has IO points, holding the slot, a type
 * name and the structures keyed by clamp.
 */
package com.dravera.pas.hwconfig.mapping.ui.provider;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

public class HwconfigIOPointsProvider implements IIOPointsProvider {
	@Override
	public int getAspectId() {
		// This is the same aspect ID that IsOurDomainObject treats as hardware configuration.
		return 3;
	}

	@Override
	public List<IMAbstractVariable> getInputIOVariables(final IPasProject logicalProject) {
		final List<IMAbstractVariable> retval = new ArrayList<>();
		
		ArrayList<HardwareDevice> hardwareDevices = HwconfigModelUtils.getHardwareDevices(logicalProject);
		for (HardwareDevice hardwareDevice : hardwareDevices) {
			EList<Module> logicalModules = hardwareDevice.getLogicalModules();
			for (Module module : logicalModules) {
				EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
				for (IOPoint ioPoint : ioPoints) {
					EList<Structure> structures = ioPoint.getStructures();
					for (Structure structure : structures) {
						final ProcessImage pi = structure.getProcessImageAny();
						// With no process image, only the structure and its sub variables are
						// added. Inputs take the PII entries here; the output walk takes the PIO
						// entries.
						if (pi != null) {
							if (! pi.getPii().isEmpty()) {
								retval.addAll(pi.getPii());
							}
						}
						// Nothing removes duplicates, so an item appears as often as the walk
						// reaches it.
						retval.add(structure);			
						processStructSubVariables(retval, structure);
					}
				} 
			}
		}
		
		return retval;
		
	}
	
	@Override
	public Map<String, Set<IOPointProviderBean>> getIOStructVariables(IPasProject pasProject) {
		Map<String, Set<IOPointProviderBean>> retval = fetchIOStructVariables(HwconfigModelUtils.getHardwareDevices(pasProject));
		return retval;
	}
	
	@Override
	public Map<String, Set<IOPointProviderBean>> getIOStructVariables(IPasProject pasProject, List<String> devceList) {
		// A null or empty device list gives an empty map, not the result for all devices.
		if(devceList == null || devceList.isEmpty()) {
			return Collections.emptyMap();
		}
		
		List<HardwareDevice> devices = HwconfigModelUtils.getHardwareDevices(pasProject);
		// Devices are kept by exact name match and in project order; requested names that match no
		// device are ignored.
		devices = devices.stream().filter(e -> devceList.contains(e.getName())).collect(Collectors.toList());
		Map<String, Set<IOPointProviderBean>> retval = fetchIOStructVariables(devices);
		return retval;
	}
	
	private Map<String, Set<IOPointProviderBean>> fetchIOStructVariables(List<HardwareDevice> hardwareDevices){
		// The LinkedHashMap keeps device order. If two devices share a name, the later device's
		// set replaces the earlier one.
		Map<String, Set<IOPointProviderBean>> dev_modules = new LinkedHashMap<String, Set<IOPointProviderBean>>();//device ->hw modules
		
		for (HardwareDevice hardwareDevice : hardwareDevices) {
			Set<IOPointProviderBean> moduleList = new LinkedHashSet<IOPointProviderBean>();
			// The entry is added before the modules are examined, so a device whose modules have
			// no IO points maps to an empty set.
			dev_modules.put(hardwareDevice.getName(), moduleList);
			EList<Module> logicalModules = hardwareDevice.getLogicalModules();
			for (Module module : logicalModules) {
				Map<String, IMAbstractVariable> clamp_struct = new LinkedHashMap<String, IMAbstractVariable>();
				
				EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
				// Modules without IO points produce no bean.
				if(ioPoints.size() >= 1) {
					for (IOPoint ioPoint : ioPoints) {
						EList<Structure> structures = ioPoint.getStructures();
						for (Structure structure : structures) {
							String clampString = HwconfigModelUtils.parseClampFromStructure(structure); 
							// Two structures with the same parsed clamp share one key: the later
							// structure overwrites the earlier one, and the key keeps its first
							// position.
							clamp_struct.put(clampString, structure);
						}
					}
					IOPointProviderBean moduleWithStruct = new IOPointProviderBean();
					moduleWithStruct.setDeviceName(hardwareDevice.getName());
					moduleWithStruct.setSlotNumber(module.getSlotNumber());
					
					if(HwconfigIP67Util.isPSS67(module)) {
						// PSS67 modules are named from the device type and the slot, so type "X"
						// in slot 2 gives "X_2"; other modules use the module name from their
						// metadata.
						moduleWithStruct.setModuleTypeName(HwconfigModelUtils.getDevice(hardwareDevice).getDeviceType() + "_" + module.getSlotNumber());
					} else {
						moduleWithStruct.setModuleTypeName(module.getMetaData().getModuleName());
					}
					
					moduleWithStruct.setStructs(clamp_struct);
					moduleList.add(moduleWithStruct);
				}
			}
		}
		return dev_modules;
	}

	@Override
	public List<IMAbstractVariable> getOutputIOVariables(final IPasProject logicalProject) {
		final List<IMAbstractVariable> retval = new ArrayList<>();
		ArrayList<HardwareDevice> hardwareDevices = HwconfigModelUtils.getHardwareDevices(logicalProject);
		for (HardwareDevice hardwareDevice : hardwareDevices) {
			EList<Module> logicalModules = hardwareDevice.getLogicalModules();
			for (Module module : logicalModules) {
				EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
				for (IOPoint ioPoint : ioPoints) {
					EList<Structure> structures = ioPoint.getStructures();
					for (Structure structure : structures) {
						final ProcessImage pi = structure.getProcessImageAny();
						if (pi != null) {
							if (! pi.getPio().isEmpty()) {
								retval.addAll(pi.getPio());
							}
						}
						retval.add(structure);			
						processStructSubVariables(retval, structure);
					}
				} 
			}
			
		}
		return retval;
	}
	
	/**
	 * Adds the sub variables of the given structure to the result list,
	 * wrapping array typed ones.
	 * 
	 * @param resultList
	 * @param sst
	 */
	private void processStructSubVariables(final List<IMAbstractVariable> resultList, final Structure sst) {
		// now handle our Struct if it has any sub structures
		final EList<IMAbstractVariable> structSub = sst.getSubVariables();
		if (!structSub.isEmpty()) {
			for (IMAbstractVariable imStuct : structSub) {
				
				// Array-typed sub variables are wrapped in StructureImplCustom, and the rest are
				// added as they are. Only direct sub variables are visited; deeper levels are not
				// walked.
				if(imStuct.getDatatype() instanceof IfaceDataTypeArray) {
					resultList.add(new StructureImplCustom(imStuct));
				}
				else {
					resultList.add(imStuct);	
				}
			}
		}
	}

}
