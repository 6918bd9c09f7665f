/*
 * Orders contacts by their index letter with String.compareTo, except that "#" sorts after every
 * other letter.
 */
package com.zalterix.tenet.yuantenet.user.util;

import com.zalterix.tenet.yuantenet.user.bean.ContactsBean;

import java.util.Comparator;

/**
 * 联系人按首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<ContactsBean> {

    @Override
    public int compare(ContactsBean o1, ContactsBean o2) {
        String l1 = o1.getLetters();
        String l2 = o2.getLetters();
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 || other2) {
            // Two "#" compare equal; when only one side is "#", that contact goes after the other.
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return l1.compareTo(l2);
    }
}
