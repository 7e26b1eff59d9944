/*
 * Serves the Instruction List templates: getTemplates ignores the store's own contents and builds
 * a new array from IlTextStandardTemplateFactory on every call.
 */
package com.dravera.pas.iec1131.gui.editor.il.format.templates;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.persistence.TemplateStore;

/**
 * The code templates of the Instruction List editor: those its template factory makes for the POU of
 * the active editor, made anew each time they are asked for.
 */
public class IlTextTemplateProvider extends TemplateStore {

	/** The context type of the Instruction List templates. */
	public static final TemplateContextType CONTEXT_IL_TEMPLATE = new TemplateContextType(
			"com.dravera.pas.iec1131.gui.editor.il.templates", "Instruction List"); //$NON-NLS-1$ //$NON-NLS-2$

	public IlTextTemplateProvider() {
		// The store is backed by a new PreferenceStore with no file behind it, under a key equal
		// to the context type id.
		super(new PreferenceStore(), "com.dravera.pas.iec1131.gui.editor.il.templates"); //$NON-NLS-1$
	}

	@Override
	public Template[] getTemplates() {
		return new IlTextStandardTemplateFactory().generateAllTemplates(""); //$NON-NLS-1$
	}
}
