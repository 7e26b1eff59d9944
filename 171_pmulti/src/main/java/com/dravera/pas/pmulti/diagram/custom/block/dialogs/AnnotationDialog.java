/*
 * Lets the user edit a block's comment, which the diagram shows as an annotation. The
 * open(AbstractBlock, IFigure) overload must be the entry point, since it sets the block and the
 * starting comment that configureShell and createDialogArea read. OK copies the text field into
 * the comment before the shell closes. The caller then passes that comment to the block updater
 * and refreshes the annotation of the block's figure. The dialog is resizable, and its text area
 * grows with it.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.figures.AnnotationFigure;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The dialog of a block's annotation: the block's comment, shown as a note beside the block.
 * OK stores the text as the block's comment (an empty text removes the annotation).
 */
public class AnnotationDialog extends Dialog {

	private final boolean create;

	private AbstractBlock block;

	private Text text;

	private String comment;

	/**
	 * @param control the control of the editor the dialog belongs to
	 * @param create whether a new annotation is written (else an existing one is changed)
	 */
	public AnnotationDialog(Control control, boolean create) {
		super(control.getShell());
		this.create = create;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Shows the dialog for the block's annotation and, on OK, stores it and shows it at the block's
	 * figure (the block figure or its annotation figure).
	 */
	public int open(AbstractBlock theBlock, IFigure figure) {
		// Both fields are set before open() builds the shell and the dialog area, because those
		// methods read them.
		this.block = theBlock;
		this.comment = theBlock.getComment();
		int result = open();
		if (result == OK) {
			BlockUpdater.updateBlockAnnotation(theBlock, comment);
			// The figure clicked may be the annotation note itself. In that case it is mapped back
			// to the block figure that owns the note, because only that figure can refresh its
			// annotation.
			IFigure blockFigure = figure instanceof AnnotationFigure ? ((AnnotationFigure) figure).getAbstractFigure() : figure;
			if (blockFigure instanceof AbstractFigureWithAnnotation) {
				((AbstractFigureWithAnnotation) blockFigure).refreshAnnotationFigure();
			}
		}
		return result;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// When an existing annotation is edited, the title gets " - " and the block's name
		// appended. A new annotation keeps the bare title.
		shell.setText(create ? PASmultiMessages.Annotation_edit : PASmultiMessages.Annotation_edit + " - " + block.getName()); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		text = new Text(area, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = 300;
		data.heightHint = 120;
		text.setLayoutData(data);
		// A block without a comment opens with an empty field instead of failing.
		text.setText(comment == null ? "" : comment); //$NON-NLS-1$
		return area;
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// The text is read here, while the widget still exists. After super.buttonPressed
			// closes the dialog, the text control is disposed and can no longer be read.
			comment = text.getText();
		}
		super.buttonPressed(buttonId);
	}

	/** @return whether the dialog is open (its shell shown) */
	public boolean isActive() {
		// Checks disposal before visibility, because isVisible cannot be called on a disposed
		// shell.
		return getShell() != null && !getShell().isDisposed() && getShell().isVisible();
	}
}
