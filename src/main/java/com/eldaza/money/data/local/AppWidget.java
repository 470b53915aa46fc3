/*
 * Holds one widget record as a mutable bean: a nullable Long key, a uuid string and two int
 * values. They are read and written through plain getters and setters, and AppWidgetDao maps them
 * to the APP_WIDGET table.
 */
package com.eldaza.money.data.local;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class AppWidget {
    // PK auto gen
    private Long id;
    @Expose
    private String uuid;
    @Expose
    private int appWidgetId;
    @Expose
    private int type;

    public AppWidget() {
    }

    public AppWidget(Long id, String uuid, int appWidgetId, int type) {
        this.id = id;
        this.uuid = uuid;
        this.appWidgetId = appWidgetId;
        this.type = type;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
