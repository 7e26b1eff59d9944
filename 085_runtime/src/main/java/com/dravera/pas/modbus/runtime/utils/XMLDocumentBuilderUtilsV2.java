package com.dravera.pas.modbus.runtime.utils;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TIPADDRESSRMBASIC;

/**
 * <p>XMLDocumentBuilderUtilsV2 is an utility class used to create some simple schema elements depending on their data type.
 * For example contents of elements which are defined as TIPADDRESSRMBASIC will be created with getIPAddress(). Elements whose types
 * did not change are created by {@link XMLDocumentBuilderUtilsV1}.</p>
 * 
 *
 */
public class XMLDocumentBuilderUtilsV2 {
	
	/**
	 * <p>Object factory of the module re_rio_mbtcp_config of version V2.</p>
	 */
	private static ObjectFactory _modbusObjectFactoryV2 = new ObjectFactory();
	
	 /**
	 *  <p>Returns instance of TBOOLEANRM with given parameters</p>
	 * 
	 * @param value  value of the returned object
	 * @param fsst
	 * @return TBOOLEANRMInstance with assigned value and fsst
	 */
	public static TBOOLEANRM getBoolean(boolean value, String fsst) {
		// Only the boolean and IP address types come from the V2 factory; the other methods
		// delegate to V1.
		TBOOLEANRM tbooleanrm =  _modbusObjectFactoryV2.createTBOOLEANRM();
		tbooleanrm.setValue(value);
		tbooleanrm.setFsst(fsst);
		return tbooleanrm;
		
	}
	
	/**
	 *  <p>Returns instance of INT32UST. The constant value and the fsst are given as parameters.</p>
	 * 
	 * @param value  value of the returned object
	 * @param fsst
	 * @return INT32USTInstance with assigned value and fsst
	 */
	public static INT32UST getINT32UST(long value, String fsst) {
		// This passes the call to V1, which uses the V0 basic types factory.
		return XMLDocumentBuilderUtilsV1.getINT32UST(value, fsst);
	}
	
	/**
	 *  <p>Returns instance of INT16UST. The constant value and the fsst are given as parameters.</p>
	 * @param value  value of the returned object
	 * @param fsst
	 * @return INT16USTInstance with assigned value and fsst
	 */
	public static INT16UST getINT16UST(int value, String fsst) {
		return XMLDocumentBuilderUtilsV1.getINT16UST(value, fsst);
	}
	
	/**
	 *  <p>Returns instance of INT8UST. The constant value and the fsst are given as parameters.</p>
	 * 
	 * @param value  value of the returned object
	 * @param fsst
	 * @return INT8USTInstance with assigned value and fsst
	 */
	public static INT8UST getINT8UST(int value, String fsst) {
		// V1 keeps only the low 16 bits of the value through its cast to short.
		return XMLDocumentBuilderUtilsV1.getINT8UST(value, fsst);
	}
		/**
	 *  <p>Returns instance of StringDC. The constant value and the fsst are given as parameters.</p>
	 * @param value  value of the returned object
	 * @param fsst
	 * @return StringDCInstance with assigned value and fsst
	 */
	public static	StringDC  getStringDC(String value, String fsst) {
		// The call goes to V1 with value first; V1 swaps the order for the factory.
		return XMLDocumentBuilderUtilsV1.getStringDC(value, fsst);
	}

	/**
	 *  <p>Returns instance of TIPADDRESSRMBASIC with given parameters.</p>
	 * 
	 * @param value
	 * @param fsst
	 * @return TIPADDRESSRMBASIC
	 */
	public static TIPADDRESSRMBASIC getIPAddress(String value, String fsst) {
		// This returns the V2 TIPADDRESSRMBASIC type, which is distinct from the V1 type.
		TIPADDRESSRMBASIC tipaddressrmbasic =  _modbusObjectFactoryV2.createTIPADDRESSRMBASIC();
		tipaddressrmbasic.setValue(value);
		tipaddressrmbasic.setFsst(fsst);
		return tipaddressrmbasic;
	}

	/**
	 *  <p>This method can be used to create SSPTSSPIDDC object.</p>
	 * 
	 * @param fsst
	 * @param value byte array value
	 * @return SSPTSSPIDDC object which has been created with set parameters
	 */	
	public static SSPTSSPIDDC createSSPTSSPIDDC(String fsst, byte[] value){
		// The byte array is passed through by reference and is not copied.
		return XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(fsst, value);
	}
	/**
	 *  <p>This method can be used to create SSPIDAlgorithmTypeDC object.</p>
	 * 
	 * @param value
	 * @param fsst
	 * @return SSPIDAlgorithmTypeDC object which has been created with set parameters
	 */
	public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(String value , String fsst) {
		// An unknown algorithm name makes V1 throw IllegalArgumentException from fromValue.
		return XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC(value , fsst);
	}
	/**
	 *  <p>This method can be used to create SSPIDTypeDC object.</p>
	 * 
	 * @param fsst
	 * @param ssptsspiddc
	 * @param name
	 * @param algorithm
	 * @return SSPIDTypeDC object which has been created with set parameters
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String fsst, SSPTSSPIDDC ssptsspiddc, StringDC name, SSPIDAlgorithmTypeDC algorithm) {
		// Building an SSPIDTypeDC did not change in V2, so this delegates to V1.
		return XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(fsst, ssptsspiddc, name, algorithm);
	}
}
