/*
 * Opens the annotation dialog for a block as a JFace action. run logs the request to the
 * user-actions logger. When a control was supplied, it builds an AnnotationDialog on that control
 * and opens it with the block and its annotation figure.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.annotation.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.AnnotationDialog;
import com.dravera.pas.pmulti.diagram.custom.figures.AnnotationFigure;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Control;

/**
 * A edit annotation action.
 * It shows the annotation dialog for editing text
 *
 */
public class EditAnnotationAction extends Action {

	private AbstractBlock _block;

	private AnnotationFigure _annotationFigure;
	
	/**
	 * This is the parent control for the dialog; when it is null, run only writes the log entry
	 * and shows nothing.
	 */
	private Control _control;
	
	private static Logger logger = null;

	/**
	 * Get the static logger
	 * 
	 * @return The logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditAnnotationAction.class);
		}
		return logger;
	}

	public EditAnnotationAction(AbstractBlock block, AnnotationFigure annotationFigure, Control control) {
		this._block = block;
		this._annotationFigure = annotationFigure;
		this._control = control;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Editing annotation from Annotation figure" + _block);
		/** Show Annotation dialog for the selected block */
		if (_control != null) {
			AnnotationDialog dlg = new AnnotationDialog(this._control, false);

			// The block and figure go to the dialog as given; only the control is checked for null
			// before this point.
			dlg.open(this._block, _annotationFigure);
		}
	}
}
