/*
 * Abstract base for expression nodes storing the type resolved for them; setting it is a plain
 * assignment that touches no parent link and no back-reference list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
/**
 * Production node: the alternatives of this production extend it.
 */
public abstract class PExpression extends TextNode
{

    private IType type;

    /**
     * The type the checks resolved for this node; null until they ran.
     */
    public IType getType()
    {
        return this.type;
    }

    public void setType(IType type)
    {
        this.type = type;
    }
}
