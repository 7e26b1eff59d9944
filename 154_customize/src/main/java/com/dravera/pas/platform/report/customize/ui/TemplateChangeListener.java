/*
 * Callback interface for changes to a template's unsaved edits.
 */
package com.dravera.pas.platform.report.customize.ui;

/**
 * Told when the unsaved edits of a template change, e.g. to mark its preview as modified.
 */
public interface TemplateChangeListener {

	void templateChanged();
}
