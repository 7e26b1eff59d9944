package com.dravera.pas.iec1131.model;

/**
 * A representation of the model object '<em><b>TypeContainerFolder</b></em>'.
 */
public interface TypeContainerFolder extends TypeContainer {
} // TypeContainerFolder
