package com.zalterix.tenet.yuantenet.user.base;

import java.io.Serializable;

/**
 * 所有实体类的父类，实体类需要通过Intent传递
 */
public class BaseBean implements Serializable {
}
