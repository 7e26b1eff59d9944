/*
 * Keeps mission event listeners and delivers each event to the active ones. Deleting a listener
 * only marks its entry inactive, and inactive entries are pruned after every delivery in
 * updateListeners. A listener can therefore be deleted or re-added from inside its own callback
 * without disturbing the loop. The copy-on-write list lets iteration continue while entries
 * change.
 */
package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Status;

public class MissionListenable {

	protected class Listener {
		PMCMissionEventListener missionEventListener;
		/**
		 * New entries start active. deleteListener and clearListeners turn this off, and
		 * addListener turns it back on.
		 */
		boolean active = true;
	}
	
	protected List<Listener> _listenerList = new CopyOnWriteArrayList<Listener>();
	
	public void addListener(PMCMissionEventListener missionListener)
	{

		// Re-adding a listener that was deleted but not yet pruned reactivates its existing entry
		// instead of creating a duplicate.
		Listener listener = findListener(missionListener);

		if( listener != null )
		{
			listener.active = true;
		}
		else
		{
			listener = new Listener();
			listener.missionEventListener = missionListener;
			this._listenerList.add( listener );
		}
		
	}
	
	public void addListeners(List<PMCMissionEventListener> listeners)
	{
		for( PMCMissionEventListener listener : listeners )
			this.addListener( listener );
	}
	
	public void updateListeners(PMCMissionEvent evt)
	{
		for( Listener l : this._listenerList )
		{
			if( l.active )
			{
				try
				{
					l.missionEventListener.updateMission(evt);
				}
				catch(Exception e)
				{
					// An exception from one listener is logged and does not stop delivery to the
					// others.
					MotionLogger.getLog().log( new Status( Status.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e ));
				}
			}
		}
		this.cleanUpListenerList();
	}

	protected void cleanUpListenerList()
	{
		// Walks backwards so that removing an index does not shift entries still to be checked.
		for( int i = this._listenerList.size() - 1; i > -1; i-- )
		{
			if( !this._listenerList.get( i ).active )
				this._listenerList.remove( i );
		}
		
	}
	
	public void deleteListener(PMCMissionEventListener missionListener)
	{
		Listener listener = this.findListener( missionListener );
		
		if( listener != null )
			listener.active = false;
	}
	
	public void deleteListeners(List<PMCMissionEventListener> listeners)
	{
		for( PMCMissionEventListener listener : listeners )
			this.deleteListener( listener );
	}
	
	public boolean hasListener(PMCMissionEventListener missionListener)
	{
		return ( this.findListener( missionListener ) != null );
	}
	
	protected Listener findListener(PMCMissionEventListener missionListener)
	{
		Listener returnListener = null;
		for( Listener  listener : this._listenerList )
		{
			// Matching uses equals and ignores the active flag, so hasListener stays true for a
			// deleted listener until the next update prunes it.
			if( listener.missionEventListener.equals( missionListener ) )
			{
				returnListener = listener;
				break;
			}
		}
		return returnListener;
	}
	
	public void clearListeners()
	{
		for( Listener listener : this._listenerList )
			listener.active = false;
	}
	
	public java.util.List<PMCMissionEventListener> getAllListeners()
	{
		List<PMCMissionEventListener> listenerList = new ArrayList<PMCMissionEventListener>();
		for( Listener listener : _listenerList)
		{
			if( listener.active )
				listenerList.add( listener.missionEventListener );
		}
		
		return listenerList;
	}
	
}
