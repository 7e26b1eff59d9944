/*
 * Builds the tree of compare elements shown when two PROFIBUS configurations are compared.
 * createCategory resolves a Device or a ProfibusConfiguration to the configuration and wraps it in
 * an ordered root category. getChildren then dispatches on the parent's type; for a configuration
 * it assembles the byte order, the cycle time, a virtual-modules subtree, an F-modules subtree for
 * the first failsafe module and an other-settings subtree holding the diagnostics. Every element
 * is made through two small factories that attach the provider's current category and the editor
 * tab the element maps to. The top-level list is sorted by order position before it is returned.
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
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.profisafe.ui.internal.resources.Messages;
import com.dravera.pas.profisafe.ui.internal.resources.ProfibusDiagnosticsTranslationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * NOTE: elements are added according to the position in the compare tree
 * 
 * Content provider for {@link ProfibusConfiguration} compare.
 * @see com.dravera.pas.device.gui.compare.provider.ACompareTreeCategoryContentProvider
 */
public class ProfibusCompareContentProvider extends ACompareTreeCategoryContentProvider {

	
	
	/**
	 * Hands the model to the base provider; this class keeps no state of its own.
	 */
	public ProfibusCompareContentProvider(EObject model) {
		super(model);
	}
	
	
	/**
	 * Method to create Compare category for {@link ProfibusConfiguration}
	 * Compare category is used as root element of {@link ProfibusConfiguration}
	 */
	public DeviceCompareCategory createCategory(EObject model) {
		DeviceCompareCategory category = null;
		// A null model, or one that ModelExaminer reports as no longer existing, leaves the
		// category null, so callers must handle a null root.
		if (model != null && model instanceof EObject && ModelExaminer.exists((EObject) model)) { // check if EObject was not deleted
			ProfibusConfiguration profibusConfig = null;
			// For a Device the configuration is looked up through the domain logic; if none is
			// found, no category is created.
			if (model instanceof Device) {
				profibusConfig = ProfibusDomainLogic.getProfibusConfiguration((Device) model);
			} else if (model instanceof ProfibusConfiguration) {
				profibusConfig = (ProfibusConfiguration) model;
			}
			if (profibusConfig != null){
				String name = LABEL_PROVIDER.getText(profibusConfig);
				// The root is an ordered category with order 8, labelled by the shared label
				// provider's text for the configuration, and it receives this provider.
				category = DeviceCompareCategory.createOrderedCategory(name, "", profibusConfig, this, 8);
			}
		}
		return category;
	}

	@Override
	public Object[] getChildren(Object parent) {
		// Starting from an empty list means that any parent other than a Device or
		// ProfibusConfiguration, including null, yields an empty array.
		List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();
		if (parent != null) {
			if (parent instanceof Device) {
				// Device parents are expanded by the inherited base-class logic, not by the
				// PROFIBUS-specific code below.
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
			
			// Byte order takes order 0 and cycle time order 1, so after sorting these two leaves
			// head the list.
			profibusChildren.addAll(createCycleTimeAndByteSeq(pc, 1,0));
			
			// With no modules, neither the virtual-modules element (order 2) nor the F-modules
			// element (order 3) is added, so only byte order, cycle time and other settings
			// appear.
			if (!(pc.getModules().isEmpty())) {
				createElementsForModuleTypes(pc, 2, 3, profibusChildren);
			}
			
			// Other settings always comes last with order 4.
			profibusChildren.add(createOtherSettingsElement(pc, 4));
				
		}
		// The sort is needed because the module helper appends the F-modules element (order 3)
		// before the virtual-modules element (order 2).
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
		// The virtual-modules parent has an empty value and uses 0 as its focus property.
		IDeviceCompareElement virtualModulesElement = createOrderedElement(virtualModuleTitle, "", virtualModulesOrder, tab, 0);
		List<IDeviceCompareElement> virtualModulesChildren = new ArrayList<IDeviceCompareElement>();
		boolean fmoduleCreated = false;
		for (ProfibusModule module : pc.getModules()) {
			// The module position serves as label, order and focus property alike: a module at
			// position 3 becomes element "3" with order 3.
			int modulePosition = Helpers.getModulePosition(module);
			//for f-Module, create two elements one under virtual submodules and one in direct children of Profibus Configuration
			if (!fmoduleCreated && module instanceof ProfibusFailsafeModule) {
				fmoduleCreated = true;
				//virtual submodule element
				virtualModulesChildren.add(createOrderedElement(Integer.toString(modulePosition), module.getDisplayName(), modulePosition, tab, modulePosition));
				//f-modules element
				IDeviceCompareElement fModulesElement = createFModulesElement(fModulesOrder, module);
				// The F-modules element goes straight into the configuration's children, not under
				// the virtual-modules element.
				profibusChildren.add(fModulesElement);
			} else {
				virtualModulesChildren.add(createOrderedElement(Integer.toString(modulePosition), module.getName(), modulePosition, tab, modulePosition));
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
		// The cast holds because the only caller passes a module that has just passed the failsafe
		// instanceof check.
		ProfibusFailsafeModule pfsafeModule = ((ProfibusFailsafeModule)module);
		
		// The F-modules parent carries no focus property, so it only groups the entries below it.
		IDeviceCompareElement fModulesElement = createOrderedElement(Messages.Tab_FModuleConfiguration, "", fModulesPosOrder, tab, NO_FOCUS_PROPERTY);
		fModulesElement.setLocation(ProfibusEditorGoToLocation.FModules) ;
		
		List<IDeviceCompareElement> fModulesChildren = new ArrayList<IDeviceCompareElement>();
		// fModule
		fModulesChildren.add(createOrderedElement(StringFormattingUtils.deleteColon(Messages.FMod_Label_SelectedFModule), module.getDisplayName(), 0, tab, ProfibusPackage.eINSTANCE.getProfibusFailsafeModule()));
				
		// Profisafe address
		fModulesChildren.add(createOrderedElement(StringFormattingUtils.deleteColon(Messages.FMod_Field_ProfisafeAddress), Integer.toString(pfsafeModule.getF_destAddress()), 1, tab, ProfibusPackage.eINSTANCE.getProfibusFailsafeModule_F_destAddress()));
				
		// submodules
		int elementsAlreadyAdded = 2;
		for (ProfibusModule fSubModule : pfsafeModule.getSubModules()){
			int modulePos = Helpers.getModulePosition(fSubModule);
			int childOrderPos = elementsAlreadyAdded + modulePos;
			IDeviceCompareElement subModuleElement = createOrderedElement(Integer.toString(modulePos), fSubModule.getDisplayName(), childOrderPos, tab, modulePos);
			fModulesChildren.add(subModuleElement);
		}
		
		fModulesElement.setChildren(fModulesChildren);
		return fModulesElement;
	}
	
	/**
	 * Method to create cycle time and byte sequence element for the configuration element
	 * @param pc Profibus Configuration
	 * @param posOfCycleTime position of cycle time
	 * @param posOfByteSeq position of byte sequence
	 * @return list of cycle time and byte sequence {@link IDeviceCompareElement}
	 */
	private List<IDeviceCompareElement> createCycleTimeAndByteSeq(ProfibusConfiguration pc, int posOfCycleTime, int posOfByteSeq){
		ProfibusEditorGoToLocation tab = ProfibusEditorGoToLocation.Virtual;
		List<IDeviceCompareElement> compareElements = new ArrayList<IDeviceCompareElement>();
		
		// byte sequence
		String byteSeqValue = pc.isByteSwap() == true? Messages.Other_Button_BigEnd: Messages.Other_Button_LittleEnd;
		compareElements.add(createOrderedElement(Messages.Other_Label_ByteOrder, byteSeqValue, posOfByteSeq, tab, 
						ProfibusPackage.eINSTANCE.getProfibusConfiguration_ByteSwap()));
				
				
		//  cycle time
		String cycleTime = pc.isAutoCalcCycleTimeEnabled()?"Auto": Integer.toString(pc.getConfigCycleTime());
		// The label is the colon-stripped cycle time message, the same string the compare filter
		// matches when it holds back a difference that concerns only the cycle time.
		compareElements.add(createOrderedElement(StringFormattingUtils.deleteColon(Messages.Other_Field_CycleTime), 
				cycleTime, posOfCycleTime, tab, ProfibusPackage.eINSTANCE.getProfibusConfiguration_ConfigCycleTime()));	
		
		
		return compareElements;
	}
	
	/**
	 * Method to create element for Other Settings like Diagnostics
	 * @param pc Profibus Configuration
	 * @return {@link IDeviceCompareElement}
	 */
	private IDeviceCompareElement createOtherSettingsElement(ProfibusConfiguration pc, int position){
		
		ProfibusEditorGoToLocation tab = ProfibusEditorGoToLocation.Other;
		String name = Messages.Tab_OtherSettings;
		// The other-settings parent has an empty value and no focus property; only its diagnostics
		// children carry values.
		IDeviceCompareElement otherSettings = createOrderedElement(name, "", position, tab, NO_FOCUS_PROPERTY);
		List<IDeviceCompareElement> elementChildren = new ArrayList<IDeviceCompareElement>();
		otherSettings.setLocation(ProfibusEditorGoToLocation.Other) ;
		// The diagnostics entries are this element's only children.
		elementChildren.addAll(createDiagnosticsElement(pc,1));
		otherSettings.setChildren(elementChildren);
		return otherSettings;
	}
	
	/**
	 * Method to create diagnostics element and all diagnostics associated
	 * @param pc Profibus configuration
	 * @param position in the tree
	 * @return list of {@link IDeviceCompareElement}
	 */
	private List<IDeviceCompareElement> createDiagnosticsElement(ProfibusConfiguration pc, int position){
		List<IDeviceCompareElement> diagnosticsChildren = new ArrayList<IDeviceCompareElement>();
		
		
		// When diagnostics are active, a "true" activation entry is followed by one entry per
		// configured diagnostic. Otherwise only a "false" activation entry is produced, so
		// individual diagnostics are not compared.
		if (pc.isDiagnostics() == true){
			diagnosticsChildren.add(createUnOrderedElement(Messages.Other_Button_ActivateDiag, String.valueOf(true), 
					ProfibusEditorGoToLocation.Other, ProfibusPackage.eINSTANCE.getProfibusConfiguration_Diagnostics()));
			EList<ProfibusDiagnosticElement> diagConfig = pc.getDiagnosticsConfig().getProfibusDiagnostics();
			for (ProfibusDiagnosticElement profibusDiagnostic : diagConfig) {
				// Entries whose key is INVALID_DATA are skipped and never appear in the tree.
				if (!ProfibusDiagnoticsEnum.INVALID_DATA.equals(profibusDiagnostic.getKey())){
					diagnosticsChildren.add(createDiagnostic(profibusDiagnostic));
				}
			}
			return diagnosticsChildren;
		} 
		
		diagnosticsChildren.add(createUnOrderedElement(Messages.Other_Button_ActivateDiag, String.valueOf(false), 
				ProfibusEditorGoToLocation.Other, ProfibusPackage.eINSTANCE.getProfibusConfiguration_Diagnostics()));
		return diagnosticsChildren;
		
	}
	
	/**
	 * Method to create Profibus diagnostic element 
	 * @param diag
	 * @return diagnostic {@link IDeviceCompareElement}
	 */
	private IDeviceCompareElement createDiagnostic(ProfibusDiagnosticElement diag){
	
		// A diagnostic is an unordered element labelled by its translated key, valued "true" or
		// "false" from its enabled flag, with the key itself as the focus property.
		return createUnOrderedElement(ProfibusDiagnosticsTranslationUtil.getDisplayName(diag.getKey()), Boolean.toString(diag.isEnabled()), 
				ProfibusEditorGoToLocation.Other, diag.getKey());
	}

	private IDeviceCompareElement createOrderedElement(String displayName, String displayValue, int orderPosition, ProfibusEditorGoToLocation tab, Object focusProperty)
	{
		// The element is bound to the provider's current category, and the tab tells the editor
		// which page holds the field.
		IDeviceCompareElement element = DeviceCompareElement.createOrderedElement(displayName,displayValue, orderPosition, getCategory(), focusProperty);
		element.setLocation(tab);
		return element;
	}

	private IDeviceCompareElement createUnOrderedElement(String displayName, String displayValue, ProfibusEditorGoToLocation tab, Object focusProperty)
	{
		// This factory does the same as the ordered one but creates an element without an order
		// position; the diagnostics use it.
		IDeviceCompareElement element = DeviceCompareElement.createUnorderedElement(displayName, displayValue, getCategory(), focusProperty);
		element.setLocation(tab);
		return element;
	}
	
	
}
