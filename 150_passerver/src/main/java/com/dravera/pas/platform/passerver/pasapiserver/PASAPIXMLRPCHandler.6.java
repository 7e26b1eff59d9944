package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.Map;

// Wrappers that build parameter maps for PAS API dynamic-configuration commands and send them
// through a shared executor.
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler {

    //---------------------Start DYNAMIC commands--------------------------------
    @Override
    public Map<String, Object> PAS_createModbusServerConnection
    (String device_Name)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	return executePASAPICommand("pas.server.api.offline.dynamic.createModbusServerConnection", ParamData);
    }

    @Override
    public Map<String, Object> PAS_createModbusClientConnection
    (String device_Name)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	return executePASAPICommand("pas.server.api.offline.dynamic.createModbusClientConnection", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionDataAccessAddress
    (String device_Name, String connection_Name, String direction, int address)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("Direction", direction);
    	ParamData.put("Address", address);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionDataAccessAddress", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionDataAccessLangth
    (String device_Name, String connection_Name, String direction, int length)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("Direction", direction);
    	ParamData.put("Length", length);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionDataAccessLength", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusClientConnectionFunctionCode
    (String device_Name, String connection_Name, String function_code)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("FunctionCode", function_code);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusClientConnectionFunctionCode", ParamData);
    }


    public Map<String, Object> PAS_updateConnectionAutoCalcEnabled
    (String device_Name, String connection_Name, boolean connection_AutoCalcEnabled)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("AutoCalcEnabled", connection_AutoCalcEnabled);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionAutoCalcEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionName
    (String device_Name, String connection_Name, String connection_NewName)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("NewConnectionName", connection_NewName);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionName", ParamData);
    }


	public Map<String, Object> PAS_refactorConnectionName
    (String device_Name, String old_Connection_Name, String new_Connection_Name)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", old_Connection_Name);
    	ParamData.put("NewConnectionName", new_Connection_Name);
    	return executePASAPICommand("pas.server.api.offline.dynamic.refactorConnectionName", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionPartnerIP
    (String device_Name, String connection_Name, String ip_address)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("PartnerIP", ip_address);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionPartnerIP", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionPartnerPort
    (String device_Name, String connection_Name, int port)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("PartnerPort", port);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionPartnerPort", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionLocalPort
    (String device_Name, String connection_Name, int port)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("LocalPort", port);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionLocalPort", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionUnitID
    (String device_Name, String connection_Name, int unit_id)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("UnitID", unit_id);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionUnitID", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionCycleTime
    (String device_Name, String connection_Name, int cycle_time)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("CycleTime", cycle_time);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionCycleTime", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionKeepAliveEnabled
    (String device_Name, String connection_Name, int keep_alive_enabled)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("KeepAliveEnabled", convertIntToBoolean(keep_alive_enabled));
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionKeepAliveEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionKeepAliveInterval
    (String device_Name, String connection_Name, int interval)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("KeepAliveInterval", interval);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionKeepAliveInterval", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusConnectionKeepAliveTimeout
    (String device_Name, String connection_Name, int timeout)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("KeepAliveTimeout", timeout);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusConnectionKeepAliveTimeout", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionTimeoutEnabled
    (String device_Name, String connection_Name, int timeout_enabled)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("TimeoutEnabled", convertIntToBoolean(timeout_enabled));
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionTimeoutEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateConnectionTimeoutValue
    (String device_Name, String connection_Name, int timeout_value)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("TimeoutValue", timeout_value);
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateConnectionTimeoutValue", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateModbusClientConnectionMultipleFramesBurstRequestEnabled
    (String device_Name, String connection_Name, int fb)
    {
    	Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	ParamData.put("MultipleFramesBurstRequest", convertIntToBoolean(fb));
    	return executePASAPICommand("pas.server.api.offline.dynamic.updateModbusClientConnectionMultipleFramesBurstRequestEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_removeConnection
    (String device_Name, String connection_Name)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
    	ParamData.put("Name", device_Name);
    	ParamData.put("ConnectionName", connection_Name);
    	return executePASAPICommand("pas.server.api.offline.dynamic.removeConnection", ParamData);
    }

    public Map<String, Object> PAS_createRawTCPConnection
    (String device_Name)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        return executePASAPICommand("pas.server.api.offline.dynamic.createRawTCPConnection", ParamData);
    }

    @Override
    public Map<String, Object> PAS_createUDPConnection
    (String device_Name)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        return executePASAPICommand("pas.server.api.offline.dynamic.createUDPConnection", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPBroadcastReceptionEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("BroadcastReceptionEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPConnectionBroadcastReceptionEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPLoopbackReceptionEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("LoopbackReceptionEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPConnectionLoopbackReceptionEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPMulticastReceptionEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("MulticastReceptionEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPConnectionMulticastReceptionEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPMulticastDestinationIP
    (String device_Name, String connection_Name, String ipAddress)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("MulticastDestinationIP", ipAddress);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPMulticastDestinationIP", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPMulticastSourceIP
    (String device_Name, String connection_Name, String ipAddress)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("MulticastSourceIP", ipAddress);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPMulticastSourceIP", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPMulticastGroupIP
    (String device_Name, String connection_Name, String ipAddress)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("MulticastGroupIP", ipAddress);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPMulticastGroupIP", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPReceiveInSequenceEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("ReceiveInSequenceEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPReceiveInSequenceEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateRawTCPReceiveInSequenceEnabled
    (String device_Name, String connection_Name, int enabled)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("ReceiveInSequenceEnabled", convertIntToBoolean(enabled));
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPReceiveInSequenceEnabled", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPTransmissionType
    (String device_Name, String connection_Name, String transmission_Type)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("TransmissionType", transmission_Type);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPTransmissionType", ParamData);
    }

    @Override
    public Map<String, Object> PAS_updateUDPConnectionDataAccessLangth
    (String device_Name, String connection_Name, String direction, int length)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("Direction", direction);
        ParamData.put("Length", length);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateUDPConnectionDataAccessLength", ParamData);
    }

    public Map<String, Object> PAS_updateRawTCPSendOnlyIfModified
    (String device_Name, String connection_Name, Boolean is_send_only_if_modified)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("SendOnlyIfModified", is_send_only_if_modified);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPSendOnlyIfModified", ParamData);
    }

    public Map<String, Object> PAS_updateRawTCPAllowReceiveShorterData
    (String device_Name, String connection_Name, Boolean is_allow_receive_shorter_data)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("AllowReceiveShorterData", is_allow_receive_shorter_data);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPAllowReceiveShorterData", ParamData);
    }


    public Map<String, Object> PAS_updateRawUDPSendOnlyIfModified
    (String device_Name, String connection_Name, Boolean is_send_only_if_modified)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("SendOnlyIfModified", is_send_only_if_modified);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawUDPSendOnlyIfModified", ParamData);
    }

    public Map<String, Object> PAS_updateRawTCPEnableServerConnectionRole
    (String device_Name, String connection_Name, Boolean is_server_role)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName",connection_Name);
        ParamData.put("IsConnectionRoleServer", is_server_role);
        return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPEnableServerConnectionRole", ParamData);
    }





// ---------------------End of DYNAMIC commands.--------------------------------

// ---------- Start of APIS ----------

    public Map<String, Object> PAS_updateModbusServerRangeAll
    (String device_Name, int start_address_0xR, int data_length_0xR, int start_address_0xW, int data_length_0xW, int start_address_1xR, int data_length_1xR,
     int start_address_3xR,int data_length_3xR, int start_address_4xR, int data_length_4xR, int start_address_4xW, int data_length_4xW, String cycle_time_value)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("StartAddress0xRead", start_address_0xR);
        ParamData.put("Datalength0xRead", data_length_0xR);
        ParamData.put("StartAddress0xWrite", start_address_0xW);
        ParamData.put("Datalength0xWrite", data_length_0xW);
        ParamData.put("StartAddress1xRead", start_address_1xR);
        ParamData.put("Datalength1xRead", data_length_1xR);
        ParamData.put("StartAddress3xRead", start_address_3xR);
        ParamData.put("Datalength3xRead", data_length_3xR);
        ParamData.put("StartAddress4xRead", start_address_4xR);
        ParamData.put("Datalength4xRead", data_length_4xR);
        ParamData.put("StartAddress4xWrite", start_address_4xW);
        ParamData.put("Datalength4xWrite", data_length_4xW);
        ParamData.put("CycleTimeValue", cycle_time_value);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.updateModbusServerRangeAll", ParamData);
    }

    public Map<String, Object> PAS_createModbusServerConnectionParameterized
    (String device_Name, String connection_Name, int local_port, String remote_IP, int remote_port,
     int expected_connection_cycles_timeout, int keep_alive_timeout, int keep_alive_interval)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("LocalPort", local_port);
        ParamData.put("RemoteIP", remote_IP);
        ParamData.put("RemotePort", remote_port);
        ParamData.put("ConnectionCyclesTimeoutValue", expected_connection_cycles_timeout);
        ParamData.put("KeepAliveTimeout", keep_alive_timeout);
        ParamData.put("KeepAliveInterval", keep_alive_interval);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.createModbusServerConnectionParameterized", ParamData);
    }

    public Map<String, Object> PAS_createModbusTCPClientConnectionParameterized
    (String device_Name, String connection_Name, int local_port, String remote_IP, int remote_port, int Unit_ID,
     int keep_alive_timeout, int keep_alive_interval, int connection_cycles_timeout, String cycle_time_value, String function_code)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("LocalPort", local_port);
        ParamData.put("RemoteIP", remote_IP);
        ParamData.put("RemotePort", remote_port);
        ParamData.put("UnitID", Unit_ID);
        ParamData.put("KeepAliveTimeout", keep_alive_timeout);
        ParamData.put("KeepAliveInterval", keep_alive_interval);
        ParamData.put("ConnectionCyclesTimeoutValue", connection_cycles_timeout);
        ParamData.put("CycleTimeValue", cycle_time_value);
        ParamData.put("FunctionCode", function_code);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.createModbusTCPClientConnectionParameterized", ParamData);
    }

    public Map<String, Object> PAS_setModbusTCPClientConnectionDataSettingsRead
            (String device_Name, String connection_Name, int startAddress, int datalength, boolean  optimiseMTT)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("StartAddress", startAddress);
        ParamData.put("DataLength", datalength);
        ParamData.put("OptimiseMTT", optimiseMTT);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsRead", ParamData);
    }

    public Map<String, Object> PAS_setModbusTCPClientConnectionDataSettingsWrite
            (String device_Name, String connection_Name, int startAddress, int datalength, boolean  optimiseMTT)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("StartAddress", startAddress);
        ParamData.put("DataLength", datalength);
        ParamData.put("OptimiseMTT", optimiseMTT);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsWrite", ParamData);
    }

    public Map<String, Object> PAS_setModbusTCPClientConnectionDataSettingsBidirectional
            (String device_Name, String connection_Name, int sendStartAddress, int sendDatalength, int receiveStartAddress,  int receiveDatalength)
    {
        Map<String, Object> ParamData = new HashMap<String, Object>();
        ParamData.put("Name",device_Name);
        ParamData.put("ConnectionName", connection_Name);
        ParamData.put("SendStartAddress", sendStartAddress);
        ParamData.put("SendDataLength", sendDatalength);
        ParamData.put("ReceiveStartAddress", receiveStartAddress);
        ParamData.put("ReceiveDataLength", receiveDatalength);
        return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsBidirectional", ParamData);
    }

}
