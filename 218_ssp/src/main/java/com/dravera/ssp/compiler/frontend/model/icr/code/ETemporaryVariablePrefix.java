package com.dravera.ssp.compiler.frontend.model.icr.code;

/** This enumeration provides the prefix names which will used to create
 * temporary variables during the creation of the
 * intermediate code */
public enum ETemporaryVariablePrefix {
	/**
	 * Every prefix starts with a double underscore, which keeps generated temporaries apart from
	 * names that do not share it.
	 */
	ACCU("__accu"),
	SFX("__sfx"),
	SC("__sc"),
	CSV("__csv"),
	PIP("__pip"),
	FIP("__fip"),
	INIT("__init"),
	END("__end"),
	STEP("__step"),
	FRV("__frv"),
	ABS("__abs"),
	LMT("__lmt"),
	MAX("__max"),
	MUX("__mux"),
	TYC("__tyc"),
	IFR("__ifr"),
	PPI("__ppi"),
	MIN("__min"),
	DRS("__drs"),
	DIVIDEND("__dividend"),
	DIVISOR("__divisor"),
	MULTIME("__multime"),
	OVERFLOW("__overflow"),
	FACTOR("__factor"),
	CONST("__const"),
	IN("__in"),
	N("__n"),
	OUT("__out"),
	G("__g"),
	cal("__cal"),
	ERESULT("__eresult"),
	/** Prefix für automatisch erzeugte Variablen bei Fixed2Fixed */
	DISTANCE("__distance"),
	COPY("__copy"),
	FINITP("__finitp"),
	MASK("__mask"),
	MRS("__mrs"),
	ADR("__adr"),
	MLH("__mlh"),
	MLL("__mll"),
	MRH("__mrh"),
	MRL("__mrl"),
	TRS("__trs"),
	/** Prefix für automatisch erzeugte Variablen bei Fixed2Fixed */
	UNEVEN("__uneven");

	/**
	 * Fixed per constant and never changed, so the same constant always yields the same prefix
	 * string.
	 */
	private final String prefix;

	private ETemporaryVariablePrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getPrefix() {
		return prefix;
	}
}
