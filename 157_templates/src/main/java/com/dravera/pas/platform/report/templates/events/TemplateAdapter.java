/*
 * Implements every ITemplateListener callback as a no-op, so subclasses override only the events
 * they need.
 */
package com.dravera.pas.platform.report.templates.events;

public abstract class TemplateAdapter implements ITemplateListener {

	public void templateAdded(TemplateEvent event) {
	}

	public void templateDeleted(TemplateEvent event) {
	}

	public void contentChanged(ContentChangeEvent event) {
	}

	public void propertyChanged(PropertyChangeEvent event) {
	}

}
