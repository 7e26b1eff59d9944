/*
 * Counts the documents queued and converted during a build, and pushes a "converted of total"
 * progress text to the build callback after each update. It also passes cancellation queries on to
 * the callback. Both counters change only inside synchronized methods, so several converters can
 * report into one instance. A null callback turns off progress display and makes isBuildCancelled
 * report false.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.PluginTexts;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * Collects the conversion progress of DeviceDocumentConverters during a build
 * and reports it to the build system callback.
 * 
 */
public class DeviceDocumentConverterDataCollector {
	
	/**
	 * May be null; both methods that use it check for null first.
	 */
	private IBuildSystemCallback _bsCallback = null;
	
	private int _totalNumDocs = 0;
	
	private int _numDocsConverted = 0;

    public DeviceDocumentConverterDataCollector(IBuildSystemCallback bsCallback) {
    	this._bsCallback = bsCallback;
    }
    
    public boolean isBuildCancelled() {
    	if (this._bsCallback == null)
    		return false;
    	return this._bsCallback.isBuildCancelled();
    }
    
    /**
     * Adds to the total instead of replacing it, so calls with 3 and then 5 give a total of 8.
     */
    public synchronized void setNumDocsToConvert(int numDocs) {
    	_totalNumDocs += numDocs;
    }
    
    /**
     * Each increment refreshes the progress text at once, e.g. "2 of 8" followed by "3 of 8".
     */
    public synchronized void updateNumDocsConverted(int numDocs) {
    	_numDocsConverted += numDocs;
    	this.displayProgress();
    }

    public void displayProgress() {
    	if (this._bsCallback == null)
    		return;
    	String progressTxt = NLS.bind(PluginTexts.BuildSystem_UpdateGeneratingBinaries, Integer.valueOf(_numDocsConverted), Integer.valueOf(_totalNumDocs));
    	this._bsCallback.setCurrentBuildTaskName(progressTxt);
    }

}
