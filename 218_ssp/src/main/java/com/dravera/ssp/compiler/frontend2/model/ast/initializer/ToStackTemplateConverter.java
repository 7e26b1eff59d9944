/*
 * Builds one stack instance template for each declaration component that is not a software
 * configuration, and collects the templates in a map keyed by template name. Each template holds
 * only the component's symbols of accumulator type, which ToInitTemplateConverter skips, so the
 * two converters split a component's symbols between them. Call convert once per component, then
 * read the result through getTemplates.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.StackInstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.HashMap;
import java.util.List;

/**
 * Converts declaration components into stack instance templates.
 * @see ToInitTemplateConverter
 *
 */
public class ToStackTemplateConverter {

	
	HashMap<String, InstanceTemplate> templates = new HashMap<String, InstanceTemplate>();

	/**
	 * Instantiates a new to stack template converter.
	 */
	public ToStackTemplateConverter() {
	}

	/**
	 * Convert a declaration component into an InstanceTemplate.
	 *
	 * @param component the component
	 */
	public void convert(DeclarationComponent component)  {
		// Null and software-configuration components are ignored, so configuration and VAR_CONFIG
		// components never get a stack template.
		if ((component != null) && (component.getTemplateType() != PouTypeEnum.SOFTWARE_CONFIGURATION)) {
			String name = component.getTemplateName();
			StackInstanceTemplate template = new StackInstanceTemplate(name, ETypeData.POU);
			template.setPouType(component.templateType);
			addAccuObjects(template, component.getAstSymbols());
			// The template is stored only after it is filled; a later component with the same
			// template name replaces the earlier entry.
			templates.put(name, template);
		}
	}


	/**
	 * Gets the templates.
	 *
	 * @return Returns the templates.
	 */
	public HashMap<String, InstanceTemplate> getTemplates() {
		// Returns the live map, so entries added by later convert calls are visible to whoever
		// holds it.
		return templates;
	}

	/**
	 * Adds the accu objects.
	 *
	 * @param parent the parent
	 * @param list the list
	 */
	private void addAccuObjects(InstanceTemplate parent, List<DeclarationComponent.InitializedSymbol> list) {
		for (DeclarationComponent.InitializedSymbol symbol : list) {
			// Only accumulator-typed symbols become stack objects; every other symbol is handled
			// by the initializer templates.
			if (symbol.getSymbol().getType().isAccu()) {
				InstanceObject accuObject = new InstanceObject();
				accuObject.setElementName(symbol.getSymbol().getName());
				// The element type comes from the symbol's initializer data, so that data must
				// already be set here or getType fails on null.
				accuObject.setTypeEnum(symbol.getInitializerData().getType());
				accuObject.setStorageClass(StorageClassEnum.UNDEFINED);
				accuObject.setSymbolClass(SymbolClassEnum.UNDEFINED);
				accuObject.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
				accuObject.setEdgeClass(EdgeClassEnum.NONE);
				accuObject.setLeaf(true);
				parent.add(accuObject);
			}
		}
	}
}
