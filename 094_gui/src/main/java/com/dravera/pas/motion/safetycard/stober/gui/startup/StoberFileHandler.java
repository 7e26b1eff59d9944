package com.dravera.pas.motion.safetycard.stober.gui.startup;

import com.dravera.pas.motion.common.gui.extensions.IMotionSupportedArgsHandler;
import com.dravera.pas.motion.safetycard.stober.gui.tool.TFSLaunchManager;

/**
 * This Class provide methods to handle the arguments passed on the command line ini files.<br>
 *
 */
public class StoberFileHandler implements IMotionSupportedArgsHandler
{
    /**
     * Constructor
     */
    public StoberFileHandler()
    {

    }

    /**
     * This method process program arguments
     */
    @Override
    public void handleArgs(String[] args)
    {
        // Two file paths are required, the write-to and get-from ini files; fewer, or null, stops
        // startup before any project is created.
        if (args == null || args.length < 2)
        {
            throw new IllegalArgumentException(
                    "Must be started with two arguments - files names with full path i.e. WriteToPASmotion.ini and GetFromPASmotion.ini"); //$NON-NLS-1$
        }
        TFSLaunchManager tfsLaunchManager = TFSLaunchManager.getInstance();
        tfsLaunchManager.process(args);
    }

}
