/*
 * An EMF leaf node of the library tree that holds one ILibData value as feature 6, on top of the
 * parent features inherited from AbstractLibElementImpl. setData and basicSetData work as a pair:
 * setData detaches the old value and attaches the new one, then hands off to basicSetData, which
 * stores the field and queues the change notification. The reflective eGet, eSet, eUnset and
 * eIsSet methods route feature 6 to these accessors and pass every other feature ID to the
 * superclass.
 */
package com.dravera.pas.platform.library.model.impl;

import com.dravera.pas.platform.library.model.ILibData;
import com.dravera.pas.platform.library.model.LibElement;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * 
 * Element of a library. This element can be categorized or a plain element.
 * 
 * {@link LibElementImpl} is the leaf element of the StandardLibrary-Tree.
 * 
 */

public class LibElementImpl extends AbstractLibElementImpl implements LibElement
{
    private static final long serialVersionUID = 1L;

    protected LibElementImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return PlatformLibraryPackage.Literals.LIB_ELEMENT;
    }

    @Override
    public ILibData getData()
    {
        return data;
    }

    /**
     * Stores the value without touching the inverse side and adds the SET notification to the
     * caller's chain, or starts a new chain when msgs is null, so one dispatch can later deliver
     * every queued event together.
     */
    public NotificationChain basicSetData(ILibData newData, NotificationChain msgs)
    {
        ILibData oldData = data;
        data = newData;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    6, oldData, newData);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setData(ILibData newData)
    {
        // The reference test keeps a repeated assignment from detaching and re-attaching the same
        // object.
        if (newData != data)
        {
            NotificationChain msgs = null;
            // The EOPPOSITE_FEATURE_BASE - 6 ID tells the data object that it is linked through
            // feature 6 of this element, so the old value is released before the new one is bound
            // and both events go out in one chain.
            if (data != null)
                msgs = ((InternalEObject) data).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            if (newData != null)
                msgs = ((InternalEObject) newData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            msgs = basicSetData(newData, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, newData, newData));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        case 6:
            // Called from the data side when it detaches, so only the field is cleared here; going
            // through setData would call back into the data object.
            return basicSetData(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 6:
            return getData();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 6:
            setData((ILibData) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case 6:
            setData((ILibData) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case 6:
            // Unset means null; there is no other default value.
            return data != null;
        }
        return super.eIsSet(featureID);
    }

    /** Container for the library's element value. */
    protected ILibData data;

} // LibElementImpl
