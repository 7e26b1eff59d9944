/*
 * Builds the tree of compare elements that a device compare view shows for a hardware
 * configuration, from a device or hardware device down to modules, IO points and communications.
 * getChildren dispatches on the parent's model type and returns prebuilt subtrees. A hardware
 * device becomes one root-module element per module container, holding the root module's property
 * groups followed by one element per further module. Each module's property descriptors are sorted
 * by property-sheet category into a "Properties" group at order 0 and a "PSSu" group at order 1.
 * The input and output descriptor switches are set only for the duration of getChildren, because
 * every descriptor lookup in the tree happens inside that call.
 */
package com.dravera.pas.hwconfig.ui.compare;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.util.ModelExaminer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.custom.descriptor.TestPulseItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.provider.IOModuleItemProvider.IOPointPropertyDescriptorDecorator;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigInputDescriptorSwitch;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigOutputDescriptorSwitch;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.ui.compare.model.HardwareChildCompareElement;
import com.dravera.pas.hwconfig.ui.compare.model.HardwareModuleCompareElement;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Compare content provider for the hardware configuration model; labels, descriptor lookup, the
 * category field and grouping helpers come from the superclass.
 */
public class HwconfigCompareContentProvider extends AComparePropertySheetContentProvider{
	public HwconfigCompareContentProvider(EObject model) {
		super(model);
	}

	private static PluginTexts HW_CONFIG_TEXTS;

	/**
	 * Returns null when the model is null or fails ModelExaminer.exists, and also for any type
	 * other than HardwareDevice, Module, ModuleContainer or Device.
	 */
	@Override
	public DeviceCompareCategory createCategory(EObject model) {
		DeviceCompareCategory category = null;
		if(model != null && model instanceof EObject && ModelExaminer.exists(model)){
			Object o = null;
			if(model instanceof HardwareDevice || model  instanceof Module || model instanceof ModuleContainer){
				o = model;
			}else if(model instanceof Device){
				o = HwconfigModelUtils.getHardwareDeviceFromParent((Device) model);
			}
			if(o!= null){
				// The category name is the label provider's text for the chosen object, not for
				// the model passed in.
				String name = (String)LABEL_PROVIDER.getText(o);
				category = DeviceCompareCategory.createOrderedCategory(name, "", (EObject)o, this, 4); //$NON-NLS-1$
			}
		}
		return category;
	}

	/**
	 * Element building happens between setting both descriptor switches and clearing them in the
	 * finally block, so they are cleared again even if building throws.
	 */
	@Override
	public Object[] getChildren(Object parent) {
		try{
			HwconfigInputDescriptorSwitch.IS_COMPARE_DESCRIPTORS_SWITCH.set(true);
			HwconfigOutputDescriptorSwitch.IS_COMPARE_DESCRIPTORS_SWITCH.set(true);
			List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();
			// Null, non-EObject or no-longer-existing parents fall through to an empty list, which
			// gives an empty array.
			if(parent != null && parent instanceof EObject  && ModelExaminer.exists((EObject) parent)){
				if(parent instanceof Device){
					children = getDeviceChildren((Device)parent);
				}else if(parent instanceof HardwareDevice){
					children = getHardwareDeviceChildren((HardwareDevice)parent);
				}else if(parent instanceof Module){
					// Head, base extension and remote extension modules get only their Properties
					// and PSSu groups here; their sibling modules are attached by
					// getHardwareDeviceChildren instead.
					if(parent instanceof HeadModule ||parent instanceof BaseExtensionModule || parent instanceof RemoteExtensionModule){
						children = createRootModuleGenAndPSSuElements((Module) parent);
					}else{
						children = createModuleChildren((Module)parent);
					}
				}else if(parent instanceof ModuleContainer){
					// A container is shown through its first module only, so an empty container
					// yields no children.
					Module rootModule = extractRootModule((ModuleContainer) parent);
					if(rootModule!= null){
						children = createRootModuleGenAndPSSuElements(rootModule);
					}
				}
			}
			return children.toArray(IDeviceCompareElement.EMPTY_ARRAY);
		}finally{
			HwconfigInputDescriptorSwitch.IS_COMPARE_DESCRIPTORS_SWITCH.set(false);
			HwconfigOutputDescriptorSwitch.IS_COMPARE_DESCRIPTORS_SWITCH.set(false);
		}
	}

	/**
	 * For each container that has modules, one element is built for the first module, and its
	 * children are its own property groups followed by one element per later module. Example: a
	 * container holding head, io1 and io2 gives one element with children Properties, PSSu, io1
	 * and io2. Containers with no modules are skipped.
	 */
	protected List<IDeviceCompareElement> getHardwareDeviceChildren(HardwareDevice hwDevice){
		List<IDeviceCompareElement> hwChildren = new ArrayList<IDeviceCompareElement>();
		EList<ModuleContainer> moduleContainers = hwDevice.getDeviceParts();
		if(moduleContainers != null && !moduleContainers.isEmpty()){
			for(ModuleContainer container: moduleContainers){
				if(container.getModules() != null && !container.getModules().isEmpty()){
					Module rootModule = extractRootModule(container);
					if(rootModule != null){
						DeviceCompareElement rootModuleElem = new HardwareModuleCompareElement(rootModule, _category);
						hwChildren.add(rootModuleElem);
						List<IDeviceCompareElement> rootGenAndPSSuElems = createRootModuleGenAndPSSuElements(rootModule);
						List<IDeviceCompareElement> childModuleElements = createModuleElements(rootModuleElem, container);
						List<IDeviceCompareElement> allRootKids = new ArrayList<IDeviceCompareElement>();
						allRootKids.addAll(rootGenAndPSSuElems);
						allRootKids.addAll(childModuleElements);
						// Children are set once, on the combined list, so the root's groups always
						// come before the child modules in the tree.
						rootModuleElem.setChildren(allRootKids);
					}
				}
			}
			return hwChildren;
		}
		return hwChildren;
	}

	/**
	 * Builds the groups for a root module by its type. A HeadModule gets a Properties group built
	 * from the owning Device's descriptors and a PSSu group built from its own descriptors. Base
	 * and remote extension modules get only a Properties group. Any other module type, or null,
	 * returns an empty list.
	 */
	protected List<IDeviceCompareElement> createRootModuleGenAndPSSuElements(Module rootModule){
		List<IDeviceCompareElement> rootModuleChildren = new ArrayList<IDeviceCompareElement>();
		if(rootModule != null){
			List<IDeviceCompareElement> generalGrpChildren = new ArrayList<IDeviceCompareElement>();
			int moduleLogicalPosition = rootModule.getLogicalPosition();
			if(rootModule instanceof HeadModule){
				HardwareDevice hwd = HwconfigModelUtils.getHardwareDevice(rootModule);
				Device device = HwconfigModelUtils.getDevice(hwd);
				// A head module's general properties live on the Device, not on the module, so
				// these descriptors and their values are read from the device.
				List<IItemPropertyDescriptor> deviceDescriptors = getPropertyDescriptors(device);
				String NAMING_GRP 		= (String)getResString("_UI_PropertySection_Naming"); //$NON-NLS-1$
				String GEN_INFO_GRP		= (String)getResString("_UI_PropertySection_GeneralInfo"); //$NON-NLS-1$
				String SYS_TIME_GRP		= (String)getResString("_UI_Device_sntpConfiguration_feature"); //$NON-NLS-1$
				String COMMENT_GRP 		= (String)getResString("_UI_PropertySection_Comment"); //$NON-NLS-1$
				String LOCATION_GRP 	= (String)getResString("_UI_PropertySection_LocationInfo"); //$NON-NLS-1$
				// Each list keeps only the device descriptors whose category matches one of the
				// localized section names, so a property outside the five sections is not
				// compared.
				List<IItemPropertyDescriptor> namingDescriptors =  extractDescriptorsByCategory(device, deviceDescriptors, NAMING_GRP);
				List<IItemPropertyDescriptor> genInfoDescriptors =  extractDescriptorsByCategory(device, deviceDescriptors, GEN_INFO_GRP);
				List<IItemPropertyDescriptor> sysTimeDescriptors =  extractDescriptorsByCategory(device, deviceDescriptors, SYS_TIME_GRP);
				List<IItemPropertyDescriptor> commentDescriptors =  extractDescriptorsByCategory(device, deviceDescriptors, COMMENT_GRP);
				List<IItemPropertyDescriptor> locationDescriptors =  extractDescriptorsByCategory(device, deviceDescriptors, LOCATION_GRP);
				// Subgroups are added in this sequence (naming, general info, system time,
				// comment, location), and that sequence is the order they appear in the Properties
				// group.
				createUnorderedGroupWithChildren(rootModule, namingDescriptors, device, generalGrpChildren, moduleLogicalPosition, true);
				createUnorderedGroupWithChildren(rootModule, genInfoDescriptors, device, generalGrpChildren, moduleLogicalPosition, true);
				createUnorderedGroupWithChildren(rootModule, sysTimeDescriptors, device, generalGrpChildren, moduleLogicalPosition, true);
				createUnorderedGroupWithChildren(rootModule, commentDescriptors, device, generalGrpChildren, moduleLogicalPosition, true);
				createUnorderedGroupWithChildren(rootModule, locationDescriptors, device, generalGrpChildren, moduleLogicalPosition, true);
				IDeviceCompareElement generalGrpElem = createGroupElement(rootModule, PluginTexts.PropertiesView_LABEL_Properties, 0, generalGrpChildren, moduleLogicalPosition, true);
				rootModuleChildren.add(generalGrpElem);
				
				List<IDeviceCompareElement> pssuGroupChildren = new ArrayList<IDeviceCompareElement>();
				// The PSSu subgroups are filled from the head module's own descriptors rather than
				// the device's.
				List<IItemPropertyDescriptor> pssuDescriptors = getPropertyDescriptors(rootModule);
				String SUPPLY_VOLT_GRP 		= com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Group_Power; //$NON-NLS-1$
				String MECH_DIM_GRP 		= com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Group_Dimension; //$NON-NLS-1$
				String CTRL_CABINET_GRP 	= com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Group_Cabinet; //$NON-NLS-1$
				String OVERSAMPLING_GRP		= com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Group_Oversampling; //$NON-NLS-1$				
				List<IItemPropertyDescriptor> voltageDescriptors =  extractDescriptorsByCategory(rootModule, pssuDescriptors, SUPPLY_VOLT_GRP);
				List<IItemPropertyDescriptor> mechDescriptors =  extractDescriptorsByCategory(rootModule, pssuDescriptors, MECH_DIM_GRP);
				List<IItemPropertyDescriptor> cabinetDescriptors =  extractDescriptorsByCategory(rootModule, pssuDescriptors, CTRL_CABINET_GRP);
				List<IItemPropertyDescriptor> oversamplingDescriptors =  extractDescriptorsByCategory(rootModule, pssuDescriptors, OVERSAMPLING_GRP);
				createUnorderedGroupWithChildren(rootModule, voltageDescriptors, rootModule, pssuGroupChildren, moduleLogicalPosition, false);
				// The oversampling subgroup sits between supply voltage and mechanical dimensions,
				// so moving this call changes where it appears in the group.
				createOverSamplingElement(rootModule, device, pssuGroupChildren, oversamplingDescriptors, moduleLogicalPosition, pssuDescriptors);
				createUnorderedGroupWithChildren(rootModule, mechDescriptors, rootModule, pssuGroupChildren, moduleLogicalPosition, false);
				createUnorderedGroupWithChildren(rootModule, cabinetDescriptors, rootModule, pssuGroupChildren, moduleLogicalPosition, false);
				IDeviceCompareElement pssuGrpElem = createGroupElement(rootModule, PluginTexts.PropertiesView_LABEL_PSSu, 1, pssuGroupChildren, moduleLogicalPosition, false);
				rootModuleChildren.add(pssuGrpElem);
			}else if((rootModule instanceof BaseExtensionModule || rootModule instanceof RemoteExtensionModule)){
				String MISC_GRP			= com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Group_Misc; //$NON-NLS-1$
				String LOCATION_GRP 	= (String)getResString("_UI_PropertySection_LocationInfo"); //$NON-NLS-1$
				List<IItemPropertyDescriptor> fullLinkDescriptors = getPropertyDescriptors(rootModule);
				// Extension modules have no Device of their own, so both subgroups come from the
				// module's descriptors: the Misc category and the location section.
				List<IItemPropertyDescriptor> namingDescriptors =  extractDescriptorsByCategory(rootModule, fullLinkDescriptors, MISC_GRP);
				List<IItemPropertyDescriptor> locationDescriptors =  extractDescriptorsByCategory(rootModule, fullLinkDescriptors, LOCATION_GRP);
				createUnorderedGroupWithChildren(rootModule, namingDescriptors, rootModule, generalGrpChildren, moduleLogicalPosition, true);
				createUnorderedGroupWithChildren(rootModule, locationDescriptors, rootModule, generalGrpChildren, moduleLogicalPosition, true);
				IDeviceCompareElement generalGrpElem = createGroupElement(rootModule, PluginTexts.PropertiesView_LABEL_Properties, 0 , generalGrpChildren, moduleLogicalPosition, true);
				rootModuleChildren.add(generalGrpElem);
			}
		}
		return rootModuleChildren;
	}

	/**
	 * The default just adds the oversampling descriptors as one more subgroup of the PSSu list.
	 * The method is protected, so a subclass can override it; device and the full PSSu descriptor
	 * list are passed in but not read here.
	 */
	protected void createOverSamplingElement(Module rootModule, Device device, List<IDeviceCompareElement> pssuGroupChildren,
			List<IItemPropertyDescriptor> oversamplingDescriptors, int moduleLogicalPosition, List<IItemPropertyDescriptor> pssuDescriptors){
		createUnorderedGroupWithChildren(rootModule, oversamplingDescriptors, rootModule, pssuGroupChildren, moduleLogicalPosition, false);
	}

	/**
	 * The module at index 0 is treated as the root (head) module of the container; null when the
	 * container has no modules.
	 */
	private Module extractRootModule(ModuleContainer container) {
		Module rootModule = null;
		if(container.getModules() != null && !container.getModules().isEmpty()){
			rootModule = container.getModules().get(0);
		}
		return rootModule;
	}


	/**
	 * Wraps every module after index 0 in its own element with its Properties and PSSu groups. A
	 * container with a single module returns an empty list.
	 */
	private List<IDeviceCompareElement> createModuleElements(IDeviceCompareElement rootModuleElem, ModuleContainer moduleContainer) {
		List<IDeviceCompareElement> headModuleChildren = new ArrayList<IDeviceCompareElement>();
		if(rootModuleElem != null  && moduleContainer != null && (moduleContainer.getModules().size() > 1)){
			List<Module> modulesAfterHead = moduleContainer.getModules().subList(1, moduleContainer.getModules().size());
			for (Module module : modulesAfterHead) {
				IDeviceCompareElement moduleElement = new HardwareModuleCompareElement(module, _category);
				moduleElement.setChildren(createModuleChildren(module));
				headModuleChildren.add(moduleElement);
			}
			return headModuleChildren;
		}
		return headModuleChildren;
	}

	/**
	 * IO point and communication elements are collected first into two lists, general and PSSu, so
	 * that the group builders can append them after the module-level subgroups. A module that
	 * fails ModelExaminer.exists gives an empty list.
	 */
	protected List<IDeviceCompareElement> createModuleChildren(Module module) {
		List<IDeviceCompareElement> moduleChildren = new ArrayList<IDeviceCompareElement>();
		if(ModelExaminer.exists(module)){
			List<IDeviceCompareElement> generalElements = new ArrayList<IDeviceCompareElement>();
			List<IDeviceCompareElement> pssuSystemElements = new ArrayList<IDeviceCompareElement>();
			List<IItemPropertyDescriptor> fullDescriptors = getPropertyDescriptors(module);
			int moduleLogicalPosition = module.getLogicalPosition();
			processIOPointsAndCommunications(module, fullDescriptors, generalElements, pssuSystemElements, moduleLogicalPosition);
			IDeviceCompareElement generalGrpElem = createGeneralGroup(module, 0, fullDescriptors, generalElements, moduleLogicalPosition);
			moduleChildren.add(generalGrpElem);
			IDeviceCompareElement pssuGrpElem = createPSSuSystemGroup(module, 1, fullDescriptors, pssuSystemElements, moduleLogicalPosition);
			// The PSSu group is left out when it would have no children, while the Properties
			// group is always added.
			if(pssuGrpElem != null){
				moduleChildren.add(pssuGrpElem);
			}
		}
		return moduleChildren;
	}

	/**
	 * Keeps only the IO point decorator descriptors from a module's descriptors; getIOPointName
	 * uses them to find the display name of each IO point.
	 */
	private List<IOPointPropertyDescriptorDecorator> extractIOPointPropertyDescriptors(List<IItemPropertyDescriptor> fullDescriptors){
		List<IOPointPropertyDescriptorDecorator> ioPointDescriptors = new ArrayList<IOPointPropertyDescriptorDecorator>();
		if(fullDescriptors != null && !fullDescriptors.isEmpty()){
			for (IItemPropertyDescriptor desc : fullDescriptors){
				if( desc instanceof IOPointPropertyDescriptorDecorator ){
					ioPointDescriptors.add((IOPointPropertyDescriptorDecorator) desc);
				}
			}
			return ioPointDescriptors;
		}
		return ioPointDescriptors;
	}


	/**
	 * Properties group of a plain module: order-number metadata, comment and location subgroups,
	 * then the IO point and communication elements passed in, then a base-module group if the
	 * module has one.
	 */
	private IDeviceCompareElement createGeneralGroup(Module module, int order, List<IItemPropertyDescriptor> fullDescriptors, List<IDeviceCompareElement> generalIOPointAndCommElems, int moduleLogicalPosition) {
		List<IDeviceCompareElement> generalGrpChildren = new ArrayList<IDeviceCompareElement>();
		List<IItemPropertyDescriptor> orderNumberDescriptor = HwconfigPropertyDescriptorUtils.filterMetaDataGeneralDescriptors(fullDescriptors, module);
		List<IItemPropertyDescriptor> commentDescriptors = extractDescriptorsByCategory(module, fullDescriptors, com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Group_Comment);
		List<IItemPropertyDescriptor> locationDescriptionDescriptors = HwconfigPropertyDescriptorUtils.filterModuleLocationDescriptors(fullDescriptors, module);
		createUnorderedGroupWithChildren(module, orderNumberDescriptor, module, generalGrpChildren, moduleLogicalPosition, true);
		createUnorderedGroupWithChildren(module, commentDescriptors, module, generalGrpChildren, moduleLogicalPosition, true);
		createUnorderedGroupWithChildren(module, locationDescriptionDescriptors, module, generalGrpChildren, moduleLogicalPosition, true);
		generalGrpChildren.addAll(generalIOPointAndCommElems);
		if(module.getBaseModule() != null){
			generalGrpChildren.add(createBaseModuleGroup(module, 0, moduleLogicalPosition));
		}
		IDeviceCompareElement generalGrpElem = createGroupElement(module, PluginTexts.PropertiesView_LABEL_Properties, order, generalGrpChildren, moduleLogicalPosition, true);
		return generalGrpElem;
	}

	/**
	 * Builds a group with two read-only-looking rows, base part number and base name, each placed
	 * at the module's logical position; the part number is an int turned into its decimal text.
	 */
	private IDeviceCompareElement createBaseModuleGroup(Module module, int positionOfGroup, int moduleLogicalPosition){
		BaseModule baseModule = module.getBaseModule();
		List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();
		IDeviceCompareElement basePartNo = HardwareChildCompareElement.createUnorderedElement(module, com.dravera.pas.hwconfig.ui.internal.PluginTexts.HwconfigCompareContentProvider_BASE_PART_NO, Integer.toString(baseModule.getBaseModulePartNumber()), _category, NO_FOCUS_PROPERTY, true); //$NON-NLS-1$
		basePartNo.setLocation(moduleLogicalPosition);
		children.add(basePartNo);
		IDeviceCompareElement basePartName = HardwareChildCompareElement.createUnorderedElement(module, com.dravera.pas.hwconfig.ui.internal.PluginTexts.HwconfigCompareContentProvider_BASE_NAME, baseModule.getBaseModuleName(), _category, NO_FOCUS_PROPERTY, true); //$NON-NLS-1$
		basePartName.setLocation(moduleLogicalPosition);
		children.add(basePartName);
		return createGroupElement(module, com.dravera.pas.hwconfig.ui.internal.PluginTexts.HwconfigCompareContentProvider_BASE_MODULE_LABEL, positionOfGroup, children, moduleLogicalPosition, true);   
	}

	/**
	 * IO points are processed before communications, so in the general list all IO point groups
	 * come before any communication group.
	 */
	private void processIOPointsAndCommunications(Module module, List<IItemPropertyDescriptor> fullDescriptors, List<IDeviceCompareElement> generalElements, List<IDeviceCompareElement> pssuSystemElements, int moduleLogicalPosition) {
		processIOPoints(module, fullDescriptors, generalElements, pssuSystemElements, moduleLogicalPosition);
		processCommunications(module, generalElements, moduleLogicalPosition);
	}


	/**
	 * For each IO point, its comment descriptors are filtered by Input or Output type and the rest
	 * are split into general and PSSu descriptors. A group is made in each target list only when
	 * its part is non-empty. The name is looked up only when at least one group will be built.
	 */
	private void processIOPoints(Module module, List<IItemPropertyDescriptor> fullDescriptors, 
			List<IDeviceCompareElement> generalElements, List<IDeviceCompareElement> pssuSystemElements, int moduleLogicalPosition) {
		String ioPointName = ""; //$NON-NLS-1$
		List<IItemPropertyDescriptor> generalIODescriptors = null; 
		List<IItemPropertyDescriptor> pssuIODescriptors = null;
		List<IOPointPropertyDescriptorDecorator> allIOPointDescriptors = extractIOPointPropertyDescriptors(fullDescriptors);
		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
		// The list is reordered before the loop because the order of IO points here becomes the
		// order of their groups in the tree.
		ioPoints = rearrangeKFEIInputs(module, ioPoints);
		for (IOPoint ioPoint : ioPoints) {
			generalIODescriptors = new ArrayList<IItemPropertyDescriptor>();
			pssuIODescriptors = new ArrayList<IItemPropertyDescriptor>();
			List<IItemPropertyDescriptor> fulliopointDescriptors = getPropertyDescriptors(ioPoint);
			List<IItemPropertyDescriptor> iopointDescriptors = null;
			/* check for comment text visibility (comment should be shown only if text is not empty) */
			if(ioPoint instanceof Output){
				iopointDescriptors = HwconfigPropertyDescriptorUtils.removeFilterOutputComment(fulliopointDescriptors, ioPoint);
			}else if (ioPoint instanceof Input){
				iopointDescriptors = HwconfigPropertyDescriptorUtils.removeFilterInputComment(fulliopointDescriptors, ioPoint);
			}
			splitIODecriptorsGenAndPssu(iopointDescriptors, ioPoint, generalIODescriptors, pssuIODescriptors);
			if((generalIODescriptors != null && !generalIODescriptors.isEmpty()) || (pssuIODescriptors !=null && !pssuIODescriptors.isEmpty())){
				ioPointName = getIOPointName(ioPoint, allIOPointDescriptors);
				if(!generalIODescriptors.isEmpty()){
					createUnorderedGroupWithChildren(module, generalIODescriptors, ioPoint, generalElements, ioPointName, moduleLogicalPosition,true);
				}
				if(!pssuIODescriptors.isEmpty()){
					createUnorderedGroupWithChildren(module, pssuIODescriptors, ioPoint, pssuSystemElements, ioPointName, moduleLogicalPosition,false);
				}
			}
		}
	}

	/**
	 * For a KFEI module that is an IOModule, moves the EIX31X32 input to position 3 and the X13
	 * input to position 4 of the given list, using EList.move. Every other module's list is
	 * returned unchanged.
	 */
	private EList<IOPoint> rearrangeKFEIInputs(Module module,
			EList<IOPoint> ioPoints) {
		if(HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())){
			if(module instanceof IOModule){
				IOModule ioModule = (IOModule) module;
				IOPoint eiInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
				IOPoint cioInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.X13.getIndex());
				// The two moves run in sequence, so the second one can shift the input just placed
				// at 3 if X13 started before it in the list.
				ioPoints.move(3, eiInput);
				ioPoints.move(4, cioInput);
			}
		}
		return ioPoints;
	}

	/**
	 * Each communication becomes one general group labelled by the label provider, holding all of
	 * its descriptors except those whose display name contains the comment text.
	 */
	private void processCommunications(Module module,
			List<IDeviceCompareElement> generalElements,
			int moduleLogicalPosition) {
		String label;
		EList<Communication> comms = module.getCommunications();
		for (Communication communication : comms) {
			List<IItemPropertyDescriptor> commDescriptors = getPropertyDescriptors(communication);
			List<IItemPropertyDescriptor> validCommDescriptors = new ArrayList<IItemPropertyDescriptor>();
			for(IItemPropertyDescriptor commDesc: commDescriptors){
				String dname = commDesc.getDisplayName(communication);
				if(!isCommentInName(dname)){
					validCommDescriptors.add(commDesc);
				}
			}
			// A communication whose descriptors are all comment descriptors, or that has none,
			// gets no group.
			if(!validCommDescriptors.isEmpty()){
				label = getLabel(communication);
				createUnorderedGroupWithChildren(module, validCommDescriptors, communication, generalElements, label, moduleLogicalPosition, true);
			}
		}
	}

	/**
	 * Case-insensitive substring test against the localized comment section name: with that name
	 * "Comment", a display name "Port comment" matches. Null or empty names never match.
	 */
	private boolean isCommentInName(String descriptorName) {
		boolean isCommentInName = false;
		if(descriptorName != null && !descriptorName.isEmpty()){
			String upperCaseDesciprtorName =  descriptorName.toUpperCase();
			String upperCaseCommentText = (String)getResString("_UI_PropertySection_Comment").toUpperCase();			 //$NON-NLS-1$
			isCommentInName = upperCaseDesciprtorName.contains(upperCaseCommentText);
		}
		return isCommentInName;
	}

	/**
	 * Scans all decorators and takes the name of the one whose true object equals the IO point;
	 * with no break, the last match wins.
	 */
	private String getIOPointName(IOPoint iopoint, List<IOPointPropertyDescriptorDecorator> allIOPointDescriptors){
		String ioPointName = ""; //$NON-NLS-1$
		if(allIOPointDescriptors != null && !allIOPointDescriptors.isEmpty()){
			for(IOPointPropertyDescriptorDecorator iopointContainerDescriptor: allIOPointDescriptors){
				
				Object apparentlyTrueObject = iopointContainerDescriptor.getTrueObject();
				if(apparentlyTrueObject != null && apparentlyTrueObject.equals(iopoint)){
					ioPointName = iopointContainerDescriptor.getIoPointName();
				}
			}
		}
		/* fall back to the name of the first structure, or else to the label */
		if(ioPointName == null || ioPointName.isEmpty()){
			// A null or empty name from the decorators falls back to the first structure's name,
			// and only without structures to the label provider's text.
			if(iopoint != null && iopoint.getStructures() != null && !iopoint.getStructures().isEmpty()){
				ioPointName = iopoint.getStructures().get(0).getName();
			}else{
				ioPointName = getLabel(iopoint);
			}
		}
		return ioPointName;
	}
	
	/**
	 * Returns an empty string for a null object instead of calling the label provider.
	 */
	private String getLabel(PObject modelObject) {
		String label = ""; //$NON-NLS-1$
		if(modelObject != null){
			label = (String)LABEL_PROVIDER.getText(modelObject);
		}
		return label;
	}

	/**
	 * PSSu group of a plain module: supply voltage subgroup, Misc subgroup minus the order number
	 * and comment rows, which appear in the Properties group, then the IO point PSSu elements.
	 * Returns null when all three are empty.
	 */
	private IDeviceCompareElement createPSSuSystemGroup(Module module, int order, List<IItemPropertyDescriptor> fullDescriptors, List<IDeviceCompareElement> pssuIOPointElems, int moduleLogicalPosition) {
		List<IDeviceCompareElement> pssGrpChildren = new ArrayList<IDeviceCompareElement>();
		List<IItemPropertyDescriptor> suplyVoltageDescriptors = extractDescriptorsByCategory(module,fullDescriptors, com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Group_Power);
		createUnorderedGroupWithChildren(module, suplyVoltageDescriptors, module, pssGrpChildren, moduleLogicalPosition, false);
		List<IItemPropertyDescriptor> allMiscDescriptors = extractDescriptorsByCategory(module,	fullDescriptors,com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Group_Misc);
		// Filtering runs twice in sequence, once per display name to drop; each pass builds a new
		// list.
		List<IItemPropertyDescriptor> filteredMiscDescriptors = removeUnwantedDescriptors(
				allMiscDescriptors,
				com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_ModuleMetaData_orderNumber_feature, module);
		filteredMiscDescriptors = removeUnwantedDescriptors(
				filteredMiscDescriptors,
				com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_Module_comment_feature, module);
		createUnorderedGroupWithChildren(module, filteredMiscDescriptors, module, pssGrpChildren, moduleLogicalPosition, false);
		pssGrpChildren.addAll(pssuIOPointElems);
		if(!pssGrpChildren.isEmpty()){
			return createGroupElement(module, PluginTexts.PropertiesView_LABEL_PSSu, order, pssGrpChildren, moduleLogicalPosition, false);
		}
		return null;
	}


	/* keeps only the descriptors whose display name differs from the given one */
	private List<IItemPropertyDescriptor> removeUnwantedDescriptors(
			List<IItemPropertyDescriptor> allDescriptors,
			String descriptorToRemove, Module module) {
		// Descriptors whose display name is null are dropped as well; a null input list or name
		// gives an empty list.
		List<IItemPropertyDescriptor> filteredDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(allDescriptors != null && descriptorToRemove != null){
			for (IItemPropertyDescriptor desc : allDescriptors){
				String descName = desc.getDisplayName(module);
				if(descName != null && !descName.equals(descriptorToRemove)){
					filteredDescriptors.add(desc);
				}
			}
			return filteredDescriptors;
		}
		return filteredDescriptors;
	}

	/**
	 * Splits the descriptors of an ioPoint into general and PSSu descriptors.
	 *
	 * @param allIOPointDescriptors List of all descriptors (general and pssu) of a given ioPoint
	 */
	private void splitIODecriptorsGenAndPssu(List<IItemPropertyDescriptor> allIOPointDescriptors, IOPoint ioPoint, List<IItemPropertyDescriptor> general, List<IItemPropertyDescriptor> pssu){
		// A null list makes this loop throw; every descriptor ends up in exactly one of the two
		// output lists.
		for (IItemPropertyDescriptor itemPropertyDescriptor : allIOPointDescriptors) {
			if(! (itemPropertyDescriptor instanceof TestPulseItemPropertyDescriptor)){ // test pulse descriptors always go to the PSSu group
				if (isGeneralIODescriptor(itemPropertyDescriptor, ioPoint)) {
					general.add(itemPropertyDescriptor);
				}else {
					pssu.add(itemPropertyDescriptor);
				}
			}else{
				pssu.add(itemPropertyDescriptor);
			}
		}
	}

	/**
	 * A descriptor counts as general when the upper-cased name of its feature is in
	 * ioGeneralPropNames; otherwise it goes to the PSSu group. A null descriptor is never general.
	 */
	private boolean isGeneralIODescriptor(IItemPropertyDescriptor descriptor, Object modelObject){
		boolean isGeneralIODescriptor = false;
		if(descriptor != null){
			EStructuralFeature estFeature = (EStructuralFeature)descriptor.getFeature(modelObject);
			String propertyName = estFeature.getName().toUpperCase();
			if (propertyName != null && !propertyName.isEmpty()) {
				isGeneralIODescriptor = ioGeneralPropNames.contains(propertyName);
			} 		
		}
		return isGeneralIODescriptor;
	}

	/**
	 * Upper-cased names of the five features shown in an IO point's general group: device name,
	 * equipment ID, location description, and the input and output mapping variables. Upper-casing
	 * matches how isGeneralIODescriptor builds the names it looks up.
	 */
	private static List<String> ioGeneralPropNames = new ArrayList<String>();
	static{	
		ioGeneralPropNames.add(HwconfigPackage.Literals.MODULE__DEVICE_NAME.getName().toUpperCase());
		ioGeneralPropNames.add(HwconfigPackage.Literals.MODULE__EQUIPMENT_ID.getName().toUpperCase());
		ioGeneralPropNames.add(HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION.getName().toUpperCase());
		ioGeneralPropNames.add(HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE.getName().toUpperCase());
		ioGeneralPropNames.add(HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE.getName().toUpperCase());
	}
}
