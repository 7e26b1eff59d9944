/*
 * Implements a diagram element whose only own feature is its containing ladder diagram (feature 1,
 * after the inherited id at 0). setParent detaches the element from any current container, asks
 * the new diagram to add it through the diagram's feature 1, then records the container and
 * dispatches all notifications together. eInverseAdd and eInverseRemove carry out the same change
 * when it starts from the diagram side, and the reflective methods route feature 1 to getParent
 * and setParent.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>PLadderDiagramElement</b></em>'.
 */
public class PLadderDiagramElementImpl extends PLadderObjectImpl implements PLadderDiagramElement {

	protected PLadderDiagramElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.PLADDER_DIAGRAM_ELEMENT;
	}

	@Override
	public LadderDiagram getParent() {
		// Returns null when the element is contained through a feature other than 1, not only when
		// it has no container.
		if (eContainerFeatureID() != 1) {
			return null;
		}
		return (LadderDiagram) eInternalContainer();
	}

	public NotificationChain basicSetParent(LadderDiagram newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newParent, 1, msgs);
		return msgs;
	}

	@Override
	public void setParent(LadderDiagram newParent) {
		// Skips the move when the same diagram already holds this element through feature 1; a
		// null parent with no container also lands in the touch-notification branch.
		if (newParent != eInternalContainer() || (eContainerFeatureID() != 1 && newParent != null)) {
			// Refuses a diagram that is itself inside this element, which would make a containment
			// cycle.
			if (EcoreUtil.isAncestor(this, newParent)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newParent != null) {
				// The diagram's feature 1 is the containing side of this relation, so its list
				// gains the element before the local container is set.
				msgs = ((InternalEObject) newParent).eInverseAdd(this, 1, LadderDiagram.class, msgs);
			}
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newParent, newParent));
		}
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// Called from the diagram side; an element can have only one container, so any
			// previous one is left first.
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetParent((LadderDiagram) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 1:
			// Asks the diagram to drop this element from its feature 1, undoing the add made in
			// setParent.
			return eInternalContainer().eInverseRemove(this, 1, LadderDiagram.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			setParent((LadderDiagram) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			setParent((LadderDiagram) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			return getParent() != null;
		}
		return super.eIsSet(featureID);
	}
} //PLadderDiagramElementImpl
