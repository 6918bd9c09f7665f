package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * 团队（企业通讯录的旧分组类型，仅作类型使用）
 */
public class Team extends BaseBean {
}
