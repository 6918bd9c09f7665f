/*
 * Adds no members, so an instance carries only what BaseBean defines.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class MessageBean extends BaseBean {

}
