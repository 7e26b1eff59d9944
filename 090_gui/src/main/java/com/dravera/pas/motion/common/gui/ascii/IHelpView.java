package com.dravera.pas.motion.common.gui.ascii;

public interface IHelpView {
	
    String ID = "com.dravera.pas.motion.common.gui.ascii.helpview";

    /**
     * This is the sentinel used to show an empty page and to clear the list selection.
     */
    String ABOUT_BLANK = "about:blank";

	/**
	 * show the context help for the given location
	 * 
	 * @param fileLocation the help file to show, or about:blank for an empty page
	 */
	void showHelp(String fileLocation);

}
