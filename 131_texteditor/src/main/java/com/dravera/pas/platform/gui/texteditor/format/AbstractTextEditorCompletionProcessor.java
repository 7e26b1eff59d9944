package com.dravera.pas.platform.gui.texteditor.format;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

/**
 * Base of the content assist processors of the source editors.
 */
public abstract class AbstractTextEditorCompletionProcessor implements IContentAssistProcessor {

	/**
	 * @return true if the position is inside the parameter list of a function block call
	 */
	protected abstract boolean isCallToFbStatement(IDocument doc, int pos);
}
