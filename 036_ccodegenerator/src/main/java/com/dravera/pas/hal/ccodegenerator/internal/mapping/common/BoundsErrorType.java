package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

/**
 * Which bound an array index check found broken.
 */
public enum BoundsErrorType {
	indexTooLow, indexTooHigh
}
