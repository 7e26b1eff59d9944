/*
 * Represents the top level of a ladder diagram as an EMF object holding a single containment list
 * of PLadderDiagramElement under feature ID 1. A filtered copy of that list keeps only the Rung
 * entries. Reflective access and inverse updates handle feature 1 here and hand every other ID to
 * PLadderObjectImpl.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LadderDiagram</b></em>'.
 */
public class LadderDiagramImpl extends PLadderObjectImpl implements LadderDiagram {
	/**
	 * Null until getRungs first runs; eIsSet treats null and empty alike.
	 */
	protected EList<PLadderDiagramElement> rungs;

	protected LadderDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.LADDER_DIAGRAM;
	}

	@Override
	public EList<PLadderDiagramElement> getRungs() {
		if (rungs == null) {
			// Owned by this object as feature 1, with feature 1 of each element as the opposite
			// end, so adding an element also sets its link back to this diagram.
			rungs = new EObjectContainmentWithInverseEList<PLadderDiagramElement>(PLadderDiagramElement.class, this, 1, 1);
		}
		return rungs;
	}

	@Override
	public EList<Rung> getRungsExcludingComments() {
		// Builds a new plain list on each call, so changes to the result never reach the diagram;
		// non-Rung elements are skipped and order is kept, e.g. [Rung A, other, Rung B] gives [A,
		// B], and an empty diagram gives an empty list.
		EList<Rung> result = new BasicEList<Rung>();
		for (PLadderDiagramElement element : getRungs()) {
			if (element instanceof Rung) {
				result.add((Rung) element);
			}
		}
		return result;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// basicAdd inserts without calling back into the element, which started the link
			// itself.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getRungs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return ((InternalEList<?>) getRungs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getRungs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			// Clearing first detaches every current element, then addAll attaches those in
			// newValue, which must be a Collection.
			getRungs().clear();
			getRungs().addAll((Collection<? extends PLadderDiagramElement>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			getRungs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			// Unset covers both a list never created and an emptied one.
			return rungs != null && !rungs.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //LadderDiagramImpl
