/*
 * Fills a BIRT scripted data set with one row that holds an HTML table of the active project's
 * configuration. beforeOpen builds the table by walking every PASContentProposal in declaration
 * order, getting each value through getValue and HTML-encoding it, and stores the text as the only
 * map entry. fetch then hands that entry to column 1 and returns false on the next call. Values
 * owned by other plug-ins come from projectInfoContributor extensions; the last contributor map
 * fetched is cached in _networkReportProperties and reset in beforeOpen.
 */
package com.dravera.pas.platform.report.core.projectConfiguration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.platform.report.core.IProjectInfoContributor;
import com.dravera.pas.platform.report.core.projectConfiguration.resources.Messages;
import com.dravera.pas.platform.report.core.util.WordWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Provides Project Info to be displayed in the report.
 *
 */

public class ProjectConfigEventHandler extends ScriptedDataSetEventAdapter
{
  
  /**
   * Separator after each label, so a tag "Comments" renders as "Comments: ".
   */
  private static final String DIV = ": ";

  /**
   * Rows handed out by fetch; LinkedHashMap keeps insertion order, and beforeOpen leaves exactly
   * one entry.
   */
  private Map<Integer, String> _mpPrint = new LinkedHashMap<>();

  /**
   * Key for the next row; beforeOpen never resets it, so keys keep growing across opens, but the
   * map is cleared first so only the newest row is present.
   */
  private int _counter = 0;

  /**
   * Set at the end of beforeOpen; fetch dereferences it, so fetch must not run before beforeOpen.
   */
  private Iterator<Map.Entry<Integer, String>> _iteratorStat = null;

  /**
   * Keys looked up in contributor maps; the first two back the bind rows, the other three the
   * timing rows.
   */
  public static final String BIND_ENABLED_PROP_KEY = "BindDeviceProjectToDevice";
  public static final String BIND_PROJECT_KEY_PROP_KEY = "BindDeviceProjectToDeviceProjectKey";
  public static final String FS_WAIT_TIME = "FsSafetyNetpWaitTime";
  public static final String FS_SHB_CYCLE_TIME = "sHBCycleTime";
  public static final String MAX_TRANSMISSION_DELAY_TIME = "maxSafetyNETDelay";

  /**
   * Map from the most recent contributor lookup, null until the first lookup after beforeOpen.
   */
  private Map<String, Object> _networkReportProperties;

  @Override
  public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException
  {

    // Clearing both rows and cache keeps a reopened data set from showing an old row or values
    // cached for an earlier project.
    _mpPrint.clear();
    _networkReportProperties = null;

    StringBuilder sb = new StringBuilder(1024);

    printProjectConfigReport(sb);

    // The whole table is a single row, keyed by the counter's value before the increment.
    _mpPrint.put(_counter++, sb.toString());

    // The iterator is taken after the put, so it sees that one row.
    _iteratorStat = _mpPrint.entrySet().iterator();
  }

  /**
   * Content proposal definitions
   *
   */
  public static enum PASContentProposal
  {

    /**
     * Declaration order is the row order in the table. Only PROJECT_COMMENTS reads its property
     * directly in getValue; the others get values from helpers or contributors.
     */
    PROJECT_COMPATIBILITY_VERSION(Messages.REPORT_TEMPLATE_PROJECT_COMPATIBILITY_VERSION, null),
    PROJECT_FS_CONFIG_RECON_WAIT_TIME(Messages.REPORT_TEMPLATE_PROJECT_FS_CONFIG_RECON_WAIT_TIME_MS, null),
    PROJECT_FS_HBT_CYCLE_TIME(Messages.REPORT_TEMPLATE_PROJECT_FS_HBT_CYCLE_TIME, null),
    PROJECT_MAX_TRANS_DELAY_TIME(Messages.REPORT_TEMPLATE_PROJECT_MAX_TRANS_DELAY_TIME, null),
    PROJECT_COMMENTS(Messages.REPORT_TEMPLATE_PROJECT_COMMENTS_TITLE, IPasProject.Prop.COMMENT),
    //Disable Online changes
    PROJECT_DISABLE_ONLINE_CHANGE(Messages.REPORT_TEMPLATE_DISABLE_ONLINE_CHANGES_TITLE, IPasProject.Prop.DISABLE_ONLINE_CHANGE),
    PROJECT_PASCONNECT_SUBPROJECT(Messages.REPORT_TEMPLATE_PASCONNECT_SUBPROJECT, IPasProject.Prop.PASCONNECT_SUBPROJECT),
    PROJECT_PASCONNECT_VERSION(Messages.REPORT_TEMPLATE_PASCONNECT_VERSION, IPasProject.Prop.PASCONNECT_VERSION), PROJECT_PASCONNECT_EXCHANGE_FOLDER(Messages.REPORT_TEMPLATE_PASCONNECT_EXCHANGE_FOLDER, IPasProject.Prop.PASCONNECT_EXCHANGE_FOLDER),
    BIND_DEVICE_PROJECT_TO_DEVICE(Messages.REPORT_TEMPLATE_PROJECT_BIND_DEVICE_PROJECT_TO_DEVICE, null),
    BIND_DEVICE_PROJECT_TO_DEVICE_PROJECT_KEY(Messages.REPORT_TEMPLATE_PROJECT_BIND_DEVICE_PROJECT_TO_DEVICE_PROJECT_KEY, null);

    /**
     * Label shown in bold before the value.
     */
    private String tag;
    /**
     * Project property key, null for rows whose value comes from a contributor or helper.
     */
    private IPasProject.Prop property;

    private PASContentProposal(String tag, IPasProject.Prop property)
    {
      this.tag = tag;
      this.property = property;
    }

    public String getTag()
    {
      return tag;
    }

    public IPasProject.Prop getProperty()
    {
      return property;
    }
  }

  /**
    *<p>
    * Retrieve the network report property contributor using project info contributor.
    *</p>
    *  
    * @param activeProject
    * @param propId
    * @return the properties of the first contributor that contains the given key
    */
  private Map<String, Object> getNetworkReportContributor(IPasProject activeProject, String propId)
  {
    // Each contributor class is instantiated anew on every call and asked for its whole map; the
    // first map holding propId wins. An empty map is returned when no map holds it, when the
    // registry is absent, or when instantiation fails.
    try
    {
      IExtensionRegistry reg = Platform.getExtensionRegistry();
      if (reg == null)
        return new HashMap<String, Object>();
      IExtensionPoint ep = reg.getExtensionPoint("com.dravera.pas.platform.report.core.projectInfoContributor");
      IConfigurationElement[] ce = ep.getConfigurationElements();
      for (int i = 0; i < ce.length; i++)
      {
        IProjectInfoContributor contr = (IProjectInfoContributor) ce[i].createExecutableExtension("class");
        Map<String, Object> propertyContributor = contr.contribute(activeProject);
        if (propertyContributor.containsKey(propId))
        {
          return propertyContributor;
        }
      }
    }
    catch (CoreException e)
    {
      // The failure is logged and the loop stops; the caller gets an empty map rather than an
      // exception.
      ExceptionLogger.logException(e);
    }
    return new HashMap<String, Object>();
  }

  private void printProjectConfigReport(StringBuilder res)
  {
    projectPropertyDetails(res);
  }

  /**
   * Appends a table row for every content proposal of the active project.
   * 
   * @param parent
   * 
   */
  private void projectPropertyDetails(StringBuilder parent)
  {
    PasProject activeProject = null;

    // May be null when no project is active; getValue then yields an empty string for every row.
    activeProject = (PasProject) PlatformLogicPlugin.getProjectManager().getActivePasProject();
    // Each proposal adds an opening table tag and a row of two cells: the bold label with DIV,
    // then the encoded value spanning two columns. A single closing tag follows the loop.
    for (PASContentProposal contentProposal : PASContentProposal.values())
    {
      parent.append("<table>").append("<tr><td style='font-weight: bold' >").append(contentProposal.getTag()).append(DIV).append("</td>").append("<td colspan='2'>").append(getValue(activeProject, contentProposal))
          .append("</td></tr>");
    }
    parent.append("</table>");
  }

  private String getValue(PasProject activeProject, PASContentProposal contentProposal)
  {
    // Empty string is the result for a null project and for any unmatched case.
    String val = "";
    switch (contentProposal) {
      case PROJECT_COMPATIBILITY_VERSION:
        if (activeProject != null)
        {
          val = ProjectCompatibilityManager.getCurrentVersion(activeProject).toString();
        }
        break;
      case PROJECT_FS_CONFIG_RECON_WAIT_TIME:
        if (activeProject != null)
        {
          // The three timing rows and the two bind rows share the contributor cache, so
          // consecutive keys served by one contributor need one lookup.
          val = getPropertyFromNetworkReportContributor(activeProject, FS_WAIT_TIME);
        }
        break;
      case PROJECT_FS_HBT_CYCLE_TIME:
        if (activeProject != null)
        {
          val = getPropertyFromNetworkReportContributor(activeProject, FS_SHB_CYCLE_TIME);
        }
        break;
      case PROJECT_MAX_TRANS_DELAY_TIME:
        if (activeProject != null)
        {
          val = getPropertyFromNetworkReportContributor(activeProject, MAX_TRANSMISSION_DELAY_TIME);
        }
        break;
      case PROJECT_COMMENTS:
        if (activeProject != null)
        {
          val = activeProject.getProperty(contentProposal.getProperty());
        }
        break;
      case PROJECT_DISABLE_ONLINE_CHANGE:
        if (activeProject != null)
        {
          // The stored id is turned into its display text in two steps.
          val = DisableOnlineChangeUtils.getDisableOnlineChange(activeProject);
          val = DisableOnlineChangeUtils.getTextFromId(val);
        }
        break;
      case PROJECT_PASCONNECT_SUBPROJECT:
        if (activeProject != null)
        {
          val = PASconnectUtils.getTextFromId(PASconnectUtils.getPASconnectSubProject(activeProject));
        }
        break;
      case PROJECT_PASCONNECT_VERSION:
        if (activeProject != null)
        {
          val = PASconnectUtils.getPASconnectVersionLabel(activeProject);
        }
        break;
      case PROJECT_PASCONNECT_EXCHANGE_FOLDER:
        if (activeProject != null)
        {
          val = PASconnectUtils.getPASconnectExchangeFolder(activeProject);
        }
        break;
      case BIND_DEVICE_PROJECT_TO_DEVICE:
        if (activeProject != null)
        {
          val = getPropertyFromNetworkReportContributor(activeProject, BIND_ENABLED_PROP_KEY);
        }
        break;
      case BIND_DEVICE_PROJECT_TO_DEVICE_PROJECT_KEY:
        if (activeProject != null)
        {
          val = getPropertyFromNetworkReportContributor(activeProject, BIND_PROJECT_KEY_PROP_KEY);
        }
        break;
      default:
        break;
    }

    // Encoding is done here once for every value, so characters such as < or & in project data
    // don't break the table markup.
    return WordWrapper.encodeHTMLChars(val);
  }

  private String getPropertyFromNetworkReportContributor(PasProject activeProject, String propId)
  {
    String val = "";
    // The contributor properties are looked up again whenever the cached map lacks the key
    if (_networkReportProperties == null || !_networkReportProperties.containsKey(propId))
    {
      // The new map replaces the cache. For example, FS_WAIT_TIME loads contributor A's map;
      // FS_SHB_CYCLE_TIME then reuses it if A also holds that key, while a bind key served only by
      // contributor B reloads and swaps in B's map.
      _networkReportProperties = getNetworkReportContributor(activeProject, propId);
    }
    
    if(_networkReportProperties != null)
    {
      // The value is cast to String; a key absent from every contributor gives null here, because
      // the fallback map is empty.
      val = (String) _networkReportProperties.get(propId);
    }
    return val;
  }

 
  /**
   * 
   * @param activeProject
   * @param projectNameKey
   * @return value for the key from the first project info contributor that provides it, or an empty string
   */
  public static String getBind2PoolProperty(PasProject activeProject, String projectNameKey)
  {
    // Unlike the private lookup, a contributor counts only when its value for the key is non-null,
    // and that value is returned through toString. An empty string covers a missing registry, no
    // match, or a CoreException.
    try
    {
      IExtensionRegistry reg = Platform.getExtensionRegistry();
      if (reg == null)
        return "";
      IExtensionPoint ep = reg.getExtensionPoint("com.dravera.pas.platform.report.core.projectInfoContributor");
      IConfigurationElement[] ce = ep.getConfigurationElements();
      for (int i = 0; i < ce.length; i++)
      {
        IProjectInfoContributor contr = (IProjectInfoContributor) ce[i].createExecutableExtension("class");
        Map<String, Object> status = contr.contribute(activeProject);
        if (status.get(projectNameKey) != null)
          return status.get(projectNameKey).toString();
      }
      return "";
    }
    catch (CoreException e)
    {
      ExceptionLogger.logException(e);
    }
    return "";
  }

  @Override
  public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow updatableDataSetRow)
  {
    boolean fetchOk = false;

    // Once the single row has been returned, hasNext is false and returning false tells BIRT there
    // are no more rows.
    if (!_iteratorStat.hasNext())
    {
      return false;// single row only
    }

    Map.Entry<Integer, String> entrySet = _iteratorStat.next();
    String report = (String) entrySet.getValue();

    try
    {
      // The HTML table goes into column index 1 of the row.
      updatableDataSetRow.setColumnValue(1, report);
      fetchOk = true;
    }
    catch (ScriptException e)
    {
      // A failed set is logged and fetch returns false, so the row is dropped and reading stops.
      ExceptionLogger.logException(e);
    }
    return fetchOk;
  }
}
