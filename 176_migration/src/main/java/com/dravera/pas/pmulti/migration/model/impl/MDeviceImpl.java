/*
 * Model object for a device that adds no attributes of its own, taking every feature from
 * MNamedElementImpl and only reporting MDEVICE as its class.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.ecore.EClass;

public class MDeviceImpl extends MNamedElementImpl implements MDevice {
  protected MDeviceImpl()
  {
    super();
  }
  
  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MDEVICE;
  }

} //MDeviceImpl
