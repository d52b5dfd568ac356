/*
 * Bound service that relays login codes from clients: onBind hands out a new SPServiceImpl, and
 * each doLogin call on it logs the code and re-sends it as a broadcast that receivers pick up by
 * the mHandlerAction action.
 */
package com.sp.helper.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class HandlerService extends Service {
	public static final String mHandlerAction = "action_handler_callback_result";

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public IBinder onBind(Intent intent) {
		return new SPServiceImpl();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	public class SPServiceImpl extends ISPService.Stub {

		@Override
		public void doLogin(int code, ISPHelperCallback callback) throws RemoteException {
			Log.e("SPH", "通讯成功 CODE: " + code);
			Intent intent = new Intent();
			intent.setAction(mHandlerAction);
			// Receivers read the code from the "type" int extra.
			intent.putExtra("type", code);
			sendBroadcast(intent);
		}
	}
}
