/*
 * Maps data type names to short display labels using one public static Hashtable that the static
 * block fills once, when the class is first loaded. getAbbreviation accepts either a full name (a
 * key) or a label already in the table (a value) and returns the label. It falls back to an empty
 * string when neither matches. getFullName does no table lookup. Keys include plain type names,
 * names prefixed with the SAFE safety type literal, ANY_ categories and further structure names,
 * and every value comes from a message constant. Because the map is public and mutable, any later
 * put on it changes both lookups.
 */
package com.dravera.pas.pmulti.diagram.custom.preferences;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import java.util.Hashtable;

/**
 *
 * Class which transforms the data types into an abbreviated form
 *
 *
 */
public class DatatypeAbbreviation {
		/**
		 *
		 * This hashtable contains the data types and the abbreviation for it.
		 * (Key, Value): (FullName, Abbreviation)
		 */
		public static Hashtable<String, String> map = new Hashtable<String, String>();

		/**
		 * Returns String.valueOf of the argument, so null yields "null". It does not turn an
		 * abbreviation back into a full name.
		 */
		public static String getFullName(Object element) {
			return String.valueOf(element);
		}
		
		/**
		 *
		 * @param object (full data type or already shortened data type)
		 * @return abbreviation for the given object String
		 */
		public static String getAbbreviation(Object object) {
			String abbreviation = "";
			// The label check runs first, so an already shortened value passes through unchanged.
			// It scans every value, unlike the keyed get below. If one text is both a label and a
			// key, this branch wins. A null object makes Hashtable throw NullPointerException
			// here.
			if (map.values().contains(object)) {
				// The cast cannot fail: Hashtable compares with value.equals(object), and a String
				// value equals only another String.
				abbreviation = (String) object;
			}
			else  {
				// Keyed lookup by full name. For example, the SAFE literal followed by "BOOL"
				// yields the SAFEBOOL label, while "BOOL" alone yields the plain BOOL label.
				abbreviation = map.get(object);
				if (abbreviation == null) {
					/*
					 * if there is no abbreviation available, then the default
					 * is "" (empty String)
					 */
					abbreviation = "";
				}
			}
			// For any non-null input the result is never null: it is a label or "".
			return abbreviation;
		}

		/**
		 * Must stay above the static block, because static initializers run in textual order and
		 * the block reads this field to build keys.
		 */
		private static String safeStr = Safetytype.SAFE.getLiteral();
		/*
		 * Fill the hashtable.
		 * Safe data types are registered with the safety type literal as key prefix.
		 */
		static {
			// A safe key is the literal joined directly to the type name, with no separator.
			// Hashtable.put replaces earlier values, so for a repeated key the last put wins.
			map.put(safeStr + "BYTE", PASmultiMessages.SAFEBYTE_Abbreviation);
			map.put(safeStr + "BOOL", PASmultiMessages.SAFEBOOL_Abbreviation);
			map.put(safeStr + "DINT", PASmultiMessages.SAFEDINT_Abbreviation);
			map.put(safeStr + "INT", PASmultiMessages.SAFEINT_Abbreviation);
			map.put(safeStr + "LINT", PASmultiMessages.SAFELINT_Abbreviation);
			map.put(safeStr + "DWORD", PASmultiMessages.SAFEDWORD_Abbreviation);
			map.put(safeStr + "WORD", PASmultiMessages.SAFEWORD_Abbreviation);
			map.put(safeStr + "LWORD", PASmultiMessages.SAFELWORD_Abbreviation);
			map.put(safeStr + "SINT", PASmultiMessages.SAFESINT_Abbreviation);
			map.put(safeStr + "UINT", PASmultiMessages.SAFEUINT_Abbreviation);
			map.put(safeStr + "USINT", PASmultiMessages.SAFEUSINT_Abbreviation);
			map.put(safeStr + "ULINT", PASmultiMessages.SAFEULINT_Abbreviation);
			map.put(safeStr + "FIXED", PASmultiMessages.SAFEFIXED_Abbreviation);
			map.put(safeStr + "LFIXED", PASmultiMessages.SAFELFIXED_Abbreviation);
			// The date/time types and the ANY_ categories below are registered only under their
			// plain names, with no safe-prefixed key.
			map.put("DATE", PASmultiMessages.DATE_Abbreviation);
			map.put("TIME", PASmultiMessages.TIME_Abbreviation);
			map.put("DATE_AND_TIME", PASmultiMessages.DATE_AND_TIME_Abbreviation);
			map.put("TIME_OF_DAY", PASmultiMessages.TIME_OF_DAY_Abbreviation);
			map.put(safeStr + "UDINT", PASmultiMessages.SAFEUDINT_Abbreviation);
			map.put("ANY", PASmultiMessages.ANY_Abbreviation);
			map.put("ANY_BIT", PASmultiMessages.ANY_BIT_Abbreviation);
			map.put("ANY_INT", PASmultiMessages.ANY_INT_Abbreviation);
			map.put("ANY_NUM", PASmultiMessages.ANY_NUM_Abbreviation);
			map.put("ANY_ELEMENTARY", PASmultiMessages.ANY_ELEMENTARY_Abbreviation);
			map.put("ANY_SAFE", PASmultiMessages.ANY_SAFE_Abbreviation);
			map.put("ANY_SAFEBIT", PASmultiMessages.ANY_SAFEBIT_Abbreviation);
			map.put("ANY_SAFEINT", PASmultiMessages.ANY_SAFEINT_Abbreviation);
			map.put("ANY_SAFENUM", PASmultiMessages.ANY_SAFENUM_Abbreviation);
			map.put("ANY_SAFEELEMENTARY", PASmultiMessages.ANY_SAFEELEMENTARY_Abbreviation);
			map.put("ANY_POINT", PASmultiMessages.ANY_POINT_Abbreviation);
			map.put("ANY_FIXEDPOINT", PASmultiMessages.ANY_FIXEDPOINT_Abbreviation);
			map.put("ANY_SAFE_FIXEDPOINT", PASmultiMessages.ANY_SAFE_FIXEDPOINT_Abbreviation);
			map.put("ANY_REAL", PASmultiMessages.ANY_REAL_Abbreviation);
			map.put("BYTE", PASmultiMessages.BYTE_Abbreviation);
			map.put("BOOL", PASmultiMessages.BOOL_Abbreviation);
			map.put("DINT", PASmultiMessages.DINT_Abbreviation);
			map.put("INT", PASmultiMessages.INT_Abbreviation);
			map.put("LINT", PASmultiMessages.LINT_Abbreviation);
			map.put("DWORD", PASmultiMessages.DWORD_Abbreviation);
			map.put("WORD", PASmultiMessages.WORD_Abbreviation);
			map.put("LWORD", PASmultiMessages.LWORD_Abbreviation);
			map.put("SINT", PASmultiMessages.SINT_Abbreviation);
			map.put("UINT", PASmultiMessages.UINT_Abbreviation);
			map.put("USINT", PASmultiMessages.USINT_Abbreviation);
			map.put("ULINT", PASmultiMessages.ULINT_Abbreviation);
			map.put("REAL", PASmultiMessages.REAL_Abbreviation);
			map.put("LREAL", PASmultiMessages.LREAL_Abbreviation);
			map.put("UDINT", PASmultiMessages.UDINT_Abbreviation);
			map.put("FIXED", PASmultiMessages.FIXED_Abbreviation);
			map.put("LFIXED", PASmultiMessages.LFIXED_Abbreviation);

			// The ST_ and FS_ prefixes are spelled out in these keys themselves; none of them is
			// built from the safety literal.
			map.put("ST_I_AI", PASmultiMessages.ST_I_AI_Abbreviation);
			map.put("FS_I_AI", PASmultiMessages.FS_I_AI_Abbreviation);
			map.put("ST_I_DI", PASmultiMessages.ST_I_DI_Abbreviation);
			map.put("FS_I_DI", PASmultiMessages.FS_I_DI_Abbreviation);
			map.put("ST_O_DO", PASmultiMessages.ST_O_DO_Abbreviation);
			map.put("FS_O_DO", PASmultiMessages.FS_O_DO_Abbreviation);
			map.put("ST_O_AO", PASmultiMessages.ST_O_AO_Abbreviation);
			map.put("ST_O_INC", PASmultiMessages.ST_O_INC_Abbreviation);
			map.put("FS_O_INC", PASmultiMessages.FS_O_INC_Abbreviation);
			map.put("ST_I_INC", PASmultiMessages.ST_I_INC_Abbreviation);
			map.put("FS_I_INC", PASmultiMessages.FS_I_INC_Abbreviation);
			map.put("ST_I_ABS_SSI", PASmultiMessages.ST_I_ABS_SSI_Abbreviation);
			map.put("FS_I_ABS_SSI", PASmultiMessages.FS_I_ABS_SSI_Abbreviation);
			map.put("ST_I_SER", PASmultiMessages.ST_I_SER_Abbreviation);
			map.put("ST_O_SER", PASmultiMessages.ST_O_SER_Abbreviation);
			map.put("FS_I_PVM_MEASUREMENT", PASmultiMessages.FS_I_PVM_MEASUREMENT_Abbreviation);
			map.put("FS_O_PVM", PASmultiMessages.FS_O_PVM_Abbreviation);
			map.put("FS_I_FCU", PASmultiMessages.FS_I_FCU_Abbreviation);
			map.put("FS_O_FCU", PASmultiMessages.FS_O_FCU_Abbreviation);
			map.put("ST_O_INC_24V", PASmultiMessages.ST_O_INC_24V_Abbreviation);
			map.put("ST_I_THERMO", PASmultiMessages.ST_I_THERMO_Abbreviation);
			map.put("FS_I_FAU_SIGNALS", PASmultiMessages.FS_I_FAU_SIGNALS_Abbreviation);
			map.put("FS_I_FAU_FAST_SHUTDOWN_TRIGGERED", PASmultiMessages.FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_Abbreviation);
			map.put("FS_I_FAU_SENSOR_STATE", PASmultiMessages.FS_I_FAU_SENSOR_STATE_Abbreviation);
			map.put("FS_I_FAU_PROTECTION_FIELD_SIZE", PASmultiMessages.FS_I_FAU_PROTECTION_FIELD_SIZE_Abbreviation);
			map.put("FS_I_FAU_SENSOR_INFO", PASmultiMessages.FS_I_FAU_SENSOR_INFO_Abbreviation);
			map.put("FS_O_FAU", PASmultiMessages.FS_O_FAU_Abbreviation);
			map.put("FS_I_EI_PARA", PASmultiMessages.FS_I_EI_PARA_Abbreviation);
			map.put("FS_I_EI_SPEED", PASmultiMessages.FS_I_EI_SPEED_Abbreviation);
			map.put("FS_I_EI_STATE", PASmultiMessages.FS_I_EI_STATE_Abbreviation);
			map.put("FS_O_EI_CONTROL", PASmultiMessages.FS_O_EI_CONTROL_Abbreviation);
			map.put("FS_O_EI_REFPOS", PASmultiMessages.FS_O_EI_REFPOS_Abbreviation);
			map.put("FS_O_EI_SSR_PARA", PASmultiMessages.FS_O_EI_SSR_PARA_Abbreviation);
			map.put("FS_I_PVM_CURRENT_DATA", PASmultiMessages.FS_I_PVM_CURRENT_DATA_Abbreviation);
			map.put("FS_I_PVM_MEASUREMENT_DATA", PASmultiMessages.FS_I_PVM_MEASUREMENT_DATA_Abbreviation);
			map.put("FS_O_PVM_OUTPUT_DATA", PASmultiMessages.FS_O_PVM_OUTPUT_DATA_Abbreviation);
			map.put("FS_I_EI_CV", PASmultiMessages.FS_I_EI_CV_Abbreviation);

			// Names that are not data types share the same table, so getAbbreviation shortens them
			// the same way.
			map.put("UDP_DATAGRAM", PASmultiMessages.UDP_DATAGRAM_Abbreviation);
			
			map.put("SFC_STEP", PASmultiMessages.SFC_STEP_Abbreviation);
		}

}
