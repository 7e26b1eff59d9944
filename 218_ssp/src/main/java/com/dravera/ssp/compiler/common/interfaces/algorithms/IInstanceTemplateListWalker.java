/*
 * Declares a traversal over an instance template list, with separate entry points for the list, a
 * template and an instance object. The type bound restricts the list's element type to
 * IBaseTemplate subtypes.
 */
package com.dravera.ssp.compiler.common.interfaces.algorithms;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

public interface IInstanceTemplateListWalker<T extends IBaseTemplate> {

	void traverseInstanceTemplateList(IInstanceTemplateList<T> templateList);
	void traverseInstanceTemplate(IInstanceTemplate template);
	void traverseInstanceObject(IInstanceObject object);
}
