/*
 * Parameter assignment alternatives in ladder diagrams share one owned idable child and an unowned
 * link to the called POU's parameter declaration.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PLDParamAssignment extends TextNode
{
    PIdable idable;

    private PVariable pouParameterVarDecl;

    /**
     * The declaration of the parameter in the called POU (a decoration).
     */
    public PVariable getPouParameterVarDecl()
    {
        return this.pouParameterVarDecl;
    }

    /**
     * This is a plain field: no parent link is made, so the declaration stays in its own tree.
     */
    public void setPouParameterVarDecl(PVariable pouParameterVarDecl)
    {
        this.pouParameterVarDecl = pouParameterVarDecl;
    }

    public PIdable getIdable()
    {
        return this.idable;
    }

    /**
     * Adopting idable removes it from any former parent first; the replaced idable is left without
     * a parent.
     */
    public void setIdable(PIdable node)
    {
        if(this.idable != null)
        {
            this.idable.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.idable = node;
    }
}
