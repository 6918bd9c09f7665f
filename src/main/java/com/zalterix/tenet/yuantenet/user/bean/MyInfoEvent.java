/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.zalterix.tenet.yuantenet.user.bean;

public class MyInfoEvent {
}
