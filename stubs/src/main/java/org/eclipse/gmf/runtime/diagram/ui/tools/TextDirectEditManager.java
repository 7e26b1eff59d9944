// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.TextDirectEditManager of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Control;

/**
 * Edits the text of an {@link ITextAwareEditPart} in place: the cell editor starts with the edit
 * text of the part, checks the input with its validator and uses the font of the part's figure.
 */
public class TextDirectEditManager extends DirectEditManager {

	public TextDirectEditManager(GraphicalEditPart source, Class editorType, CellEditorLocator locator) {
		super(source, editorType, locator);
	}

	@Override
	protected void initCellEditor() {
		CellEditor cellEditor = getCellEditor();
		GraphicalEditPart editPart = getEditPart();
		if (editPart instanceof ITextAwareEditPart) {
			ITextAwareEditPart textPart = (ITextAwareEditPart) editPart;
			String text = textPart.getEditText();
			cellEditor.setValue(text == null ? "" : text); //$NON-NLS-1$
			cellEditor.setValidator(textPart.getEditTextValidator());
		}
		IFigure figure = editPart.getFigure();
		Control control = cellEditor.getControl();
		if (figure != null && control != null && figure.getFont() != null) {
			// The figure's font is used unscaled here; GMF scales the cell editor's font to the
			// viewer's zoom.
			control.setFont(figure.getFont());
		}
	}

	/**
	 * The frame around the cell editor lies on the viewer's feedback layer; in a viewer without
	 * layers (the filter field of a palette) only the edit part's own feedback is shown.
	 */
	@Override
	public void showFeedback() {
		if (LayerManager.Helper.find(getEditPart()) != null) {
			super.showFeedback();
		} else {
			getEditPart().showSourceFeedback(getDirectEditRequest());
		}
	}
}
