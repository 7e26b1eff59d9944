/*
 * Describes a variable by its offset in a RAM instance, size, data string, id, storage class and
 * data type name.
 */
package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import com.dravera.ssp.compiler.constants.StorageClassEnum;

import java.io.Serializable;

public interface INVVariable extends Serializable {

	long getOffsetInRamInstance();
	long getSize();
	String getData();
	String getId();
	StorageClassEnum getStorageClass();
	String getDataType();

}
