package com.dravera.pas.platform.gui.texteditor.format.templates;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateCompletionProcessor;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.swt.graphics.Image;

/**
 * Proposes the code templates of a language's template store in the source editors.
 */
public class SSPTemplateCompletionProcessor extends TemplateCompletionProcessor {

	/** The context type of all source editor templates. */
	public static final String CONTEXT_TYPE_ID = "com.dravera.pas.platform.gui.texteditor.templates";

	private final TemplateStore _templateProvider;

	private final TemplateContextType _contextType = new TemplateContextType(CONTEXT_TYPE_ID);

	public SSPTemplateCompletionProcessor(TemplateStore templateProvider) {
		_templateProvider = templateProvider;
	}

	@Override
	protected Template[] getTemplates(String contextTypeId) {
		return _templateProvider.getTemplates();
	}

	@Override
	protected TemplateContextType getContextType(ITextViewer viewer, IRegion region) {
		return _contextType;
	}

	@Override
	protected Image getImage(Template template) {
		return null;
	}
}
