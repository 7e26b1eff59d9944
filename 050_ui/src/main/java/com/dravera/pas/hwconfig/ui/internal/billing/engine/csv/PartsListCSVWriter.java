package com.dravera.pas.hwconfig.ui.internal.billing.engine.csv;

import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.hwconfig.ui.internal.billing.info.InfoBeanSorter;
import com.dravera.pas.hwconfig.ui.internal.billing.info.InformationBean;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Creates the CSV file with given location and name.
 */
public final class PartsListCSVWriter
{
  /**
   * First line of the file; spreadsheet programs read it as the column separator declaration, so
   * it must precede the header row.
   */
  private static final String SEPARATOR_LINE = "sep=;";

  /**
   * Only static use; no instances.
   */
  private PartsListCSVWriter()
  {
  }

  /**
   * Creates CSV file.
   * 
   * @param monitor the progress monitor
   * @param values all information beans which should be part of CSV file
   * @param outputFile the location of the CSV file
   * 
   * @throws IOException if CSV file cannot be created
   */
  public static void write(IProgressMonitor monitor, Collection<InformationBean> values, String outputFile) throws IOException
  {
    BufferedWriter out = null;
    try
    {
      List<InformationBean> orderItems = new ArrayList<InformationBean>();
      for (InformationBean information : values)
      {
        orderItems.add(information);
      }
      // One progress unit after copying the beans and one after writing the rows, so callers
      // should budget two units.
      monitor.worked(1);

      File file = new File(outputFile);

      // Opening the writer replaces any existing content, so an existing file of the same name is
      // overwritten rather than appended to.
      if (!file.exists())
      {
        file.createNewFile();
      }

      FileWriter fw = new FileWriter(file.getAbsoluteFile());
      out = new BufferedWriter(fw);

      // declares the column separator used in the file
      out.write(SEPARATOR_LINE);
      out.newLine();
      out.write(String.format("%s;%s;%s", PluginTexts.PartsList_OrderNumber_Column_Title,
                              PluginTexts.PartsList_PartName_Column_Title, PluginTexts.PartsList_Quantity_Column_Title));
      out.newLine();
      // The second newLine leaves one empty line between the header row and the first data row.
      out.newLine();

      // Sorting works on the copied list, so the caller's collection keeps its order.
      Collections.sort(orderItems, new InfoBeanSorter());

      for (InformationBean orderItem : orderItems)
      {
        // Fields are joined without quoting or escaping, so a description containing ';' or a line
        // break shifts or splits the columns of that row.
        out.write(String.format("%s;%s;%s", orderItem.getOrderNumber(), orderItem.getDescription(), orderItem.getQuantity()));
        out.newLine();
      }

      monitor.worked(1);
    }
    finally
    {
      // Closing only if the writer was created; a failure before that leaves nothing to close.
      if (out != null)
      {
        out.flush();
        out.close();
      }
    }
  }

}
