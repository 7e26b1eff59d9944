package com.dravera.pas.motion.safetycard.common.logic.part.io;

import java.util.Map;

/**
 * Cache which holds the status information of the IO summary data
 * (digital inputs, digital outputs, bus inputs, bus outputs)
 */
public class AllOnlineIOStatesCache
{
    /** The status of all digital inputs. */
    private OnlineIOStatusCache _digInStatus  = new OnlineIOStatusCache();

    /** The status of all digital outputs. */
    private OnlineIOStatusCache _digOutStatus = new OnlineIOStatusCache();

    /** The status of all bus inputs. */
    private OnlineIOStatusCache _busInStatus  = new OnlineIOStatusCache();

    /** The status of all bus outputs. */
    private OnlineIOStatusCache _busOutStatus = new OnlineIOStatusCache();

    /**
     * Update the status of the digital inputs.
     *
     * @param statusHexString
     *            a hex string of the status [e.g. 0x0202000000000000]
     * @return a map of all changed states [e.g. key: index value.: IOStatus]
     */
    public Map<Integer, IOStatus> updateDigInStatus(String statusHexString)
    {
        // Each of the four categories keeps its own cache, so an update here only reports changes
        // relative to the last digital input string and never touches the other three.
        return _digInStatus.updateStatus(statusHexString);
    }

    /**
     * Update the status of the digital outputs.
     *
     * @param statusHexString
     *            a hex string of the status [e.g. 0x0202000000000000]
     * @return a map of all changed states [e.g. key: index value.: IOStatus]
     */
    public Map<Integer, IOStatus> updateDigOutStatus(String statusHexString)
    {
        // Delegates to the digital output cache only; the returned map reflects changes since the
        // previous call for this category alone.
        return _digOutStatus.updateStatus(statusHexString);
    }

    /**
     * Update the status of the bus inputs.
     *
     * @param statusHexString
     *            a hex string of the status [e.g. 0x0202000000000000]
     * @return a map of all changed states [e.g. key: index value.: IOStatus]
     */
    public Map<Integer, IOStatus> updateBusInStatus(String statusHexString)
    {
        // Bus inputs are tracked separately from digital inputs even though the hex format is the
        // same.
        return _busInStatus.updateStatus(statusHexString);
    }

    /**
     * Update the status of the bus outputs.
     *
     * @param statusHexString
     *            a hex string of the status [e.g. 0x0202000000000000]
     * @return a map of all changed states [e.g. key: index value.: IOStatus]
     */
    public Map<Integer, IOStatus> updateBusOutStatus(String statusHexString)
    {
        // Bus outputs have their own cache; passing a string meant for another category here would
        // corrupt the change detection for bus outputs.
        return _busOutStatus.updateStatus(statusHexString);
    }
}
