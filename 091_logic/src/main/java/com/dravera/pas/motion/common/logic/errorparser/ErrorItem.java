/*
 * Holds one error line's text and a timestamp; each call to setErrorText re-stamps the item with
 * the current time, so time stays empty until text is first set.
 */
package com.dravera.pas.motion.common.logic.errorparser;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ErrorItem {
    
    private String errorText = "";
    private String time = "";
    
    public String getErrorText() {
        return errorText;
    }
    
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        updateTime();
    }
    
    public String getTime() {
        return time;
    }
    
    /**
     * Updates the timestamp of this error
     */
    private void updateTime() {
        Date date = Calendar.getInstance().getTime();
        // The no-argument SimpleDateFormat uses the default locale's short date and time pattern.
        DateFormat dateFormat = new SimpleDateFormat();
        String strDate = dateFormat.format(date);
        
        time = strDate;
    }
}
