/*
 * Walks instance templates and marks an instance object as failsafe when the template it names is
 * failsafe or, recursively, holds a failsafe object. run and runExternalList both feed templates
 * into the same recursive check and share one per-template cache, so a template already evaluated
 * in one call is not evaluated again in the other. Reference names are always resolved against the
 * list given to the constructor, even during runExternalList.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.HashMap;

public class FsstFlagTemplateFixer {
	private IInstanceTemplateList<IInstanceTemplate> templateList;
	/**
	 * Holds each template's result once its object loop has finished; entries are never removed,
	 * so later changes to a template are not seen on repeated runs.
	 */
	private HashMap<IInstanceTemplate, Boolean> failsafeCache = new HashMap<IInstanceTemplate, Boolean>();

	public FsstFlagTemplateFixer(IInstanceTemplateList<IInstanceTemplate> templateList) {
		this.templateList = templateList;
	}

	public void run() {
		for (IInstanceTemplate template : templateList.getElements()) {
			propagateFailsafe(template);
		}
	}

	/**
	 * The parameter shadows the field only inside this method; lookups in propagateFailsafe still
	 * use the constructor's list, so a reference to a name missing from that list leaves its
	 * object unmarked.
	 */
	public void runExternalList(TemplateList<IInstanceTemplate> templateList) {
		for (IInstanceTemplate template : templateList.getElements()) {
			propagateFailsafe(template);
		}
	}
	
	// Marks objects that reference a failsafe template (directly or nested) as failsafe; results are cached per template.
	private boolean propagateFailsafe(IInstanceTemplate template) {
		if(failsafeCache.containsKey(template)) {
			return failsafeCache.get(template);
		}
		boolean failsafe = false;
		for (IInstanceObject object : template.getInstanceObjects()) {
			if (object.isFailsafe()) {
				failsafe = true;
			} else {
				ETypeData typeEnum = object.getTypeEnum();
				// Pointer, POU, packed array, array marker, diagnostic, accumulator and enum
				// objects are not followed as references, so this method never marks them.
				if (typeEnum == ETypeData.FB_PTR 
				|| typeEnum == ETypeData.FCT_PTR 
				|| typeEnum == ETypeData.EXTERNAL_PTR 
				|| typeEnum == ETypeData.PTR
				|| typeEnum == ETypeData.POU 
				|| typeEnum == ETypeData.PACKED_ARRAY 
				|| typeEnum == ETypeData.DIAG_ITEM 
				|| typeEnum == ETypeData.DIAG_ID
				|| typeEnum == ETypeData.ACCUMULATOR 
				|| typeEnum == ETypeData.ARRAY_BEGIN 
				|| typeEnum == ETypeData.ARRAY_END
				|| typeEnum == ETypeData.ENUM
				) {
					continue;
				}
				String referenceName = object.getReferenceName();
				if (referenceName != null) {
					// Example: an object referring to a template that is not failsafe itself but
					// holds a failsafe object is marked through the recursive call, and its own
					// template then returns true.
					IInstanceTemplate instanceTemplateByName = templateList.getInstanceTemplateByName(referenceName);
					if (instanceTemplateByName != null) {
						if (instanceTemplateByName.isFailsafe()) {
							((InstanceObject) object).setFailsafe(true);
							failsafe = true;
						} else {
							if (propagateFailsafe(instanceTemplateByName)) {
								((InstanceObject) object).setFailsafe(true);
								failsafe = true;
							}
						}
					}
				} 
			}
		}
		failsafeCache.put(template, failsafe);
		return failsafe;
	}
}
