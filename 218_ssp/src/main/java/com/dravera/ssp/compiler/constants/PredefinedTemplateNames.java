/*
 * Names of predefined templates; toString returns the given name, or the constant's own name when
 * none was given.
 */
package com.dravera.ssp.compiler.constants;

import com.dravera.ssp.compiler.common.tools.StringCache;

public enum PredefinedTemplateNames
{

	IO_VARIABLES("__ioVariables"), GLOBAL_VARIABLES("__globalVariables"), CONFIGURATION_VARIABLES("_configuration"), 
	PRODUCTION, CONSUMPTION, DEFAULT_TEMPLATES, INITIALIZER, INSTANCE_CONFIGURATION("__instance_configuration"),
	STACK_VARIABLES("__stackVariables");

	/**
	 * Stays empty under the no-argument constructor, so toString yields PRODUCTION for PRODUCTION
	 * but __ioVariables for IO_VARIABLES.
	 */
	private String templateName = "";

	PredefinedTemplateNames()
	{}

	PredefinedTemplateNames(String name)
	{
		this.templateName = StringCache.intern(name);
	}

	@Override
	public String toString()
	{
		return this.templateName.isEmpty() ? this.name() : this.templateName;
	}
}
