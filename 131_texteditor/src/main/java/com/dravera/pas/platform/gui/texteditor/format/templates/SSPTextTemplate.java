/*
 * Adds no behaviour of its own; it gives the editors' templates their own type.
 */
package com.dravera.pas.platform.gui.texteditor.format.templates;

import org.eclipse.jface.text.templates.Template;

/**
 * A code template of the source editors (e.g. an IF block or a function block call).
 */
public class SSPTextTemplate extends Template {

	public SSPTextTemplate(String name, String description, String contextTypeId, String pattern,
			boolean isAutoInsertable) {
		// All arguments go unchanged to Template.
		super(name, description, contextTypeId, pattern, isAutoInsertable);
	}
}
