/*
 * Wraps one project's trace rules: getTRRootContainer finds the root container in the project
 * model or creates it lazily with its folder, metadata file and resource, and every lookup goes
 * through that container's children. Every change to a rule, condition, comparison or variable is
 * wrapped in an operation bound to the project's transactional editing domain and run through
 * TRModelUtil.executeOperation, so model edits are made inside that domain. addTraceRule puts a
 * rule into the container, and createAndSerialiseSemanticResource gives it its own folder and
 * file, named from the rule's name at that moment. dispose drops the project, after which no
 * method that needs it can be used.
 */
package com.dravera.pas.tracing.control;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.control.operation.AddTraceRuleOperation;
import com.dravera.pas.tracing.control.operation.AddTraceVariableOperation;
import com.dravera.pas.tracing.control.operation.DeleteTraceRuleVariablesOperation;
import com.dravera.pas.tracing.control.operation.DeleteTraceRulesOperation;
import com.dravera.pas.tracing.control.operation.SetTraceConditionFieldsOpPrimitive;
import com.dravera.pas.tracing.control.operation.SetTraceConditionOperand;
import com.dravera.pas.tracing.control.operation.SetTraceVariableLinkOperation;
import com.dravera.pas.tracing.control.operation.builders.SetTraceComparisonFieldsOperationBuilder;
import com.dravera.pas.tracing.control.operation.builders.SetTraceConditionFieldsOperationBuilder;
import com.dravera.pas.tracing.control.operation.builders.SetTraceRuleFieldsOperationBuilder;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelFactory;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TRModelUtil;
import com.dravera.pas.tracing.model.visitors.TRModelObjectIterator;
import com.dravera.pas.tracing.model.visitors.TRObjectCollector;
import com.dravera.pas.tracing.model.visitors.TraceRuleLinkCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The access to the trace rules of a project: the root container (folder "src/-TRACINGRULES",
 * file ".config"), one file ".trace_rule" per rule in its folder "R$&lt;name&gt;", and every change
 * of a rule as an operation in the project's editing domain.
 */
public class TraceRuleDAO {

	/** The project whose trace rules are read and changed. */
	private IPasProject _pasProject;

	/**
	 * The project is held until dispose; every editing domain and file lookup goes through it.
	 */
	public TraceRuleDAO(final IPasProject pasProject) {
		_pasProject = pasProject;
	}

	/**
	 * Looked up on each call rather than cached, so operations use the project's current editing
	 * domain; after dispose this throws NullPointerException.
	 */
	private TransactionalEditingDomain getTED() {
		return _pasProject.getTransactionalEditingDomain();
	}

	/**
	 * Saves the file of the trace rule.
	 */
	public void save(final TraceRule traceRule) {
		// Delegates to the project manager, which saves the resource the rule is in.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(traceRule);
	}

	/**
	 * @return the root container of the project's trace rules, made (with its folder and file) if
	 *         the project has none yet
	 */
	public TRRootContainer getTRRootContainer() {
		final Project project = _pasProject.getModel();
		// The container is found by type among the project's children; the first creation adds it
		// there, so later calls find it here.
		TRRootContainer container = (TRRootContainer) project.getChild(TRRootContainer.class);
		if (container == null) {
			container = createTRRootContainer(project);
		}
		return container;
	}

	private TRRootContainer createTRRootContainer(final Project project) {
		// The new container receives a fresh id before it joins the project.
		final TRRootContainer container = (TRRootContainer) Utils.populateNewID(TRModelFactory.eINSTANCE
				.createTRRootContainer());
		container.setName(TRConstants.TRACING_RULES_CONTAINER_FOLDER);
		// One Date instance serves as both creation and modification time, so the two start equal.
		final Date now = new Date();
		container.setCreationDate(now);
		container.setLastModificationDate(now);
		try {
			// The folder is made under the project's "src" folder; createFolder and
			// createMetadataFile can throw PASException, handled below.
			final IFolder folder = FileUtils.createFolder(_pasProject.getFolder("src"), //$NON-NLS-1$
					TRConstants.TRACING_RULES_CONTAINER_FOLDER);
			// The metadata file in the new folder is given the project's id.
			PlatformModelLogicUtil.createMetadataFile(folder, true, project.getId());
			// Adding the container to the project's children changes the model, so it is done
			// inside an operation on the project's editing domain rather than directly.
			execute(new NoUndoEMFOperation(getTED(), "Add trace rules container to project") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) {
					project.getChildren().add(container);
					return Status.OK_STATUS;
				}
			});
			// The container gets its own resource in the new folder; the project's resource is
			// saved next, since it now lists the container as a child, and then the container's.
			createResource(container, folder.getFile(TRConstants.DOT + TRConstants.TR_CONTAINER_RESOURCE_FILE_EXT));
			PlatformLogicPlugin.getProjectManager().saveResourceOf(project);
			PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
		} catch (final PASException e) {
			ExceptionLogger.logException(e);
			throw new IllegalStateException(e);
		}
		return container;
	}

	/**
	 * Puts the object into a new file of the project's resource set.
	 */
	private Resource createResource(final PBaseObject object, final IFile file) {
		// The platform URI is built from the file's workspace path with encoding on, so special
		// characters in folder names still form a valid URI.
		final Resource resource = getTED().getResourceSet().createResource(
				URI.createPlatformResourceURI(file.getFullPath().toString(), true));
		try {
			// A failed command is only logged and the resource is still returned, so callers get
			// no sign of the failure.
			new InitializeSemanticCommand(resource, getTED(), object).execute(new NullProgressMonitor(), null);
		} catch (final ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return resource;
	}

	/**
	 * Adds the rule to the root container, unless a rule of that name (in any letter case) is
	 * there already.
	 */
	public TRControlResult addTraceRule(final TraceRule traceRule) {
		// Getting the container first creates it if needed, before the duplicate check reads its
		// children.
		final TRRootContainer container = getTRRootContainer();
		final String name = traceRule.getName();
		// The rule itself is excluded, so adding a rule already in the container is not reported
		// as its own duplicate; "Pump" clashes with "PUMP" because the check ignores case.
		if (getTraceRuleByPredicate(tr -> tr != traceRule && name.equalsIgnoreCase(tr.getName())).isPresent()) {
			// On a clash nothing is changed; the result carries the error code with the name as
			// its argument, plus the rule.
			return new TRControlResult(TRErrorDetail.newPopulated(TRErrorCode.ERROR_TRACERULE_ALREADY_EXISTS,
					new String[] { name }), traceRule);
		}
		execute(new AddTraceRuleOperation(getTED(), container, traceRule));
		// A null error detail marks success.
		return new TRControlResult(null, traceRule);
	}

	/**
	 * Stores the rule in its own file, in the folder "R$&lt;name&gt;" of the root container.
	 */
	public void createAndSerialiseSemanticResource(final TraceRule traceRule) {
		try {
			// The folder name is the prefix plus the rule's name at this moment, under the root
			// container's folder, which is created first if missing.
			final IFolder folder = FileUtils.createFolder(getTRRootContainer().getFolder(),
					TRConstants.TRACE_FOLDER_PREFIX + traceRule.getName());
			PlatformModelLogicUtil.createMetadataFile(folder, true, _pasProject.getModel().getId());
			// As for the container, a failed command is only logged here, while a PASException is
			// rethrown as IllegalStateException.
			createResource(traceRule, folder.getFile(TRConstants.DOT + TRConstants.TR_RULE_RESOURCE_FILE_EXT));
		} catch (final PASException e) {
			ExceptionLogger.logException(e);
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the project's trace rules, read from their files if the container holds none yet
	 */
	public Collection<TraceRule> getAllTraceRules() {
		// Every child of the container is cast to TraceRule, so the container must hold nothing
		// else or the cast throws ClassCastException.
		return getTRRootContainer().getChildren().stream().map(rule -> (TraceRule) rule)
				.collect(Collectors.toList());
	}

	public Optional<TraceRule> getTraceRuleByPredicate(final Predicate<TraceRule> predicate) {
		// Returns the first match in the container's child order, or an empty Optional.
		return getAllTraceRules().stream().filter(predicate).findFirst();
	}

	public Collection<TraceRule> getTraceRulesByPredicate(final Predicate<TraceRule> predicate) {
		// Each call lists the container's children anew into a new list, so changing the returned
		// list does not change the container.
		return getAllTraceRules().stream().filter(predicate).collect(Collectors.toList());
	}

	/**
	 * Removes the rules from the container and the resource set, and deletes their folders.
	 */
	public void deleteTraceRules(final Collection<TraceRule> traceRules) throws CoreException {
		final List<IFolder> folders = new ArrayList<>();
		// The folders are gathered before the delete operation runs, while each rule is still in
		// the container.
		traceRules.forEach(rule -> folders.add(rule.getFolder()));
		execute(new DeleteTraceRulesOperation(getTED(), getTRRootContainer(), traceRules));
		for (final IFolder folder : folders) {
			// Rules without a folder, or whose folder is already gone, are skipped; FORCE deletes
			// even when the workspace is out of sync with the file system.
			if (folder != null && folder.exists()) {
				folder.delete(IResource.FORCE, new NullProgressMonitor());
			}
		}
	}

	/**
	 * @return true if a trace variable was added for each link
	 */
	public boolean addTraceVariables(final TraceRule traceRule, final Collection<Link> links) {
		// Success is the isOK state of the status returned for the operation.
		return execute(new AddTraceVariableOperation(getTED(), traceRule, links)).isOK();
	}

	/**
	 * @return true if any of the variables was removed
	 */
	public boolean deleteTraceRuleVariables(final TraceRule traceRule, final EList<TRVariable> trVariables) {
		return execute(new DeleteTraceRuleVariablesOperation(getTED(), traceRule, trVariables)).isOK();
	}

	public void setTRVariableLink(final TRVariable trVariable, final Link link) {
		execute(new SetTraceVariableLinkOperation(getTED(), trVariable, link));
	}

	public void setTRPreTraceTimeValue(final TraceRule traceRule, final int value) {
		// Each of these setters fills one field of a new builder and runs the operation it builds;
		// the status is discarded.
		execute(ruleFields(traceRule).setPreInterval(value).build());
	}

	public void setTRPostTraceTimeValue(final TraceRule traceRule, final int value) {
		execute(ruleFields(traceRule).setPostInterval(value).build());
	}

	public void setTRStorageOptionType(final TraceRule traceRule, final StorageOptionType storageType) {
		execute(ruleFields(traceRule).setStorageOption(storageType).build());
	}

	public void setTRRecordingIntervalValue(final TraceRule traceRule, final int value) {
		execute(ruleFields(traceRule).setRecordingInterval(value).build());
	}

	public void setTRReservedAmount(final TraceRule traceRule, final int reservedAmount) {
		execute(ruleFields(traceRule).setReservedAmount(reservedAmount).build());
	}

	public void setTRActivateValue(final TraceRule traceRule, final boolean activated) {
		execute(ruleFields(traceRule).setActivated(activated).build());
	}

	public void setTRComment(final TraceRule traceRule, final String comment) {
		execute(ruleFields(traceRule).setComment(comment).build());
	}

	public void setTraceName(final TraceRule traceRule, final String name) {
		execute(ruleFields(traceRule).setName(name).build());
	}

	/**
	 * Sets the rule's fields read from an imported configuration; a null value leaves its field
	 * as it is.
	 * 
	 * @return true if the fields were set
	 */
	public boolean setSimpleTRFields(final TraceRule traceRule, final Integer preTracingTime,
			final Integer postTracingTime, final Integer recordingInterval, final boolean activated,
			final Integer reservedAmount, final StorageOptionType storageOptionType, final String comment) {
		// activated is a primitive boolean, so unlike the other arguments it cannot be null and is
		// always passed to the builder as a value.
		return execute(ruleFields(traceRule).setPreInterval(preTracingTime).setPostInterval(postTracingTime)
				.setRecordingInterval(recordingInterval).setActivated(activated).setReservedAmount(reservedAmount)
				.setStorageOption(storageOptionType).setComment(comment).build()).isOK();
	}

	private SetTraceRuleFieldsOperationBuilder ruleFields(final TraceRule traceRule) {
		return new SetTraceRuleFieldsOperationBuilder(getTED(), traceRule);
	}

	public TRCondition getTRStartCondition(final TraceRule traceRule) {
		return traceRule.getStartCondition();
	}

	public TRCondition getTRStopCondition(final TraceRule traceRule) {
		return traceRule.getStopCondition();
	}

	public void setTRConditionOperator(final TRCondition condition, final ComplexCompareOp complexCompareOperator) {
		// Condition fields use their own builder; each call builds and runs one operation for one
		// field.
		execute(new SetTraceConditionFieldsOperationBuilder(getTED(), condition)
				.setComplexCompareOperator(complexCompareOperator).build());
	}

	public void setTRNotCondition(final TRCondition condition, final boolean notCondition) {
		execute(new SetTraceConditionFieldsOperationBuilder(getTED(), condition).setNotCondition(notCondition)
				.build());
	}

	public boolean getTRNotOfCondition(final TRCondition condition) {
		// A null NOT flag counts as false.
		return Boolean.TRUE.equals(condition.getNotCondition());
	}

	/**
	 * Sets whether a stop condition also holds when the start condition does not.
	 */
	public void setTRNotOfStartCondition(final TRCondition condition, final boolean notOfStartCondition) {
		execute(new SetTraceConditionFieldsOperationBuilder(getTED(), condition)
				.setNotOfStartCondition(notOfStartCondition).build());
	}

	/**
	 * Sets every field of the condition and of its comparisons (the second one only with a
	 * complex operator other than NONE).
	 */
	public void setTrCondition(final TRCondition condition, final Boolean notCondition,
			final ComplexCompareOp complexOperator, final Link firstComparisonLeft, final Boolean firstRightIsVar,
			final String firstComparisonRight, final CompareOperator firstCompareOperator,
			final Link secondComparisonLeft, final Boolean secondRightIsVar, final String secondComparisonRight,
			final CompareOperator secondCompareOperator) {
		// All condition and comparison values go into one operation, so they change together in
		// one step rather than in separate operations.
		execute(new SetTraceConditionFieldsOpPrimitive(getTED(), condition, notCondition, complexOperator,
				firstComparisonLeft, firstRightIsVar, firstComparisonRight, firstCompareOperator,
				secondComparisonLeft, secondRightIsVar, secondComparisonRight, secondCompareOperator));
	}

	public void setTROperandValue(final TROperand operand, final String value) {
		execute(new SetTraceConditionOperand(getTED(), operand, value));
	}

	public void setTRComparisonType(final TRComparison comparison, final boolean rightIsVariable) {
		execute(new SetTraceComparisonFieldsOperationBuilder(getTED(), comparison).setType(rightIsVariable).build());
	}

	public void setTRComparisonLeftHandOperand(final TRComparison comparison, final Link leftHandOperand) {
		execute(new SetTraceComparisonFieldsOperationBuilder(getTED(), comparison)
				.setLeftHandOperand(leftHandOperand).build());
	}

	public void setTRComparisonRightHandOperand(final TRComparison comparison, final String rightHandOperand) {
		execute(new SetTraceComparisonFieldsOperationBuilder(getTED(), comparison)
				.setRightHandOperand(rightHandOperand).build());
	}

	public void setTRComparisonCompareOperator(final TRComparison comparison, final CompareOperator compareOperator) {
		execute(new SetTraceComparisonFieldsOperationBuilder(getTED(), comparison)
				.setCompareOperator(compareOperator).build());
	}

	/**
	 * @return the value of the comparison's right hand operand
	 */
	public String getTRComparisonCompareOpValue(final TRComparison comparison) {
		// Null when the comparison has no right hand operand.
		return comparison.getRightHandOperand() == null ? null : comparison.getRightHandOperand().getOperand();
	}

	/**
	 * @return the links of the rule's trace variables and of the IEC 61131-3 variables its
	 *         conditions compare
	 */
	public Collection<Link> getAllLinksforTraceVariables(final TraceRule traceRule) {
		final TraceRuleLinkCollector collector = new TraceRuleLinkCollector();
		// The iterator passes the rule's objects to the collector, whose gathered links are
		// returned.
		new TRModelObjectIterator(traceRule).visitOnce(collector);
		return collector.getVarLinks();
	}

	public Collection<Link> getAllLinksforTraceVariables(final TraceRule traceRule, final Predicate<Link> matcher) {
		// Collects all links first and keeps those the matcher accepts, in the collector's order.
		return getAllLinksforTraceVariables(traceRule).stream().filter(matcher).collect(Collectors.toList());
	}

	/**
	 * @return the rule's variables and operands whose link contains the given one
	 */
	public Collection<TRObject> getAllTRObjectsForLink(final TraceRule traceRule, final Link link) {
		final TRObjectCollector collector = new TRObjectCollector(link);
		// Same walk as above, with a collector that matches against the given link.
		new TRModelObjectIterator(traceRule).visitOnce(collector);
		return collector.getMatchedObjects();
	}

	/**
	 * Lets go of the project.
	 */
	public void dispose() {
		// After this, methods that need the project throw NullPointerException;
		// getTRComparisonCompareOpValue and the other methods reading only their arguments still
		// work.
		_pasProject = null;
	}

	private static IStatus execute(final org.eclipse.core.commands.operations.IUndoableOperation operation) {
		// Every change goes through this one point; it returns the operation's status, which
		// callers may check or ignore.
		return TRModelUtil.executeOperation(operation);
	}
}
