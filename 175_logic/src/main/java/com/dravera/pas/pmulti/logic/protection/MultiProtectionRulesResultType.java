package com.dravera.pas.pmulti.logic.protection;

/**
 * The outcome of the check before a pmulti page is protected.
 */
public enum MultiProtectionRulesResultType {
	/** the page and the pages and POUs it depends on may be protected */
	NO_ERROR,
	/** a POU of an aspect block on the pages may not be protected (IEC 61131-3 protection rules) */
	IEC1131_RULES_FAIL
}
