// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.viewers.ICellEditorValidator;

/**
 * An edit part whose text is edited in place.
 */
public interface ITextAwareEditPart extends GraphicalEditPart {

	/** The text shown to edit. */
	String getEditText();

	/** Sets the text of the label. */
	void setLabelText(String text);

	/** Checks the edited text, or null for no check. */
	ICellEditorValidator getEditTextValidator();

	ParserOptions getParserOptions();

	IParser getParser();

	/** Proposals while typing, or null for none. */
	IContentAssistProcessor getCompletionProcessor();
}
