/*
 * Copies objects of the old model version into objects of the next through EcoreUtil.Copier,
 * replacing how classes and features are matched. copyAndResolve is the entry point: it copies the
 * containment trees first, which fills the source-to-copy map, then resolves cross references
 * against that map. Migrators call track before copying to learn which old objects held values the
 * next version may drop, and getCopiedObject afterwards to reach their copies. A proxy met while
 * copying goes to the handler; the first failure of the handler is kept and thrown once the
 * references are done.
 */
package com.dravera.pas.platform.logic.migration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Copies the objects of a project from the model of one version into the model of the next. An
 * object becomes an object of the class of the same name in the package of the same namespace of
 * the next version, and its features are carried over by name. Features the next version does not
 * have are dropped; a migrator that needs their values tracks them first and gets the owners that
 * held values afterwards.
 */
public class MigrationCopier extends EcoreUtil.Copier {

	private static final long serialVersionUID = 1L;

	/**
	 * Handles the proxies met while copying, i.e. references into documents that were not loaded.
	 */
	public interface IProxyHandler {

		/**
		 * Called with the proxy of the old version and its fresh copy, before references are
		 * resolved.
		 */
		public void handleProxy(EObject source, EObject destination) throws MigrationException;
	}

	private final EPackage.Registry _destinationRegistry;
	private final IProxyHandler _proxyHandler;
	/**
	 * Keys are features of the old version; an owner is recorded only for a feature that is
	 * already a key, so track must run before the copying.
	 */
	private final Map<EStructuralFeature, List<EObject>> _trackedOwners = new HashMap<EStructuralFeature, List<EObject>>();
	/**
	 * The first failure of the proxy handler in the running copy; while it is set, later proxies
	 * are not handed to the handler.
	 */
	private MigrationException _proxyException;

	/**
	 * @param destinationRegistry the packages of the next version
	 * @param proxyHandler handles unresolved references, may be null
	 */
	public MigrationCopier(EPackage.Registry destinationRegistry, IProxyHandler proxyHandler) {
		// The first flag, kept in resolveProxies, makes copyReference resolve proxies when it
		// reads a reference.
		super(true, true);
		_destinationRegistry = destinationRegistry;
		_proxyHandler = proxyHandler;
	}

	/**
	 * Remembers which copied objects held a value of the feature of the old version.
	 */
	public void track(EStructuralFeature sourceFeature) {
		// Tracking a feature twice keeps the owners already recorded.
		if (!_trackedOwners.containsKey(sourceFeature)) {
			_trackedOwners.put(sourceFeature, new ArrayList<EObject>());
		}
	}

	/**
	 * @return the objects of the old version that held a value of the tracked feature
	 */
	public List<EObject> getTrackedOwners(EStructuralFeature sourceFeature) {
		// An untracked feature gets a new empty list that is not stored, so adding to it changes
		// nothing.
		List<EObject> owners = _trackedOwners.get(sourceFeature);
		return owners == null ? new ArrayList<EObject>() : owners;
	}

	/**
	 * @return the copy of the object of the old version, or null if it was not copied
	 */
	public EObject getCopiedObject(EObject source) {
		return get(source);
	}

	/**
	 * Copies the objects and resolves the references among them.
	 *
	 * @throws MigrationException if an unresolved reference cannot be accepted
	 */
	public Collection<EObject> copyAndResolve(Collection<? extends EObject> sources) throws MigrationException {
		// copyAll fills the map before copyReferences reads it, so a reference to any object in
		// the copied trees ends at its copy. The stored failure is cleared before it is thrown, so
		// a later call starts without it; the copies already made stay in the map either way.
		Collection<EObject> copies = copyAll(sources);
		copyReferences();
		if (_proxyException != null) {
			MigrationException e = _proxyException;
			_proxyException = null;
			throw e;
		}
		return copies;
	}

	@Override
	protected EClass getTarget(EClass eClass) {
		EPackage sourcePackage = eClass.getEPackage();
		// Matched by the namespace of the package and by class name: class Rung of the package
		// with namespace X becomes class Rung of the package with namespace X in the next version.
		// Without such a package or class, the class of the old version is used.
		EPackage destinationPackage = _destinationRegistry.getEPackage(sourcePackage.getNsURI());
		if (destinationPackage == null) {
			return eClass;
		}
		EClassifier classifier = destinationPackage.getEClassifier(eClass.getName());
		return classifier instanceof EClass ? (EClass) classifier : eClass;
	}

	@Override
	protected EStructuralFeature getTarget(EStructuralFeature eStructuralFeature) {
		// Features are matched by name on the class of the copy through getTargetFeature instead.
		return null;
	}

	private EStructuralFeature getTargetFeature(EStructuralFeature sourceFeature, EObject copy) {
		return copy.eClass().getEStructuralFeature(sourceFeature.getName());
	}

	@Override
	public EObject copy(EObject eObject) {
		// The handler sees only proxies, and only while no earlier failure is stored.
		EObject copy = super.copy(eObject);
		if (copy != null && eObject.eIsProxy() && _proxyHandler != null && _proxyException == null) {
			try {
				_proxyHandler.handleProxy(eObject, copy);
			} catch (MigrationException e) {
				_proxyException = e;
			}
		}
		return copy;
	}

	@Override
	protected void copyAttribute(EAttribute eAttribute, EObject eObject, EObject copyEObject) {
		// Unset attributes are skipped, so the copy keeps the defaults of the next version.
		if (!eObject.eIsSet(eAttribute)) {
			return;
		}
		// Recorded before the target check, so a tracked feature the next version dropped still
		// lists its owners.
		recordTracked(eAttribute, eObject);
		EStructuralFeature target = getTargetFeature(eAttribute, copyEObject);
		// Only a changeable, non-derived attribute of the same name receives the value; a name
		// that now belongs to a reference is dropped too.
		if (!(target instanceof EAttribute) || !target.isChangeable() || target.isDerived()) {
			return;
		}
		Object value = eObject.eGet(eAttribute);
		EDataType sourceType = eAttribute.getEAttributeType();
		EDataType targetType = ((EAttribute) target).getEAttributeType();
		// A single value goes into a many-valued target as one element; a many-valued attribute
		// into a single-valued target is dropped.
		if (target.isMany()) {
			@SuppressWarnings("unchecked")
			List<Object> targetList = (List<Object>) copyEObject.eGet(target);
			for (Object element : eAttribute.isMany() ? (Collection<?>) value : Collections.singletonList(value)) {
				targetList.add(convert(element, sourceType, targetType));
			}
		} else if (!eAttribute.isMany()) {
			copyEObject.eSet(target, convert(value, sourceType, targetType));
		}
	}

	private Object convert(Object value, EDataType sourceType, EDataType targetType) {
		// A value of the target's instance class is kept; others go through the literal. An
		// Integer 5 for an EInt target still takes that path, since int.class.isInstance is false
		// for every object: it becomes "5" and is read back as 5.
		if (value == null || targetType.getInstanceClass() != null && targetType.getInstanceClass().isInstance(value)) {
			return value;
		}
		String literal = EcoreUtil.convertToString(sourceType, value);
		return EcoreUtil.createFromString(targetType, literal);
	}

	@Override
	protected void copyContainment(EReference eReference, EObject eObject, EObject copyEObject) {
		if (!eObject.eIsSet(eReference)) {
			return;
		}
		recordTracked(eReference, eObject);
		EStructuralFeature target = getTargetFeature(eReference, copyEObject);
		// Only a containment of the same name takes the children; otherwise the subtree is not
		// copied at all.
		if (!(target instanceof EReference) || !((EReference) target).isContainment()) {
			return;
		}
		Object value = eObject.eGet(eReference);
		if (eReference.isMany()) {
			// Every child is copied and entered in the map even when a single-valued target keeps
			// only the first.
			Collection<EObject> copies = copyAll((Collection<? extends EObject>) value);
			if (target.isMany()) {
				@SuppressWarnings("unchecked")
				List<EObject> targetList = (List<EObject>) copyEObject.eGet(target);
				targetList.addAll(copies);
			} else if (!copies.isEmpty()) {
				copyEObject.eSet(target, copies.iterator().next());
			}
		} else {
			EObject child = copy((EObject) value);
			if (target.isMany()) {
				@SuppressWarnings("unchecked")
				List<EObject> targetList = (List<EObject>) copyEObject.eGet(target);
				targetList.add(child);
			} else {
				copyEObject.eSet(target, child);
			}
		}
	}

	@Override
	protected void copyReference(EReference eReference, EObject eObject, EObject copyEObject) {
		// Runs from copyReferences after all copies exist, so get finds the copy of any object in
		// the copied trees.
		if (!eObject.eIsSet(eReference)) {
			return;
		}
		recordTracked(eReference, eObject);
		EStructuralFeature target = getTargetFeature(eReference, copyEObject);
		// The target must be a changeable, non-derived, non-containment reference of the same
		// name.
		if (!(target instanceof EReference) || ((EReference) target).isContainment() || !target.isChangeable()
				|| target.isDerived()) {
			return;
		}
		Object value = eObject.eGet(eReference, resolveProxies);
		if (eReference.isMany()) {
			@SuppressWarnings("unchecked")
			Collection<EObject> sources = (Collection<EObject>) value;
			List<EObject> targets = new ArrayList<EObject>();
			for (EObject source : sources) {
				EObject copied = get(source);
				// An object outside the copied trees stays the object of the old version in the
				// copy.
				targets.add(copied != null ? copied : source);
			}
			if (target.isMany()) {
				@SuppressWarnings("unchecked")
				List<EObject> targetList = (List<EObject>) copyEObject.eGet(target);
				targetList.addAll(targets);
			} else if (!targets.isEmpty()) {
				copyEObject.eSet(target, targets.get(0));
			}
		} else if (value != null) {
			EObject copied = get(value);
			EObject referenced = copied != null ? copied : (EObject) value;
			if (target.isMany()) {
				@SuppressWarnings("unchecked")
				List<EObject> targetList = (List<EObject>) copyEObject.eGet(target);
				targetList.add(referenced);
			} else {
				copyEObject.eSet(target, referenced);
			}
		}
	}

	private void recordTracked(EStructuralFeature feature, EObject owner) {
		List<EObject> owners = _trackedOwners.get(feature);
		// Owners are the objects of the old version, each kept once; getCopiedObject gives their
		// copies.
		if (owners != null && !owners.contains(owner)) {
			owners.add(owner);
		}
	}
}
