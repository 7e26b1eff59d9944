package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AFirmwareLineParser
    extends AParser
{
    protected int _mainVersion;
    protected int _subVersion;
    protected String _suffix;
    protected String _testVersion;

    /**
     * getMainVersion.
     *
     * @return int
     */
    public int getMainVersion()
    {
        return _mainVersion;
    }

    /**
     * getSubVersion.
     *
     * @return int
     */
    public int getSubVersion()
    {
        return _subVersion;
    }

    /**
     * getSuffix.
     *
     * @return String
     */
    public String getSuffix()
    {
        return _suffix;
    }

    /**
     * @return true in case of a test release
     */
    public boolean isTestVersion()
    {
        // Assumes reset() has run, so _testVersion is "" rather than null.
        if (_testVersion.length() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * @return the version number of a test release
     */
    public String getTestVersion()
    {
        return _testVersion;
    }

    @Override
    protected void reset()
    {
        _valid = false;
        // -1 marks a version part that has not been parsed.
        _mainVersion = -1;
        _subVersion = -1;
        _suffix = "";
        _testVersion = "";
    }

    /**
     * This method separates the passed in version string to its various subparts (MainVersion, SubVersion, Suffix).
     * All digits after the dot form the SubVersion, all other characters form the Suffix.
     *
     * @param versionString string on which to be parsed
     * @return <code>true</code> if no exception occurred.
     */
    protected boolean separateMainSubSuffix(final String versionString)
    {
        boolean isParsed = false;

        Character character;
        StringBuilder mainVersion = new StringBuilder();
        StringBuilder subVersion = new StringBuilder();
        StringBuilder suffix = new StringBuilder();
        int indexDot;
        String versionLine = versionString;

        // Trimming keeps surrounding blanks out of the main and suffix parts.
        versionLine = versionLine.trim();

        indexDot = versionLine.indexOf(".");
        // Without a dot nothing is parsed and the fields keep their reset values.
        if (indexDot > -1)
        {
            int length = versionLine.length();

            try
            {
                mainVersion.append(versionLine.substring(0, indexDot));
                // Digits anywhere after the dot go to the sub version and all other characters to
                // the suffix, e.g. "3.10b" gives main 3, sub 10, suffix "b"; "3.1b2" gives sub 12,
                // suffix "b".
                for (int i = indexDot + 1; i < length; i++)
                {
                    character = versionLine.charAt(i);
                    if (Character.isDigit(character))
                    {
                        subVersion.append(character);
                    } else
                    {
                        suffix.append(character);
                    }

                }

                // parse strings to integers
                _mainVersion = Integer.parseInt(mainVersion.toString());
                // An empty or non-numeric part throws NumberFormatException, which is logged, and
                // the method then returns false. A main version already set may remain.
                _subVersion = Integer.parseInt(subVersion.toString());
                _suffix = suffix.toString();

                isParsed = true;

            }
            catch (Exception exception)
            {
                MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", exception.getMessage(), exception));

            }
        }

        return isParsed;

    }

}
