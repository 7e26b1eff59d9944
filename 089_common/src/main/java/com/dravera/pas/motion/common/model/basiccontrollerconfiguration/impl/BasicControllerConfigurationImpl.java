package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Basic Controller Configuration</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#getGeneralSettings <em>General Settings</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#getEthernet <em>Ethernet</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#getCanBus <em>Can Bus</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#getFieldbus <em>Fieldbus</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#getSoftkeys <em>Softkeys</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#getData <em>Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#isSerial <em>Serial</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#isLegacy <em>Legacy</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasicControllerConfigurationImpl#getLangID <em>Lang ID</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BasicControllerConfigurationImpl extends EObjectImpl implements BasicControllerConfiguration
{
    /**
     * The cached value of the '{@link #getGeneralSettings() <em>General Settings</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGeneralSettings()
     * @generated
     * @ordered
     */
    protected GeneralSettings generalSettings;

    /**
     * The cached value of the '{@link #getEthernet() <em>Ethernet</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEthernet()
     * @generated
     * @ordered
     */
    protected Ethernet ethernet;

    /**
     * The cached value of the '{@link #getCanBus() <em>Can Bus</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCanBus()
     * @generated
     * @ordered
     */
    protected CANBus canBus;

    /**
     * The cached value of the '{@link #getFieldbus() <em>Fieldbus</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFieldbus()
     * @generated
     * @ordered
     */
    protected Fieldbus fieldbus;

    /**
     * The cached value of the '{@link #getSoftkeys() <em>Softkeys</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSoftkeys()
     * @generated
     * @ordered
     */
    protected Softkeys softkeys;

    /**
     * The cached value of the '{@link #getData() <em>Data</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getData()
     * @generated
     * @ordered
     */
    protected Data data;

    /**
     * The default value of the '{@link #isSerial() <em>Serial</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isSerial()
     * @generated
     * @ordered
     */
    protected static final boolean SERIAL_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSerial() <em>Serial</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isSerial()
     * @generated
     * @ordered
     */
    protected boolean serial = false;

    /**
     * The default value of the '{@link #isLegacy() <em>Legacy</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isLegacy()
     * @generated
     * @ordered
     */
    protected static final boolean LEGACY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isLegacy() <em>Legacy</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isLegacy()
     * @generated
     * @ordered
     */
    protected boolean legacy = false;

    /**
     * The default value of the '{@link #getLangID() <em>Lang ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLangID()
     * @generated
     * @ordered
     */
    protected static final int LANG_ID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getLangID() <em>Lang ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLangID()
     * @generated
     * @ordered
     */
    protected int langID = LANG_ID_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected BasicControllerConfigurationImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return BasiccontrollerconfigurationPackage.Literals.BASIC_CONTROLLER_CONFIGURATION;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public GeneralSettings getGeneralSettings()
    {
        return generalSettings;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetGeneralSettings(GeneralSettings newGeneralSettings, NotificationChain msgs)
    {
        GeneralSettings oldGeneralSettings = generalSettings;
        generalSettings = newGeneralSettings;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS, oldGeneralSettings, newGeneralSettings);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setGeneralSettings(GeneralSettings newGeneralSettings)
    {
        if (newGeneralSettings != generalSettings)
        {
            NotificationChain msgs = null;
            if (generalSettings != null)
                msgs = ((InternalEObject)generalSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS, null, msgs);
            if (newGeneralSettings != null)
                msgs = ((InternalEObject)newGeneralSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS, null, msgs);
            msgs = basicSetGeneralSettings(newGeneralSettings, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS, newGeneralSettings, newGeneralSettings));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Ethernet getEthernet()
    {
        return ethernet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetEthernet(Ethernet newEthernet, NotificationChain msgs)
    {
        Ethernet oldEthernet = ethernet;
        ethernet = newEthernet;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET, oldEthernet, newEthernet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setEthernet(Ethernet newEthernet)
    {
        if (newEthernet != ethernet)
        {
            NotificationChain msgs = null;
            if (ethernet != null)
                msgs = ((InternalEObject)ethernet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET, null, msgs);
            if (newEthernet != null)
                msgs = ((InternalEObject)newEthernet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET, null, msgs);
            msgs = basicSetEthernet(newEthernet, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET, newEthernet, newEthernet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public CANBus getCanBus()
    {
        return canBus;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetCanBus(CANBus newCanBus, NotificationChain msgs)
    {
        CANBus oldCanBus = canBus;
        canBus = newCanBus;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS, oldCanBus, newCanBus);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setCanBus(CANBus newCanBus)
    {
        if (newCanBus != canBus)
        {
            NotificationChain msgs = null;
            if (canBus != null)
                msgs = ((InternalEObject)canBus).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS, null, msgs);
            if (newCanBus != null)
                msgs = ((InternalEObject)newCanBus).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS, null, msgs);
            msgs = basicSetCanBus(newCanBus, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS, newCanBus, newCanBus));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Fieldbus getFieldbus()
    {
        return fieldbus;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetFieldbus(Fieldbus newFieldbus, NotificationChain msgs)
    {
        Fieldbus oldFieldbus = fieldbus;
        fieldbus = newFieldbus;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS, oldFieldbus, newFieldbus);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setFieldbus(Fieldbus newFieldbus)
    {
        if (newFieldbus != fieldbus)
        {
            NotificationChain msgs = null;
            if (fieldbus != null)
                msgs = ((InternalEObject)fieldbus).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS, null, msgs);
            if (newFieldbus != null)
                msgs = ((InternalEObject)newFieldbus).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS, null, msgs);
            msgs = basicSetFieldbus(newFieldbus, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS, newFieldbus, newFieldbus));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Softkeys getSoftkeys()
    {
        return softkeys;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetSoftkeys(Softkeys newSoftkeys, NotificationChain msgs)
    {
        Softkeys oldSoftkeys = softkeys;
        softkeys = newSoftkeys;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS, oldSoftkeys, newSoftkeys);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSoftkeys(Softkeys newSoftkeys)
    {
        if (newSoftkeys != softkeys)
        {
            NotificationChain msgs = null;
            if (softkeys != null)
                msgs = ((InternalEObject)softkeys).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS, null, msgs);
            if (newSoftkeys != null)
                msgs = ((InternalEObject)newSoftkeys).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS, null, msgs);
            msgs = basicSetSoftkeys(newSoftkeys, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS, newSoftkeys, newSoftkeys));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Data getData()
    {
        return data;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetData(Data newData, NotificationChain msgs)
    {
        Data oldData = data;
        data = newData;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA, oldData, newData);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setData(Data newData)
    {
        if (newData != data)
        {
            NotificationChain msgs = null;
            if (data != null)
                msgs = ((InternalEObject)data).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA, null, msgs);
            if (newData != null)
                msgs = ((InternalEObject)newData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA, null, msgs);
            msgs = basicSetData(newData, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA, newData, newData));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSerial()
    {
        return serial;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSerial(boolean newSerial)
    {
        boolean oldSerial = serial;
        serial = newSerial;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SERIAL, oldSerial, serial));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isLegacy()
    {
        return legacy;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLegacy(boolean newLegacy)
    {
        boolean oldLegacy = legacy;
        legacy = newLegacy;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LEGACY, oldLegacy, legacy));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getLangID()
    {
        return langID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLangID(int newLangID)
    {
        int oldLangID = langID;
        langID = newLangID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LANG_ID, oldLangID, langID));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS:
                return basicSetGeneralSettings(null, msgs);
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET:
                return basicSetEthernet(null, msgs);
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS:
                return basicSetCanBus(null, msgs);
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS:
                return basicSetFieldbus(null, msgs);
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS:
                return basicSetSoftkeys(null, msgs);
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA:
                return basicSetData(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS:
                return getGeneralSettings();
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET:
                return getEthernet();
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS:
                return getCanBus();
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS:
                return getFieldbus();
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS:
                return getSoftkeys();
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA:
                return getData();
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SERIAL:
                return isSerial();
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LEGACY:
                return isLegacy();
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LANG_ID:
                return getLangID();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS:
                setGeneralSettings((GeneralSettings)newValue);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET:
                setEthernet((Ethernet)newValue);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS:
                setCanBus((CANBus)newValue);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS:
                setFieldbus((Fieldbus)newValue);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS:
                setSoftkeys((Softkeys)newValue);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA:
                setData((Data)newValue);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SERIAL:
                setSerial((Boolean)newValue);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LEGACY:
                setLegacy((Boolean)newValue);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LANG_ID:
                setLangID((Integer)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS:
                setGeneralSettings((GeneralSettings)null);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET:
                setEthernet((Ethernet)null);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS:
                setCanBus((CANBus)null);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS:
                setFieldbus((Fieldbus)null);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS:
                setSoftkeys((Softkeys)null);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA:
                setData((Data)null);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SERIAL:
                setSerial(SERIAL_EDEFAULT);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LEGACY:
                setLegacy(LEGACY_EDEFAULT);
                return;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LANG_ID:
                setLangID(LANG_ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS:
                return generalSettings != null;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__ETHERNET:
                return ethernet != null;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__CAN_BUS:
                return canBus != null;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__FIELDBUS:
                return fieldbus != null;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS:
                return softkeys != null;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__DATA:
                return data != null;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__SERIAL:
                return serial != SERIAL_EDEFAULT;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LEGACY:
                return legacy != LEGACY_EDEFAULT;
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION__LANG_ID:
                return langID != LANG_ID_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (serial: ");
        result.append(serial);
        result.append(", legacy: ");
        result.append(legacy);
        result.append(", langID: ");
        result.append(langID);
        result.append(')');
        return result.toString();
    }

} //BasicControllerConfigurationImpl
