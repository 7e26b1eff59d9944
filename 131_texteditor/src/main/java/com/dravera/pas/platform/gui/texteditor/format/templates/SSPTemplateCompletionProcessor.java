/*
 * Proposes every template of one store under a single context type. A caller may pass its own
 * prefix, which is held in a field only for that one computation and replaces the word the base
 * class reads before the offset.
 */
package com.dravera.pas.platform.gui.texteditor.format.templates;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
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

	/**
	 * The store all proposals come from.
	 */
	private final TemplateStore _templateProvider;

	/**
	 * One context type for every template, whatever the document position.
	 */
	private final TemplateContextType _contextType = new TemplateContextType(CONTEXT_TYPE_ID);

	public SSPTemplateCompletionProcessor(TemplateStore templateProvider) {
		_templateProvider = templateProvider;
	}

	/** The prefix given by the caller for the running computation, null to read it from the text. */
	private String _prefix;

	/**
	 * The template proposals for the given prefix (the text before the offset that the
	 * templates' names must start with) instead of the word before the offset.
	 */
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset, String prefix) {
		// While set, extractPrefix returns this prefix; the finally clears it even when the
		// computation throws. Concurrent calls on one instance would share the field.
		_prefix = prefix;
		try {
			return computeCompletionProposals(viewer, offset);
		} finally {
			_prefix = null;
		}
	}

	@Override
	protected String extractPrefix(ITextViewer viewer, int offset) {
		// With no preset prefix, the base class reads the word before the offset from the text.
		return _prefix != null ? _prefix : super.extractPrefix(viewer, offset);
	}

	@Override
	protected Template[] getTemplates(String contextTypeId) {
		// contextTypeId is ignored; all of the store's templates are offered.
		return _templateProvider.getTemplates();
	}

	@Override
	protected TemplateContextType getContextType(ITextViewer viewer, IRegion region) {
		return _contextType;
	}

	@Override
	protected Image getImage(Template template) {
		// Proposals are shown without an icon.
		return null;
	}
}
