package com.dravera.pas.hal.instancetree;

/**
 * Implemented by all instance tree nodes to allow tree traversal with the <code>InstanceTreeVisitor</code>.
 *
 * @see InstanceTreeVisitor
 */
public interface IVisitable
{
    /**
     * Accepts a visitor object.
     *
     * @param visitor
     *            the visitor to be accepted.
     */
    void apply(InstanceTreeVisitor visitor);

}
