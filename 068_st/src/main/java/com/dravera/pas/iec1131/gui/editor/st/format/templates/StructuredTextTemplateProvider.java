/*
 * Supplies the Structured Text editor's templates as a TemplateStore that keeps none itself. It is
 * backed by a fresh, empty preference store, and every getTemplates call builds a new array from
 * the standard template factory.
 */
package com.dravera.pas.iec1131.gui.editor.st.format.templates;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.persistence.TemplateStore;

/**
 * The code templates of the Structured Text editor: those its template factory makes for the POU of
 * the active editor, made anew each time they are asked for.
 */
public class StructuredTextTemplateProvider extends TemplateStore {

	/** The context type of the Structured Text templates. */
	public static final TemplateContextType CONTEXT_ST_TEMPLATE = new TemplateContextType(
			"com.dravera.pas.iec1131.gui.editor.st.templates", "Structured Text"); //$NON-NLS-1$ //$NON-NLS-2$

	public StructuredTextTemplateProvider() {
		super(new PreferenceStore(), "com.dravera.pas.iec1131.gui.editor.st.templates"); //$NON-NLS-1$
	}

	@Override
	public Template[] getTemplates() {
		// Nothing is cached, so each call asks a new factory for the whole set.
		return new StructuredTextStandardTemplateFactory().generateAllTemplates(""); //$NON-NLS-1$
	}
}
