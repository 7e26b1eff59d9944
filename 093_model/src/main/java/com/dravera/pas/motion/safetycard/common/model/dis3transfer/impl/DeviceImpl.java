/*
 * Holds one device record in an EMF model: six text attributes, two boolean flags and two
 * contained child objects, a Settings and a Functions. Each typed setter stores the new value and
 * sends a SET notification with the old and new values, but only when eNotificationRequired
 * reports that someone is listening. The two child references go through a setX and basicSetX
 * pair, so the child's container link and this object's field change together and their
 * notifications are dispatched in one chain. The reflective methods eGet, eSet, eUnset and eIsSet
 * map the package's feature IDs onto those same accessors, so a change made by ID behaves like the
 * typed call, and any ID not listed here falls through to the superclass.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Functions;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Device</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#getOrder <em>Order</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#getSerial <em>Serial</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#getFirmware <em>Firmware</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#getSafety_crc <em>Safety crc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#getSettings <em>Settings</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#getFunctions <em>Functions</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#isLegacyXML <em>Legacy XML</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DeviceImpl#isBug492_ImportOldSe6Project <em>Bug492 Import Old Se6 Project</em>}</li>
 * </ul>
 */
public class DeviceImpl extends MinimalEObjectImpl.Container implements Device {
   /** The default value of the '{@link #getName() <em>Name</em>}' attribute.
    @see #getName()
    @ordered
   */
   protected static final String NAME_EDEFAULT = "";

   /** The cached value of the '{@link #getName() <em>Name</em>}' attribute.
    @see #getName()
    @ordered
   */
   protected String name = NAME_EDEFAULT;

   /** The default value of the '{@link #getOrder() <em>Order</em>}' attribute.
    @see #getOrder()
    @ordered
   */
   protected static final String ORDER_EDEFAULT = "";

   /** The cached value of the '{@link #getOrder() <em>Order</em>}' attribute.
    @see #getOrder()
    @ordered
   */
   protected String order = ORDER_EDEFAULT;

   /** The default value of the '{@link #getSerial() <em>Serial</em>}' attribute.
    @see #getSerial()
    @ordered
   */
   protected static final String SERIAL_EDEFAULT = "\"\"";
   /** The cached value of the '{@link #getSerial() <em>Serial</em>}' attribute.
    @see #getSerial()
    @ordered
   */
   protected String serial = SERIAL_EDEFAULT;

   /** The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
    @see #getVersion()
    @ordered
   */
   protected static final String VERSION_EDEFAULT = "";

   /** The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
    @see #getVersion()
    @ordered
   */
   protected String version = VERSION_EDEFAULT;

   /** The default value of the '{@link #getFirmware() <em>Firmware</em>}' attribute.
    @see #getFirmware()
    @ordered
   */
   protected static final String FIRMWARE_EDEFAULT = "";

   /** The cached value of the '{@link #getFirmware() <em>Firmware</em>}' attribute.
    @see #getFirmware()
    @ordered
   */
   protected String firmware = FIRMWARE_EDEFAULT;

   /** The default value of the '{@link #getSafety_crc() <em>Safety crc</em>}' attribute.
    @see #getSafety_crc()
    @ordered
   */
   protected static final String SAFETY_CRC_EDEFAULT = "";

   /** The cached value of the '{@link #getSafety_crc() <em>Safety crc</em>}' attribute.
    @see #getSafety_crc()
    @ordered
   */
   protected String safety_crc = SAFETY_CRC_EDEFAULT;

   /** The cached value of the '{@link #getSettings() <em>Settings</em>}' containment reference.
    @see #getSettings()
    @ordered
   */
   protected Settings settings;

   /** The cached value of the '{@link #getFunctions() <em>Functions</em>}' containment reference.
    @see #getFunctions()
    @ordered
   */
   protected Functions functions;

   /** The default value of the '{@link #isLegacyXML() <em>Legacy XML</em>}' attribute.
    @see #isLegacyXML()
    @ordered
   */
   protected static final boolean LEGACY_XML_EDEFAULT = false;

   /** The cached value of the '{@link #isLegacyXML() <em>Legacy XML</em>}' attribute.
    @see #isLegacyXML()
    @ordered
   */
   protected boolean legacyXML = LEGACY_XML_EDEFAULT;

   /** The default value of the '{@link #isBug492_ImportOldSe6Project() <em>Bug492 Import Old Se6 Project</em>}' attribute.
    @see #isBug492_ImportOldSe6Project()
    @ordered
   */
   protected static final boolean BUG492_IMPORT_OLD_SE6_PROJECT_EDEFAULT = false;

   /** The cached value of the '{@link #isBug492_ImportOldSe6Project() <em>Bug492 Import Old Se6 Project</em>}' attribute.
    @see #isBug492_ImportOldSe6Project()
    @ordered
   */
   protected boolean bug492_ImportOldSe6Project = BUG492_IMPORT_OLD_SE6_PROJECT_EDEFAULT;

   /**
    * Protected, so only this package and subclasses can construct it directly; a new object starts
    * with every attribute at its EDEFAULT value and both child references null.
    */
   protected DeviceImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      // Binds this object to the DEVICE metaclass, which eClass() reports and from which the
      // feature IDs used in the switch methods below are taken; Device_Sx6Impl overrides this so
      // its added IDs resolve.
      return Dis3transferPackage.Literals.DEVICE;
   }

   public String getName() {
      return name;
   }

   public void setName(String newName) {
      // The old value is captured before the assignment so the notification can carry both values;
      // there is no equality check, so storing the same value again still notifies when listeners
      // exist.
      String oldName = name;
      name = newName;
      // eNotificationRequired is false when no adapters are attached or delivery is switched off,
      // and in that case no notification object is built at all.
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__NAME, oldName, name));
   }

   public String getOrder() {
      return order;
   }

   public void setOrder(String newOrder) {
      String oldOrder = order;
      order = newOrder;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__ORDER, oldOrder, order));
   }

   public String getSerial() {
      return serial;
   }

   public void setSerial(String newSerial) {
      String oldSerial = serial;
      serial = newSerial;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__SERIAL, oldSerial, serial));
   }

   public String getVersion() {
      return version;
   }

   public void setVersion(String newVersion) {
      String oldVersion = version;
      version = newVersion;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__VERSION, oldVersion, version));
   }

   public String getFirmware() {
      return firmware;
   }

   public void setFirmware(String newFirmware) {
      String oldFirmware = firmware;
      firmware = newFirmware;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__FIRMWARE, oldFirmware, firmware));
   }

   public String getSafety_crc() {
      return safety_crc;
   }

   public void setSafety_crc(String newSafety_crc) {
      String oldSafety_crc = safety_crc;
      safety_crc = newSafety_crc;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__SAFETY_CRC, oldSafety_crc, safety_crc));
   }

   public Settings getSettings() {
      return settings;
   }

   /**
    * Swaps the field and records a notification, but does not touch the child's container link, so
    * it is called only from setSettings and eInverseRemove, which handle that side; the returned
    * chain must be dispatched by the caller.
    */
   public NotificationChain basicSetSettings(Settings newSettings, NotificationChain msgs) {
      Settings oldSettings = settings;
      settings = newSettings;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__SETTINGS, oldSettings, newSettings);
         // ENotificationImpl is itself a NotificationChain, so the first notification can start
         // the chain and later ones are appended to it, all going out when the chain is
         // dispatched.
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   public void setSettings(Settings newSettings) {
      // Identity comparison, so a different Settings object with equal contents still goes through
      // the full detach-and-attach path.
      if (newSettings != settings)
      {
         NotificationChain msgs = null;
         if (settings != null)
            msgs = ((InternalEObject)settings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DEVICE__SETTINGS, null, msgs);
         if (newSettings != null)
            msgs = ((InternalEObject)newSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DEVICE__SETTINGS, null, msgs);
         // The field is changed only after both inverse calls, and every collected notification is
         // dispatched at the end, so listeners hear nothing until the child is detached, attached
         // and stored.
         msgs = basicSetSettings(newSettings, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__SETTINGS, newSettings, newSettings));
   }

   public Functions getFunctions() {
      return functions;
   }

   /**
    * Same contract as basicSetSettings for the Functions child: field swap plus notification, no
    * container handling, chain returned for dispatch.
    */
   public NotificationChain basicSetFunctions(Functions newFunctions, NotificationChain msgs) {
      Functions oldFunctions = functions;
      functions = newFunctions;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__FUNCTIONS, oldFunctions, newFunctions);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   public void setFunctions(Functions newFunctions) {
      // Follows the same detach-then-attach order as setSettings; for example, moving one
      // Functions object from device A to device B makes B's eInverseAdd call A's eInverseRemove,
      // which sets A's functions to null through basicSetFunctions.
      if (newFunctions != functions)
      {
         NotificationChain msgs = null;
         if (functions != null)
            msgs = ((InternalEObject)functions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DEVICE__FUNCTIONS, null, msgs);
         if (newFunctions != null)
            msgs = ((InternalEObject)newFunctions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DEVICE__FUNCTIONS, null, msgs);
         msgs = basicSetFunctions(newFunctions, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__FUNCTIONS, newFunctions, newFunctions));
   }

   public boolean isLegacyXML() {
      return legacyXML;
   }

   /**
    * The boolean values are boxed into the notification; as with the string setters, there is no
    * check against the current value.
    */
   public void setLegacyXML(boolean newLegacyXML) {
      boolean oldLegacyXML = legacyXML;
      legacyXML = newLegacyXML;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__LEGACY_XML, oldLegacyXML, legacyXML));
   }

   public boolean isBug492_ImportOldSe6Project() {
      return bug492_ImportOldSe6Project;
   }

   public void setBug492_ImportOldSe6Project(boolean newBug492_ImportOldSe6Project) {
      boolean oldBug492_ImportOldSe6Project = bug492_ImportOldSe6Project;
      bug492_ImportOldSe6Project = newBug492_ImportOldSe6Project;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE__BUG492_IMPORT_OLD_SE6_PROJECT, oldBug492_ImportOldSe6Project, bug492_ImportOldSe6Project));
   }

   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      // Called on this container when one of its children is taken away; basicSet is used rather
      // than the public setter because the setter would call eInverseRemove on the child again
      // while it is already being detached.
      switch (featureID) {
         case Dis3transferPackage.DEVICE__SETTINGS:
            return basicSetSettings(null, msgs);
         case Dis3transferPackage.DEVICE__FUNCTIONS:
            return basicSetFunctions(null, msgs);
      }
      // IDs not handled here go to the superclass, which handles features that have no inverse
      // handling in this class.
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      // The resolve and coreType flags are not consulted for any of these features; children are
      // returned directly and the two flags come back boxed as Boolean.
      switch (featureID) {
         case Dis3transferPackage.DEVICE__NAME:
            return getName();
         case Dis3transferPackage.DEVICE__ORDER:
            return getOrder();
         case Dis3transferPackage.DEVICE__SERIAL:
            return getSerial();
         case Dis3transferPackage.DEVICE__VERSION:
            return getVersion();
         case Dis3transferPackage.DEVICE__FIRMWARE:
            return getFirmware();
         case Dis3transferPackage.DEVICE__SAFETY_CRC:
            return getSafety_crc();
         case Dis3transferPackage.DEVICE__SETTINGS:
            return getSettings();
         case Dis3transferPackage.DEVICE__FUNCTIONS:
            return getFunctions();
         case Dis3transferPackage.DEVICE__LEGACY_XML:
            return isLegacyXML();
         case Dis3transferPackage.DEVICE__BUG492_IMPORT_OLD_SE6_PROJECT:
            return isBug492_ImportOldSe6Project();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public void eSet(int featureID, Object newValue) {
      // Values are cast to the feature's type, so a value of the wrong type throws
      // ClassCastException, and a null for either boolean feature throws NullPointerException on
      // unboxing; the child features go through setSettings and setFunctions, so container links
      // stay consistent.
      switch (featureID) {
         case Dis3transferPackage.DEVICE__NAME:
            setName((String)newValue);
            return;
         case Dis3transferPackage.DEVICE__ORDER:
            setOrder((String)newValue);
            return;
         case Dis3transferPackage.DEVICE__SERIAL:
            setSerial((String)newValue);
            return;
         case Dis3transferPackage.DEVICE__VERSION:
            setVersion((String)newValue);
            return;
         case Dis3transferPackage.DEVICE__FIRMWARE:
            setFirmware((String)newValue);
            return;
         case Dis3transferPackage.DEVICE__SAFETY_CRC:
            setSafety_crc((String)newValue);
            return;
         case Dis3transferPackage.DEVICE__SETTINGS:
            setSettings((Settings)newValue);
            return;
         case Dis3transferPackage.DEVICE__FUNCTIONS:
            setFunctions((Functions)newValue);
            return;
         case Dis3transferPackage.DEVICE__LEGACY_XML:
            setLegacyXML((Boolean)newValue);
            return;
         case Dis3transferPackage.DEVICE__BUG492_IMPORT_OLD_SE6_PROJECT:
            setBug492_ImportOldSe6Project((Boolean)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      // Resets each feature through its typed setter, so listeners are notified and unsetting a
      // child detaches it through the same inverse-call path as setting null.
      switch (featureID) {
         case Dis3transferPackage.DEVICE__NAME:
            setName(NAME_EDEFAULT);
            return;
         case Dis3transferPackage.DEVICE__ORDER:
            setOrder(ORDER_EDEFAULT);
            return;
         case Dis3transferPackage.DEVICE__SERIAL:
            setSerial(SERIAL_EDEFAULT);
            return;
         case Dis3transferPackage.DEVICE__VERSION:
            setVersion(VERSION_EDEFAULT);
            return;
         case Dis3transferPackage.DEVICE__FIRMWARE:
            setFirmware(FIRMWARE_EDEFAULT);
            return;
         case Dis3transferPackage.DEVICE__SAFETY_CRC:
            setSafety_crc(SAFETY_CRC_EDEFAULT);
            return;
         case Dis3transferPackage.DEVICE__SETTINGS:
            setSettings((Settings)null);
            return;
         case Dis3transferPackage.DEVICE__FUNCTIONS:
            setFunctions((Functions)null);
            return;
         case Dis3transferPackage.DEVICE__LEGACY_XML:
            setLegacyXML(LEGACY_XML_EDEFAULT);
            return;
         case Dis3transferPackage.DEVICE__BUG492_IMPORT_OLD_SE6_PROJECT:
            setBug492_ImportOldSe6Project(BUG492_IMPORT_OLD_SE6_PROJECT_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID) {
      // A feature counts as set when it differs from its default: strings are compared with
      // equals, so a string set back to its default reads as unset and a null string reads as set
      // because no string default is null; children are set when non-null, and the flags when
      // true.
      switch (featureID) {
         case Dis3transferPackage.DEVICE__NAME:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
         case Dis3transferPackage.DEVICE__ORDER:
            return ORDER_EDEFAULT == null ? order != null : !ORDER_EDEFAULT.equals(order);
         case Dis3transferPackage.DEVICE__SERIAL:
            return SERIAL_EDEFAULT == null ? serial != null : !SERIAL_EDEFAULT.equals(serial);
         case Dis3transferPackage.DEVICE__VERSION:
            return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
         case Dis3transferPackage.DEVICE__FIRMWARE:
            return FIRMWARE_EDEFAULT == null ? firmware != null : !FIRMWARE_EDEFAULT.equals(firmware);
         case Dis3transferPackage.DEVICE__SAFETY_CRC:
            return SAFETY_CRC_EDEFAULT == null ? safety_crc != null : !SAFETY_CRC_EDEFAULT.equals(safety_crc);
         case Dis3transferPackage.DEVICE__SETTINGS:
            return settings != null;
         case Dis3transferPackage.DEVICE__FUNCTIONS:
            return functions != null;
         case Dis3transferPackage.DEVICE__LEGACY_XML:
            return legacyXML != LEGACY_XML_EDEFAULT;
         case Dis3transferPackage.DEVICE__BUG492_IMPORT_OLD_SE6_PROJECT:
            return bug492_ImportOldSe6Project != BUG492_IMPORT_OLD_SE6_PROJECT_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString() {
      // For a proxy object only the superclass text is returned, without attribute values.
      if (eIsProxy()) return super.toString();

      // Appends the six strings and two flags in field order after the superclass text; the
      // Settings and Functions children are not printed and null strings appear as "null", e.g.
      // name "A" with legacyXML true gives "... (name: A, ..., legacyXML: true, ...)".
      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (name: ");
      result.append(name);
      result.append(", order: ");
      result.append(order);
      result.append(", serial: ");
      result.append(serial);
      result.append(", version: ");
      result.append(version);
      result.append(", firmware: ");
      result.append(firmware);
      result.append(", safety_crc: ");
      result.append(safety_crc);
      result.append(", legacyXML: ");
      result.append(legacyXML);
      result.append(", bug492_ImportOldSe6Project: ");
      result.append(bug492_ImportOldSe6Project);
      result.append(')');
      return result.toString();
   }

} //DeviceImpl
