/*
 * Names the extension kinds, with UNDEFINED as the first value.
 */
package com.dravera.ssp.compiler.constants;

public enum ExtensionType {

    UNDEFINED,
    VALID,
    ENABLE,
    FEEDBACK

}
