package com.dravera.pas.tracing.control;

import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.tracing.control.configurations.TRConfigurationImporter;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.control.errorhandling.TRReconciler;
import com.dravera.pas.tracing.control.filter.CrossReferencePredicate;
import com.dravera.pas.tracing.control.filter.TypePredicate;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TRModelUtil;
import com.dravera.pas.tracing.model.visitors.TRModelObjectIterator;
import com.dravera.pas.tracing.model.visitors.TraceRuleVariableRenamer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class TRController implements IPasEventListener {

	// TODO check transactions.

	/** The TR DAO. */
	private TraceRuleDAO _dao;

	/** The TraceRuleFactory. */
	private TraceRuleFactory _traceRuleFactory;

	/** The PasProject this controller is operating on. */
	private IPasProject _pasProject;

	/**
	 * maximum trace rule time pre trace value.
	 */
	public static final int PRE_TRACING_TIME_MAX_VALUE = 10000;

	/**
	 * maximum trace rule time post trace value.
	 */
	public static final int POST_TRACING_TIME_MAX_VALUE = 10000;

	/**
	 * smallest trace rule recording interval value.
	 */
	public static final int RECORDING_INTERVAL_MIN_VALUE = 1;

	/**
	 * maximum trace rule recording interval value.
	 */
	public static final int RECORDING_INTERVAL_MAX_VALUE = 1000;

	/**
	 * smallest trace rule time value.
	 */
	public static final int TRACING_TIME_MIN_VALUE = 0;

	/**
	 * logger.
	 */
	private static Logger _logger = null;

	/**
	 * Get the logger.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(TRController.class);
		return _logger;
	}

	/**
	 * PasEvents registered with the controller.
	 */
	private static final String[] PAS_EVENTS = new String[] {
			"com.dravera.pas.platform.logic.project.close", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.cleanupitemswitherrors" }; //$NON-NLS-1$

	/**
	 * Maximum number of characters allowed for a comment text
	 */
	private static final int MAX_COMMENT_TEXT_CHARACTERS = 500;

	/**
	 * Instantiate a new TrController.
	 * 
	 * @param pasProject
	 *            the project
	 */
	public TRController(final IPasProject pasProject) {
		// The trace rule factory is only created when certain methods are
		// accessed.
		_pasProject = pasProject;
		_traceRuleFactory = null;
		// The listener is registered when the controller is constructed and removed only by the
		// project.close event.
		PasNotifier.getInstance().addListener(this, PAS_EVENTS);
	}

	/**
	 * Gets the DAO.
	 * 
	 * @return the DAO
	 */
	private TraceRuleDAO getDAO() {
		if (_dao == null) {
			_dao = new TraceRuleDAO(_pasProject);
		}
		return _dao;
	}

	/**
	 * Saves the trace rule (sends in the EMF-Model).
	 * 
	 * @param traceRule
	 *            the trace rule
	 */
	public void save(final TraceRule traceRule) {
		getDAO().save(traceRule);
	}

	/**
	 * Gets the model root container.
	 * 
	 * @return the model root container
	 */
	public TRRootContainer getModelRootContainer() {
		final TRRootContainer tr = getDAO().getTRRootContainer();
		// Create the TR factory if requested
		if (_pasProject.isModelLoaded() && _traceRuleFactory == null) {
			_traceRuleFactory = new TraceRuleFactory();
		}
		return tr;

	}

	/**
	 * Creates the trace rule.
	 * 
	 * @param nameTR
	 *            the name tr
	 * @return the TR control result
	 */
	public TRControlResult createTraceRule(final String nameTR) {
		// The factory is created lazily inside getModelRootContainer, and only once the project
		// model is loaded. If the model is not loaded, _traceRuleFactory stays null and the
		// createRule call below throws.
		if (_traceRuleFactory == null) {
			getModelRootContainer();
		}

		final TraceRule traceRule = _traceRuleFactory.createRule(nameTR);

		// attach to root container.
		final TRControlResult result = getDAO().addTraceRule(traceRule);
		// The semantic resource is created, saved and announced only after the rule has been
		// attached to the root container. A rejected rule, such as a duplicate name, leaves no
		// file behind and fires no event.
		if (!result.hasError()) {
			getDAO().createAndSerialiseSemanticResource(traceRule);
			save(traceRule);
			fireTREvent(Collections.singleton(traceRule),
					"com.dravera.pas.tracing.control.event.trace.added"); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Saves a Trace Rule
	 * 
	 * @param traceRule
	 * @return
	 */
	public TRControlResult saveTraceRule(final TraceRule traceRule) {
		if (_traceRuleFactory == null) {
			getModelRootContainer();
		}

		final TRControlResult result = getDAO().addTraceRule(traceRule);
		if (!result.hasError()) {
			getDAO().createAndSerialiseSemanticResource(traceRule);
			save(traceRule);
			fireTREvent(Collections.singleton(traceRule),
					"com.dravera.pas.tracing.control.event.trace.added"); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Verify trace rule exists.
	 * 
	 * @param traceRuleName
	 *            the trace rule name
	 * @return the boolean
	 */
	public Boolean verifyTraceRuleExists(String traceRuleName) {
		boolean traceRuleExists = false;
		final TraceRule traceRule = getTraceRuleByName(traceRuleName).orElse(
				null);
		if (traceRule != null)
			traceRuleExists = true;
		return traceRuleExists;
	}

	/**
	 * Adds the trace variables.
	 * 
	 * @param instancePaths
	 *            the instance paths
	 * @param traceRuleName
	 *            the trace rule name
	 * @return the TR control result
	 */
	public TRControlResult addTraceVariables(
			final Collection<Link> instancePaths, final String traceRuleName) {

		if (_traceRuleFactory == null) {
			getModelRootContainer();
		}

		final TraceRule traceRule = getTraceRuleByName(traceRuleName).orElse(
				null);

		// check whether trace rule not exists
		if (traceRule == null) {

			return new TRControlResult(TRErrorDetail.newPopulated(
					TRErrorCode.ERROR_TRACERULE_NOT_EXISTS,
					new String[] { traceRuleName }), null);
		}

		/*
		 * Removing duplicate entries, if same link is provided with different
		 * types
		 */
		final Collection<Link> variablePaths = new ArrayList<Link>(instancePaths);
		final Collection<Link> uniqueVariablePaths = processDuplicates(variablePaths);

		// On failure nothing is saved and no event is fired. The result names the rule whose
		// variables could not be added.
		boolean addVarStatus = getDAO().addTraceVariables(traceRule,
				uniqueVariablePaths);

		if (addVarStatus) {
			save(traceRule);
			fireTREvent(Collections.singleton(traceRule),
					"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
			return new TRControlResult(null, null);
		} else {
			return new TRControlResult(TRErrorDetail.newPopulated(
					TRErrorCode.ERROR_TRACERULE_ADD_VARS_FAILED,
					new String[] { traceRuleName }), null);

		}
	}

	/**
	 * To remove duplicate links
	 * 
	 * @param variablePaths
	 */
	private Collection<Link> processDuplicates(Collection<Link> variablePaths) {
		Collection<Link> uniqueVariablePaths;
		// With zero or one link the input collection itself is returned, not a copy. The caller
		// passes a fresh ArrayList, so its own argument is never modified.
		if (variablePaths.size() > 1) {
			// There is no point in doing this check unless there is atleast two
			// links in the collection. Since no two duplicate links can exist
			// within one single link.
			uniqueVariablePaths = getUniqueLinks(variablePaths);
			// This runs only when duplicates were found. It strips the kept links from the
			// caller's working list, leaving only the dropped duplicates in it. The returned
			// collection is the one that gets used afterwards.
			if (uniqueVariablePaths.size() < variablePaths.size()) {
				variablePaths.removeAll(uniqueVariablePaths);
			}

		} else {
			uniqueVariablePaths = variablePaths;
		}
		return uniqueVariablePaths;
	}

	/**
	 * Adds the trace variable.
	 * 
	 * @param instancePath
	 *            the instance path
	 * @param traceRuleName
	 *            the trace rule name
	 */
	public void addTraceVariable(final Link instancePath,
			final String traceRuleName) {
		addTraceVariables(Collections.singletonList(instancePath),
				traceRuleName);
	}

	/**
	 * Sets the TR pre trace time value.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * @param newValue
	 *            the new value
	 */
	public void setTRPreTraceTimeValue(final TraceRule traceRule,
			final int newValue) {
		getDAO().setTRPreTraceTimeValue(traceRule, newValue);
		save(traceRule);
		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.property.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR post trace time value.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * @param newValue
	 *            the new value
	 */
	public void setTRPostTraceTimeValue(final TraceRule traceRule,
			final int newValue) {
		getDAO().setTRPostTraceTimeValue(traceRule, newValue);
		save(traceRule);
		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.property.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR storage option value.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * @param storageType
	 *            the storage type
	 */
	public void setTRStorageOptionType(final TraceRule traceRule,
			final StorageOptionType storageType) {
		getDAO().setTRStorageOptionType(traceRule, storageType);
		save(traceRule);
		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.property.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR recording interval value.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * @param newValue
	 *            the new value
	 */
	public void setTRRecordingIntervalValue(final TraceRule traceRule,
			final int newValue) {
		getDAO().setTRRecordingIntervalValue(traceRule, newValue);
		save(traceRule);
		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.property.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the reserved amount for the trace rule.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * @param reservedAmount
	 *            the reserved amount
	 */
	public void setTRReservedAmount(final TraceRule traceRule,
			final int reservedAmount) {
		getDAO().setTRReservedAmount(traceRule, reservedAmount);
		save(traceRule);
		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.property.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR activate value.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * @param currentState
	 *            the current state
	 */
	public void setTRActivateValue(final TraceRule traceRule,
			final boolean currentState) {
		getDAO().setTRActivateValue(traceRule, currentState);
		save(traceRule);
		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.property.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR condition operator.
	 * 
	 * @param traceRuleCondition
	 *            the trace rule condition
	 * @param complexCompareOperator
	 *            the complex compare operator
	 */
	public void setTRConditionOperator(final TRCondition traceRuleCondition,
			final ComplexCompareOp complexCompareOperator) {
		getDAO().setTRConditionOperator(traceRuleCondition,
				complexCompareOperator);
		save(traceRuleCondition.getParent());
		fireTREvent(
				Collections.singleton(traceRuleCondition.getParent()),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR Not condition.
	 *
	 * @param traceRuleCondition
	 *            the trace rule condition
	 * @param notCondition
	 *            the is set
	 */
	public void setTRNotCondition(final TRCondition traceRuleCondition,
			final boolean notCondition) {
		getDAO().setTRNotCondition(traceRuleCondition, notCondition);
		save(traceRuleCondition.getParent());
		fireTREvent(
				Collections.singleton(traceRuleCondition.getParent()),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
	}

	/**
	 * Returns the is set value of the Not condition.
	 * 
	 * @param traceRuleCondition
	 * @return
	 */
	public boolean getTRNotCondition(final TRCondition traceRuleCondition) {
		return getDAO().getTRNotOfCondition(traceRuleCondition);
	}

	/**
	 * sets the second trace rule compare to empty values
	 * 
	 * @param traceRuleCondition
	 */
	public void setTREmptySecondComparison(final TRCondition traceRuleCondition) {
		// Clearing the second comparison means empty operands, a comparison type of false, and the
		// complex operator set to NONE. After this, only the first comparison takes part in the
		// condition.
		getDAO().setTROperandValue(
				traceRuleCondition.getSecondTRComparison().getLeftHandOperand(),
				""); //$NON-NLS-1$
		getDAO().setTROperandValue(
				traceRuleCondition.getSecondTRComparison()
						.getRightHandOperand(), ""); //$NON-NLS-1$

		getDAO().setTRComparisonType(
				traceRuleCondition.getSecondTRComparison(), false);
		getDAO().setTRConditionOperator(traceRuleCondition,
				ComplexCompareOp.NONE);
		save(traceRuleCondition.getParent());
		fireTREvent(
				Collections.singleton(traceRuleCondition.getParent()),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the trace rule comment.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * @param comment
	 *            the comment
	 */
	public void setTraceRuleComment(final TraceRule traceRule,
			String comment) {

		/*
		 * When comment is given null, ignore the comment. Null values are
		 * restricted by emf
		 */
		if (comment == null) {
			return;
		}

		/*
		 * sub strings the comment text if the number of characters in it
		 * exceeds the limit
		 */
		if (comment.length() > MAX_COMMENT_TEXT_CHARACTERS) {
			// Comments longer than 500 characters are silently truncated to their first 500
			// characters. A null comment changes nothing and fires no event.
			comment = comment.substring(0, MAX_COMMENT_TEXT_CHARACTERS);
		}

		getDAO().setTRComment(traceRule, comment);
		save(traceRule);
		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.property.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR comparison left hand operand.
	 * 
	 * @param traceRuleComparison
	 *            the trace rule comparison
	 * @param leftHandOperand
	 *            the left hand operand
	 */
	public void setTRComparisonLeftHandOperand(
			final TRComparison traceRuleComparison, Link leftHandOperand) {
		getDAO().setTRComparisonLeftHandOperand(traceRuleComparison,
				leftHandOperand);
		save(traceRuleComparison.getTraceRule());
		fireTREvent(
				Collections.singleton(traceRuleComparison.getTraceRule()),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR comparison right hand operand.
	 * 
	 * @param traceRuleComparison
	 *            the trace rule comparison
	 * @param rightHandOperand
	 *            the right hand operand
	 */
	public void setTRComparisonRightHandOperand(
			final TRComparison traceRuleComparison, String rightHandOperand) {
		getDAO().setTRComparisonRightHandOperand(traceRuleComparison,
				rightHandOperand);
		save(traceRuleComparison.getTraceRule());
		fireTREvent(
				Collections.singleton(traceRuleComparison.getTraceRule()),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
	}

	/**
	 * Gets the TR Comparison right hand operand
	 * 
	 * @param traceRuleComparison
	 *            return the TR comparison right hand operand value.
	 */
	public String getTRComparisonRightHandOpValue(
			final TRComparison traceRuleComparison) {
		return getDAO().getTRComparisonCompareOpValue(traceRuleComparison);
	}

	/**
	 * Sets the TR comparison compare operator.
	 *
	 * @param traceRuleComparison
	 *            the trace rule comparison
	 * @param compareOperator
	 *            the compare operator
	 */
	public void setTRComparisonCompareOperator(
			final TRComparison traceRuleComparison,
			final CompareOperator compareOperator) {
		getDAO().setTRComparisonCompareOperator(traceRuleComparison,
				compareOperator);
		save(traceRuleComparison.getTraceRule());
		fireTREvent(
				Collections.singleton(traceRuleComparison.getTraceRule()),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
	}

	/**
	 * Sets the TR comparison type.
	 *
	 * @param traceRuleComparison
	 *            the trace rule comparison
	 * @param type
	 *            the comparison type
	 */
	public void setTRComparisonType(final TRComparison traceRuleComparison,
			final boolean type) {
		// Unlike the other setters, this one saves the rule but fires no change event, so
		// listeners are not notified.
		getDAO().setTRComparisonType(traceRuleComparison, type);
		save(traceRuleComparison.getTraceRule());
	}

	/**
	 * The parameter is named stopCondition, but the DAO call sets the Not flag of the start
	 * condition. The rule is reached through getParent.
	 */
	public void setNotOfStartCondition(final TRCondition stopCondition,
			final boolean isSet) {
		getDAO().setTRNotOfStartCondition(stopCondition, isSet);
		save(stopCondition.getParent());
		fireTREvent(Collections.singleton(stopCondition.getParent()),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
	}

	/**
	 * Fires a notification that the trace rule(s) changed.
	 * 
	 * @param traceRules
	 *            the trace rules
	 * @param eventType
	 *            the event type
	 */
	public void fireTREvent(final Collection<TraceRule> traceRules,
			final String eventType) {
		final TREvent trEvent = new TREvent(traceRules, eventType, _pasProject);
		PasNotifier.getInstance().sendEvent(trEvent);
	}

	/**
	 * Gets the unique links. All links that point to the same object are treated
	 * as equal independant of their type qualifier. If two links which point to
	 * the same object were given then only the first of them will be returned.
	 * 
	 * @param links
	 *            the links
	 * 
	 * @return the unique links
	 */
	private Collection<Link> getUniqueLinks(Collection<Link> links) {
		final Collection<Link> returnList = new ArrayList<Link>();
		final Set<Link> returnSet = new LinkedHashSet<Link>();
		for (Link t : links) {
			// Deduplication is keyed on the link with its tail types removed, but the original
			// link is what gets kept. For two links to the same object with different type
			// qualifiers, only the first in iteration order survives. The LinkedHashSet keeps that
			// first-seen order.
			if (returnSet.add(t.removeTailTypes())) {
				returnList.add(t);
			}
		}
		return returnList;

	}

	/**
	 * Deletes a specific trace rule
	 * 
	 * @param traceRule
	 * @return
	 */
	public boolean deleteTraceRule(final TraceRule traceRule) {
		return deleteTraceRules(Collections.singletonList(traceRule));
	}

	/**
	 * Deletes the specified trace rules.
	 * 
	 * @param traceRules
	 *            the trace rules
	 */
	public boolean deleteTraceRules(final Collection<TraceRule> traceRules) {
		try {

			getDAO().deleteTraceRules(traceRules);

			fireTREvent(traceRules,
					"com.dravera.pas.tracing.control.event.trace.removed"); //$NON-NLS-1$
			return true;

		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
			return false;
		}

	}

	/**
	 * delete specific variable link from the trace rule
	 * 
	 * @param traceRule
	 * @param varLink
	 * @return
	 */
	public boolean deleteTraceRuleVariable(final TraceRule traceRule,
			final Link varLink) {

		return deleteTraceRuleVariables(Collections.singletonList(varLink),
				traceRule);
	}

	/**
	 * delete trace rule variables by variable name.
	 * 
	 * @param varLinks
	 *            the variable names
	 * @param traceRule
	 *            the traceRule
	 */
	public boolean deleteTraceRuleVariables(final Collection<Link> varLinks,
			final TraceRule traceRule) {

		final EList<TRVariable> trVariablesToBeRemoved = new BasicEList<TRVariable>();
		final EList<TRVariable> trVariables = traceRule.getTrVariables();
		for (TRVariable trVariable : trVariables) {
			for (Link varLink : varLinks) {
				// Links are compared with equals, including their type qualifiers. This is unlike
				// getUniqueLinks, so a link that differs only in tail types will not match.
				if (trVariable.getVarLink().equals(varLink)) {
					trVariablesToBeRemoved.add(trVariable);
				}
			}
		}
		// An empty link collection short-circuits, so the DAO is never called and nothing is saved
		// or announced. Non-empty links that match no variable still reach the DAO with an empty
		// removal list.
		final boolean result = !varLinks.isEmpty()
				&& getDAO()
						.deleteTraceRuleVariables(traceRule,
								trVariablesToBeRemoved);
		if (result) {
			save(traceRule);
			final TRReconciler reconciler = new TRReconciler();
			final Set<String> ids = new HashSet<String>();
			trVariablesToBeRemoved.stream().forEach(
					trVariable -> ids.add(trVariable.getId()));
			// Markers are removed by variable id after the save, so that markers belonging to
			// deleted variables do not linger in the project.
			reconciler.deleteMarkers(_pasProject, ids);
			fireTREvent(Collections.singleton(traceRule),
					"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Sets the name of a trace rule.
	 *
	 * @param traceRule
	 *            the trace rule
	 * @param newName
	 *            the new name
	 */
	public void setTRName(final TraceRule traceRule, final String newName) {
		getDAO().setTraceName(traceRule, newName);
		save(traceRule);
		// due to name change, change the trace rule folder in disk.
		final String newTRNameDir = new StringBuilder("R$") //$NON-NLS-1$
				.append(newName).toString();
		FileUtils.renameFolderOnDisk(traceRule, newTRNameDir,
				Collections.singleton(traceRule), null);
		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
	}

	/**
	 * used on importing trace rule configuration Set a values
	 *
	 * @param traceRuleName
	 * @param preTracingTime
	 * @param postTracingTime
	 * @param recordingInterval
	 * @param isSwitchedOn
	 * @param reservedAmount
	 * @param storageOptionType
	 * @param comment
	 * @return
	 */
	public TRControlResult setSimpleTRFields(final String traceRuleName,
			final Integer preTracingTime, final Integer postTracingTime,
			final Integer recordingInterval, final boolean isSwitchedOn,
			final Integer reservedAmount,
			final StorageOptionType storageOptionType, final String comment) {

		final TraceRule traceRule = getTraceRuleByName(traceRuleName)
				.orElse(null);

		// check whether trace rule not exists
		if (traceRule == null) {

			return new TRControlResult(TRErrorDetail.newPopulated(
					TRErrorCode.ERROR_TRACERULE_NOT_EXISTS,
					new String[] { traceRuleName }), null);
		}
		boolean importStatus = getDAO().setSimpleTRFields(traceRule,
				preTracingTime, postTracingTime, recordingInterval,
				isSwitchedOn, reservedAmount, storageOptionType, comment);
		if (importStatus) {
			save(traceRule);
		} else {
			// When the DAO reports failure, nothing is saved and an ERROR_UNDEFINED result is
			// returned. No change event is fired in either case.
			return new TRControlResult(TRErrorDetail.newPopulated(
					TRErrorCode.ERROR_UNDEFINED,
					new String[] { traceRuleName }), null);
		}
		return new TRControlResult(null, null);
	}

	/**
	 * Converts the given link to a formatted instance path string. This string
	 * can be e.g. displayed in GUI elements. Function call forwarded to Link
	 * resolver.
	 *
	 * @param traceRuleVar
	 * @return
	 */
	public String getFormattedInstancePath(final Link traceRuleVar) {
		return LinkResolverService.getInstance().getDisplayableFormat(
				_pasProject,
				ILinkResolver.DisplayFormat.INSTANCE_PATH,
				traceRuleVar);
	}

	@Override
	public void handleEvent(IPasEvent event) {
		// Events are ignored once the controller has been disposed (project nulled) or before the
		// model exists. The project.close branch below relies on this check.
		if (_pasProject == null || !_pasProject.hasModel()) {
			return;
		}
		final IPasProject project = event.getProject();
		// Events are skipped in shadow mode and for projects hidden in the GUI, so refactorings
		// there never rewrite trace rules.
		if (PlatformLogicPlugin.getProjectManager().isShadowMode()
				|| project.isHiddenInGui()) {
			return;
		}
		if (project.equals(_pasProject)) {
			switch (event.getType()) {
				case ("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent"):
					if (event instanceof ObjectsRefactoredEvent)
						handleRefactorEvent((ObjectsRefactoredEvent) event);
					break;
				case ("com.dravera.pas.platform.logic.project.close"):
					// Closing the project detaches this listener and unregisters it from the
					// plugin before dispose nulls the fields. The order matters: dispose clears
					// _pasProject, which removeTRController still needs.
					PasNotifier.getInstance().removeListener(this, PAS_EVENTS);
					TRModelPlugin.getDefault().removeTRController(_pasProject);
					dispose();
					break;
				case ("com.dravera.pas.platform.logic.cleanupitemswitherrors"):
					performCleanup();
					break;
			}
		}

	}

	/**
	 * Cleanup hook for trace rule items with missing references; currently
	 * does nothing.
	 */
	public boolean performCleanup() {
		return true;
	}

	/**
	 * handles link refactoring
	 * 
	 * @param event
	 *            - Refactor event
	 */
	private void handleRefactorEvent(ObjectsRefactoredEvent event) {
		// Only IEC 1131 refactorings affect trace rule variables. Links from other domains are
		// ignored.
		if (event.getDomain() == Link.Domain.IEC1131) {
			List<OldNewPair> refactorPairs = event.getOldNewPairs();
			final TraceRuleVariableRenamer trObjCollector = new TraceRuleVariableRenamer(
					refactorPairs, getDAO());

			// Every rule is saved and announced after visiting, even when the renamer changed
			// nothing in it.
			for (final TraceRule tr : getDAO().getAllTraceRules()) {
				final TRModelObjectIterator iter = new TRModelObjectIterator(tr);
				iter.visitOnce(trObjCollector);
				save(tr);
				fireTREvent(Collections.singleton(tr),
						"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Disposes of any internal resources held by this object.
	 */
	public void dispose() {
		// getDAO would create a fresh DAO here if none existed yet, only for it to be disposed
		// straight away. The fields are then nulled so that handleEvent returns early from then
		// on.
		getDAO().dispose();
		_dao = null;
		_traceRuleFactory = null;
		_pasProject = null;
	}

	/**
	 * Return the trace rule for a given name, or empty Optional if not found.
	 * 
	 * @param name
	 *            Name of TraceRule
	 * @return Optional containing TraceRule, or empty
	 */
	public Optional<TraceRule> getTraceRuleByName(String name) {
		if (name == null) {
			return Optional.empty();
		}
		// Names are matched case-insensitively, so "Rule1" and "RULE1" count as the same rule for
		// lookup and existence checks. A null name yields empty rather than throwing.
		return getDAO().getTraceRuleByPredicate(
				tr -> name.equalsIgnoreCase(tr.getName()));
	}

	/**
	 * Gets the start condition of a TraceRule object
	 * 
	 * @param traceRule
	 *            the trace rule
	 *
	 * @return the start condition
	 */
	public TRCondition getStartCondition(final TraceRule traceRule) {
		return getDAO().getTRStartCondition(traceRule);
	}

	/**
	 * Gets the stop condition of a TraceRule object
	 * 
	 * @param traceRule
	 *            the trace rule
	 *
	 * @return the stop condition
	 */
	public TRCondition getStopCondition(final TraceRule traceRule) {
		return getDAO().getTRStopCondition(traceRule);
	}

	/**
	 * Sets the start condition of the trace rule, saves the rule and fires a
	 * change event.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * 
	 * @return a TRControlResult without error.
	 */
	public TRControlResult setStartTrCondition(final TraceRule traceRule,
			Boolean isNotCondition, ComplexCompareOp complexOperator,
			Link firstComparisonLeft, Boolean isFirstoperandVariable,
			String firstRightHandOperand, CompareOperator firstCompareOperator,
			Link secondComparisonLeft, Boolean isSecondoperandVariable,
			String secondRightHandOperand, CompareOperator secondCompareOperator) {

		getDAO().setTrCondition(traceRule.getStartCondition(), isNotCondition,
				complexOperator, firstComparisonLeft, isFirstoperandVariable,
				firstRightHandOperand, firstCompareOperator,
				secondComparisonLeft, isSecondoperandVariable,
				secondRightHandOperand, secondCompareOperator);

		getDAO().save(traceRule);

		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
		return new TRControlResult(null, null);
	}

	/**
	 * Sets the stop condition of the trace rule, saves the rule and fires a
	 * change event.
	 * 
	 * @param traceRule
	 *            the trace rule
	 * 
	 * @return a TRControlResult without error.
	 */
	public TRControlResult setStopTrCondition(final TraceRule traceRule,
			Boolean isNotCondition, ComplexCompareOp complexOperator,
			Link firstComparisonLeft, Boolean isFirstoperandVariable,
			String firstRightHandOperand, CompareOperator firstCompareOperator,
			Link secondComparisonLeft, Boolean isSecondoperandVariable,
			String secondRightHandOperand, CompareOperator secondCompareOperator) {

		getDAO().setTrCondition(traceRule.getStopCondition(), isNotCondition,
				complexOperator, firstComparisonLeft, isFirstoperandVariable,
				firstRightHandOperand, firstCompareOperator,
				secondComparisonLeft, isSecondoperandVariable,
				secondRightHandOperand, secondCompareOperator);

		getDAO().save(traceRule);

		fireTREvent(Collections.singleton(traceRule),
				"com.dravera.pas.tracing.control.event.trace.changed"); //$NON-NLS-1$
		return new TRControlResult(null, null);
	}

	/**
	 * Returns all links for trace variable based on predicate.
	 * 
	 * @param tr
	 * @param matcher
	 * @return Colection of links
	 */
	public Collection<Link> getAllLinksforTraceVariables(final TraceRule tr,
			final Predicate<Link> matcher) {
		return getDAO().getAllLinksforTraceVariables(tr, matcher);
	}

	/**
	 * Gets the trace rules associated with a given device and resource.
	 * 
	 * @param pasProject
	 *            the PAS project
	 * @param deviceName
	 *            the device name
	 * @param isFSresource
	 *            whether the resource is an FS resource
	 * @return the trace rule names for a given device and resource.
	 */
	public List<String> getTraceRuleNamesforResource(
			final IPasProject pasProject, String deviceName, boolean isFSresource) {
		final List<TraceRule> traceRules = getTraceRulesforResource(pasProject,
				deviceName, isFSresource);
		final List<String> traceRuleNames = traceRules.stream()
				.map(n -> n.getName()).collect(Collectors.toList());
		return traceRuleNames;
	}

	/**
	 * Gets the trace rules associated with a given device and resource.
	 * 
	 * @param pasProject
	 *            the PAS project
	 * @param deviceName
	 *            the device name
	 * @param isFSresource
	 *            whether the resource is an FS resource
	 * @return the all trace rules for a given device and resource.
	 */
	public List<TraceRule> getTraceRulesforResource(
			final IPasProject pasProject, String deviceName, boolean isFSresource) {

		final Collection<TraceRule> traceRules = getDAO().getAllTraceRules();
		final List<TraceRule> sameDeviceResourceTraceRules = new ArrayList<>();

		// collect the trace rules whose target task matches device and resource.
		if (deviceName != null) {
			for (final TraceRule traceRule : traceRules) {
				final Task targetTask = getTaskForRule(traceRule, pasProject);
				String targetDeviceName = null;
				// same device containing target task for trace rule.
				if (targetTask != null && targetTask.getDevice() != null
						&& targetTask.getDevice().getName() != null) {
					targetDeviceName = targetTask.getDevice().getName();
					// The device name is compared case-insensitively, and the FS flag of the
					// resource must match exactly. getResource is assumed non-null once a device
					// is present.
					if (targetDeviceName.equalsIgnoreCase(deviceName)
							&& targetTask.getResource().isFS() == isFSresource) {
						sameDeviceResourceTraceRules.add(traceRule);
					}
				}
			}
			return sameDeviceResourceTraceRules;
		} else {
			return sameDeviceResourceTraceRules;
		}
	}

	/**
	 * Imports trace rule configuation and Returns error {@link TRControlResult}
	 *
	 * @param tracingConfiguration
	 *            the trace configuation
	 * @param traceRulesToImport
	 *            Trace rules that has to be imported.
	 * @return {@link TRControlResult}
	 */
	public List<TRControlResult> importTraceConfiguration(
			String tracingConfiguration, List<String> traceRulesToImport) {

		final TRConfigurationImporter configReader = new TRConfigurationImporter(
				_pasProject);
		return configReader.importTraceConfiguration(tracingConfiguration,
				this, traceRulesToImport);
	}

	/**
	 * Imports trace rule configuation and Returns error {@link TRControlResult}
	 *
	 * @param configPath
	 *            the trace configuation
	 * @return {@link TRControlResult}
	 */
	public List<TRControlResult> importTraceConfiguration(
			String configPath) {
		final TRConfigurationImporter configReader = new TRConfigurationImporter(
				_pasProject);
		return configReader.importTraceConfiguration(configPath, this, null);
	}

	/**
	 * Checks if a value is in the expected range
	 * 
	 * @param newValueToBeChecked
	 * @param minValue
	 * @param maxValue
	 * @return true if the value is within the range, false when the value is
	 *         outside the range or not a number
	 */
	public static boolean isValueInExpectedRange(
			final String newValueToBeChecked, final int minValue,
			final int maxValue) {
		// Only unsigned decimal digits pass, so "-5", "+5", " 5" and "" are rejected before
		// parsing. A digit string too large for an int, such as "99999999999", still passes the
		// regex; parseInt then throws and the catch below turns it into false.
		final boolean isNegPreTracingTime = !newValueToBeChecked.isEmpty()
				&& newValueToBeChecked.matches("[0-9]+"); //$NON-NLS-1$
		if (isNegPreTracingTime) {
			try {
				final int checkingPreTracingTime = Integer
						.parseInt(newValueToBeChecked);
				// Both bounds are inclusive: with min 1 and max 1000, "1" and "1000" are accepted,
				// while "0" and "1001" are not.
				if (checkingPreTracingTime < minValue
						|| checkingPreTracingTime > maxValue)
					return false;
				else
					return true;

			} catch (final NumberFormatException ex) {
				ExceptionLogger.logException(ex);
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Converts the supplied fqvn to a link using the user program display
	 * format. Valid fqvns are e.g. "T1,P2,V1,V2" or "V1,V2" .
	 * 
	 * @param pasProject
	 *            the Pas project
	 * @param fqvnStr
	 *            a fqvn
	 * @param resolveLink
	 *            passed on to the link resolver
	 * @return the resolved link
	 */
	public Link fqvnTo1131Path(IPasProject pasProject, String fqvnStr,
			boolean resolveLink) {
		Link resolvedLink = LinkResolverService.getInstance()
				.getLinkFromDisplayableFormat(
						pasProject,
						ILinkResolver.DisplayFormat.USER_PRG,
						fqvnStr, resolveLink);

		return resolvedLink;
	}

	/**
	 * Gets all trace rules.
	 * 
	 * @return all trace rules
	 */
	public Collection<TraceRule> getAllTraceRules() {
		return getDAO().getAllTraceRules();
	}

	/**
	 * Gets all TraceRules that contain the specified Type.
	 * 
	 * @param fqn
	 *            Fully qualified name of Type to filter by
	 * @return All trace rules referencing Type with the given fqn
	 */
	public Collection<TraceRule> getTraceRulesContainingType(String fqn) {

		return getDAO().getTraceRulesByPredicate(
				new TypePredicate(fqn, getDAO()));

	}

	/**
	 * Gets all TRObjects that contain the specified trace rule variable
	 * 
	 * @param link
	 *            link to be filtered by
	 * @return All TRObjects referencing supplied link
	 */
	public Collection<TRObject> getTraceObjectsContainingLink(Link link) {
		final Set<TRObject> matches = new HashSet<>();
		final CrossReferencePredicate predicate = new CrossReferencePredicate();

		getDAO().getAllTraceRules()
				.stream()
				.forEach(
						tr -> getDAO().getAllTRObjectsForLink(tr, link)
								.stream().filter(predicate)
								.forEach(o -> matches.add(o)));
		return matches;
	}

	/**
	 * Finds the target task of the trace rule from the left hand operand of
	 * the first comparison of its start condition.
	 * 
	 * @param traceRule
	 * @param pasProject
	 * @return the task, or null if none or no single task was found
	 */
	public Task getTaskForRule(final TraceRule traceRule,
			final IPasProject pasProject) {
		Task targetTask = null;
		// The target task is derived only from the left operand of the first comparison in the
		// start condition. A rule with an empty first operand has no task and yields null.
		final TRCondition trCondition = traceRule.getStartCondition();
		// Get the instance path String representation.
		final String strVarLink = trCondition.getFirstTRComparison()
				.getLeftHandOperand().getOperand();
		/*
		 * For a global variable the task is only taken when exactly one task
		 * uses it.
		 */
		if (null != strVarLink && !strVarLink.isEmpty()) {
			final Link varLink = new Link(strVarLink);
			if (!LogicUtils.isLinkToGlobalVar(varLink)) {
				targetTask = DeploymentUtilities.findTask(pasProject, varLink);
			} else {
				// For a global variable, the variable name is taken after removing the domain and
				// the head element of the link. A task is chosen only when exactly one task uses
				// that global; zero tasks, or an ambiguous two or more, give null.
				final Set<Task> targetTasks = DeploymentUtilities
						.findTasksForGlobal(pasProject, varLink
								.removeDomain().removeHead().getHead()
								.getInstance());
				if (targetTasks.size() == 1) {
					targetTask = targetTasks.stream().findFirst().get();
				} else {
					return null;
				}
			}
		}
		return targetTask;
	}

	/**
	 * return the target task name of the trace rule
	 * 
	 * @param traceRule
	 * @return
	 */
	public String getTaskName(final TraceRule traceRule) {
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(traceRule);
		// getTaskForRule can return null, for example when there is no start operand or a global
		// is ambiguous. In that case null is returned instead of a task name.
		final Task task = getTaskForRule(traceRule, pasProject);
		return task == null ? null : task.getName();
	}

	/**
	 * Checks if the name already exists and generate a new name if it does
	 * 
	 * @param newName
	 * @return
	 */
	public String generateTraceNameIfClash(String newName) {
		final List<String> existingNames = new ArrayList<String>();

		final List<TraceRule> allRules = TRModelUtil
				.getAllTraceRulesFromProject(_pasProject.getModel());
		allRules.forEach(e -> existingNames.add(e.getName()));
		if (!NamingObjectsValidator.isNameUnique(newName, existingNames))
			newName = NamingObjectsUtil.getNewNameForConflictingNamedObj(
					newName, existingNames, 20);
		return newName;
	}

}
