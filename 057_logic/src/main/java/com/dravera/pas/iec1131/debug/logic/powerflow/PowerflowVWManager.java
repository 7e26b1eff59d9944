/*
 * Drives live value monitoring ("powerflow") for one POU's watch list: startPowerflow checks that
 * the POU exists in the project's AST, records the last four hex digits of its type CRC, and
 * subscribes a set of watch requests on a background thread through the variable watch
 * subscription server. The callbacks handleSubscribeResponse, handleNewValues and
 * handleUnsubscribeResponse retry on timeouts, resync by stopping and restarting, and forward
 * errors and feature events to the registered listeners. Incoming values are converted to
 * formattable values and stored per list name and variable link, but only after checking that the
 * device's POU CRC still matches the one recorded at start. The server and tool handle must be set
 * before startPowerflow, and syncPowerflow depends on a successful unsubscribe callback to restart
 * the subscription.
 */
package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.dpd.PowerflowValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.strategies.poll.PollStrategiesFactory;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.DebugMaxListController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener.FeatureEvent;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.DebugFQVNCache;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * this class runs the online watching of the variables of the powerflow.
 *
 */
public class PowerflowVWManager implements IVariableWatchSubscriptioner
{
    private static Logger logger          = null;

    /**
     * Poll responses carrying RTS_TIMEOUT are tolerated until the counter exceeds this value, so
     * the third counted timeout (count 3 > 2) triggers a resync.
     */
    private final static int MAX_POLL_ATTEMPTS_AFTER_TIMEOUT = 2;
    /**
     * Subscription failures that reach the retry path are retried until the counter exceeds this
     * value; the third counted failure stops powerflow instead of resubscribing.
     */
    private final static int MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT = 2;
    public static final int MAX_VARIABLES_IN_POWERFLOW_WATCHLIST = 499;
    /**
     * True from startPowerflow until a stop or a stop-causing callback; stopPowerflow and
     * syncPowerflow do nothing while it is false.
     */
    private boolean                     _powerflowing            = false;
    private Timer                       _timer;
    private ConcurrentHashMap<String, VariableWatchManager> _varWatchMgrs;
    
    private ConcurrentHashMap<String, Integer> _varWatchMgrsIds; 
    /**
     * Looked up by tool handle in getReceivedValues; the entry for the current handle is dropped
     * after a successful unsubscribe.
     */
    private Map<String, Map<TextNode, PowerflowValue>> _receivedValues  = new HashMap<String, Map<TextNode, PowerflowValue>>();
    /**
     * Converted values per watch list name, each inner map keyed by the variable's link;
     * handleNewValues writes under the list name while getVWValues reads with the caller's handle,
     * so the two must agree.
     */
    private Map<String, Map<Link, AFormattableValue>> _valuesMap = new HashMap<String, Map<Link, AFormattableValue>>();
    /**
     * Points at whichever inner map of _valuesMap mapValue wrote last, which is what getMapVal
     * hands out.
     */
    private Map<Link, AFormattableValue>              _mapVal          = new HashMap<Link, AFormattableValue>();
    /**
     * A single visitor is reused for every conversion, so its result must be read right after each
     * apply, before the next value overwrites it.
     */
    private FormattableValueGetterVisitor             _valueVisitor   = new FormattableValueGetterVisitor();
    /**
     * Name of the watch list to subscribe; it is matched against list names in createWatchRequests
     * and used as the slot key in DebugMaxListController.
     */
    private String                      _toolHandle;
    private int                         _managerID;
    private IVariableWatchSubscriptionServer _vwServer;
    private List<IDebugFeatureLogicListener> _featureListeners;
    private int                         _pollRefreshTimeoutErrorsNo  = 0;
    private int                         _subscriptionTimeoutErrorsNo = 0;
    /**
     * Set by syncPowerflow so that a successful unsubscribe response restarts the subscription
     * instead of only stopping it.
     */
    private boolean                     _updatingPowerflow           = false;
    private WatchList                   _powerflowWatchList;
    private Program                     _pou;
    /**
     * Fully qualified name of the POU CRC variable, filled while the watch requests are built and
     * matched against incoming values in handleNewValues.
     */
    private String _crc_Fqvn;
    /**
     * Last four hex digits of the POU type CRC computed from the project model at start, held as a
     * number; its decimal text is compared with the device's value.
     */
    private Long _origPouCrc = null ;
    private static final String EMPTY_STRING = "";
    private static final String POU_TYPES = ".POUTypes.";
    private static final String DOT_CRC = ".CRC";
    
    /**
     * returns the logger
     * 
     * @return
     */
    public static Logger getLogger()
    {
        // Created on first call from PlatformCorePlugin and reused afterwards.
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(PowerflowVWManager.class);
        }
        return logger;
    }

    /**
     * sends a feature event to the feature listeners
     * 
     * @param toolHandle
     * @param event
     */
    private void sendEvent(int toolHandle, FeatureEvent event)
    {
        // Iterates over an array copy, so a listener that adds or removes listeners during its
        // callback does not disturb the loop; every listener receives the stored _toolHandle.
        Object[] listenersArray = _featureListeners.toArray();
        for (int i = 0, n = listenersArray.length; i < n; i++)
        {
            IDebugFeatureLogicListener listener = (IDebugFeatureLogicListener) listenersArray[i];
            listener.handleFeatureEvent(event, _toolHandle);
        }
    }

    /**
     * sends the new received watched values to the listeners
     * 
     * @param values
     */
    private void sendValuesReceivedEvent(WatchedValues values)
    {
        // Same snapshot iteration as sendEvent, forwarding the raw WatchedValues after they have
        // been mapped.
        Object[] listenersArray = _featureListeners.toArray();
        for (int i = 0, n = listenersArray.length; i < n; i++)
        {
            IDebugFeatureLogicListener listener = (IDebugFeatureLogicListener) listenersArray[i];
            listener.handleValuesReceived(values);
        }
    }

    /**
     * this object is used to manage the powerflow watching from the logic side.
     * 
     * @param powerflowFeature
     */
    public PowerflowVWManager(IVariableWatchFeature powerflowFeature, WatchList watchList, Program pou)
    {
        // Starts idle; setVariableWatchServer and setToolHandle must be called before
        // startPowerflow, because the subscription thread reads _vwServer and createWatchRequests
        // looks up the list by _toolHandle.
        this._powerflowing = false;
        this._varWatchMgrs = new ConcurrentHashMap<>();
        this._varWatchMgrsIds = new ConcurrentHashMap<>();

        this._powerflowWatchList = watchList;
        this._featureListeners = new ArrayList<>();

        this._pou = pou;
    }

    public void setVariableWatchServer(IVariableWatchSubscriptionServer subscriptioner)
    {
        this._vwServer = subscriptioner;
    }

    public boolean isPowerflowing()
    {
        return _powerflowing;
    }

    /**
     * @param logicListener
     */
    public void addFeatureListener(IDebugFeatureLogicListener logicListener)
    {
        this._featureListeners.add(logicListener);
    }

    /**
     * @param logicListener
     */
    public void removeFeatureListener(IDebugFeatureLogicListener logicListener)
    {
        if (_featureListeners.contains(logicListener))
        {
            this._featureListeners.remove(logicListener);
        }
    }

    /**
     * remove all feature listeners
     */
    public void removeAllFeatureListeners()
    {
        // Removes through the iterator, which is the only legal way to delete while iterating the
        // list.
        for (Iterator<IDebugFeatureLogicListener> it = _featureListeners.iterator(); it.hasNext();)
        {
            it.next();
            it.remove();
        }
    }

    /**
     * Start powerflow monitoring the POU variables.
     */
    public void startPowerflow()
    {
        // Resolves the project that owns the POU and walks its AST to find the POU element by
        // name; if it is missing, IllegalStateException is thrown before any state changes.
        final Project prj = PlatformLogicPlugin.getProjectManager().getPasProject(_pou).getModel();
        //
        AstController astCntrl = AstControllerFactory.getInstance().getAstController(prj);
        //
        NamedPouGetter pouGetter = new NamedPouGetter(_pou.getName());
        astCntrl.getAstRoot().apply(pouGetter);
        PElem elem = pouGetter.getNamedPouAsElem();
        //
        if (elem != null)
        {
            // The hex checksum of the POU type is reduced by getOCVerCRC to its last four hex
            // digits and kept as a number for the CRC check in handleNewValues.
            String pouTypeChecksum = POUCRCUtils.getHexCrc(elem,prj);

           _origPouCrc = getOCVerCRC(pouTypeChecksum);
    
            // The flag and FEATURE_STARTED are set even when the list limit below refuses a new
            // list, in which case no subscription is made.
            _powerflowing = true;
            this.sendEvent(_managerID, FeatureEvent.FEATURE_STARTED);
            // Subscription happens only while DebugMaxListController still has room; the slot
            // itself is claimed in handleSubscribeResponse once the subscription succeeds.
            if (DebugMaxListController.getInstance().canAddNewList())
            {
               // subscribe outside the calling thread
               Thread t =  new Thread(new Runnable() {
                    
                    @Override
                    public void run()
                    {
                        // Builds the requests inside an EMF transaction and subscribes with a
                        // basic poll strategy; only invalid-data, invalid-parameter and timeout
                        // codes are acted on here, and a null error or any other code is ignored
                        // in this thread.
                        DebugError subscribeWatchError = _vwServer.subscribeWatchList(createWatchRequests(_toolHandle),PollStrategiesFactory.getNewPollStrategy(
                                PollStrategiesFactory.PollStrategies.BASIC_POLL_STRATEGY));
                     if (subscribeWatchError != null && subscribeWatchError.getCode() != null)
                     {
                         // Invalid data or parameter is reported to each listener as a sync error
                         // and ends the thread.
                         if(subscribeWatchError.getCode().equals(OnlineErrorCodes.RTS_INVALID_DATA) ||
                             subscribeWatchError.getCode().equals(OnlineErrorCodes.RTS_INVALID_PARAMETER))
                         {
                             for (IDebugFeatureLogicListener listener : _featureListeners)
                             {
                                 listener.handleSyncError(EMPTY_STRING);
     
                             }
                             return;
                         }
                         // A timeout here is reported as an unreachable device, with no retry from
                         // this thread.
                         if (subscribeWatchError.getCode().equals(OnlineErrorCodes.RTS_TIMEOUT))
                         {
                             for (IDebugFeatureLogicListener listener : _featureListeners)
                             {
                                 
                                 listener.handleDeviceNotReachableError(EMPTY_STRING);
                             }
                            
                             return;
                         }
                     }
                     
                    }
                });
               t.start();
               // DebugFQVNCache's offline and online caches are cleared on the calling thread,
               // then this manager is registered with PowerflowLogicController.
               DebugFQVNCache.getInstance().clearCache();
               DebugFQVNCache.getInstance().clearOnlineCache();
                
                PowerflowLogicController.getInstance().addPowerflow(this);
            }
        }
        else
        {
            throw new IllegalStateException("The POU [" + _pou.getName() + "] could not be found in the AST, so Powerflow cannot be started!");
        }
    }
    
    /**
     * Unboxes the stored id, so the handle must have an entry; an unknown handle throws
     * NullPointerException.
     */
    public int getWatchMgrID(String toolHandle)
    {
        return _varWatchMgrsIds.get(toolHandle);
    }

    public void stopPowerflow()
    {
        // Same as stopPowerflow(false); syncPowerflow stops through this overload.
        stopPowerflow(false);
    }

    /**
     * stop the powerflow.
     */
    public void stopPowerflow(boolean removeServer)
    {
        // Does nothing unless powerflowing, so a second stop is a no-op.
        if (this.isPowerflowing())
        {
            if (_timer != null)
            {
                _timer.cancel();
            }
            
            // Unsubscribes on a separate thread so the caller is not blocked, and the caller's
            // state changes below happen without waiting for it.
            Thread t = new Thread(new Runnable() {
                
                @Override
                public void run()
                {
                    _vwServer.unsubscribeWatchList();
                }
            });
            t.start();
            DebugFQVNCache.getInstance().clearCache();
            DebugFQVNCache.getInstance().clearOnlineCache();
            this._varWatchMgrs.remove(this._toolHandle);
            PowerflowLogicController.getInstance().removePowerflow(this);
            this._powerflowing = false;
        }
    }

    /**
     * maps the received values to the variables of the powerflow watchlist.
     * 
     * @param toolHandle
     * @param var
     * @param value
     */
    private void mapValue(String toolHandle, WatchedVariable var, WatchedValue value)
    {
        // A null value is ignored entirely; a value with a null payload stores nothing, though the
        // child recursion still runs.
        if (value != null)
        {
            if (value.getValue() != null)
            {
                // The value is converted through the shared visitor, then the per-list map is
                // fetched or created, the old entry for the variable's link is replaced, and the
                // map is stored back under the list name so that a newly created map is kept.
                FormattableValuesFactory.setContext(1);
                value.getValue().apply(this._valueVisitor);
                this._mapVal = this._valuesMap.get(toolHandle);
                if (_mapVal == null)
                {
                    _mapVal = new HashMap<Link, AFormattableValue>();
                }
                this._mapVal.remove(var.getLink());
                this._mapVal.put(var.getLink(), this._valueVisitor.getFormattableValue());
                this._valuesMap.put(toolHandle, this._mapVal);
            }
            // Recurses into child watched variables whose fully qualified name equals the value's,
            // ignoring case, so nested entries for the same variable receive the value under their
            // own links.
            for (PBaseObject child : var.getChildren())
            {
                if (child instanceof WatchedVariable)
                {
                    WatchedVariable watchedVar = (WatchedVariable) child;
                    if (watchedVar.getFullyQualifiedName().equalsIgnoreCase(value.getFullyQualifiedVariableName()))
                    {
                        this.mapValue(toolHandle, watchedVar, value);
                    }
                }
            }
        }
    }

    /**
     * returns the received values
     * 
     * @return
     */
    public Map<TextNode, PowerflowValue> getReceivedValues(String toolHandle)
    {
        return _receivedValues.get(toolHandle);
    }

    /**
     * @return
     */
    public Map<Link, AFormattableValue> getVWValues(String toolHandle)
    {
        return _valuesMap.get(toolHandle);
    }

    /**
     * stops the powerflow to refresh subscription with new variables.
     */
    public void syncPowerflow()
    {
        // Only marks the sync and stops; the restart happens in handleUnsubscribeResponse when
        // unsubscribing succeeds, so a failed unsubscribe leaves powerflow stopped.
        if (this.isPowerflowing())
        {
            this._updatingPowerflow = true;
            this.stopPowerflow();
        }
    }

    @Override
    public void handleNewValues(WatchedValues values)
    {
        if (values != null)
        {
            // Error responses never map values: timeouts are counted and only the third counted
            // one resyncs, while any other error resets the counter and resyncs at once.
            if (values.getError() != null)
            {
                if (values.getError().getCode() == OnlineErrorCodes.RTS_TIMEOUT)
                {
                    this._pollRefreshTimeoutErrorsNo++;
                    if (this._pollRefreshTimeoutErrorsNo > MAX_POLL_ATTEMPTS_AFTER_TIMEOUT) // extra
                    // tries
                    {
                        this._pollRefreshTimeoutErrorsNo = 0;
                        this.syncPowerflow();
                    }
                }
                else
                {
                    this._pollRefreshTimeoutErrorsNo = 0;
                    this.syncPowerflow();
                }
            }
            else
            {
                if (values.getValues() != null && !values.getValues().isEmpty())
                {
                    // Device details come from the first variable of the watch list, so the list
                    // must be non-empty whenever values arrive.
                    String deviceName = DebugLogicUtilities.getDeviceName(this._powerflowWatchList.getVariables().get(0));
                    ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
                    ISSPDevice device = deviceService.getSSPDeviceInActiveProject(deviceName);
                    
                    // The CRC check runs only for devices that support online change and outside
                    // fake debugging, matching addPouCrcWatchRequestwatchRequests, which adds the
                    // CRC request only for online-change devices.
                    if (OnlineChangeUtils.deviceSupportsOnlineChange(device) && (!WatchListFactory.isFakeDebugging()))
                    {
                        //check for pou crc difference between initial pous crc and new pous crc -> resync
                        String newDeviceCrcStr = null;
                        // Finds the value named _crc_Fqvn and renders it in decimal; a formatting
                        // failure notifies listeners with PAS_UNKNOWN_ERROR and rethrows as
                        // RuntimeException.
                        for (WatchedValue value : values.getValues())
                        {
                            String valFqvn = value.getFullyQualifiedVariableName();
                            if (valFqvn.equals(this._crc_Fqvn)){
                                value.getValue().apply(this._valueVisitor);
                                AFormattableValue af = this._valueVisitor.getFormattableValue();
                                try
                                {
                                    newDeviceCrcStr = af.getFormattedValue(FormatTypes.DEC);
                                }
                                catch (InvalidFormatException e)
                                {
                                    getLogger().error("Error converting value of varwatched POU CRC variable");
                                    ExceptionLogger.logException((Throwable) e);
                                    for (IDebugFeatureLogicListener listener : _featureListeners)
                                    {
                                        listener.handleLogicError(OnlineErrorCodes.PAS_UNKNOWN_ERROR.toString());
                                    }
                                    throw new RuntimeException(e);
                                }
                                break;
                            }
                        }
                        
                        // Both sides are compared as decimal text: with a start CRC of 0x3C4D,
                        // _origPouCrc prints as 15437, so a device value of 15437 passes, and any
                        // other value stops evaluation with a sync error and no events. If no CRC
                        // value arrived, the check is skipped.
                        if ((newDeviceCrcStr != null) && !this._origPouCrc.toString().equals(newDeviceCrcStr))
                        {
                            PowerflowVWManager.getLogger().error(
                                    "Device's Pou CRC has changed from  : " + this._origPouCrc + " to : " + newDeviceCrcStr + " for POU " + this._pou.getName());
                            {
                                for (IDebugFeatureLogicListener listener : _featureListeners)
                                {
                                    listener.handleSyncError(EMPTY_STRING);
                                }
                            }
                            return; // stop further evaluation
                        }
                    }
                    
                    // Each value is checked against every top-level variable of the list and
                    // mapped under the list name; a leaf match ignores case, while the prefix
                    // match for a parent is case-sensitive, so a parent named A.B takes A.B.C and
                    // A.B itself.
                    for (WatchedValue value : values.getValues())
                    {
                        for (WatchedVariable var : this._powerflowWatchList.getVariables())
                        {
                            String varFqvn = var.getFullyQualifiedName();
                            if (varFqvn != null)
                            {
                                String valFqvn = value.getFullyQualifiedVariableName();
                                if (var.getChildren().isEmpty())
                                {// variables without children must match exactly
                                    if (varFqvn.equalsIgnoreCase(valFqvn))
                                    {
                                        this.mapValue(this._powerflowWatchList.getListName(), var, value);
                                    }
                                }
                                else if (valFqvn.startsWith(varFqvn))
                                {// variables with children match all values below them by prefix
                                    this.mapValue(this._powerflowWatchList.getListName(), var, value);
                                }
                                
                                
                            }
                        }
                    }
                    // Listeners get FEATURE_UPDATED first and then the raw values, only for
                    // non-empty successful responses that passed the CRC check.
                    this.sendEvent(this._managerID, FeatureEvent.FEATURE_UPDATED);
                    this.sendValuesReceivedEvent(values);
                }
            }
        }
    }

    @Override
    public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors)
    {
        // Success claims a slot for this list in DebugMaxListController; listStopped in
        // handleUnsubscribeResponse frees it.
        if (subscriptionError == null)
        {
            DebugMaxListController.getInstance().addNewList(this._toolHandle);
        }
        else
        {
            // An error without a code stops powerflow outright, resets the retry counter and
            // reports message plus code, with no retry.
            if (subscriptionError.getCode() == null)
            {
                this._subscriptionTimeoutErrorsNo = 0;
                this._powerflowing = false;
                this.sendEvent(this._managerID, FeatureEvent.FEATURE_STOPPED);

                for (IDebugFeatureLogicListener listener : _featureListeners)
                {
                    listener.handleLogicError(subscriptionError.getMessage() + "(" + subscriptionError.getCode() + ")");
                }
                return;
            }
            else
                switch (subscriptionError.getCode())
                {
                    // Timeout, invalid-parameter and invalid-data errors leave the switch and go
                    // on to the retry count below, while any other code returns with no change;
                    // for the invalid codes the log line is written once per listener and each
                    // listener also gets a sync error before the retry.
                    case RTS_TIMEOUT:
                        break;
                    case RTS_INVALID_PARAMETER:
                    case RTS_INVALID_DATA:
                        for (IDebugFeatureLogicListener listener : _featureListeners)
                        {
                            getLogger().error("Subscription Failure : RTS_INVALID DATA returned( LNS Trees did not match)");
                            listener.handleSyncError(EMPTY_STRING);

                        }
                        break;
                    default:
                        return;
                        // unknown errors
                }
            // Trace: failures 1 and 2 call startPowerflow again; failure 3 exceeds
            // MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT, resets the counter, stops and reports an
            // unreachable device. The counter is reset only here and on a codeless error.
            this._subscriptionTimeoutErrorsNo++;
            if (this._subscriptionTimeoutErrorsNo > MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT)
            {
                this._powerflowing = false;
                this.sendEvent(this._managerID, FeatureEvent.FEATURE_STOPPED);
                this._subscriptionTimeoutErrorsNo = 0;
                for (IDebugFeatureLogicListener listener : _featureListeners)
                {
                    listener.handleDeviceNotReachableError(EMPTY_STRING);
                }
                return;
            }
            // Resubscribing reruns the whole start sequence, including the AST lookup, the CRC
            // capture and the FEATURE_STARTED event.
            this.startPowerflow();
        }
    }

    @Override
    public void handleUnsubscribeResponse(DebugError unsubscriptionError)
    {
        // Powerflow counts as stopped whatever the outcome; only a successful unsubscribe frees
        // the list slot and triggers the sync restart.
        this._powerflowing = false;
        if (unsubscriptionError != null)
        {
            if (unsubscriptionError.getCode() == OnlineErrorCodes.RTS_TIMEOUT)
            {
                for (IDebugFeatureLogicListener listener : _featureListeners)
                {
                    listener.handleDeviceNotReachableError(EMPTY_STRING);
                }
            }
            else
            {
                for (IDebugFeatureLogicListener listener : _featureListeners)
                {
                    listener.handleLogicError(unsubscriptionError.getMessage() + "(" + unsubscriptionError.getCode() + ")");
                }
            }
        }
        else
        {
            DebugMaxListController.getInstance().listStopped(this._toolHandle);

            // restart the powerflow if it was stopped for a sync
            if (this._updatingPowerflow)
            {
                // The restart reuses startPowerflow, which sends its own FEATURE_STARTED; the flag
                // is cleared afterwards so that one sync causes one restart.
                this.startPowerflow();
                this._updatingPowerflow = false;
            }
            this.sendEvent(this._managerID, FeatureEvent.FEATURE_STOPPED);
            this._receivedValues.remove(_toolHandle);
        }
    }

    /**
     * Creates the watchrequests from the powerflow watchlist.
     * 
     * @return
     */
    private List<WatchRequest> createWatchRequests(String toolHandle)
    {
        // The request list is filled inside the operation's doExecute and returned afterwards; it
        // stays empty if the powerflow root is missing, no list has the tool handle's name, or
        // execution fails, which is only logged.
        List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Add to Watch List")
        {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                boolean listFound = false;
                // Only the first list named like toolHandle is used; once it has been processed,
                // the next iteration breaks out.
                WatchListRoot powerflowWatchListRoot = VariableWatchLogicControl.getInstance().getPowerflowWatchListRoot();
                if(powerflowWatchListRoot == null)
                {
                    return Status.CANCEL_STATUS;
                }
                for (WatchList vList : powerflowWatchListRoot.getWLists())
                {
                    if (listFound)
                    {
                        break;
                    }

                    if (vList.getListName().equals(toolHandle))
                    {
                        listFound = true;
                        for (WatchedVariable oVar : vList.getVariables())
                        {
                            // Variables without a device type are skipped and get no request.
                            String deviceType = DebugLogicUtilities.getDeviceType(oVar);
                            if (deviceType != null)
                            {
                                String fqvn = oVar.getFullyQualifiedName();
                                String deviceName = DebugLogicUtilities.getDeviceName(oVar);
                                boolean isSafeVariable = DebugLogicUtilities.isSafeVariable(oVar);
                                WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable);
                                watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(oVar));
                                watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(oVar));
                                watchRequests.add(watchRequest);
                            }
                        }
                        
                        // The CRC request is appended after all variable requests and takes its
                        // device and project from the first variable.
                        if(!vList.getVariables().isEmpty())
                        {
                            addPouCrcWatchRequestwatchRequests(vList.getVariables().get(0), watchRequests);
                        }
                    }
                }
                return Status.OK_STATUS;
            }
        };
        try
        {
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        
        
        return watchRequests;
    }
    private void addPouCrcWatchRequestwatchRequests(WatchedVariable watchedVar, List<WatchRequest> watchRequests)
    {// Pou type crc variable resolution
        // Applies only to online-change devices; _crc_Fqvn is recorded even when the device type
        // is null, but the request is added only when the type is known.
        String deviceName = DebugLogicUtilities.getDeviceName(watchedVar);
        ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
        ISSPDevice device = deviceService.getSSPDeviceInActiveProject(deviceName);
        if (OnlineChangeUtils.deviceSupportsOnlineChange(device))
        {
            Boolean isSafe =  DebugLogicUtilities.isSafeVariable(watchedVar);
            
            // The resource name follows the variable's safe flag, so a safe first variable makes
            // the CRC path point at the safe resource.
            String resourceName = isSafe ? PLCResource.getResourceSSPName(true) : PLCResource.getResourceSSPName(false);
            
            //Get Project's name from watchedVariable
            String projectName = PlatformLogicPlugin.getProjectManager().getPasProject(watchedVar).getModel().getName();
            

            this._crc_Fqvn = getPouCrcPath(projectName, _pou.getName(), deviceName, resourceName);

            String deviceType = DebugLogicUtilities.getDeviceType(watchedVar);
            if (deviceType != null)
            {
                WatchRequest watchRequest = new WatchRequest(_crc_Fqvn, deviceName, deviceType, isSafe);
                watchRequest.setDeviceOrderNumber( DebugLogicUtilities.getDeviceOrderNumber(watchedVar) );
                watchRequest.setReleaseCycleNumber( DebugLogicUtilities.getDeviceReleaseCycleNumber(watchedVar) );
                watchRequests.add(watchRequest);
            }
        }
       
    }
    
    private String getPouCrcPath(String projectName, String pouType, String deviceName, String resourceName)
    {
        StringBuilder sb = new StringBuilder();
        // Example: project P, POU type Main, device D1 and resource R give
        // prj::P.exec:D1_R.POUTypes.Main.CRC, which must equal the fully qualified name the device
        // reports for the CRC value to be recognised.
        sb.append("prj::").append(projectName).append(".").append("exec").append(":").append(deviceName).append("_").append(resourceName)
                .append(POU_TYPES).append(pouType)
                .append(DOT_CRC);
        return sb.toString();
    }

    /**
     * sets the unique handle of the variable watch list.
     * 
     * @param handle
     */
    public void setToolHandle(String handle)
    {
        this._toolHandle = handle;
    }

    /**
     * returns the map values.
     * 
     * @return
     */
    public Map<Link, AFormattableValue> getMapVal()
    {
        return this._mapVal;
    }
    
    public static long getOCVerCRC(String crc)
    {
        // Keeps the last four hex digits: 1a2b3c4d becomes 3C4D, which parses as 15437. Input of
        // exactly four characters is parsed as given, which Long.parseLong accepts in either case;
        // null or shorter input leaves no digits to parse, so Long.parseLong throws
        // NumberFormatException.
        String retCRC = EMPTY_STRING;
        if(crc != null && crc.length() > 4)
        { 
            int len=crc.length();
            retCRC = crc.substring(len-4, len).toUpperCase();
        }  
        else if(crc != null && crc.length() == 4)
        {
            retCRC = crc;
        }
        Long retLongCrc = Long.parseLong(retCRC, 16);
        return retLongCrc;

    }
}
