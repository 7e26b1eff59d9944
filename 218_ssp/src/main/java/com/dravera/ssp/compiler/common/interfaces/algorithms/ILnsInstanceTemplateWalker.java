/*
 * Declares traverse methods that mirror the element kinds of ILnsInstanceTemplateVisitor, from the
 * whole template list down to structure and base objects. Instance and initializer elements have
 * parallel routes. The type parameter fixes which IBaseTemplate subtype the list holds.
 */
package com.dravera.ssp.compiler.common.interfaces.algorithms;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

public interface ILnsInstanceTemplateWalker<T extends IBaseTemplate> {

	void traverseTemplateList(IInstanceTemplateList<T> templateList);
	void traverseInstanceTemplate(IInstanceTemplate template);
	void traverseInitializerTemplate(IInitializerTemplate template);
	void traverseInstanceObject(IInstanceObject object);
	void traverseInitializerObject(IInitializerObject object);
	/**
	 * The declared type of the argument, resolved at compile time, selects which of these
	 * overloads runs.
	 */
	void traverseStructureObject(IInstanceObject object);
	void traverseStructureObject(IInitializerObject object);
	void traverseBaseObject(IInstanceObject object);
	void traverseBaseObject(IInitializerObject object);
}
