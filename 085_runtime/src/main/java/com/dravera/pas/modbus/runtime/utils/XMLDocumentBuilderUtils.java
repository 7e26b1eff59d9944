package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPADDRESSRMBASIC;

/**
 * <p>XMLDocumentBuilderUtils is an utility class used to create some simple schema elements depending on their data type.
 * For example contents of elements which are defined as TIPADDRESSRMBASIC will be created with getIPAddress(). Each instance is completely built
 * in one method and then returned.</p>
 * 
 *
 */
public class XMLDocumentBuilderUtils {
	
	/**
	 * <p>Object factory of the module re_bt of version V0.</p>
	 */
	private static ObjectFactory basicTypesObjectFactoryV0 = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory();
		
	/**
	 * <p>Object factory of the module re_rio_mbtcp_config of version V0.</p>
	 */
	private static com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory modbusObjectFactoryV0 = new com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory();

	/**
	 * <p>Object factory of the module re_rio_generic of version V0.</p>
	 */
	private static com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory genericObjectFactoryV0 = new com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory(); 
	
	/**
	 * <p>This method can be used to create INT32UDC object with given value.</p>
	 * 
	 * @param value
	 * @return INT32UDC object
	 */
	private static INT32UDC  getINT32UDC(long value) {
		// This INT32UDC comes from the rio generic factory, not from the basic types factory used
		// for the UST types below.
		INT32UDC udc = genericObjectFactoryV0.createINT32UDC();
		udc.setValue(value);
		return udc;
	}
	
	/**
	 * <p>This method can be used to create INT32UDC object with given value.</p>
	 * 
	 * @param value
	 * @return INT32UDC object
	 */
	private static INT32UDC  getINT32UDC(int value) {
		// This int overload exists beside the long one; calls with an int literal pick this one,
		// and both store the same value.
		INT32UDC udc = genericObjectFactoryV0.createINT32UDC();
		udc.setValue(value);
		return udc;
	}
	
	/**
	 * <p>Returns instance of INT32UDC. The value and the fsst are given by parameters.</p>
	 * 
	 * @param value value of the returned object
	 * @param fsst
	 * @return INT32UDCInstance with assigned value and fsst
	 */
	public static INT32UDC  getINT32UDC(int value, String fsst) {
		// The fsst is set after creation, so the returned object always carries both value and
		// fsst.
		INT32UDC int32UDC = getINT32UDC(value);
		int32UDC.setFsst(fsst);
		return int32UDC;
	}
	
	/**
	 *  <p>Returns instance of INT32UDC. The value and the fsst are given by parameters.</p>
	 * 
	 * @param value value of the returned object
	 * @param fsst
	 * @return INT32UDCInstance with assigned value and fsst
	 */
	public static INT32UDC  getINT32UDC(long value, String fsst) {
		// Use this overload for values above Integer.MAX_VALUE, which the int variant cannot hold.
		INT32UDC int32UDC = getINT32UDC(value);
		int32UDC.setFsst(fsst);
		return int32UDC;
	}
	
	/**
	 *  <p>Returns instance of INT32UST. The constant value and the fsst are given as parameters.</p>
	 * 
	 * @param value  value of the returned object
	 * @param fsst
	 * @return INT32USTInstance with assigned value and fsst
	 */
	public static INT32UST getINT32UST(long value, String fsst) {
		// The value is passed on unchanged; this method does not check it against the unsigned 32
		// bit range.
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
		// The cast to short keeps only the low 16 bits, so 70000 becomes 4464; values from 0 to
		// 255 pass unchanged.
		INT8UST ust = modbusObjectFactoryV0.createINT8UST();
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
		// The argument order differs here: the factory takes fsst first and value second.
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
		// TBOOLEANRM comes from the V0 mbtcp config factory, so its type does not match the V1 or
		// V2 TBOOLEANRM.
		TBOOLEANRM tbooleanrm =  modbusObjectFactoryV0.createTBOOLEANRM();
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
		// The value string is stored as given; this method does no address format check.
		TIPADDRESSRMBASIC tipaddressrmbasic =  modbusObjectFactoryV0.createTIPADDRESSRMBASIC();
		tipaddressrmbasic.setValue(value);
		tipaddressrmbasic.setFsst(fsst);
		return tipaddressrmbasic;
	}
    
	/**
	 *  <p>Returns instance of SSPDocRefDC.SSPCHID type with a zero-filled SSPIDMD5.</p>
	 * 
	 * @param chid
	 * @param fsst
	 * @param algorithmType
	 * @return SSPDocRefDC.SSPCHID
	 */
	public static SSPDocRefDC.SSPCHID getDocRefSSPCHID(long chid, String fsst, SSPIDAlgorithmTypeEnumDC algorithmType) {
		// This nested SSPCHID type is created by the mbtcp config factory, while its children come
		// from the basic types factory.
		SSPDocRefDC.SSPCHID sspchid = modbusObjectFactoryV0.createSSPDocRefDCSSPCHID();
		// set fsst and chid
		sspchid.setFsst(fsst);
		// The same fsst is applied to the chid element and to both children set below.
		sspchid.setChid(chid);
		// set SSPIDAlgorithm
		SSPIDAlgorithmTypeDC sspIdAlgorithm = basicTypesObjectFactoryV0.createSSPIDAlgorithmTypeDC();
		// A null algorithmType is stored as given, with no check.
		sspIdAlgorithm.setValue(algorithmType);
		// set fsst for algorithm
		sspIdAlgorithm.setFsst(fsst);
		// assign set algorithm to sspchid
		sspchid.setSSPIDAlgorithm(sspIdAlgorithm);
		// set SSPIDMD5
		SSPTSSPIDDC ssptsspiddc = basicTypesObjectFactoryV0.createSSPTSSPIDDC();
		// zero-filled 8-byte default value
		byte[] defaultbyte = new byte[8];
		// A fresh 8 byte zero array is used on each call, so returned objects never share their
		// MD5 array.
		ssptsspiddc.setValue(defaultbyte);
		// set fsst for ssptsspiddc
		ssptsspiddc.setFsst(fsst);
		// assign ssptsspiddc object to sspchid
		sspchid.setSSPIDMD5(ssptsspiddc);
		
		// The result always has all three parts set: chid, algorithm and an all-zero SSPIDMD5.
		return sspchid;
	}
	/**
	 *  <p>This method can be used to create SSPTSSPIDDC object.</p>
	 * 
	 * @param fsst
	 * @param value byte array value
	 * @return SSPTSSPIDDC object which has been created with set parameters
	 */	
	public static SSPTSSPIDDC createSSPTSSPIDDC(String fsst, byte[] value){
		// A new factory is made on each call rather than reusing the static basic types factory;
		// the resulting type is the same.
		SSPTSSPIDDC ssptsspiddc = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory().createSSPTSSPIDDC();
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
		// fromValue throws IllegalArgumentException when value matches no enum constant, so
		// unknown algorithm names fail here.
		SSPIDAlgorithmTypeDC dc = new ObjectFactory().createSSPIDAlgorithmTypeDC();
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
		// The parts are attached by reference as given and are not copied.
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
