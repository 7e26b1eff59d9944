/*
 * Names the edge kinds: none, rising and falling.
 */
package com.dravera.ssp.compiler.constants;

public enum EdgeClassEnum {
NONE,
RISING,
FALLING
}
