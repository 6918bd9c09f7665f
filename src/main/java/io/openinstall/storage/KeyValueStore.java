package io.openinstall.storage;

import android.content.Context;

/**
 * 键值存储：按 key 读写一段文本
 */
public abstract class KeyValueStore {
    /**
     * Kept protected so subclasses can reach the Context they were built with. It is not
     * null-checked.
     */
    protected Context context;

    public KeyValueStore(Context context) {
        this.context = context;
    }

    /**
     * @return key 对应的值，没有时返回 null
     */
    public abstract String read(String key);

    /**
     * @return 是否写入成功
     */
    public abstract boolean write(String key, String value);
}
