package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hilfsklasse um fuer SelectableInterface Blöcke entsprechende
 * Listen mit nachfolgenden Interface Beschreibungen bereitzustellen.
 * 
 */
public class TypesSelectableInterfaceProvider
{
	/**
	 * Liefert entsprechende SelectableInterfaces zur uebergebenen Blocktype
	 * 
	 * @param block	zu pruefender Block
	 * @return Set der zwanghaft folgenden Interface Beschreibungen fuer den angegebenen Block
	 */
	public Set<String> getSelectableInterfaces(AbstractBlock block) {
		// Insertion order is kept so the interfaces appear in the order added here, followed by
		// the diagnostics; duplicates are dropped.
		Set<String> selections = new LinkedHashSet<String>();
		if (block.getBlockType() == 18) {
			selections.add("Valve1");
			selections.add("Valve2");
		} else if (block.getBlockType() == 25) {
			selections.add("Output2");
		} else if (block.getBlockType() == 46) {
			// For this block type "ValueValid" is offered only when the block's own version label
			// falls in this range; no library lookup is done as a fallback.
			VersionRange range110 = new VersionRange("1.1.0");
			if (range110.contains(block.getVersionLabel())) {
				selections.add("ValueValid");
			}
		} else if (block.getBlockType() == 50) {
			VersionRange range110 = new VersionRange("1.1.0");
			VersionRange range120 = new VersionRange("1.2.0");
			String blkVersion = block.getVersionLabel();
			// A block without its own version label takes the version of its library element; if
			// that also yields null, neither version list is added.
			if(blkVersion == null) {
				blkVersion = getVersionLabel(block, "FS_CounterDual");
			}
			// The newer range is tested first so a version inside both ranges gets the larger
			// interface list.
			if (range120.contains(blkVersion)) {
				selections.add("CountingDown");
				selections.add("CountingUp");
				selections.add("DeltaValue");
				selections.add("DeltaValueMax");
				selections.add("LastStartStopTime");
				selections.add("OverFlow");
				selections.add("Speed");
				selections.add("Standstill");
				selections.add("UnderFlow");
				selections.add("Value");
			} else if (range110.contains(blkVersion)) {
				selections.add("DeltaValue");
				selections.add("OverFlow");
				selections.add("Speed");
				// Note the spelling "StandStill" here differs from "Standstill" in the newer list;
				// the names must match the pins of that version exactly.
				selections.add("StandStill");
				selections.add("UnderFlow");
				selections.add("Value");
			}
		} else if (block.getBlockType() == 62) {
			selections.add("MutingActive");
		} else if (block.getBlockType() == 77) {
			selections.add("StateCascading");
			selections.add("StateSTO_Timer1");
			selections.add("StateSTO_Timer2");
			selections.add("AutomaticSTO");
		} else if (block.getBlockType() == 202) {
			selections.add("Output1");
			selections.add("Output2");
		} else if (block.getBlockType() == 85) {
			selections.add("SecurityID");
			selections.add("KeySerialNumber");
			selections.add("DiagSystemError");
		} else if (block.getBlockType() == 84) {
			selections.add("DiagPermissionDenied");
			selections.add("DiagParameterError");
		} else if (block.getBlockType() == 87) {
			selections.add("SelectedMSO");
		}
		// Diagnostics of the block type are appended for every block, including types with no
		// fixed selections above.
		for (InterfaceDescription diagnostic : block.getType().getDiagnostics()) {
			selections.add(diagnostic.getName());
		}
		return selections;
	}
	
	/**
	 * Liefert eine Map mit den benoetigten ParameterConnection Elementen zurueck
	 * 
	 * @param block	zu untersuchender Block Typ
	 * @return Keys- Pin Name; Value-Voreinstellalwert 
	 */
	public Map<String, String> getParamConnectionInputInterfaces(AbstractBlock block) {
		// Only block type 87 gets entries; every other block gets an empty map rather than null.
		// Keys are pin names, values the preset values as strings.
		Map<String, String> paramValues = new HashMap<String, String>();
		if (block.getBlockType() == 87) {
			paramValues.put("Acknowledge", "true");
			paramValues.put("Lock", "false");
		}
		return paramValues;
	}

	/**
	 * Erzeugt eine neue Instanz.
	 * 
	 * @return Liefert eine neue Objektinstanz der Type TypesSelectableInterfaceProvider
	 */
	public static TypesSelectableInterfaceProvider getInstance() {
		// A new instance is returned on each call; the class holds no state, so instances are
		// interchangeable.
		return new TypesSelectableInterfaceProvider();
	}
	
	/**
	 * Liefert die Version Nummer zurück
	 * 
	 * @param block	das Blockobjekt
	 * @param libElementID	die Library ELement ID	
	 * @return Versions Nummer als String
	 */
	private static String getVersionLabel(AbstractBlock block, String libElementID) {
		String version = null;
		// The element ID names the library element to look up; the result is null when no element
		// is found for the block.
		LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(libElementID, block, true);
		if(element != null) {
			version = element.getVersion();
		}
		return version;
	}
}
