package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultBorderItemFigureDescriptor;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;

/**
 * This is a default abstract class that implements IBorderItemFigure and should
 * be sub classed in case you create your own figures supporting this
 * interface.
 */
public abstract class AbstractBorderItemFigure
        extends AbstractFigure
        implements IBorderItemFigure {

    /**
     * Extension class for {@link BorderItemLocator}, fixes its aligning in
     * case the parent figure was scaled.
     */
    public static class DefaultBorderItemLocator extends BorderItemLocator {
        /**
         * Initial parent dimensions. Used as base for scaling estimations.
         */
        private Dimension initDim;

        /**
         * Creates <code>DefaultBorderItemLocator</code> instance for
         * <code>parentFigure</code> with <code>initDim</code> dimensions
         * while child figure put into <code>side</code> side of the parent.
         * 
         * @param parentFigure
         *                  parent figure instance
         * @param initDim
         *                  initial parent dimensions
         * @param side
         *                  side of parent where to put child
         */
        public DefaultBorderItemLocator(IFigure parentFigure, Dimension initDim, int side) {
            super(parentFigure, side);
            this.initDim = initDim;
        }

        /**
         * Relocates <code>target</code> of this
         * <code>DefaultBorderItemLocator</code>.
         * 
         * @param target
         *                  the target to relocate
         * @see org.eclipse.draw2d.Locator#relocate(org.eclipse.draw2d.IFigure)
         */
        public void relocate(IFigure target) {
            // Works in the parent's coordinates, so the offset is removed before scaling and added
            // back after, keeping the scale anchored at the parent's top-left corner.
            Rectangle parentRect = getParentBorder();
            // initDim must have non-zero width and height. Otherwise the float ratio becomes
            // infinity or NaN and the casts in scale produce meaningless positions.
            float xRatio = (float) parentRect.width / (float) initDim.width;
            float yRatio = (float) parentRect.height / (float) initDim.height;
            Rectangle targetRect = target.getBounds();
            Point ptLoc = getAbsoluteToBorder(getConstraint().getLocation());
            ptLoc = ptLoc.getTranslated(-parentRect.x, -parentRect.y);
            // Example: with an initial width of 100 and a parent now 200 wide, an offset of 30
            // becomes 60, so the item keeps its relative spot on the border.
            ptLoc.scale(xRatio, yRatio);
            ptLoc = ptLoc.getTranslated(parentRect.x, parentRect.y);
            // The scaled point becomes the item's centre, so half the target size is subtracted;
            // the item's own size is not scaled.
            target.setBounds(new Rectangle(ptLoc.x - targetRect.width / 2,
                                         ptLoc.y - targetRect.height / 2,
                                         targetRect.width,
                                         targetRect.height));
        }

    }

    /**
     * This figure's fixed connection anchor.
     */
    protected FixedConnectionAnchor fixedAnchor;

    /** This figure's locator. */
    protected BorderItemLocator locator;

    /**
     * Creates an <code>AbstractBorderItemFigure</code> whose fixed anchor is
     * registered under <code>id</code>.
     */
    public AbstractBorderItemFigure(Object id,
                                    DefaultBorderItemFigureDescriptor descriptor) {
        super(descriptor);
        fixedAnchor = new FixedConnectionAnchor(this, descriptor.getSide());
        // Must run before registration so the anchor is stored with topDown already cleared.
        fixedAnchor.topDown = false;
        // The anchor is keyed by id, so two border items sharing one id in the same map overwrite
        // each other.
        getConnectionAnchors().put(id, fixedAnchor);
    }

    /**
     * 
     * @see org.eclipse.draw2d.Connectable#getSourceConnectionAnchorAt(org.eclipse.draw2d.geometry.Point)
     */
    public ConnectionAnchor getSourceConnectionAnchorAt(Point p) {
        // A null point asks for the anchor under the empty key rather than this figure's fixed
        // anchor; any non-null point always gets the fixed anchor regardless of position.
        if (p == null)
            return getConnectionAnchor(""); //$NON-NLS-1$
        return fixedAnchor;
    }

    /**
     * 
     * @see org.eclipse.draw2d.Connectable#getTargetConnectionAnchorAt(org.eclipse.draw2d.geometry.Point)
     */
    public ConnectionAnchor getTargetConnectionAnchorAt(Point p) {
        if (p == null)
            return getConnectionAnchor(""); //$NON-NLS-1$
        return fixedAnchor;
    }

    /**
     * 
     * @see com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure#getLocator()
     */
    public BorderItemLocator getLocator() {
        return locator;
    }

    /**
     * 
     * @see com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure#setLocator(org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator)
     */
    public void setLocator(BorderItemLocator locator) {
        this.locator = locator;
    }

    /**
     * Get side.
     * 
     * @return Returns the side.
     * 
     * @see com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure#getSide()
     */
    public int getSide() {
        // Side lives in the anchor, so getSide and setSide stay consistent with where connections
        // attach.
        return fixedAnchor.getSide();
    }

    /**
     * Set side.
     * 
     * @param side
     *                  The new side value.
     * 
     * @see com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure#setSide(int)
     */
    public void setSide(int side) {
        fixedAnchor.setSide(side);
    }

}
