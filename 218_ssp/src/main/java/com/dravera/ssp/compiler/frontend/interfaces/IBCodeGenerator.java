package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

/**
 * Generates b-code from precompiled code.
 * 
 */
public interface IBCodeGenerator {

	/**
	 * Generates b-code out of the passed precompiled code object.
	 * 
	 * @param precompiledObject An Object containing the precompiled source code and references.
	 * 
	 * @return The b-code object generated out of the supplied precompiled object.
	 */
	public IBCodeObject generateBcode(IPrecompiledCodeObject precompiledObject);

	/**
	 * Sets the instance templates used by the generator; the same setter exists on
	 * IConfigurationAnalyzer.
	 */
	public void setInstanceTemplates(IInstanceTemplateList<IInstanceTemplate> instanceTemplates);

}
