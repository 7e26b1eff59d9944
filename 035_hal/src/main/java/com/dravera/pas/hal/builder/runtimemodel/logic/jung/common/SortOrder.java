/*
 * YPosComparator negates its comparison for DESCENDING and keeps it for ASCENDING.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * Order of a sort of vertices.
 */
public enum SortOrder {
	ASCENDING, DESCENDING
}
