package com.android.neusoft.rmfy.model.bean;

import java.util.Map;

/**
 * 服务宫格中的一项功能
 */
public class FuncEntity {
    /**
     * 1 opens the activity named by url with param as extras, 2 opens url as a web page, 3 switches
     * to the agents tab.
     */
    private int type;
    private String name;
    private int icon;
    /**
     * For type 1 this is an activity name, and for type 2 a web address.
     */
    private String url;
    /**
     * Only type 1 reads this map, and each entry becomes an extra of the started activity.
     */
    private Map<String, Object> param;

    public FuncEntity(int type, String name, int icon, String url, Map<String, Object> param) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.param = param;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
