/*
 * Immutable event that carries the previous and the newly selected preview as plain Objects, so a
 * listener must cast them itself.
 */
package com.dravera.pas.platform.report.customize.ui;

import java.util.EventObject;

/**
 * The selected template preview changed. Old and new value are the previews (PreviewCanvas); the
 * old one is null for the first selection.
 */
public class TemplateSelectionEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	/**
	 * This is null for the first selection, so a listener must check it before casting or using
	 * it.
	 */
	private final Object oldValue;
	private final Object newValue;

	public TemplateSelectionEvent(Object source, Object oldValue, Object newValue) {
		super(source);
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
