package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;

/**
 * The declarative definition of the edit part for a node/item/connection that
 * defines either a node or a connection.
 */
public class DefaultEditPartDescriptor extends EditPartDescriptor {
    /**
     * Declarative info describing EditParts for border items that can be
     * attached to nodes represented by edit parts described by parent
     * <code>EditPartDescriptor</code> object.
     */
    public static class BorderItemDescriptor {
        /**
         * Semantic class correspondent to the border item edit parts.
         */
        private Class semanticType = null;

        /**
         * Figure class that will represent the border item.
         */
        private Class figureType = null;

        /**
         * Name of a reentrant method that returns client item instance
         * identifier.
         */
        private String identifierMethodName = "getId";

        /**
         * Name of a service method via the reference to the model item could be
         * retrieved.
         */
        private String retrievalMethodName = "";

        /**
         * Preferred figure size.
         */
        private Dimension size = null;

        /**
         * Create <code>BorderItemDescriptor</code> instance based on input
         * values.
         * 
         * @param semanticType
         *                  corresponding semantic type
         * @param figureType
         *                  corresponding figure type
         * @param identifierMethodName
         *                  name of a model method that returns instance identifier
         * @param retrievalMethodName
         *                  creation method name
         * @param size
         *                  default size
         */
        public BorderItemDescriptor(Class semanticType,
                                    Class figureType,
                                    String identifierMethodName,
                                    String retrievalMethodName,
                                    Dimension size) {
            this.semanticType = semanticType;
            this.figureType = figureType;
            // Blank or whitespace-only names fall back to "getId", so callers always get a usable
            // method name.
            if (identifierMethodName != null
                    && identifierMethodName.trim().length() > 0)
                this.identifierMethodName = identifierMethodName;
            // Stored as given, so this may be null even though the field default is an empty
            // string.
            this.retrievalMethodName = retrievalMethodName;
            this.size = size;
        }

        /**
         * Returns the figure type that represents the border item.
         * 
         * @return the figureType.
         */
        public Class getFigureType() {
            return figureType;
        }

        /**
         * Returns the identifier method name.
         * 
         * @return the identifierMethodName.
         */
        public String getIdentifierMethodName() {
            return identifierMethodName;
        }

        /**
         * Returns the model item retrieval method name.
         * 
         * @return the retrievalMethodName.
         */
        public String getRetrievalMethodName() {
            return retrievalMethodName;
        }

        /**
         * Returns the border item semantic type.
         * 
         * @return the semanticType.
         */
        public Class getSemanticType() {
            return semanticType;
        }

        /**
         * Returns preferred figure size.
         * 
         * @return the size.
         */
        public Dimension getSize() {
            return size;
        }
    }

    /**
     * List of declarative info describing EditParts for border items that can
     * be attached to nodes represented by edit parts described by parent
     * <code>EditPartDescriptor</code> object.<br>
     * Each <code>BorderItemDescriptor</code> object should be unique in term
     * of its <code>semanticType</code> property.
     */
    private List borderItemDescriptors = null;
    /**
     * Indicates sides on node edit part where defined border items can be
     * attached to. Sides should be presented as a set of indexes:<br>
     * <code>PositionConstants.NORTH</code><br>
     * <code>PositionConstants.SOUTH</code><br>
     * <code>PositionConstants.EAST</code><br>
     * <code>PositionConstants.WEST</code><br>
     */
    private int[] borderItemsSides = new int[] {PositionConstants.SOUTH};
    /**
     * Height of the area reserved for border items on nodes edit parts owning
     * this border items.
     */
    private int borderItemHeight = 12;
    /**
     * Specifies distance between border items associated with parent edit part.
     * Comes into play only in case of multiple border items attached to edit
     * part.
     */
    private int distanceBetweenBorderItems = -1;

    /**
     * Public constructor creating <code>DefaultEditPartDescriptor</code>
     * instances with a set of parameters.
     * 
     * @param figureDescriptor
     *                  the default figure
     * @param borderItems
     *                  optional border items children descriptions
     * @param borderItemsSides
     *                  optional sides to attach border items to
     * @param borderItemHeight
     *                  optional area height to reserve for border items
     * @param distanceBetweenBorderItems
     *                  optional distance between border items
     */
    public DefaultEditPartDescriptor(DefaultFigureDescriptor figureDescriptor,
                                     List borderItems,
                                     int[] borderItemsSides,
                                     int borderItemHeight,
                                     int distanceBetweenBorderItems) {
        // Every argument replaces its field default, so passing null sides or a null list
        // overrides the SOUTH side and the empty state; the defaults only matter for subclasses
        // that never reach this constructor.
        super(figureDescriptor);
        this.borderItemDescriptors = borderItems;
        // The array is kept by reference; changes made by the caller afterwards show through
        // getBorderItemsSides.
        this.borderItemsSides = borderItemsSides;
        this.borderItemHeight = borderItemHeight;
        // Values below zero, like the field default -1, are passed through unchanged for the
        // consumer to interpret.
        this.distanceBetweenBorderItems = distanceBetweenBorderItems;
    }

    /**
     * Returns the borderItemHeight.
     * 
     * @return the borderItemHeight.
     */
    public int getBorderItemHeight() {
        return borderItemHeight;
    }

    /**
     * Returns the borderItemsSides.
     * 
     * @return the borderItemsSides.
     */
    public int[] getBorderItemsSides() {
        return borderItemsSides;
    }

    /**
     * Returns the distanceBetweenBorderItems.
     * 
     * @return the distanceBetweenBorderItems.
     */
    public int getDistanceBetweenBorderItems() {
        return distanceBetweenBorderItems;
    }

    /**
     * Returns all children border items descriptors for the edit part
     * described by this descriptor.
     * 
     * @return the borderItemDescriptors.
     */
    public List getBorderItemDescriptors() {
        return borderItemDescriptors;
    }

    /**
     * Returns <code>BorderItemDescriptor</code> for <code>semanticType</code>
     * passed or <code>null</code> in case of no such item found.
     * 
     * @param itemSemanticClass
     *                  the item semantic type class
     * @return <code>BorderItemDescriptor</code> for border item descriptor
     *         correspondent to passed <code>semanticType</code>
     */
    public BorderItemDescriptor getBorderItemDescriptorBySemanticClass(Class itemSemanticClass) {
        BorderItemDescriptor resultDescriptor = null;
        // A null list means no border items, so the lookup returns null rather than failing.
        if (borderItemDescriptors != null) {
            Iterator it = borderItemDescriptors.iterator();
            while (it.hasNext()) {
                // The list must hold only BorderItemDescriptor objects; anything else throws
                // ClassCastException here.
                BorderItemDescriptor bid = (BorderItemDescriptor) it.next();
                // Exact class match only, so a subclass of a registered semantic type is not
                // found. A descriptor with a null semantic type throws NullPointerException. The
                // first match wins, which is why semantic types should be unique.
                if (bid.getSemanticType().equals(itemSemanticClass)) {
                    resultDescriptor = bid;
                    break;
                }
            }
        }

        // Null when nothing matches; callers must check.
        return resultDescriptor;
    }
}
