/*
 * An EMF library node that stands in for another ILibElement stored as feature 6. Nearly every
 * tree operation (creating children, searching, removing, reading data and IDs) is passed on to
 * the referenced element through getReferencedElement, which first resolves a proxy.
 * setReferencedElement keeps the targets' reference counters in step: the old target is
 * decremented and the new one incremented. Some getters return null when no target is set, while
 * the others need a target and dereference it without checking.
 */
package com.dravera.pas.platform.library.model.impl;

import com.dravera.pas.platform.library.model.ILibData;
import com.dravera.pas.platform.library.model.ILibElement;
import com.dravera.pas.platform.library.model.LibReference;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.regex.Pattern;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Lib Reference</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.library.model.impl.LibReferenceImpl#getReferencedElement <em>Referenced Element</em>}</li>
 * </ul>
 */
public class LibReferenceImpl extends AbstractLibElementImpl implements LibReference
{
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The cached value of the '{@link #getReferencedElement() <em>Referenced Element</em>}' reference.
	 */
	protected ILibElement	referencedElement;

	/**
	 * Constructor.
	 */
    protected LibReferenceImpl()
	{
		super();
	}

    @Override
    protected EClass eStaticClass()
    {
        return PlatformLibraryPackage.Literals.LIB_REFERENCE;
    }

	public ILibElement getReferencedElement()
	{
		// A proxy stands for an element that has not been loaded yet; eResolveProxy loads the real
		// object, and the field is replaced so later calls skip this step.
		if (referencedElement != null && referencedElement.eIsProxy())
		{
			InternalEObject oldReferencedElement = (InternalEObject) referencedElement;
			referencedElement = (ILibElement) eResolveProxy(oldReferencedElement);
			// A RESOLVE notification is sent only when resolution yields a different object; a
			// proxy that fails to resolve is returned unchanged.
			if (referencedElement != oldReferencedElement)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldReferencedElement,
							referencedElement));
			}
		}
		return referencedElement;
	}

	/**
	 * Returns the stored value as is, which may be an unresolved proxy.
	 */
	public ILibElement basicGetReferencedElement()
	{
		return referencedElement;
	}

	/**
	 * Sets the referenced element and keeps the reference counts of the old and new element up to date.
	 */
	public void setReferencedElement(final ILibElement newReferencedElement)
	{
	    // Assigning the element that is already set decrements and then increments the same
	    // counter, so its net count stays unchanged, but a SET notification is still sent.
	    ILibElement oldReferencedElement = this.referencedElement;
	    if (oldReferencedElement != null) {
	        oldReferencedElement.decreaseReferenceCount();
	    }
		this.referencedElement = newReferencedElement;
		if (this.referencedElement != null) {
		    newReferencedElement.increaseReferenceCount();
		}
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldReferencedElement,
					referencedElement));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ILibElement createChild(final String name, final ILibData data)
	{
		// With no referenced element set, this and the other delegations without a null check
		// throw NullPointerException, so a target must be assigned first.
		return getReferencedElement().createChild(name, data);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ILibElement createChild(final String name)
	{
		return getReferencedElement().createChild(name);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ILibElement createChild(final String elementName, final String id, final ILibData data)
	{
		return getReferencedElement().createChild(elementName, id, data);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ILibElement createChild(final String elementName, final String id)
	{
		return getReferencedElement().createChild(elementName, id);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ILibElement createReference(final String referenceName, final ILibElement referenceElement)
	{
		return getReferencedElement().createReference(referenceName, referenceElement);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EList<ILibElement> findElementsByName(final String namePattern, final boolean caseSensitive)
	{
		return getReferencedElement().findElementsByName(namePattern, caseSensitive);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EList<ILibElement> findElementsById(final String idCriteria, final boolean caseSensitive)
	{
		return getReferencedElement().findElementsById(idCriteria, caseSensitive);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EList<ILibElement> findElementsByName(final Pattern namePattern)
	{
		return getReferencedElement().findElementsByName(namePattern);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ILibData getData()
	{
		// Unlike the plain delegations, the read-only getters check the raw field first and return
		// null when no target is set.
		if (referencedElement != null) {
			return getReferencedElement().getData();
		}

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ILibElement getFirstElement(final String elementPath, final boolean caseSensitive)
	{
		if (referencedElement != null) {
			return getReferencedElement().getFirstElement(elementPath, caseSensitive);
		}

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasData()
	{
		return getReferencedElement().hasData();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasChildren()
	{
		return getReferencedElement().hasChildren();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeChild(final String elementName, final boolean caseSensitive)
	{
		return getReferencedElement().removeChild(elementName, caseSensitive);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeChild(final String elementName, final String elementId, final ILibData data, final boolean caseSensitive)
	{
		return getReferencedElement().removeChild(elementName, elementId, data, caseSensitive);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeChild(final String elementName, final ILibData data, final boolean caseSensitive)
	{
		return getReferencedElement().removeChild(elementName, data, caseSensitive);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeChild(final String elementName, final String elementId, final boolean caseSensitive)
	{
		return getReferencedElement().removeChild(elementName, elementId, caseSensitive);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EList<PBaseObject> getChildren()
	{
		if (referencedElement != null) {
			return getReferencedElement().getChildren();
		} else {
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EList<ILibElement> findElementsByNameAndId(final String elementNameCriteria, final String idCriteria, final boolean caseSensitive)
	{
		return getReferencedElement().findElementsByNameAndId(elementNameCriteria, idCriteria, caseSensitive);
	}

	/**
	 * Delegates to findElementsByNameOrId of the referenced element.
	 */
	public EList<ILibElement> findElementsByNameOrInstance(final String elementNameCriteria, final String idCriteria, final boolean caseSensitive)
	{
		return getReferencedElement().findElementsByNameOrId(elementNameCriteria, idCriteria, caseSensitive);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EList<ILibElement> getElements(final String elementPath, final boolean caseSensitive)
	{
		if (referencedElement != null) {
			return getReferencedElement().getElements(elementPath, caseSensitive);
		}

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getLibElementId()
	{
		if (referencedElement != null) {
			return getReferencedElement().getLibElementId();
		} else {
			return null;
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch (featureID) {
		case 6:
			// With resolve false the caller gets the raw field, possibly a proxy, and no RESOLVE
			// notification fires.
			if (resolve) {
				return getReferencedElement();
			}
			return basicGetReferencedElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch (featureID) {
		case 6:
			// Reflective writes go through setReferencedElement, so reference counts are updated
			// the same way as for direct calls.
			setReferencedElement((ILibElement) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID)
	{
		switch (featureID) {
		case 6:
			// Unsetting decrements the old target's count and leaves the field null.
			setReferencedElement((ILibElement) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID)
	{
		switch (featureID) {
		case 6:
			// Reads the field directly, so an unresolved proxy counts as set.
			return referencedElement != null;
		}
		return super.eIsSet(featureID);
	}

    @Override
    public void setData(ILibData data) {
        // Writes to the target's own data, so every other reference to the same element sees the
        // change too.
        getReferencedElement().setData(data);
    }

} // LibReferenceImpl
