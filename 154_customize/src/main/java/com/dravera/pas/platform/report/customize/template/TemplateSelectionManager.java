/*
 * A lazily created single instance that holds the selected preview canvas and a list of selection
 * listeners. setSelection stores the new canvas, passes its template to TemplateManager as the
 * active shell template, then sends listeners an event carrying the old and new selection.
 * clearListeners resets all three when the editor closes.
 */
package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.ui.TemplateSelectionEvent;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionListener;
import com.dravera.pas.platform.report.templates.events.TemplateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the template preview selected in the template editor and tells the editor's parts (block
 * editors, heights, preview, buttons) when it changes.
 */
public class TemplateSelectionManager {

	/**
	 * Created on the first getManager call and kept for the rest of the run.
	 */
	private static TemplateSelectionManager manager;

	private final List<TemplateSelectionListener> listeners = new ArrayList<TemplateSelectionListener>();
	private PreviewCanvas activeSelection;

	private TemplateSelectionManager() {
	}

	public static TemplateSelectionManager getManager() {
		if (manager == null) {
			manager = new TemplateSelectionManager();
		}
		return manager;
	}

	/**
	 * @return the selected preview, or null if none is selected
	 */
	public PreviewCanvas getActiveSelection() {
		return activeSelection;
	}

	/**
	 * Selects the preview; selecting the selected one again tells no one.
	 */
	public void setSelection(PreviewCanvas selection) {
		// Compared by identity. The same canvas again, or null to null, returns before
		// TemplateManager or any listener hears of it.
		if (selection == activeSelection) {
			return;
		}
		PreviewCanvas oldSelection = activeSelection;
		activeSelection = selection;
		// TemplateManager is updated before the listeners run, so they already see the new active
		// template.
		TemplateManager.getTemplateManager().setActiveShellTemplate(selection == null ? null : selection.getTemplate());
		TemplateSelectionEvent event = new TemplateSelectionEvent(this, oldSelection, selection);
		// a copy, so a listener may remove itself
		for (TemplateSelectionListener listener : new ArrayList<TemplateSelectionListener>(listeners)) {
			listener.selectionChanged(event);
		}
	}

	public void addSelectionListener(TemplateSelectionListener listener) {
		// A listener added twice is kept once, so it is called once per change.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeSelectionListener(TemplateSelectionListener listener) {
		// Removing a listener that isn't registered does nothing.
		listeners.remove(listener);
	}

	/**
	 * Forgets the listeners and the selection, when the template editor closes.
	 */
	public void clearListeners() {
		// The listeners are dropped first, so resetting the selection sends no event.
		listeners.clear();
		activeSelection = null;
		TemplateManager.getTemplateManager().setActiveShellTemplate(null);
	}
}
