package com.dravera.pas.iec1131.model;

/**
 * A representation of the model object '<em><b>TypeDefinitions</b></em>'.
 */
public interface TypeDefinitions extends Program {
} // TypeDefinitions
