/*
 * Holds the model state of an input socket: a contained WithName identifier, a many-to-many link
 * to OutputSocket objects, and a parent INode that is simply this object's EMF container when held
 * through feature 3. The identifier setter follows the same detach, attach, set and dispatch order
 * as the other contained references. The outputs list keeps both ends in step by updating feature
 * 2 on each OutputSocket, and the parent setter moves the socket between containers while refusing
 * cycles. The reflective methods switch on feature IDs 1 to 3 and pass the rest to
 * PLadderObjectImpl.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>InputSocket</b></em>'.
 */
public class InputSocketImpl extends PLadderObjectImpl implements InputSocket {
	protected WithName socketIdentifier;
	/**
	 * Stays null until getOutputs creates it; eIsSet reads the field, so a query alone never
	 * creates it.
	 */
	protected EList<OutputSocket> outputs;

	protected InputSocketImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.INPUT_SOCKET;
	}

	@Override
	public WithName getSocketIdentifier() {
		return socketIdentifier;
	}

	public NotificationChain basicSetSocketIdentifier(WithName newSocketIdentifier, NotificationChain msgs) {
		WithName oldSocketIdentifier = socketIdentifier;
		socketIdentifier = newSocketIdentifier;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldSocketIdentifier, newSocketIdentifier);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setSocketIdentifier(WithName newSocketIdentifier) {
		if (newSocketIdentifier != socketIdentifier) {
			NotificationChain msgs = null;
			if (socketIdentifier != null) {
				// The marker EOPPOSITE_FEATURE_BASE - 1 tells the identifier it is held through
				// feature 1 with no opposite; the old one is released before the new one is
				// adopted.
				msgs = ((InternalEObject) socketIdentifier).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			}
			if (newSocketIdentifier != null) {
				msgs = ((InternalEObject) newSocketIdentifier).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			}
			msgs = basicSetSocketIdentifier(newSocketIdentifier, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newSocketIdentifier, newSocketIdentifier));
		}
	}

	@Override
	public EList<OutputSocket> getOutputs() {
		if (outputs == null) {
			// Two-way and many on both sides, without containment: adding an OutputSocket here
			// also adds this socket to that socket's feature 2 list, and proxies are resolved when
			// read.
			outputs = new EObjectWithInverseResolvingEList.ManyInverse<OutputSocket>(OutputSocket.class, this, 2, 2);
		}
		return outputs;
	}

	@Override
	public INode getParent() {
		// No field backs the parent; it is the EMF container, reported only when this socket is
		// held through feature 3, so a socket held through any other containing feature returns
		// null.
		if (eContainerFeatureID() != 3) {
			return null;
		}
		return (INode) eInternalContainer();
	}

	public NotificationChain basicSetParent(INode newParent, NotificationChain msgs) {
		// Records the container and feature 3 only; leaving a previous container and informing the
		// new one are left to the caller.
		msgs = eBasicSetContainer((InternalEObject) newParent, 3, msgs);
		return msgs;
	}

	@Override
	public void setParent(INode newParent) {
		// Acts when the container object differs, or when it is the same object but holds this
		// socket through another feature; passing null while already without a container falls
		// through to the notify-only branch.
		if (newParent != eInternalContainer() || (eContainerFeatureID() != 3 && newParent != null)) {
			// isAncestor(this, newParent) is true when newParent is this socket or lies inside it,
			// so accepting it would create a containment cycle; it is false for null.
			if (EcoreUtil.isAncestor(this, newParent)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				// The old container drops this socket from its list before the new parent adds it,
				// so the socket is never in two lists.
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newParent != null) {
				// Feature 1 is given relative to INode.class, so the new parent maps it to its own
				// feature ID before adding this socket to that list.
				msgs = ((InternalEObject) newParent).eInverseAdd(this, 1, INode.class, msgs);
			}
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newParent, newParent));
		}
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			// Called by an OutputSocket that has added this socket to its own list; only this
			// side's list is updated, so the call does not bounce back.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getOutputs()).basicAdd(otherEnd, msgs);
		case 3:
			// Reached when a container adds this socket to its containment list; the socket leaves
			// any old container first, then records the new one.
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetParent((INode) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// Reached when the identifier detaches from this socket from its own side; only the
			// field is cleared.
			return basicSetSocketIdentifier(null, msgs);
		case 2:
			return ((InternalEList<?>) getOutputs()).basicRemove(otherEnd, msgs);
		case 3:
			return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When the container holds this socket through feature 3, it is asked to drop the socket
		// from its INode feature 1; other container features are handled by PLadderObjectImpl.
		switch (eContainerFeatureID()) {
		case 3:
			return eInternalContainer().eInverseRemove(this, 1, INode.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getSocketIdentifier();
		case 2:
			return getOutputs();
		case 3:
			return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			setSocketIdentifier((WithName) newValue);
			return;
		case 2:
			getOutputs().clear();
			// Replaces all links: clear removes this socket from each old OutputSocket's list, and
			// addAll adds it to each new one.
			getOutputs().addAll((Collection<? extends OutputSocket>) newValue);
			return;
		case 3:
			setParent((INode) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			setSocketIdentifier((WithName) null);
			return;
		case 2:
			getOutputs().clear();
			return;
		case 3:
			// Goes through setParent, so the socket is removed from its container's list and not
			// just forgotten here.
			setParent((INode) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			return socketIdentifier != null;
		case 2:
			return outputs != null && !outputs.isEmpty();
		case 3:
			// Uses getParent because no field holds the parent; a socket held through another
			// container feature reports false.
			return getParent() != null;
		}
		return super.eIsSet(featureID);
	}
} //InputSocketImpl
