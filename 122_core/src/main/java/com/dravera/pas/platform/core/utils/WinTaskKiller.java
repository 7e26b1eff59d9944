/*
 * Checks for and force-ends Windows processes by image name through the tasklist and taskkill
 * commands; I/O failures are logged, not thrown.
 */
package com.dravera.pas.platform.core.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class WinTaskKiller
{

    private static String TASKLIST = "tasklist";
    private static String TASKKILL = "taskkill /F /IM";

    public static boolean isTaskRunning(final String taskName)
    {
        try
        {
            Process p = Runtime.getRuntime().exec(TASKLIST);
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null)
            {
                // Case-insensitive prefix match on each tasklist line, so taskName note also
                // matches notepad.exe; the result is false when no line matches or the command
                // fails.
                if (line.toLowerCase().startsWith(taskName.toLowerCase()))
                {
                    return true;
                }
            }
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
        }
        return false;
    }

    public static void killTask(String taskName)
    {
        try
        {
            // Returns as soon as taskkill is started, without waiting for it or checking its exit
            // status.
            Runtime.getRuntime().exec(TASKKILL + " \"" + taskName + "\"");
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
        }
    }
}
