/*
 * Wraps a click callback so it can be sent inside an Intent or Bundle. The constructor stores the
 * listener in a static table under a new id, and writeToParcel writes only that id. CREATOR
 * rebuilds an object from the id and takes the listener out of the table. This works only inside
 * the same process, and each listener can be read back only once.
 */
package com.zalterix.tenet.yxtlibrary;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 可以放进 Intent 的点击事件。监听器本身不能写进 Parcel，所以写进去的是一个编号，
 * 监听器留在本进程的登记表里，读回时按编号取出并移出登记表。
 */
public class OnclickObject implements Parcelable {
    /**
     * One table serves every instance. It is always locked on itself, because ids are handed out
     * and removed from different places.
     */
    private static final Map<Integer, OnClick> LISTENERS = new HashMap<>();
    /**
     * Ids start at 1 and only increase, so two live entries never share an id.
     */
    private static int nextId = 1;

    public OnClick listener;
    private final int id;

    public OnclickObject(OnClick listener) {
        this.listener = listener;
        synchronized (LISTENERS) {
            // The id is assigned and the entry stored under the same lock, so concurrent
            // constructors cannot both take the same number.
            this.id = nextId++;
            LISTENERS.put(id, listener);
        }
    }

    private OnclickObject(Parcel in) {
        this.id = in.readInt();
        synchronized (LISTENERS) {
            // remove means a second read of the same parcel gets a null listener. A listener whose
            // parcel is never read stays in the table.
            this.listener = LISTENERS.remove(id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written, and the listener itself never enters the parcel.
        dest.writeInt(id);
    }

    public static final Creator<OnclickObject> CREATOR = new Creator<OnclickObject>() {
        @Override
        public OnclickObject createFromParcel(Parcel in) {
            return new OnclickObject(in);
        }

        @Override
        public OnclickObject[] newArray(int size) {
            return new OnclickObject[size];
        }
    };

    public interface OnClick {
        void onClick(View v);
    }
}
