/*
 * Common view of a type for the checks: its name, the node that declares it if any, and the
 * references that resolved to it. getTypeRef exposes that list as an ArrayList, and clearTypeRef
 * empties it.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * A type, either a tree node that declares one or a type of the semantic model. The recogniser
 * is told which one it is.
 */
public interface IType
{
    void recogniseType(IASTTypesRecogniser recogniser);

    String getTypeName();

    void setTypeName(String typeName);

    /**
     * The tree node that declares the type; null for a type that no text declares.
     */
    TextNode getNode();

    /**
     * The nodes that refer to this type.
     */
    ArrayList<ITypeReference> getTypeRef();

    void clearTypeRef();
}
