/*
 * Exposes the identifier type of an instance through a single getter.
 */
package com.dravera.ssp.compiler.common.interfaces;

public interface ISspIdClass {

	ISspIdType getInstanceType();		
}
