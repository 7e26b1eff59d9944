package com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import org.apache.log4j.Logger;

public class DeviceInfoSerializer
{
    /**
     * Marker written before the serialized object; readers scan for it, so changing these bytes
     * makes every previously written array unreadable.
     */
    private static final byte[] HEADER = { 0x1B, 0x30, (byte)0xF9, (byte)0xC7, 0x35, 0x29, 0x09, (byte)0xC6 };
    private static Logger logger = null;
    
    /**
     * Lazily fetched on first use; unsynchronized, so concurrent first calls may each fetch the
     * logger.
     */
    private static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(DeviceInfoSerializer.class);
        }
        return logger;
    }
    
    /**
     *  Writes the device information to the byte array 
     * @param deviceInfo
     * @return byte array or null if marshalling failed
     */
    public static byte[] writeToByteArray(SerializedDeviceInfo deviceInfo)
    {
        ObjectOutputStream oos;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try
        {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(deviceInfo);
            oos.close();
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(null, e);
            return null;
        }
        // Result is HEADER followed by the Java serialization stream, e.g. 8 header bytes plus the
        // object bytes.
        byte[] tmpByteArray = bos.toByteArray();
        byte[] byteArray = new byte[HEADER.length + tmpByteArray.length];
        System.arraycopy(HEADER, 0, byteArray, 0, HEADER.length);
        System.arraycopy(tmpByteArray, 0, byteArray, HEADER.length, tmpByteArray.length);
        return byteArray;
    }
    
    /**
     *  Reads the device information from the byte array 
     * @param byteArray
     * @return the device information or null if reading failed
     */
    public static SerializedDeviceInfo readFromByteArray(byte[] byteArray)
    {
        // Returns -1 when no header is present; a null array throws here rather than returning
        // null.
        int startPos = findStartPosOfDeviceInfo(byteArray);
        if (startPos == -1)
        {
            getLogger().error("Failed to find header in byte array");
            return null;
        }
        
        ObjectInputStream ois;
        byte[] deviceInfo = new byte[byteArray.length];
        ByteArrayInputStream bis = new ByteArrayInputStream(byteArray, startPos,
                byteArray.length - startPos);
        try
        {
            ois = createDeviceInfoInputStream(bis);
            // Stream exceptions and unknown classes are logged and yield null; a
            // ClassCastException is not caught.
            SerializedDeviceInfo sdi = (SerializedDeviceInfo) ois.readObject();
            ois.close();
            return sdi;
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(null, e);
        }
        catch (ClassNotFoundException e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(null, e);
        }
        return null;
    }

    private static ObjectInputStream createDeviceInfoInputStream(InputStream in) throws IOException
    {
        return new ObjectInputStream(in)
        {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                String name = desc.getName();
                // Only the device info class and byte arrays may be resolved, matching the fields
                // of SerializedDeviceInfo; adding a field of another type needs an entry here or
                // reading fails with InvalidClassException.
                if (!SerializedDeviceInfo.class.getName().equals(name)
                        && !byte[].class.getName().equals(name))
                {
                    throw new InvalidClassException(name, "Unexpected class in device information");
                }
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * 
     * @param byteArray
     * @return index of first char after the header of the serialized device byte array.
     */
    public static int findStartPosOfDeviceInfo(byte[] byteArray)
    {
        // search for the header inside the byte array and return the index 
        // behind the header (where the serialized device info starts)
        for (int i = 0; i< byteArray.length; i++)
        {
            //search for first char
            if (byteArray[i] == HEADER[0])
            {
                // found first char
                int startPos = i;
                boolean foundHeader = true;
                int hi = 0;
                // A mismatch only abandons this candidate; the outer loop resumes at i + 1, so a
                // header preceded by stray bytes matching its first byte is still found.
                while (startPos < byteArray.length && hi < HEADER.length)
                {
                    // compare rest of header
                    if(byteArray[startPos] == HEADER[hi])
                    {
                        hi++;
                        startPos++;
                    }
                    else
                    {
                        foundHeader = false;
                        break;
                    }
                }
                // A header ending at or one byte before the end is rejected, so a match needs at
                // least two bytes after it; otherwise the scan continues with the next candidate.
                if (foundHeader && startPos < byteArray.length-1)  // startPos must be at least for one char within the byte array 
                {
                    return startPos;
                }
            }
        }
        return -1;
    }
    
    /*
     * 
     * Returns the name of the file for the serialized device information. 
     */
    public static String getSerializedDeviceInfoFileName(String networkId)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("network");
        sb.append(".");
        sb.append(networkId);
        sb.append(".");
        sb.append("deviceMd5");
        return sb.toString();
    }
    
    public static void main(String[] args) throws IOException, ClassNotFoundException
    {
        byte[] md5 = { 1, 2, 3, 4, 5, 6, 7, 8 };
        SerializedDeviceInfo deviceInfo = new SerializedDeviceInfo(md5, true);

        byte[] serializeData = writeToByteArray(deviceInfo);
        findStartPosOfDeviceInfo(serializeData);
        readFromByteArray(serializeData);
    }        
}
