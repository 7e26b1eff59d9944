package com.dravera.pas.platform.logic.onlinemonitor;

/**
 * An item of the status bar that shows the online state of a device; the workbench window lays
 * out the items it is given.
 */
public interface IOnlineStatusItem {
}
