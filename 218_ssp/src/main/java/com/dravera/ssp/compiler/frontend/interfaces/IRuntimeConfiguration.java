package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

import java.util.Collection;

/** 
 * Describes the runtime configuration produced by a CI Runtime Config Generator
 */
public interface IRuntimeConfiguration extends IFrontendOutput
{
	/**
	 * Each consumption and production list comes in two forms. The plain one holds
	 * IInstanceTemplate. The flat one is typed with a wildcard, so callers can read elements but
	 * cannot add to it.
	 */
	ITaskConfigurationTable getTaskConfigurationTable();
	
	IInstanceTemplateList<IInstanceTemplate> getConsumptionList();
	IInstanceTemplateList<? extends IInstanceTemplate> getFlatConsumptionList();
	
	IInstanceTemplateList<IInstanceTemplate> getProductionList();
	IInstanceTemplateList<? extends IInstanceTemplate> getFlatProductionList();

	/**
	 * Adds the given problems to the errors of this runtime configuration.
	 */
	void addErrors(Collection<IProblem> errors);
}
