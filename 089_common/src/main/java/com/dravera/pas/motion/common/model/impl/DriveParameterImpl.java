package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Drive Parameter</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DriveParameterImpl#getCommandText
 * <em>Command Text</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DriveParameterImpl#getCommandValue
 * <em>Command Value</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DriveParameterImpl#getSaveType
 * <em>Save Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DriveParameterImpl extends EObjectImpl implements DriveParameter
{
   /**
    * The default value of the '{@link #getCommandText() <em>Command Text</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getCommandText()
    * @generated
    * @ordered
    */
   protected static final String COMMAND_TEXT_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getCommandText() <em>Command Text</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getCommandText()
    * @generated
    * @ordered
    */
   protected String commandText = COMMAND_TEXT_EDEFAULT;

   /**
    * The default value of the '{@link #getCommandValue() <em>Command Value</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getCommandValue()
    * @generated
    * @ordered
    */
   protected static final String COMMAND_VALUE_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getCommandValue() <em>Command Value</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getCommandValue()
    * @generated
    * @ordered
    */
   protected String commandValue = COMMAND_VALUE_EDEFAULT;

   /**
    * The default value of the '{@link #getSaveType() <em>Save Type</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSaveType()
    * @generated
    * @ordered
    */
   protected static final DriveParamaterSaveType SAVE_TYPE_EDEFAULT = DriveParamaterSaveType.NORMAL;

   /**
    * The cached value of the '{@link #getSaveType() <em>Save Type</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSaveType()
    * @generated
    * @ordered
    */
   protected DriveParamaterSaveType saveType = SAVE_TYPE_EDEFAULT;

   protected DriveParameterImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return ConfigurationModelPackage.Literals.DRIVE_PARAMETER;
   }

   @Override
   public String getCommandText()
   {
      return commandText;
   }

   @Override
   public void setCommandText(String newCommandText)
   {
      String oldCommandText = commandText;
      commandText = newCommandText;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
               0, oldCommandText,
               commandText));
      }
   }

   @Override
   public String getCommandValue()
   {
      return commandValue;
   }

   @Override
   public void setCommandValue(String newCommandValue)
   {
      String oldCommandValue = commandValue;
      commandValue = newCommandValue;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
               1, oldCommandValue,
               commandValue));
      }
   }

   @Override
   public DriveParamaterSaveType getSaveType()
   {
      return saveType;
   }

   @Override
   public void setSaveType(DriveParamaterSaveType newSaveType)
   {
      DriveParamaterSaveType oldSaveType = saveType;
      saveType = newSaveType == null ? SAVE_TYPE_EDEFAULT : newSaveType;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
               2, oldSaveType, saveType));
      }
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
      case 0:
         return getCommandText();
      case 1:
         return getCommandValue();
      case 2:
         return getSaveType();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
      case 0:
         setCommandText((String) newValue);
         return;
      case 1:
         setCommandValue((String) newValue);
         return;
      case 2:
         setSaveType((DriveParamaterSaveType) newValue);
         return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
      case 0:
         setCommandText(COMMAND_TEXT_EDEFAULT);
         return;
      case 1:
         setCommandValue(COMMAND_VALUE_EDEFAULT);
         return;
      case 2:
         setSaveType(SAVE_TYPE_EDEFAULT);
         return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
      case 0:
         return COMMAND_TEXT_EDEFAULT == null ? commandText != null : !COMMAND_TEXT_EDEFAULT
               .equals(commandText);
      case 1:
         return COMMAND_VALUE_EDEFAULT == null ? commandValue != null : !COMMAND_VALUE_EDEFAULT
               .equals(commandValue);
      case 2:
         return saveType != SAVE_TYPE_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString()
   {
      if (eIsProxy()) return super.toString();

      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (commandText: ");
      result.append(commandText);
      result.append(", commandValue: ");
      result.append(commandValue);
      result.append(", saveType: ");
      result.append(saveType);
      result.append(')');
      return result.toString();
   }

} // DriveParameterImpl
