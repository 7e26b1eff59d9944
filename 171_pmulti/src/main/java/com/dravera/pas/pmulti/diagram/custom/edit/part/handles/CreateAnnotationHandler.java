/*
 * Opens an annotation dialog for the diagram block that the command was invoked on. execute gets
 * the block edit part from the event through the inherited getBlockEditPart and logs the user
 * action. It reads the model block and the primary figure from that part. When the hosting editor
 * is a PmultiDiagramEditor, it opens an AnnotationDialog parented on that editor's graphical
 * viewer control. Both inherited hooks, allowedInPowerFlow and enableWithComment, are answered
 * with false.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.AnnotationDialog;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;

public class CreateAnnotationHandler extends AnnotationHandler {
    
    /**
     * Created lazily on the first getLogger call and then reused for every later call.
     */
    private static Logger logger = null;
    
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CreateAnnotationHandler.class);
        }
        return logger;
    }
    
    /**
     * The constructor.
     */
    public CreateAnnotationHandler() {
    }

    /**
     * the command has been executed, so extract the needed information
     * from the application context.
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        AbstractBlockEditPart abep = getBlockEditPart(event);
        // The action is logged before the null check, so a missing edit part is still recorded,
        // with "null" joined to the text.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                      "Create annotation "+abep); //$NON-NLS-1$
        if (abep != null) {
            IFigure primaryShape = abep.getPrimaryShape();
            // The edit part's model must be a notation Node whose semantic element is an
            // AbstractBlock for both casts to succeed.
            AbstractBlock block = (AbstractBlock) ((Node) abep.getModel()).getElement();
            IEditorPart editorPart = ((DefaultEditDomain) abep.getPageEditPart().getDiagramEditDomain())
                    .getEditorPart();
            // With any other editor type no dialog is shown and the command simply returns.
            if (editorPart instanceof PmultiDiagramEditor) {
                Control control = ((PmultiDiagramEditor) editorPart)
                        .getDiagramGraphicalViewer().getControl();
    
                AnnotationDialog annotationDialog = new AnnotationDialog(control, true);
                annotationDialog.open(block, primaryShape);
            }
        }
        // The handler never produces a result value.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.pmulti.diagram.custom.edit.part.handles.AnnotationHandler#allowedInPowerFlow()
     */
    @Override
    protected boolean allowedInPowerFlow() {
        // Returns false for the base class's power-flow hook.
        return false;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.pmulti.diagram.custom.edit.part.handles.AnnotationHandler#enableWithComment()
     */
    @Override
    protected boolean enableWithComment() {
        // Returns false for the comment hook, unlike DeleteAnnotationHandler, which returns true.
        return false;
    }

}
