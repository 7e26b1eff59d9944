/*
 * Implements the shared behaviour of library tree nodes: named elements with an optional library
 * id and a reference count, kept as EMF children of one another. The createChild and
 * createReference methods check a name for the path separators and then append a new child, and
 * getElements walks a slash-separated path of "name|id" segments down through the children,
 * caching non-empty results on the node it was called on. The findElements methods search the
 * whole subtree recursively by exact name, regex pattern or id. The remove methods first collect
 * the matching children and check that each can be deleted using reference counts, then lower the
 * counts of elements referenced from inside each removed subtree and detach it. The eGet, eSet,
 * eUnset and eIsSet overrides map feature ids 3, 4 and 5 onto the reference count, name and
 * library id.
 */
package com.dravera.pas.platform.library.model.impl;

import com.dravera.pas.platform.library.model.AbstractLibElement;
import com.dravera.pas.platform.library.model.ILibData;
import com.dravera.pas.platform.library.model.ILibElement;
import com.dravera.pas.platform.library.model.LibBinary;
import com.dravera.pas.platform.library.model.LibBoolean;
import com.dravera.pas.platform.library.model.LibDouble;
import com.dravera.pas.platform.library.model.LibElement;
import com.dravera.pas.platform.library.model.LibInteger;
import com.dravera.pas.platform.library.model.LibReference;
import com.dravera.pas.platform.library.model.LibString;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class AbstractLibElementImpl extends PBaseObjectImpl implements AbstractLibElement {
	
	private static final long serialVersionUID = 1L;
	/** Default value of the reference count */
	protected static final int REFERENCE_COUNT_EDEFAULT = 0;
	/** Variable storing the reference count */
	protected int referenceCount = REFERENCE_COUNT_EDEFAULT;
	/** Check if reference count is set */
	protected boolean referenceCountESet;
	/** Default value of the name */
	protected static final String NAME_EDEFAULT = null;
	/** Variable storing the name of the elemen */
	protected String name = NAME_EDEFAULT;
	/** Default value of the lib element id */
	protected static final String LIB_ELEMENT_ID_EDEFAULT = null;
	/** Variable storing the lib element id of this element */
	protected String libElementId = LIB_ELEMENT_ID_EDEFAULT;
	/** Array storing restricted characters */
	private static char[] restrictedCharacters = { '|', '/' };
	/**
	 * Built lazily by getElements on the node the lookup starts from, mapping a path key to its
	 * result list; it stays null until the first non-empty cached lookup.
	 */
	private Map<String, EList<ILibElement>> _getElementsResultsCache;

	/**
	 * Constructor of Abstract Library Element Implementation
	 * 
	 */
	protected AbstractLibElementImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EClass eStaticClass() {
		return PlatformLibraryPackage.Literals.ABSTRACT_LIB_ELEMENT;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getReferenceCount() {
		return referenceCount;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setReferenceCount(int newReferenceCount) {
		// The old value and the old set-flag are kept so the notification can carry both values,
		// and its last argument tells listeners whether the feature was previously unset.
		int oldReferenceCount = referenceCount;
		referenceCount = newReferenceCount;
		boolean oldReferenceCountESet = referenceCountESet;
		referenceCountESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldReferenceCount, referenceCount, !oldReferenceCountESet));
	}

	/**
	 * {@inheritDoc}
	 */
	public void unsetReferenceCount() {
		// Resets the count to the default 0 and clears the set-flag; the notification reports the
		// old set-flag so listeners see whether anything was actually unset.
		int oldReferenceCount = referenceCount;
		boolean oldReferenceCountESet = referenceCountESet;
		referenceCount = REFERENCE_COUNT_EDEFAULT;
		referenceCountESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldReferenceCount, REFERENCE_COUNT_EDEFAULT, oldReferenceCountESet));
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSetReferenceCount() {
		return referenceCountESet;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isReferenced() {
		// Answers true if this element or any LibElement below it has a reference count above
		// zero, e.g. a grandchild with count 2 makes this element referenced.
		return doRecursiveCheckForReferences(this);
	}

	/**
	 * Method to recursively look through the library implementation for references that point to this element
	 * @param libElement a library element within the library implementation
	 * @return true if there is some reference pointing to this element
	 */
	private boolean doRecursiveCheckForReferences(ILibElement libElement) {
		// Only LibElement nodes are counted and descended into; any other element type ends that
		// branch with false.
		if (libElement instanceof LibElement) {
			if (((LibElement) libElement).getReferenceCount() > 0) {
				return true;
			} else {
				EList children = libElement.getChildren();
				for (int i = 0; i < children.size(); i++) {
					if (doRecursiveCheckForReferences((ILibElement) children.get(i))) {
						return true;
					}
				}
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public ILibElement createChild(String elementName, ILibData data) {
		// Returns null and adds nothing when the name is null or contains '|' or '/', e.g. "a/b"
		// is rejected because a path lookup would read it as two segments. Siblings with the same
		// name can coexist, and path lookup then returns all of them.
		LibElement newElement = null;
		if ((elementName != null) && (isValidName(elementName))) {
			newElement = PlatformLibraryFactoryImpl.eINSTANCE.createLibElement();
			// set the name of the lib element
			newElement.setName(elementName);
			// set the data of the lib element
			newElement.setData(data);
			// add the new elment as a child of this element
			getChildren().add(newElement);
		}
		return newElement;
	}

	/**
	 * {@inheritDoc}
	 */
	public ILibElement createChild(String elementName) {
		// Same validation as the data variant, but the new child is left without data.
		LibElement newElement = null;
		if ((elementName != null) && (isValidName(elementName))) {
			newElement = PlatformLibraryFactoryImpl.eINSTANCE.createLibElement();
			// set the name of the lib element
			newElement.setName(elementName);
			// add the new elment as a child of this element
			getChildren().add(newElement);
		}
		return newElement;
	}

	/**
	 * {@inheritDoc}
	 */
	public ILibElement createChild(String elementName, String id, ILibData data) {
		LibElement newElement = null;
		// The id goes through the same separator check as the name, because getElements reads
		// "name|id" as one path segment.
		if ((elementName != null) && (isValidName(elementName)) && (isValidName(id))) {
			newElement = PlatformLibraryFactoryImpl.eINSTANCE.createLibElement();
			// set the name of the library element
			newElement.setName(elementName);
			// set the id of the library element
			newElement.setLibElementId(id);
			// set the data of the library element
			newElement.setData(data);
			// add the new element to the end of the list
			getChildren().add(newElement);
		}
		return newElement;
	}

	/**
	 * {@inheritDoc}
	 */
	public ILibElement createChild(String elementName, String id) {
		LibElement newElement = null;
		// Builds an id-tagged child with no data; nothing is added and null is returned if either
		// string holds a separator.
		if ((elementName != null) && (isValidName(elementName)) && isValidName(id)) {
			newElement = PlatformLibraryFactoryImpl.eINSTANCE.createLibElement();
			newElement.setName(elementName);
			newElement.setLibElementId(id);
			getChildren().add(newElement);
		}
		return newElement;
	}

	/**
	 * {@inheritDoc}
	 */
	public EList<ILibElement> getElements(String elementPath, boolean caseSensitive) {
		// Both public overloads delegate to the private lookup; this one always turns the result
		// cache on.
		return getElements(elementPath,true,caseSensitive,true);
	}

	/**
	 * {@inheritDoc}
	 */
	public EList<ILibElement> getElements(String elementPath, boolean caseSensitive, boolean useHashMap) {
		return getElements(elementPath,true,caseSensitive,useHashMap);
	}

	/**
	 * {@inheritDoc}
	 */
	public ILibData getData() {
		// The base type holds no data, so a subtype that carries data has to override getData and
		// setData; hasData depends on that override.
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setData(ILibData data) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 */
	public ILibElement createReference(String referenceName, ILibElement referenceElement) {
		// Returns null and adds nothing if the name or the target is null or the name holds a
		// separator; otherwise the new reference is appended as the last child.
		LibReference newRefElement = null;
		if ((referenceName != null) && (referenceElement != null)) {
			if (isValidName(referenceName)) {
				newRefElement = PlatformLibraryFactoryImpl.eINSTANCE.createLibReference();
				newRefElement.setName(referenceName);
				newRefElement.setReferencedElement(referenceElement);
				getChildren().add(newRefElement);
			}
		}
		return newRefElement;
	}

	/**
	 * Method to check if an element is unique within it's parents array of child elements
	 * @param elementName - The name of the element to check
	 * @param id - The element id of the element to check
	 * @return true if the element is unique else false
	 */
	private boolean isElementUnique(String elementName, String id) {
		// A child with the same name, ignoring case, makes the pair non-unique unless both ids are
		// present and differ. With an existing "Port|1": ("port","2") is unique, ("port","1") is
		// not, and ("port", null) is not.
		boolean isUnique = true;
		EList children = getChildren();
		for (int i = 0; ((i < children.size()) && (isUnique == true)); i++) {
			if (((ILibElement) children.get(i)).getName().equalsIgnoreCase(elementName)) {
				if ((id != null) && (((ILibElement) children.get(i)).getLibElementId() != null)) {
					if (((ILibElement) children.get(i)).getLibElementId().equalsIgnoreCase(id)) {
						isUnique = false;
					}
				} else {
					isUnique = false;
				}
			}
		}
		return isUnique;
	}

	/**
	 * Method to check the characters in a name to determine if the name is valid by
	 * checking it does not contain a reserved character
	 * @param name - the name to check
	 * @return boolean - true if the name is valid, else false
	 */
	private boolean isValidName(String name) {
		// The loop stops at the first restricted character found.
		boolean isValid = true;
		for (int i = 0; ((i < restrictedCharacters.length) && (isValid == true)); i++) {
			if (name.indexOf(restrictedCharacters[i]) != -1) {
				// the restricted character was found
				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * {@inheritDoc}
	 */
	public EList<ILibElement> findElementsByName(String name, boolean caseSensitive) {
		BasicEList<ILibElement> matchList = doStringRecursiveSearch(this, name, caseSensitive);
		return matchList;
	}

	/**
	 * Method to look through the library for elements whose name matches the criteria
	 * @param libElement - The library element to check
	 * @param name - The name of the criteria
	 * @param caseSensitive - A boolean indicating if the search is case sensitive
	 * @return an EList<ILibElement> of all library element matches
	 */
	BasicEList<ILibElement> doStringRecursiveSearch(ILibElement libElement, String name, boolean caseSensitive) {
		// The element passed in is itself tested first, so a search started on this node can
		// return this node.
		BasicEList<ILibElement> matchList = new BasicEList<ILibElement>();
		if (caseSensitive && libElement.getName().equals(name)) {
			matchList.add(libElement);
		} else if (!caseSensitive && libElement.getName().equalsIgnoreCase(name)) {
			matchList.add(libElement);
		}
		// Only LibElement nodes are descended into; the results of each child are appended after
		// the parent's own match, giving pre-order.
		if (libElement instanceof LibElement) {
			EList children = libElement.getChildren();
			for (int i = 0; i < children.size(); i++) {
				if (children.get(i) instanceof ILibElement) {
					BasicEList childResultList = doStringRecursiveSearch((ILibElement) children.get(i), name, caseSensitive);
					for (int j = 0; j < childResultList.size(); j++) {
						if (childResultList.get(j) instanceof ILibElement) {
							matchList.add((ILibElement) childResultList.get(j));
						}
					}
				}
			}
		}
		return matchList;
	}

	/**
	 * {@inheritDoc}
	 */
	public EList<ILibElement> findElementsByName(Pattern namePattern) {
		BasicEList<ILibElement> matchList = doPatternRecursiveSearch(this, namePattern);
		return matchList;
	}

	/**
	 * Method to look through the library for elements whose name match a pattern
	 * @param libElement - The library element to check
	 * @param namePattern - The pattern to match the name against
	 * @return an EList<ILibElement> of library elements whose name matches the pattern
	 */
	BasicEList<ILibElement> doPatternRecursiveSearch(ILibElement libElement, Pattern namePattern) {
		BasicEList<ILibElement> matchList = new BasicEList<ILibElement>();
		// Matcher.matches needs the whole name to fit the pattern, so "Port.*" matches "Port1" but
		// not "MyPort".
		Matcher m = namePattern.matcher(libElement.getName());
		boolean matched = m.matches();
		if(matched){
			matchList.add(libElement);
		}
		// Unlike the name and id searches, this one descends into the children of any element
		// type.
		EList children = libElement.getChildren();
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof ILibElement) {
				BasicEList childResultList = doPatternRecursiveSearch((ILibElement) children.get(i), namePattern);
				for (int j = 0; j < childResultList.size(); j++) {
					if (childResultList.get(j) instanceof ILibElement) {
						matchList.add((ILibElement) childResultList.get(j));
					}
				}
			}
		}
		return matchList;
	}

	private EList<ILibElement> getElements(String elementPath, boolean getMultipleResults, boolean caseSensitive, boolean useGetElementsCache) {
		// The key separates case-sensitive from case-insensitive lookups of the same path: "A/B"
		// becomes "A/B_" when case-sensitive and stays "A/B" otherwise.
		String cacheKey = elementPath;
		if (caseSensitive) {
			cacheKey += '_';
		}
		
		// The cached list itself is returned, so a caller that changes it changes every later
		// result for the same key on this node.
		if (useGetElementsCache) {
			if(_getElementsResultsCache!=null) {
				EList<ILibElement> result = _getElementsResultsCache.get(cacheKey);
				if (result != null) {
					return result;
				}
			}
		}
		
		AbstractLibElementImpl topNodeLibElement = null;
		
		// check what element to start path from
		if (elementPath.charAt(0) == '/') {
			topNodeLibElement = ((AbstractLibElementImpl) (LibraryImpl.getInstance().getRootElement()));
		} else {
			topNodeLibElement = this;
		}
		
		// split path into individual elements
		ArrayList<String> pathElements = new ArrayList<String>();
		// StringTokenizer skips empty tokens, so "/A//B/" yields the segments [A, B].
		StringTokenizer st = new StringTokenizer(elementPath, "/");
		while (st.hasMoreTokens()) {
			pathElements.add(st.nextToken());
		}
		
		EList<ILibElement> matches = new BasicEList<ILibElement>();
		// The walk adds to this one shared list, so the results come out depth-first in child
		// order.
		topNodeLibElement.getElemsUsingPathElementList(pathElements, 0, caseSensitive, matches);
		// use pathElements to walk down library to find matching elements
		
		if (useGetElementsCache && matches.size() != 0) {
			if(_getElementsResultsCache==null) { 
				_getElementsResultsCache = new HashMap<String, EList<ILibElement>>();
			}
			
			_getElementsResultsCache.put(cacheKey, matches);
		}
		return matches;
	}
	
	private void getElemsUsingPathElementList(List<String> pathElements, int pathElementIndex,boolean caseSensitive,EList<ILibElement> matches) {
		// A path with no segments, such as "/", adds nothing to the matches.
		if (pathElements.size() == 0) return;
		String pathElement = pathElements.get(pathElementIndex);
		// "Port|2" splits into the name Port and the id 2. "Port|" splits into just [Port] because
		// split drops trailing empty strings, and "a|b|c" throws.
		String[] arrElems = pathElement.split("\\|");
		if (arrElems.length > 2 || arrElems.length < 1){
			throw new RuntimeException("Bad path segment: " + pathElement);
		}
		String idCriteria = null;
		String nameCriteria = arrElems[0];
		if (arrElems.length == 2) {
			idCriteria = arrElems[1];
		}
		
		List<AbstractLibElementImpl> childrenThatMatchPathElement = getChildrenWithNameAndId(nameCriteria, idCriteria, caseSensitive);
		if (childrenThatMatchPathElement == null || childrenThatMatchPathElement.size()<=0) return;
		// On the last segment every matching child is a result; otherwise each matching child
		// continues the walk with the next segment index.
		if (pathElements.size() == pathElementIndex + 1) { // this means it is the last element in pathElements
			for(AbstractLibElementImpl abstractLibElementImpl:childrenThatMatchPathElement){
				matches.add(abstractLibElementImpl);
			}
			return;
		} else {
			// iterate through childrenThatMatchPathElement and call itself recursively for each
			for(AbstractLibElementImpl abstractLibElementImpl:childrenThatMatchPathElement){
				abstractLibElementImpl.getElemsUsingPathElementList(pathElements, pathElementIndex+1, caseSensitive, matches);
			}
			return;
		}
	}
	
	private List<AbstractLibElementImpl> getChildrenWithNameAndId(String nameCriteria,String idCriteria, boolean caseSensitive) {
		EList<PBaseObject> children = this.getChildren();
		List<AbstractLibElementImpl> matches = new ArrayList<AbstractLibElementImpl>();
		boolean returnAllChildren = false;
		// The name "*" selects every child regardless of name, and it cannot be combined with an
		// id.
		if(nameCriteria.equals("*")) {
			if (idCriteria != null) {
				throw new RuntimeException("Cannot specify wildcard * with instance id");
			}
			returnAllChildren = true;
		}
		for (PBaseObject child : children) {
			// Each child is cast to this class, so a child of another type throws
			// ClassCastException here.
			AbstractLibElementImpl elemChild = (AbstractLibElementImpl) child;
			if(returnAllChildren) {
				matches.add(elemChild); // add all children to matches
			}
			else if (equalsWithCase(elemChild.getName(), nameCriteria, caseSensitive)) {
				// When an id is given, a child must match both name and id, with the same case
				// rule for both.
				if (idCriteria != null) {
					// then we should match on name and id; children without an id never match
					if (elemChild.getLibElementId() != null && equalsWithCase(elemChild.getLibElementId(),
							idCriteria, caseSensitive)) {
						matches.add(elemChild);
					}
				} else {
					// we should match on name only.
					matches.add(elemChild);
				}
			}	
		}
		return matches;
	}

	private static boolean equalsWithCase(String s1, String s2, boolean caseSensitive){
		if(caseSensitive){
			// Picks exact or case-insensitive comparison; s1 must be non-null.
			return s1.equals(s2);
		}
		else {
			return s1.equalsIgnoreCase(s2);
		}	
	}

	/**
	 * Returns the part after '|' only when there are exactly two tokens: "Port|2" gives "2", and
	 * "Port" gives null.
	 */
	private String parseId(String pathElement) {
		String id = null;
		StringTokenizer st = new StringTokenizer(pathElement, "|");
		if (st.countTokens() == 2) {
			// remove name
			st.nextToken();
			// read instance id
			id = st.nextToken();
		}
		return id;
	}

	/**
	 * Returns the text before the first '|', e.g. "Port|2" gives "Port".
	 */
	private String getElementName(String pathElement) {
		String elementName = null;
		StringTokenizer st = new StringTokenizer(pathElement, "|");
		elementName = st.nextToken();
		return elementName;
	}

	/**
	 * Compares the two objects with equals.
	 */
	private boolean checkLastElement(PBaseObject elementToCheck, PBaseObject libElement) {
		if (!elementToCheck.equals(libElement)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return name;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String newName) {
		String oldName = name;
		// Reports the change as feature 4, the same id that eGet and eSet use for the name.
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName, name));
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLibElementId() {
		return libElementId;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setLibElementId(String newLibElementId) {
		String oldLibElementId = libElementId;
		libElementId = newLibElementId;
		// Reports the change as feature 5, the library id.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLibElementId, libElementId));
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasData() {
		if (getData() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public ILibElement getFirstElement(String elementPath, boolean caseSensitive) {
		// Returns the element only when the lookup finds exactly one match; both zero and several
		// matches give null.
		EList<ILibElement> elements = getElements(elementPath, false, caseSensitive);
		if (elements.size() == 1) {
			return (ILibElement) elements.get(0);
		} else {
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasChildren() {
		if (getChildren().size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean removeChild(String elementName, boolean caseSensitive) {
		// Matching children are first gathered into a separate list, so the child list is not
		// changed while it is being scanned.
		boolean elementsRemoved = false;
		ArrayList elementsToRemove = new ArrayList();
		EList elements = getChildren();
		for (int i = 0; i < elements.size(); i++) {
			PBaseObject element = (PBaseObject) elements.get(i);
			if (element instanceof ILibElement) {
				if (caseSensitive) {
					if (((ILibElement) element).getName().equals(elementName)) {
						// An unreferenced child can be removed right away. A referenced one can be
						// removed only if every reference to it comes from inside its own subtree;
						// if any match fails this test, the method returns false and nothing at
						// all is removed.
						if (!((AbstractLibElement) element).isReferenced()) {
							elementsToRemove.add(element);
						} else {
							if (referencesContainedWithinElement((AbstractLibElementImpl) element)) {
								elementsToRemove.add(element);
							} else {
								return false;
							}
						}
					}
				} else {
					if (((ILibElement) element).getName().equalsIgnoreCase(elementName)) {

						if (!((AbstractLibElement) element).isReferenced()) {
							elementsToRemove.add(element);
						} else {
							if (referencesContainedWithinElement((AbstractLibElementImpl) element)) {
								elementsToRemove.add(element);
							} else {
								return false;
							}
						}
					}
				}
			}
		}
		// removeReferences lowers the count of each element that a reference inside the removed
		// subtree points at, before the subtree is detached.
		for (int j = 0; j < elementsToRemove.size(); j++) {
			((ILibElement) elementsToRemove.get(j)).removeReferences();
			elements.remove(elementsToRemove.get(j));
			elementsRemoved = true;
		}
		return elementsRemoved;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean removeChild(String elementName, String elementId, boolean caseSensitive) {
		// Matches on name and library id together and uses canDelete for the reference test; an id
		// match is exact or case-insensitive by the flag.
		boolean elementsRemoved = false;
		ArrayList elementsToRemove = new ArrayList();
		EList elements = getChildren();
		for (int i = 0; i < elements.size(); i++) {
			PBaseObject element = (PBaseObject) elements.get(i);
			if (element instanceof ILibElement) {
				if (caseSensitive) {
					// Both branches compare getLibElementId; a null id on a matching child throws
					// NullPointerException.
					if (((ILibElement) element).getName().equals(elementName) && (((ILibElement) element).getLibElementId().equals(elementId))) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				} else {
					if (((ILibElement) element).getName().equalsIgnoreCase(elementName)
							&& (((AbstractLibElementImpl) element).getLibElementId().equalsIgnoreCase(elementId))) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				}
			}
		}
		for (int j = 0; j < elementsToRemove.size(); j++) {
			((ILibElement) elementsToRemove.get(j)).removeReferences();
			elements.remove(elementsToRemove.get(j));
			elementsRemoved = true;
		}
		return elementsRemoved;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean removeChild(String elementName, ILibData data, boolean caseSensitive) {
		boolean elementsRemoved = false;
		ArrayList elementsToRemove = new ArrayList();
		EList elements = getChildren();
		for (int i = 0; i < elements.size(); i++) {
			PBaseObject element = (PBaseObject) elements.get(i);
			if (element instanceof ILibElement) {
				if (caseSensitive) {
					// The data has to match by isMatchingData as well as by name.
					if (((ILibElement) element).getName().equals(elementName) && isMatchingData((ILibElement) element, data)) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				} else {
					if (((ILibElement) element).getName().equalsIgnoreCase(elementName) && (isMatchingData((ILibElement) element, data))) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				}
			}
		}
		for (int j = 0; j < elementsToRemove.size(); j++) {
			((ILibElement) elementsToRemove.get(j)).removeReferences();
			elements.remove(elementsToRemove.get(j));
			elementsRemoved = true;
		}
		return elementsRemoved;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean removeChild(String elementName, String elementId, ILibData data, boolean caseSensitive) {
		boolean elementsRemoved = false;
		ArrayList elementsToRemove = new ArrayList();
		EList elements = getChildren();
		for (int i = 0; i < elements.size(); i++) {
			PBaseObject element = (PBaseObject) elements.get(i);
			if (element instanceof ILibElement) {
				if (caseSensitive) {
					// This overload compares getId() from the base type rather than
					// getLibElementId(), and the id comparison is exact even when caseSensitive is
					// false.
					if (((ILibElement) element).getName().equals(elementName) && (((ILibElement) element).getId().equals(elementId))
							&& isMatchingData((ILibElement) element, data)) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				} else {
					if (((ILibElement) element).getName().equalsIgnoreCase(elementName) && (((ILibElement) element).getId().equals(elementId))
							&& isMatchingData((ILibElement) element, data)) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				}
			}
		}
		for (int j = 0; j < elementsToRemove.size(); j++) {
			((ILibElement) elementsToRemove.get(j)).removeReferences();
			elements.remove(elementsToRemove.get(j));
			elementsRemoved = true;
		}
		return elementsRemoved;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean removeReferenceChild(String elementName, String referencedElement, String id, boolean caseSensitive) {

		boolean elementsRemoved = false;
		ArrayList elementsToRemove = new ArrayList();
		EList elements = getChildren();
		String path;
		for (int i = 0; i < elements.size(); i++) {
			PBaseObject element = (PBaseObject) elements.get(i);
			// Only reference children are candidates; the target's path is rebuilt by getPath and
			// compared, ignoring case, with the referencedElement string in both branches.
			if (element instanceof LibReferenceImpl) {
				path = getPath(((LibReferenceImpl) element).getReferencedElement());
				if (caseSensitive) {
					if (((ILibElement) element).getName().equals(elementName) && (((ILibElement) element).getId().equals(id))
							&& path.equalsIgnoreCase(referencedElement)) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				} else {
					if (((ILibElement) element).getName().equalsIgnoreCase(elementName) && (((ILibElement) element).getId().equals(id))
							&& path.equalsIgnoreCase(referencedElement)) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				}
			}
		}
		for (int j = 0; j < elementsToRemove.size(); j++) {
			((ILibElement) elementsToRemove.get(j)).removeReferences();
			elements.remove(elementsToRemove.get(j));
			elementsRemoved = true;
		}
		return elementsRemoved;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean removeReferenceChild(String elementName, String referencedElement, boolean caseSensitive) {
		boolean elementsRemoved = false;
		ArrayList elementsToRemove = new ArrayList();
		EList elements = getChildren();
		String path;
		for (int i = 0; i < elements.size(); i++) {
			PBaseObject element = (PBaseObject) elements.get(i);
			if (element instanceof LibReferenceImpl) {
				path = getPath(((LibReferenceImpl) element).getReferencedElement());
				if (caseSensitive) {
					// As in the overload above, but with no id condition.
					if (((ILibElement) element).getName().equals(elementName) && path.equalsIgnoreCase(referencedElement)) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				} else {
					if (((ILibElement) element).getName().equalsIgnoreCase(elementName) && path.equalsIgnoreCase(referencedElement)) {
						if (((AbstractLibElementImpl) element).canDelete()) {
							elementsToRemove.add(element);
						} else {
							return false;
						}
					}
				}
			}
		}
		for (int j = 0; j < elementsToRemove.size(); j++) {
			((ILibElement) elementsToRemove.get(j)).removeReferences();
			elements.remove(elementsToRemove.get(j));
			elementsRemoved = true;
		}
		return elementsRemoved;
	}

	/**
	 * Builds a path from the element upward with no leading slash, e.g. C under "B|1" under A
	 * gives "A/B|1/C"; the walk stops at the first parent that is not an ILibElement.
	 */
	private String getPath(ILibElement libElement) {
		// set up element path's starting with the library element
		PBaseObject parent = libElement.getParent();
		String elementPath = getElementDetails(libElement);
		while ((parent != null) && (parent instanceof ILibElement)) {
			elementPath = getElementDetails((ILibElement) parent) + "/" + elementPath;
			parent = parent.getParent();
		}
		return elementPath;
	}

	/**
	 * An element with a library id renders as "name|id"; one without an id renders as just its
	 * name.
	 */
	private String getElementDetails(ILibElement libElement) {
		// create the element details which is simply the elements name
		String elementDetails = libElement.getName();
		// append the instance id if there is one
		if (libElement.getLibElementId() != null) {
			elementDetails += "|" + libElement.getLibElementId();
		}
		// return the element details
		return elementDetails;
	}

	/**
	 * A match needs both values to be the same data type; different types, or a null on either
	 * side, give false. Boolean, Double and Integer values are compared by value, and strings are
	 * compared with equals.
	 */
	public boolean isMatchingData(ILibElement element, ILibData data) {
		boolean matching = false;
		ILibData elementsData = element.getData();
		if ((data instanceof LibBoolean) && (elementsData instanceof LibBoolean)) {
			if (((LibBoolean) data).isValue() == ((LibBoolean) elementsData).isValue()) {
				matching = true;
			}
		} else if ((data instanceof LibBinary) && (elementsData instanceof LibBinary)) {
			if (((LibBinary) data).getValue() == ((LibBinary) elementsData).getValue()) {
				matching = true;
			}
		} else if ((data instanceof LibDouble) && (elementsData instanceof LibDouble)) {
			if (((LibDouble) data).getValue() == ((LibDouble) elementsData).getValue()) {
				matching = true;
			}
		} else if ((data instanceof LibInteger) && (elementsData instanceof LibInteger)) {
			if (((LibInteger) data).getValue() == ((LibInteger) elementsData).getValue()) {
				matching = true;
			}
		} else if ((data instanceof LibString) && (elementsData instanceof LibString)) {
			if (((LibString) data).getValue().equals(((LibString) elementsData).getValue())) {
				matching = true;
			}
		}
		return matching;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean canDelete() {
		// Deletable when nothing references this subtree, or when every reference to it comes from
		// within its own subtree.
		boolean canDelete = false;
		if (isReferenced() == false) {
			canDelete = true;
		} else {
			if (referencesContainedWithinElement(this)) {
				canDelete = true;
			}
		}
		return canDelete;
	}

	private boolean referencesContainedWithinElement(AbstractLibElementImpl parentElement) {
		// Lowers the count of each target referenced from inside the subtree, checks whether the
		// element is still referenced, and then raises each collected target again, so the counts
		// are unchanged afterwards. Example: E holds a reference to its own child X, whose count
		// is 1. X drops to 0, E is unreferenced, the result is true, and X goes back to 1.
		ArrayList<AbstractLibElementImpl> referencedElements = new ArrayList<AbstractLibElementImpl>();
		ArrayList<AbstractLibElementImpl> childReferences = new ArrayList<AbstractLibElementImpl>();
		EList children = parentElement.getChildren();
		boolean referenceContained = false;
		for (int i = 0; i < children.size(); i++) {
			childReferences = recursiveCheckForContainedReferences(children.get(i), parentElement);
			for (int j = 0; j < childReferences.size(); j++) {
				referencedElements.add(childReferences.get(j));
			}
		}
		if (parentElement.isReferenced() == false) {
			referenceContained = true;
		}
		// A target is collected once for each reference to it, so restoring one step per entry
		// exactly undoes the decrements.
		for (int j = 0; j < referencedElements.size(); j++) {
			referencedElements.get(j).increaseReferenceCount();
		}
		return referenceContained;
	}

	private ArrayList<AbstractLibElementImpl> recursiveCheckForContainedReferences(Object child, AbstractLibElementImpl parentElement) {
		ArrayList<AbstractLibElementImpl> decrementedReferences = new ArrayList<AbstractLibElementImpl>();
		ArrayList<AbstractLibElementImpl> childReferences = new ArrayList<AbstractLibElementImpl>();
		// Non-reference nodes are descended into; a reference node is a leaf here and contributes
		// its target.
		if (!(child instanceof LibReferenceImpl)) {
			EList children = ((AbstractLibElementImpl) child).getChildren();
			for (int i = 0; i < children.size(); i++) {
				if (children.get(i) instanceof ILibElement) {
					childReferences = recursiveCheckForContainedReferences(children.get(i), parentElement);
					for (int j = 0; j < childReferences.size(); j++) {
						decrementedReferences.add(childReferences.get(j));
					}
				}
			}
			return decrementedReferences;
		} else {
			// The target is recorded before its count is lowered, so the caller can restore it
			// later.
			decrementedReferences.add((AbstractLibElementImpl) ((LibReferenceImpl) child).getReferencedElement());
			((AbstractLibElementImpl) ((LibReferenceImpl) child).getReferencedElement()).decreaseReferenceCount();
			return decrementedReferences;
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public void increaseReferenceCount() {
		// Changes the field directly, with no notification and without marking the count as set,
		// unlike setReferenceCount.
		referenceCount++;
	}

	/**
	 * {@inheritDoc}
	 */
	public void decreaseReferenceCount() {
		referenceCount--;
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeReferences() {
		// Lowers the count of each element referenced from inside this subtree, once for each
		// reference.
		doRecursiveReferenceRemoval(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public EList<ILibElement> findElementsByNameAndId(String elementNameCriteria, String idCriteria, boolean caseSensitive) {
		// Filters the name matches of the whole subtree down to those with a library id equal to
		// idCriteria; elements without an id are left out.
		BasicEList<ILibElement> resultList = new BasicEList<ILibElement>();
		EList<ILibElement> matchList = findElementsByName(elementNameCriteria, caseSensitive);
		for (int i = 0; i < matchList.size(); i++) {
			if (matchList.get(i).getLibElementId() != null) {
				if (caseSensitive && (matchList.get(i).getLibElementId().equals(idCriteria))) {
					resultList.add(matchList.get(i));
				} else if (!caseSensitive && (matchList.get(i).getLibElementId().equalsIgnoreCase(idCriteria))) {
					resultList.add(matchList.get(i));
				}
			}
		}
		return resultList;
	}

	/**
	 * {@inheritDoc}
	 */
	public EList<ILibElement> findElementsById(String idCriteria, boolean caseSensitive) {
		BasicEList<ILibElement> matchList = doIdRecursiveSearch(this, idCriteria, caseSensitive);
		return matchList;
	}

	BasicEList<ILibElement> doIdRecursiveSearch(ILibElement libElement, String idCriteria, boolean caseSensitive) {
		BasicEList<ILibElement> matchList = new BasicEList<ILibElement>();
		// An element without a library id never matches, but its children are still searched.
		if (libElement.getLibElementId() != null) {
			if (caseSensitive && libElement.getLibElementId().equals(idCriteria)) {
				matchList.add(libElement);
			} else if (!caseSensitive && libElement.getLibElementId().equalsIgnoreCase(idCriteria)) {
				matchList.add(libElement);
			}
		}
		// As in the name search, only LibElement nodes are descended into.
		if (libElement instanceof LibElement) {
			EList children = libElement.getChildren();
			for (int i = 0; i < children.size(); i++) {
				if (children.get(i) instanceof ILibElement) {
					BasicEList childResultList = doIdRecursiveSearch((ILibElement) children.get(i), idCriteria, caseSensitive);
					for (int j = 0; j < childResultList.size(); j++) {
						if (childResultList.get(j) instanceof ILibElement) {
							matchList.add((ILibElement) childResultList.get(j));
						}
					}
				}
			}
			return matchList;
		} else {
			return matchList;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public EList<ILibElement> findElementsByNameOrId(String elementNameCriteria, String idNameCriteria, boolean caseSensitive) {
		// Name matches come first, then id matches that are not already in the list, so an element
		// matching both appears once.
		BasicEList<ILibElement> resultList = new BasicEList<ILibElement>();
		EList<ILibElement> elementMatchList = findElementsByName(elementNameCriteria, caseSensitive);
		EList<ILibElement> idMatchList = findElementsById(idNameCriteria, caseSensitive);
		for (int i = 0; i < elementMatchList.size(); i++) {
			resultList.add(elementMatchList.get(i));
		}
		for (int i = 0; i < idMatchList.size(); i++) {
			if (caseSensitive && (idMatchList.get(i).getLibElementId().equals(idNameCriteria))) {
				if (!resultList.contains(idMatchList.get(i))) {
					resultList.add(idMatchList.get(i));
				}
			} else if (!caseSensitive && (idMatchList.get(i).getLibElementId().equalsIgnoreCase(idNameCriteria))) {
				if (!resultList.contains(idMatchList.get(i))) {
					resultList.add(idMatchList.get(i));
				}
			}
		}
		return resultList;
	}

	private void doRecursiveReferenceRemoval(ILibElement libElement) {
		// Reference nodes are leaves: each one lowers its target's count, and every other element
		// passes the call on to its children.
		if (!(libElement instanceof LibReferenceImpl)) {
			EList children = libElement.getChildren();
			for (int i = 0; i < children.size(); i++) {
				if (children.get(i) instanceof ILibElement) {
					doRecursiveReferenceRemoval((ILibElement) children.get(i));
				}
			}
			return;
		}
		((LibReferenceImpl) libElement).getReferencedElement().decreaseReferenceCount();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature ids 3, 4 and 5 are the reference count, name and library id, matching the ids
		// used in the notifications; any other id goes to the superclass.
		switch (featureID) {
		case 3:
			return getReferenceCount();
		case 4:
			return getName();
		case 5:
			return getLibElementId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			// The value is cast to Integer and unboxed, so a null value for the reference count
			// throws NullPointerException.
			setReferenceCount((Integer) newValue);
			return;
		case 4:
			setName((String) newValue);
			return;
		case 5:
			setLibElementId((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			unsetReferenceCount();
			return;
		case 4:
			// Unsetting the name or the id restores the null default through the normal setter, so
			// a notification is still sent.
			setName(NAME_EDEFAULT);
			return;
		case 5:
			setLibElementId(LIB_ELEMENT_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			return isSetReferenceCount();
		case 4:
			// Because both defaults are null, the name and the id count as set exactly when they
			// are non-null.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 5:
			return LIB_ELEMENT_ID_EDEFAULT == null ? libElementId != null : !LIB_ELEMENT_ID_EDEFAULT.equals(libElementId);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// A proxy shows only the superclass text; otherwise the three features are appended, with
		// "<unset>" shown for a count that was never set.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (referenceCount: ");
		if (referenceCountESet)
			result.append(referenceCount);
		else
			result.append("<unset>");
		result.append(", name: ");
		result.append(name);
		result.append(", libElementId: ");
		result.append(libElementId);
		result.append(')');
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public EList<ILibElement> findElementsByName(EObject namePattern) {
		return null;
	}

} //AbstractLibElementImpl
