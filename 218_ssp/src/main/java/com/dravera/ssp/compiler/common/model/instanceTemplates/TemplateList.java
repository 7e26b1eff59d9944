/*
 * Holds templates keyed by their lower-cased name, so names match ignoring case, and keeps a
 * lazily created list of problems beside them. add rejects a name already present, while
 * updateTemplate, mergeWithList and addAll silently replace an entry with the same name, and
 * subtract removes by name. Walkers are dispatched back to the list through acceptWalker, and
 * getElements exposes the stored templates in map order.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

/**
 * A container, containing the declaration of instance templates or POUs
 */
public class TemplateList<T extends IBaseTemplate> implements IInstanceTemplateList<T> {

	private static final long	serialVersionUID	= 4753976336173908403L;

	/**
	 * Defaults to a TreeMap, so getElements yields templates sorted by lower-cased name;
	 * setStorageObject can swap in another map.
	 */
	protected AbstractMap<String, T> storage = new TreeMap<>();

	/** List of problems of this container */
	private ArrayList<IProblem> errors;

	/** Type of this list. */
	private final ETemplateListType listType;

	/** Constructor. */
	public TemplateList(final ETemplateListType listType) {
		super();

		this.listType = listType;
	}

	/**
	 * Set externally allocated objects for storing the list.
	 * 
	 * @param storageObject
	 *        Storage.
	 */
	public void setStorageObject(final AbstractMap<String, T> storageObject) {
		// A null argument keeps the current map; entries already stored are not moved into the new
		// one.
		if(storageObject != null) {
			this.storage = storageObject;
		}
	}

	@Override
	public T getInstanceTemplateByName(final String templateName) {

		if(templateName == null) {
			throw new InternalCompilerException(
					String.format("Expected non-null argument `templateName`."));
		}

		// Lookup lower-cases the argument, so "Motor" and "MOTOR" both find the template stored
		// under "motor".
		return (storage.get(templateName.toLowerCase()));
	}

	@Override
	public void mergeWithList(final IInstanceTemplateList<T> toAdd) {

		if((toAdd != null) && (!toAdd.isEmpty())) {

			final Collection<T> addTemplates = toAdd.getElements();
			for(final T template : addTemplates) {
				storage.put(template.getName().toLowerCase(), template);
			}
		}
	}

	@Override
	public T updateTemplate(final T instanceTemplate) {

		T result = null;

		if(instanceTemplate != null) {

			// Returns the template previously stored under the same name, or null if there was
			// none; a null argument changes nothing and returns null.
			result = storage.put(instanceTemplate.getName().toLowerCase(), instanceTemplate);
		}

		return (result);
	}

	@Override
	public void clear() {

		storage.clear();
		if(errors != null) {
			errors.clear();
		}
	}

	public void add(final T instanceTemplate) {

		if(instanceTemplate != null) {

			// The duplicate check ignores case, so adding "Valve" after "VALVE" throws; a null
			// template is skipped.
			if(storage.containsKey(instanceTemplate.getName().toLowerCase())) {

				throw new InternalCompilerException("Template for \""
						+ instanceTemplate.getName() + "\" is already in the template list.");
			}

			storage.put(instanceTemplate.getName().toLowerCase(), instanceTemplate);
		}
	}

	public void addAll(final List<? extends T> instanceTemplate) {

		if(instanceTemplate != null) {

			for(final T it : instanceTemplate) {
				storage.put(it.getName().toLowerCase(), it);
			}
		}
	}

	@Override
	public boolean isEmpty() {
		return storage.size() == 0;
	}

	@Override
	public Collection<T> getElements() {
		// The returned collection is a live view of storage, so later adds and removals show
		// through it.
		return storage.values();
	}

	@Override
	public ArrayList<IProblem> getErrors() {
		if(this.errors == null) {
			// With no errors recorded, a fresh empty list is returned on each call, so adding to
			// it records nothing; use addError instead.
			return new ArrayList<>(0);
		}
		return this.errors;
	}

	public void addErrors(final List<IProblem> problemList) {
		// An empty list leaves errors unallocated, so isOk stays true.
		if(!problemList.isEmpty()) {
			if(this.errors == null) {
				this.errors = new ArrayList<>(1);
			}
			this.errors.addAll(problemList);
		}
	}

	public void addError(final IProblem problem) {
		if(this.errors == null) {
			this.errors = new ArrayList<>(1);
		}
		this.errors.add(problem);
	}

	@Override
	public boolean isOk() {
		if(this.errors == null) {
			return true;
		}
		return this.errors.isEmpty();
	}

	public void subtract(final IInstanceTemplateList<? extends IBaseTemplate> subtrahent) {
		if(subtrahent != null) {
			for(final IBaseTemplate entry : subtrahent.getElements()) {
				// Matching is by lower-cased name only: any stored template with that name is
				// removed, even if it is a different object.
				final String name = entry.getName().toLowerCase();
				if(this.storage.containsKey(name)) {
					this.storage.remove(name);
				}
			}
		}
	}

	@Override
	public void acceptWalker(final ILnsInstanceTemplateWalker<T> iterator) {
		iterator.traverseTemplateList(this);
	}

	@Override
	public void acceptWalker(final IInstanceTemplateListWalker<T> iterator) {
		iterator.traverseInstanceTemplateList(this);
	}

	@Override
	public ETemplateListType getListType() {
		return this.listType;
	}
}
