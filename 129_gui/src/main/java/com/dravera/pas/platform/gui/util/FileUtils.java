/*
 * Keeps small data files in encrypted form and removes directories through the Windows shell.
 * readDecryptedFromFile reads a whole file as text and passes it to encryptData, which returns the
 * result of EncryptionCalculator.decryptToStringFromHex; writeToFile encrypts with
 * encryptFromStringToHex and writes that text out byte by byte. File and crypto failures are
 * logged and rethrown as RuntimeException. deleteDirectoryWithShellCommand runs rmdir in cmd.exe
 * and returns the process exit code.
 */
package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public class FileUtils {
	/**
	 * Created lazily by getLogger; this field should not be read directly.
	 */
	private static Logger logger = null;
	
	
	public static Logger getLogger() {
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(FileUtils.class);
		}
		
		return logger;
	}
	/**
	 * Reads the file and returns its decrypted contents.
	 * @param file
	 * @return
	 */
	public static String readDecryptedFromFile(File file){
		
		// An empty file never enters the loop, so the result is an empty string and decryption is
		// not tried.
		String userCredits = "";
		try {
			FileInputStream fis = null;
			BufferedInputStream bis = null;
			DataInputStream dis = null;
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);
			dis = new DataInputStream(bis);
				
			while (dis.available() != 0) {
				// convertInputToString reads to end of stream, so one pass normally empties the
				// stream and the loop ends.
				userCredits= convertInputToString(dis);
			}
				
			dis.close();
			bis.close();
			fis.close();	
			return userCredits;
		}catch(FileNotFoundException e){
			ExceptionLogger.logException(e);
			getLogger().error("File Not Found: FileUtils " + e);
			throw new RuntimeException(e);
		}catch(IOException e){
			ExceptionLogger.logException(e);
			getLogger().error("File IO exception: FileUtils " + e);
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * 
	 * @param inStream
	 * @return
	 * @throws IOException
	 */
	private static String convertInputToString(InputStream inStream) throws IOException{
		
		byte[] buffer = new byte[2048];
		
		int bytesRead;
		String fromFile;
		ByteArrayOutputStream bytesFromFile = new ByteArrayOutputStream();
		
		//write bytes from InputStream to outputstream
		bytesRead = inStream.read(buffer);
		// read returns -1 at end of stream; the 2048-byte buffer is appended until then.
		while(bytesRead >= 0){
			bytesFromFile.write(buffer, 0, bytesRead);
			bytesRead = inStream.read(buffer);
		}
		
		bytesFromFile.close();
		// The bytes become text in the platform default charset.
		fromFile = new String(bytesFromFile.toByteArray());
		
		return encryptData(fromFile);
		
	}//end convertInputToString
	
	/**
	 * Decrypts the given hex string.
	 * @param data
	 */
	public static String encryptData(String data){
		
		EncryptionCalculator encryptCalc = new EncryptionCalculator();
		String userCredit="0";
		
		try {
			// Any failure in decryption, such as text that is not valid hex input for the
			// calculator, becomes a RuntimeException.
			userCredit = encryptCalc.decryptToStringFromHex(data);
			return userCredit;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Problem with calculating key: FileUtils " + e);
			throw new RuntimeException(e);
		}
		
	}//end encryptData
	
	/**
	 * Encrypts the contents and writes them to the file.
	 * @param file
	 * @param contents
	 */
	public static void writeToFile(File file, String contents){

		String outputString = "";
		EncryptionCalculator encryptCalc = new EncryptionCalculator();
		try {
			// The encrypted hex result is computed before the file is opened, so an encryption
			// failure leaves the file untouched.
			outputString = new String(encryptCalc.encryptFromStringToHex(contents));
		} catch (Exception e1) {
			ExceptionLogger.logException(e1);
			getLogger().error("Write to File exception: FileUtils " + e1);
			throw new RuntimeException(e1);
		}
	    ByteArrayInputStream outputStream  = null;
        try {
			// getBytes uses the platform default charset, the same one readDecryptedFromFile uses
			// to turn bytes back into text.
			outputStream = new ByteArrayInputStream(outputString.getBytes());			
			FileOutputStream fos = new FileOutputStream(file);
			
	        int data;
	        char ch;
	        
	        while ((data = outputStream.read()) != -1){
				ch = (char) data;
	        	// read yields 0 to 255 and write keeps the low 8 bits, so each byte is written
	        	// unchanged.
	        	fos.write(ch);
	        }
	        
				fos.flush();
				fos.close();
        } catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Write to File exception: FileUtils " + e);
			throw new RuntimeException(e);
        } finally {
            try {
				if (outputStream != null){
					outputStream.close();
				}
            } catch (IOException e) {
            	ExceptionLogger.logException(e);
            	getLogger().error("",e );
            	throw new RuntimeException(e);
            }
        }
	}
	
	public static int deleteDirectoryWithShellCommand(String directoryPath) throws IOException{
		// a quote would end the quoted argument and let the rest run as shell commands
		if (directoryPath != null && directoryPath.indexOf('"') >= 0) {
			throw new IOException("Invalid path: " + directoryPath);
		}
		// Passed as one /C argument with the path in quotes; /S removes the whole tree and /Q
		// skips the confirmation.
		String[] command = new String[] {"cmd.exe","/C","rmdir /Q /S \"" + directoryPath +"\""};
		Process cmdProc = null;
		BufferedReader stdoutReader = null;
		BufferedReader stderrReader = null;
		
		try {
			getLogger().warn("Running command:" + Arrays.toString(command));
			cmdProc = Runtime.getRuntime().exec(command);

			// Consume Process output and error streams
			String line;
			stdoutReader = new BufferedReader(new InputStreamReader(cmdProc.getInputStream()));
			// Standard output is read to its end before standard error is read.
			while ((line = stdoutReader.readLine()) != null) {
				getLogger().log(Priority.DEBUG, line);
			}
			
			stderrReader = new BufferedReader(new InputStreamReader(cmdProc.getErrorStream()));
			while ((line = stderrReader.readLine()) != null) {
				getLogger().log(Priority.DEBUG, line);
			}	
			
			// The exit value read after the finally block is only taken once the process has
			// ended.
			cmdProc.waitFor();
		}
		catch(InterruptedException ex){
			// The interrupt flag is restored before the failure is reported as an IOException.
			Thread.currentThread().interrupt();
			throw new IOException("Interrupted while deleting folder/file:" + directoryPath, ex);
		}
		catch(IOException ex){
			getLogger().error("Could not delete following folder/file:" + directoryPath, ex);
			// -1 means the process could not be started.
			if (cmdProc == null)
				return -1;
			return cmdProc.exitValue();
		}
		finally{
			// The process and both readers are released on every path, including the early
			// returns.
			if (cmdProc != null)
				cmdProc.destroy();
			if (stdoutReader!=null)
				stdoutReader.close();
			
			if (stderrReader != null)
				stderrReader.close();
		}
		

		// waitFor has returned before this, so the exit value is available.
		return cmdProc.exitValue();
	}
	
	/**
	 * Runs the shell deletion once for a fixed path.
	 */
	public static void main(String[] args) throws IOException {
		FileUtils.deleteDirectoryWithShellCommand("c:/tmp");
	}
	
}
