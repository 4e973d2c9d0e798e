/*
 * Installs a PushClickHandler on the push agent for the given context, so notification taps are
 * routed to it.
 */
package unnamed;

import android.content.Context;

import com.umeng.message.PushAgent;

public class PushRegistry 
{
	public static void registerClickHandler(Context context)
	{
		PushAgent mPushAgent = PushAgent.getInstance(context);
		mPushAgent.setNotificationClickHandler(new PushClickHandler());
	}
}
