/*
 * The link runs both ways: getType leads from the referring node to its type, and that type lists
 * this reference in getTypeRef.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * A tree node that refers to a type (a variable declaration, a type reference, a structure
 * element): the type it resolved to keeps it among its references ({@link IType#getTypeRef()}).
 */
public interface ITypeReference
{
    IType getType();

    void setType(IType type);

    String getId();

    TextNode getNode();
}
