package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.model.FirmwareVersionUtil;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.FirmwareVersion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <b>Parser Class for the .ext.ver file</b></p> <li>The .ext.ver file
 * contains the firmware version <li> It also contains the <i>DeviceType</i>
 * parsed from the <i>hver</i> file <li>It also holds the boot loader version
 * which can be found above the "hver" results...All <b>"SRMON:"</b> is the
 * signature for the boot loader version. <li>It also tells us if there is a DIS
 * Card on driver.
 */
public class DriveExtVerParser
    extends AParser
{

    protected String _verLine;
    protected String _hverLine;
    protected String _bootloaderVersion;
    protected String _driveSize;
    protected DeviceType _motionDevice;
    protected String _disCardID;
    protected FirmwareVersion _firmwareVersion;

    @Override
    protected void reset()
    {
        this._valid = false;
        this._verLine = "";
        this._hverLine = "";
        this._bootloaderVersion = "";
        this._driveSize = "";
        this._disCardID = "";
        this._firmwareVersion = null;
        this._motionDevice = DeviceType.UNKNOWN;
    }

    /**
     * Method to return verLine.
     * 
     * @return String
     */
    public String getVERLine()
    {
        return _verLine;
    }

    /**
     * Method to return hverline.
     * 
     * @return String
     */
    public String getHVERLine()
    {
        return _hverLine;
    }

    @Override
    protected boolean parse()
    {
        
        // Each parse starts from scratch, so results from earlier data never leak into a failed
        // parse.
        reset();
        
        // defined regex for firmware line
        String regex = "^V[0-9]+[.][0-9]+.+DRIVE Rev create.+$";
        Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(_data);

        // parse firmware line
        if (matcher.find())
        {
            // defined regex for hardware line
            String regex2 = "^.*Drive\\s\\d+A.*$";
            Pattern pattern2 = Pattern.compile(regex2, Pattern.MULTILINE);
            Matcher matcher2 = pattern2.matcher(_data);
            
            // The hardware line only counts when it appears after the firmware line; otherwise
            // both lines stay empty.
            if (matcher2.find() && (matcher2.start() > matcher.end()))
            {
                //Condition satisfied. Parse hardware line
                this._verLine = _data.substring(matcher.start(), matcher.end()); 
                this._hverLine = _data.substring(matcher2.start(), matcher2.end());
            }
        }

        //defined regex to find bootloader version
        String regex2 = "^SRMON:.*$";
        Pattern pattern2 = Pattern.compile(regex2, Pattern.MULTILINE);
        Matcher matcher2 = pattern2.matcher(_data);
        
        // parse bootloader version only if line-prefix "SRMON:" is found
        if (matcher2.find())
        {
            String blvLine = _data.substring(matcher2.start(), matcher2.end());
            // Only the text between the first and second colons is kept. A line of just "SRMON:"
            // gives a one-element array and split[1] throws.
            String[] split = blvLine.split(":");
            this._bootloaderVersion = split[1].trim();
        }
     
        // extract diserialnr from HVER section
        DriveHVERLineParser lThisLineParser = new DriveHVERLineParser();
        // An empty _hverLine is still parsed here; the result decides validity together with the
        // firmware version.
        boolean lValidHVER = lThisLineParser.setData(this._hverLine);
        
        //Set the DeviceType(From HVER), Drive size(From HVER) & DIS card ID(From HVER)
        if(lValidHVER)
        {
            this._motionDevice = lThisLineParser.getMotionDevice();
            this._driveSize = lThisLineParser.getDriveSize();
            this._disCardID = lThisLineParser.getDISDeviceID();
        }
        
        // create firmware version object
        FirmwareVersionUtil lCreator = new FirmwareVersionUtil();
        // Gets the empty _verLine when the firmware or hardware line was not found; validity then
        // depends on this returning null.
        this._firmwareVersion = lCreator.createFirmwareVersion(new DriveFirmwareLineParser(), this._verLine);
        
        // Ext Ver file is valid only when HVER & VER are valid
        if(lValidHVER && (this._firmwareVersion != null))
        {
            this._valid = true;
        }
        
        return this._valid;
    }

    /**
    * Method to check if a DIS1 Card is detected (by checking the DIS Card ID).
    * 
    * @return true if a DIS Card ID was found
    */
    public boolean isDIS1CardDetected()
    {
        boolean disCardDetected;

        // Relies on reset() setting the ID to "" rather than null.
        if (_disCardID.equals(""))
        {
            disCardDetected = false;
        }
        else
        {
            disCardDetected = true;
        }
        return disCardDetected;
    }

    /**
     * Method to return the firmware version.
     * 
     * @return FirmwareVersion
     */
    public FirmwareVersion getFirmwareVersion()
    {
        return _firmwareVersion;
    }

    /**
     * Getter for the Drive Type.
     * 
     * @return the drive type.
     */
    public DeviceType getMotionDevice()
    {
        return _motionDevice;
    }

    /**
     * Method to return the bootloader version.
     *
     * @return String
     */
    public String getBootloaderVersion()
    {
        return _bootloaderVersion;
    }

}
