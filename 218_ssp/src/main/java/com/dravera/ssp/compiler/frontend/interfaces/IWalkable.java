package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * <p>walkable objects can just accept a Walker.</p>
 */
public interface IWalkable {
    /** a walker walks thru this object using depth first order. user may do something in node. */
    public void acceptWalker(IAstWalker walker);}
