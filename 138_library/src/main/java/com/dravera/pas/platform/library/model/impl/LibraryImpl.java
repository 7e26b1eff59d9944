/*
 * An EMF model object for a whole library, holding a name (feature 3), a stored root element
 * reference (feature 4) and a version string (feature 5), with a lazily created shared instance
 * from getInstance. Each setter stores the new value and sends a SET notification carrying the old
 * and new values when listeners require it. The reflective eGet, eSet, eUnset and eIsSet methods
 * map the three feature IDs to these accessors and pass any other ID to PBaseObjectImpl.
 * getRootElement reads the inherited child list instead of the stored field, so the two views of
 * the root can differ.
 */
package com.dravera.pas.platform.library.model.impl;

import com.dravera.pas.platform.library.model.LibElement;
import com.dravera.pas.platform.library.model.Library;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Library</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.library.model.impl.LibraryImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.library.model.impl.LibraryImpl#getRootElement <em>Root Element</em>}</li>
 *   <li>{@link com.dravera.pas.platform.library.model.impl.LibraryImpl#getVersion <em>Version</em>}</li>
 * </ul>
 */
public class LibraryImpl extends PBaseObjectImpl implements Library {
    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     */
    protected static final String NAME_EDEFAULT = "";
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     */
    protected String name = NAME_EDEFAULT;
    /**
     * The cached value of the '{@link #getRootElement() <em>Root Element</em>}' reference.
     */
    protected LibElement rootElement;
    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
     */
    protected static final String VERSION_EDEFAULT = "";
    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
     */
    protected String version = VERSION_EDEFAULT;

    /**
     * Static - Instance to implement the singleton pattern.
     */
    protected static LibraryImpl instance;

    /**
     * Constructor.
     */
    protected LibraryImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PlatformLibraryPackage.Literals.LIBRARY;
    }

    public String getName() {
        return this.name;
    }

    /**
     * No equality check: setting the same name still notifies, with old and new values equal.
     */
    public void setName(final String newName) {
        final String oldName = this.name;
        this.name = newName;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 3,
                    oldName, this.name));
        }
    }

    /**
     * Returns the first child of this library, or null if there is none.
     */
    public LibElement getRootElement() {
        // Only the child list is consulted; a value given to setRootElement is not returned here,
        // and a first child that is not a LibElement makes the cast throw ClassCastException.
        if ((this.getChildren() != null) && (this.getChildren().size() > 0)) {
            return (LibElement) this.getChildren().get(0);
        }
        return null;
    }

    /**
     * Returns the field written by setRootElement, which can differ from getRootElement; eGet
     * therefore returns different objects for resolve true and false.
     */
    public LibElement basicGetRootElement() {
        return this.rootElement;
    }

    public void setRootElement(final LibElement newRootElement) {
        final LibElement oldRootElement = this.rootElement;
        this.rootElement = newRootElement;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldRootElement, this.rootElement));
        }
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(final String newVersion) {
        final String oldVersion = this.version;
        this.version = newVersion;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 5,
                    oldVersion, this.version));
        }
    }

    /**
     * Return the singleton instance of the {@link LibraryImpl}-class.
     * 
     * @return The instance.
     */
    public static LibraryImpl getInstance() {
        // Created lazily on the first call and reused afterwards; instances made by the factory's
        // createLibrary are separate objects from this one.
        if (instance == null) {
            instance = new LibraryImpl();
        }
        return instance;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 3:
                return this.getName();
            case 4:
                if (resolve) {
                    return this.getRootElement();
                }
                return this.basicGetRootElement();
            case 5:
                return this.getVersion();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 3:
                this.setName((String) newValue);
                return;
            case 4:
                this.setRootElement((LibElement) newValue);
                return;
            case 5:
                this.setVersion((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 3:
                // Unset restores the empty-string defaults for name and version and clears the
                // root element field.
                this.setName(NAME_EDEFAULT);
                return;
            case 4:
                this.setRootElement((LibElement) null);
                return;
            case 5:
                this.setVersion(VERSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 3:
                // The default is the non-null empty string, so the check is !"".equals(name):
                // "Std" counts as set, "" does not, and null counts as set because equals returns
                // false for it.
                return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
            case 4:
                // Tests the stored field only, not the first child that getRootElement reports.
                return this.rootElement != null;
            case 5:
                return VERSION_EDEFAULT == null ? this.version != null : !VERSION_EDEFAULT.equals(this.version);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text, because its attribute values have not been
        // loaded.
        if (this.eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(this.name);
        result.append(", version: ");
        result.append(this.version);
        result.append(')');
        return result.toString();
    }

}
