package com.dravera.pas.visu.logic.utils;

/**
 * A named filter of the node types whose names make up a variable's display name. Written as JSON
 * by Gson, in the same form as an {@link FqvnFilter}.
 */
public class DisplayNameFilter extends FqvnFilter {
}
