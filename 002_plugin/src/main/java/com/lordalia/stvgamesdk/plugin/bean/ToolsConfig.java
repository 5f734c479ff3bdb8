/*
 * Values are fixed at construction and there are no getters; the panel tests expect the JSON keys
 * in declaration order: remark, text, type, dir, fun.
 */
package com.lordalia.stvgamesdk.plugin.bean;

/**
 * One OCR panel setting sent to the host as JSON; the field names are the message format and -1
 * marks a value not used.
 */
public class ToolsConfig {

    /** 备注 */
    private final String remark;
    /** 识别标签 */
    private final String text;
    private final int type;
    private final int dir;
    private final int fun;

    public ToolsConfig(String remark, String text, int type, int dir, int fun) {
        this.remark = remark;
        this.text = text;
        this.type = type;
        this.dir = dir;
        this.fun = fun;
    }
}
