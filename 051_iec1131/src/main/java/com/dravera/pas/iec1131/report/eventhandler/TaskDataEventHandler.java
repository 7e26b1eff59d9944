/*
 * Fills a BIRT text item, once per POU, with the task that the POU's program is deployed to.
 * onPrepare gathers the POU list, either from the project model when the PRINT_REPORT render
 * option is "NO" or otherwise from the active editor, and stores it with a starting index of 0 as
 * report parameters. onRender reads both parameters back, renders the POU at that index and writes
 * the advanced index back, so onPrepare must run first. Programs get task details or an undeployed
 * message, and other POUs get N/A.
 */
package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.ui.IEditorPart;

public class TaskDataEventHandler implements ITextItemEventHandler
{
    /**
     * Report parameter that holds the index of the next POU to render; onPrepare sets it to 0 and
     * each onRender call advances it.
     */
    private static final String POU_NUMBER_TASK = "POU_NUMBER_TASK";
    /**
     * Report parameter that holds the POU list, which onPrepare sets and onRender reads back.
     */
    private static final String POUS_LIST = "POU_List";
    
    @Override
    public void onCreate(ITextItemInstance item, IReportContext context)
    {
        
    }
        
    @Override
    public void onPrepare(ITextItem item, IReportContext context)
    {
        Object printOption = context.getRenderOption().getOption("PRINT_REPORT");
        
        // A value of "NO" takes the project model from the app context entry "pasProject"; any
        // other value takes POUs from the entry "activeEditor".
        if(printOption.equals("NO"))
        {
            Object pasProjectObject = context.getAppContext().get("pasProject");
            // When the entry is not an IPasProject, neither parameter is set here.
            if(pasProjectObject instanceof IPasProject)
            {
                IPasProject pasProject = (IPasProject) pasProjectObject;
                Project project = pasProject.getModel();
                List<POU> pouList = ReportUtils.getPOUsForReport(project);
                
                // Starting at 0 makes the first onRender call show the first POU in the list.
                context.setParameterValue(POU_NUMBER_TASK,new Integer(0));
                context.setParameterValue(POUS_LIST,pouList);
            }   
        }
        else
        {
            Object activeEditorObj = context.getAppContext().get("activeEditor");
            if(activeEditorObj instanceof IEditorPart)
            {
                IEditorPart editor = (IEditorPart)activeEditorObj;
                List<POU> pouList = ReportUtils.getPOUsForReport(editor);            
                context.setParameterValue(POU_NUMBER_TASK,new Integer(0));
                context.setParameterValue(POUS_LIST,pouList);
            }
        }
    }
    
    @Override
    public void onRender(ITextItemInstance instance, IReportContext context)
    {
        // Each render call handles the next POU in the list and advances the stored index
        int pouNum = (Integer) context.getParameterValue(POU_NUMBER_TASK);
        List<POU> pouList = (List<POU>) context.getParameterValue(POUS_LIST);
        StringBuilder allData = new StringBuilder();
        try
        {
            // When the index reaches the list size, every POU has been shown, so the method
            // returns without setting text or advancing. For example, with 3 POUs, index 3 returns
            // at once, and so does every later call.
            if(pouNum == pouList.size())
            {
                return;
            }
            POU pou = pouList.get(pouNum);                                 
            // Only ProgramImpl POUs have a deployment lookup; every other POU type takes the N/A
            // branch below.
            if(pou instanceof ProgramImpl)
            {    
                ProgramImpl program = (ProgramImpl)pou;
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
                // The program's link finds its deployed leaf task in the owning PAS project; a
                // null result means the program is not deployed.
                Task task = DeploymentUtilities.getDeployedLeafTask(pasProject, program.getLink());
                allData.append("<HTML>"); //$NON-NLS-1$
                allData.append("<PRE>"); //$NON-NLS-1$
                allData.append("<font face=\"sans-serif\">");//$NON-NLS-1$
                if(task == null)
                {
                    // An undeployed program still gets the same HTML wrapper, holding the
                    // localized message instead of task details.
                    allData.append(ResourceMessages.PouTaskDetails_Undeployed);
                }
                else
                {
                    // The brackets are written as HTML character references so the text stays
                    // literal inside the HTML markup. Example: "T1 &#91;High, 10ms, Cyclic&#93;"
                    // shows as "T1 [High, 10ms, Cyclic]".
                    String taskData = task.getEditorDisplayName() + " &#91;" + task.getTaskPriority().getLocalisedName() + ", " + 
                            task.getCycleTime() + "ms, " + 
                            task.getTaskType().getLocalisedName() + "&#93;";
                    allData.append(taskData);
                }
                allData.append("</font>"); //$NON-NLS-1$
                allData.append("</pre>"); //$NON-NLS-1$
                allData.append("</HTML>"); //$NON-NLS-1$
                instance.setText(allData.toString());
            }
            else
            {
                // Non-program POUs still advance the index below, which keeps the list and the
                // rendered rows aligned.
                allData.append("<html>"+ " N/A "+"</html>");
                instance.setText(allData.toString());
            }
            // The index advances after text was set; if an exception is thrown first, the catch
            // block advances it, so the next call moves on to the following POU.
            pouNum = pouNum + 1;
            context.setParameterValue(POU_NUMBER_TASK,new Integer(pouNum));            
        }
        catch (Exception e)
        {
            // The exception is logged and not rethrown, so rendering of the rest of the report
            // continues.
            ExceptionLogger.logException(e);
            context.setParameterValue(POU_NUMBER_TASK,new Integer(pouNum + 1));
        }
    }
       
    @Override
    public void onPageBreak(ITextItemInstance textItemInstance, IReportContext context)  
    {

    }
}
