/*
 * Keeps one string attribute on an EMF model object and makes it reachable both through getValue
 * and setValue and through the reflective methods that take a feature ID. eGet, eSet and eUnset
 * send the LIB_STRING__VALUE feature to the typed getter and setter, so reflective changes notify
 * listeners exactly as direct ones do, and every other feature ID falls through to
 * PBaseObjectImpl. Unsetting writes the null default back, which eIsSet then reports as not set.
 */
package com.dravera.pas.platform.library.model.impl;

import com.dravera.pas.platform.library.model.LibString;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Lib String</b></em>': the text value that a library
 * element holds as its data.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.library.model.impl.LibStringImpl#getValue <em>Value</em>}</li>
 * </ul>
 */
public class LibStringImpl extends PBaseObjectImpl implements LibString {
    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
     */
    protected static final String VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     */
    protected String value = VALUE_EDEFAULT;

    /**
     * Constructor.
     */
    protected LibStringImpl() {
        super();
    }

    /**
     * The reflective methods work against this class from the package literals; the feature IDs
     * they switch on belong to it.
     */
    @Override
    protected EClass eStaticClass() {
        return PlatformLibraryPackage.Literals.LIB_STRING;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(final String newValue) {
        // The old value is kept before the write so the notification can carry both values; the
        // notification object is built only when some adapter listens.
        final String oldValue = this.value;
        this.value = newValue;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, PlatformLibraryPackage.LIB_STRING__VALUE,
                    oldValue, this.value));
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case PlatformLibraryPackage.LIB_STRING__VALUE:
                return this.getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case PlatformLibraryPackage.LIB_STRING__VALUE:
                this.setValue((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case PlatformLibraryPackage.LIB_STRING__VALUE:
                this.setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case PlatformLibraryPackage.LIB_STRING__VALUE:
                // With a null default this is simply value != null: an empty string counts as set,
                // null as unset.
                return VALUE_EDEFAULT == null ? this.value != null : !VALUE_EDEFAULT.equals(this.value);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // An unresolved proxy gets only the superclass text; otherwise " (value: x)" is appended,
        // and a null value prints as the word null.
        if (this.eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (value: ");
        result.append(this.value);
        result.append(')');
        return result.toString();
    }

}
