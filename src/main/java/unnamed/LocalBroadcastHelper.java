/*
 * Static helpers around LocalBroadcastManager that register and unregister receivers and send
 * in-app action broadcasts. Each sender builds an Intent with the given action and, when an extra
 * is supplied, stores it under the "event" key. sendUpdates sends the invest-event update carrying
 * the uid, then a balance update with no extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Utility for registering receivers and sending the app's local broadcast events.
 *
 */
public class LocalBroadcastHelper {
	private static LocalBroadcastManager manager;
	
	//use to cache the LocalBroadcastManager instance
	
	public static LocalBroadcastManager getManager(Context context) {
		// The first context passed in creates the cached instance; later calls reuse it whatever
		// context they pass.
		if (manager == null) {
			manager = LocalBroadcastManager.getInstance(context);
		}
		return manager;
	}
	

	
	public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
		// A null receiver is skipped rather than passed to the manager.
		if (receiver != null)
		getManager(context).unregisterReceiver(receiver);
	}
	
	public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
		getManager(context).registerReceiver(receiver, intentFilter);
	}	
	public static void sendBroadcast(Context context,Intent intent) {
		getManager(context).sendBroadcast(intent);
	}
	public static void sendUpdates(Context context,String uid) {
		sendActionBroadcast(context,"solmero.com.action.UPDATE_INVEST_EVENT", uid);
		sendActionBroadcast(context,"solmero.com.action.UPDATE_BALANCE",null);
	}
	
	public static void sendActionBroadcast(Context context,String action,String extra) {
		Intent intent = new Intent(action);
		if (extra != null)		intent.putExtra("event", extra);
		sendBroadcast(context,intent);
	}
	public static void sendLoginBroadcast(Context context) {
		sendActionBroadcast(context,"solmero.com.action.LOGIN",null);
	}
	public static void sendLogoutBroadcast(Context context) {
		sendActionBroadcast(context,"solmero.com.action.LOGOUT",null);
	}
	
	public static void sendBalanceUpdate(Context context) {
		sendActionBroadcast(context,"solmero.com.action.UPDATE_BALANCE",null);
	}
}
