package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class UserBean extends BaseBean {
    public int isMember;//会员

    public int userId;//用户id
    public String phone;//用户手机号
    public String nickname;//用户昵称
    public String userHead;//用户头像
    public int is_bind;//绑定手机号
    public String perfect_information;//是否完善信息
    public Integer need2SignListCount;//签署数量
    public Integer draftsListCount;//草稿数量
    public Integer oppositeNeedToSignListCount;//待签署数量

}
