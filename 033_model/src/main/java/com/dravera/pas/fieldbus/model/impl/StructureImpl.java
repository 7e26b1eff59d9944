/*
 * Holds one reference from this model object to a process image under feature ID 6, keeping the
 * other object's side in step whenever it changes. setProcessImage detaches the old target,
 * attaches the new one, stores the value through basicSetProcessImage and then dispatches all
 * gathered notifications together. The reflective eGet, eSet, eUnset and eIsSet methods route
 * feature 6 to these accessors and pass every other ID to the superclass.
 */
package com.dravera.pas.fieldbus.model.impl;

import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.fieldbus.model.ProcessImage;
import com.dravera.pas.fieldbus.model.Structure;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class StructureImpl extends PObjectImpl implements Structure {
	private static final long serialVersionUID = 1L;
	/**
	 * The process image reference (feature ID 6).
	 */
	protected ProcessImage processImage;

	protected StructureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.STRUCTURE;
	}

	public ProcessImage getProcessImage() {
		return processImage;
	}

	/**
	 * Stores the value without touching the other end and appends a SET event to msgs, or makes it
	 * the chain if msgs is null; the caller must dispatch the result.
	 */
	public NotificationChain basicSetProcessImage(final ProcessImage newProcessImage, NotificationChain msgs) {
		final ProcessImage oldProcessImage = this.processImage;
		this.processImage = newProcessImage;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(
					this, Notification.SET, 6
					, oldProcessImage, newProcessImage);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Sets the process image and updates the inverse reference on the old and new values.
	 */
	public void setProcessImage(final ProcessImage newProcessImage) {
		// Reassigning the same object skips the inverse calls but still emits a SET event whose
		// old and new values are equal.
		if (newProcessImage != this.processImage) {
			NotificationChain msgs = null;
			if (this.processImage != null) {
				// The value -7 is the EMF opposite-feature base (-1) minus 6, so the other end
				// knows which feature of this object is involved.
				msgs =
				 ((InternalEObject)this.processImage).eInverseRemove(
					this
					,-7
					,null
					,msgs);
			}
			if (newProcessImage != null) {
				msgs =
				 ((InternalEObject)newProcessImage).eInverseAdd(
					this
					,-7
					,null
					,msgs);
			}
			msgs = basicSetProcessImage(newProcessImage, msgs);
			if (msgs != null) {
				// Dispatching once at the end means listeners only see the state after both ends
				// have been updated.
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newProcessImage, newProcessImage));
		}
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// Called when the other end drops this link; clearing the field directly avoids
				// calling back into it again.
				return basicSetProcessImage(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 6:
				return getProcessImage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 6:
				setProcessImage((ProcessImage)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 6:
				setProcessImage((ProcessImage)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 6:
				// Null counts as unset, matching eUnset, which stores null.
				return this.processImage != null;
		}
		return super.eIsSet(featureID);
	}

} //StructureImpl
