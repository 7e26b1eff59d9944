/*
 * Contract for validators: validateProperty gives the verdict, and getErrorMessage explains a
 * failure.
 */
package com.dravera.pas.motion.common.logic.properties;

public interface IPropertyValidator<T> {

	public abstract boolean validateProperty(T property);

	public abstract String getErrorMessage();
}
