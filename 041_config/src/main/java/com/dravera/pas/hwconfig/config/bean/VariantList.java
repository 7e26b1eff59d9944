/*
 * Looks up one configuration of type T by its variant name.
 */
package com.dravera.pas.hwconfig.config.bean;

public interface VariantList<T> {

	public T getVariantConfig(String variant);

}
