package com.ixlero.mensaplus.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import com.ixlero.mensaplus.R;
import com.ixlero.mensaplus.ui.mealdetail.MealDetailActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import logging.Logger;

/**
 * Implementation of App Widget functionality.
 */
public final class MpAppWidgetProvider extends AppWidgetProvider {
    /**
     * Sent by the refresh button and matched in onReceive. The broadcast intent and the check must
     * use this same string.
     */
    private static final String refreshAction = "com.example.mensaplus.widget.action.REFRESH_ACTION";
    // Prefix of the preference key that stores the canteen title of each widget id
    private static final String keyPrefix = "appwidget_canteen";
    public static final WidgetUpdater Companion = new WidgetUpdater();
    public static final class WidgetUpdater {
        private WidgetUpdater() {
        }

        public final String getKeyPrefix() {
            return keyPrefix;
        }

        public final String getRefreshAction() {
            return refreshAction;
        }

        /**
         * Rebuilds the whole RemoteViews for one widget. text becomes the header title, and the
         * list rows come from MpAppWidgetService.
         */
        public final void updateAppWidget(AppWidgetManager appWidgetManager, Context context, int appWidgetId, String text) {

            // 设置RemoteViewsService的adapter
            final Intent serviceIntent = new Intent(context, MpAppWidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intents that differ only in extras compare equal, so the id is folded into the data
            // URI. Without it, every widget would be served by the same list factory.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

            // 构造RemoteViews对象并设置文字数据
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

            //  视图点击时的触发action
            final Intent startActivityIntent = new Intent(context, MealDetailActivity.class);
            // Request code 0 with an identical intent gives all widgets one shared PendingIntent.
            // Rows tell themselves apart only through their fill-in intents, which only a mutable
            // template takes in.
            final PendingIntent startActivityPendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_MUTABLE);

            // 刷新按钮点击时的触发action
            final Intent refreshIntent = new Intent(getRefreshAction()).setClass(context, MpAppWidgetProvider.class);
            // Carries no widget id, because a refresh reloads every widget of this provider.
            // FLAG_UPDATE_CURRENT reuses the existing PendingIntent instead of adding another.
            final PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    refreshIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);

            views.setTextViewText(R.id.appwidget_text, text);
            // The date comes from the device clock at update time, in ISO year-month-day form. It
            // changes only when this method runs again.
            views.setTextViewText(R.id.appwidget_date, LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE));

            views.setRemoteAdapter(R.id.appwidget_meal_list, serviceIntent);
            // Set the empty view to be displayed if the collection is empty. It must be a sibling
            // view of the collection view.
            views.setEmptyView(R.id.appwidget_meal_list, R.id.appwidget_empty_view);
            // Here we setup the a pending intent template. Individuals items of a collection
            // cannot setup their own pending intents, instead, the collection as a whole can
            // setup a pending intent template, and the individual items can set a fillInIntent
            // to create unique behavior on an item to item basis.
            views.setPendingIntentTemplate(R.id.appwidget_meal_list, startActivityPendingIntent);
            views.setOnClickPendingIntent(R.id.appwidget_refresh, actionPendingIntent);
            // 更新AppWidget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    private void refreshWidgets(Context context) {
        Logger.log("widget refresh");
        final ComponentName componentName = new ComponentName(context, MpAppWidgetProvider.class);
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // Only the list data is reloaded. The header text and date stay as updateAppWidget last
        // set them.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.appwidget_meal_list);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Removes each deleted widget's stored canteen title so its key does not linger. apply
        // writes asynchronously.
        for (int appWidgetId : appWidgetIds) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            sharedPreferences.edit().remove(keyPrefix + appWidgetId).apply();
            Logger.log("SharedPreference " + keyPrefix + appWidgetId + " deleted");
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        Logger.log("onCreate");
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("onReceive");
        // A null intent counts as having no action. The refresh check runs before the superclass
        // dispatches the standard widget broadcasts.
        String action = intent != null ? intent.getAction() : null;
        if (refreshAction.equals(action)) {
            refreshWidgets(context);
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger.log("onUpdate");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // The key is the prefix plus the id, e.g. widget 7 reads "appwidget_canteen7". A
            // widget with no stored title shows an empty header.
            String canteenTitle = PreferenceManager.getDefaultSharedPreferences(context).getString(keyPrefix + appWidgetId, "");
            Companion.updateAppWidget(appWidgetManager, context, appWidgetId, canteenTitle);
        }
    }
}
