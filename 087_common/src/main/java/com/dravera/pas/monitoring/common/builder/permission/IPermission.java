/*
 * Answers, one right at a time, what a variable in the global namespace may do.
 */
package com.dravera.pas.monitoring.common.builder.permission;

/**
 * The rights of a variable in the global namespace: whether it is browsed, accessed, read and
 * written.
 */
public interface IPermission {

	boolean isBrowsable();

	boolean isAccessible();

	boolean isWritable();
}
