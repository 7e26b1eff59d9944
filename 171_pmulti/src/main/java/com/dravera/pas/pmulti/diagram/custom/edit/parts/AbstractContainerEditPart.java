package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractContainerItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a cell of the page: an input or output row or a grid cell of the blocks. Its
 * child is the block it holds; the palette's and the drop's blocks are created in it.
 * 
 * @generated NOT
 */
public abstract class AbstractContainerEditPart extends ShapeNodeEditPart implements MultiEditorEditPart {

	/** The role of the semantic edit policy. */
	public static final String SEMANTIC_ROLE = "SemanticPolicy"; //$NON-NLS-1$

	public AbstractContainerEditPart(View view) {
		super(view);
	}

	/**
	 * @return the container this edit part shows
	 */
	public AbstractContainer getContainer() {
		return (AbstractContainer) resolveSemanticElement();
	}

	/**
	 * @return the column of the page grid the container is in
	 */
	protected abstract int getColumn();

	/**
	 * @return the row of the page grid the container is in
	 */
	protected abstract int getRowIndex();

	@Override
	protected void createDefaultEditPolicies() {
		installEditPolicy(SEMANTIC_ROLE, new AbstractContainerItemSemanticEditPolicy());
	}

	@Override
	protected IFigure createNodeFigure() {
		Figure figure = new Figure();
		figure.setLayoutManager(new StackLayout());
		figure.setOpaque(false);
		return figure;
	}

	/**
	 * Places the cell in the page's grid; a cell holding a tall block is as high as the block.
	 */
	@Override
	protected void refreshVisuals() {
		if (getParent() instanceof GraphicalEditPart && getContainer() != null) {
			AbstractBlock block = getContainer().getBlock();
			int height = block != null ? GridLayoutProvider.getBlockHeight(block) : GridLayoutProvider.getStandardBlockHeight();
			Rectangle bounds = new Rectangle(GridLayoutProvider.getXPos(getColumn()), GridLayoutProvider.getYPos(getRowIndex()),
					GridLayoutProvider.getStandardBlockWidth(), height);
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), bounds);
		}
	}

	@Override
	public TransactionalEditingDomain getEditingDomain() {
		AbstractContainer container = getContainer();
		return container == null || container.getPage() == null ? super.getEditingDomain()
				: MultiModelUtils.getTransactionalEditingDomain(container.getPage().getProject());
	}

	public PageEditPart getPageEditPart() {
		EditPart parent = getParent();
		return parent instanceof PageEditPart ? (PageEditPart) parent : null;
	}

	/**
	 * A change of the container (its block set or removed) changes the views of the whole page.
	 */
	@Override
	protected void handleNotificationEvent(org.eclipse.emf.common.notify.Notification notification) {
		if (notification.getNotifier() instanceof View) {
			return;
		}
		PageEditPart page = getPageEditPart();
		if (page != null) {
			page.refreshBlocks();
		} else {
			refresh();
		}
	}
}
