/*
 * Keeps at most one annotation note for a block figure and places it on the diagram's annotation
 * layer. Each call to refreshAnnotationFigure rebuilds the note from the block's comment and the
 * show-annotations preference. The block and the layer are both reached through the edit part
 * given at construction, and the layer is found through that edit part's viewer. Nothing can be
 * shown before the edit part is in a viewer. The note lives on a different layer from this figure,
 * so removeNotify has to take it off that layer when the block figure leaves the diagram.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;

/**
 * A block figure that can show the block's comment as an annotation note beside it, on the
 * annotation layer of the diagram, while annotations are switched on.
 */
public abstract class AbstractFigureWithAnnotation extends Figure {

	/** The preference that switches the annotations on. */
	public static final String SHOW_ANNOTATIONS = "com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations"; //$NON-NLS-1$

	/**
	 * The block, the viewer and the layer manager are all reached through this edit part.
	 */
	private final AbstractBlockEditPart editPart;

	/**
	 * The note currently on the layer, or null; only refreshAnnotationFigure sets it, and it is
	 * cleared on refresh and in removeNotify.
	 */
	private AnnotationFigure annotationFigure;

	protected AbstractFigureWithAnnotation(AbstractBlockEditPart editPart) {
		this.editPart = editPart;
	}

	protected AbstractBlockEditPart getEditPart() {
		return editPart;
	}

	/**
	 * @return the block the figure shows
	 */
	public AbstractBlock getBlock() {
		return editPart.getAbstractBlock();
	}

	/**
	 * Shows the annotation of the block if it has a comment and annotations are switched on, and
	 * removes it otherwise (also after the comment was deleted).
	 */
	public void refreshAnnotationFigure() {
		IFigure layer = getAnnotationLayer();
		// The old note is always removed first, so a refresh never leaves two notes on the layer,
		// and a note disappears as soon as any condition below stops holding.
		if (annotationFigure != null) {
			if (annotationFigure.getParent() != null) {
				annotationFigure.getParent().remove(annotationFigure);
			}
			annotationFigure = null;
		}
		AbstractBlock block = getBlock();
		boolean show = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().getBoolean(SHOW_ANNOTATIONS);
		// An empty comment counts as no comment, and a null layer (edit part not yet in a viewer)
		// shows nothing.
		if (layer != null && show && block != null && block.getComment() != null && !block.getComment().isEmpty()) {
			annotationFigure = new AnnotationFigure(block, this, editPart);
			layer.add(annotationFigure);
		}
	}

	/**
	 * @return the annotation figure shown, or null
	 */
	public AnnotationFigure getAnnotationFigure() {
		return annotationFigure;
	}

	private IFigure getAnnotationLayer() {
		if (editPart.getViewer() == null) {
			return null;
		}
		// The LayerManager is looked up in the viewer's edit part registry under its ID key;
		// anything else found there gives no layer.
		Object root = editPart.getViewer().getEditPartRegistry().get(LayerManager.ID);
		if (root instanceof LayerManager) {
			IFigure layer = ((LayerManager) root).getLayer(PmultiDiagramEditor.ANNOTATION_FIGURES_LAYER);
			// Falls back to the primary layer when the diagram has no annotation layer, so the
			// note is still shown.
			return layer != null ? layer : ((LayerManager) root).getLayer(LayerConstants.PRIMARY_LAYER);
		}
		return null;
	}

	@Override
	public void removeNotify() {
		// The note is a child of another layer, not of this figure, so it would stay on screen
		// unless it is removed here before the superclass call.
		if (annotationFigure != null && annotationFigure.getParent() != null) {
			annotationFigure.getParent().remove(annotationFigure);
		}
		annotationFigure = null;
		super.removeNotify();
	}
}
