/*
 * Exposes the HAL message texts in two ways, both read from the same properties bundle named by
 * BUNDLE_NAME. When the class is first loaded, Eclipse NLS fills each public static String field
 * with the value whose key equals the field's name. A separately loaded ResourceBundle serves
 * lookups by a key chosen at runtime, a check for whether a key exists, and a reverse lookup from
 * text back to key. Static initialization order matters. RESOURCE_BUNDLE is loaded first, then NLS
 * fills the fields, and only then is MISSING_STRING_MESSAGE set, so that value is the one
 * getString uses.
 */
package com.dravera.pas.hal.internal.i18nresources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the message constants plus static helpers around one shared ResourceBundle. Nothing is
 * ever instantiated; all state is class-level and is set once at class load.
 */
public class HALMessages extends NLS{
	/**
	 * The base name is resolved on the classpath as HAL_resources.properties, plus locale
	 * variants. NLS, ResourceBundle and the log texts in getString and hasString all use it, so
	 * renaming the properties file means changing only this constant.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.hal.internal.i18nresources.HAL_resources"; //$NON-NLS-1$
	
	/**
	 * Loaded with the default locale when the class initializes. If no bundle is found, getBundle
	 * throws MissingResourceException. That surfaces as an ExceptionInInitializerError on first
	 * use of HALMessages, and the class then stays unusable.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	/**
	 * NLS matches these fields to bundle keys by exact name through reflection. A field and its
	 * key must therefore be renamed together. The fields are non-final because NLS writes them
	 * after the class is constructed.
	 */
	public static String MSG_VAR_NOT_DEFINED;
	public static String MSG_VAR_NOT_DEFINED_FB ;
	public static String MSG_VAR_NOT_DEFINED_FB_STL ;
	public static String MSG_VAR_NOT_DEFINED_FB_LD ;
	public static String MSG_VAR_DECL_DUPLICATED ;
	public static String MSG_VAR_DECL_DUPLICATED_GLOBALS ;
	public static String MSG_VAR_EXTERN_NO_GLOBAL_DECL ;
	public static String MSG_VAR_NO_QUALIFIER ;
	public static String MSG_VAR_FORMAL_INPUT_PARAM_NOT_DECL ;
	public static String MSG_VAR_FORMAL_OUTPUT_PARAM_NOT_DECL ;
	public static String MSG_VAR_FB_IN_FUNCTION ;
	public static String MSG_VAR_PROG_INSTANTIATED;
	public static String MSG_VAR_FB_CANNOT_BE_CONSTANT ;
	public static String MSG_VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU ;
	public static String MSG_VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU_DEP_WARNING;
	public static String MSG_VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU;
	public static String MSG_VAR_EDGE_NOT_ALLOWED_IN_FUNCTION ;
	public static String MSG_VAR_EXTERN_GLOBAL_CONST_CONFLICT ;
	public static String MSG_VAR_EXTENSION_VAR_USED_NOT_DECL ;
	public static String MSG_VAR_EXTENSION_REF_DUPLICATED ;
	public static String MSG_VAR_EXTENSION_SAFE_STANDARD ;
	public static String MSG_VAR_FB_IN_WRONG_VAR_1A ;
	public static String MSG_VAR_POU_IN_WRONG_VAR ;
	public static String MSG_VAR_LOCATED_POU ;
	public static String MSG_VAR_POU_IN_WRONG_FUNCTION_VAR ;
	public static String MSG_VAR_FB_IN_WRONG_GLOBAL_VAR ;
	public static String MSG_VAR_LOCATED_IN_FUNCTION_SYNTAX ;
	public static String MSG_VAR_EXTENSION_IN_FUNCTION_SYNTAX ;
	public static String MSG_VAR_VALID_ON_LOCATED_OUTPUT ;
	public static String MSG_VAR_UNSUPPORTED_VAR_EXTENSION ;
	public static String MSG_VAR_INPUT_FB_INIT ;
	public static String MSG_VAR_RP_NOT_ALLOWED_IN_FUNCTION ;
	public static String MSG_VAR_GENERIC_TYPE_USED ;
	public static String MSG_VAR_DECL_NOTUSED ;
	public static String MSG_VAR_FUNC_NO_INPUT_VAR ;
	public static String MSG_VAR_EXTENSION_DECL_NOT_USED ;
	public static String MSG_VAR_EXTENSION_REPEATED ;
	public static String MSG_VAR_DECL_NOTUSED_GLOBAL ;
	public static String MSG_TYPE_DECL_DUPLICATED ;
	public static String MSG_TYPE_DECLARED_NOT_USED ;
	public static String MSG_TYPE_FUNC_DECLARED_NOT_USED ;
	public static String MSG_TYPE_STRUCT_ELEM_UNDECLARED ;
	public static String MSG_TYPE_ENUM_VAL_UNDECLARED ;
	public static String MSG_TYPE_ENUM_VAL_NOT_USED ;
	public static String MSG_TYPE_EXTERN_GLOBAL_CONFLICT ;
	public static String MSG_TYPE_FUNC_DECL_DUPLICATED ;
	public static String MSG_TYPE_STRUCT_ELEM_NOT_USED ;
	public static String MSG_TYPE_STRUCT_ELEM_DUPLICATED ;
	public static String MSG_TYPE_STRUCT_ELEM_MAX_NUMBER_EXCEEDED ;
	public static String MSG_TYPE_FUNC_DECL_CONFLICT ;
	public static String MSG_TYPE_FUNC_DECL_CONFLICT2 ;
	public static String MSG_TYPE_RESERVED_TYPE_USED ;
	public static String MSG_TYPE_GENERIC_TYPE_USED ;
	public static String MSG_TYPE_FB_IN_STRUCT ;
	public static String MSG_TYPE_AND_VAR_DEFAULT_OUT_OF_RANGE ;
	public static String MSG_TYPE_AND_VAR_UNRESOLVED_TYPE ;
	public static String MSG_TYPE_AND_VAR_REPEATED_ENUM_VALUE ;
	public static String MSG_TYPE_AND_VAR_INIT_TYPE_MISMATCH ;
	public static String MSG_TYPE_AND_VAR_INIT_TYPE_MISMATCH_WARNING ;
	public static String MSG_TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_ARRAY;
	public static String MSG_TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_STRUCT;
	public static String MSG_TYPE_AND_VAR_VARNAME_INCLUDED_IN_ENUM_LIST;
	public static String MSG_TYPE_AND_VAR_ARRAY_INIT_FORMAT_MISMATCH ;
	public static String MSG_TYPE_AND_VAR_INVALID_DIM ;
	public static String MSG_TYPE_AND_VAR_INVALID_DIM_LOWER ;
	public static String MSG_TYPE_AND_VAR_INVALID_DIM_UPPER ;
	public static String MSG_TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS ;
	public static String MSG_TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS_NOT_ENOUGH ;
	public static String MSG_TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH ;
	public static String MSG_TYPE_AND_VAR_ENUM_VALUE_DUPLICATED ;
	public static String MSG_TYPE_AND_VAR_ARRAY_START_ZERO_1A ;
	public static String MSG_TYPE_AND_VAR_ARRAY_REPEAT_LT_ONE ;
	public static String MSG_TYPE_AND_VAR_INIT_DUPLICATED_STRUCT ;
	public static String MSG_TYPE_AND_VAR_INIT_DUPLICATED_VARIABLE ;
	public static String MSG_TYPE_AND_VAR_INVALID_ENUM_INIT ;
	public static String MSG_TYPE_AND_VAR_MAX_ARRAY_SUBSCRIPT ;
	public static String MSG_STATEMENT_INPUT_WRITTEN_TO ;
	public static String MSG_STATEMENT_EXIT_OUT_OF_LOOP ;
	public static String MSG_STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN ;
	public static String MSG_STATEMENT_FUNCTION_NOT_DECLARED ;
	public static String MSG_STATEMENT_DIV_BY_ZERO ;
	public static String MSG_STATEMENT_MOD_BY_ZERO ;
	public static String MSG_STATEMENT_CONSTANT_VAR_WRITTEN_TO ;
	public static String MSG_STATEMENT_PARAMETER_MISMATCH ;
	public static String MSG_STATEMENT_PARAMETER_MISMATCH_WARNING ;
	public static String MSG_STATEMENT_SUBRANGE_PARAM_OUT_OF_RANGE ;
	public static String MSG_STATEMENT_FORMAL_PARAM_REPEATED ;
	public static String MSG_STATEMENT_MIXED_PARAMETERS_IN_CALL ;
	public static String MSG_STATEMENT_INVALID_OP_LITERAL ;
	public static String MSG_STATEMENT_INVALID_OP_ENUM ;
	public static String MSG_STATEMENT_EXTENSIBLE_PARAM_TYPE_MISMATCH ;
	public static String MSG_STATEMENT_VAR_INOUT_WRITTEN_TO ;
	public static String MSG_STATEMENT_SHIFT_NUMB_IS_POSITIVE;
	public static String MSG_STATEMENT_EXTENSIBLE_PARAM_OUT_OF_RANGE;
	public static String MSG_STATEMENT_MUX_K_OUT_OF_RANGE;
	public static String MSG_STATEMENT_NO_GENERIC_PARAMS_IN_CALL;
	public static String MSG_STATEMENT_NO_GENERIC_PARAM_IN_CALL;
	public static String MSG_STATEMENT_INDEX_OUT_OF_BOUNDS;
	public static String MSG_STATEMENT_INVALID_INDEX_FORMAT;
	public static String MSG_STATEMENT_INDEX_NOT_ANY_INT;
	public static String MSG_STATEMENT_INDEX_DECL_MISMATCH;
	public static String MSG_STATEMENT_STD_FUNC_PARAMS_MISMATCH;
	public static String MSG_STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT;
	public static String MSG_STATEMENT_MISSING_IN_OUT_PARAM;
	public static String MSG_STATEMENT_IO_VAR_NOT_PROPERLY_MAPPED;
	public static String MSG_STATEMENT_NEGATED_OUTPUT_ANYBIT_EXPECTED;
	public static String MSG_STATEMENT_FB_INPUT_NOT_ASSIGNED;
	public static String MSG_STATEMENT_LIMIT_MN_MX;
	public static String MSG_STATEMENT_PARAM_IN_OUT_EXACT_MATCH;
	public static String MSG_STATEMENT_CALL_DEPTH_EXCEEDED;
	public static String MSG_TYPE_DDT_DEPTH_EXCEEDED;
	public static String MSG_VAR_DDT_ANONARRAY_DEPTH_EXCEEDED;
	public static String MSG_STATEMENT_FB_AS_FUNCTION_PARAMETER;
	public static String MSG_STATEMENT_PARAM_MISSING_SYNTAX;
	public static String MSG_STATEMENT_INSUFFICIENT_GENERIC_ASSIGNMENTS_IN_CALL;
	public static String MSG_STATEMENT_EXTENSIBLE_PARAM_MISSING;
	public static String MSG_STATEMENT_UNARY_MINUS_WITH_ULINT;
	
	/**
	 * Same naming contract as above; the blank-line groups only organize the fields and mean
	 * nothing to NLS.
	 */
	public static String MSG_IL_UNKNOWN_LABEL ;
	public static String MSG_IL_INFINITE_LOOP ;
	public static String MSG_IL_UNREACHABLE_CODE ;
	public static String MSG_IL_DEPTH_EXCEEDED ;
	public static String MSG_IL_DUPLICATED_LABEL ;
	public static String MSG_IL_EMPTY_EXPRESSION ;
	public static String MSG_IL_ANYBIT_WRONG_OPERAND ;
	public static String MSG_IL_ANYINT_WRONG_OPERAND ;
	public static String MSG_IL_ANYNUM_WRONG_OPERAND ;
	public static String MSG_IL_ANYMAG_WRONG_OPERAND ;
	public static String MSG_IL_BOOL_WRONG_OPERAND ;
	public static String MSG_IL_ACCUM_BOOL_EXPECTED ;
	public static String MSG_IL_ACCUM_BOOL_EXPECTED2 ;
	public static String MSG_IL_ACCUM_ANYBIT_EXPECTED ;
	public static String MSG_IL_ACCUM_ANYBIT_EXPECTED2 ;
	public static String MSG_IL_ACCUM_ANYINT_EXPECTED ;
	public static String MSG_IL_ACCUM_ANYINT_EXPECTED2 ;
	public static String MSG_IL_ACCUM_ANYNUM_EXPECTED ;
	public static String MSG_IL_ACCUM_ANYNUM_EXPECTED2 ;
	public static String MSG_IL_ACCUM_ANYMAG_EXPECTED ;
	public static String MSG_IL_ACCUM_ANYMAG_EXPECTED2;
	public static String MSG_IL_ACCUM_OP_TYPE_MISMATCH ;
	public static String MSG_IL_ACCUM_OP_TYPE_MISMATCH_WARNING ;
	public static String MSG_IL_ACCUM_COMPARE_OP_TYPE_MISMATCH ;
	public static String MSG_IL_ACCUM_UNDEFINED ;
	public static String MSG_IL_UNUSED_LABEL ;
	public static String MSG_IL_FUNCTION_BLOCK_LOADED ;
	public static String MSG_IL_ACCUM_LOST ;
	public static String MSG_UNDEFINED_TYPE ;
	public static String MSG_IL_ACCUM_ANYELEMENTARY_EXPECTED ;
	public static String MSG_IL_ACCUM_ANYELEMENTARY_EXPECTED2 ;
	public static String MSG_IL_ACCUM_ADD_OP_TYPE_MISMATCH ;
	public static String MSG_IL_ACCUM_SUB_OP_TYPE_MISMATCH ;
	public static String MSG_IL_ACCUM_DIV_OP_TYPE_MISMATCH ;
	public static String MSG_IL_ACCUM_MUL_OP_TYPE_MISMATCH ;
	
	public static String MSG_ST_ANYINT_WRONG_OPERAND;
	public static String MSG_ST_ANYNUM_WRONG_OPERAND;
	public static String MSG_ST_ANYMAG_WRONG_OPERAND;
	public static String MSG_ST_ANYBIT_WRONG_OPERAND;
	public static String MSG_ST_POWER_ANYREAL_WRONG_OPERAND;
	public static String MSG_ST_POWER_ANYNUM_WRONG_OPERAND;
	public static String MSG_ST_ANYELEMENTARY_WRONG_OPERAND;
	public static String MSG_ST_EXPRESSION_TYPE_MISMATCH;
	public static String MSG_ST_ASSIGN_TYPE_MISMATCH;
	public static String MSG_ST_FOR_CTRL_FINAL_TYPE_MISMATCH;
	public static String MSG_ST_FOR_CTRL_INIT_TYPE_MISMATCH;
	public static String MSG_ST_FOR_CTRL_INC_TYPE_MISMATCH;
	public static String MSG_ST_FOR_INIT_EXPRESSION_TYPE_ANYINT;
	public static String MSG_ST_FOR_FINAL_EXPRESSION_TYPE_ANYINT;
	public static String MSG_ST_FOR_INC_EXPRESSION_TYPE_ANYINT;
	public static String MSG_ST_FOR_CTRL_TYPE_ANYINT;
	public static String MSG_ST_CONDITION_EXPRESSION_BOOL;
	public static String MSG_ST_CASE_SELECTOR_TYPE;
	public static String MSG_ST_CASE_ELEMENT_SELECTOR_MISMATCH;
	public static String MSG_ST_UNREACHABLE_CODE;
	public static String MSG_ST_INFINITE_LOOP;
	
	public static String MSG_LD_ILLEGAL_COIL_PLACEMENT;
	public static String MSG_LD_BOOL_ELEMENT_INCORRECT_TYPE;
	public static String MSG_LD_COMPARE_ELEMENT_INVALID_TYPE;
	public static String MSG_LD_COMPARE_OP_TYPE_MISMATCH;
	public static String MSG_LD_VAR_INOUT_USED;
	public static String MSG_LD_ILLEGAL_JMP_RET_PLACEMENT;
	public static String MSG_LD_POU_INSTANCE_TYPE_MISMATCH;
	public static String MSG_LD_NETWORK_EXCEEDS_MAX_ELEMENT;
	public static String MSG_LD_POU_EXCEEDS_MAX_NETWORKS;
	public static String MSG_LD_TYPE_CONVERSION_NOT_SUPPORTED;
	
	public static String MSG_INVALID_SUBSCRIPT;
	public static String MSG_MISSING_ARGUMENT;
	public static String MSG_ALL_LITERAL_OUT_OF_RANGE;
	public static String MSG_ALL_QUALIFIED_LITERAL_OUT_OF_RANGE;
	public static String MSG_ALL_IDENTIFIER_TOO_LONG;
	public static String MSG_ALL_TIME_LITERAL_OVERFLOW;
	public static String MSG_ALL_INVALID_LITERAL_FORMAT;
	public static String MSG_ALL_TIME_LITERAL_MS_PRECISION;
	/**
	 * These fields go through the same name-to-key filling as every other field here, so each one
	 * needs a key of the same name in the bundle.
	 */
	public static String MSG_ALL_PILZ_PREFIX_USED;
	public static String MSG_ALL_PILZ_INTERNAL_BLOCK_USED;
	
	public static String MSG_SYNTAX_ERROR;			
	public static String MSG_VAR_UNSUPPORTED_QUALIFIER ;
	public static String MSG_STATEMENT_UNSUPPORTED_NON_FORMAL_CALL ;	
	public static String MSG_TYPE_UNSUPPORTED_TYPE ;
	public static String MSG_TYPE_UNSUPPORTED_ANONYMOUS_TYPE_ENUM ;
	public static String MSG_TYPE_UNSUPPORTED_ANONYMOUS_TYPE_RANGE ;
	public static String MSG_TYPE_AND_VAR_VARREF_NOT_SUPPORTED ;
	public static String MSG_PROG_UNSUPPORTED_INTERFACE_VAR_DEFINITION ;
	public static String MSG_TYPE_UNSUPPORTED_POU_ARRAY_TYPE ;
	public static String MSG_IL_UNSUPPORTED_OPER_IN_PARAM ;
	public static String MSG_TYPE_UNSUPPORTED_MULTI_DIM_LOCATED ;
	public static String MSG_ST_UNSUPPORTED_POU_COMPARISON ;
	public static String MSG_ST_UNSUPPORTED_POU_ASSIGNMENT ;
	public static String MSG_TYPE_AND_VAR_UNSUPPORTED_POU_INIT_ASSIGNMENT ;
	public static String MSG_UNSUPPORTED_GETMSTICKCOUNTER ;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_ALIAS_TYPE ;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_TYPE_INIT ;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_MULTIPLE_PER_SECTION ;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_MULTIPLE_SECTION ;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_BASIC_ALIAS_TYPE ;
	
	//Static analyzer specific messages
	public static String MSG_RECURSION_CALL;
	/**
	 * Fields in the static analyzer groups are filled the same way as the rest, by exact key name.
	 */
	public static String MSG_RECURSION_ERROR;
	public static String MSG_SYNTAX_ERROR_INSERT;
	public static String MSG_SYNTAX_ERROR_DELETE;
	public static String MSG_SYNTAX_ERROR_MALFORMED;
	public static String MSG_SYNTAX_ERROR_MALFORMED_GENERIC;
	public static String MSG_SYNTAX_ERROR_GRAPHICAL;
	
	//Static Analyzer Rules Message
	public static String MSG_CRULE_GLOBAL_WRITTEN_TO_IN_FB;
	public static String MSG_CRULE_MAX_LINES_EXCEEDED;
	public static String MSG_CRULE_MISSING_HEADER_COMMENT;
	public static String MSG_CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES;
	public static String MSG_CRULE_LD_MAX_NETWORKS_EXCEEDED;
	public static String MSG_CRULE_LD_MAX_ELEMENTS_EXCEEDED;
	public static String MSG_CRULE_VARIABLE_NAME_FORMAT;
	public static String MSG_CRULE_GLOBAL_MISSING_COMMENT;
	public static String MSG_CRULE_LOCVAR_MISSING_COMMENT;
	public static String MSG_CRULE_NOT_REVIEWED;
	public static String MSG_CRULE_NOT_RE_REVIEWED;
	public static String MSG_CRULE_MAX_IO_VARIABLES_EXCEEDED;
	public static String MSG_CRULE_MAX_LOCAL_VARIABLES_EXCEEDED;
	
	//Static Analyzer SFC messages
	public static String MSG_SFC_INCORRECT_INITIAL_STEP_COUNT;
	public static String MSG_SFC_NO_INITIAL_STEP;
	public static String MSG_SFC_JUMP_TARGET_NOT_STEP;
	public static String MSG_SFC_DUPLICATE_STEP_NAME;
	public static String MSG_SFC_LAST_ELEMENT_NOT_JUMP;
	public static String MSG_SFC_INITIAL_STEP_ON_PARA_BRANCH;
	public static String MSG_SFC_STEP_NAME_COLLISION_WITH_VAR_NAME;
	public static String MSG_SFC_STEP_JUMP_NOT_WITHIN_SAME_BRANCH_SEQUENCE;
	public static String MSG_SFC_STEP_VAR_WRITTEN_TO;
	public static String MSG_ANY_POINT_NAME;
	/**
	 * This is the format pattern getString uses when a key is absent; it takes exactly one %s,
	 * which receives the key. It is public and non-final, so it is also a normal NLS field, and
	 * any caller can reassign it and change later fallback texts.
	 */
	public static String MISSING_STRING_MESSAGE;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, HALMessages.class);
		// This assignment comes after initializeMessages, so it replaces whatever NLS put into
		// this field from a key of the same name. A later reordering would let the bundle's text
		// become the format pattern.
		MISSING_STRING_MESSAGE = "! %s !";
	}
	
	/**
	 * Looks the key up in RESOURCE_BUNDLE at call time instead of reading the NLS fields, so it
	 * works for keys chosen at runtime. A missing key is logged and turned into a visible
	 * placeholder instead of an exception, so callers always get a non-null string for a non-null
	 * key. A null key makes ResourceBundle throw NullPointerException, which is not caught here.
	 */
	public static String getString(String key){
		String value;
		try{
			// Locale fallback is handled inside ResourceBundle, so a key present only in the base
			// file is still found from a locale-specific bundle.
			value = RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.handledException(BUNDLE_NAME + ": Missing Resource : with Key " + key, e);
			// For example, getString("MSG_FOO") with no MSG_FOO key in the bundle logs the failure
			// and returns "! MSG_FOO !". The key is echoed back so that missing translations stand
			// out in the UI.
			value = String.format(MISSING_STRING_MESSAGE, key);
		}	
		return value;
	}
	
	/**
	 * Checks whether a key exists by attempting the same lookup and discarding the value. An
	 * absent key is still reported through ExceptionLogger, so each probe for a missing key adds a
	 * log entry just as getString would.
	 */
	public static boolean hasString(String key){
		boolean hasValue;
		try{
			// Only whether this call throws matters here; the returned text is not used.
			RESOURCE_BUNDLE.getString(key);	
			hasValue = true;
		} catch (MissingResourceException e) {
			ExceptionLogger.handledException(BUNDLE_NAME + ": Missing Resource : with Key " + key, e);
			hasValue = false;
		}	
		return hasValue;
	}
	
	/**
	 * Returns the shared bundle instance itself, not a copy, so callers read the same cached data
	 * that getString and getKey use.
	 */
	public static ResourceBundle getResourceBundle() {
		return RESOURCE_BUNDLE;
	}
	
	/**
	 * Looks up the first key whose text equals compareValue, ignoring case. If nothing matches,
	 * or the bundle has no keys at all, null is returned. Key order
	 * from ResourceBundle is unspecified, so when two keys share the same text, which one is
	 * returned is not fixed. A null compareValue throws NullPointerException as soon as there is a
	 * key to compare.
	 */
	public static String getKey(String compareValue) {
		// Only the key from the current iteration is returned on a match; after the loop ends,
		// null is returned explicitly, not the last key visited.
		String key = null;
		// ResourceBundle.getKeys also yields keys inherited from parent bundles, so a match may
		// come from the base file even when a locale-specific bundle is active.
		Enumeration<String> e = RESOURCE_BUNDLE.getKeys();
		// This is a linear scan that calls getString once per key. Its cost grows with the total
		// number of messages on every call, so repeated reverse lookups go through the whole
		// bundle each time.
		while (e.hasMoreElements()) {
			key = e.nextElement();
			// The comparison ignores case, so a bundle entry whose text is "Syntax error" matches
			// "SYNTAX ERROR". The texts are compared raw, so a text containing {0} placeholders
			// matches only an argument that has the same unfilled placeholders.
			if (compareValue.equalsIgnoreCase(RESOURCE_BUNDLE.getString(key))) {
				return key;
			}	
		}
		return null;		
	}
}
