/*
 * Base class for named key-value stores. The constructor opens the MMKV instance chosen by the
 * subclass's getMmapID. getObject and saveObject round-trip a Serializable object by Java
 * serialization followed by Base64 text stored as a string. The subclasses in this package are
 * singletons, each with its own ID.
 */
package com.calberel.smy_basemodule.mmkv;

import android.text.TextUtils;
import android.util.Base64;

import com.calberel.smy_comlibrary.utils.JLog;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class  BaseMMKV {

    protected MMKV mmkv;
    /**
     * getMmapID runs while the superclass is still being built, so it must not depend on subclass
     * instance fields; the subclasses return static constants. A null or empty ID selects the
     * shared default MMKV instead.
     */
    public BaseMMKV() {
        if (!TextUtils.isEmpty(getMmapID())) {
            mmkv = MMKV.mmkvWithID(getMmapID());
        } else {
            mmkv = MMKV.defaultMMKV();
        }
    }

    public void clearAll() {
        if (mmkv != null) {
            mmkv.clearAll();
        }
    }
    protected abstract String getMmapID();

    /**
     * Reverses saveObject: it reads the stored string, Base64-decodes it and deserializes it. Any
     * failure along the way is caught and logged, including a missing key, whose null string makes
     * getBytes throw. Callers therefore get null for missing, corrupt or unreadable data alike.
     */
    public Object getObject(String key) {
        Object ret = null;
        try {
            String base64Str = mmkv.decodeString(key);
            byte[] str = base64Str.getBytes();
            byte[] base64 = Base64.decode(str, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            try {
                ObjectInputStream bis = new ObjectInputStream(bais);
                try {
                    ret = bis.readObject();
                } catch (Exception e) {
                    e.printStackTrace();
                    JLog.e("MMKV",e.getMessage());

                }
            } catch (Exception e) {
                e.printStackTrace();
                JLog.e("MMKV",e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            JLog.e("MMKV",e.getMessage());
        }
        return ret;
    }

    public void saveObject(String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(baos);
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            JLog.e("MMKV",e.getMessage());
        }
        String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        mmkv.encode(key, objectVal);
    }
}
