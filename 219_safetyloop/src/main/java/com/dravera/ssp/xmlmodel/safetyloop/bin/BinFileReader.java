package com.dravera.ssp.xmlmodel.safetyloop.bin;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.SafetyloopConfigReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.HeaderReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ByteSource;
import com.dravera.ssp.xmlmodel.safetyloop.common.ListOutPutter;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.apache.log4j.Logger;
import org.joda.primitives.list.impl.ArrayByteList;

/**
 * Reads bin files and parses their header information.
 */
public class BinFileReader {
    /**
     * The three collaborators share one buffer: the header reader reads through the typed reader,
     * which reads from this source, so each instance keeps one parse state and main creates a
     * fresh reader per file.
     */
    private ByteSource source = new BinaryBuffer();
    private IReader reader = new TypedValueReader(source);
    private HeaderReader headerInfo = new HeaderReader(reader);

     private static Logger logger = Logger.getLogger(LoggerConfig.class);

    /**
     * Constructor for BinFileReader
     */
    public BinFileReader() throws SafetyloopException {
    }

    /**
     * The main method of BinFileReader
     *
     * @param args The arguments
     */
    public static void main(String[] args) {
         // Set before any logging so the log4j 1 configuration is picked up.
         System.setProperty("log4j1.compatibility", "true");
        if( args.length != 1)
        {
            System.err.println("need a bin file to read");
            System.exit(-1);
        }
        else
        {
            System.out.println("Input arg = " + args[0]);
        }

        File file = new File (args[0]);
        try
        {
            // A directory argument parses only the header of each regular file, with results
            // discarded, so any exception stops the whole loop and skips the remaining files.
            if(file.isDirectory())
            {
                // listFiles returns null if the directory cannot be read, which would throw here
                // and end in the catch below.
                File[] children = file.listFiles();
                for (File child : children)
                {
                    if(child.isFile())
                    {
                        BinFileReader catReader = new BinFileReader();
                        IHeaderInfo headerInfo = catReader.parseFile(child);
                    }

                }


            }
            else if( file.isFile())
            {


                BinFileReader catReader = new BinFileReader();
                catReader.parseFile(file);

                // The file is read and decoded a second time because parseFile keeps only the
                // header result; the full payload goes to a separate block reader with its own
                // buffer.
                ArrayByteList data = BinFileReader.readFileBytes(file);
                byte[] payload = BinaryCodec.decode(data);

                BinaryBuffer binaryBuffer = new BinaryBuffer();
                TypedValueReader typedValueReader = new TypedValueReader(binaryBuffer);
                IBinReader binSafetyloopConfigReader = new SafetyloopConfigReader(typedValueReader);
                ListOutPutter lst = new ListOutPutter(binSafetyloopConfigReader.read(payload));
                System.out.println(

                        lst.toString()

                );

            }
            else
            {
               System.out.println("Argument ist kein Directory!");
                System.exit(-1);
            }
        }
        catch(Exception ex)
        {
            // Any failure only prints the message without a newline or stack trace, and the exit
            // status stays zero.
            System.err.print(ex.getMessage());
        }

    }

    /**
     * Gets the headerInfo attribute of the BinFileReader object
     *
     * @param file The file
     * @return The headerInfo value
     * @throws Exception An exception object
     */
    public IHeaderInfo parseFile(File file) throws Exception {
        // Read file content
        ArrayByteList data = BinFileReader.readFileBytes(file);

        // Decode
        byte[] dec = BinaryCodec.decode(data);

        // Parse header
        return this.parseBytes(dec);
    }



    /**
     * Gets the headerInfo attribute of the BinFileReader object
     *
     * @param data The data to read
     * @return The headerInfo value
     * @throws SafetyloopException An exception object
     */
    public IHeaderInfo parseBytes(byte[] data) throws SafetyloopException {
        // Parses into the shared header object and returns that same instance, so a later call
        // overwrites what an earlier caller holds.
        this.headerInfo.parse(data);

        return this.headerInfo;
    }



    /**
     * Gets the byte list which contains the content of file you want to read.
     *
     * @param file The file
     * @return The fileBytes value
     * @throws Exception An exception object
     */
    public static ArrayByteList readFileBytes(File file) throws Exception {
        logger.trace("Filename: " + file.getName());
        DataInputStream dis = null;
        ArrayByteList buffer = new ArrayByteList();

        try {
            dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));

            // available() is used as the end-of-file test on a buffered file stream; bytes are
            // copied one at a time into the list.
            while (dis.available() != 0) {
                byte b = dis.readByte();

                buffer.add(b);
            }
        } finally {
            // The stream is closed even when reading fails; a close failure replaces any earlier
            // exception.
            if (dis != null) {
                dis.close();
            }
        }

        return buffer;
    }
}
