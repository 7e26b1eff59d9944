/*
 * Border item edit part whose figure class and item ID lookup both come from a descriptor.
 * createNodeFigure builds the shape through createNodeShape, which creates the figure by
 * reflection with the item ID and the figure descriptor. If the parent edit part is an
 * IBorderItemsOwnerEditPart, it can then adjust that figure. The ID comes from calling a
 * no-argument method, named in the descriptor, on the view's resolved semantic element. On
 * activation, the figure's locator gets an offset derived from its handle bounds and the parent's
 * insets.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.BorderItemEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.editpolicies.ModelTextSelectionEditPolicy;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.internal.DiagramUIPlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.common.core.util.Log;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ConstrainedToolbarLayoutEditPolicy;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Border item edit part configured by a {@link BorderItemEditPartDescriptor}.
 * 
 */
public class DefaultBorderItemEditPart extends AbstractBorderItemEditPart
        implements IParametrizedEditPart {

	/**
	 * Source of the figure descriptor and the ID method name, fixed at construction.
	 */
	private BorderItemEditPartDescriptor descriptor = null;

	public DefaultBorderItemEditPart(View view,
	        BorderItemEditPartDescriptor descriptor) {
		super(view);
		this.descriptor = descriptor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderItemEditPart
	 * #createDefaultEditPolicies()
	 */
	@Override
    protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// Replaces the layout policy installed by super so that the child policy can be chosen per
		// child.
		installEditPolicy(EditPolicy.LAYOUT_ROLE,
		        new ConstrainedToolbarLayoutEditPolicy() {

			        // A text-aware child that already has a "PrimaryDrag Policy" gets the default
			        // child policy instead.
			        @Override
			        protected EditPolicy createChildEditPolicy(EditPart child) {
				        /*
				         * text aware children without a primary drag policy
				         * get a ModelTextSelectionEditPolicy
				         */
				        if (child.getEditPolicy("PrimaryDrag Policy") == null //$NON-NLS-1$
				                && child instanceof ITextAwareEditPart)
					        return new ModelTextSelectionEditPolicy();
				        else
					        return super.createChildEditPolicy(child);
			        }
		        });
	}

	protected NodeFigure createNodeFigure() {
		IBorderItemFigure nodeFigure = createNodeShape();
		EditPart host = getParent();
		// The ID is null when no method name is configured, the semantic element is missing, or
		// the lookup fails.
		Object id = getBorderItemId(ViewUtil
		        .resolveSemanticElement((View) getModel()));

		// Only an owner of this type can adjust the figure for the ID, and other parents get it
		// unchanged.
		if (host instanceof IBorderItemsOwnerEditPart) {
			((IBorderItemsOwnerEditPart) host).adjustBorderItemFigure(id,
			        nodeFigure);
		}
		// The figure class must extend NodeFigure for this cast, and a failed createNodeShape
		// makes this null.
		return (NodeFigure) nodeFigure;
	}

	protected IBorderItemFigure createNodeShape() {

		IBorderItemFigure result = null;

		Object id = getBorderItemId(ViewUtil
		        .resolveSemanticElement((View) getModel()));

		try {
			DefaultFigureDescriptor fDescriptor = descriptor
			        .getFigureDescriptor();
			Class<?> fClass = fDescriptor.getFigureClass();
			// The first public constructor that getConstructors returns is invoked with (id,
			// figure descriptor), so the figure class must offer that signature.
			Constructor[] constructors = fClass.getConstructors();
			result = (IBorderItemFigure) constructors[0].newInstance(id,
			        fDescriptor);

		} catch (Exception e) {
			// Any failure here is logged and leaves the result null, such as a missing figure
			// descriptor, no public constructor, mismatched arguments, or a figure that is not an
			// IBorderItemFigure.
			ExceptionLogger.logException(e);
			Log.error(
			        DiagramUIPlugin.getInstance(),
			        9,
			        "Can't instantiate figure. Return null instead of figure.", //$NON-NLS-1$
			        e);
		}
		return result;
	}

	/**
	 * Obtain the border Item ID by using a method
	 * 
	 * @param borderItemModelElement
	 * @return the ID, or null if it can't be obtained
	 */
	protected Object getBorderItemId(Object borderItemModelElement) {
		Object result = null;
		String idMethodName = getDescriptor().getIdentifierMethodName();

		// A null element or no configured method name returns null without logging.
		if (borderItemModelElement != null && idMethodName != null) {
			try {
				// getMethod finds only public methods, inherited ones included, and the method
				// must take no parameters.
				Method getIdMethod = borderItemModelElement.getClass()
				        .getMethod(idMethodName);
				result = getIdMethod.invoke(borderItemModelElement);
			} catch (NoSuchMethodException e) {
				ExceptionLogger.logException(e);
				// method isn't exists
				Log.error(
				        DiagramUIPlugin.getInstance(),
				        9,
				        "Can't get border element ID using method " + idMethodName + ". Method doesn't exist.", //$NON-NLS-1$ //$NON-NLS-2$
				        e);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				Log.error(
				        DiagramUIPlugin.getInstance(),
				        9,
				        "Can't get border element ID using method " + idMethodName //$NON-NLS-1$
				                + " due to error: ", //$NON-NLS-1$
				        e);
			}

		}
		return result;
	}

	@Override
    public boolean isSelectable() {
		// Border items of this type cannot be selected on their own.
		return false;
	}

	@Override
	public void activate() {
		super.activate();
		// Only an IBorderItemFigure has a locator to configure, so other figures are left as they
		// are.
		if (getFigure() instanceof IBorderItemFigure) {
			Insets parentInset = new Insets(0);
			IBorderItemFigure figure = (IBorderItemFigure) getFigure();
			IFigure fig = figure.getLocator().getParentFigure();
			// With no parent figure the insets stay zero, and the offset is then half the handle
			// bounds.
			if (fig != null) {
				parentInset = fig.getInsets();
			}
			// offset by half the handle bounds plus half the parent insets
			Rectangle rBounds = ((NodeFigure) getFigure()).getHandleBounds();
			// For example, handle bounds 20x10 with parent insets summing to 4 across and 2 down
			// give an offset of (10+2, 5+1) = (12, 6). Integer division truncates odd sizes.
			figure.getLocator().setBorderItemOffset(
			        new Dimension(rBounds.width / 2 + parentInset.getWidth()
			                / 2,
			                rBounds.height / 2 + parentInset.getHeight() / 2));
		}
	}

	@Override
    public BorderItemEditPartDescriptor getDescriptor() {
		// This is the same descriptor that getBorderItemId and createNodeShape read.
		return descriptor;
	}

}
