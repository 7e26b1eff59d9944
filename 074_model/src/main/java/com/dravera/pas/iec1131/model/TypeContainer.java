package com.dravera.pas.iec1131.model;

/**
 * A representation of the model object '<em><b>TypeContainer</b></em>'.
 */
public interface TypeContainer extends IEC1131Container {
} // TypeContainer
