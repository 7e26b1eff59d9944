/*
 * Describes a device's fixed identity data plus two settable settings: binding to an SD card by
 * serial number, and a scheduling-mode flag.
 */
package com.dravera.pas.services.core.model.services;

public interface IPasDevice
{
  String getName();
  String getProductClass();
  String getProductType();
  String getOrderNo();
  int getReleaseCycleNumber();
  
  boolean isBindToSdCard();
  void setBindToSdCard(boolean bindToSdCard);
  String getBoundToSDCardSerialNumber();
  void setBoundToSDCardSerialNumber(String sdSerialNo);
  
  void setSnpSchedulingMode(boolean mode);
  boolean getSnpSchedulingMode();
}
