// Stand-in for the maker's ad and statistics service, which no reachable registry serves: it logs
// each screen and shows no ad.
package com.brarefen.basecore;

import android.app.Activity;
import android.util.Log;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventActivity(Activity activity) {
        Log.i("VTBEventMgr", activity.getClass().getName());
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }
}
