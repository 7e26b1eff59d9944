/*
 * Callback interface that receives each change of the selected template preview as one event.
 */
package com.dravera.pas.platform.report.customize.ui;

/**
 * Told when another template preview gets selected in the template editor.
 */
public interface TemplateSelectionListener {

	void selectionChanged(TemplateSelectionEvent event);
}
