/*
 * Holds the parts shared by every IL expression alternative: a first operation and the operation
 * list after it, both owned as children, plus a type that checks attach later. Each child setter
 * keeps parent links consistent in three steps. It detaches the previous child, takes the new node
 * away from any other parent, and then becomes that node's parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PIlExpression extends TextNode
{
    PIlOperation firstOp;
    PIlOperationList ilOperationList;

    public PIlOperation getFirstOp()
    {
        return this.firstOp;
    }

    /**
     * Passing the current child again does no harm: it is detached first, so its parent is null
     * and it is simply adopted again.
     */
    public void setFirstOp(PIlOperation node)
    {
        if(this.firstOp != null)
        {
            this.firstOp.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.firstOp = node;
    }

    public PIlOperationList getIlOperationList()
    {
        return this.ilOperationList;
    }

    public void setIlOperationList(PIlOperationList node)
    {
        if(this.ilOperationList != null)
        {
            this.ilOperationList.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.ilOperationList = node;
    }

    private IType type;

    /**
     * The type the checks resolved for this node; null until they ran.
     */
    public IType getType()
    {
        return this.type;
    }

    /**
     * This is a plain field with no parent link, because the type is not a child in the tree.
     */
    public void setType(IType type)
    {
        this.type = type;
    }
}
