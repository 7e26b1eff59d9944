/*
 * Arithmetic operation kinds that choose which mismatch error code gets reported.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

enum OPERATOR
  {
    ADD,
    SUB,
    DIV,
    MUL;
    }
