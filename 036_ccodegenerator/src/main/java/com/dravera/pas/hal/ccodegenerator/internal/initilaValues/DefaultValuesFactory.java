/*
 * Maps an IEC type, given either as a parse-tree node or as a type-model object, to the literal
 * node used when a declaration has no initial value. getDefaultValueFor hands a fresh recognizer
 * to the type. The callback the type reaches stores one of the shared literal nodes, a node taken
 * from the type's own declaration, or null. The shared literals live in nested holder classes,
 * each built once when its class is first used, so the same node object is returned to every
 * caller.
 */
package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkLfixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.generic.GenericAny_Bit;
import com.dravera.pas.hal.types.generic.GenericAny_Date;
import com.dravera.pas.hal.types.generic.GenericAny_Derived;
import com.dravera.pas.hal.types.generic.GenericAny_Elementary;
import com.dravera.pas.hal.types.generic.GenericAny_FixedPoint;
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Point;
import com.dravera.pas.hal.types.generic.GenericAny_Real;

/**
 * The initial value a variable gets when its declaration gives none: 0, 0.0, T#0s, D#1970-01-01,
 * TOD#00:00:00, DT#1970-01-01-00:00:00, '' and "" by elementary type, the first value of an
 * enumeration. The literals are AST nodes, read by the same visitors as written initial values.
 */
public final class DefaultValuesFactory {

	private DefaultValuesFactory() {
	}

	/** The default literal of the type, null when the type has no single one (arrays, structures). */
	public static Node getDefaultValueFor(IType type) {
		// A null type yields null, the same answer as for a type with no single default.
		if (type == null) {
			return null;
		}
		// A new recognizer per call starts at null, so no literal from an earlier type can leak
		// into this result and reset is not needed here.
		DefaultValueRecognizer recognizer = new DefaultValueRecognizer();
		type.recogniseType(recognizer);
		// Stays null unless one of the overridden callbacks below stored a literal.
		return recognizer.getDefaultValueLiteral();
	}

	/**
	 * The literal 0 of the integer, bit string and BOOL types. Created once; the shared node is handed to every caller, which must not change it.
	 */
	static class DefaultSignedLiteral {
		/**
		 * Built while this nested class is initialized, which the JVM does once, on first use and
		 * under its initialization lock, so concurrent first calls still see one node.
		 */
		private static final DefaultSignedLiteral instance = new DefaultSignedLiteral();
		private final ASignedNumericLiteral literal;

		/**
		 * The first call here triggers that initialization; every later call returns the same
		 * holder and so the same node.
		 */
		public static DefaultSignedLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultSignedLiteral() {
			this.literal = new ASignedNumericLiteral();
			this.literal.setValue(new TTkInteger("0"));
		}
	}

	/**
	 * The literal 0.0 of REAL and LREAL. Created once; the shared node is handed to every caller, which must not change it.
	 */
	static class DefaultRealLiteral {
		/**
		 * Same once-only initialization as the signed holder; it serves REAL, LREAL, their safe
		 * and model forms, and ANY_POINT.
		 */
		private static final DefaultRealLiteral instance = new DefaultRealLiteral();
		private final ARealNumericLiteral literal;

		public static DefaultRealLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultRealLiteral() {
			this.literal = new ARealNumericLiteral();
			// With integral 0 and fraction 0 set and nothing else, the node stands for 0.0.
			this.literal.setIntegral(new TTkInteger("0"));
			this.literal.setFraction(new TTkInteger("0"));
		}
	}

	/**
	 * The literal T#0s of TIME. Created once; the shared node is handed to every caller, which must not change it.
	 */
	static class DefaultTimeLiteral {
		/**
		 * Serves TIME and SAFE TIME, in parse-tree and model forms alike.
		 */
		private static final DefaultTimeLiteral instance = new DefaultTimeLiteral();
		private final ADurationTimeLiteral literal;

		public static DefaultTimeLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultTimeLiteral() {
			this.literal = new ADurationTimeLiteral();
			// The literal is one full token, prefix and unit included, not split into separate
			// fields.
			this.literal.setFullToken(new TTkTimeLiteral("T#0s"));
		}
	}

	/**
	 * The literal D#1970-01-01 of DATE. Created once; the shared node is handed to every caller, which must not change it.
	 */
	static class DefaultDateLiteral {
		/**
		 * Serves DATE and SAFE DATE in both forms.
		 */
		private static final DefaultDateLiteral instance = new DefaultDateLiteral();
		private final ADateTimeLiteral literal;

		public static DefaultDateLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultDateLiteral() {
			this.literal = new ADateTimeLiteral();
			// Again a single full token holding the whole date text.
			this.literal.setFullToken(new TTkDateLiteral("D#1970-01-01"));
		}
	}

	/**
	 * The literal TOD#00:00:00 of TIME_OF_DAY. Created once; the shared node is handed to every caller, which must not change it.
	 */
	static class DefaultTimeOfDayLiteral {
		/**
		 * Serves TIME_OF_DAY and its safe twin in both forms.
		 */
		private static final DefaultTimeOfDayLiteral instance = new DefaultTimeOfDayLiteral();
		private final ATimeOfDayTimeLiteral literal;

		public static DefaultTimeOfDayLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultTimeOfDayLiteral() {
			this.literal = new ATimeOfDayTimeLiteral();
			// Midnight, kept as one full token.
			this.literal.setFullToken(new TTkTimeOfDayLiteral("TOD#00:00:00"));
		}
	}

	/**
	 * The literal DT#1970-01-01-00:00:00 of DATE_AND_TIME. Created once; the shared node is handed to every caller, which must not change it.
	 */
	static class DefaultDateAndTimeLiteral {
		/**
		 * Serves DATE_AND_TIME and its safe twin in both forms.
		 */
		private static final DefaultDateAndTimeLiteral instance = new DefaultDateAndTimeLiteral();
		private final ADateAndTimeTimeLiteral literal;

		public static DefaultDateAndTimeLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultDateAndTimeLiteral() {
			this.literal = new ADateAndTimeTimeLiteral();
			// The same day as the DATE default, at midnight, stored as one full token.
			this.literal.setFullToken(new TTkDateAndTimeLiteral("DT#1970-01-01-00:00:00"));
		}
	}

	/**
	 * The empty string '' of STRING. Created once; the shared node is handed to every caller, which must not change it.
	 */
	static class DefaultStringLiteral {
		/**
		 * Serves STRING in both forms; no safe string callback exists in the recognizer.
		 */
		private static final DefaultStringLiteral instance = new DefaultStringLiteral();
		private final AStringConstant literal;

		public static DefaultStringLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultStringLiteral() {
			// The token text is a pair of single quotes: the empty STRING with its delimiters
			// kept.
			this.literal = new AStringConstant(new TTkSingleByteCharacter("''"));
		}
	}

	/**
	 * The empty string "" of WSTRING. Created once; the shared node is handed to every caller, which must not change it.
	 */
	static class DefaultWideStringLiteral {
		/**
		 * Serves WSTRING in both forms.
		 */
		private static final DefaultWideStringLiteral instance = new DefaultWideStringLiteral();
		private final AWideStringConstant literal;

		public static DefaultWideStringLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultWideStringLiteral() {
			// The token text is a pair of double quotes: the empty WSTRING with its delimiters
			// kept.
			this.literal = new AWideStringConstant(new TTkDoubleByteCharacter("\"\""));
		}
	}

	/**
	 * Lazy initialization holder for default literal.
	 */
	static class DefaultFixedLiteral {
		/**
		 * Set only by the private constructor and handed out as it is by getLiteral.
		 */
		private final AFixedNumericLiteral literal;
		/**
		 * Created eagerly when the class is initialized; the single shared node is returned to every
		 * caller, so callers must not modify it.
		 */
		private static DefaultFixedLiteral instance = new DefaultFixedLiteral();


		public static DefaultFixedLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultFixedLiteral() {
			// Builds the literal 0.0 with the FIXED qualifier.
			this.literal = new AFixedNumericLiteral();
			this.literal.setIntegral(new TTkInteger("0"));
			this.literal.setFraction(new TTkInteger("0"));
			// The FIXED qualifier node is what tells this 0.0 apart from the REAL default and from
			// the LFIXED one.
			this.literal.setQualifier(new AFixedQualifier(new TTkFixed("FIXED")));
		}
	}

	/**
	 * Lazy initialization holder for default literal.
	 */
	static class DefaultLFixedLiteral {
		/**
		 * Same shape as the FIXED holder; only the qualifier built in the constructor differs.
		 */
		private final AFixedNumericLiteral literal;
		/**
		 * Created eagerly when the class is initialized; the single shared node is returned to every
		 * caller, so callers must not modify it.
		 */
		private static DefaultLFixedLiteral instance = new DefaultLFixedLiteral();


		public static DefaultLFixedLiteral getInstance() {
			return instance;
		}

		public Node getLiteral() {
			return this.literal;
		}

		private DefaultLFixedLiteral() {
			// Builds the literal 0.0 with the LFIXED qualifier.
			this.literal = new AFixedNumericLiteral();
			this.literal.setIntegral(new TTkInteger("0"));
			this.literal.setFraction(new TTkInteger("0"));
			// An LFIXED qualifier on the same 0 and 0 parts as the FIXED default.
			this.literal.setQualifier(new ALfixedQualifier(new TTkLfixed("LFIXED")));
		}
	}

	/**
	 * Visitor that sets a default initial-value literal for the type it is handed. Each isXxx callback
	 * replaces the previous result, so one instance can be reused, but getDefaultValueLiteral reflects
	 * only the most recent callback. Types with no callback override leave the previous value in
	 * place, so callers should call reset before each recognition if a stale literal would be wrong.
	 */
	static class DefaultValueRecognizer extends TypeRecogniserAdapter {

	    /**
	     * Default literal for the last recognized type, or null if there is none.
	     */
	    private Node defaultValueLiteral = null;

	    /**
	     * Returns the literal set by the most recent callback, or null after reset or after a type
	     * with no scalar default. The node comes from a shared getInstance() holder or from the type's
	     * own parse tree, so callers should not modify it in place.
	     */
	    public Node getDefaultValueLiteral() {
	        return defaultValueLiteral;
	    }

	    /**
	     * Call before visiting a new type so that a type without an override does not report the
	     * previous type's literal.
	     */
	    public void reset() {
	        // getDefaultValueFor never calls this, because it builds a new recognizer each time;
	        // it matters only when one instance is reused for several types.
	        defaultValueLiteral = null;
	    }

	    @Override
	    public void isAArrayType(AArrayType type) {
	        // Arrays get no single literal; null tells the caller that no scalar default applies here.
	        // This also clears any literal left from an earlier callback.
	        defaultValueLiteral = null;
	    }

	    @Override
	    public void isABoolSimpleType(ABoolSimpleType type) {
	        // BOOL shares the signed literal with the integer and bit-string types; no separate
	        // boolean literal is used.
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isAByteSimpleType(AByteSimpleType type) {
	        // Bit-string types (BYTE, WORD, DWORD, LWORD) use the signed literal as well.
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isADateAndTimeSimpleType(ADateAndTimeSimpleType type) {
	        // DATE_AND_TIME and SAFE DATE_AND_TIME share one literal, and the same pairing holds for
	        // DATE, TIME, TIME_OF_DAY and the string types. When one of a pair changes, keep its safe
	        // twin in step.
	        defaultValueLiteral = DefaultDateAndTimeLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Parse-tree DATE; isASafeDateSimpleType and both model callbacks use the same holder, so
	     * all of them give D#1970-01-01.
	     */
	    @Override
	    public void isADateSimpleType(ADateSimpleType type) {
	        defaultValueLiteral = DefaultDateLiteral.getInstance().getLiteral();
	    }

	    /**
	     * DINT takes the shared signed node, whose token is "0".
	     */
	    @Override
	    public void isADintSimpleType(ADintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * DWORD gets the very node that DINT gets.
	     */
	    @Override
	    public void isADwordSimpleType(ADwordSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isAEnumeratedType(AEnumeratedType type) {
	        // An enumerated type defaults to its first declared value, taken in declaration order.
	        // This assumes the enumeration has at least one value; an empty list makes get(0) throw
	        // IndexOutOfBoundsException. The element is cast to Node, so the list must hold parse-tree
	        // nodes.
	        defaultValueLiteral = (Node) type.getEnumValues().get(0);
	    }

	    @Override
	    public void isAFunctionblockPou(AFunctionblockPou pou) {
	        // Function block instances get the signed literal, while programs get null; keep the two
	        // cases apart when changing either.
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Every INT declaration without an initializer receives this same node object, so it has
	     * to stay unmodified.
	     */
	    @Override
	    public void isAIntSimpleType(AIntSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * LINT gets the same token "0" as SINT; nothing in the node records the width.
	     */
	    @Override
	    public void isALintSimpleType(ALintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isALrealSimpleType(ALrealSimpleType type) {
	        // LREAL and REAL share the same real literal; no separate double-width literal is chosen.
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * LWORD gets integer 0, like the narrower bit strings.
	     */
	    @Override
	    public void isALwordSimpleType(ALwordSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isAProgramPou(AProgramPou pou) {
	        // Programs get no default literal, unlike function blocks, which receive the signed
	        // default below.
	        defaultValueLiteral = null;
	    }

	    /**
	     * REAL gets 0.0 from the real holder, the same node that LREAL gets.
	     */
	    @Override
	    public void isARealSimpleType(ARealSimpleType type) {
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE BOOL mirrors BOOL: integer 0, with no separate FALSE literal.
	     */
	    @Override
	    public void isASafeBoolSimpleType(ASafeBoolSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE BYTE mirrors BYTE with integer 0.
	     */
	    @Override
	    public void isASafeByteSimpleType(ASafeByteSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE DATE_AND_TIME uses the DT#1970-01-01-00:00:00 node of its plain twin.
	     */
	    @Override
	    public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType type) {
	        defaultValueLiteral = DefaultDateAndTimeLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE DATE uses the DATE node.
	     */
	    @Override
	    public void isASafeDateSimpleType(ASafeDateSimpleType type) {
	        defaultValueLiteral = DefaultDateLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE DINT mirrors DINT.
	     */
	    @Override
	    public void isASafeDintSimpleType(ASafeDintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE DWORD mirrors DWORD.
	     */
	    @Override
	    public void isASafeDwordSimpleType(ASafeDwordSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE INT mirrors INT.
	     */
	    @Override
	    public void isASafeIntSimpleType(ASafeIntSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE LINT mirrors LINT.
	     */
	    @Override
	    public void isASafeLintSimpleType(ASafeLintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE LREAL gets 0.0, the same node as LREAL.
	     */
	    @Override
	    public void isASafeLrealSimpleType(ASafeLrealSimpleType type) {
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE LWORD mirrors LWORD.
	     */
	    @Override
	    public void isASafeLwordSimpleType(ASafeLwordSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE REAL gets 0.0, the same node as REAL.
	     */
	    @Override
	    public void isASafeRealSimpleType(ASafeRealSimpleType type) {
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE SINT mirrors SINT.
	     */
	    @Override
	    public void isASafeSintSimpleType(ASafeSintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE TIME_OF_DAY gets the midnight node of TIME_OF_DAY.
	     */
	    @Override
	    public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType type) {
	        defaultValueLiteral = DefaultTimeOfDayLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE TIME gets the T#0s node of TIME.
	     */
	    @Override
	    public void isASafeTimeSimpleType(ASafeTimeSimpleType type) {
	        defaultValueLiteral = DefaultTimeLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isASafeUdintSimpleType(ASafeUdintSimpleType type) {
	        // Unsigned types, safe or not, also take the signed literal; no unsigned literal is used
	        // anywhere in this class.
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE UINT takes integer 0, like its plain twin.
	     */
	    @Override
	    public void isASafeUintSimpleType(ASafeUintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE ULINT takes integer 0, like ULINT.
	     */
	    @Override
	    public void isASafeUlintSimpleType(ASafeUlintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE USINT takes integer 0, like USINT.
	     */
	    @Override
	    public void isASafeUsintSimpleType(ASafeUsintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE WORD mirrors WORD.
	     */
	    @Override
	    public void isASafeWordSimpleType(ASafeWordSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SINT, the narrowest signed integer, gets the same node as LINT.
	     */
	    @Override
	    public void isASintSimpleType(ASintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isAStringType(AStringType type) {
	        // STRING and WSTRING have separate literal holders; keep the narrow and wide variants
	        // distinct.
	        defaultValueLiteral = DefaultStringLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isAStructureType(AStructureType type) {
	        // Structures get the same signed literal as integers instead of null, unlike arrays.
	        // Callers that need per-member defaults must not rely on this value.
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isASubrangeType(ASubrangeType type) {
	        // A subrange defaults to its lower bound node, not to zero, so the default always lies
	        // inside the declared range. For example, a subrange 5..10 starts at 5, while a zero
	        // literal would be out of range. Every link in the getter chain must be non-null, or this
	        // throws NullPointerException.
	        defaultValueLiteral = type.getSubrangeSpecInit().getSubrange().getLowerBound();
	    }

	    /**
	     * TIME_OF_DAY starts at midnight, TOD#00:00:00.
	     */
	    @Override
	    public void isATimeOfDaySimpleType(ATimeOfDaySimpleType type) {
	        defaultValueLiteral = DefaultTimeOfDayLiteral.getInstance().getLiteral();
	    }

	    /**
	     * TIME starts at the zero duration T#0s.
	     */
	    @Override
	    public void isATimeSimpleType(ATimeSimpleType type) {
	        defaultValueLiteral = DefaultTimeLiteral.getInstance().getLiteral();
	    }

	    /**
	     * UDINT gets the signed node too.
	     */
	    @Override
	    public void isAUdintSimpleType(AUdintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * UINT gets the signed node, like INT.
	     */
	    @Override
	    public void isAUintSimpleType(AUintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * ULINT gets the signed node, like LINT.
	     */
	    @Override
	    public void isAUlintSimpleType(AUlintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isAUserType(AUserType type) {
	        // A user type reference stays null here. The referenced declaration is not resolved by
	        // this recognizer, so the caller has to handle the named type itself.
	        defaultValueLiteral = null;
	    }

	    /**
	     * USINT gets the signed node, like SINT.
	     */
	    @Override
	    public void isAUsintSimpleType(AUsintSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * WSTRING gets the pair of double quotes and never the STRING node.
	     */
	    @Override
	    public void isAWideStringType(AWideStringType type) {
	        defaultValueLiteral = DefaultWideStringLiteral.getInstance().getLiteral();
	    }

	    /**
	     * WORD gets integer 0, like BYTE, DWORD and LWORD.
	     */
	    @Override
	    public void isAWordSimpleType(AWordSimpleType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * The Elementary* callbacks mirror the parse-node callbacks above. Each pair must map to the
	     * same literal holder, or a type's default will depend on whether it was reached through the
	     * parse tree or the type model.
	     */
	    @Override
	    public void isElementaryBoolType(ElementaryBoolType type) {
	        // Model BOOL; pairs with isABoolSimpleType, both giving integer 0.
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model BYTE; pairs with isAByteSimpleType.
	     */
	    @Override
	    public void isElementaryByteType(ElementaryByteType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model DATE_AND_TIME; same holder as isADateAndTimeSimpleType.
	     */
	    @Override
	    public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
	        defaultValueLiteral = DefaultDateAndTimeLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model DATE; same holder as isADateSimpleType.
	     */
	    @Override
	    public void isElementaryDateType(ElementaryDateType type) {
	        defaultValueLiteral = DefaultDateLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model DINT; pairs with isADintSimpleType.
	     */
	    @Override
	    public void isElementaryDintType(ElementaryDIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model DWORD; pairs with isADwordSimpleType.
	     */
	    @Override
	    public void isElementaryDwordType(ElementaryDWordType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model INT; pairs with isAIntSimpleType.
	     */
	    @Override
	    public void isElementaryIntType(ElementaryIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model LINT; pairs with isALintSimpleType.
	     */
	    @Override
	    public void isElementaryLintType(ElementaryLIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model LREAL; same real holder as isALrealSimpleType.
	     */
	    @Override
	    public void isElementaryLrealType(ElementaryLRealType type) {
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model LWORD; pairs with isALwordSimpleType.
	     */
	    @Override
	    public void isElementaryLwordType(ElementaryLWordType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model REAL; same real holder as isARealSimpleType.
	     */
	    @Override
	    public void isElementaryRealType(ElementaryRealType type) {
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE BOOL; pairs with isASafeBoolSimpleType.
	     */
	    @Override
	    public void isElementarySafeBoolType(ElementarySafeBoolType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE BYTE; pairs with isASafeByteSimpleType.
	     */
	    @Override
	    public void isElementarySafeByteType(ElementarySafeByteType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE DATE_AND_TIME; same holder as its parse-tree twin.
	     */
	    @Override
	    public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
	        defaultValueLiteral = DefaultDateAndTimeLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE DATE; same holder as isASafeDateSimpleType.
	     */
	    @Override
	    public void isElementarySafeDateType(ElementarySafeDateType type) {
	        defaultValueLiteral = DefaultDateLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE DINT; pairs with isASafeDintSimpleType.
	     */
	    @Override
	    public void isElementarySafeDintType(ElementarySafeDIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE DWORD; pairs with isASafeDwordSimpleType.
	     */
	    @Override
	    public void isElementarySafeDwordType(ElementarySafeDWordType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE INT; pairs with isASafeIntSimpleType.
	     */
	    @Override
	    public void isElementarySafeIntType(ElementarySafeIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE LINT; pairs with isASafeLintSimpleType.
	     */
	    @Override
	    public void isElementarySafeLintType(ElementarySafeLIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE LREAL; same real holder as its parse-tree twin.
	     */
	    @Override
	    public void isElementarySafeLrealType(ElementarySafeLRealType type) {
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE LWORD; pairs with isASafeLwordSimpleType.
	     */
	    @Override
	    public void isElementarySafeLwordType(ElementarySafeLWordType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE REAL; same real holder as isASafeRealSimpleType.
	     */
	    @Override
	    public void isElementarySafeRealType(ElementarySafeRealType type) {
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE SINT; pairs with isASafeSintSimpleType.
	     */
	    @Override
	    public void isElementarySafeSintType(ElementarySafeSIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE TIME_OF_DAY; same midnight node as its parse-tree twin.
	     */
	    @Override
	    public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
	        defaultValueLiteral = DefaultTimeOfDayLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE TIME; same T#0s node as isASafeTimeSimpleType.
	     */
	    @Override
	    public void isElementarySafeTimeType(ElementarySafeTimeType type) {
	        defaultValueLiteral = DefaultTimeLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE UDINT; pairs with isASafeUdintSimpleType.
	     */
	    @Override
	    public void isElementarySafeUdintType(ElementarySafeUdintType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE UINT; pairs with isASafeUintSimpleType.
	     */
	    @Override
	    public void isElementarySafeUintType(ElementarySafeUIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE ULINT; pairs with isASafeUlintSimpleType.
	     */
	    @Override
	    public void isElementarySafeUlintType(ElementarySafeUlintType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE USINT; pairs with isASafeUsintSimpleType.
	     */
	    @Override
	    public void isElementarySafeUsintType(ElementarySafeUsintType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE WORD; pairs with isASafeWordSimpleType.
	     */
	    @Override
	    public void isElementarySafeWordType(ElementarySafeWordType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SINT; pairs with isASintSimpleType.
	     */
	    @Override
	    public void isElementarySintType(ElementarySIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model STRING; same pair of single quotes as isAStringType.
	     */
	    @Override
	    public void isElementaryStringType(ElementaryStringType type) {
	        defaultValueLiteral = DefaultStringLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model TIME_OF_DAY; same holder as isATimeOfDaySimpleType.
	     */
	    @Override
	    public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
	        defaultValueLiteral = DefaultTimeOfDayLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model TIME; same holder as isATimeSimpleType.
	     */
	    @Override
	    public void isElementaryTimeType(ElementaryTimeType type) {
	        defaultValueLiteral = DefaultTimeLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model UDINT; pairs with isAUdintSimpleType.
	     */
	    @Override
	    public void isElementaryUdintType(ElementaryUdintType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model UINT; pairs with isAUintSimpleType.
	     */
	    @Override
	    public void isElementaryUintType(ElementaryUIntType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model ULINT; pairs with isAUlintSimpleType.
	     */
	    @Override
	    public void isElementaryUlintType(ElementaryUlintType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model USINT; pairs with isAUsintSimpleType.
	     */
	    @Override
	    public void isElementaryUsintType(ElementaryUsintType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model WSTRING; same pair of double quotes as isAWideStringType.
	     */
	    @Override
	    public void isElementaryWideStringType(ElementaryWideStringType type) {
	        defaultValueLiteral = DefaultWideStringLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model WORD; pairs with isAWordSimpleType.
	     */
	    @Override
	    public void isElementaryWordType(ElementaryWordType type) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * The generic ANY_ELEMENTARY category falls back to integer 0.
	     */
	    @Override
	    public void isGenericAny_Elementary(GenericAny_Elementary elementary) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * ANY_BIT gets integer 0, as do its concrete bit-string members.
	     */
	    @Override
	    public void isGenericAny_Bit(GenericAny_Bit bit) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Generic ANY_DATE gets the signed literal, while DATE, TIME, TIME_OF_DAY and DATE_AND_TIME
	     * each use their own dedicated literal.
	     */
	    @Override
	    public void isGenericAny_Date(GenericAny_Date date) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * ANY_INT gets integer 0, in line with every concrete integer callback.
	     */
	    @Override
	    public void isGenericAny_Int(GenericAny_Int gai) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * ANY_NUM gets integer 0, not the 0.0 of REAL.
	     */
	    @Override
	    public void isGenericAny_Num(GenericAny_Num num) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Generic ANY_REAL gets the signed literal, while the concrete REAL and LREAL types get the
	     * real literal, so a generic real parameter starts from the integer-style default.
	     */
	    @Override
	    public void isGenericAny_Real(GenericAny_Real real) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isGenericAny_Point(GenericAny_Point point) {
	        // Among the generic categories, only ANY_POINT is mapped to the real literal.
	        defaultValueLiteral = DefaultRealLiteral.getInstance().getLiteral();
	    }

	    /**
	     * ANY_DERIVED gets integer 0, whereas a concrete array and a user type reference both
	     * yield null.
	     */
	    @Override
	    public void isGenericAny_Derived(GenericAny_Derived derived) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * ANY_MAGNITUDE gets integer 0 as well.
	     */
	    @Override
	    public void isGenericAny_Magnitude(GenericAny_Magnitude magnitude) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Plain ANY gets integer 0, the widest fallback.
	     */
	    @Override
	    public void isGenericAny(GenericAny any) {
	        defaultValueLiteral = DefaultSignedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isAFixedSimpleType(AFixedSimpleType type) {
	        // FIXED types, safe or not and in both the parse-node and Elementary forms, use the FIXED
	        // literal. The LFIXED variants use the LFIXED literal.
	        defaultValueLiteral = DefaultFixedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Parse-tree LFIXED gets the LFIXED-qualified 0.0.
	     */
	    @Override
	    public void isALfixedSimpleType(ALfixedSimpleType type) {
	        defaultValueLiteral = DefaultLFixedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE FIXED shares the FIXED node.
	     */
	    @Override
	    public void isASafeFixedSimpleType(ASafeFixedSimpleType type) {
	        defaultValueLiteral = DefaultFixedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * SAFE LFIXED shares the LFIXED node.
	     */
	    @Override
	    public void isASafeLfixedSimpleType(ASafeLfixedSimpleType type) {
	        defaultValueLiteral = DefaultLFixedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model FIXED; same holder as isAFixedSimpleType.
	     */
	    @Override
	    public void isElementaryFixedType(ElementaryFixedType type) {
	        defaultValueLiteral = DefaultFixedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model LFIXED; same holder as isALfixedSimpleType.
	     */
	    @Override
	    public void isElementaryLFixedType(ElementaryLFixedType type) {
	        defaultValueLiteral = DefaultLFixedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE FIXED; uses the FIXED holder.
	     */
	    @Override
	    public void isElementarySafeFixedType(ElementarySafeFixedType type) {
	        defaultValueLiteral = DefaultFixedLiteral.getInstance().getLiteral();
	    }

	    /**
	     * Model SAFE LFIXED; uses the LFIXED holder.
	     */
	    @Override
	    public void isElementarySafeLFixedType(ElementarySafeLFixedType type) {
	        defaultValueLiteral = DefaultLFixedLiteral.getInstance().getLiteral();
	    }

	    @Override
	    public void isGenericAny_FixedPoint(GenericAny_FixedPoint point) {
	        // Generic fixed-point takes the short FIXED literal rather than the LFIXED one.
	        defaultValueLiteral = DefaultFixedLiteral.getInstance().getLiteral();
	    }
	}
}
