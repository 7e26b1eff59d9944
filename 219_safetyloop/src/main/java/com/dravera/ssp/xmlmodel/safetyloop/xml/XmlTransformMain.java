package com.dravera.ssp.xmlmodel.safetyloop.xml;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.XMLTransformer;

import java.io.File;

import javax.xml.transform.TransformerFactoryConfigurationError;

/**
 * If you want to use the loop (compiler) as tool for creating the text files
 * with the information in the other direction, you have to write a xsl-file
 * and call this main with 3 parameters.
 * 
 * arg 1: The path to the xml configuration file.
 * arg 2: The path to the xsl-file which will be used for the transformation.
 * arg 3: The path to the output file; if it is empty, the input file path
 *        extended with ".txt" is used.
 */
public class XmlTransformMain {

	/**
	 * @param args the arguments
	 * @throws TransformerFactoryConfigurationError possible on configuring
	 * @throws Exception possible by creating
	 */
	public static void main(String[] args) throws TransformerFactoryConfigurationError, Exception {
		// This property is set before any transformer is created, so that logging setup done later
		// sees it.
		System.setProperty("log4j1.compatibility", "true");
		// Exactly three arguments are required; to use the default output, the third argument must
		// be passed as an empty string.
		if(args.length != 3){
			System.err.println("arg 1: source xml file");
			System.err.println("arg 2: source xsl file");
			System.err.println("arg 3: output txt path");
			System.exit(-1);
		}
		File xmlFile = new File(args[0]);
		File xslFile = new File(args[1]);
		String outPath = args[2];
		
		// The input file must end in ".xml" and be an existing regular file, otherwise the program
		// exits with -1 and nothing is written.
		if(!args[0].endsWith(".xml") || !xmlFile.exists() || !xmlFile.isFile()){
			System.err.println("can't locate xml file or didn't ends with \".xml\"");
			System.exit(-1);
		}
		if(!args[1].endsWith(".xsl") || !xslFile.exists() || !xslFile.isFile()){
			System.err.println("can't locate xsl file or didn't ends with \".xsl\"");
			System.exit(-1);
		}
		// An empty output path falls back to the input path plus ".txt", for example "a.xml"
		// becomes "a.xml.txt".
		if(args[2].isEmpty())
			outPath = args[0] + ".txt";

		XMLTransformer.processXSL(args[0], args[1], outPath);

	}
}
