// Stand-in for Umeng push's Meizu channel receiver (org.android.agoo.mezu.MeizuPushReceiver),
// which no package registry serves. A plain stand-in: a BroadcastReceiver that ignores what it
// receives (there is no Meizu push service here).
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
