/*
 * Reads the context help CSV from the given directory and writes a properties file next to it,
 * with one "id=topic" line per context ID. Each row's column 0 holds comma-separated context IDs
 * and column 2 the topic ID, so every ID in a row maps to that row's topic. main checks that the
 * directory argument exists before calling createPropertiesFile.
 */
package com.dravera.pas.platform.gui.helpfilegenerator;

import au.com.bytecode.opencsv.CSVReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class HelpFileGenerator {
    
    /**
     * Both file names are appended directly to the directory path passed in, with a leading
     * backslash as separator.
     */
    private static final String HELP_CSV_FILE = "\\contexthelpmap.csv";
    private static final String PROPERTIES_FILE = "\\topicindex.properties";
    private static final String COMMA = ",";
    private static final String NL = System.lineSeparator();
    private static final String EQUALS = "=";
    
    public static void createPropertiesFile(String pathToHelpFiles) throws IOException {
        CSVReader reader = new CSVReader(new FileReader(pathToHelpFiles + HELP_CSV_FILE));
        BufferedWriter out = new BufferedWriter(new FileWriter(pathToHelpFiles + PROPERTIES_FILE));
        List<String[]> helpCSVData = reader.readAll();
        for (String[] row : helpCSVData) {
            String pieKey = row[0]; //Column 0 contains pie contextIds
            String topicId = row[2]; //Column 2 contains topicIds
            // Example: a row with column 0 "a, b" and column 2 " t1 " writes "a=t1" and "b=t1",
            // because each piece and the topic are trimmed. A row with fewer than three columns
            // throws ArrayIndexOutOfBoundsException at the topic lookup.
            for (String s : pieKey.split(COMMA)) {
                // An empty column 0 splits to a single empty piece, so that row writes nothing.
                if (s.isEmpty()) //Check to avoid adding blank Ids to properties file
                    break;
                out.write(s.trim() + EQUALS + topicId.trim());
                out.write(NL);
            }
        }
        // Closing flushes the buffered writer; before this the file may still be incomplete.
        out.close();
        System.out.println("Created new properties file at the following path: " + pathToHelpFiles + PROPERTIES_FILE);
    }
    
    public static void main(String[] args) throws IOException {
        if (args.length > 0) {
            File file = new File(args[0]);
            if (!file.exists()) {
                throw new IllegalArgumentException("The specified directory does not exist: " + file.getAbsolutePath());
            }
            createPropertiesFile(args[0]);
        } else {
            System.out.println("Please Specify a program argument in your launcher containing a relevant path to the help file \\contexthelpmap.csv");
        }
        
    }
    
}
