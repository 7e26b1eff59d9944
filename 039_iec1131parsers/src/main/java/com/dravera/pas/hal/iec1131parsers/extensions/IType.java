package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * A type, either a tree node that declares one or a type of the semantic model. The recogniser
 * is told which one it is.
 */
public interface IType
{
    void recogniseType(IASTTypesRecogniser recogniser);
}
