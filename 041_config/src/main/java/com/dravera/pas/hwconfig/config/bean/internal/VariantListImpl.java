/*
 * Map-backed VariantList: a lookup returns the entry for the variant name, or null when it is
 * absent. setVariants must be called before any lookup.
 */
package com.dravera.pas.hwconfig.config.bean.internal;

import com.dravera.pas.hwconfig.config.bean.VariantList;

import java.util.Map;

public class VariantListImpl<T> implements VariantList<T> {

	private Map<String, T> variants;

	@Override
	public T getVariantConfig(String variant) {
		return variants.get(variant);
	}

	public void setVariants(Map<String, T> variants) {
		this.variants = variants;
	}

}
