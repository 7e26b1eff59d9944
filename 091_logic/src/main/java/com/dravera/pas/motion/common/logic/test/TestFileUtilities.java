package com.dravera.pas.motion.common.logic.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Contains simple methods for general file handling such as resolving bundle paths, loading to string and copying
 * 
 *
 */
public class TestFileUtilities
{

    /**
     * @param bundleName
     *            - the bundle name relative to which you wish to load the file
     * @param relativePath
     *            - path relative to bundle name, starting with /, ./ or no slash
     * @return the absolute file path
     * @throws IOException
     */
    public static String generateFileURLFromRelativePath(final String bundleName, final String relativePath) throws IOException
    {
        File result = null;
        
        Bundle bundle = Platform.getBundle(bundleName);
        Path p = new Path(relativePath);
        // If the bundle or the path is not found, find returns null and the conversion below
        // fails.
        URL find = FileLocator.find(bundle, p, Collections.EMPTY_MAP);
        URL fileURL = null;
        // For a bundle packed in a jar, toFileURL extracts the file into a cache and returns the
        // location of that copy.
        fileURL = FileLocator.toFileURL(find);
        // getPath keeps URL encoding, so a path containing spaces comes back with "%20" in it.
        result = new File(fileURL.getPath());
        return result.getAbsolutePath();
    }
    
    /**
     * the root is the com.dravera.pas.motion.common.logic.test bundle
     * 
     * @param relativePath
     *            - path relative to the bundle
     * @return the absolute file path
     */
    public static String generateFileURLFromRelativePath(final String relativePath) throws IOException
    {
    	return generateFileURLFromRelativePath("com.dravera.pas.motion.common.logic.test", relativePath);
    }

    /**
     * Load a file into string
     * 
     * @param url
     * @return
     * @throws IOException
     */
    public static String loadFileToString(final String url) throws IOException
    {
        File configFile = new File(url);
        return getFileString(configFile).toString();

    }

    /**
     * convert a file to a string buffer
     * 
     * @param file
     *            the file to convert
     * @return the converted file
     * @throws FileNotFoundException
     * @throws IOException
     */
    static public StringBuffer getFileString(final File file) throws FileNotFoundException, IOException
    {
        final StringBuffer returnBuffer = new StringBuffer();
        String line = null;
        BufferedReader fileReader = null;
        try
        {
            // FileReader uses the platform default charset.
            fileReader = new BufferedReader(new FileReader(file));
            while ((line = fileReader.readLine()) != null)
            {
                // Every line, the last one included, ends with the platform separator, so a file
                // without a final newline gets one and "\r\n" endings on a Unix system become
                // "\n".
                returnBuffer.append(line).append(System.getProperty("line.separator"));
            }
        }
        catch (final FileNotFoundException e)
        {
            throw (e);
        }
        catch (final IOException e)
        {
            throw (e);
        }
        finally
        {
            // An exception thrown by close replaces any exception that was thrown while reading.
            try
            {
                if (fileReader != null)
                {
                    fileReader.close();
                }
            }
            catch (final IOException e)
            {
                throw (e);
            }
        }
        return returnBuffer;
    }

    /**
     * An existing destination file is overwritten.
     */
    public static void copyFile(String sourceFilePath, String fileCopyDestination) throws IOException
    {
    	InputStream inStream = null;
    	OutputStream outStream = null;
    	
    	try
    	{
    		File afile = new File(sourceFilePath);
    		File bfile = new File(fileCopyDestination);
    		inStream = new FileInputStream(afile);
    		outStream = new FileOutputStream(bfile);
    		
    		byte[] buffer = new byte[1024];
    		int length;

    		// read returns -1 at end of stream; a zero-length buffer is never passed, so zero does
    		// not end the loop early.
    		while ((length = inStream.read(buffer)) > 0)
    		{
    			outStream.write(buffer, 0, length);
    		}

    		// These streams are only closed when the copy succeeds; after an exception they stay
    		// open.
    		inStream.close();
    		outStream.close();

    		System.out.println(afile.getName() + " is copied successfully to " + bfile.getAbsolutePath());
    	}
    	catch (IOException e)
    	{
    		// Copy failures are printed and swallowed, so a caller cannot tell that the copy
    		// failed even though the method declares IOException.
    		e.printStackTrace();
    	}
    }
    
    
}
