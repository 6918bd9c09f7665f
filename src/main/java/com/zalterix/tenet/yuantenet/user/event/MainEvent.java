/*
 * Declares an empty class whose instances carry no fields or behavior.
 */
package com.zalterix.tenet.yuantenet.user.event;

public class MainEvent {
}
