/*
 * Dispatches on a catalogue module's kind name and lets subclasses supply a result per kind. Both
 * public doSwitch methods turn their input into a kind name through KINDS and hand it to the
 * private string switch, which calls the matching case method. Every case falls back to
 * defaultCase, so a subclass overrides only the cases it needs.
 */
package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleMetaData;

import java.util.HashMap;
import java.util.Map;

/**
 * A switch over the kinds of module of the catalogue: doSwitch calls the case of the module's kind,
 * each case returning null (through defaultCase) unless a subclass overrides it. The kind is found
 * from the order number of the module's catalogue data; the second versions of the EF AI modules
 * have the order numbers of the first and name themselves "V2". A subclass may keep the object it
 * works for (an I/O point, a module ...) in the context.
 *
 * @param <T> the result of the cases
 */
public class HwconfigModuleSwitch<T> {

	/** The object the cases work for, or null. */
	protected Object context;

	/** The kinds of module by order number. */
	private static final Map<String, String> KINDS = new HashMap<String, String>();

	static {
		// The map is filled once when the class loads and is only read afterwards. Keys are
		// compared as exact strings, so an order number with other characters around it finds no
		// kind.
		KINDS.put("312215", "EF2DO2"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312225", "EF2DOR8"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312200", "EF4DI"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312433", "KFEI"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312434", "KFEICV"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("315201", "EF2DI60"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312210", "EF4DO"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312220", "EFDIOZ"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312515", "ES232"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312450", "ES2AIISE"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312490", "ES2AIRTD"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312500", "ES2AITC"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312440", "ES2AIU"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312470", "ES2AOI"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312460", "ES2AOU"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312410", "ES2DO2"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312411", "ES2DO2D"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312510", "ES2DOR10"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312511", "ES2DOR2"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312516", "ES485"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312445", "ES4AIU"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312465", "ES4AOU"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312400", "ES4DI"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312401", "ES4DID"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312431", "KS8DI8DO"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312432", "KS16DI"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312430", "KS16DO"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312435", "KFFCU"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312405", "ES4DO"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312406", "ES4DOD"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312197", "ESPDD"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312485", "ESINC"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312486", "ESINC24V"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312480", "ESSSI"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312260", "EFAII"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312265", "EFAIU"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("314299", "EFPVMU"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("314298", "EFPVMI"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312420", "KFFAUB"); //$NON-NLS-1$ //$NON-NLS-2$
		KINDS.put("312421", "KFFAUP"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public HwconfigModuleSwitch() {
		// The context stays null; cases that need one must get it through the other constructor or
		// have a subclass set the field.
		this(null);
	}

	public HwconfigModuleSwitch(Object context) {
		// The context is stored as given and never read in this class; it is there for the case
		// methods of subclasses.
		this.context = context;
	}

	/**
	 * Calls the case of the module's kind; a module that is no catalogue module known here gives
	 * defaultCase.
	 */
	public T doSwitch(Module module) {
		// A module without meta data has no order number to look up, so it goes straight to
		// defaultCase.
		if (module == null || module.getMetaData() == null) {
			return defaultCase();
		}
		ModuleMetaData metaData = module.getMetaData();
		// An order number missing from KINDS, null included, gives null and thereby defaultCase.
		String kind = KINDS.get(metaData.getOrderNumber());
		if (kind == null) {
			return defaultCase();
		}
		String name = metaData.getModuleName();
		// The name test ignores case and applies only to EFAII and EFAIU: a name containing v2
		// turns EFAII into EFAII_V2, while V2 in the name of any other kind has no effect.
		if (name != null && name.toUpperCase().contains("V2") && ("EFAII".equals(kind) || "EFAIU".equals(kind))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			kind = kind + "_V2"; //$NON-NLS-1$
		}
		// Resolves to the private String overload, since kind is a String.
		return doSwitch(kind);
	}

	/**
	 * Calls the case of the kind of module that the catalogue lists under the device type (the
	 * module number of the module bus); a device type the catalogue does not list gives defaultCase.
	 */
	public T doSwitch(int devicetype) {
		// Items are scanned in the order the catalogue gives them. An item counts only when its
		// file name is a key of KINDS, and the first such item with the identifier decides. No
		// module name is at hand here, so the _V2 kinds are never chosen through this path.
		for (HwconfigConfigItem item : HwconfigConfigUtil.getInstance().getConfigItems()) {
			String kind = KINDS.get(item.getFileName());
			if (item.getIdentifier() == devicetype && kind != null) {
				return doSwitch(kind);
			}
		}
		return defaultCase();
	}

	private T doSwitch(String kind) {
		// A null kind never reaches this switch, since both callers return defaultCase first; a
		// name without a case also ends in defaultCase.
		switch (kind) {
		case "EF2DO2": //$NON-NLS-1$
			return caseEF2DO2();
		case "EF2DOR8": //$NON-NLS-1$
			return caseEF2DOR8();
		case "EF4DI": //$NON-NLS-1$
			return caseEF4DI();
		case "KFEI": //$NON-NLS-1$
			return caseKFEI();
		case "KFEICV": //$NON-NLS-1$
			return caseKFEICV();
		case "EF2DI60": //$NON-NLS-1$
			return caseEF2DI60();
		case "EF4DO": //$NON-NLS-1$
			return caseEF4DO();
		case "EFDIOZ": //$NON-NLS-1$
			return caseEFDIOZ();
		case "ES232": //$NON-NLS-1$
			return caseES232();
		case "ES2AIISE": //$NON-NLS-1$
			return caseES2AIISE();
		case "ES2AIRTD": //$NON-NLS-1$
			return caseES2AIRTD();
		case "ES2AITC": //$NON-NLS-1$
			return caseES2AITC();
		case "ES2AIU": //$NON-NLS-1$
			return caseES2AIU();
		case "ES2AOI": //$NON-NLS-1$
			return caseES2AOI();
		case "ES2AOU": //$NON-NLS-1$
			return caseES2AOU();
		case "ES2DO2": //$NON-NLS-1$
			return caseES2DO2();
		case "ES2DO2D": //$NON-NLS-1$
			return caseES2DO2D();
		case "ES2DOR10": //$NON-NLS-1$
			return caseES2DOR10();
		case "ES2DOR2": //$NON-NLS-1$
			return caseES2DOR2();
		case "ES485": //$NON-NLS-1$
			return caseES485();
		case "ES4AIU": //$NON-NLS-1$
			return caseES4AIU();
		case "ES4AOU": //$NON-NLS-1$
			return caseES4AOU();
		case "ES4DI": //$NON-NLS-1$
			return caseES4DI();
		case "ES4DID": //$NON-NLS-1$
			return caseES4DID();
		case "KS8DI8DO": //$NON-NLS-1$
			return caseKS8DI8DO();
		case "KS16DI": //$NON-NLS-1$
			return caseKS16DI();
		case "KS16DO": //$NON-NLS-1$
			return caseKS16DO();
		case "KFFCU": //$NON-NLS-1$
			return caseKFFCU();
		case "ES4DO": //$NON-NLS-1$
			return caseES4DO();
		case "ES4DOD": //$NON-NLS-1$
			return caseES4DOD();
		case "ESPDD": //$NON-NLS-1$
			return caseESPDD();
		case "ESINC": //$NON-NLS-1$
			return caseESINC();
		case "ESINC24V": //$NON-NLS-1$
			return caseESINC24V();
		case "ESSSI": //$NON-NLS-1$
			return caseESSSI();
		case "EFAII": //$NON-NLS-1$
			return caseEFAII();
		case "EFAIU": //$NON-NLS-1$
			return caseEFAIU();
		case "EFAII_V2": //$NON-NLS-1$
			return caseEFAII_V2();
		case "EFAIU_V2": //$NON-NLS-1$
			return caseEFAIU_V2();
		case "EFPVMU": //$NON-NLS-1$
			return caseEFPVMU();
		case "EFPVMI": //$NON-NLS-1$
			return caseEFPVMI();
		case "KFFAUB": //$NON-NLS-1$
			return caseKFFAUB();
		case "KFFAUP": //$NON-NLS-1$
			return caseKFFAUP();
		case "EFINC": //$NON-NLS-1$
			return caseEFINC();
		case "EFSSI": //$NON-NLS-1$
			return caseEFSSI();
		default:
			return defaultCase();
		}
	}

	public T caseEF2DO2() {
		// Each case only delegates to defaultCase, so overriding defaultCase alone changes the
		// result for every kind a subclass does not handle.
		return defaultCase();
	}

	public T caseEF2DOR8() {
		return defaultCase();
	}

	public T caseEF4DI() {
		return defaultCase();
	}

	public T caseKFEI() {
		return defaultCase();
	}

	public T caseKFEICV() {
		return defaultCase();
	}

	public T caseEF2DI60() {
		return defaultCase();
	}

	public T caseEF4DO() {
		return defaultCase();
	}

	public T caseEFDIOZ() {
		return defaultCase();
	}

	public T caseES232() {
		return defaultCase();
	}

	public T caseES2AIISE() {
		return defaultCase();
	}

	public T caseES2AIRTD() {
		return defaultCase();
	}

	public T caseES2AITC() {
		return defaultCase();
	}

	public T caseES2AIU() {
		return defaultCase();
	}

	public T caseES2AOI() {
		return defaultCase();
	}

	public T caseES2AOU() {
		return defaultCase();
	}

	public T caseES2DO2() {
		return defaultCase();
	}

	public T caseES2DO2D() {
		return defaultCase();
	}

	public T caseES2DOR10() {
		return defaultCase();
	}

	public T caseES2DOR2() {
		return defaultCase();
	}

	public T caseES485() {
		return defaultCase();
	}

	public T caseES4AIU() {
		return defaultCase();
	}

	public T caseES4AOU() {
		return defaultCase();
	}

	public T caseES4DI() {
		return defaultCase();
	}

	public T caseES4DID() {
		return defaultCase();
	}

	public T caseKS8DI8DO() {
		return defaultCase();
	}

	public T caseKS16DI() {
		return defaultCase();
	}

	public T caseKS16DO() {
		return defaultCase();
	}

	public T caseKFFCU() {
		return defaultCase();
	}

	public T caseES4DO() {
		return defaultCase();
	}

	public T caseES4DOD() {
		return defaultCase();
	}

	public T caseESPDD() {
		return defaultCase();
	}

	public T caseESINC() {
		return defaultCase();
	}

	public T caseESINC24V() {
		return defaultCase();
	}

	public T caseESSSI() {
		return defaultCase();
	}

	public T caseEFAII() {
		return defaultCase();
	}

	public T caseEFAIU() {
		return defaultCase();
	}

	public T caseEFAII_V2() {
		return defaultCase();
	}

	public T caseEFAIU_V2() {
		return defaultCase();
	}

	public T caseEFPVMU() {
		return defaultCase();
	}

	public T caseEFPVMI() {
		return defaultCase();
	}

	public T caseKFFAUB() {
		return defaultCase();
	}

	public T caseKFFAUP() {
		return defaultCase();
	}

	public T caseEFINC() {
		return defaultCase();
	}

	public T caseEFSSI() {
		return defaultCase();
	}

	/** The result for a module kind without a case of its own. */
	public T defaultCase() {
		// Null is the result of every case that is not overridden, so callers of doSwitch must
		// expect null both for unknown modules and for kinds no subclass handles.
		return null;
	}
}
