/*
 * Builds a reduced PROFIBUS compare tree that covers only failsafe-relevant values, marking
 * elements with an FS flag that the compare filter reads through isFSCompare. createCategory and
 * getChildren resolve and dispatch exactly as in the general provider. A configuration yields a
 * cycle time leaf, a virtual-modules element holding only the first failsafe module, and an
 * F-modules subtree whose elements are all flagged. Byte order and other settings are left out.
 * The top-level children are sorted by order position, which puts the virtual-modules element
 * (order 2) ahead of the F-modules element (order 3) that the helper appends first.
 */
package com.dravera.pas.profisafe.ui.compare;

import com.dravera.pas.device.gui.compare.provider.ACompareTreeCategoryContentProvider;
import com.dravera.pas.device.gui.compare.provider.DeviceCompareElementOrderComparator;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.util.ModelExaminer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl;
import com.dravera.pas.profisafe.ui.internal.resources.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Content provider for {@link ProfibusConfiguration} compare used for comparing failsafe parameter of PROFIBUS.
 * @see com.dravera.pas.device.gui.compare.provider.ACompareTreeCategoryContentProvider
 */
public class ProfibusCompareContentProviderFs extends ACompareTreeCategoryContentProvider {

	
	private boolean isFsCompare;
	
	public ProfibusCompareContentProviderFs(EObject model, boolean isFs) {
		super(model);
		isFsCompare = isFs;
	}
	
	/**
	 * Method to create Compare category for {@link ProfibusConfiguration}
	 * Compare category is used as root element of {@link ProfibusConfiguration}
	 */
	public DeviceCompareCategory createCategory(EObject model) {
		DeviceCompareCategory category = null;
		// A null or deleted model yields a null category.
		if (model != null && model instanceof EObject && ModelExaminer.exists((EObject) model)) { // check if EObject was not deleted
			ProfibusConfiguration profibusConfig = null;
			if (model instanceof Device) {
				// A Device without a PROFIBUS configuration also leaves the category null.
				profibusConfig = ProfibusDomainLogic.getProfibusConfiguration((Device) model);
			} else if (model instanceof ProfibusConfiguration) {
				profibusConfig = (ProfibusConfiguration) model;
			}
			if (profibusConfig != null){
				String name = LABEL_PROVIDER.getText(profibusConfig);
				// The root is an ordered category with order 8, as in the general provider,
				// labelled by the configuration's text.
				category = DeviceCompareCategory.createOrderedCategory(name, "", profibusConfig, this, 8);
			}
		}
		return category;
	}

	@Override
	public Object[] getChildren(Object parent) {
		// Parents of any other type, or null, produce an empty array.
		List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();
		if (parent != null) {
			if (parent instanceof Device) {
				children = getDeviceChildren((Device) parent);
			}
			else if (parent instanceof ProfibusConfiguration) {
				children = getProfibusConfigurationChildren((ProfibusConfiguration) parent);
			}

		}
		return children.toArray(IDeviceCompareElement.EMPTY_ARRAY);
	}
	
	/**
	 * Method that returns a list of model objects that are the children of the parent Profibus Configuration
	 * 
	 * @param pc the profibus configuration model
	 * @return the children
	 */
	private final List<IDeviceCompareElement> getProfibusConfigurationChildren(final ProfibusConfiguration pc) {
		List<IDeviceCompareElement> profibusChildren = new ArrayList<IDeviceCompareElement>();
		if (pc != null) {
			// The cycle time keeps order 1, and nothing occupies order 0 because byte order is not
			// part of this tree.
			profibusChildren.addAll(createCycleTime(pc, 1));
			if (!(pc.getModules().isEmpty())) {
				// Without modules, the only child left is the cycle time.
				createElementsForModuleTypes(pc, 2, 3, profibusChildren);
			}
		}
		Collections.sort(profibusChildren,  new DeviceCompareElementOrderComparator() );
		return profibusChildren;
	}
	
	/**
	 * Method to create profibus virtual submodules element
	 */
	private IDeviceCompareElement createElementsForModuleTypes(final ProfibusConfiguration pc, int virtualModulesOrder, 
			int fModulesOrder, List<IDeviceCompareElement> profibusChildren) {

		
		String virtualModuleTitle = Messages.Tab_TopLevelModuleConfiguration;
		ProfibusEditorGoToLocation tab = ProfibusEditorGoToLocation.Virtual;
		// The virtual-modules parent is created without the FS flag; only its child entry carries
		// it.
		IDeviceCompareElement virtualModulesElement = createOrderedElement(virtualModuleTitle, "", virtualModulesOrder, tab, 0);
		List<IDeviceCompareElement> virtualModulesChildren = new ArrayList<IDeviceCompareElement>();
		boolean fmoduleCreated = false;
		for (ProfibusModule module : pc.getModules()) {
			int modulePosition = Helpers.getModulePosition(module);
			//for f-Module, create two elements one under virtual submodules and one in direct children of Profibus Configuration
			if (!fmoduleCreated && module instanceof ProfibusFailsafeModule) {
				fmoduleCreated = true;
				//virtual submodule element
				virtualModulesChildren.add(createOrderedElementWithFSStatus(Integer.toString(modulePosition), module.getDisplayName(), modulePosition, tab, modulePosition, fmoduleCreated));
				//f-modules element
				IDeviceCompareElement fModulesElement = createFModulesElement(fModulesOrder, module);
				profibusChildren.add(fModulesElement);
			} 
		}
		virtualModulesElement.setChildren(virtualModulesChildren);
		profibusChildren.add(virtualModulesElement);
		return virtualModulesElement;
	}
	
	/**
	 * Method to create element for FModules 
	 */
	private IDeviceCompareElement createFModulesElement(int fModulesPosOrder, ProfibusModule module) {
		
		ProfibusEditorGoToLocation tab = ProfibusEditorGoToLocation.FModules;		
		ProfibusFailsafeModule pfsafeModule = ((ProfibusFailsafeModule)module);
		
		// The parent and every child of the F-modules subtree are created with the FS flag set to
		// true.
		IDeviceCompareElement fModulesElement = createOrderedElementWithFSStatus(Messages.Tab_FModuleConfiguration, "", fModulesPosOrder, tab, NO_FOCUS_PROPERTY, true);
		fModulesElement.setLocation(ProfibusEditorGoToLocation.FModules) ;
		
		List<IDeviceCompareElement> fModulesChildren = new ArrayList<IDeviceCompareElement>();
		// fModule
		fModulesChildren.add(createOrderedElementWithFSStatus(StringFormattingUtils.deleteColon(Messages.FMod_Label_SelectedFModule), module.getDisplayName(), 0, tab, ProfibusPackage.eINSTANCE.getProfibusFailsafeModule(), true));
				
		// Profisafe address
		fModulesChildren.add(createOrderedElementWithFSStatus(StringFormattingUtils.deleteColon(Messages.FMod_Field_ProfisafeAddress), Integer.toString(pfsafeModule.getF_destAddress()), 1, tab, ProfibusPackage.eINSTANCE.getProfibusFailsafeModule_F_destAddress(), true));
				
		// submodules
		int elementsAlreadyAdded = 2;
		for (ProfibusModule fSubModule : pfsafeModule.getSubModules()) {
			int modulePos = Helpers.getModulePosition(fSubModule);
			// The selected module and the address take orders 0 and 1, so a submodule at position
			// 2 gets order 4.
			int childOrderPos = elementsAlreadyAdded + modulePos;
			IDeviceCompareElement subModuleElement = createOrderedElementWithFSStatus(Integer.toString(modulePos), fSubModule.getDisplayName(), childOrderPos, tab, modulePos, true);
			fModulesChildren.add(subModuleElement);
		}
		
		fModulesElement.setChildren(fModulesChildren);
		return fModulesElement;
	}
	
	/**
	 * Method to create cycle time element for the configuration element
	 * @param pc Profibus Configuration
	 * @param posOfCycleTime position of cycle time
	 * @return list of cycle time {@link IDeviceCompareElement}
	 */
	private List<IDeviceCompareElement> createCycleTime(ProfibusConfiguration pc, int posOfCycleTime){
		ProfibusEditorGoToLocation tab = ProfibusEditorGoToLocation.Virtual;
		List<IDeviceCompareElement> compareElements = new ArrayList<IDeviceCompareElement>();
		
		boolean isFModulePresent = false;
		for (ProfibusModule mod : pc.getModules()) {
			// The scan tests each module's definition for a failsafe top-level type and stops at
			// the first match.
			if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(mod.getModuleDefinition())) {
				isFModulePresent = true;
				break;
			}
		}
		
		//  cycle time
		String cycleTime = pc.isAutoCalcCycleTimeEnabled()?"Auto": Integer.toString(pc.getConfigCycleTime());
		// The cycle time is flagged FS only when a failsafe module exists. Without the flag, the
		// filter removes this leaf even when the two values differ.
		compareElements.add(createOrderedElementWithFSStatus(StringFormattingUtils.deleteColon(Messages.Other_Field_CycleTime), 
				cycleTime, posOfCycleTime, tab, ProfibusPackage.eINSTANCE.getProfibusConfiguration_ConfigCycleTime(), isFModulePresent));	
		
		return compareElements;
	}
	
	private IDeviceCompareElement createOrderedElementWithFSStatus(String displayName, String displayValue, int orderPosition, ProfibusEditorGoToLocation tab, Object focusProperty, boolean isFSAttribute)
	{
		// The FS flag is passed on to the element, where the filter later reads it to decide
		// whether a difference is kept.
		IDeviceCompareElement element = DeviceCompareElement.createOrderedElement(displayName,displayValue, orderPosition, getCategory(), focusProperty, isFSAttribute);
		element.setLocation(tab);
		return element;
	}

	private IDeviceCompareElement createOrderedElement(String displayName, String displayValue, int orderPosition, ProfibusEditorGoToLocation tab, Object focusProperty)
	{
		// This overload creates the element without an explicit FS flag; only the virtual-modules
		// parent is built through it.
		IDeviceCompareElement element = DeviceCompareElement.createOrderedElement(displayName, displayValue, orderPosition, getCategory(), focusProperty);
		element.setLocation(tab);
		return element;
	}
	
}
