/*
 * Holds four instance template lists (default, global, productions, consumptions) handed in
 * together at construction and exposed only through getters. No setters exist, so the references
 * stay fixed for the object's lifetime. The constructor rejects any missing list, so each getter
 * returns a non-null list.
 */
package com.dravera.ssp.compiler.frontend.model.lns;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

public class MscDataFE {
	/**
	 * These null initializers are always overwritten by the constructor, which throws before
	 * assignment if any argument is null.
	 */
	private IInstanceTemplateList<IInstanceTemplate> defaultTemplates = null;
	private IInstanceTemplateList<IInstanceTemplate> globalTemplates = null;
	private IInstanceTemplateList<IInstanceTemplate> productions = null;
	private IInstanceTemplateList<IInstanceTemplate> consumptions = null;

	public MscDataFE(IInstanceTemplateList<IInstanceTemplate> defaultTemplates,
			IInstanceTemplateList<IInstanceTemplate> globalTemplates,
			IInstanceTemplateList<IInstanceTemplate> productions,
			IInstanceTemplateList<IInstanceTemplate> consumptions) {

		// All four lists must be present; a single null among them aborts construction with an
		// internal compiler error rather than leaving a null for a later caller to dereference.
		if (defaultTemplates == null || globalTemplates == null || productions == null || consumptions == null) {
			throw new InternalCompilerException("MscDataFE: input data has not been generated.");
		}

		this.defaultTemplates = defaultTemplates;
		this.globalTemplates = globalTemplates;
		this.productions = productions;
		this.consumptions = consumptions;
	}

	public IInstanceTemplateList<IInstanceTemplate> getDefaultTemplates() {
		return defaultTemplates;
	}

	public IInstanceTemplateList<IInstanceTemplate> getGlobalTemplates() {
		return globalTemplates;
	}

	public IInstanceTemplateList<IInstanceTemplate> getConsumptions() {
		return consumptions;
	}

	public IInstanceTemplateList<IInstanceTemplate> getProductions() {
		return productions;
	}

}
