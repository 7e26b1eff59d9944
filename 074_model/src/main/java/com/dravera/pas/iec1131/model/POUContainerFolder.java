package com.dravera.pas.iec1131.model;

/**
 * A representation of the model object '<em><b>POUContainerFolder</b></em>'.
 */
public interface POUContainerFolder extends POUContainer {
} // POUContainerFolder
