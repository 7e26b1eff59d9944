package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This is a simple parser class to
 * extract information about the drive firmware version.
 */
public class DriveFirmwareLineParser extends AFirmwareLineParser {

    @Override
    protected boolean parse() {
        // The leading space keeps the match on the separate word before "Rev".
        String lDrive = " DRIVE";
        String lTestVersion = "";

        reset();

        try {

            if (_data != null) {

                // If the returned line matches the expected format, then parse it
                if (_data.matches("^V[0-9]+[.][0-9]+.+DRIVE Rev create.+$")) {

                    // Index1: Find first occurrence of 'dot' character
                    int lIndex1 = _data.indexOf(".");
                    if (lIndex1 > -1) {

                        // Index2: Find first occurrence of 'space' character after the 'dot' index
                        int lIndex2 = _data.indexOf(" ", lIndex1);
                        // The text after the first space and before " DRIVE" is the test version;
                        // with no such text the test version stays "".
                        if (lIndex2 > lIndex1) {

                            // Index3: Find first occurrence of " DRIVE" string after the 'space' index
                            int lIndex3 = _data.indexOf(lDrive, lIndex2);
                            if (lIndex3 > lIndex2) {

                                // if Index3 > Index2, then this is a test firmware string
                                // -> extract test firmware version from the substring between Index2 and Index3
                                lTestVersion = _data.substring((lIndex2 + 1), lIndex3);
                            }

                            this._testVersion = lTestVersion;

                            // -> parse substring between the leading 'V' and Index2 to extract the firmware version parts
                            this._valid = this.separateMainSubSuffix(_data.substring(1, lIndex2));
                        }
                    }
                }
            }

        } catch (Exception e) {
            final IStatus lStatus = new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e);
            MotionLogger.getLog().log(lStatus);
        }

        return this._valid;
    }
}
