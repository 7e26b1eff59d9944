// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model;

/**
 * One default value of an analogue module's channel (status, input, control or output data): its
 * number in the channel and the value in one of the widths of the union. Only the member that was
 * set is written.
 */
public interface AnalogueDataUnion {

	/**
	 * The data's number in the channel, paired like each value member with an isSet query.
	 */
	int getU8NoOfData();

	void setU8NoOfData(int value);

	boolean isSetU8NoOfData();

	int getU8Data();

	/**
	 * initialiseCorrectType sets exactly one value member to 0, chosen by the type name.
	 */
	void setU8Data(int value);

	boolean isSetU8Data();

	int getU16Data();

	void setU16Data(int value);

	boolean isSetU16Data();

	long getU32Data();

	/**
	 * The unsigned 32-bit member is a long, since an int cannot hold values above 2147483647.
	 */
	void setU32Data(long value);

	boolean isSetU32Data();

	int getS8Data();

	void setS8Data(int value);

	boolean isSetS8Data();

	int getS16Data();

	void setS16Data(int value);

	boolean isSetS16Data();

	int getS32Data();

	void setS32Data(int value);

	boolean isSetS32Data();
}
