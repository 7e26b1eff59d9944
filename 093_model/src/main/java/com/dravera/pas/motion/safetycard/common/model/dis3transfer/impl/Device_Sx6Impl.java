/*
 * Adds an axis count and two contained children, input blocks and output blocks, to everything
 * DeviceImpl already holds. Its setters follow the parent's pattern: store the value, then notify
 * listeners only when eNotificationRequired is true, with containment changes collected in a
 * NotificationChain and dispatched once. Each reflective method handles only the three DEVICE_SX6
 * feature IDs and passes every other ID to DeviceImpl, so inherited features keep working through
 * the same calls on a subclass instance.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlocks;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlocks;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Device Sx6</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.Device_Sx6Impl#getAxiscnt <em>Axiscnt</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.Device_Sx6Impl#getInputblocks <em>Inputblocks</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.Device_Sx6Impl#getOutputblocks <em>Outputblocks</em>}</li>
 * </ul>
 */
public class Device_Sx6Impl extends DeviceImpl implements Device_Sx6 {
   /** The default value of the '{@link #getAxiscnt() <em>Axiscnt</em>}' attribute.
    @see #getAxiscnt()
    @ordered
   */
   protected static final int AXISCNT_EDEFAULT = 0;

   /** The cached value of the '{@link #getAxiscnt() <em>Axiscnt</em>}' attribute.
    @see #getAxiscnt()
    @ordered
   */
   protected int axiscnt = AXISCNT_EDEFAULT;

   /** The cached value of the '{@link #getInputblocks() <em>Inputblocks</em>}' containment reference.
    @see #getInputblocks()
    @ordered
   */
   protected InputBlocks inputblocks;

   /** The cached value of the '{@link #getOutputblocks() <em>Outputblocks</em>}' containment reference.
    @see #getOutputblocks()
    @ordered
   */
   protected OutputBlocks outputblocks;

   /**
    * A new object has axiscnt 0 and no input or output blocks, on top of the parent's default
    * values.
    */
   protected Device_Sx6Impl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      // Reports DEVICE_SX6 as the metaclass, so eClass() exposes both the inherited and the added
      // features and the IDs used in this class's switches belong to it.
      return Dis3transferPackage.Literals.DEVICE_SX6;
   }

   public int getAxiscnt() {
      return axiscnt;
   }

   /**
    * No range check is made, so zero or negative counts are stored as given; listeners receive the
    * old and new counts boxed as Integer.
    */
   public void setAxiscnt(int newAxiscnt) {
      int oldAxiscnt = axiscnt;
      axiscnt = newAxiscnt;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE_SX6__AXISCNT, oldAxiscnt, axiscnt));
   }

   public InputBlocks getInputblocks() {
      return inputblocks;
   }

   /**
    * Changes only the field and queues a notification; it leaves the child's container link to
    * setInputblocks or eInverseRemove and returns the chain for the caller to dispatch.
    */
   public NotificationChain basicSetInputblocks(InputBlocks newInputblocks, NotificationChain msgs) {
      InputBlocks oldInputblocks = inputblocks;
      inputblocks = newInputblocks;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS, oldInputblocks, newInputblocks);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   public void setInputblocks(InputBlocks newInputblocks) {
      // Identity test: only a different object triggers detaching the old blocks and attaching the
      // new ones; the old child's container is cleared before the new child is bound.
      if (newInputblocks != inputblocks)
      {
         NotificationChain msgs = null;
         if (inputblocks != null)
            msgs = ((InternalEObject)inputblocks).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS, null, msgs);
         if (newInputblocks != null)
            msgs = ((InternalEObject)newInputblocks).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS, null, msgs);
         msgs = basicSetInputblocks(newInputblocks, msgs);
         // Dispatch happens once, after both inverse calls and the field update, so listeners see
         // the final state; e.g. replacing block set X with Y detaches X, attaches Y, then reports
         // the change from X to Y.
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS, newInputblocks, newInputblocks));
   }

   public OutputBlocks getOutputblocks() {
      return outputblocks;
   }

   public NotificationChain basicSetOutputblocks(OutputBlocks newOutputblocks, NotificationChain msgs) {
      OutputBlocks oldOutputblocks = outputblocks;
      outputblocks = newOutputblocks;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS, oldOutputblocks, newOutputblocks);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   public void setOutputblocks(OutputBlocks newOutputblocks) {
      // Same detach, attach, store and dispatch order as setInputblocks, applied to the output
      // blocks child.
      if (newOutputblocks != outputblocks)
      {
         NotificationChain msgs = null;
         if (outputblocks != null)
            msgs = ((InternalEObject)outputblocks).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS, null, msgs);
         if (newOutputblocks != null)
            msgs = ((InternalEObject)newOutputblocks).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS, null, msgs);
         msgs = basicSetOutputblocks(newOutputblocks, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS, newOutputblocks, newOutputblocks));
   }

   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      // Runs when an input or output blocks child is moved away; basicSet avoids calling back into
      // the child that is already being detached, and other IDs, including Settings and Functions,
      // reach DeviceImpl's version.
      switch (featureID) {
         case Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS:
            return basicSetInputblocks(null, msgs);
         case Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS:
            return basicSetOutputblocks(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case Dis3transferPackage.DEVICE_SX6__AXISCNT:
            return getAxiscnt();
         case Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS:
            return getInputblocks();
         case Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS:
            return getOutputblocks();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case Dis3transferPackage.DEVICE_SX6__AXISCNT:
            // The Integer cast is unboxed, so a null value throws NullPointerException and a value
            // of another type throws ClassCastException.
            setAxiscnt((Integer)newValue);
            return;
         case Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS:
            setInputblocks((InputBlocks)newValue);
            return;
         case Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS:
            setOutputblocks((OutputBlocks)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         // Resetting goes through the setters, so axiscnt returns to 0 with a notification and
         // either blocks child is detached through the inverse path.
         case Dis3transferPackage.DEVICE_SX6__AXISCNT:
            setAxiscnt(AXISCNT_EDEFAULT);
            return;
         case Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS:
            setInputblocks((InputBlocks)null);
            return;
         case Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS:
            setOutputblocks((OutputBlocks)null);
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case Dis3transferPackage.DEVICE_SX6__AXISCNT:
            // Any non-zero count, negative ones included, counts as set; the blocks children count
            // as set whenever they are present.
            return axiscnt != AXISCNT_EDEFAULT;
         case Dis3transferPackage.DEVICE_SX6__INPUTBLOCKS:
            return inputblocks != null;
         case Dis3transferPackage.DEVICE_SX6__OUTPUTBLOCKS:
            return outputblocks != null;
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString() {
      if (eIsProxy()) return super.toString();

      // Appends after the parent's full text, so the result has two parenthesized groups, e.g.
      // "... (name: A, ...) (axiscnt: 4)"; the blocks children are not printed.
      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (axiscnt: ");
      result.append(axiscnt);
      result.append(')');
      return result.toString();
   }

} //Device_Sx6Impl
