package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.core.resources.IMarker;

/**
 * Utility for checking the compliance rules.
 */
public class ComplianceUtil {

	/**
	 * Checks whether the {@link CRuleType#HEADER_COMMENT header comment rule} is
	 * enabled for the given POU.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return True if the rule is enabled..
	 */
	public static boolean isHeaderCommentRuleEnabled(PObject pObject) {
		// A null POU yields false before any lookup, but the rule lookup itself has no null check,
		// so a project without a HEADER_COMMENT rule would fail here.
		if (pObject != null && getHeaderCommentRule(pObject).getState() != CRuleState.IGNORE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns header comment template.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return Header comment template.
	 */
	public static String getHeaderCommentTemplate(PObject pObject) {
		ComplianceRule rule = getHeaderCommentRule(pObject);
		// Throws if the attribute is absent; the value is converted with toString, so any stored
		// type is accepted.
		return rule.getAttributes().get(ComplianceRuleAttributesEnum.HEADER_COMMENT_ATTRIBUTE_KEY.name()).toString();
	}

	private static ComplianceRule getHeaderCommentRule(PObject pObject) {
		return getController(pObject).getCRule(CRuleType.HEADER_COMMENT);
	}

	/**
	 * Checks whether the {@link CRuleType#MULTI_MAX_PAGE_SIZE multi max page rule}
	 * is enabled for the given POU.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return True if the rule is enabled..
	 */
	public static boolean isMultiMaxPageSizeRuleEnabled(PObject pObject) {
		if (pObject != null && getMultiMaxPageSizeRule(pObject).getState() != CRuleState.IGNORE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns max rows of the multi max page compliance rule.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return The max rows value.
	 */
	public static int getMultiMaxRows(PObject pObject) {
		ComplianceRule rule = getMultiMaxPageSizeRule(pObject);
		// The unboxing cast throws if the attribute is missing or was stored as something other
		// than an Integer.
		return (int) rule.getAttributes().get(ComplianceRuleAttributesEnum.MULTI_MAX_ROWS_ATTRIBUTE_KEY.name());
	}

	/**
	 * Returns max columns of the multi max page compliance rule.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return The max columns value.
	 */
	public static int getMultiMaxColumns(PObject pObject) {
		ComplianceRule rule = getMultiMaxPageSizeRule(pObject);
		return (int) rule.getAttributes().get(ComplianceRuleAttributesEnum.MULTI_MAX_COLUMNS_ATTRIBUTE_KEY.name());
	}

	/**
	 * Returns the marker kind that should be shown when the multi max page size
	 * compliance rule is violated.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return The marker kind.
	 */
	public static int getMultiMaxPageSizeIMarkerSeverity(PObject pObject) {
		return getRuleIMarkerSeverity(pObject, CRuleType.MULTI_MAX_PAGE_SIZE);
	}

	/**
	 * Only ERROR maps to an error marker; every other state, IGNORE included, maps to a warning,
	 * so callers check the matching isXxxRuleEnabled first.
	 */
	private static int getRuleIMarkerSeverity(PObject pObject, CRuleType crule) {
		ComplianceRule rule = getController(pObject).getCRule(crule);
		switch (rule.getState()) {
		case ERROR:
			return IMarker.SEVERITY_ERROR;
		default:
			return IMarker.SEVERITY_WARNING;
		}
	}

	/**
	 * Checks whether the {@link CRuleType#CODE_REVIEW code review} compliance rule
	 * is enabled for the given POU.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return True if the rule is enabled..
	 */
	public static boolean isReviewRuleEnabled(PObject pObject) {
		// Same pattern as the header rule: null POU means disabled, and any state other than
		// IGNORE means enabled.
		if (pObject != null && getController(pObject).getCRule(CRuleType.CODE_REVIEW).getState() != CRuleState.IGNORE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the marker kind that should be shown when the code review compliance
	 * rule is violated.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return The marker kind.
	 */
	public static int getReviewIMarkerSeverity(PObject pObject) {
		return getRuleIMarkerSeverity(pObject, CRuleType.CODE_REVIEW);
	}

	/**
	 * Checks whether the {@link CRuleType#LOCATED_VARIABLE_COMMENT located variable
	 * comment} compliance rule is enabled for the given POU.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return True if the rule is enabled..
	 */
	public static boolean isLocatedVariableCommentRuleEnabled(PObject pObject) {
		if (pObject != null
				&& getController(pObject).getCRule(CRuleType.LOCATED_VARIABLE_COMMENT).getState() != CRuleState.IGNORE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the marker kind that should be shown when the located variable
	 * comment compliance rule is violated.
	 * 
	 * @param pObject
	 *            Given POU.
	 * @return The marker kind.
	 */
	public static int getLocatedVariableCommentIMarkerSeverity(PObject pObject) {
		return getRuleIMarkerSeverity(pObject, CRuleType.LOCATED_VARIABLE_COMMENT);
	}

	private static ComplianceRule getMultiMaxPageSizeRule(PObject pObject) {
		return getController(pObject).getCRule(CRuleType.MULTI_MAX_PAGE_SIZE);
	}

	/**
	 * The controller is looked up per call through the POU's project, so rules always reflect the
	 * project that owns the POU.
	 */
	private static ComplianceController getController(PObject pObject) {
		return CRModelPlugin.getDefault().getCRuleController(getPasProject(pObject));
	}

	private static IPasProject getPasProject(PObject pObject) {
		return PlatformLogicPlugin.getProjectManager().getPasProject(pObject);
	}

}
