/*
 * Selects which parser ParserFactory.Parse creates or reuses for the given input.
 */
package com.dravera.pas.hal.iec1131parsers.parserFactory;

public enum ParserType {
    IL,
    ST,
    LD,
    VAR,
    TYPE,
    SFC,
}
