/*
 * Names the three register roles ACCU, TEMP and ADDRESS.
 */
package com.dravera.ssp.compiler.constants;

public enum ETargetRegister {

    ACCU,
    TEMP,
    ADDRESS

}
