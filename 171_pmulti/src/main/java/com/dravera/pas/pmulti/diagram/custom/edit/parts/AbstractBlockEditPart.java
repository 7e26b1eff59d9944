package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractBlockItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockFigure;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction.FilterInterfacePointsType;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.figures.AnnotationFigure;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a block of a page, the child of its container; its children are the block's
 * shown interfaces.
 * 
 * @generated NOT
 */
public abstract class AbstractBlockEditPart extends ShapeNodeEditPart implements MultiEditorEditPart {

	private boolean refreshQueued;

	/** Whether the block can be worked on (not while it is filtered out). */
	private boolean editModeEnabled = true;

	/** Whether the editor's block filter hides the block. */
	private boolean filteredOut;

	/** The interface category the editor's interface filter shows, or null for all. */
	private InterfaceCategory interfaceFilter;

	private IFigure primaryShape;

	public AbstractBlockEditPart(View view) {
		super(view);
	}

	/**
	 * @return the block this edit part shows
	 */
	public AbstractBlock getAbstractBlock() {
		return (AbstractBlock) resolveSemanticElement();
	}

	/**
	 * @return whether the block is an input or output variable of the page
	 */
	public boolean isLadderBlock() {
		return getAbstractBlock() instanceof AbstractLadderBlock;
	}

	/**
	 * A selected block shows its handles; its Delete destroys the block with its wires.
	 */
	@Override
	protected void createDefaultEditPolicies() {
		installEditPolicy(AbstractContainerEditPart.SEMANTIC_ROLE, new AbstractBlockItemSemanticEditPolicy());
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new NonResizableEditPolicy());
	}

	@Override
	protected IFigure createNodeFigure() {
		primaryShape = createBlockFigure();
		return primaryShape;
	}

	/**
	 * @return the figure of the block
	 */
	protected IFigure createBlockFigure() {
		return new AbstractBlockFigure(this);
	}

	/**
	 * @return the block's figure
	 */
	public IFigure getPrimaryShape() {
		if (primaryShape == null) {
			getFigure();
		}
		return primaryShape;
	}

	@Override
	protected void refreshVisuals() {
		super.refreshVisuals();
		AbstractBlock block = getAbstractBlock();
		if (block != null && getPrimaryShape() instanceof AbstractBlockFigure) {
			String name = block.getName();
			String type = block.getTypeName();
			((AbstractBlockFigure) getPrimaryShape()).setTitle(type == null || type.isEmpty() || isLadderBlock() ? name : name + " : " + type); //$NON-NLS-1$
		}
		getFigure().setVisible(!filteredOut);
		getFigure().setEnabled(!filteredOut);
		getFigure().repaint();
	}

	/**
	 * @return the edit parts of the block's shown input interfaces
	 */
	public List<InputInterfaceEditPart> getInputInterfaces() {
		List<InputInterfaceEditPart> parts = new ArrayList<InputInterfaceEditPart>();
		for (Object child : getChildren()) {
			if (child instanceof InputInterfaceEditPart) {
				parts.add((InputInterfaceEditPart) child);
			}
		}
		return parts;
	}

	/**
	 * @return the edit parts of the block's shown output interfaces
	 */
	public List<OutputInterfaceEditPart> getOutputInterfaces() {
		List<OutputInterfaceEditPart> parts = new ArrayList<OutputInterfaceEditPart>();
		for (Object child : getChildren()) {
			if (child instanceof OutputInterfaceEditPart) {
				parts.add((OutputInterfaceEditPart) child);
			}
		}
		return parts;
	}

	public PageEditPart getPageEditPart() {
		EditPart parent = getParent();
		return parent instanceof MultiEditorEditPart ? ((MultiEditorEditPart) parent).getPageEditPart() : null;
	}

	@Override
	public TransactionalEditingDomain getEditingDomain() {
		AbstractBlock block = getAbstractBlock();
		return block == null || block.getProject() == null ? super.getEditingDomain()
				: MultiModelUtils.getTransactionalEditingDomain(block.getProject());
	}

	public boolean isEditModeEnabled() {
		return editModeEnabled && !filteredOut;
	}

	/**
	 * Makes the block one that can be worked on again.
	 */
	public void enableEditMode() {
		editModeEnabled = true;
		refreshVisuals();
	}

	/**
	 * Hides the block (the editor's block filter) or shows it again.
	 */
	public void setFilteredOut(boolean filteredOut) {
		this.filteredOut = filteredOut;
		refreshVisuals();
		for (Object child : getChildren()) {
			((EditPart) child).refresh();
		}
	}

	public boolean isFilteredOut() {
		return filteredOut;
	}

	/**
	 * Told that the block was selected in the editor: its annotation comes to the front.
	 */
	public void editPartSelected() {
		if (getPrimaryShape() instanceof AbstractFigureWithAnnotation) {
			AnnotationFigure annotation = ((AbstractFigureWithAnnotation) getPrimaryShape()).getAnnotationFigure();
			if (annotation != null) {
				annotation.bringToFront();
			}
		}
	}

	/**
	 * Shows only the interfaces of the filter's category (all with the default filter).
	 */
	public void filterInterfacePointsByType(FilterInterfacePointsType filterType) {
		interfaceFilter = filterType == null || filterType == FilterInterfacePointsType.DEFAULT_FILTER ? null
				: filterType.getInterfaceCategory();
	}

	/**
	 * Redraws the interfaces: those the interface filter hides are greyed.
	 */
	public void redrawInterfaces() {
		for (Object child : getChildren()) {
			if (child instanceof AbstractInterfaceEditPart) {
				AbstractInterfaceEditPart part = (AbstractInterfaceEditPart) child;
				BlockInterface blockInterface = part.getBlockInterface();
				boolean shown = interfaceFilter == null || blockInterface == null || interfaceFilter == blockInterface.getCategory();
				part.getFigure().setEnabled(shown && !filteredOut);
				part.refresh();
			}
		}
		getFigure().repaint();
	}

	/**
	 * A change of the block (its interfaces shown, its name) changes the views of the page.
	 */
	@Override
	protected void handleNotificationEvent(Notification notification) {
		if (notification.getNotifier() instanceof View) {
			return;
		}
		final PageEditPart page = getPageEditPart();
		if (page != null) {
			page.refreshBlocks();
			// a block gets its interfaces in the command that makes it: look again once it is done
			if (!refreshQueued && getViewer() != null && getViewer().getControl() != null) {
				refreshQueued = true;
				getViewer().getControl().getDisplay().asyncExec(new Runnable() {
					public void run() {
						refreshQueued = false;
						if (isActive()) {
							page.refreshBlocks();
						}
					}
				});
			}
		} else {
			refresh();
		}
	}

	/** @return the tool active in the editor of the block (null when the block is not shown) */
	public org.eclipse.gef.Tool getActiveTool() {
		if (getViewer() == null || getViewer().getEditDomain() == null) {
			return null;
		}
		return getViewer().getEditDomain().getActiveTool();
	}

	/**
	 * Applies the editor's filters to the block again after the block changed (its interfaces,
	 * their categories): the block filter and the interface filter.
	 */
	public void updateFilter() {
		refreshVisuals();
		redrawInterfaces();
	}

	/** Redraws the block and its interfaces from the model (after its interfaces changed). */
	public void updateEditPart() {
		refresh();
		for (Object child : getChildren()) {
			((EditPart) child).refresh();
		}
		updateFilter();
	}
}
