/*
 * Callback contract for template additions, deletions, content changes and property changes.
 */
package com.dravera.pas.platform.report.templates.events;

public interface ITemplateListener {

	void templateAdded(TemplateEvent event);
	
	void templateDeleted(TemplateEvent event);

	void contentChanged(ContentChangeEvent event);
	
	void propertyChanged(PropertyChangeEvent event);
}
