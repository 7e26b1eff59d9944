/*
 * Gives the URL path of this class's own compiled class file.
 */
package com.dravera.ssp.xmlmodel.constants;

public class Constants {
	
	
	public static String getMe() {
		   return Constants.class.getResource("Constants.class").getPath(); 
	}

}
