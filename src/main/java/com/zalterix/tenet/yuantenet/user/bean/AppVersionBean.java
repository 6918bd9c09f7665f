/*
 * Serializable holder of four public strings describing an app version release.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import java.io.Serializable;

public class AppVersionBean implements Serializable {
    public String version;
    public String downloadUrl;
    public String updateType;
    public String description;
}
