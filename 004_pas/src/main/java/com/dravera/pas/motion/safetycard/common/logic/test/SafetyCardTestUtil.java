/*
 * Static helpers for tests that build safety card models and change them. The creation overloads
 * narrow down to one that hashes two passwords, loads the device definition data into the shared
 * DataDefinitionFunctionController and builds a detached card. The overloads taking a
 * MotionProject then register that card in the project's safety card project. Later changes
 * (functions, IOs, parameter values, device ID, password level, connections) are each wrapped in
 * an EMF modifier and applied through EMFResourceModifier.modifyWithoutUndoRedoSupport, so none of
 * them lands on an undo stack. Further helpers export a card to a runtime XML file and, on
 * Windows, start a dummy console window and report its process ID.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.terminal.helper.FileHelper;
import com.dravera.pas.motion.common.logic.test.TestUtil;
import com.dravera.pas.motion.safetycard.common.logic.consts.IDISConstants;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.model.AddFunctionToSafetyCardModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.AddIOToSafetyCardModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.AddSafetyCardConfigModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeUserDefinableModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyCardIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.NewSafetyCardConfigCreationException;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferModelUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafetyCardTestUtil
{

        public static final String UNSUPPORTED_ORDER_NR = "3432423";
        /**
         * The order number used by the three-argument createSafetyCard overload, together with
         * SUPPORTED_FW_VERSION.
         */
        public static final String SUPPORTED_ORDER_NR = "680010";
        public static final String SUPPORTED_FW_VERSION = "01.00.00";
        public static final int DEFAULT_AXIS_COUNT = 1;
        public static final String MULTI_AXIS_ORDER_NO = "680120";
        /**
         * Derived from the minimum multi-axis firmware version constant when the class loads, so
         * it always equals that constant's string form.
         */
        public static final String MULTI_AXIS_FW_VERSION = IDISConstants.MIN_MULTI_AXIS_FW_VERSION.toString();


        /**
         * Scans the card's functions container in list order and returns the first entry that is a
         * SafetyFunction of the given type. Entries that are not SafetyFunctions are skipped. A
         * null card, a null or empty list, or no match all yield null.
         */
        public static SafetyFunction getSafetyFunction( final SafetyCard safetyCard, final SafetyFunctionType type )
        {
                SafetyFunction safetyFunction = null;
                if( safetyCard != null )
                {
                        final List<Function> safetyFunctionList = safetyCard.getFunctionsContainer().getFunctions();
                        if( ( safetyFunctionList != null ) && !safetyFunctionList.isEmpty() )
                                for( Function f : safetyFunctionList )
                                        if( f instanceof SafetyFunction )
                                        {
                                                SafetyFunction sf = ( SafetyFunction )f;
                                                // equals is called on the function's own type, so a
                                                // null type argument matches nothing rather than
                                                // failing here.
                                                if( sf.getSafetyFunctionType().equals( type ) )
                                                {
                                                        safetyFunction = sf;
                                                        break;
                                                }
                                        }
                }
                return safetyFunction;
        }

        /**
         * Does a linear search over all safety card configs of the project for the first one whose
         * information card ID equals cardID, and returns null when none matches. project must not
         * be null, since it is dereferenced without a check.
         */
        public static SafetyCard getSafetyCard( final SafetyCardProject project, final String cardID )
        {
                SafetyCard card = null;
                final List<SafetyCard> safetyCardsList = project.getAllSafetyCardConfigs();
                for( final SafetyCard safetyCard : safetyCardsList )
                        if( safetyCard.getInformation().getCardID().equals( cardID ) )
                        {
                                card = safetyCard;
                                break;
                        }
                return card;
        }

        /**
         * Builds a fresh motion project and registers a card in it with serial number "1234567"
         * and name "TestSafetyCard02". The card gets the supported order number and firmware,
         * passwords "1" and "2", and one axis.
         */
        public static SafetyCard createSafetyCard()
                throws Exception
        {
                MotionProject motionProject = TestUtil.createMotionProject();

                return createSafetyCard( motionProject, "1234567", "TestSafetyCard02" );
        }

        /**
         * Uses SUPPORTED_ORDER_NR and SUPPORTED_FW_VERSION, with password "1" for the full level,
         * "2" for the maintenance level, and one axis.
         */
        public static SafetyCard createSafetyCard( MotionProject mp, String serialNumber, String name )
                throws ExecutionException,
                        NewSafetyCardConfigCreationException
        {
                return createSafetyCard( mp, SUPPORTED_ORDER_NR, serialNumber, SUPPORTED_FW_VERSION, name, "1", "2", 1 );
        }

        /**
         * The firmware version comes before the serial number here. The call below passes them on
         * in the callee's order, serial number first and then firmware version, with one axis.
         */
        public static SafetyCard createSafetyCard( MotionProject mp, String orderNumber, String firmwareVersion, String serialNumber, String name )
                throws ExecutionException,
                        NewSafetyCardConfigCreationException
        {
                // creates a SafetyCard and adds it to the safety card project of mp
                return createSafetyCard( mp, orderNumber, serialNumber, firmwareVersion, name, "1", "2", 1 );
        }

        /**
         * Same as the eight-argument overload with an axis count of 1.
         */
        public static SafetyCard createSafetyCard( MotionProject mp, String orderNumber, String serialNumber, String firmwareVersion, String name,
                String passwordLevel1, String passwordLevel2 )
                throws ExecutionException,
                        NewSafetyCardConfigCreationException
        {
                return createSafetyCard( mp, orderNumber, serialNumber, firmwareVersion, name, passwordLevel1, passwordLevel2, 1 );
        }

        /**
         * Creates the card detached from any project with the FULL password level and axisCount
         * axes. It then looks up the safety card project registered for mp and adds the card to
         * it. Because the lookup comes after creation, a creation exception leaves the project
         * untouched.
         */
        public static SafetyCard createSafetyCard( MotionProject mp, String orderNumber, String serialNumber, String firmwareVersion, String name,
                String passwordLevel1, String passwordLevel2, final int axisCount )
                throws ExecutionException,
                        NewSafetyCardConfigCreationException
        {
                SafetyCard safetyCard = createSafetyCard( orderNumber, serialNumber, firmwareVersion, name, passwordLevel1, passwordLevel2, PasswordLevel.FULL, axisCount );

                SafetyCardProject safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject( mp );
                addSafetyCardToProject( safetyCardProject, safetyCard );

                return safetyCard;
        }

        /**
         * SafetyFunctionFactory only builds the function object; the card does not hold it until
         * AddFunctionToSafetyCardModifier runs. The cast assumes the factory hands back a
         * SafetyFunction for any function type.
         */
        public static SafetyFunction addSafetyFunction( SafetyCard safetyCard, SafetyFunctionType safetyFunctionType )
                throws ExecutionException
        {
                SafetyFunctionFactory factory = new SafetyFunctionFactory( safetyCard, safetyFunctionType );
                SafetyFunction safetyFunction = ( SafetyFunction )factory.getNewObject();
                AddFunctionToSafetyCardModifier addSFModifier = new AddFunctionToSafetyCardModifier( safetyCard, safetyFunction );
                EMFResourceModifier.modifyWithoutUndoRedoSupport( addSFModifier );

                return safetyFunction;
        }

        /**
         * Follows the same create-then-attach pattern as addSafetyFunction, for an IO of the given
         * type created with IOSystem.NONE.
         */
        public static SafetyCardIO addSafetyFunctionIO( SafetyCard safetyCard, IOType type )
                throws ExecutionException
        {
                IOFactory factory = new SafetyCardIOFactory( safetyCard, type, IOSystem.NONE );
                SafetyCardIO io = ( SafetyCardIO )factory.getNewObject();

                AddIOToSafetyCardModifier addSFModifier = new AddIOToSafetyCardModifier( safetyCard, io );
                EMFResourceModifier.modifyWithoutUndoRedoSupport( addSFModifier );

                return io;
        }

        /**
         * Appends the card to the project's safety card configurations container through
         * AddSafetyCardConfigModifier, outside undo/redo.
         */
        public static void addSafetyCardToProject( SafetyCardProject safetyCardProject, SafetyCard safetyCard )
                throws ExecutionException
        {
                AddSafetyCardConfigModifier modifier = new AddSafetyCardConfigModifier( safetyCardProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations(), safetyCard );
                EMFResourceModifier.modifyWithoutUndoRedoSupport( modifier );
        }

        public static SafetyCard createSafetyCard( String orderNumber, String serialNumber, String firmwareVersion, String name, String passwordLevel1, String passwordLevel2, PasswordLevel alt )
                throws NewSafetyCardConfigCreationException
        {
                return createSafetyCard( orderNumber, serialNumber, firmwareVersion, name, passwordLevel1, passwordLevel2, alt, 1 );
        }

        /**
         * Builds two SecurityData entries: FULL from passwordLevel1 and MAINTENANCE from
         * passwordLevel2. Each stores the sha1AndBase64Encode result of the plain text, never the
         * text itself. The list is then passed to SafetyCardConfigUtil together with the separate
         * level alt and axisCount. The returned card is not attached to any project.
         */
        public static SafetyCard createSafetyCard( String orderNumber, String serialNumber, String firmwareVersion, String name, String passwordLevel1, String passwordLevel2, PasswordLevel alt, final int axisCount )
                throws NewSafetyCardConfigCreationException
        {

                List<SecurityData> passwords = new ArrayList<SecurityData>();

                SecurityData pw1 = DisFactory.eINSTANCE.createSecurityData();
                pw1.setPasswordLevel( PasswordLevel.FULL );
                pw1.setPassword( SafetyCardPasswordUtils.sha1AndBase64Encode( passwordLevel1 ) );

                SecurityData pw2 = DisFactory.eINSTANCE.createSecurityData();
                pw2.setPasswordLevel( PasswordLevel.MAINTENANCE );
                pw2.setPassword( SafetyCardPasswordUtils.sha1AndBase64Encode( passwordLevel2 ) );

                passwords.add( pw1 );
                passwords.add( pw2 );

                // Loads the device definition data before the card is built; this runs on every
                // call, not once per test run.
                initDefaultDeviceDefinitionLocation();

                SafetyCard sc = SafetyCardConfigUtil.createNewSafetyCardInstance( orderNumber, serialNumber, name, firmwareVersion, passwords, alt, "1", axisCount );

                return sc;
        }

        /**
         * Looks up the user-definable parameter of sf by its name through SafetyFunctionInspector,
         * then writes newValue as a string through SafeUserDefinableModifier without undo support.
         */
        public static void setUserDefinableParameterValue( String parameterName, String newValue, SafetyFunction sf )
                throws InvalidSafeParameterException,
                        ExecutionException
        {
                SafeUserDefinableParameter posErr = SafetyFunctionInspector.getSafeUserDefinableParameter( sf, parameterName );
                SafeUserDefinableModifier sbm = new SafeUserDefinableModifier( posErr, newValue );
                EMFResourceModifier.modifyWithoutUndoRedoSupport( sbm );
        }

        /**
         * Resolves the "devices" location inside the named plug-in with FileHelper and hands it to
         * the singleton DataDefinitionFunctionController to load.
         */
        public static void initDefaultDeviceDefinitionLocation()
        {
                File deviceXMLFile = null;
                try
                {
                        deviceXMLFile = FileHelper.getPluginFile( "devices", "com.dravera.pas.motion.safetycard.common.logic" );
                }
                catch( URISyntaxException | IOException e )
                {
                        // A URI or IO failure is rethrown unchecked with only the original
                        // message, so callers need no checked handling; the original exception is
                        // not attached as the cause.
                        throw new RuntimeException( e.getMessage() );
                }
                DataDefinitionFunctionController.getInstance().loadData( deviceXMLFile );
        }

        /**
         * Writes the card's runtime model to a file in the Eclipse project's folder and returns
         * that file. The card must be a DIS3SafetyCard, or the cast in the conversion step throws
         * ClassCastException.
         */
        public static File createTestXML( final MotionProject project, final SafetyCard safeyCard )
                throws Exception
        {

                IPath location = project.getEclipseProject().getLocation();
                // The millisecond suffix keeps repeated exports apart, unless two exports fall in
                // the same millisecond and overwrite one another.
                String projectFilePath = location.toOSString() + File.separator + "RuntimeModel_" + System.currentTimeMillis() + ".xml";

                // creating the runtime data , three steps must be followed...
                DIS3Transfer exportRuntimeModel = DIS3TransferModelUtil.createPASmotionSafetyConfiguratorModelObject( safeyCard );
                // convert the data configuration from the internal representation to the transfer model
                final DIS3TransferDataConverter converter = new DIS3TransferDataConverter();
                converter.exportData( exportRuntimeModel, ( DIS3SafetyCard )safeyCard );

                // export to file
                EMFUtils.exportRuntimeXMLToFile( exportRuntimeModel, projectFilePath, ".xml" );

                return new File( projectFilePath );

        }

        /**
         * Works on Windows only. It opens a minimized console window titled "DummyStoberProcess"
         * plus the current millis, then finds that title with tasklist to return the process ID as
         * a string. It returns the empty string when no task line matches or when any step throws.
         * Errors are printed and logged, not rethrown.
         */
        public static String startDS6DummyProcess()
        {

                String _procPid = "";

                MotionLogger.logInfo( "Starting Dummy Process...", "com.dravera.pas.motion.safetycard.common.logic" );

                String proc_name = "DummyStoberProcess";
                ProcessBuilder pBuilder = new ProcessBuilder();
                MotionLogger.logInfo( "Created ProcessBuilder...", "com.dravera.pas.motion.safetycard.common.logic" );
                try
                {
                        /*
                         * adding the system time in milliseconds to the process window name
                         * so that the window name is unique
                         */
                        proc_name = proc_name + System.currentTimeMillis();

                        /*
                         * 1 - "Start" command with param "\"%s\"" starts the specified process with the
                         * specified window title
                         * 
                         * 2 - "Start" command with param "/min" starts the specified process with the
                         * window minimized
                         */
                        String[] startCmd = { "cmd.exe", "/c", "Start", "/min", String.format( "\"%s\"", proc_name ) };

                        MotionLogger.logInfo( "Starting command: " + startCmd.toString(), "com.dravera.pas.motion.safetycard.common.logic" );
                        // The handle of the launched cmd.exe is not kept; the window is found
                        // again by its unique title below.
                        pBuilder.command( startCmd ).start();
                        MotionLogger.logInfo( "Command Started." + startCmd.toString(), "com.dravera.pas.motion.safetycard.common.logic" );

                        /*
                         * /v -> Displays verbose task information.
                         * 
                         * /fo -> Specifies the format to use for the query output. Valid values are TABLE,
                         * LIST, and CSV.
                         */
                        String taskListCommand = "tasklist /v /fo csv | findstr /i /c:%s";

                        // The command runs through cmd.exe /C so that the shell, not
                        // ProcessBuilder, interprets the pipe into findstr.
                        Process pidProc = pBuilder.command( "cmd.exe", "/C", String.format( taskListCommand, proc_name ) ).start();

                        MotionLogger.logInfo( "Process ID: " + pidProc, "com.dravera.pas.motion.safetycard.common.logic" );

                        BufferedReader br = new BufferedReader( new InputStreamReader( pidProc.getInputStream() ) );

                        MotionLogger.logInfo( "Waiting to finish...", "com.dravera.pas.motion.safetycard.common.logic" );
                        // wait for the process to end
                        pidProc.waitFor();
                        // Only the first matching line is used. In tasklist CSV output the second
                        // field is the PID, so a line starting "cmd.exe","4242" yields 4242 once
                        // the quotes are stripped.
                        String line = br.readLine();

                        // A line with no comma makes the index fail. That exception is caught
                        // below, and the empty string is returned.
                        if( line != null )
                                _procPid = line.split( "," )[1].replaceAll( "\"", "" );

                        MotionLogger.logInfo( "_procPid is " + _procPid, "com.dravera.pas.motion.safetycard.common.logic" );

                }
                catch( Exception e )
                {

                        e.printStackTrace();
                        MotionLogger.logError( e );
                }

                return _procPid;
        }

        public static void writeDS6IniConnected()
        {

        }

        public static void writeDS6IniDISconnected()
        {

        }

        public static void writeDS6IniProcessID( String processID )
        {

        }

        /**
         * Writes the device ID inside an anonymous AEMFModifier so the change goes through
         * EMFResourceModifier like the other model changes. getModifiableObject names the card as
         * the changed object. No undo description is given, because the modifier is applied
         * without undo support.
         */
        public static void setSafetycardDeviceID( final SafetyCard card, final String deviceID )
                throws ExecutionException
        {
                IEMFModifier emfModifier = new AEMFModifier()
                {

                        @Override
                        public IStatus modify()
                                throws ExecutionException
                        {
                                card.getInformation().setDeviceid( deviceID );
                                return Status.OK_STATUS;
                        }

                        @Override
                        public String getDescriptionForUndoableStack()
                        {
                                return null;
                        }

                        @Override
                        public EObject getModifiableObject()
                        {
                                return card;
                        }
                };
                EMFResourceModifier.modifyWithoutUndoRedoSupport( emfModifier );
        }
        /**
         * Uses the same wrapper pattern as setSafetycardDeviceID, writing the password level into
         * the card information.
         */
        public static void setSafetycardPasswordLevel(final SafetyCard card, final PasswordLevel Passlvl)
        		throws ExecutionException
        {
        	IEMFModifier emfModifier = new AEMFModifier()
            {

                    @Override
                    public IStatus modify()
                            throws ExecutionException
                    {
                    	card.getInformation().setPasswordLevel(Passlvl);
                            return Status.OK_STATUS;
                    }

                    @Override
                    public String getDescriptionForUndoableStack()
                    {
                            return null;
                    }

                    @Override
                    public EObject getModifiableObject()
                    {
                            return card;
                    }
            };
            EMFResourceModifier.modifyWithoutUndoRedoSupport( emfModifier );
        	
        }
        /**
         * Appends the connection to the card's connections container through
         * TestResourceConnectionsModifier, outside undo/redo.
         */
        public static void addConnection( SafetyCard scard, Connection connection )
                throws ExecutionException
        {

                scard.getConnectionsContainer();
                TestResourceConnectionsModifier mod = new TestResourceConnectionsModifier( scard, connection );
                EMFResourceModifier.modifyWithoutUndoRedoSupport( mod );
        }

}
