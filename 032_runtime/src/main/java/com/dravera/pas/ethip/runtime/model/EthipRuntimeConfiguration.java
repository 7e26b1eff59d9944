package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The Interface EthipRuntimeConfiguration.
 */
public interface EthipRuntimeConfiguration extends SSPEndPointSystemEntity
{

   // ----- Selections/Queries -------------------------------------
   /**
    * Gets the vendor id.
    * 
    * @return the vendor id
    */
   public int getVendorId();

   /**
    * Gets the product code.
    * 
    * @return the product code
    */
   public int getProductCode();

   /**
    * Sets the product code.
    * 
    * @param newValue
    *           the new product code
    */
   public void setProductCode(int newValue);

   /**
    * Gets the product name.
    * 
    * @return the product name
    */
   public String getProductName();

   /**
    * Sets the product name.
    * 
    * @param newValue
    *           the new product name
    */
   public void setProductName(String newValue);

   /**
    * Gets the device type.
    * 
    * @return the device type
    */
   public int getDeviceType();

   /**
    * Gets the st input assembly list.
    * 
    * @return the st input assembly list
    */
   public EList<EthipRuntimeStInputAssembly> getStInputAssemblyList();

   /**
    * Gets the st output assembly list.
    * 
    * @return the st output assembly list
    */
   public EList<EthipRuntimeStOutputAssembly> getStOutputAssemblyList();

   /**
    * Gets the rio generic configuration.
    * 
    * @return the rio generic configuration
    */
   public EthipRioGenericConfiguration getRioGenericConfiguration();

   /**
    * Sets the rio generic configuration.
    * 
    * @param newValue
    *           the new rio generic configuration
    */
   public void setRioGenericConfiguration(EthipRioGenericConfiguration newValue);

   /**
    * Gets the Ethernet/IP task cycle time specific values, contains actually cycle time
    * @return the ethipTaskCycleTime
    */
   public EthipTaskCycleTime getEthipTaskCycleTime();

   /**
    * Sets the ethipTaskCycleTime
    * @param ethipTaskCycleTime
    */
   public void setEthipTaskCycleTime(EthipTaskCycleTime ethipTaskCycleTime);

}
