/*
 * Hands out shared instances of basic data-type objects from one lazily created factory. Each
 * create method builds an object from type and value, or looks one up in a ConcurrentHashMap, so
 * equal requests return the same object. Integer and IEC type requests use wrapper subclasses
 * whose equals and hashCode let the candidate object act as its own key. reset replaces all maps,
 * after which earlier instances are no longer returned.
 */
package com.dravera.pas.sspbuildsystem.utils;

import com.dravera.pas.sspbuildsystem.typewrappers.WINT32UDC;
import com.dravera.pas.sspbuildsystem.typewrappers.WINT8UDC;
import com.dravera.pas.sspbuildsystem.typewrappers.WSSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSBOOLEAN;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BasicTypeFactory {

	private static BasicTypeFactory instance;

	private static final String ST = "st";
	private static final String FS = "fs";

	private Map<String, StringDC> stStringDCCache;
	private Map<String, StringDC> fsStringDCCache;
	/**
	 * Interns value strings, so StringDCs of both types built from equal values share one String
	 * object.
	 */
	private Map<String, String> valueCache;
	private Map<String, TLNSBOOLEAN> tlnsBoolenCache;

	/**
	 * Maps each wrapper to itself, so an equal candidate finds the first instance stored.
	 */
	private Map<WINT32UDC, WINT32UDC> int32UDCCache;

	private Map<WINT8UDC, WINT8UDC> int8UDCCache;

	private Map<WSSPTypesIEC61131DC, WSSPTypesIEC61131DC> sspTypesIEC61131DCCache;

	protected BasicTypeFactory() {
		initCache();
	}

	private void initCache() {
		stStringDCCache = new ConcurrentHashMap<>();
		valueCache = new ConcurrentHashMap<>();
		fsStringDCCache = new ConcurrentHashMap<>();
		tlnsBoolenCache = new ConcurrentHashMap<>();
		int32UDCCache = new ConcurrentHashMap<>();
		int8UDCCache = new ConcurrentHashMap<>();
		sspTypesIEC61131DCCache = new ConcurrentHashMap<>();
	}

	/**
	 * The second null check inside the lock keeps two threads that both saw null from each
	 * creating a factory.
	 */
	public static BasicTypeFactory getInstance() {
		if (instance == null) {
			synchronized (BasicTypeFactory.class) {
				if (instance == null) {
					instance = new BasicTypeFactory();
				}
			}
		}
		return instance;
	}

	public void reset() {
		initCache();
	}

	/**
	 * Maps "st" and "fs" to the class constants and any other type to null, so objects built
	 * through it carry fsst "st", "fs" or null.
	 */
	private String getTypeString(String type) {
		if (ST.equals(type))
			return ST;
		if (FS.equals(type))
			return FS;
		return null;
	}

	public StringDC createStringDC(String type, String value) {
		if (type == null || value == null) {
			throw new IllegalArgumentException("Illegal argument: type or value can't be null!");
		}
		// Strings are cached per type: "st" and "fs" each select their own map keyed by value.
		Map<String, StringDC> cache = null;
		StringDC stringDCInstance = null;
		if (ST.equals(type)) {
			cache = stStringDCCache;
		} else if (FS.equals(type)) {
			cache = fsStringDCCache;
		}

		stringDCInstance = cache.get(value);
		if (stringDCInstance == null) {
			stringDCInstance = newStringDC(type, value);
			cache.put(value, stringDCInstance);
		}
		return stringDCInstance;
	}

	private StringDC newStringDC(String type, String value) {
		StringDC stringDCInstance = new StringDC();
		stringDCInstance.setFsst(getTypeString(type));
		// Example: createStringDC("st","A") then createStringDC("fs","A") gives two StringDCs
		// whose values are the same String object from valueCache.
		String cachedValue = valueCache.get(value);
		if (cachedValue != null) {
			stringDCInstance.setValue(cachedValue);
		} else {
			valueCache.put(value, value);
			stringDCInstance.setValue(value);
		}
		return stringDCInstance;
	}

	public TLNSBOOLEAN createTLNSBOOLEAN(String type, boolean value) {
		if (type == null) {
			throw new IllegalArgumentException("Illegal argument: type or value can't be null!");
		}
		// The key joins the type and the boolean text, so "st" and true give "sttrue" and each
		// type has separate true and false entries.
		String key = new StringBuilder(type).append(value).toString();
		TLNSBOOLEAN tlnsBooleanInstance = tlnsBoolenCache.get(key);
		if (tlnsBooleanInstance == null) {
			tlnsBooleanInstance = newTLNSBOOLEAN(type, value);
			tlnsBoolenCache.put(key, tlnsBooleanInstance);
		}
		return tlnsBooleanInstance;
	}

	private TLNSBOOLEAN newTLNSBOOLEAN(String type, boolean value) {
		TLNSBOOLEAN tlnsBoolean = new TLNSBOOLEAN();
		tlnsBoolean.setFsst(getTypeString(type));
		tlnsBoolean.setValue(value);
		return tlnsBoolean;
	}

	public INT32UDC createINT32UDC(String type, long value) {
		if (type == null) {
			throw new IllegalArgumentException("Illegal argument: type or value can't be null!");
		}
		// A fresh wrapper is built first as the lookup key; on a miss it becomes the cached
		// instance, so calling createINT32UDC("st", 5) twice returns one object.
		WINT32UDC tempWint32udc = createWINT32UDC(type, value);
		WINT32UDC wint32udcInstance = int32UDCCache.get(tempWint32udc);
		if (wint32udcInstance == null) {
			wint32udcInstance = tempWint32udc;
			int32UDCCache.put(wint32udcInstance, wint32udcInstance);
		}

		return wint32udcInstance;
	}

	private WINT32UDC createWINT32UDC(String type, long value) {
		WINT32UDC wint32udc = new WINT32UDC();
		// Types other than "st" and "fs" give a null fsst, so types "a" and "b" with equal values
		// share one cached instance.
		wint32udc.setFsst(getTypeString(type));
		wint32udc.setValue(value);
		return wint32udc;
	}

	public INT8UDC createINT8UDC(String type, short value) {
		if (type == null) {
			throw new IllegalArgumentException("Illegal argument: type or value can't be null!");
		}
		// Same lookup as createINT32UDC, keyed by fsst and the short value.
		WINT8UDC tempInt8udc = createWINT8UDC(type, value);
		WINT8UDC wint8udcInstance = int8UDCCache.get(tempInt8udc);
		if (wint8udcInstance == null) {
			wint8udcInstance = tempInt8udc;
			int8UDCCache.put(wint8udcInstance, wint8udcInstance);
		}

		return wint8udcInstance;
	}

	private WINT8UDC createWINT8UDC(String type, short value) {
		WINT8UDC wint8udc = new WINT8UDC();
		wint8udc.setFsst(getTypeString(type));
		wint8udc.setValue(value);
		return wint8udc;
	}

	public SSPTypesIEC61131DC createSSPTypesIEC61131DC(String type, TYPESIEC61131 value) {
		if (type == null || value == null) {
			throw new IllegalArgumentException("Illegal argument: type or value can't be null!");
		}
		WSSPTypesIEC61131DC tempWSspTypesIEC61131DC = createWSSPTypesIEC61131DC(type, value);
		WSSPTypesIEC61131DC wsspTypesIEC61131DC = sspTypesIEC61131DCCache.get(tempWSspTypesIEC61131DC);
		if (wsspTypesIEC61131DC == null) {
			wsspTypesIEC61131DC = tempWSspTypesIEC61131DC;
			sspTypesIEC61131DCCache.put(wsspTypesIEC61131DC, wsspTypesIEC61131DC);
		}
		return wsspTypesIEC61131DC;
	}

	private WSSPTypesIEC61131DC createWSSPTypesIEC61131DC(String type, TYPESIEC61131 value) {
		WSSPTypesIEC61131DC wsspTypesIEC61131DC = new WSSPTypesIEC61131DC();
		// Unlike the other builders, the type is stored as given rather than mapped through
		// getTypeString.
		wsspTypesIEC61131DC.setFsst(type);
		wsspTypesIEC61131DC.setValue(value);
		return wsspTypesIEC61131DC;
	}

}
