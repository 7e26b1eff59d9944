package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * Analyzes the configuration and produces runtime instance information and
 * global initializer templates.
 * 
 */
public interface IConfigurationAnalyzer {
	
	/**
	 * Returns a runtime information object for the given source document.
	 * 
	 * @return a runtime information object.
	 */
	public IRuntimeInstanceInformation generateInstanceInformation(ISourceDocument document);

	/**
	 * Generates a list of global initializer templates.
	 * 
	 * @return a list of global initializer templates.
	 */
	public IInstanceTemplateList<IInitializerTemplate> generateGlobalInitializerTemplates();
	
	/**
	 * Takes the same instance template list type as IBCodeGenerator.setInstanceTemplates.
	 */
	public void setInstanceTemplates(IInstanceTemplateList<IInstanceTemplate> instanceTemplates);

}
