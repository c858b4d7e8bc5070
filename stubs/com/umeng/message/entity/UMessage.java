package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng push SDK (com.umeng.message): a push message with its extra key/values.
 */
public class UMessage {
    /**
     * This stub has only extra; the Umeng message also has title and text.
     */
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }
}
