/*
 * Writes a CSV file pairing each device's name with the serial number of the SD card it is bound
 * to, for devices not downloaded by USB.
 */
package com.dravera.pas.platform.online.indirectDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class SecureCsvWriter {

    private static final String SEPARATOR = ",";

    //the name of the file created
    public static final String CSV_DEFAULT_FILENAME = "security_sd_card_data.csv";


    /**
     * Writes nothing and creates no file when no device passes the filter, so an existing file of
     * the same name is left untouched.
     */
    public void writeSecureSerialCSVData(final Collection<IndirectDownloadDevice> indirectDevices,
            final File downloadTarget) throws IOException {

        // collect all filtered devices as flat list
        final List<IndirectDownloadDevice> devicesForWriting = indirectDevices.stream()
                .filter(d -> d.isBoundToSDCard() && !d.isUsbDownload())
                .collect(Collectors.toList());


        // nothing to do here...
        if (devicesForWriting.isEmpty()) {
            return;
        }

        // Placed directly inside downloadTarget under the fixed name, replacing any earlier file
        // there.
        final File csvFile = new File(downloadTarget, CSV_DEFAULT_FILENAME);

        final StringBuilder secureCSV = new StringBuilder();

        for (IndirectDownloadDevice device : devicesForWriting) {
            // append one line "Devicename,SD_Serial_number"
            secureCSV.append(device.getDeviceName());
            secureCSV.append(SEPARATOR);
            secureCSV.append(device.getBoundToSDCardSerialNumber());
            // One row per device, e.g. a device named Press1 with card serial 1234 gives the line
            // Press1,1234 followed by the platform line separator.
            secureCSV.append(System.lineSeparator());
        }

        final OutputStream output = new FileOutputStream(csvFile);
        final OutputStreamWriter osWriter = new OutputStreamWriter(output, StandardCharsets.UTF_8);

        osWriter.write(secureCSV.toString());

        osWriter.close();
    }

}
