/*
 * Instance template whose constructors set the global flag, and which can merge another template's
 * objects into itself while keeping only selected groups. Objects are classified by their IO
 * location class into inputs, outputs and everything else. merge fills three scratch lists, calls
 * clearElements and re-adds the groups chosen by a bit mask. inputList and outputList filter the
 * current objects without changing them.
 */
package com.dravera.ssp.compiler.frontend.model;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;

import java.util.ArrayList;

/**
 * Repraesentation einer global angelegten InstanceTemplate.
 * 
 */
public class GlobalInstanceTemplate extends InstanceTemplate {

	private static final long serialVersionUID = 6363978313447108865L;

	/**
	 * Bit flags combined with OR; MERGE_ALL is 1 | 2 | 4 = 7. For example, MERGE_INPUTS |
	 * MERGE_OUTPUTS = 6 keeps inputs and outputs and drops every other object.
	 */
	public static final int MERGE_OTHERS = 1;
	public static final int MERGE_INPUTS = 2;
	public static final int MERGE_OUTPUTS = 4;
	public static final int MERGE_ALL = 7;

	/**
	 * Scratch lists that each merge call empties and refills; nothing else in this class reads
	 * what they hold after a merge.
	 */
	private final ArrayList<IInstanceObject> inputs = new ArrayList<IInstanceObject>();
	private final ArrayList<IInstanceObject> outputs = new ArrayList<IInstanceObject>();
	private final ArrayList<IInstanceObject> others = new ArrayList<IInstanceObject>();

	/**
	 * Konstruktor, setzt das global-Flag.
	 */
	public GlobalInstanceTemplate(String parentName, ETypeData parentKind) {
		super(parentName, parentKind);
		setGlobal(true);
	}

	/**
	 * Konstruktor, setzt das global-Flag.
	 */
	public GlobalInstanceTemplate(IInstanceTemplate other) {
		super(other);
		setGlobal(true);
	}

	/**
	 * Merge den <code>IInstanceTemplate</code> other: die Objekte dieses Templates und (kopiert) die von
	 * <code>other</code> werden in Inputs, Outputs und sonstige Objekte aufgeteilt und nur uebernommen, sofern die
	 * jeweiligen <code>MERGE</code>-Flags gesetzt sind.
	 */
	public void merge(IInstanceTemplate other, int flags) {
		// This template's own objects are collected before clearElements runs and are kept by
		// reference, while the other template's objects are copied through the InstanceObject copy
		// constructor.
		sortIfNeeded();
		distributeObjects(this, false);
		distributeObjects(other, true);

		clearElements();

		// Groups are re-added in the fixed order inputs, outputs, others, whatever flags are
		// combined; within each group this template's objects come before the copied ones. A null
		// other leaves only the template's own objects, filtered by the flags.
		if ((flags & MERGE_INPUTS) > 0) {
			addAll(inputs);
		}
		if ((flags & MERGE_OUTPUTS) > 0) {
			addAll(outputs);
		}
		if ((flags & MERGE_OTHERS) > 0) {
			addAll(others);
		}
	}

	private void sortIfNeeded() {
		others.clear();
		inputs.clear();
		outputs.clear();
	}

	private void distributeObjects(final IInstanceTemplate inTemplate, final boolean cloneObjects) {
		if (inTemplate == null) {
			return;
		}
		for (IInstanceObject template : inTemplate.getInstanceObjects()) {
			if (template.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {
				if (cloneObjects) {
					final InstanceObject inInstanceObject = new InstanceObject(template);
					inputs.add(inInstanceObject);
				} else {
					inputs.add(template);
				}

			} else if (template.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
				if (cloneObjects) {
					final InstanceObject inInstanceObject = new InstanceObject(template);
					outputs.add(inInstanceObject);
				} else {
					outputs.add(template);
				}
			} else {
				if (cloneObjects) {
					final InstanceObject inInstanceObject = new InstanceObject(template);
					others.add(inInstanceObject);
				} else {
					others.add(template);
				}

			}
		}
	}

	public ArrayList<IInstanceObject> inputList() {
		final ArrayList<IInstanceObject> returnList = new ArrayList<IInstanceObject>();
		for (IInstanceObject template : getInstanceObjects()) {
			if (template.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {
				returnList.add(template);
			}
		}
		return returnList;
	}

	public ArrayList<IInstanceObject> outputList() {
		final ArrayList<IInstanceObject> returnList = new ArrayList<IInstanceObject>();
		for (IInstanceObject template : getInstanceObjects()) {
			if (template.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
				returnList.add(template);
			}
		}
		return returnList;
	}
}
