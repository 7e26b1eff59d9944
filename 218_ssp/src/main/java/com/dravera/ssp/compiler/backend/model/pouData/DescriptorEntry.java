/*
 * Describes one variable in a POU's data layout: name, byte offset, data size, storage class,
 * type, location, symbol class, array element count, value ranges, protection state, extension
 * flag and an optional instance path. The int getters from the interface return the identifier of
 * the stored enum, which is what DescriptorDataList compares against ETypeData identifiers, while
 * getType, getStorageClassEnum and getSymbolClassEnum return the enum itself. Equality and hashing
 * cover the layout fields only, so two entries that differ just in ranges, element count,
 * protection, extension flag or instance path count as equal.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;

public class DescriptorEntry implements IBackendDescriptorEntry {

	private static final long serialVersionUID = -2895807488366272658L;
	/**
	 * Starts at 0, the value DescriptorDataList requires of the first entry after an ARRAY_BEGIN
	 * entry.
	 */
	private long offset = 0;
	private StorageClassEnum storageClass;
	private ETypeData typeEnum;
	private String varName;
	private long dataSize;
	private int numberOfElements;
	private LocationTypeEnum location;
	private SymbolClassEnum symbolClass;
	/**
	 * Only setChannelAonly writes this field, and it takes no argument, so once set the flag stays
	 * true for the object's life.
	 */
	private boolean channelAonly = false;
	private long arrayElements = 0;
	/**
	 * Left null until getRanges is first called.
	 */
	private ArrayList<IRange> ranges = null;
	private EProtectionState protectionState = EProtectionState.UNPROTECTED;
	private boolean extension = false;
	private String instancePath;

	@Override
	public ArrayList<IRange> getRanges() {
		// Creates the list on first call and returns the stored list itself, so callers add ranges
		// directly to it.
		if (this.ranges == null) {
			this.ranges = new ArrayList<IRange>();
		}
		return ranges;
	}

	public void setNumberOfElements(int numberOfElements) {
		this.numberOfElements = numberOfElements;
	}

	@Override
	public int getNumberOfElements() {
		return numberOfElements;
	}

	@Override
	public long getOffset() {
		return this.offset;
	}

	public void setOffset(final long offset) {
		this.offset = offset;
	}

	public int getStorageClass() {
		// Throws NullPointerException if no storage class was set; getTypeEnum, getLocation and
		// getSymbolClass behave the same way for their fields.
		return storageClass.getIdentifier();
	}

	public void setStorageClass(final StorageClassEnum storageClass) {
		this.storageClass = storageClass;
	}

	public StorageClassEnum getStorageClassEnum() {
		return storageClass;
	}

	@Override
	public int getTypeEnum() {
		return typeEnum.getIdentifier();
	}

	public void setTypeEnum(final ETypeData typeEnum) {
		this.typeEnum = typeEnum;
	}

	public ETypeData getType() {
		return this.typeEnum;
	}

	public void setVarName(final String varName) {
		this.varName = StringCache.intern(varName);
	}

	@Override
	public String getVarName() {
		return varName;
	}

	@Override
	public String toString() {
		// Joins name, array element count, storage class, type name and offset with ' | ', adds
		// the instance path only when set, and ends with the platform line separator so a printed
		// list of entries shows one per line.
		String temp = "Name: " + this.varName;
		temp = temp + " | " + this.arrayElements;
		temp = temp + " | " + this.storageClass;
		temp = temp + " | " + this.typeEnum.name();
		temp = temp + " | " + this.offset;

		if (instancePath != null) {
			temp = temp + " | path: '" + instancePath + "'";
		}

		return temp + System.getProperty("line.separator");
	}

	public void setDataSize(final long dataSize) {
		this.dataSize = dataSize;
	}

	@Override
	public long getDataSize() {
		return dataSize;
	}

	public void setLocation(final LocationTypeEnum location) {
		this.location = location;
	}

	@Override
	public int getLocation() {
		return this.location.getIdentifier();
	}

	public void setSymbolClass(final SymbolClassEnum symbolClass) {
		this.symbolClass = symbolClass;
	}

	@Override
	public int getSymbolClass() {
		return this.symbolClass.getIdentifier();
	}

	public SymbolClassEnum getSymbolClassEnum() {
		return symbolClass;
	}

	public boolean isChannelAonly() {
		return this.channelAonly;
	}

	public void setChannelAonly() {
		this.channelAonly = true;
	}

	public void setArrayElements(final long arrayElements) {
		this.arrayElements = arrayElements;
	}

	public long getArrayElements() {
		return this.arrayElements;
	}

	public void setProtectionState(final EProtectionState protectionState) {
		this.protectionState = protectionState;
	}

	public EProtectionState getProtectionState() {
		return this.protectionState;
	}

	@Override
	public int hashCode() {
		// Uses the same fields that equals compares; each long is folded into an int by XOR of its
		// high and low 32 bits, and the boolean maps to 1231 or 1237 as Boolean.hashCode does.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (int) (this.arrayElements ^ (this.arrayElements >>> 32));
		result = prime * result + (this.channelAonly ? 1231 : 1237);
		result = prime * result
				+ (int) (this.dataSize ^ (this.dataSize >>> 32));
		result = prime * result
				+ ((this.location == null) ? 0 : this.location.hashCode());
		result = prime * result
				+ (int) (this.offset ^ (this.offset >>> 32));
		result = prime * result
				+ ((this.storageClass == null) ? 0 : this.storageClass
						.hashCode());
		result = prime * result
				+ ((this.symbolClass == null) ? 0 : this.symbolClass.hashCode());
		result = prime * result
				+ ((this.typeEnum == null) ? 0 : this.typeEnum.hashCode());
		result = prime * result
				+ ((this.varName == null) ? 0 : this.varName.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final DescriptorEntry other = (DescriptorEntry) obj;
		if (this.arrayElements != other.arrayElements) {
			return false;
		}
		if (this.channelAonly != other.channelAonly) {
			return false;
		}
		if (this.dataSize != other.dataSize) {
			return false;
		}
		// Enum fields are compared by identity, which is enough because each enum constant has
		// exactly one instance.
		if (this.location != other.location) {
			return false;
		}
		if (this.offset != other.offset) {
			return false;
		}
		if (this.storageClass != other.storageClass) {
			return false;
		}
		if (this.symbolClass != other.symbolClass) {
			return false;
		}
		if (this.typeEnum != other.typeEnum) {
			return false;
		}
		// Two null names count as equal; a null name never equals a non-null one.
		if (this.varName == null) {
			if (other.varName != null) {
				return false;
			}
		} else if (!this.varName.equals(other.varName)) {
			return false;
		}
		return true;
	}

	public void setExtension(final boolean b) {
		this.extension = b;
	}

	public boolean isExtension() {
		return this.extension;
	}

	public void setInstancePath(String instancePath) {
		this.instancePath = instancePath;
	}

	public String getInstancePath() {
		return instancePath;
	}

}
