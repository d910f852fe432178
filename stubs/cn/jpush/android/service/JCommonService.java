// Stand-in for JPush (cn.jpush.android, cannot be had here): the service an app extends so JPush
// can run in its process; with no push service it has nothing to bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
