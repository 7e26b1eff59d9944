/*
 * Adds an add method to IInitializerTemplate, giving ArrayInitializerTemplate and
 * InitializerTemplate one interface for filling in initializer objects.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

public interface CommonInitializerTemplate extends IInitializerTemplate
{
	void add(IInitializerObject pinitializerObject);
}
