package com.dravera.pas.modbus.ui.editors;

import com.dravera.pas.modbus.logic.util.ModbusUtils;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * The job to perform the save.
 * This class provides a way to call the modbusUtils.saveConfiguration(modbusConfiguration) 
 * as an IRunnableWithProgress
 *
 */
public class ModbusSaveJob implements IRunnableWithProgress {

    private final ModbusFormEditor editor;

    public ModbusSaveJob(final ModbusFormEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

        // Saves synchronously and ignores the monitor, so the operation shows no progress and
        // cannot be cancelled.
        ModbusUtils.saveConfiguration(editor.getModbusConfiguration());
    }
}
