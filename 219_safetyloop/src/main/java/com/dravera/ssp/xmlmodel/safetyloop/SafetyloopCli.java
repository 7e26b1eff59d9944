/*
 * Command line entry that checks six arguments, maps endianness, alignment, channel and fsst to
 * the values SafetyLoop takes, then runs one comparison and prints its outcome. The second file's
 * name picks the path: one ending in .xml is read as text and compared as a dataflow string, while
 * any other file is read as bytes, passed through BinaryCodec.decode and compared as binary. An
 * invalid argument prints a message and exits with a negative code tied to that argument.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.bin.BinFileReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Command line tool to verify an input xml file against a bin file
 */
public class SafetyloopCli {

    /**
     * @param args command line arguments
     * @throws Exception everything
     */
    public static void main(String[] args) throws Exception {
        // Set before SafetyLoop is first used, since its static initializer reads
        // safetyloop.properties and sets the log level and loop registry when the class loads.
        System.setProperty("log4j1.compatibility", "true");

        // The placeholder 3 is overwritten on every path that reaches SafetyLoop, because an
        // unmatched endianness or channel exits first.
        int endianess = 3;
        int alignment = 3;
        int channel = 3;
        String fsst = null;

        // Fewer than six arguments prints the usage and exits with -1, and extra arguments are
        // ignored.
        if (args.length < 6) {
            System.err.println("arg 1: source xml file");
            System.err.println("arg 2: source bin file");
            System.err.println("arg 3: endianess (\"big\" or \"lit\")");
            System.err.println("arg 4: alignment 1|2|4|8");
            System.err.println("arg 5: channel \"A\" or \"B\"");
            System.err.println("arg 6: fsst \"fs\" oder \"st\"");
            System.exit(-1);
        }

        File f1 = new File(args[0]);
        File f2 = new File(args[1]);
        // Exit codes are -1 for usage or a missing xml file, -2 for the bin file, -3 for
        // endianness, -4 for alignment and -5 for channel.
        if (!f1.exists() || !f1.isFile()) {
            System.err.println("can't locate xml file or didn't ends with \".xml\"");
            System.exit(-1);
        }
        if (!f2.exists() || !f2.isFile()) {
            System.err.println("can't locate bin file " + args[1]);
            System.exit(-2);
        }

        System.out.println("source xml: " + f1.getAbsolutePath());
        System.out.println("source bin: " + f2.getAbsolutePath());
        // check endianess
        if (args[2].toLowerCase().compareTo("big") == 0) {
            // The match ignores case, so "BIG" gives 0 and "Lit" gives 1.
            endianess = 0;
        }
        else if (args[2].toLowerCase().compareTo("lit") == 0) {
            endianess = 1;
        }
        else {
            System.err.println("Wrong endianes" + args[2]);
            System.exit(-3);
        }
        System.out.println("endianess: " + endianess);
        //check alignment
        alignment = Integer.parseInt(args[3]);
        // A non-numeric alignment never reaches this check, because parseInt throws
        // NumberFormatException out of main.
        if (alignment != 1 && alignment != 2 && alignment != 4 && alignment != 8) {
            System.err.println("Wrong alignment" + args[3]);
            System.exit(-4);
        }
        System.out.println("alignment: " + alignment);
        //check channel
        if (args[4].toLowerCase().compareTo("a") == 0) {
            // Channel "a" or "A" maps to 1, and "b" or "B" maps to 2.
            channel = 1;
        }
        else if (args[4].toLowerCase().compareTo("b") == 0) {
            channel = 2;
        }
        else {
            System.err.println("Wrong channel" + args[4]);
            System.exit(-5);
        }
        System.out.println("channel: " + channel);

        //check fs
        if (args[5].toLowerCase().compareTo("fs") == 0) {
            fsst = "fs";
        }
        else {
            // Any value other than fs, in any case, only prints a warning and falls back to st
            // instead of exiting.
            System.err.println("Safetyloop parameter NOK! fsst=\""
                    + args[5] + "\"");
            fsst = "st";
        }
        System.out.println("fsst: " + fsst);

        //do the Safetyloop
        boolean safetyloopOK = false;
        // An xml-named second file takes the string overload of compareFile, and every other file
        // takes the byte-array overload.
        if (f2.getName().endsWith(".xml")) {
            String strFile = readFileContent(args[1]);
            SafetyLoop safetyLoop = new SafetyLoop(endianess,
                    alignment, channel, fsst);
            safetyloopOK = safetyLoop.compareFile(args[0], strFile);
        }
        else {
            // The raw file bytes go through BinaryCodec.decode before they are handed to the
            // binary comparison.
            byte[] binaryContent = BinaryCodec.decode(BinFileReader
                    .readFileBytes(f2));
            SafetyLoop safetyLoop = new SafetyLoop(endianess,
                    alignment, channel, fsst);
            safetyloopOK = safetyLoop.compareFile(args[0], binaryContent);
        }

        // In both branches main returns normally, so the result shows only in this printed line
        // and not in the exit status.
        if (safetyloopOK) {
            System.out.println("Safetyloop was OK!");
        }
        else {
            System.out.println("Safetyloop had an error!");
        }

    }

    /**
     * Read File with FileInputStream. File is converted to a string.
     *
     * @param file absolute or relative path to file
     * @return file content in form of a string. If an error occurs, the
     *         content read so far is returned.
     */
    private static String readFileContent(String file) {
        // Reads one char at a time through an InputStreamReader that uses the platform default
        // charset, so the text decodes according to that charset.
        int val = 0;
        StringBuilder content = new StringBuilder();

        InputStream fileStream = null;
        InputStreamReader isr = null;
        try {
            try {
                fileStream = new BufferedInputStream(
                        new FileInputStream(file));
                isr = new InputStreamReader(fileStream);
                val = isr.read();
                while (val != -1) {
                    content.append((char) val);
                    val = isr.read();
                }
            } finally {
                if (fileStream != null) {
                    fileStream.close();
                }
                if (isr != null) {
                    isr.close();
                }
            }
        } catch (IOException e) {
            // An IOException is only printed, and the content read before the error is returned,
            // which may be empty.
            e.printStackTrace();
        }

        return content.toString();
    }
}
