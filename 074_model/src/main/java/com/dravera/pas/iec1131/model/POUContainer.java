package com.dravera.pas.iec1131.model;

/**
 * A representation of the model object '<em><b>POUContainer</b></em>'.
 */
public interface POUContainer extends IEC1131Container {
} // POUContainer
