/*
 * Callback contract that reports a vertical scroll offset to its implementer.
 */
package com.zalterix.tenet.yuantenet.user.listener;

public interface MyOnScrollListener {
    void onScroll(int scrollY);
}
