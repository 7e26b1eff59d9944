// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;

/**
 * Each value has its own flag that only its setter raises, so isSet tells a value set to 0 apart
 * from one never set. No method lowers a flag again.
 */
public class AnalogueDataUnionImpl implements AnalogueDataUnion {

	private int u8NoOfData;

	private boolean u8NoOfDataSet;

	private int u8Data;

	private boolean u8DataSet;

	private int u16Data;

	private boolean u16DataSet;

	/**
	 * The only value held in a long; all the other values are ints.
	 */
	private long u32Data;

	private boolean u32DataSet;

	/**
	 * Setters store the value as given, with no check of its range.
	 */
	private int s8Data;

	private boolean s8DataSet;

	private int s16Data;

	private boolean s16DataSet;

	private int s32Data;

	private boolean s32DataSet;

	@Override
	public int getU8NoOfData() {
		return u8NoOfData;
	}

	@Override
	public void setU8NoOfData(int value) {
		u8NoOfData = value;
		// Raised after the store, and it stays true for the life of the object.
		u8NoOfDataSet = true;
	}

	@Override
	public boolean isSetU8NoOfData() {
		// False until setU8NoOfData is called, even when the value read is already the default 0.
		return u8NoOfDataSet;
	}

	@Override
	public int getU8Data() {
		return u8Data;
	}

	@Override
	public void setU8Data(int value) {
		u8Data = value;
		u8DataSet = true;
	}

	@Override
	public boolean isSetU8Data() {
		// The same rule as isSetU8NoOfData applies to each value.
		return u8DataSet;
	}

	@Override
	public int getU16Data() {
		return u16Data;
	}

	@Override
	public void setU16Data(int value) {
		u16Data = value;
		u16DataSet = true;
	}

	@Override
	public boolean isSetU16Data() {
		return u16DataSet;
	}

	@Override
	public long getU32Data() {
		return u32Data;
	}

	@Override
	public void setU32Data(long value) {
		u32Data = value;
		u32DataSet = true;
	}

	@Override
	public boolean isSetU32Data() {
		return u32DataSet;
	}

	@Override
	public int getS8Data() {
		return s8Data;
	}

	@Override
	public void setS8Data(int value) {
		s8Data = value;
		s8DataSet = true;
	}

	@Override
	public boolean isSetS8Data() {
		return s8DataSet;
	}

	@Override
	public int getS16Data() {
		return s16Data;
	}

	@Override
	public void setS16Data(int value) {
		s16Data = value;
		s16DataSet = true;
	}

	@Override
	public boolean isSetS16Data() {
		return s16DataSet;
	}

	@Override
	public int getS32Data() {
		return s32Data;
	}

	@Override
	public void setS32Data(int value) {
		s32Data = value;
		s32DataSet = true;
	}

	@Override
	public boolean isSetS32Data() {
		return s32DataSet;
	}
}
