/*
 * Supplies the widget list's adapter: on each request it builds an MpRemoteViewsFactory from the
 * application context and the requesting intent.
 */
package com.ixlero.mensaplus.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

public final class MpAppWidgetService extends RemoteViewsService {
    @Override
    public MpRemoteViewsFactory onGetViewFactory(Intent intent) {
        Context applicationContext = getApplicationContext();
        return new MpRemoteViewsFactory(applicationContext, intent);
    }
}
