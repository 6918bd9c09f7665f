/*
 * Subclasses MeizuPushReceiver and adds or overrides nothing, so all behavior comes from that
 * library class.
 */
package com.zalterix.tenet.yuantenet.user.listener;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {
}
