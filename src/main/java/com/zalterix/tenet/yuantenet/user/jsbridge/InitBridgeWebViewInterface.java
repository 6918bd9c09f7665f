package com.zalterix.tenet.yuantenet.user.jsbridge;

import com.zalterix.tenet.yxtlibrary.widget.jsbridge.CallBackFunction;

public interface InitBridgeWebViewInterface {
    /**
     * H5 调用native 判断是否已登录
     * @param data
     * @param function
     */
    void isLogin(String data, CallBackFunction function);

    /**
     * H5 调用native 分享信息到朋友圈
     * @param data
     * @param function
     */
    void shareToWechatCircle(String data, CallBackFunction function);

    /**
     * H5 调用native 分享信息给微信好友
     * @param data
     * @param function
     */
    void shareToWechat(String data, CallBackFunction function);

    /**
     *  H5 调用native 进行分享
     * @param data
     * @param function
     */
    void shareContent(String data, CallBackFunction function);

    /**
     *  H5 调用native 进入新项目
     * @param data
     * @param function
     */
    void goToNewProjects(String data, CallBackFunction function);

    /**
     *  H5 调用native 禁止返回
     * @param data
     * @param function
     */
    void cannotGoBack(String data, CallBackFunction function);

    /**
     * H5 调用native 显示右边的字体
     * @param data
     * @param function
     */
    void showRightText(String data, CallBackFunction function);

    /**
     * H5 调用native 显示图片
     * @param data
     * @param function
     */
    void imgBig(String data, CallBackFunction function);

    /**
     * H5 调用native 进行认证
     * @param data
     * @param function
     */
    void authentication(String data, CallBackFunction function);

    /**
     * 邀请处理接口
     * @param data
     * @param function
     */
    void invitation(String data, CallBackFunction function);

    /**
     * 律师详情
     * @param data
     * @param function
     */
    void lawyerDetails(String data, CallBackFunction function);

    /**
     *
     * 标题颜色设置
     * @param data
     * @param function
     */
    void setBgColor(String data, CallBackFunction function);

    /**
     * 申请司法鉴定
     * @param data
     * @param function
     */
    void lawsuit(String data, CallBackFunction function);

    /**
     * 见证人提取页面
     * @param data
     * @param function
     */
    void witnessExtract(String data, CallBackFunction function);

    /**
     * 显示或者隐藏底部tab
     * @param data
     * @param function
     */
    void showOrHiddenTab(String data, CallBackFunction function);

    /**
     * 跳转到vip续费页面
     * @param data
     * @param function
     */
    void rechargeVip(String data, CallBackFunction function);

    /**
     * web内支付产品
     * @param data
     * @param function
     */
    void h5Pay(String data, CallBackFunction function);

    /**
     * 显示评论入口
     * @param data
     * @param function
     */
    void evaluate(String data, CallBackFunction function);

    /**
     * 设置全面屏系统状态栏的颜色和状态
     * @param data
     * @param function
     */
    void setFullScreenTopColor(String data, CallBackFunction function);

    /**
     * 修改交易密码的弹窗
     * @param data
     * @param function
     */
    void modificationPop(String data, CallBackFunction function);

    /**
     * 在别处登录的弹窗
     * @param data
     * @param function
     */
    void illegalLogin(String data, CallBackFunction function);

    /**
     * 处理H5点击返回时的操作
     * @param data
     * @param function
     */
    void goBack(String data, CallBackFunction function);

    /**
     * 处理H5点击回到首页时的操作
     * @param data
     * @param function
     */
    void goHome(String data, CallBackFunction function);

    /**
     * 跳转项目发起页面
     * @param data
     * @param function
     */
    void launchProject(String data, CallBackFunction function);

    /**
     * 拉取打开通讯录
     * @param data
     * @param function
     */
    void openContacts(String data, CallBackFunction function);

    /**
     * 认证成功
     * @param data
     * @param function
     */
    void authSucceed(String data, CallBackFunction function);

    /**
     * 人脸识别
     * @param data
     * @param function
     */
    void aliCertify(String data, CallBackFunction function);

    /**
     * 图片直接上传
     * @param data
     * @param function
     */
    void UploaderImg(String data, CallBackFunction function);

    /**
     * 加密事件
     * @param data
     * @param function
     */
    void encrypt(String data, CallBackFunction function);


}
