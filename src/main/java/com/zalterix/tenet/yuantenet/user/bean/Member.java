/*
 * Pairs a name with a memo in final fields fixed at construction.
 */
package com.zalterix.tenet.yuantenet.user.bean;

public class Member {

    public final String name;  //名称
    public  final String memo;  //备注

    public Member(String name, String memo) {
        this.name = name;
        this.memo = memo;
    }
}
