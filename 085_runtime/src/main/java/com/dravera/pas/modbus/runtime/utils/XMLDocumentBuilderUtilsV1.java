package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPADDRESSRMBASIC;

/**
 * <p>XMLDocumentBuilderUtilsV1 is an utility class used to create some simple schema elements depending on their data type.
 * For example contents of elements which are defined as TIPADDRESSRMBASIC will be created with getIPAddress(). Each instance is completely built
 * in one method and then returned.</p>
 * 
 *
 */
public class XMLDocumentBuilderUtilsV1 {
	
	/**
	 * <p>Object factory of the module re_bt of version V0.</p>
	 */
	private static ObjectFactory basicTypesObjectFactoryV0 = new ObjectFactory();
		
	/**
	 * <p>Object factory of the module re_rio_mbtcp_config of version V1.</p>
	 */
	private static com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.ObjectFactory modbusObjectFactoryV1 = new com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.ObjectFactory();

	/**
	 * <p>Object factory of the module re_rio_generic of version V1.</p>
	 */
	private static com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory genericObjectFactoryV1 = new com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory(); 
	
	/**
	 *  <p>Returns instance of INT32UST. The constant value and the fsst are given as parameters.</p>
	 * 
	 * @param value  value of the returned object
	 * @param fsst
	 * @return INT32USTInstance with assigned value and fsst
	 */
	public static INT32UST getINT32UST(long value, String fsst) {
		// The basic types used by V1 still come from the V0 factory; only the mbtcp config types
		// change to V1.
		INT32UST ust = basicTypesObjectFactoryV0.createINT32UST();
		ust.setValue(value);
		ust.setFsst(fsst);
		return ust;
	}
	
	/**
	 *  <p>Returns instance of INT16UST. The constant value and the fsst are given as parameters.</p>
	 * @param value  value of the returned object
	 * @param fsst
	 * @return INT16USTInstance with assigned value and fsst
	 */
	public static INT16UST getINT16UST(int value, String fsst) {
		// The int value is passed on with no range check against 16 bits.
		INT16UST ust = basicTypesObjectFactoryV0.createINT16UST();
		ust.setValue(value);
		ust.setFsst(fsst);
		return ust;
	}
	
	/**
	 *  <p>Returns instance of INT8UST. The constant value and the fsst are given as parameters.</p>
	 * 
	 * @param value  value of the returned object
	 * @param fsst
	 * @return INT8USTInstance with assigned value and fsst
	 */
	public static INT8UST getINT8UST(int value, String fsst) {
		// The cast to short keeps only the low 16 bits; for example, 65536 becomes 0.
		INT8UST ust = modbusObjectFactoryV1.createINT8UST();
		ust.setValue((short)value);
		ust.setFsst(fsst);
		return ust;
	}
		/**
	 *  <p>Returns instance of StringDC. The constant value and the fsst are given as parameters.</p>
	 * @param value  value of the returned object
	 * @param fsst
	 * @return StringDCInstance with assigned value and fsst
	 */
	public static	StringDC  getStringDC(String value, String fsst) {
		// The factory takes fsst first and value second.
		return BasicTypeFactory.getInstance().createStringDC(fsst, value);
	}
	
	 /**
	 *  <p>Returns instance of TBOOLEANRM with given parameters</p>
	 * 
	 * @param value  value of the returned object
	 * @param fsst
	 * @return TBOOLEANRMInstance with assigned value and fsst
	 */
	public static TBOOLEANRM getBoolean(boolean value, String fsst) {
		// This returns the V1 TBOOLEANRM type, which is not interchangeable with the V0 or V2
		// types of the same name.
		TBOOLEANRM tbooleanrm =  modbusObjectFactoryV1.createTBOOLEANRM();
		tbooleanrm.setValue(value);
		tbooleanrm.setFsst(fsst);
		return tbooleanrm;
		
	}
	/**
	 *  <p>Returns instance of TIPADDRESSRMBASIC with given parameters.</p>
	 * 
	 * @param value
	 * @param fsst
	 * @return TIPADDRESSRMBASIC
	 */
	public static TIPADDRESSRMBASIC getIPAddress(String value, String fsst) {
		// The V1 TIPADDRESSRMBASIC type is used here, with the address string stored unchecked.
		TIPADDRESSRMBASIC tipaddressrmbasic =  modbusObjectFactoryV1.createTIPADDRESSRMBASIC();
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
		// A new basic types factory is made on each call; this builds the same type as the static
		// one.
		SSPTSSPIDDC ssptsspiddc = new ObjectFactory().createSSPTSSPIDDC();
		ssptsspiddc.setFsst(fsst);
		ssptsspiddc.setValue(value);
		return ssptsspiddc;	
	}
	/**
	 *  <p>This method can be used to create SSPIDAlgorithmTypeDC object.</p>
	 * 
	 * @param value
	 * @param fsst
	 * @return SSPIDAlgorithmTypeDC object which has been created with set parameters
	 */
	public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(String value , String fsst) {
		SSPIDAlgorithmTypeDC dc = new ObjectFactory().createSSPIDAlgorithmTypeDC();
		// fromValue throws IllegalArgumentException for a name that matches no enum constant.
		dc.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(value));
		dc.setFsst(fsst);
		return dc;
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
		// The given parts are attached by reference.
		SSPIDTypeDC sspIdType = new ObjectFactory().createSSPIDTypeDC();
		// set fsst
		sspIdType.setFsst(fsst);
		// set SSPIDMD5
		sspIdType.setSSPIDMD5(ssptsspiddc);
		// set SSPIDName
		sspIdType.setSSPIDName(name);
		// set SSPIDAlgorithm
		sspIdType.setSSPIDAlgorithm(algorithm);
		return sspIdType;
	}
}
