// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel;

/**
 * A code mapping of the diagnostic server: the codes fromRange..toRange of a block map to an address
 * of a target type.
 */
public interface CodeMappingHolder {

	/**
	 * The address and the target type are plain strings, each set separately.
	 */
	String getAddress();

	void setAddress(String value);

	String getBlockId();

	void setBlockId(String value);

	/**
	 * The range ends are separate long values, and no rule between fromRange and toRange is kept
	 * here.
	 */
	long getFromRange();

	void setFromRange(long value);

	long getToRange();

	void setToRange(long value);

	String getTargetType();

	void setTargetType(String value);
}
