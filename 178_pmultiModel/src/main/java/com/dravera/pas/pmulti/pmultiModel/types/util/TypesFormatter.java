package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.TimeFormatter;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Bietet einen Formatter für Interface Beschreibungen, welche ein Backendseitiges Format benötigen.
 * Der zugrunde liegende String ist das Format Kürzel (i.e. "ms")
 * 
 */
public class TypesFormatter
{
	/**
	 * Backend spezifisches Format für folgende Zeiten: Millisekunde
	 */
	private static final String MS = "ms";
	/**
	 * Backend spezifisches Format für folgende Zeiten: Sekunde
	 */
	private static final String SECOND = "s";
	/**
	 * Backend spezifisches Format für folgende Zeiten: Minute
	 */
	private static final String MINUTE = "M";

	/**
	 * Returns null when the block is null; with a null interface description it also returns null,
	 * because the fallback lookup is only reached inside the descriptor branch.
	 */
	IFormatter getFormatter(AbstractBlock block, InterfaceDescription interfaceDescriptor) {
		IFormatter formatter = null;
		if(block == null) {
			return null; // unbekannter Block
		}
		BlockType type = block.getType();
		if ((interfaceDescriptor != null)) {
			// The TIME and BOOL special cases apply only to Pilz and standard logic blocks; the
			// type comparison ignores case, so "time" and "Time" match too.
			if (isPilzOrStandardBlock(type) && interfaceDescriptor.getType().equalsIgnoreCase("TIME")) {
				formatter = getSensorTimeFormatter(block, interfaceDescriptor.getName());
			} else if (isPilzOrStandardBlock(type) && interfaceDescriptor.getType().equalsIgnoreCase("BOOL")) {
				formatter = getSensorBoolFormatter();
			}
			// Any case without a special formatter, including non-Pilz blocks and other data
			// types, falls back to the general formatter for the interface type.
			if (formatter == null) {
				formatter = MultiModelUtils.getFormatter(interfaceDescriptor.getType());
			}
		}
		return formatter;
	}
	
	/**
	 * Überprüft ob der übergebene Block zu den Pilz oder Standard Blocktypen gehört
	 * @param type zu überprüfener Blocktyp
	 * @return true- Standard oder Pilzbock; false-keinStandard oder Pilzblock
	 */
	private boolean isPilzOrStandardBlock(BlockType type) {
		// Generic block types are logic block types too, so they are excluded explicitly; a null
		// type fails every instanceof check and yields false.
		if(((type instanceof PilzBlockType) || ((type instanceof LogicBlockType) && !(type instanceof GenericBlockType)))) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Erstellt einen Formatierer für Boolsche Namen/Bezeichnungen
	 * @return liefert den Formatierer zurück
	 */
	private BoolFormatter getSensorBoolFormatter () {
		// A new formatter is created on every call and holds no per-block state.
		return new BoolFormatter();
	}

	/**
	 * Erstellt einen Formatierer fuer die Sensor Blocktypen
	 * 
	 * @param block	zu untersuchende Block
	 * @param paramString	Name des zu formatierenden Parameters
	 * @return Formatter der uebergebenen Zeit 
	 */
	private IFormatter getSensorTimeFormatter(AbstractBlock block, String paramString) {
		IFormatter formatter = null;
		String typeName = block.getType().getName();
		// The comparison is by type name, so a block whose name matches shares these units
		// whatever its block type number.
		if ("FS_AnalogueInputDual".equals(typeName)) {
			if (paramString.equals("MaxDurationOverride")) {
				formatter = new TimeFormatter(MINUTE);
			}
		} else if ("FS_AnalogueInputSingle".equals(typeName)) {
			if (paramString.equals("MaxDurationOverride")) {
				formatter = new TimeFormatter(MINUTE);
			}
		} else if ("FS_Muting".equals(typeName)) {
			if (paramString.equals("SimultaneityTime")) {
				formatter = new TimeFormatter("s");	
			} else if (paramString.equals("MutingTime")) {
				formatter = new TimeFormatter("s");	
			} else if (paramString.equals("InterruptionTime")) {
				formatter = new TimeFormatter("s");	
			}
		} else if(block.getBlockType() == 86) {
			if (paramString.equals("FallbackDelayTime")) {
				formatter = new TimeFormatter("s");	
			}

		} else if(block.getBlockType() == 87) {
			if (paramString.equals("FallbackDelayTime")) {
				formatter = new TimeFormatter("s");	
			}
		}
		// Every TIME parameter not listed above is formatted in milliseconds, so a new special
		// unit must be added before this default.
		if (formatter == null) {
			formatter = new TimeFormatter(MS);
		}
		return formatter;
	}
}
