/*
 * Parameter assignment alternatives share no children; this level only holds an unowned link to
 * the called POU's parameter declaration.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it.
 */
public abstract class PParamAssignment extends TextNode
{

    private PVariable pouParameterVarDecl;

    public PVariable getPouParameterVarDecl()
    {
        return this.pouParameterVarDecl;
    }

    public void setPouParameterVarDecl(PVariable pouParameterVarDecl)
    {
        this.pouParameterVarDecl = pouParameterVarDecl;
    }
}
