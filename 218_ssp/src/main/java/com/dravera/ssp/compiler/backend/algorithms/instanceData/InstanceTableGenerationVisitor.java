/*
 * Fills a FlatInstanceTable while a walker reports resource, task and POU begin/end events in
 * nesting order, as InstanceTableStandardWalker does. Several stacks move in step with those
 * events. typeStack yields the hashed and dotted instance names, and instanceStack gives each POU
 * entry its parent number and offset. pathNames and protectionStack supply the path and protection
 * under which an LNS node is recorded. POU templates are fetched once per POU name and cached,
 * which also hands out code indices in first-seen order.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.model.instanceTable.FlatInstance;
import com.dravera.ssp.compiler.backend.model.instanceTable.FlatInstanceTable;
import com.dravera.ssp.compiler.backend.model.instanceTable.InstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.sspNamespace.ASspInstanceType;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This visitor takes the tree of backend instances and transforms it into
 * a flat, one-dimensional list of FlatInstance entries. The parental
 * connections of an instance are stored within the proper entries, and
 * optionally an LNS tree of the instance names is built.
 * 
 * Example: an instance tree with the primary instance "firstInstance" which
 * again has an instance "secondInstance" results in the dot separated names
 * "firstInstance" and "firstInstance.secondInstance", in the same order in
 * the list.
 */
public class InstanceTableGenerationVisitor implements IInstanceTableVisitor {

	private static final Logger logger = Logger
			.getLogger(InstanceTableGenerationVisitor.class);

	/**
	 * Pre-incremented, so POU instances are numbered from 1; the global instance is given 0
	 * directly.
	 */
	private long instanceCounter = 0;
	private final FlatInstanceTable instanceTable = new FlatInstanceTable();
	/**
	 * Top is the entry of the POU currently being visited, which becomes the parent of any POU
	 * begun inside it.
	 */
	private final LinkedList<FlatInstance> instanceStack = new LinkedList<>();
	private final IBackendInstanceTemplateList<IInstanceTemplate> templateList;
	/**
	 * Pushed at the head, so descendingIterator reads it from the outermost resource class down to
	 * the innermost POU.
	 */
	private final LinkedList<ISspIdType> typeStack = new LinkedList<>();
	/**
	 * Set by actOnTaskBegin and copied into every POU entry visited until the next task begins.
	 */
	private int taskNumber;
	/**
	 * Each distinct POU name gets the next index on first sight, so two instances of one POU share
	 * a code index.
	 */
	private long codeIndexCounter = 0L;
	private final TreeMap<String, BackendInstanceTemplate> templateCache = new TreeMap<>();
	private final boolean includeGlobalInstance;
	private final VarTempExtractor varTempExtractor = new VarTempExtractor();

	/**
	 * Lowercased resource name, "task:" plus the task name, then the enclosing POU names; this is
	 * the path an LNS node is filed under.
	 */
	private final Stack<String> pathNames = new Stack<String>();
	/**
	 * Top-level LNS nodes keyed by name; deeper levels live in each node's children map.
	 */
	private final HashMap<String, IInstanceTableLnsNode> lnsNodes = new HashMap<>();
	/**
	 * Runs parallel to pathNames for POU levels and holds the protection state that applies at
	 * each level.
	 */
	private final Stack<EProtectionState> protectionStack = new Stack<>();
	private boolean lnsEnabled;

	public InstanceTableGenerationVisitor(
			IBackendInstanceTemplateList<IInstanceTemplate> templateList,
			boolean includeGlobalInstance, boolean lnsEnabled) {
		this.templateList = templateList;
		this.includeGlobalInstance = includeGlobalInstance;
		this.lnsEnabled = lnsEnabled;
	}

	public IFlatInstanceTable getInstanceTable() {
		return instanceTable;
	}

	@Override
	public void actOnPouBegin(IBackendInstance backendInstance) {
		// Pushed before the names are computed so both qualified names end with this instance.
		PouType pouType = new PouType(backendInstance.getInstanceName());
		typeStack.push(pouType);
		FlatInstance instanceEntry = new FlatInstance();
		instanceEntry.setInstanceName(backendInstance.getInstanceName());
		instanceEntry.setPouName(backendInstance.getPouName());
		instanceEntry.setPouType(backendInstance.getPouType());
		instanceEntry.setFullQualifiedInstanceName(computeFullQualifiedName());
		instanceEntry
				.setDotSeperatedQualifiedInstanceName(computeDotQualifiedName());
		instanceEntry.setTaskNumber(taskNumber);
		instanceEntry.setCodeAccessString(backendInstance.getCodeAccessID());
		instanceEntry.setDataAccessString(backendInstance.getDataAccessID());
		instanceEntry.setProtectionState(backendInstance.getProtectionState());
		if (backendInstance.isChannelAonly()) {
			instanceEntry.setChannelAonly();
		}

		long instanceIndex = nextInstanceNumber();
		// A cache miss looks the template up in templateList, assigns the next code index and
		// caches it; a missing template aborts with InternalCompilerException.
		BackendInstanceTemplate temp = templateCache.get(backendInstance
				.getPouName());
		if (temp == null) {
			temp = (BackendInstanceTemplate) templateList
					.getInstanceTemplateByName(backendInstance.getPouName());

			if (temp != null) {
				temp.setCodeIndex(++codeIndexCounter);
				templateCache.put(backendInstance.getPouName(), temp);
			} else {
				throw new InternalCompilerException(String.format(
						"POU Template %s not found", backendInstance
								.getPouName()));
			}
		}

		// One channel-A-only object in the template is enough to flag the entry.
		for (IInstanceObject iObj : temp.getInstanceObjects()) {
			if (iObj.isChannelAonly()) {
				instanceEntry.setContainsChanneLAOnlyData();
				break;
			}
		}
		// Determine the area of the init segment used by this instance
		if (backendInstance.getPouType().name()
				.equalsIgnoreCase(PouTypeEnum.FUNCTION.name())) {
			instanceEntry.setInitOffset(0L);
			instanceEntry.setInitSize(calculateInitSize(temp));
		} else {
			varTempExtractor.setTemplate(temp);
			long varTempSize = varTempExtractor.getVarTempSize();
			if (varTempSize > 0L) {
				instanceEntry.setInitOffset(varTempExtractor.getOffset());
				instanceEntry.setInitSize(varTempSize);
			}
		}
		instanceEntry.setCodeIndex(temp.getCodeIndex());

		// With no enclosing POU, the same 4294967295 value the global entry uses is stored as
		// parent number and offset.
		if (instanceStack.isEmpty()) {
			instanceEntry
					.setParentInstanceNumber(4294967295L);
			instanceEntry
					.setOffsetInParentInstance(4294967295L);
		} else {
			FlatInstance parent = (FlatInstance) instanceStack.peek();
			instanceEntry.setParentInstanceNumber(parent.getInstanceNumber());
			// The offset comes from the parent template's object whose element name equals this
			// instance's name.
			instanceEntry.setOffsetInParentInstance(findOffsetInParent(parent,
					backendInstance.getInstanceName()));
		}

		 instanceEntry.setInstanceNumber(instanceIndex);
		 instanceTable.getInstances().add(instanceEntry);
		 // Pushed after numbering so POUs nested inside find this entry as their parent.
		 instanceStack.push(instanceEntry);

		// Pseudo POUs are filed under the current path without adding their own name; functions
		// and diagnostic POUs push nothing and get no LNS node.
		if (instanceEntry.getPouType() == PouTypeEnum.PSEUDO_POU) {
			recordLnsInstance(pathNames, instanceEntry.getInstanceNumber());
		} else if (instanceEntry.getPouType() != PouTypeEnum.FUNCTION
				&& instanceEntry.getPouType() != PouTypeEnum.DIAGNOSTIC_POU) {
			pathNames.push(instanceEntry.getInstanceName().toLowerCase());

			// We use the top most level sealed container
			if (!protectionStack.isEmpty()
					&& protectionStack.peek() == EProtectionState.SEALED) {
				protectionStack.push(EProtectionState.SEALED);
			} else {
				protectionStack.push(instanceEntry.getProtectionState());
				recordLnsInstance(pathNames, instanceEntry.getInstanceNumber());
			}
		}
	}

	@Override
	public void actOnPouEnd(IBackendInstance backendInstance) {
		typeStack.pop();
		instanceStack.pop();

		// Pops only for the POU types whose begin pushed onto pathNames and protectionStack,
		// keeping both stacks in step.
		if (backendInstance.getPouType() != PouTypeEnum.PSEUDO_POU
				&& backendInstance.getPouType() != PouTypeEnum.FUNCTION
				&& backendInstance.getPouType() != PouTypeEnum.DIAGNOSTIC_POU) {
			pathNames.pop();
			protectionStack.pop();
		}
	}

	private void recordLnsInstance(Stack<String> pathNames,
			long instanceIndex) {
		// LNS is disabled? then just leave the method;
		if (!lnsEnabled)
			return;

		// Works on a copy because buildLnsNode pops names. Reversal leaves the resource name on
		// top: [res, task:t, main] becomes [main, task:t, res], whose peek is res.
		Stack<String> namesReverse = new Stack<>();
		namesReverse.addAll(pathNames);

		Collections.reverse(namesReverse);

		buildLnsNode(namesReverse, instanceIndex, lnsNodes);
	}

	/**
	 * Descends one name per call, finding or creating the node in the current map and recursing
	 * into its children. The last name receives the instance number, so [res, task:t, main] yields
	 * res, then task:t under it, then main under that.
	 */
	private IInstanceTableLnsNode buildLnsNode(
			Stack<String> namesReverse, long instanceIndex,
			Map<String, IInstanceTableLnsNode> lnsNodes) {
		String name = namesReverse.peek();

		if (namesReverse.size() == 1) {
			if (lnsNodes.containsKey(name)) {
				final InstanceTableLnsNode node = (InstanceTableLnsNode) lnsNodes
						.get(name);
				node.setInstanceNumber(instanceIndex);
				return node;
			} else {

				// New nodes, intermediate ones included, take the protection on top of the stack
				// at the time of recording; an existing node keeps its protection and only gets
				// the new number.
				final EProtectionState protection = protectionStack.size() > 0 ? protectionStack
						.peek() : EProtectionState.UNPROTECTED;

				final InstanceTableLnsNode newNode = new InstanceTableLnsNode(
						name, protection);
				newNode.setInstanceNumber(instanceIndex);
				lnsNodes.put(name, newNode);
				return newNode;
			}
		} else {
			InstanceTableLnsNode nextNode = null;
			if (!lnsNodes.containsKey(name)) {
				final EProtectionState protection = protectionStack.size() > 0 ? protectionStack
						.peek() : EProtectionState.UNPROTECTED;
				nextNode = new InstanceTableLnsNode(name, protection);
				lnsNodes.put(name, nextNode);
			} else {
				nextNode = (InstanceTableLnsNode) lnsNodes.get(name);
			}

			namesReverse.pop();
			return buildLnsNode(namesReverse, instanceIndex,
					nextNode.getChildrenMap());
		}
	}

	/**
	 * Walks the objects in order. A function block pointer logs an error and yields 0, and the
	 * first function pointer or accumulator ends the area at its offset. Otherwise the result is
	 * the end of the last object, so objects at 0 (size 4) and 4 (size 2) then an accumulator at 8
	 * give 8. A null template or object list gives 0.
	 */
	private long calculateInitSize(BackendInstanceTemplate instanceTemplate) {
		long initSize = 0;
		if (instanceTemplate != null) {
			List<IInstanceObject> instanceObjects = instanceTemplate
					.getInstanceObjects();
			if (instanceObjects != null) {
				for (IInstanceObject instanceObject : instanceObjects) {
					if (instanceObject instanceof BackendInstanceObject) {
						ETypeData type = instanceObject.getTypeEnum();
						if (type == ETypeData.FB_PTR) {
							logger.error("[Error] usage of FB instances isnot allowed in functions");
							return 0L;
						} else if (type == ETypeData.FCT_PTR
								|| type == ETypeData.ACCUMULATOR) {
							initSize = ((BackendInstanceObject) instanceObject)
									.getOffset();
							break;
						} else {
							initSize = ((BackendInstanceObject) instanceObject)
									.getOffset()
									+ ((BackendInstanceObject) instanceObject)
											.getSize();
						}
					}
				}
			}
		}
		return initSize;
	}

	@Override
	public void actOnResourceBegin(String resourceName) {
		ResourceClassType resorceTypeClass = new ResourceClassType();
		// Two type levels are pushed here, so the resource appears in the hash input of every
		// qualified name.
		typeStack.push(resorceTypeClass);

		ResourceType resourceType = new ResourceType(resourceName);
		typeStack.push(resourceType);

		instanceTable.setResourceName(resourceName);
		pathNames.push(resourceName.toLowerCase());

		// The global instance is stored apart from the instance list, with number 0, task 65535
		// and code index 0.
		if (includeGlobalInstance) {
			FlatInstance instanceEntry = new FlatInstance();
			instanceEntry.setInstanceName(resourceName);
			instanceEntry.setPouName(resourceName);
			instanceEntry.setPouType(PouTypeEnum.RESOURCE_DECLARATION);
			instanceEntry
					.setFullQualifiedInstanceName(computeFullQualifiedName());
			instanceEntry
					.setDotSeperatedQualifiedInstanceName(computeDotQualifiedName());
			instanceEntry.setTaskNumber(65535);
			instanceEntry.setInstanceNumber(0L);
			// Set an invalid ID for global instance
			instanceEntry.setCodeIndex(0L);
			instanceEntry
					.setParentInstanceNumber(4294967295L);
			instanceEntry
					.setOffsetInParentInstance(4294967295L);
			instanceEntry.setCodeAccessString("ssp.platform.sw_domain::common.invalid");
			instanceEntry.setDataAccessString("[#" + resourceName //$NON-NLS-1$
					+ PredefinedTemplateNames.GLOBAL_VARIABLES + "#]"); //$NON-NLS-1$
			instanceTable.setGlobalInstance(instanceEntry);

			// LNS initialization
			pathNames.push("var_global");
			recordLnsInstance(pathNames, instanceEntry.getInstanceNumber());
			pathNames.pop();
		}
	}

	@Override
	public void actOnResourceEnd(String resourceName) {
		typeStack.pop();
		pathNames.pop();

		if (lnsEnabled) {
			IInstanceTableLnsNode lnsRoot = null;
			// Every recorded path starts with the lowercased resource name, so for a single
			// resource this loop takes that one root; with no recordings the root stays null.
			for (Iterator<String> iterator = lnsNodes.keySet().iterator(); iterator
					.hasNext();) {
				String firstKey = iterator.next();
				lnsRoot = lnsNodes.get(firstKey);
				break;
			}

			instanceTable.setInstanceLns(lnsRoot);
		}
	}

	@Override
	public void actOnTaskBegin(IBackendInstanceRoot instanceRoot) {
		// Remembered so that every POU entry of this task carries the task number.
		this.taskNumber = instanceRoot.getTaskNumber();

		TaskClassType taskClassType = new TaskClassType();
		typeStack.push(taskClassType);

		TaskType taskType = new TaskType(instanceRoot.getTaskName());
		typeStack.push(taskType);
		pathNames.push("task:" + instanceRoot.getTaskName().toLowerCase());
	}

	@Override
	public void actOnTaskEnd(IBackendInstanceRoot instanceRoot) {
		// Mirrors the two type levels and the one path name pushed by actOnTaskBegin.
		typeStack.pop();
		typeStack.pop();
		pathNames.pop();
	}

	private long nextInstanceNumber() {
		return ++instanceCounter;
	}

	/**
	 * Looks up the given childName in the InstanceTemplate for the given parent
	 * 
	 * @param parentTableEntry
	 *            parent FlatInstance
	 * @param createdInstanceName
	 *            name of the child, that links from the given parent
	 * @return the offset of the child within the parent, or 0 if not found
	 */
	private long findOffsetInParent(FlatInstance parentTableEntry,
			String createdInstanceName) {
		// The parent's template comes from templateList by POU name. Matching ignores case, and a
		// later match overwrites an earlier one.
		IInstanceTemplate instanceObjects = templateList
				.getInstanceTemplateByName(parentTableEntry.getPouName());
		long offset = 0;
		for (IInstanceObject obj : instanceObjects.getInstanceObjects()) {
			if (obj.getElementName().equalsIgnoreCase(createdInstanceName)) {
				offset = ((IBackendInstanceObject) obj).getOffset();
			}
		}
		return offset;
	}

	private String computeFullQualifiedName() {
		// Hashes the type chain from the outermost level to the current one, so the result depends
		// on the whole nesting.
		return Md5Calculator.createInstanceIdFromType(typeStack
				.descendingIterator());
	}

	private String computeDotQualifiedName() {
		StringBuilder sb = new StringBuilder();
		Iterator<ISspIdType> iter = typeStack.descendingIterator();
		while (iter.hasNext()) {
			ISspIdType type = iter.next();
			// Only instance-type levels contribute. Two such levels named Main and Fb1 give
			// "main.fb1." and then "main.fb1" once the trailing dot is cut.
			if (type instanceof ASspInstanceType) {
				sb.append(type.getInstanceName());
				sb.append(".");
			}
		}
		String fqIName = sb.substring(0, sb.length() - 1);
		return fqIName.toLowerCase();
	}

	/**
	 * Measures the span of a template's temporaries. Call setTemplate, then getVarTempSize, then
	 * getOffset, because getOffset reads the first temporary found by the size pass.
	 */
	private static class VarTempExtractor {

		private long varTempSize = 0L;
		private BackendInstanceObject firstTemp = null;
		private BackendInstanceObject secondTemp = null;
		private IBackendInstanceTemplate template = null;

		public void setTemplate(IBackendInstanceTemplate instanceTemplate) {
			template = instanceTemplate;
		}

		public long getVarTempSize() {
			// State is reset on each call, so a reused extractor does not carry temporaries over
			// from the previous template.
			varTempSize = 0L;
			firstTemp = null;
			secondTemp = null;
			if (template != null) {
				List<IInstanceObject> instanceObjects = template
						.getInstanceObjects();
				if (instanceObjects != null) {
					for (IInstanceObject instanceObject : instanceObjects) {
						if (instanceObject instanceof BackendInstanceObject) {
							if (instanceObject.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
								if (firstTemp == null) {
									firstTemp = (BackendInstanceObject) instanceObject;
								} else {
									// Overwritten by every later temporary, so it ends as the last
									// one.
									secondTemp = (BackendInstanceObject) instanceObject;
								}
							}
							if (firstTemp != null) {
								long firstOffset = firstTemp.getOffset();
								if (secondTemp != null) {
									// Span from the first to the end of the last temporary: first
									// at 16, last at 28 with size 8 gives 20.
									varTempSize = secondTemp.getOffset()
											- firstOffset
											+ secondTemp.getSize();
								} else {
									varTempSize = firstTemp.getSize();
								}
							}
						} else {
							throw new InternalCompilerException(
									"expecting a BackendInstanceObject");
						}
					}
				}
			}
			return varTempSize;
		}

		public long getOffset() {
			long offset = 0L;
			if (template != null) {
				if (firstTemp != null) {
					offset = firstTemp.getOffset();
				} else {
					// Reached when a template is set but the size pass found no temporary.
					throw new InternalCompilerException("template is null");
				}
			}
			return offset;
		}

	}

}
