package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.constants.EProblemType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Structure definition for the output of the Ci compiler
 *
 */
public interface ICompilerOutput extends Serializable
{
	/**
	 * Returns the collection of objects which contain the generated code
	 * @return Collection<IFrontendOutput>
	 */
	Collection<IFrontendOutput> getCodeObjects();

	/**
	 * Replaces the collection of objects which contain the generated code
	 * @param objectCode the generated code objects
	 */
	void setCodeObjects(Collection<IFrontendOutput> objectCode);

	/**
	 * Returns the template memory
	 * @return the template storage
	 */
	IInstanceTemplateList<IInstanceTemplate> getTemplateStorage();

	/**
	 * Returns the stack memory
	 * @return the stack storage
	 */
	IInstanceTemplateList<IInstanceTemplate> getStackStorage();
	
	/**
	 * Returns the memory initializer
	 * @return the memory initializer
	 */
	IInstanceTemplateList<IInitializerTemplate> getInitializerStorage();
	
	/**
	 * Returns the global matePOU data memory
	 * @return the global data storage
	 */
	IInstanceTemplateList<IInstanceTemplate> getGlobalDataStorage();
	
	/**
	 * Returns the instance configuration
	 * @return the instance configuration
	 */
	IInstanceConfigurationList getInstanceConfigurationList();

	/**
	 * Returns the LNS configuration
	 * @return the LNS configuration
	 */
	ILnsConfigurationFE getLnsConfiguration();
	
	/**
	 * Returns the POU instance name table
	 * @return the POU instance name table
	 */
	IPouInstanceNameTable getPouInstanceNameTable();
	
	/**
	 * Returns the instance information table
	 * @return instance information table
	 */
	IInstanceTable getInstanceTable();
	
	/**
	 * Errors of the whole compile run. Unlike IFrontendOutput, this is a plain Collection, not a
	 * List, so callers must not rely on an order or on index access. Each code object from
	 * getCodeObjects keeps its own error list beside this one.
	 */
	Collection<IProblem> getErrors();

	/**
	 * Adds a problem of the given type with the given text to the errors of the compile run.
	 * @param problemID the problem type
	 * @param errorText the problem description
	 */
	void addError(EProblemType problemID, String errorText);

	/**
	 * Adds all given problems to the errors of the compile run.
	 * @param errors the problems to add
	 */
	void addAllErrors(Collection<IProblem> errors);
}
