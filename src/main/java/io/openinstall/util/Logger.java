/*
 * Holds a tag chosen by the caller. Each getLogger call creates a new instance.
 */
package io.openinstall.util;

/**
 * 按标签取得的日志对象
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
