/*
 * Tells undefined, pseudo and normal tasks apart.
 */
package com.dravera.ssp.compiler.constants;

public enum ETaskType {

    UNDEFINED,
    PSEUDO_TASK,
    NORMAL_TASK

}
