/*
 * Declares a view that takes a dragged motion device and shows file text.
 */
package com.dravera.pas.motion.common.gui.codesys;

import com.dravera.pas.motion.common.model.MotionDevice;

public interface ICoDeSysView
{
    public boolean setDraggedDevice(MotionDevice device);

    public void displayFileContents(String fileContents);
}
