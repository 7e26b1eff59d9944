/*
 * IL parameter alternatives share no children; this level only links to the matching POU parameter
 * declaration, which is not owned, so no parent is set.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it.
 */
public abstract class PIlParam extends TextNode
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
