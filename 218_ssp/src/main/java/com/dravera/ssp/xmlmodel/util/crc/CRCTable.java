/*
 * Holds the parameters of one 32-bit table-driven CRC variant: polynomial, width, start value,
 * final XOR value, input and output reflection flags and a lookup table. A constructor picks the
 * variant from CRCPolynomHandle, or Ethernet when no handle is given, and fills every field once
 * through one private init method; nothing changes them afterwards. Getters expose the values, and
 * a protected helper mirrors the low bits of a value.
 */
package com.dravera.ssp.xmlmodel.util.crc;

public class CRCTable {
		private int m_u32PolynomLength = 0;
		private int m_u32CrcPolynom = 0;
		private int m_u32StartValue = 0;
		private int m_u32CrcXored = 0;
		private int m_u8CrcRefIn = 0;
		private int m_u8CrcRefOut = 0;
		private int[] m_au32Table = null;

		public CRCTable (CRCPolynomHandle m_u32CrcType) throws Exception {
			switch(m_u32CrcType){
				case Ethernet:
					initTable4Ethernet();
					break;
				case Safetynet:
					initTable4Saftynet();
					break;
				default:
					// Not reached for the two current constants; a null handle makes the switch
					// throw NullPointerException before any case is chosen.
					throw new Exception("unknown polynome"+ m_u32CrcType.toString());
			}
		}

	public CRCTable () {
		initTable4Ethernet();
	}

	private void initTable4Ethernet() {
		m_u32PolynomLength = 32;
		m_u32CrcPolynom = 0x4C11DB7;
		m_u32StartValue = 0xFFFFFFFF;
		m_u32CrcXored = 0xFFFFFFFF;
		m_u8CrcRefIn = 1;
		m_u8CrcRefOut = 1;
		// The field refers to the shared constant array itself, so every instance and every caller
		// of getM_au32Table sees the same array object.
		m_au32Table = CRCConstants.CRC_Table_Ethernet;
	}

	private void initTable4Saftynet() {
		m_u32PolynomLength = 32;
		m_u32CrcPolynom = 0x20044004;
		m_u32StartValue = 0xFFFFFFFF;
		m_u32CrcXored = 0xFFFFFFFF;
		m_u8CrcRefIn = 0;
		m_u8CrcRefOut = 0;
		m_au32Table = CRCConstants.CRC_Table_Safetynet;
	}

	/**
	* \brief reflects a 32-bit crc value
	*
	* Mirrors the lowest u32BitNumber_p bits of a crc value
	*      (e.g. bit 0 goes to bit u32BitNumber_p - 1)
	*
	* \return the reflected value
	*
	*/
	protected int UT_CRC_u32ReflectCrc32Value(int u32CRC_p, int u32BitNumber_p)
	{

		long u32Index1_l = 0;
		int u32Index2_l = 1;
		int u32CrcOut_l = 0;

		/* only the first u32BitNumber_p bits are relevant, rest will be zero*/
		u32Index1_l = 1 << (u32BitNumber_p - 1);
		// For 32 bits, 1 << 31 is the negative int 0x80000000, which widens to a sign-extended
		// long; the mask restores 0x80000000L so the right shift walks down to zero. Example with
		// 4 bits and input 0b0001: the mask starts at 8 and reaches bit 0 on the fourth pass, when
		// the output bit is 8, giving 0b1000.
		u32Index1_l = u32Index1_l & 0xFFFFFFFFL;
		do {
			if ((u32CRC_p & u32Index1_l)!= 0)
				u32CrcOut_l |= u32Index2_l;
			u32Index2_l <<= 1;
			u32Index1_l >>= 1;
		}
		while (u32Index1_l!=0);

		return (u32CrcOut_l);
	}

	public int[] getM_au32Table() {
		return m_au32Table;
	}

	public int getM_u8CrcRefIn() {
		return m_u8CrcRefIn;
	}

	public int getM_u8CrcRefOut() {
		return m_u8CrcRefOut;
	}

	public int getM_u32CrcXored() {
		return m_u32CrcXored;
	}

	public int getU32CrcPolynom() {
		return m_u32CrcPolynom;
	}

	public int getU32PolynomLength() {
		return m_u32PolynomLength;
	}

	public int getU32StartValue() {
		return m_u32StartValue;
	}

}
