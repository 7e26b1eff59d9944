/*
 * Checks that two compiler channels produced the same frontend output, and throws
 * FrontendControllerException at the first difference it finds. The constructor sorts each
 * channel's output collection into per-channel fields: runtime configuration, instance table,
 * instance configuration list, and the heap, global-heap and initializer template lists. These
 * fields are the shared state that every comparison reads. compare() then runs six checks in a
 * fixed order over instance tables, task configurations, instance configurations, IO templates,
 * initializer templates and heap templates. Most collections are paired in order with names
 * compared ignoring case. Templates are matched by name and, when equals fails, by structural
 * walks that ignore objects flagged as existing in channel A only.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.errors.FrontendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.InstanceConfigurationList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.StackInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.CommonInitializerTemplate;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * This class is responsible to compare the two channels of the compiler to
 * tell if they are equal.
 * 
 */
public class FrontendComparator {
	/**
	 * Runtime configurations of each channel, the source of the task configuration table and of
	 * the consumption and production template lists. If a collection holds several, the last one
	 * routed wins.
	 */
	private IRuntimeConfiguration runtimeConfigA;
	private IRuntimeConfiguration runtimeConfigB;

	/**
	 * Initializer templates gathered from every template list of the channel, whatever that list's
	 * type. They are compared by name, with channel B's list driving the lookup.
	 */
	private TemplateList<IInitializerTemplate> initializerTemplatesA;
	private TemplateList<IInitializerTemplate> initializerTemplatesB;
	
	/**
	 * Non-stack instance templates taken only from lists of type HEAP_TEMPLATE_LIST. They are also
	 * used to resolve reference names and redefinition chains during structural matching.
	 */
	private TemplateList<IInstanceTemplate> heapTemplatesA;
	private TemplateList<IInstanceTemplate> heapTemplatesB;

	/**
	 * Instance templates from GLOBAL_HEAP_TEMPLATE_LIST lists. Channel A's list is only searched
	 * for the predefined global-variables template.
	 */
	private TemplateList<IInstanceTemplate> globalHeapTemplatesA;
	private TemplateList<IInstanceTemplate> globalHeapTemplatesB;
	
	/**
	 * Created empty in distributeOutputs and replaced by an InstanceConfigurationList output if
	 * the channel delivers one, so the field is non-null after distribution even when the channel
	 * delivers none.
	 */
	private IInstanceConfigurationList instanceConfigurationA;
	private IInstanceConfigurationList instanceConfigurationB;

	/**
	 * Stay null unless the channel's collection contains an IInstanceTable, and
	 * compareInstanceTables dereferences them before any other check.
	 */
	private IInstanceTable instanceTableA;
	private IInstanceTable instanceTableB;

	/**
	 * 
	 * @param frontendOutputA
	 *            Channel A outputs.
	 * @param frontendOutputB
	 *            Channel B outputs.
	 * @param channelA
	 *            Channel type
	 * @param channelB
	 *            Channel type
	 * @throws FrontendControllerException
	 *             Throw exception if a compiler ID is unknown.
	 */
	public FrontendComparator(final Collection<IFrontendOutput> frontendOutputA,
			final Collection<IFrontendOutput> frontendOutputB, final CompilerID channelA, final CompilerID channelB)
			throws FrontendControllerException {
		// Distribution only happens when both collections are given; otherwise every field stays
		// null and compare() cannot run. Each call fills the fields selected by its compiler ID,
		// COMP1 for the A fields and COMP2 for the B fields.
		if ((frontendOutputA != null) && (frontendOutputB != null)) {
			distributeOutputs(frontendOutputA, channelA);
			distributeOutputs(frontendOutputB, channelB);
		}
	}

	/**
	 * Resets the selected channel's template lists and instance configuration list, then routes
	 * each output by its runtime type. The first matching instanceof test wins, and outputs of any
	 * other type are ignored. The unchecked cast treats every template list as holding
	 * IBaseTemplate elements.
	 */
	@SuppressWarnings("unchecked")
	private void distributeOutputs(final Collection<IFrontendOutput> frontendOutput, final CompilerID compilerID)
			throws FrontendControllerException {
		switch (compilerID) {
		case COMP1:
			heapTemplatesA = new TemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
			globalHeapTemplatesA = new TemplateList<>(ETemplateListType.GLOBAL_HEAP_TEMPLATE_LIST);
			initializerTemplatesA = new TemplateList<>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);
			instanceConfigurationA = new InstanceConfigurationList();
			break;
		case COMP2:
			heapTemplatesB = new TemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
			globalHeapTemplatesB = new TemplateList<>(ETemplateListType.GLOBAL_HEAP_TEMPLATE_LIST);
			initializerTemplatesB = new TemplateList<>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);
			instanceConfigurationB = new InstanceConfigurationList();
			break;
		default:
			// An ID other than COMP1 or COMP2 aborts before any output of this collection is
			// routed.
			throw new FrontendControllerException("Internal error: Unknown compiler ID");
		}
		for (final IFrontendOutput o : frontendOutput) {
			if (o instanceof IInstanceTemplateList) {
				collectTemplates((IInstanceTemplateList<IBaseTemplate>) o, compilerID);
			} else if (o instanceof IRuntimeConfiguration) {
				setRuntimeConfiguration((IRuntimeConfiguration) o, compilerID);
			} else if (o instanceof InstanceConfigurationList) {
				setInstanceConfigurationList((InstanceConfigurationList) o, compilerID);
			} else if (o instanceof IInstanceTable) {
				setInstanceTable((IInstanceTable) o, compilerID);
			}
		}
	}

	/**
	 * Replaces the list created in distributeOutputs, so a later InstanceConfigurationList in the
	 * same collection overrides an earlier one. The default branch is not reached from
	 * distributeOutputs, which already threw for unknown IDs.
	 */
	private void setInstanceConfigurationList(final InstanceConfigurationList o, final CompilerID channel) {
		switch (channel) {
		case COMP1:
			instanceConfigurationA = o;
			break;
		case COMP2:
			instanceConfigurationB = o;
			break;
		default:
			break;
		}
	}

	/**
	 * Stores the channel's runtime configuration, read later for task configurations and IO
	 * templates; the last one routed wins.
	 */
	private void setRuntimeConfiguration(final IRuntimeConfiguration o, final CompilerID channel) {
		switch (channel) {
		case COMP1:
			runtimeConfigA = o;
			break;
		case COMP2:
			runtimeConfigB = o;
			break;
		default:
			break;
		}
	}

	/**
	 * Stores the channel's instance table, the root of the recursive instance comparison; the last
	 * one routed wins.
	 */
	private void setInstanceTable(final IInstanceTable o, final CompilerID channel) {
		switch (channel) {
		case COMP1:
			instanceTableA = o;
			break;
		case COMP2:
			instanceTableB = o;
			break;
		default:
			break;
		}
	}

	/**
	 * Copies the elements of one template list into the channel's aggregated lists. Instance
	 * templates are split by the source list's type, while initializer templates are added from a
	 * list of any type. The null guards only matter for an unknown channel, because
	 * distributeOutputs creates the lists first.
	 */
	@SuppressWarnings("unchecked")
	private void collectTemplates(final IInstanceTemplateList<? extends IBaseTemplate> o, final CompilerID channel) {
		TemplateList<IInstanceTemplate> heapList = null;
		TemplateList<IInitializerTemplate> initializerList = null;
		TemplateList<IInstanceTemplate> globalHeapList = null;
		switch (channel) {
		case COMP1:
			heapList = heapTemplatesA;
			initializerList = initializerTemplatesA;
			globalHeapList = globalHeapTemplatesA;
			break;
		case COMP2:
			heapList = heapTemplatesB;
			initializerList = initializerTemplatesB;
			globalHeapList = globalHeapTemplatesB;
			break;
		default:
			break;
		}

		if (o.getElements() != null) {
			for (final IBaseTemplate t : o.getElements()) {
				// Stack templates are tested before InstanceTemplate and discarded, so they never
				// reach the heap lists and take no part in any comparison.
				if (t instanceof StackInstanceTemplate) {
					continue;
				} else if (t instanceof InstanceTemplate) {
					// An instance template in a list of any other type, for example an initializer
					// list, is dropped without error.
					if ((heapList != null) && (o.getListType() == ETemplateListType.HEAP_TEMPLATE_LIST)) {
						heapList.add((InstanceTemplate) t);
					} else if ((globalHeapList != null)
							&& (o.getListType() == ETemplateListType.GLOBAL_HEAP_TEMPLATE_LIST)) {
						globalHeapList.add((InstanceTemplate) t);
					}
				} else if ((initializerList != null) && (t instanceof CommonInitializerTemplate)) {
					initializerList.add((CommonInitializerTemplate) t);
				}
			}
		}
	}

	/**
	 * Do the comparison.
	 * 
	 * @throws FrontendControllerException
	 *             Throw exception if comparison raised error.
	 */
	public void compare() throws FrontendControllerException {
		// Each check throws on the first mismatch, so a later check only runs when all earlier
		// ones have passed.
		compareInstanceTables();
		compareTaskConfigurations();
		compareInstanceConfigurations();
		compareIOTemplates();
		compareInitializerTemplates();
		compareInstanceTemplates();
	}

	/**
	 *
	 * @throws FrontendControllerException
	 *             Throw exception if comparison for instance configuration
	 *             failed.
	 */
	private void compareInstanceConfigurations() throws FrontendControllerException {
		// Both lists must hold the same number of function references, pointer offsets and
		// variable initializers. Entries are paired by position, so the same entries in another
		// order count as a difference.
		final IInstanceConfigurationList insConLisA = instanceConfigurationA;
		final IInstanceConfigurationList insConLisB = instanceConfigurationB;
		if (insConLisA.getFunctionReference().size() == insConLisB.getFunctionReference().size()) {
			final Iterator<IFunctionReference> itA = insConLisA.getFunctionReference().iterator();
			final Iterator<IFunctionReference> itB = insConLisB.getFunctionReference().iterator();
			while (itA.hasNext() && itB.hasNext()) {
				final IFunctionReference refA = itA.next();
				final IFunctionReference refB = itB.next();
				// Names and paths are compared ignoring case, while the task number must be
				// identical.
				if (!refA.getFunctionRefName().equalsIgnoreCase(refB.getFunctionRefName())) {
					throw new FrontendControllerException("Different reference name in function reference.");
				}
				if (!refA.getInstancePath().equalsIgnoreCase(refB.getInstancePath())) {
					throw new FrontendControllerException("Different instance path in function reference.");
				}
				if (!refA.getLocalName().equalsIgnoreCase(refB.getLocalName())) {
					throw new FrontendControllerException("Different local name in function reference.");
				}
				if (!refA.getReferencedInstanceName().equalsIgnoreCase(refB.getReferencedInstanceName())) {
					throw new FrontendControllerException("Different instance name in function reference.");
				}
				if (refA.getTaskNumber() != refB.getTaskNumber()) {
					throw new FrontendControllerException("Different task number in function reference.");
				}

			}
		} else {
			throw new FrontendControllerException("Different number of function references in instance config list.");
		}
		if (insConLisA.getPointerOffsets().size() == insConLisB.getPointerOffsets().size()) {
			final List<IExternalReference> offsetListA = insConLisA.getPointerOffsets();
			final List<IExternalReference> offsetListB = insConLisB.getPointerOffsets();

			// Pointer offsets are read by index, and the equal-size check just made keeps
			// offsetListB.get(i) within range.
			for (int i = 0; i < offsetListA.size(); i++) {
				final IExternalReference referenceA = offsetListA.get(i);
				final IExternalReference referenceB = offsetListB.get(i);
				if (!referenceA.getInstancePath().equalsIgnoreCase(referenceB.getInstancePath())) {
					throw new FrontendControllerException("Different instance path in pointer offset.");
				}
				if (!referenceA.getLocalName().equalsIgnoreCase(referenceB.getLocalName())) {
					throw new FrontendControllerException("Different local name in pointer offset.");
				}
				if (referenceA.getMemoryLocation() != referenceB.getMemoryLocation()) {
					throw new FrontendControllerException("Different memory location in pointer offset.");
				}
				if (!referenceA.getReferencedName().equalsIgnoreCase(referenceB.getReferencedName())) {
					throw new FrontendControllerException("Different referenced name in pointer offset.");
				}
			}
		} else {
			throw new FrontendControllerException("Different number of pointer offsets in instance config list.");
		}
		if (insConLisA.getVariableInitializers().size() == insConLisB.getVariableInitializers().size()) {

			final Iterator<IVariableInitializer> itA = insConLisA.getVariableInitializers().iterator();
			final Iterator<IVariableInitializer> itB = insConLisB.getVariableInitializers().iterator();

			while (itA.hasNext() && itB.hasNext()) {
				final IVariableInitializer varA = itA.next();
				final IVariableInitializer varB = itB.next();

				// Only the initializer's value string is compared, ignoring case, rather than the
				// whole initializer object.
				if (!varA.getInitializer().getValue().equalsIgnoreCase(varB.getInitializer().getValue())) {
					throw new FrontendControllerException("Different initializer value in var initializer.");
				}
				if (!varA.getInstancePath().equalsIgnoreCase(varB.getInstancePath())) {
					throw new FrontendControllerException("Different instance path in var initializer.");
				}
				if (!varA.getLocalName().equalsIgnoreCase(varB.getLocalName())) {
					throw new FrontendControllerException("Different name in var initializer.");
				}
			}
		} else {
			throw new FrontendControllerException("Different number of variable initializers in instance config list.");
		}
	}

	/**
	 *
	 * @throws FrontendControllerException
	 *             Throw exception if task configurations are different.
	 */
	private void compareTaskConfigurations() throws FrontendControllerException {
		// Every event task number in both tables must equal this value, 65535, before the task
		// lists are compared. A single event set to anything else on either channel fails the
		// check even if both channels agree on it.
		final int notUsed = 65535;
		final ITaskConfigurationTable taskConfigTableA = runtimeConfigA.getTaskConfigurationTable();
		final ITaskConfigurationTable taskConfigTableB = runtimeConfigB.getTaskConfigurationTable();
		if ((taskConfigTableA.getTaskNumberForAfterResetEvent() != notUsed)
				|| (taskConfigTableA.getTaskNumberForBeforeResetEvent() != notUsed)
				|| (taskConfigTableA.getTaskNumberForDivByZeroEvent() != notUsed)
				|| (taskConfigTableA.getTaskNumberForOutOfBoundsEvent() != notUsed)
				|| (taskConfigTableA.getTaskNumberForShutdownEvent() != notUsed)

				|| (taskConfigTableA.getTaskNumberForStartEvent() != notUsed)
				|| (taskConfigTableA.getTaskNumberForStopEvent() != notUsed)

				|| (taskConfigTableB.getTaskNumberForAfterResetEvent() != notUsed)
				|| (taskConfigTableB.getTaskNumberForBeforeResetEvent() != notUsed)
				|| (taskConfigTableB.getTaskNumberForDivByZeroEvent() != notUsed)
				|| (taskConfigTableB.getTaskNumberForOutOfBoundsEvent() != notUsed)
				|| (taskConfigTableB.getTaskNumberForShutdownEvent() != notUsed)

				|| (taskConfigTableB.getTaskNumberForStartEvent() != notUsed)
				|| (taskConfigTableB.getTaskNumberForStopEvent() != notUsed)

		) {
			throw new FrontendControllerException("One of the task config events is not " + notUsed);
		}
		// Task configurations are paired by list index after the size check, so equal sets in a
		// different order are rejected.
		final ArrayList<ITaskConfiguration> taskConfigsA = taskConfigTableA.getTaskConfigurations();
		final ArrayList<ITaskConfiguration> taskConfigsB = taskConfigTableB.getTaskConfigurations();

		if (taskConfigsA.size() == taskConfigsB.size()) {
			for (int i = 0; i < taskConfigsA.size(); i++) {
				compareTaskConfiguration(taskConfigsA.get(i), taskConfigsB.get(i));
			}
		} else {
			throw new FrontendControllerException("Different number of task configurations");
		}
	}

	/**
	 *
	 * @param taskConfigA
	 *            Channel A.
	 * @param taskConfigB
	 *            Channel B.
	 * @throws FrontendControllerException
	 *             Throw exception if task configurations are different.
	 */
	private void compareTaskConfiguration(final ITaskConfiguration taskConfigA, final ITaskConfiguration taskConfigB)
			throws FrontendControllerException {
		// Consumption and production name lists are walked with a running index into channel B's
		// list, and the preceding size check keeps indexB in bounds. Example: A [in1, IN2] and B
		// [IN1, in2] pass, but A [in1, in2] and B [in2, in1] fail at index 0.
		if (taskConfigA.getAccessedConsumptions().size() == taskConfigB.getAccessedConsumptions().size()) {
			final ArrayList<String> accessedConsOfB = taskConfigB.getAccessedConsumptions();
			int indexB = 0;

			for (final String consA : taskConfigA.getAccessedConsumptions()) {
				if (!accessedConsOfB.get(indexB).equalsIgnoreCase(consA)) {
					throw new FrontendControllerException("Accessed consumptions do not match");
				}
				indexB++;
			}
		} else {
			throw new FrontendControllerException("Accessed consumption arrays have a different size");
		}

		if (taskConfigA.getAccessedProductions().size() == taskConfigB.getAccessedProductions().size()) {
			final ArrayList<String> accessedProdsOfB = taskConfigB.getAccessedProductions();
			int indexB = 0;

			for (final String prodA : taskConfigA.getAccessedProductions()) {
				if (!accessedProdsOfB.get(indexB).equalsIgnoreCase(prodA)) {
					throw new FrontendControllerException("Accessed productions do not match");
				}
				indexB++;
			}
		} else {
			throw new FrontendControllerException("Accessed production arrays have a different size");
		}

		// The numeric fields must be identical and the name fields equal ignoring case. The first
		// differing field determines the exception message.
		if (taskConfigA.getIntervalTime() != taskConfigB.getIntervalTime()) {
			throw new FrontendControllerException("Different interval time of task configurations");
		}
		if (taskConfigA.getPriority() != taskConfigB.getPriority()) {
			throw new FrontendControllerException("Different priority of task configurations");
		}
		if (!taskConfigA.getProgramInstanceName().equalsIgnoreCase(taskConfigB.getProgramInstanceName())) {
			throw new FrontendControllerException("Different program instance name of task configurations");
		}
		if (!taskConfigA.getProgramPouName().equalsIgnoreCase(taskConfigB.getProgramPouName())) {
			throw new FrontendControllerException("Different program pou name of task configurations");
		}
		if (!taskConfigA.getTaskName().equalsIgnoreCase(taskConfigB.getTaskName())) {
			throw new FrontendControllerException("Different task name of task configurations");
		}
		if (taskConfigA.getTaskNumber() != taskConfigB.getTaskNumber()) {
			throw new FrontendControllerException("Different task number of task configurations");
		}
		if (taskConfigA.getWatchdogCounter() != taskConfigB.getWatchdogCounter()) {
			throw new FrontendControllerException("Different watchdog counter of task configurations");
		}
		if (taskConfigA.getWatchDogTime() != taskConfigB.getWatchDogTime()) {
			throw new FrontendControllerException("Different watchdog time of task configurations");
		}

	}

	/**
	 *
	 * @throws FrontendControllerException
	 *             Throw exception if the instance table comparison failed.
	 */
	private void compareInstanceTables() throws FrontendControllerException {
		// The resource name is checked before the roots. Roots are paired in the iteration order
		// of getInstances(), and each pair is compared recursively down to leaf instances.
		final IInstanceTable insTabA = instanceTableA;
		final IInstanceTable insTabB = instanceTableB;

		if (!insTabA.getResourceName().equalsIgnoreCase(insTabB.getResourceName())) {
			throw new FrontendControllerException("Resource names of the Instance Table do not match.");
		}
		if (insTabA.getInstances().size() == insTabB.getInstances().size()) {
			final Iterator<IInstanceRoot> itA = insTabA.getInstances().iterator();
			final Iterator<IInstanceRoot> itB = insTabB.getInstances().iterator();
			while (itA.hasNext() && itB.hasNext()) {
				final IInstanceRoot rootA = itA.next();
				final IInstanceRoot rootB = itB.next();
				compareInstanceRoot(rootA, rootB);
			}
		} else {
			throw new FrontendControllerException("Different number of instance roots in the instance table");
		}
	}

	/**
	 *
	 * @param rootA
	 *            Channel A.
	 * @param rootB
	 *            Channel B.
	 * @throws FrontendControllerException
	 *             Throw exception if comparison failed.
	 */
	private void compareInstanceRoot(final IInstanceRoot rootA, final IInstanceRoot rootB)
			throws FrontendControllerException {
		// The root's task name, number and type are checked first. Its top-level instances are
		// then paired without any channel-A-only filtering, so their counts must match exactly.
		if (!rootA.getTaskName().equalsIgnoreCase(rootB.getTaskName())) {
			throw new FrontendControllerException("Different task name of instance roots in the instance table");
		}
		if (rootA.getTaskNumber() != rootB.getTaskNumber()) {
			throw new FrontendControllerException("Different task number of instance roots in the instance table");
		}
		if (rootA.getTaskType() != rootB.getTaskType()) {
			throw new FrontendControllerException("Different task type of instance roots in the instance table");
		}
		if (rootA.getInstances().size() == rootB.getInstances().size()) {
			final Iterator<IInstance> itA = rootA.getInstances().iterator();
			final Iterator<IInstance> itB = rootB.getInstances().iterator();
			while (itA.hasNext() && itB.hasNext()) {
				final IInstance childA = itA.next();
				final IInstance childB = itB.next();
				compareInstance(childA, childB);
			}
		} else {
			throw new FrontendControllerException("Different number of child instances in the instance root");
		}
	}

	/**
	 *
	 * @param instanceA
	 *            Channel A.
	 * @param instanceB
	 *            Channel B.
	 * @throws FrontendControllerException
	 *             Throw exception if comparison failed.
	 */
	private void compareInstance(final IInstance instanceA, final IInstance instanceB)
			throws FrontendControllerException {
		// The pair's own channel-A-only flags must agree; channel-A-only entries are filtered out
		// only among the children below.
		if (instanceA.isChannelAonly() != instanceB.isChannelAonly()) {
			throw new FrontendControllerException("Instance channelAOnly do not match.");
		}
		if (!instanceA.getCodeAccessID().equalsIgnoreCase(instanceB.getCodeAccessID())) {
			throw new FrontendControllerException("Instance codeAccessString do not match.");
		}
		if (!instanceA.getDataAccessID().equalsIgnoreCase(instanceB.getDataAccessID())) {
			throw new FrontendControllerException("Instance dataAccessString do not match.");
		}

		if (!instanceA.getInstanceName().equalsIgnoreCase(instanceB.getInstanceName())) {
			throw new FrontendControllerException("Instance instance name do not match.");
		}
		if (!instanceA.getPouName().equalsIgnoreCase(instanceB.getPouName())) {
			throw new FrontendControllerException("Instance pou name do not match.");
		}
		if (instanceA.getPouType() != instanceB.getPouType()) {
			throw new FrontendControllerException("Instance pou type do not match.");
		}
		if (instanceA.getProtectionState() != instanceB.getProtectionState()) {
			throw new FrontendControllerException("Instance protected do not match.");
		}
		if (!instanceA.getSspID().equalsIgnoreCase(instanceB.getSspID())) {
			throw new FrontendControllerException("Instance sspIds do not match.");
		}

		// Children flagged channel-A-only are removed from both sides before counting and pairing.
		// Example: A children [x, y (A only), z] and B children [x, z] both reduce to [x, z], so
		// the sizes 2 and 2 match and x and z are compared recursively.
		final List<IInstance> childsOfA = withoutChannelAOnly(instanceA.getChildInstances());
		final List<IInstance> childsofB = withoutChannelAOnly(instanceB.getChildInstances());
		if (childsOfA.size() == childsofB.size()) {
			final Iterator<IInstance> itA = childsOfA.iterator();
			final Iterator<IInstance> itB = childsofB.iterator();
			while (itA.hasNext() && itB.hasNext()) {
				final IInstance childA = itA.next();
				final IInstance childB = itB.next();
				compareInstance(childA, childB);
			}
		} else {
			throw new FrontendControllerException("Different number of child instances in the instance node");
		}
	}

	/**
	 * Returns a new list in the original order without channel-A-only instances. A null input
	 * yields an empty list, so callers can still size and iterate the result.
	 */
	private ArrayList<IInstance> withoutChannelAOnly(final List<IInstance> allChildInstances) {
		final ArrayList<IInstance> result = new ArrayList<>();
		if (allChildInstances != null) {
			for (final IInstance instance : allChildInstances) {
				if (!instance.isChannelAonly()) {
					result.add(instance);
				}
			}
		}
		return result;
	}

	/**
	 * Compare the IO templates of channel A and B.
	 * 
	 * @throws FrontendControllerException
	 *             Throw exception if comparison failed.
	 */
	@SuppressWarnings("unchecked")
	private void compareIOTemplates() throws FrontendControllerException {
		// Consumption templates are matched by name rather than position: each channel-A template
		// must have a same-named template in channel B that is equal under equals.
		final IInstanceTemplateList consTemListB = runtimeConfigB.getConsumptionList();
		final IInstanceTemplateList consTemListA = runtimeConfigA.getConsumptionList();
		if (consTemListA.getElements().size() == consTemListB.getElements().size()) {
			for (final IInstanceTemplate tempA : (Collection<IInstanceTemplate>) consTemListA.getElements()) {
				final String tempName = tempA.getName();
				final IInstanceTemplate tempB = (IInstanceTemplate) consTemListB.getInstanceTemplateByName(tempName);
				if (tempB != null) {
					// Unlike initializer and heap templates, no structural fallback applies here,
					// so equals must hold outright.
					if (!tempA.equals(tempB)) {
						throw new FrontendControllerException(
								"[Internal error] different template content for template " + tempB);
					}
				} else {
					throw new FrontendControllerException(
							"[Internal error] consumption  template " + tempName + " not generated for channel B");
				}

			}
		} else {
			throw new FrontendControllerException("Consumptions do not contain the same number of elements.");
		}

		// Production templates follow the same count-then-lookup rule as the consumption templates
		// above.
		final IInstanceTemplateList prodTemListB = runtimeConfigB.getProductionList();
		final IInstanceTemplateList prodTemListA = runtimeConfigA.getProductionList();
		if (prodTemListA.getElements().size() == prodTemListB.getElements().size()) {
			for (final IInstanceTemplate tempA : (Collection<IInstanceTemplate>) prodTemListA.getElements()) {
				final String tempName = tempA.getName();
				final IInstanceTemplate tempB = (IInstanceTemplate) prodTemListB.getInstanceTemplateByName(tempName);
				if (tempB != null) {
					if (!tempA.equals(tempB)) {
						throw new FrontendControllerException(
								"[Internal error] different template content for template " + tempB);
					}
				} else {
					throw new FrontendControllerException(
							"[Internal error] production template " + tempName + " not generated for channel B");
				}
			}
		} else {
			throw new FrontendControllerException("Consumptions do not contain the same number of elements.");
		}
	}
	
	/**
	 * compare initializer templates of channel A and B
	 * 
	 * @throws FrontendControllerException
	 *             Throw exception if templates are different or a template of
	 *             channel B is not available in channel A.
	 */
	private void compareInitializerTemplates() throws FrontendControllerException {
		// The loop is driven from channel B: each B template must exist in A by name, and
		// templates present only in A are not reported. When equals fails,
		// initializerTemplatesMatch gets a second chance that tolerates channel-A-only objects.
		for (final IInitializerTemplate tempB : initializerTemplatesB.getElements()) {
			final String tempName = tempB.getName();
			final IInitializerTemplate tempA = initializerTemplatesA.getInstanceTemplateByName(tempName);
			if (tempA != null) {
				if (!tempB.equals(tempA)) {
					if (!initializerTemplatesMatch(tempA, tempB)) {
						throw new FrontendControllerException(
								"[Internal error] different initializer template content for: " + tempName);
					}
				}
			} else {
				throw new FrontendControllerException(
						"[Internal error] initializer template " + tempName + " not generated for channel A");
			}

		}
	}

	/**
	 * Collects the element names of channel-A-only objects from the channel-A heap template that
	 * shares tempA's name, so that heap template must exist. Channel A's initializer objects with
	 * those names are then filtered out. Example: heap template T in A holds a, b (A only), c; A's
	 * initializer T holds a, b, c and B's holds a, c; after filtering, both sides read a, c.
	 */
	private boolean initializerTemplatesMatch(final IInitializerTemplate tempA, final IInitializerTemplate tempB) {
		final Set<String> channelAOnlys = heapTemplatesA.getInstanceTemplateByName(tempA.getName())
				.getInstanceObjects().stream().filter(IInstanceObject::isChannelAonly).map(IBaseElement::getElementName)
				.collect(Collectors.toSet());

		
		final Iterator<?> itA = tempA.getInitializerObjects().stream()
				.filter(obj -> !channelAOnlys.contains(obj.getElementName())).iterator();
		final Iterator<?> itB = tempB.getInitializerObjects().iterator();

		while (itA.hasNext() && itB.hasNext()) {
			final IInitializerObject objA = (IInitializerObject) itA.next();
			final IInitializerObject objB = (IInitializerObject) itB.next();			
			// An unequal pair is still accepted if the initializer templates named by each
			// object's reference name, looked up in that object's own channel, match recursively.
			if (!objA.equals(objB)) {
				final IInitializerTemplate templateA = initializerTemplatesA
						.getInstanceTemplateByName(objA.getReferenceName());
				final IInitializerTemplate templateB = initializerTemplatesB
						.getInstanceTemplateByName(objB.getReferenceName());
				if (!initializerTemplatesMatch(templateA, templateB)) {
					return false;
				}
			}
		}
		// An object left over on either side means the filtered lists differ in length, so the
		// templates do not match.
		if (itA.hasNext() || itB.hasNext()) {
			return false;
		}
		return true;
	}

	/**
	 * Compare the normal templates of channel A and B.
	 * 
	 * @throws FrontendControllerException
	 *             Throw exception of both channels are generating different
	 *             templates.
	 */
	private void compareInstanceTemplates() throws FrontendControllerException {
		// Iterates channel B's heap templates and skips implicitly declared ones. Each remaining
		// template must have a counterpart in channel A, and templates present only in A are not
		// reported.
		for (final IInstanceTemplate tempB : heapTemplatesB.getElements()) {
			final String tempName = tempB.getName();
			if (!tempB.isImplcitDeclared()) {
				IInstanceTemplate tempA;
				// A global B template is compared against channel A's single global-variables
				// template from the global-heap list, whatever its own name. Other templates are
				// looked up by name in A's heap list.
				if (tempB.isGlobal()) {
					tempA = globalHeapTemplatesA
							.getInstanceTemplateByName(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
				} else {
					tempA = heapTemplatesA.getInstanceTemplateByName(tempName);
				}
				if (tempA != null) {
					// equals is tried first, and the structural match runs only when it fails.
					// Differences that instanceTemplatesMatch tolerates, such as channel-A-only
					// objects, therefore raise no error.
					if (!tempB.equals(tempA)) {
						if (!instanceTemplatesMatch(tempA, tempB)) {
							throw new FrontendControllerException(
									"[Internal error] different template content for template " + tempName);
						}
					}
				} else {
					throw new FrontendControllerException(
							"[Internal error] initializer template " + tempName + " not generated for channel A");
				}
			}
		}
	}

	/**
	 * Walks the instance objects of both templates in order and returns false on the first field
	 * that differs, recursing into referenced templates for array and struct objects. A null
	 * template on either side fails, which covers a reference lookup that found nothing.
	 */
	private boolean instanceTemplatesMatch(final IInstanceTemplate tempA, final IInstanceTemplate tempB) {
		if ((tempB == null) || (tempA == null)) {
			return false;
		}

		final List<IInstanceObject> objectsB = tempB.getInstanceObjects();
		final List<IInstanceObject> objectsA = tempA.getInstanceObjects();

		// The iterator named objectA walks tempB's objects and objectB walks tempA's. So object1
		// below always comes from channel B and object2 from channel A.
		final Iterator<IInstanceObject> objectA = objectsB.iterator();
		final Iterator<IInstanceObject> objectB = objectsA.iterator();
		// Set when a redefinition chain is followed or when an object references its elementary
		// type by name. It suppresses the reference-name check at the end and is reset after every
		// pair.
		boolean redefinedOfA = false;
		while (objectA.hasNext() && objectB.hasNext()) {
			final IInstanceObject object1 = objectA.next();
			IInstanceObject object2 = objectB.next();
			// skip objects that exist in channel A only
			while (object2.isChannelAonly() && objectB.hasNext()) {
				object2 = objectB.next();
			}
			boolean refOfAIsImplicitDecl = false;

			if (object1.getTypeEnum() != object2.getTypeEnum()) {
				return false;
			}
			// For arrays and structs, each channel's referenced template is resolved in its own
			// heap list. REDEFINED templates are followed through the reference name of their
			// first instance object until a non-redefined template or a failed lookup is reached.
			// Example: if object2 references R1, a REDEFINED template whose first object
			// references R2, then templateA ends as R2 and redefinedOfA becomes true.
			if ((object1.getTypeEnum() == ETypeData.ARRAY) || (object1.getTypeEnum() == ETypeData.STRUCT)) {
				IInstanceTemplate templateA = heapTemplatesA.getInstanceTemplateByName(object2.getReferenceName());
				while ((templateA != null) && (templateA.getTypeEnum() == ETypeData.REDEFINED)) {
					redefinedOfA = true;
					final IInstanceObject elementInRef = templateA.getInstanceObjects().get(0);
					templateA = heapTemplatesA.getInstanceTemplateByName(elementInRef.getReferenceName());
				}

				IInstanceTemplate refTemplate = heapTemplatesB.getInstanceTemplateByName(object1.getReferenceName());

				while ((refTemplate != null) && (refTemplate.getTypeEnum() == ETypeData.REDEFINED)) {
					redefinedOfA = true;
					final IInstanceObject elementInRef = refTemplate.getInstanceObjects().get(0);
					refTemplate = heapTemplatesB.getInstanceTemplateByName(elementInRef.getReferenceName());
				}

				// A missing channel-B reference raises InternalCompilerException, which is
				// undeclared here and so passes out of compare() unconverted. A missing channel-A
				// reference only makes the recursive call return false.
				if (refTemplate == null) {
					throw new InternalCompilerException("Could not find refence template b.");
				} else {
					if (!instanceTemplatesMatch(templateA, refTemplate)) {
						return false;
					}
				}
				// Despite its name, this flag is taken from the resolved channel-B reference
				// template, and it later suppresses the reference-name check.
				if (refTemplate.isImplcitDeclared()) {
					refOfAIsImplicitDecl = true;
				}

			}
			// Element names must agree ignoring case and must both already be lower case. Example:
			// speed against speed passes, but Speed against speed fails even though
			// equalsIgnoreCase is true. Two null names pass.
			if (object1.getElementName() == null) {
				if (object2.getElementName() != null) {
					return false;
				}
			} else {
				if (!object1.getElementName().equalsIgnoreCase(object2.getElementName())) {
					return false;
				} else {
					if ((!object1.getElementName().toLowerCase().equals(object1.getElementName())
							|| (!object2.getElementName().toLowerCase().equals(object2.getElementName())))) {
						return false;
					}
				}

			}
			if (object1.isChannelAonly() != object2.isChannelAonly()) {
				return false;
			}
			if (object1.getEdgeClass() != object2.getEdgeClass()) {
				return false;
			}
			// Extension parameters are compared with equals after a null check. extensionOf and
			// the short element name below are compared ignoring case, without the lower-case
			// rule.
			if (object1.getExtensionParameters() == null) {
				if (object2.getExtensionParameters() != null) {
					return false;
				}
			} else {
				if (!object1.getExtensionParameters().equals(object2.getExtensionParameters())) {
					return false;
				}
			}
			if (object1.getExtensionOf() == null) {
				if (object2.getExtensionOf() != null) {
					return false;
				}
			} else {
				if (!object1.getExtensionOf().equalsIgnoreCase(object2.getExtensionOf())) {
					return false;
				}
			}
			// Instance paths follow the same rule as element names: they must be equal ignoring
			// case and both already lower case.
			if (object1.getInstancePath() == null) {
				if (object2.getInstancePath() != null) {
					return false;
				}
			} else {
				if (!object1.getInstancePath().equalsIgnoreCase(object2.getInstancePath())) {
					return false;
				} else {
					if ((!object1.getInstancePath().toLowerCase().equals(object1.getInstancePath())
							|| (!object2.getInstancePath().toLowerCase().equals(object2.getInstancePath())))) {
						return false;
					}
				}
			}
			if (object1.getIOLocationClass() != object2.getIOLocationClass()) {
				return false;
			}
			// Range arrays must have equal length and pairwise equal ranges. aRanges holds channel
			// A's ranges, taken from object2.
			if (object1.getCount() == null) {
				if (object2.getCount() != null) {
					return false;
				}
			} else {
				if (object1.getCount().length != object2.getCount().length) {
					return false;
				} else {
					final IRange[] aRanges = object2.getCount();
					final IRange[] bRanges = object1.getCount();
					final int length = object1.getCount().length;
					for (int j = 0; j < length; j++) {
						if (!aRanges[j].equals(bRanges[j])) {
							return false;
						}
					}
				}
			}
			if (object1.getShortElementName() == null) {
				if (object2.getShortElementName() != null) {
					return false;
				}
			} else {
				if (!object1.getShortElementName().equalsIgnoreCase(object2.getShortElementName())) {
					return false;
				}
			}
			if (object1.getStorageClass() != object2.getStorageClass()) {
				return false;
			}
			if (object1.getSymbolClass() != object2.getSymbolClass()) {
				return false;
			}
			if (object1.isFailsafe() != object2.isFailsafe()) {
				return false;
			}

			// A non-enum object whose reference name equals its type's own name, ignoring case, is
			// treated like a redefinition: the leaf check is skipped and the later reference-name
			// check is suppressed. Otherwise the leaf flags must agree.
			if ((object1.getTypeEnum() != ETypeData.ENUM)) {
				if (object1.getTypeEnum() == object2.getTypeEnum()
						&& object1.getReferenceName().equalsIgnoreCase(object1.getTypeEnum().getName())) {
					redefinedOfA = true;
				} else {
					if (object1.isLeaf() != object2.isLeaf()) {
						return false;
					}
				}
			}
			// Reference names are compared only outside struct templates. They are also compared
			// only when no earlier step has relaxed the check through a redefinition or an
			// implicitly declared reference.
			if (!(tempB.getTypeEnum() == ETypeData.STRUCT)) {
				if ((object1.getTypeEnum() != ETypeData.ENUM) && (!redefinedOfA) && (!refOfAIsImplicitDecl)) {
					if (object1.getReferenceName() == null) {
						if (object2.getReferenceName() != null) {
							return false;
						}
					} else {
						if (!object1.getReferenceName().equalsIgnoreCase(object2.getReferenceName())) {
							return false;
						}
					}
				}
			}
			// Reset so that a redefinition seen for one pair does not relax the checks for the
			// next pair.
			redefinedOfA = false;
		}
		return true;
	}

}
