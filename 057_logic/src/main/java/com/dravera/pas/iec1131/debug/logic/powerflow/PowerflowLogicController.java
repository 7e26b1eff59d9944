/*
 * Keeps one shared registry of powerflow managers that other code adds to and removes from, so
 * that a project tidy-up can stop every registered powerflow with one call. The shared controller
 * and its logger are each created lazily on first request.
 */
package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * This controls the Powerflow presentation logic by keeping track of the active powerflow managers.
 */
public class PowerflowLogicController {
    private static PowerflowLogicController _controller;
    private static Logger                   _logger = null;

    private List<PowerflowVWManager>        _managerList;

    public PowerflowLogicController() {
        // A copy-on-write list makes removeAllPowerflows iterate over the snapshot taken when its
        // loop starts, so removePowerflow calls made while managers are being stopped do not
        // disturb that iteration.
        _managerList = new CopyOnWriteArrayList<PowerflowVWManager>();
    }

    /**
     * Returns the controller reference
     * 
     * @return the shared controller
     */
    public static PowerflowLogicController getInstance() {
        if (_controller == null) {
            _controller = new PowerflowLogicController();
        }
        return _controller;
    }

    public static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(PowerflowLogicController.class);
        }
        return _logger;
    }

    public void addPowerflow(PowerflowVWManager mgr) {
        _managerList.add(mgr);
    }

    public void removePowerflow(PowerflowVWManager mgr) {
        _managerList.remove(mgr);
    }

    public void removeAllPowerflows() {
        for (PowerflowVWManager mgr : _managerList) {
            // This loop stops each manager but does not itself take entries out of the list.
            mgr.stopPowerflow();
        }
    }
}
