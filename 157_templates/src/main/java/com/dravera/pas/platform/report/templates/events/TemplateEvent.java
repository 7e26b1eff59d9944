/*
 * Event that carries the template that was added or deleted, together with the object that raised
 * it, for ITemplateListener callbacks.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.ITemplate;

import java.util.EventObject;

public class TemplateEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	private final ITemplate template;
	
	public TemplateEvent(Object source,ITemplate template) {
		super(source);
		this.template = template;
	}
	
	public ITemplate getTemplate() {
		return template;
	}

}
