/*
 * Builds the compare-tree content for a Profinet configuration. createCategory resolves the
 * configuration, either directly or from a Device, and wraps it in an ordered category.
 * getChildren then expands a configuration into up to three top-level rows: cycle time, virtual
 * modules and diagnostics. Each row is tagged with the editor tab the compare action later opens
 * and with a focus property. The private factory helpers give every element this provider's
 * category and its tab location.
 */
package com.dravera.pas.profinet.ui.compare;

import com.dravera.pas.device.gui.compare.provider.ACompareTreeCategoryContentProvider;
import com.dravera.pas.device.gui.compare.provider.DeviceCompareElementOrderComparator;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.util.ModelExaminer;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.ui.resources.Messages;
import com.dravera.pas.profinet.ui.resources.ProfinetDiagnosticsTranslationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class
ProfinetCompareContentProvider
extends
ACompareTreeCategoryContentProvider
{

	/**
	 * Order positions read by DeviceCompareElementOrderComparator, which keep the top-level rows
	 * as cycle time, then virtual modules, then diagnostics, whatever order they were added in.
	 */
	final int ORDER_POS_CYCLE_TIME = 0;
	final int ORDER_POS_VIRTUAL_MODULES = 1;
	final int ORDER_POS_DIAGNOSTICS = 2;
	

	
	public ProfinetCompareContentProvider(EObject model) {
		super(model);
	}

	@Override
	public DeviceCompareCategory createCategory(EObject model) {
		DeviceCompareCategory category = null;
		// A null model, one that ModelExaminer reports as not existing, or one that resolves to no
		// Profinet configuration yields a null category.
		if (model != null && model instanceof EObject && ModelExaminer.exists(model)) {
			ProfinetConfiguration profinetConfig = null;
			if(model instanceof Device){
				profinetConfig = (ProfinetConfiguration) DeviceServiceUtils.getConfigurationOnDevice((Device) model, ProfinetConfiguration.class);
			}else if(model instanceof ProfinetConfiguration){
				profinetConfig = (ProfinetConfiguration) model;
			}

			if (profinetConfig != null) {
				// The category is labelled with the shared label provider's text for the
				// configuration.
				String name = LABEL_PROVIDER.getText(profinetConfig);
				category = DeviceCompareCategory.createOrderedCategory(name, "", profinetConfig, this, 6);
			}
		}
		return category;
	}
	
	
	@Override
	public Object[] getChildren(Object parentElement) {
		List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();
		
		if (parentElement != null) {
			// Only devices and configurations are expanded; null or any other element produces an
			// empty array.
			if (parentElement instanceof Device) {
				children = getDeviceChildren((Device) parentElement);
			}
			else if (parentElement instanceof ProfinetConfiguration) {
				children = getProfinetConfigurationChildren((ProfinetConfiguration) parentElement);
			}
		}
		
		return children.toArray(IDeviceCompareElement.EMPTY_ARRAY);
	}


	private final List<IDeviceCompareElement> getProfinetConfigurationChildren(ProfinetConfiguration profinet) {
		List<IDeviceCompareElement> profinetChildren = new ArrayList<IDeviceCompareElement>();
		
		if (profinet != null) {
			// When the cycle time is auto-calculated, the row shows Auto and its focus property
			// becomes the auto-calculation attribute instead of the cycletime attribute, so
			// navigating to the row targets the setting that decides the value.
			String cycleTime = profinet.isCycleTimeAutoCalculated() ? "Auto" : profinet.getCycletime(); //$NON-NLS-1$
			EAttribute eAttr = ProfinetPackage.eINSTANCE.getProfinetConfiguration_Cycletime();
			if(profinet.isCycleTimeAutoCalculated()){
				eAttr = ProfinetPackage.eINSTANCE.getProfinetConfiguration_CycleTimeAutoCalculated();
			}
			profinetChildren.add(createOrderedElement(StringFormattingUtils.deleteColon(Messages.ProfinetCycleTime),cycleTime ,ORDER_POS_CYCLE_TIME ,ProfinetEditorGoToLocation.Virtual, eAttr));

			// The module group is added only when at least one module exists, so a configuration
			// without modules has two top-level rows.
			if (!profinet.getModules().isEmpty()) {
				profinetChildren.add(createElementsForModuleTypes(profinet));
			}

			profinetChildren.add(createOtherSettingsElement(profinet));
		}
		// The sort puts rows in the order cycle time (0), modules (1), diagnostics (2).
		Collections.sort(profinetChildren, new DeviceCompareElementOrderComparator());
		return profinetChildren;
	}
	
	private IDeviceCompareElement createElementsForModuleTypes(ProfinetConfiguration profinet) {
		final String caption = Messages.ProfinetCompareContentProvider_VIRTUAL_MODULES_LABEL;
		
		// The group header uses order position 1 and passes 1 as its focus property.
		IDeviceCompareElement virtualModulesElement = createOrderedParentElement(caption, ORDER_POS_VIRTUAL_MODULES, ProfinetEditorGoToLocation.Virtual, 1);
		List<IDeviceCompareElement> virtualModulesChildren = new ArrayList<>();
 
		for (IProfinetModule module : profinet.getModules()) {
			// Positions are one-based: the third module in the list gets the label "3", order
			// position 3 and focus property 3.
			int modulePosition = profinet.getModules().indexOf(module) + 1;
			virtualModulesChildren.add(createOrderedElement(Integer.toString(modulePosition), module.getModuleName(), modulePosition, ProfinetEditorGoToLocation.Virtual, modulePosition));				
		}
		
		virtualModulesElement.setChildren(virtualModulesChildren);

		return virtualModulesElement;
	}
	
	
	private IDeviceCompareElement createOtherSettingsElement(ProfinetConfiguration profinet) {

		// The header goes to the Other tab and carries NO_FOCUS_PROPERTY as its focus property.
		IDeviceCompareElement diagnosticHeader = createOrderedParentElement(Messages.ProfinetDiagnosticTabLabel, ORDER_POS_DIAGNOSTICS, ProfinetEditorGoToLocation.Other, NO_FOCUS_PROPERTY);
		List<IDeviceCompareElement> diagnosticsChildren = new ArrayList<>();
		
		// The diagnostic group is indexed by ProfinetDiagnosticEnum values. The entry at the
		// ENABLE_DIAGNOSTICS_ON_DEVICE index decides whether every diagnostic is listed with its
		// enabled flag, or only one row is shown.
		if(profinet.getDiagnosticGroup().getProfinetDiagnostics().get(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE.getValue()).isEnabled()){	
			EList<ProfinetDiagnosticElement> profinetDiagnostics;
			profinetDiagnostics = profinet.getDiagnosticGroup().getProfinetDiagnostics();

			for (ProfinetDiagnosticElement profinetDiagnostic : profinetDiagnostics) {
			
				// Diagnostics are added unordered, in list order, each focused by its key (its position in the group).
				ProfinetDiagnosticEnum key = ProfinetDiagnosticEnum.get(profinetDiagnostics.indexOf(profinetDiagnostic));
				diagnosticsChildren.add(createUnOrderedElement(ProfinetDiagnosticsTranslationUtil.getTranslatedString(key),Boolean.toString(profinetDiagnostic.isEnabled()), ProfinetEditorGoToLocation.Other,key));
			}
		}else{
			// With diagnostics off, a single ordered row at position 0 shows false and focuses the
			// enable-diagnostics key.
			diagnosticsChildren.add(createOrderedElement(Messages.Profinet_Button_ActivateDiag, String.valueOf(false), 0,ProfinetEditorGoToLocation.Other,ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE));
		}
		
		diagnosticHeader.setChildren(diagnosticsChildren);

		return diagnosticHeader;
	}
		
		
	
	/**
	 * Each helper creates the element against this provider's category and then records the editor
	 * tab that the compare action uses to choose the page.
	 */
	private IDeviceCompareElement createOrderedParentElement(String displayName, int orderPosition, ProfinetEditorGoToLocation tab, Object focusProperty) {
		IDeviceCompareElement element = DeviceCompareElement.createOrderedParentElement(displayName, orderPosition, getCategory(), focusProperty);
		element.setLocation(tab);
		return element;
	}
	
	private IDeviceCompareElement createOrderedElement(String displayName, String displayValue, int orderPosition, ProfinetEditorGoToLocation tab, Object focusProperty) {
		IDeviceCompareElement element = DeviceCompareElement.createOrderedElement(displayName, displayValue, orderPosition, getCategory(), focusProperty);
		element.setLocation(tab);
		return element;
	}
	
	private IDeviceCompareElement createUnOrderedElement(String displayName, String displayValue, ProfinetEditorGoToLocation tab, Object focusProperty) {
		IDeviceCompareElement element = DeviceCompareElement.createUnorderedElement(displayName, displayValue, getCategory(), focusProperty);
		element.setLocation(tab);
		return element;
	}
}
