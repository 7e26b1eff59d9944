/*
 * Removes the annotation from the block that the command was invoked on. execute gets the model
 * block and its edit part through the inherited getBlock and getBlockEditPart and logs the action.
 * If the primary figure supports annotations, it refreshes the annotation figure. It then clears
 * the block's annotation by passing null to BlockUpdater.updateBlockAnnotation. allowedInPowerFlow
 * returns false and enableWithComment returns true.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.draw2d.IFigure;

public class DeleteAnnotationHandler extends AnnotationHandler {
    /**
     * Created lazily on the first getLogger call and then reused for every later call.
     */
    private static Logger logger = null;
    
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(DeleteAnnotationHandler.class);
        }
        return logger;
    }
    
	/**
     * The constructor.
     */
    public DeleteAnnotationHandler() {
    }

    /**
     * the command has been executed, so extract the needed information
     * from the application context.
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        AbstractBlock block = getBlock(event);
        // Logged before the edit part is looked up, with the block's string form added to the
        // text.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                "Deleting annotation from block"+block); //$NON-NLS-1$
        
        AbstractBlockEditPart abep = getBlockEditPart(event);
        // Unlike CreateAnnotationHandler, the edit part is used here without a null check.
        IFigure primaryShape = abep.getPrimaryShape();
		// Figures that do not support annotations skip the refresh, but the model update below
		// still runs.
		if (primaryShape instanceof AbstractFigureWithAnnotation) {
			((AbstractFigureWithAnnotation) primaryShape)
					.refreshAnnotationFigure();
		}
        // Passing null as the annotation is how the block's annotation is cleared. This happens
        // after the figure refresh.
        BlockUpdater.updateBlockAnnotation(block, null);
        

        return null;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.pmulti.diagram.custom.edit.part.handles.AnnotationHandler#allowedInPowerFlow()
     */
    @Override
    protected boolean allowedInPowerFlow() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.pmulti.diagram.custom.edit.part.handles.AnnotationHandler#enableWithComment()
     */
    @Override
    protected boolean enableWithComment() {
        // Returns true, where the create handler returns false.
        return true;
    }

}
