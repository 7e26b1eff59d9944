package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.emf.common.util.EMap;

/**
 * Device view with network, identity, checksum and LNS configuration id settings.
 */
public interface ISSPDevice  {




        public String getName();
        public String getDeviceId();
        public String getIpAddress();
        public void setIpAddress(String ipAddress);
        public String getProductClass();
        public String getOrderNo();
        public int getReleaseCycleNumber();
        /**
         * Three checksum setters cover the full checksum, the parameters only, and everything
         * excluding parameter values.
         */
        void setChecksum(String checksum);

        void setFsDeviceChecksumParametersOnly(String checksum);
        void setFsDeviceChecksumExcludingParameterValues(String checksum);

        public String getSerialNo();
        public void setSerialNo(String serialNo);
        public String getComment();
        public void setComment(String comment);
        public String getSubnetMask();
        /**
         * Sets the subnet mask even though the parameter is named gateway.
         */
        public void setSubnetMask(String gateway);
        public String getGateway();
        public void setGateway(String gateway);

        /**
         * Findes the ChildDevice on CPU with a certain Type.
         * @param <T> Extends ClildDeviceOnCPU
         * @param class_ Type of the Class to find.
         * @return The requested child on CPU.
         */
        <T extends ChildSideOfReference> T getConfigurationOnDevice(Class<T> class_);

        /**
         * Returns Eclass of the Instance.(e.g "FSDevice","OPCDevice")
         * @return Eclass of the Instance.(e.g "FSDevice","OPCDevice")
         */
        public String getDeviceType();

        /**
         * Stores a deviceId to LNS configuration id entry, later read by getLNSConfigID.
         */
        public void storeLNSConfigID(String deviceId,String lnsConfigID);
        /**
         * Gets all the mapping of deviceId - configId
         * @return deviceId -configID-Map
         */
        public EMap<String, String> getAllLNSConfigIDs();
        /**
         * Gets the LNS Config ID for a given device ID that must have been earlier stored.
         * @param deviceId
         * The device ID that can result from a FixedFaultyOPC
         */
        public String getLNSConfigID(String deviceId);
        
        /**
         * clearLNSConfigIDMap.
         */
        public void clearLNSConfigIDMap();

        /**
         * cleanupLNSConfigIDMap.
         */
        public void cleanupLNSConfigIDMap();
        
        /**convertToIPASDevice.
         * @return returns this device as an IPasDevice
         */
        public IPasDevice convertToIPASDevice();

        /**
         * Returns the project this device belongs to.
         */
        IPasProject getIPasProject();

        int getVendorId();

        boolean getBind2SDCardProperty();
        void setSnpSchedulingOptimisation(boolean bool);
        boolean getSnpSchedulingOptimisation();

        void setBind2SDCardProperty(boolean set);

        /**
         * Returns the enum state of the OpcServerType.
         * @return
         */
        short getOpcServerType();

        /**
         * Same short code as IOPCDevice.getArrayAccessType.
         */
        short getArrayAccessType();



}
