/*
 * Rebuilds the initial-value text of an IEC 61131-style declaration from a parsed syntax tree by
 * walking it depth first and appending fragments to one shared buffer. Each variable case writes
 * ":=" and walks only its initial value. Literal cases write their typed form, such as a
 * qualifier, a radix prefix or a time prefix followed by token text. Array and struct initialisers
 * are framed with brackets and parentheses, and every element or member writes a leading comma.
 * After the walk, getInitString returns the buffer with any comma that directly follows an opening
 * bracket or parenthesis removed, giving text such as "[1,2]".
 */
package com.dravera.pas.hal.initialValues;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADoubleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASingleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDays;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.iec1131parsers.node.PHours;
import com.dravera.pas.hal.iec1131parsers.node.PInterval;
import com.dravera.pas.hal.iec1131parsers.node.PMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.PMinutes;
import com.dravera.pas.hal.iec1131parsers.node.PSeconds;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.Token;

public class RegenInitValueVisitor extends DepthFirstAdapter {

	/**
	 * Separator and marker texts used by the literal cases; HASH joins a type keyword to its
	 * value, as in "BOOL#" or "INT#".
	 */
	private static final String COLON = ":";
	private static final String DOT = ".";
	private static final String HASH = "#";
	private static final String BOOL_TYPE = "BOOL";

	/**
	 * Assignment marker built from COLON; the variable cases in this class write the same ":="
	 * text as a literal.
	 */
	protected static final String ASSIGN = COLON + "=";

	/**
	 * The time prefixes are lowercase, while the date cases below write uppercase "DT#" and
	 * "DATE#" directly.
	 */
	protected static final String TIME_PREFIX = "time#";
	protected static final String TOD_PREFIX = "tod#";
	private static final String OPEN_PAREN = "(";
	private static final String CLOSE_PAREN = ")";
	private static final String OPEN_BRACKET = "[";
	private static final String CLOSE_BRACKET = "]";
	
	/**
	 * Collects all output of a walk. It is never cleared, so walking a second tree with the same
	 * instance appends to the first result.
	 */
	protected final StringBuffer output = new StringBuffer();

	/**
	 * Writes ":=" before the array's children are visited, and only when an initial value exists.
	 * The bracketed element list is then produced by the array initialiser hooks further down as
	 * the walk descends.
	 */
	@Override
	public void inAArrayVariable(final AArrayVariable node) {
		if (node.getAnonType().getArraySpecInit().getInitialValue() != null) {
			output.append(":=");
		}
	}

	/**
	 * Returns the collected text with the separator convention undone. Elements and members always
	 * write a leading comma, so the first one after "[" or "(" leaves a stray comma. For example
	 * "[,3(0),(,a:=1,b:=2)]" becomes "[3(0),(a:=1,b:=2)]". Commas after any other character are
	 * kept, and the buffer itself is not changed, so calling this twice gives the same result.
	 */
	public String getInitString() {
		// replace [,xx... by [xxx, quick & dirty way
		final String string = output.toString().replaceAll("\\[\\,", "\\[")
				.replaceAll("\\(\\,", "\\(");
		return string;
	}

	/**
	 * Overriding the case with an empty body stops the walk at a subrange, so neither bound
	 * reaches the output. A subrange variable's initial value is still written by
	 * caseASubrangeVariable.
	 */
	@Override
	public void caseASubrange(final ASubrange node) {
		// subranges produce no output
	}

	/**
	 * Writes the optional qualifier first and then the radix prefix, so a qualified literal comes
	 * out as, for example, "BYTE#2#1010", and an unqualified one as just "2#1010".
	 */
	@Override
	public void caseABinaryNumericLiteral(final ABinaryNumericLiteral node) {
		// binary_numeric_literal = binary_qualifier? tk_binary_literal;
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}

		output.append("2#");
		output.append(node.getValue().getText());
	}

	/**
	 * Writes "BOOL#" followed by the value token's text, unlike the true and false value cases
	 * further down, which write bare lowercase words.
	 */
	@Override
	public void caseABoolLiteral(final ABoolLiteral node) {
		this.output.append(BOOL_TYPE);
		this.output.append(HASH);
		this.output.append(node.getValue().getText());
	}

	/**
	 * Every variable case follows this pattern. Overriding the case method means only the initial
	 * value subtree is walked, so the variable's name and type tokens add nothing. Without an
	 * initial value, nothing at all is written.
	 */
	@Override
	public void caseABoolVariable(final ABoolVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Qualifier cases write the keyword token's text followed by "#". Each numeric literal case
	 * applies its qualifier before writing its value, so the qualifier always comes first.
	 */
	@Override
	public void caseAByteQualifier(final AByteQualifier node) {
		// byte_qualifier = byte HASH;
		output.append(node.getByte().getText() + HASH);
	}

	@Override
	public void caseAByteVariable(final AByteVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Writes one array element as ",constant" or, with a repeat count, as ",n(constant)"; a repeat
	 * of 3 with constant 0 appends ",3(0)". The constant is applied through the visitor, so its
	 * own literal case formats it.
	 */
	@Override
	public void caseAConstantArrayInitElemValue(
			final AConstantArrayInitElemValue node) {
		output.append(",");

		final boolean hasRepeat = node.getRepeat() != null;
		if (hasRepeat) {
			output.append(node.getRepeat().getText() + OPEN_PAREN);
		}

		if (node.getConstant() != null) {
			node.getConstant().apply(this);
		}

		if (hasRepeat) {
			output.append(CLOSE_PAREN);
		}
	}

	/**
	 * The in/out pair splits one element around its children. This hook writes the separating
	 * comma and, for a repeated element, the count and "(" before the children are visited; the
	 * out hook closes the parenthesis afterwards. Calling super keeps the adapter's default hooks.
	 */
	@Override
	public void inAArrayInitElemValue(final AArrayInitElemValue node) {
		final boolean hasRepeat = node.getRepeat() != null;

		output.append(",");

		if (hasRepeat) {
			output.append(node.getRepeat());
			output.append(OPEN_PAREN);
		}

		super.inAArrayInitElemValue(node);
	}

	/**
	 * Reads the repeat from the node again, so each nested element closes only the parenthesis its
	 * own in hook opened.
	 */
	@Override
	public void outAArrayInitElemValue(final AArrayInitElemValue node) {
		final boolean hasRepeat = node.getRepeat() != null;
		if (hasRepeat) {
			output.append(CLOSE_PAREN);
		}

		super.outAArrayInitElemValue(node);
	}

	/**
	 * A struct used as an array element is written as ",(" members ")". Its members each begin
	 * with a comma, and getInitString removes the one directly after "(".
	 */
	@Override
	public void inAStructArrayInitElemValue(
			final AStructArrayInitElemValue node) {
		output.append(",");
		output.append(OPEN_PAREN);

		super.inAStructArrayInitElemValue(node);
	}

	@Override
	public void outAStructArrayInitElemValue(
			final AStructArrayInitElemValue node) {
		output.append(CLOSE_PAREN);

		super.outAStructArrayInitElemValue(node);
	}

	/**
	 * Writes "DT#", year-month-day, a "-" and hour:minute:second, as in "DT#Y-M-D-h:m:s", with
	 * ".f" added when the seconds carry a fractional part. Hour, minute and second are read
	 * without null checks, so the daytime must contain all three.
	 */
	@Override
	public void caseADateAndTimeTimeLiteral(final ADateAndTimeTimeLiteral node) {
		this.output.append("DT#");

		final PDateSpec dateSpec = node.getDateSpec();
		this.output.append(formatDateSpec(dateSpec));

		this.output.append("-");
		final PDaytime daytime = node.getDaytime();
		this.output.append(daytime.getHour().getHour().getText());
		this.output.append(COLON);
		this.output.append(daytime.getMinute().getMin().getText());
		this.output.append(COLON);
		this.output.append(daytime.getSecond().getSec().getText());
		if (daytime.getSecond().getFractionalPart() != null) {
			this.output.append(DOT);
			this.output.append(daytime.getSecond().getFractionalPart().getText());
		}
	}

	@Override
	public void caseADateAndTimeVariable(final ADateAndTimeVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Reads the three date parts and hands them to the overload below, which fixes the output
	 * order as year, month, day.
	 */
	private String formatDateSpec(final PDateSpec dateSpec) {
		final PDays daySpec = dateSpec.getDay();
		final TTkInteger month = dateSpec.getMonth();
		final TTkInteger year = dateSpec.getYear();
		return this.formatDateSpec(year, month, daySpec);
	}

	/**
	 * Joins the parts with "-" using the raw token texts, so digits are kept exactly as parsed.
	 */
	private String formatDateSpec(final TTkInteger year,
			final TTkInteger month, final PDays daySpec) {
		final StringBuffer buffer = new StringBuffer();
		buffer.append(year.getText());
		buffer.append("-");
		buffer.append(month.getText());
		buffer.append("-");
		buffer.append(daySpec.getDay().getText());
		return buffer.toString();
	}

	/**
	 * Writes "DATE#" and the year-month-day text from formatDateSpec, with no time part.
	 */
	@Override
	public void caseADateTimeLiteral(final ADateTimeLiteral node) {
		this.output.append("DATE#");

		final PDateSpec dateSpec = node.getDateSpec();
		this.output.append(formatDateSpec(dateSpec));
	}

	@Override
	public void caseADateVariable(final ADateVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Appends the day count followed by "d", for example "2d", when a days node is walked on its
	 * own, as caseAInterval does.
	 */
	@Override
	public void caseADays(final ADays node) {
		// days = day tk_day;
		this.output.append(node.getDay().getText() + "d");
	}

	@Override
	public void caseADintQualifier(final ADintQualifier node) {
		// dint_qualifier = dint HASH;
		output.append(node.getDint().getText() + HASH);
	}

	@Override
	public void caseADintVariable(final ADintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Delegates to the adapter's default walk; this class adds no text of its own for the string.
	 */
	@Override
	public void caseADoubleByteCharacterString(
			final ADoubleByteCharacterString node) {
		// tk_double_byte_char_string;
		super.caseADoubleByteCharacterString(node);
	}

	/**
	 * Formats one duration component as digits, an optional "." and fraction, then the unit.
	 * Digits "1", fraction "5" and unit "h" give "1.5h".
	 */
	private String formatDurationPart(final Token digits,
			final Token fractionalDigits, final String unit) {
		final StringBuffer buffer = new StringBuffer();
		buffer.append(digits.getText());

		if (fractionalDigits != null) {
			buffer.append(".");
			buffer.append(fractionalDigits.getText());
		}
		buffer.append(unit);
		return buffer.toString();
	}

	/**
	 * Builds the duration text directly from the interval rather than walking it, so caseAInterval
	 * is not used here. Components appear in the fixed order days, hours, minutes, seconds,
	 * milliseconds, each only when present. An interval of 1 day, 2 hours and 30.5 minutes becomes
	 * "time#1d2h30.5m".
	 */
	@Override
	public void caseADurationTimeLiteral(final ADurationTimeLiteral node) {
		this.output.append(TIME_PREFIX);

		final PInterval interval = node.getDuration();
		if (interval.getSign() != null) {
			// The sign token's own text is written, unlike the real and fixed literals, which
			// always write "-".
			this.output.append(interval.getSign().getText());
		}

		final PDays daysPart = interval.getDays();
		if (daysPart != null) {
			this.output.append(this.formatDurationPart(daysPart.getDay(),
					daysPart.getFractionalPart(), "d"));
		}

		// Unlike the days and milliseconds parts, the daytime part is dereferenced without a
		// check, so an interval reaching this method must carry one.
		final PDaytime daytimePart = interval.getDaytime();

		final PHours hour = daytimePart.getHour();
		if (hour != null) {
			this.output.append(this.formatDurationPart(hour.getHour(),
					hour.getFractionalPart(), "h"));
		}

		final PMinutes minute = daytimePart.getMinute();
		if (minute != null) {
			this.output.append(this.formatDurationPart(minute.getMin(),
					minute.getFractionalPart(), "m"));
		}

		final PSeconds second = daytimePart.getSecond();
		if (second != null) {
			this.output.append(this.formatDurationPart(second.getSec(),
					second.getFractionalPart(), "s"));
		}

		final PMillisecs milliseconds = interval.getMillisecs();
		if (milliseconds != null) {
			this.output.append(this.formatDurationPart(
					milliseconds.getMillisec(),
					milliseconds.getFractionalPart(), "ms"));
		}
	}

	@Override
	public void caseADwordQualifier(final ADwordQualifier node) {
		// dword_qualifier = dword HASH;
		output.append(node.getDword().getText() + HASH);
	}

	@Override
	public void caseADwordVariable(final ADwordVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Uses the default walk over the optional type name and the value identifier; no text is added
	 * here.
	 */
	@Override
	public void caseAEnumeratedValue(final AEnumeratedValue node) {
		// enumerated_value = ( IDENT DOT )? IDENT;
		super.caseAEnumeratedValue(node);
	}

	@Override
	public void caseAEnumVariable(final AEnumVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Writes the bare word "false", with no "BOOL#" prefix.
	 */
	@Override
	public void caseAFvalueBoolLiteral(final AFvalueBoolLiteral node) {

		this.output.append("false");
	}

	/**
	 * Same layout as the binary case with radix 16, for example "16#FF" or, with a qualifier,
	 * "DWORD#16#FF".
	 */
	@Override
	public void caseAHexNumericLiteral(final AHexNumericLiteral node) {
		// hex_numeric_literal = hex_qualifier? tk_hex_literal;
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}

		output.append("16#");
		output.append(node.getValue().getText());
	}

	/**
	 * Visits the optional sign, days, daytime and milliseconds in that order, skipping absent
	 * ones. Each part's own case writes its text, such as "2d" from caseADays or "30s" from
	 * caseASeconds.
	 */
	@Override
	public void caseAInterval(final AInterval node) {
		// interval = sign? days? daytime? millisecs?;
		if (node.getSign() != null) {
			node.getSign().apply(this);
		}

		if (node.getDays() != null) {
			node.getDays().apply(this);
		}

		if (node.getDaytime() != null) {
			node.getDaytime().apply(this);
		}

		if (node.getMillisecs() != null) {
			node.getMillisecs().apply(this);
		}
	}

	@Override
	public void caseAIntQualifier(final AIntQualifier node) {
		// int_qualifier = int HASH;
		output.append(node.getInt().getText() + HASH);
	}

	/**
	 * Delegates to the default walk over the subrange spec; the nested subrange writes nothing
	 * because caseASubrange stops there.
	 */
	@Override
	public void caseAIntSubrangeSpecInit(final AIntSubrangeSpecInit node) {
		super.caseAIntSubrangeSpecInit(node);

	}

	@Override
	public void caseAIntVariable(final AIntVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseALintQualifier(final ALintQualifier node) {
		// lint_qualifier = lint HASH;
		output.append(node.getLint().getText() + HASH);
	}

	@Override
	public void caseALintVariable(final ALintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseALrealQualifier(final ALrealQualifier node) {
		// lreal_qualifier = lreal HASH;
		this.output.append(node.getLreal().getText() + HASH);
	}

	@Override
	public void caseALrealVariable(final ALrealVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseAFixedQualifier(final AFixedQualifier node) {
		// fixed_qualifier = fixed HASH;
		this.output.append(node.getFixed().getText() + HASH);
	}

	@Override
	public void caseAFixedVariable(final AFixedVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * The safe variable cases write exactly what the matching plain cases write, so a safe and a
	 * plain variable with the same initial value produce the same text.
	 */
	@Override
	public void caseASafeFixedVariable(final ASafeFixedVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseALfixedQualifier(final ALfixedQualifier node) {
		// lfixed_qualifier = lfixed HASH;
		this.output.append(node.getLfixed().getText() + HASH);
	}

	@Override
	public void caseALfixedVariable(final ALfixedVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeLfixedVariable(final ASafeLfixedVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseALwordQualifier(final ALwordQualifier node) {
		// lword_qualifier = lword HASH;
		this.output.append(node.getLword().getText() + HASH);
	}

	@Override
	public void caseALwordVariable(final ALwordVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Copies the real literal token text unchanged, with none of the sign or zero handling of
	 * caseARealNumericLiteral.
	 */
	@Override
	public void caseANoqualRealPpToken(final ANoqualRealPpToken node) {
		// noqual_real_pp_token = tk_real_literal;
		this.output.append(node.getTkRealLiteral().getText());
	}

	/**
	 * Same layout as the binary case with radix 8, for example "8#17".
	 */
	@Override
	public void caseAOctalNumericLiteral(final AOctalNumericLiteral node) {
		// octal_numeric_literal = octal_qualifier? tk_octal_literal;
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}

		output.append("8#");
		output.append(node.getValue().getText());
	}

	/**
	 * Copies the qualified real token text as it stands; no qualifier case runs for it.
	 */
	@Override
	public void caseAQualRealPpToken(final AQualRealPpToken node) {
		// qual_real_pp_token = tk_real_qualified_literal;
		this.output.append(node.getTkRealQualifiedLiteral().getText());
	}

	/**
	 * Rebuilds a real number from its parts. It writes the qualifier, then "-" whenever a sign
	 * token is present (its text is not used), then the integral digits or "0" when they are
	 * absent. An optional "." and fraction follow, then "E" and the exponent. With a sign, no
	 * integral and fraction "5", this gives "-0.5".
	 */
	@Override
	public void caseARealNumericLiteral(final ARealNumericLiteral node) {
		// real_numeric_literal = real_qualifier? sign? integral (FULL_STOP
		// fraction)? (E exponent)?;
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}

		// integral is optional
		if (node.getSign() != null) {
			output.append("-");
		}

		if (node.getIntegral() != null) {
			output.append(node.getIntegral().getText());
		} else {
			output.append("0");
		}

		if (node.getFraction() != null) {
			output.append(DOT);
			output.append(node.getFraction().getText());
		}

		// The exponent subtree is applied rather than copied, so its own case decides its text
		// after the "E".
		if (node.getExponent() != null) {
			output.append("E");
			node.getExponent().apply(this);
		}
	}

	/**
	 * Works like the real case without the exponent: a qualifier, "-" for any sign, the integral
	 * digits or "0", and an optional fraction. A lone fraction "25" becomes "0.25".
	 */
	@Override
	public void caseAFixedNumericLiteral(final AFixedNumericLiteral node) {
		// fixed_numeric_literal = fixed_qualifier? sign? integral (FULL_STOP
		// fraction)?;
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}

		// integral is optional
		if (node.getSign() != null) {
			output.append("-");
		}

		if (node.getIntegral() != null) {
			output.append(node.getIntegral().getText());
		} else {
			output.append("0");
		}

		if (node.getFraction() != null) {
			output.append(DOT);
			output.append(node.getFraction().getText());
		}
	}

	@Override
	public void caseARealQualifier(final ARealQualifier node) {
		// real_qualifier = real HASH;
		this.output.append(node.getReal().getText() + HASH);
	}

	@Override
	public void caseARealVariable(final ARealVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeBoolVariable(final ASafeBoolVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeByteVariable(final ASafeByteVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeDateAndTimeVariable(final ASafeDateAndTimeVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeDateVariable(final ASafeDateVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeDintVariable(final ASafeDintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeDwordVariable(final ASafeDwordVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeIntVariable(final ASafeIntVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeLintVariable(final ASafeLintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeLrealVariable(final ASafeLrealVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeLwordVariable(final ASafeLwordVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeRealVariable(final ASafeRealVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeSintVariable(final ASafeSintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeTimeVariable(final ASafeTimeVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeTodVariable(final ASafeTodVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeUdintVariable(final ASafeUdintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeUintVariable(final ASafeUintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeUlintVariable(final ASafeUlintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeUsintVariable(final ASafeUsintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASafeWordVariable(final ASafeWordVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Writes "0" when the whole-seconds token is absent, then any fraction after a ".", then the
	 * unit. A fraction of "25" alone gives "0.25s".
	 */
	@Override
	public void caseASeconds(final ASeconds node) {
		if (node.getSec() != null) {
			output.append(node.getSec().getText());
		} else {
			output.append("0");
		}

		if (node.getFractionalPart() != null) {
			output.append("." + node.getFractionalPart().getText());
		}
		
		output.append("s");
	}

	/**
	 * Output order is qualifier, sign, value; for example "INT#", "-" and "5" give "INT#-5".
	 */
	@Override
	public void caseASignedNumericLiteral(final ASignedNumericLiteral node) {
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}

		// The sign token's own text is written; a missing value writes only the
		// qualifier and the sign.
		if (node.getSign() != null) {
			output.append(node.getSign().getText());
		}

		if (node.getValue() != null) {
			output.append(node.getValue().getText());
		}
	}

	@Override
	public void caseASingleByteCharacterString(
			final ASingleByteCharacterString node) {
		// tk_single_byte_char_string;
		super.caseASingleByteCharacterString(node);
	}

	@Override
	public void caseASintQualifier(final ASintQualifier node) {
		// sint_qualifier = sint HASH;
		output.append(node.getSint().getText() + HASH);
	}

	@Override
	public void caseASintVariable(final ASintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Delegates to the default walk; no text is added here.
	 */
	@Override
	public void caseAStringConstant(final AStringConstant node) {
		// s_char_string | tk_single_byte_char_string;
		super.caseAStringConstant(node);
	}

	@Override
	public void caseAStringVariable(final AStringVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseASubrangeVariable(final ASubrangeVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Writes "tod#" and hour:minute:second, with ".fraction" when present, for example
	 * "tod#12:30:15.5".
	 */
	@Override
	public void caseATimeOfDayTimeLiteral(final ATimeOfDayTimeLiteral node) {
		this.output.append(TOD_PREFIX);

		final PDaytime daytime = node.getDaytime();

		final PHours hour = daytime.getHour();
		final PMinutes minute = daytime.getMinute();
		final PSeconds second = daytime.getSecond();

		// All three parts are required. If any is missing, a RuntimeException with no message ends
		// the walk, and whatever was already appended stays in the buffer.
		if (hour != null && minute != null && second != null) {
			this.output.append(hour.getHour().getText());
			this.output.append(COLON);
			this.output.append(minute.getMin().getText());
			this.output.append(COLON);
			this.output.append(second.getSec().getText());

			if (second != null && second.getFractionalPart() != null) {
				this.output.append(DOT);
				this.output.append(second.getFractionalPart().getText());
			}
		} else {
			throw new RuntimeException();
		}
	}

	@Override
	public void caseATimeVariable(final ATimeVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseATodVariable(final ATodVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Writes the bare word "true", matching the false case.
	 */
	@Override
	public void caseATvalueBoolLiteral(final ATvalueBoolLiteral node) {

		this.output.append("true");
	}

	@Override
	public void caseAUdintQualifier(final AUdintQualifier node) {
		output.append(node.getUdint().getText() + HASH);
	}

	/**
	 * Delegates to the default walk over the spec; the nested subrange adds nothing.
	 */
	@Override
	public void caseAUdintSubrangeSpecInit(final AUdintSubrangeSpecInit node) {
		super.caseAUdintSubrangeSpecInit(node);
	}

	@Override
	public void caseAUdintVariable(final AUdintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseAUintQualifier(final AUintQualifier node) {
		// uint_qualifier = uint HASH;
		output.append(node.getUint().getText() + HASH);
	}

	@Override
	public void caseAUintVariable(final AUintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseAUlintQualifier(final AUlintQualifier node) {
		// ulint_qualifier = ulint HASH;
		output.append(node.getUlint().getText() + HASH);
	}

	@Override
	public void caseAUlintSubrangeSpecInit(final AUlintSubrangeSpecInit node) {
		super.caseAUlintSubrangeSpecInit(node);
	}

	@Override
	public void caseAUlintVariable(final AUlintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Only the initial value is written. Any brackets or parentheses come from the hooks of the
	 * nodes inside it.
	 */
	@Override
	public void caseAUserDefinedVariable(final AUserDefinedVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseAUsintQualifier(final AUsintQualifier node) {
		// usint_qualifier = usint HASH;
		output.append(node.getUsint().getText() + HASH);
	}

	@Override
	public void caseAUsintVariable(final AUsintVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Wide string constants also go through the default walk, with no text added here.
	 */
	@Override
	public void caseAWideStringConstant(final AWideStringConstant node) {
		super.caseAWideStringConstant(node);
	}

	@Override
	public void caseAWideStringVariable(final AWideStringVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}

	@Override
	public void caseAWordQualifier(final AWordQualifier node) {
		// word_qualifier = word HASH;
		this.output.append(node.getWord().getText() + HASH);
	}

	@Override
	public void caseAWordVariable(final AWordVariable node) {
		if (node.getInitialValue() != null) {
			output.append(":=");
			node.getInitialValue().apply(this);
		}
	}
	
	// Struct Initialization
	@Override
	public void inAStructDefaultAssignment(final AStructDefaultAssignment node) {
		// Opens the parenthesis before the member initialisers are visited. Each member writes
		// ",name:=", so a default of a:=1 and b:=2 first builds "(,a:=1,b:=2)", which
		// getInitString turns into "(a:=1,b:=2)".
		this.output.append(OPEN_PAREN);
		super.inAStructDefaultAssignment(node);
	}
	
	@Override
	public void outAStructDefaultAssignment(final AStructDefaultAssignment node) {
		// Closes only after all members have been visited, so nested parentheses stay balanced.
		this.output.append(CLOSE_PAREN);
		super.outAStructDefaultAssignment(node);
	}
	
	@Override
	public void inALiteralStructElemInit(ALiteralStructElemInit node) {
		// Writes the member name and ":=" before the literal value is visited, so the value's own
		// case appends right after it.
		this.output.append(",");
		this.output.append(node.getElement().getName().getText());
		this.output.append(":=");
		super.inALiteralStructElemInit(node);
	}
	
	@Override
	public void outALiteralStructElemInit(ALiteralStructElemInit node) {
		// Adds nothing; the literal's own case has already written its text.
		super.outALiteralStructElemInit(node);
	}

	@Override
	public void inAArrayStructElemInit(AArrayStructElemInit node) {
		// For an array member, only the name and ":=" are written here. The array initialiser
		// below it writes the brackets, giving ",m:=[1,2]" after cleanup.
		this.output.append(",");
		this.output.append(node.getElement().getName().getText());
		this.output.append(":=");
		super.inAArrayStructElemInit(node);
	}
	
	@Override
	public void inAStructElemInit(AStructElemInit node) {
		// For a nested struct member, "(" is opened here, so getInitString can remove the leading
		// comma of its first inner member; ",p:=(,x:=1)" becomes ",p:=(x:=1)".
		this.output.append(",");
		this.output.append(node.getElement().getName().getText());
		this.output.append(":=");
		this.output.append(OPEN_PAREN);
		super.inAStructElemInit(node);
	}
	
	@Override
	public void outAStructElemInit(AStructElemInit node) {
		// Closes the nested struct's parenthesis after all its members.
		this.output.append(CLOSE_PAREN);
		super.outAStructElemInit(node);
	}
	
	// Array initialization
	@Override
	public void inAArrayInitElem(AArrayInitElem node) {
		// Brackets frame each array initialiser. The elements inside write leading commas, so
		// "[,1,2]" is built and then cleaned to "[1,2]".
		this.output.append(OPEN_BRACKET);
		super.inAArrayInitElem(node);
	}
	
	@Override
	public void outAArrayInitElem(AArrayInitElem node) {
		// Closes the bracket only after every element, including repeated and struct elements, has
		// been written.
		this.output.append(CLOSE_BRACKET);
		super.outAArrayInitElem(node);
	}
}
