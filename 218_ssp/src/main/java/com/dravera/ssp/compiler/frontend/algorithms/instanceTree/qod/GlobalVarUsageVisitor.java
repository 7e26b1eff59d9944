/*
 * Walks the instance tree, where task nodes enclose POU nodes, and checks every EXTERNAL variable
 * of each POU against its global declaration in the configuration-variables template. Types must
 * agree: arrays and enums are compared structurally through their templates, and all other types
 * by case-insensitive reference name. For globals at an output location, the name of the enclosing
 * task is recorded as a writer in varWritersByName, which getVarMap exposes. currentTask is set
 * and cleared by the task begin and end callbacks, so POU nodes are expected between them. A
 * missing template or global stops the walk with COMPLETE, while a type mismatch only adds an
 * error.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.qod;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Instance Tree Visitor for creating the global variable usage map
 */
public class GlobalVarUsageVisitor extends InstanceTreeBaseVisitor {
	private TaskNode currentTask = null;
	private IInstanceTemplate configVariablesTemplate = null;
	private IInstanceTemplateList<IInstanceTemplate> templateList = null;
	/**
	 * Maps a global output variable's name to the names of the tasks whose POUs reference it as
	 * external, in first-seen order, with each task listed once.
	 */
	private final LinkedHashMap<String, LinkedList<String>> varWritersByName = new LinkedHashMap<>();

	public GlobalVarUsageVisitor(final IInstanceTemplateList<IInstanceTemplate> templateList) {
		super();

		this.templateList = templateList;
		// Looked up once here; every external variable is resolved against this template.
		this.configVariablesTemplate = this.templateList
				.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
	}

	/**
	 * Returns the visitor's own map rather than a copy.
	 */
	public Map<String, LinkedList<String>> getVarMap() {
		return this.varWritersByName;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeBegin(TaskNode actualNode) {
		// Remembered so that POU nodes below this task can record it as a writer.
		this.currentTask = actualNode;
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeEnd(TaskNode actualNode) {
		this.currentTask = null;
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnPouNodeBegin(PouNode currentPouNode) {
		String referencedType = currentPouNode.getTypeName();
		IInstanceTemplate currentTemplate = templateList.getInstanceTemplateByName(referencedType);
		if (currentTemplate == null) {
			this.addError(EProblemType.TYPE_MISMATCH,
					String.format("Type %s not found in template list", referencedType));
			return VisitorStateEnum.COMPLETE;
		}

		for (IInstanceObject instanceObj : currentTemplate.getInstanceObjects()) {
			// Only EXTERNAL symbols are checked; the POU's other instance objects are ignored.
			if (instanceObj.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
				IInstanceObject globalVar = this.configVariablesTemplate
						.getInstanceObjectByName(instanceObj.getElementName());
				if (globalVar == null) {
					this.addError(EProblemType.INTERNAL_ERROR, String.format(
							"Referenced Variable '%s' not found in the template", instanceObj.getElementName()));
					// Returning here leaves the remaining externals of this POU unchecked.
					return VisitorStateEnum.COMPLETE;

				}
				// global var found --> check type
				String globalVarType = globalVar.getReferenceName();
				String localVarType = instanceObj.getReferenceName();
				// Both sides must be ARRAY, or both ENUM, for the structural check. Any other pair
				// falls to a name comparison ignoring case, so INT against int passes, while an
				// ARRAY external against a non-array global is compared only by reference name.
				if (((globalVar.getTypeEnum() == ETypeData.ARRAY) && (instanceObj.getTypeEnum() == ETypeData.ARRAY))
						|| ((globalVar.getTypeEnum() == ETypeData.ENUM)
								&& (instanceObj.getTypeEnum() == ETypeData.ENUM))) {

					String globalVarTypeName = globalVar.getReferenceName();
					IInstanceTemplate globVarTemplate = this.templateList.getInstanceTemplateByName(globalVarTypeName);
					String externalVarTypeName = instanceObj.getReferenceName();
					IInstanceTemplate exernalVarTempl = this.templateList.getInstanceTemplateByName(externalVarTypeName);

					TemplateContainer tmplContainerComp = new TemplateContainer(globVarTemplate, exernalVarTempl);
					if (!typesCompatible(tmplContainerComp)) {
						// Implicitly declared templates are named "anonymous Type" in the message
						// instead of by their template name.
						String arrVarTypeName = "anonymous Type";
						String globalArrVarTypeName = "anonymous Type";
						if (!globVarTemplate.isImplcitDeclared()) {
							globalArrVarTypeName = globalVarTypeName;
						}
						if (!exernalVarTempl.isImplcitDeclared()) {
							arrVarTypeName = externalVarTypeName;
						}
						this.addError(EProblemType.TYPE_MISMATCH, String.format(
								"Type '%s' of referencing Variable '%s' does not fit to global declared variable type '%s'",
								arrVarTypeName, instanceObj.getElementName(), globalArrVarTypeName));
					}
				} else if (!globalVarType.equalsIgnoreCase(localVarType)) {
					this.addError(EProblemType.TYPE_MISMATCH, String.format(
							"Type '%s' of referencing Variable '%s' does not fit to global declared variable type '%s'",
							localVarType, instanceObj.getElementName(), globalVarType));

				}

				// Only globals at an output location are recorded as written by the current task.
				if (globalVar.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
					LinkedList<String> taskList = this.varWritersByName.get(instanceObj.getElementName());
					if (taskList == null) {
						taskList = new LinkedList<String>();
						this.varWritersByName.put(instanceObj.getElementName(), taskList);
					}

					// Keeps the list free of duplicates when several POUs or instances in the same
					// task reference the same output.
					addUnique(taskList, this.currentTask.getNodeName());
				}
			}

		}
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Takes first as the global's template and second as the external's. Both must be non-null and
	 * of the same kind, ARRAY or ENUM, with the same implicit-declaration flag; otherwise the
	 * result is false.
	 */
	private boolean typesCompatible(TemplateContainer container) {
		boolean result = true;
		if ((container.second != null) && (container.first != null)) {
			// For a pair of redefined types, each side is moved to the template named by its own
			// first instance object and compared again; the recursive result is not
			// used, and the checks below run on the replaced templates.
			if ((container.second.getTypeEnum() == ETypeData.REDEFINED)
					&& (container.first.getTypeEnum() == ETypeData.REDEFINED)
					&& (container.second.isImplcitDeclared() == container.first.isImplcitDeclared())) {
				// resolve the redefined templates and compare them recursively
				String externalVarName = container.second.getInstanceObjects().get(0).getElementName();
				IInstanceTemplate compTemplate = this.templateList
						.getInstanceTemplateByName(externalVarName);

				externalVarName = container.first.getInstanceObjects().get(0).getElementName();
				container.first = this.templateList.getInstanceTemplateByName(externalVarName);

				container.second = compTemplate;
				this.typesCompatible(container);
			}

			// Arrays need equal numbers of instance objects. Their first elements are then
			// compared: dimension ranges pairwise by equals, then element type names ignoring
			// case. For example, [0..9] OF INT against [0..9] OF int gives one equal range and
			// matching names, so the result is true; [1..10] against [0..9] fails on the range.
			if ((container.second.getTypeEnum() == ETypeData.ARRAY)
					&& (container.first.getTypeEnum() == ETypeData.ARRAY)
					&& (container.second.isImplcitDeclared() == container.first.isImplcitDeclared())) {
				List<IInstanceObject> externalElements = container.second.getInstanceObjects();
				List<IInstanceObject> globalElements = container.first.getInstanceObjects();
				if (externalElements.size() == globalElements.size()) {
					IInstanceObject externalElement = externalElements.get(0);
					IInstanceObject globalElement = globalElements.get(0);
					if ((externalElement == null) || (globalElement == null)) {
						result = false;
					} else {
						IRange[] globalDims = globalElement.getCount();
						IRange[] externalDims = externalElement.getCount();
						int range = globalDims.length;

						if (range == externalDims.length) {
							// The result is part of the loop condition, so the loop stops at the
							// first differing range.
							for (int i = 0; i < range && result; i++) {
								if (!globalDims[i].equals(externalDims[i])) {
									result = false;
								}
							}

							if (result
									&& !globalElement.getReferenceName().equalsIgnoreCase(
											externalElement.getReferenceName())) {
								result = false;
							}
						} else {
							result = false;
						}
					}
				} else {
					result = false;
				}
			} else if ((container.second.getTypeEnum() == ETypeData.ENUM)
					&& (container.first.getTypeEnum() == ETypeData.ENUM)
					&& (container.second.isImplcitDeclared() == container.first.isImplcitDeclared())) {
				List<IInstanceObject> externalElements = container.second.getInstanceObjects();
				List<IInstanceObject> globalElements = container.first.getInstanceObjects();

				// Enum values are compared by name, ignoring case, in list order, so {RED, GREEN}
				// against {GREEN, RED} is incompatible.
				if (externalElements.size() == globalElements.size()) {
					// get elements of enum variable
					int elementCount = externalElements.size();
					for (int i = 0; i < elementCount; i++) {
						if (!externalElements.get(i).getElementName()
								.equalsIgnoreCase(globalElements.get(i).getElementName())) {
							// Returns at the first differing value name without checking the rest.
							return false;
						}
					}
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} else {
			// error
			result = false;
		}
		return result;
	}

	/**
	 * Appends elem only when no equal string is present. The comparison is case-sensitive, unlike
	 * the type-name checks above.
	 */
	private void addUnique(final List<String> lst, final String elem) {
		boolean doirtyBitSet = false;
		for (String entry : lst) {
			if (elem.equals(entry)) {
				doirtyBitSet = true;
				break;
			}
		}

		if (!doirtyBitSet) {
			lst.add(elem);
		}

	}

	/**
	 * Mutable pair, so typesCompatible can replace both templates when resolving redefined types,
	 * and the replacements stay in place for the checks that follow.
	 */
	static class TemplateContainer {
		IInstanceTemplate first = null;
		IInstanceTemplate second = null;

		public TemplateContainer(final IInstanceTemplate tmpl1, final IInstanceTemplate tmpl2) {
			super();

			this.first = tmpl1;
			this.second = tmpl2;
		}
	}

}
