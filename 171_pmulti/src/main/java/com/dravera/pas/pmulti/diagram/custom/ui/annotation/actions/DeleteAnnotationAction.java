/*
 * Clears a block's annotation as a JFace action. run logs the request to the user-actions logger.
 * It then refreshes the annotation figure if the stored figure supports annotations. Finally it
 * passes a null comment to BlockUpdater.updateBlockAnnotation, which sets the comment inside a
 * transactional command and removes the annotation properties of the block's link.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.annotation.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.action.Action;

/**
 * A delete Annotation action
 * 
 */
public class DeleteAnnotationAction extends Action {

	private AbstractBlock _block;

	/**
	 * Any figure is accepted, but only an AbstractFigureWithAnnotation has its annotation figure
	 * refreshed; the model update runs either way.
	 */
	private IFigure _abstractBlockFigure;

	private static Logger logger = null;

	/**
	 * Get the static logger
	 * 
	 * @return The logger
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and reused on every later call.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeleteAnnotationAction.class);
		}
		return logger;
	}

	public DeleteAnnotationAction(AbstractBlock block, IFigure theAbstractBlockFigure) {
		this._block = block;
		this._abstractBlockFigure = theAbstractBlockFigure;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Deleting annotation from Annotation figure" + _block);
		// Refresh the annotation figure of the block figure
		if(_abstractBlockFigure instanceof AbstractFigureWithAnnotation) {
			((AbstractFigureWithAnnotation)_abstractBlockFigure).refreshAnnotationFigure();
		}
		
		/** Update the block with empty annotation */
		BlockUpdater.updateBlockAnnotation(_block, null);
	}
}
