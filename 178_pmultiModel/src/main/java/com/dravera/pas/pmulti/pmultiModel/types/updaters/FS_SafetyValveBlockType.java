package com.dravera.pas.pmulti.pmultiModel.types.updaters;

/**
 * Updater for this block type and version: it keeps the behaviour of PilzBlockDefaultUpdater.
 */
public class FS_SafetyValveBlockType extends PilzBlockDefaultUpdater {
}
