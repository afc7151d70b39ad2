/*
 * Holds integer error codes that observers compare against ApiException.getCode(), as
 * RespObservers and BaseObserver do for FORM_ERROR and INVALID_LOGIN. Every constant is final
 * except FORM_ERROR, which can be reassigned at runtime; those comparisons read its current value.
 * HTTP_OK is 0, the same as an ApiException's default code.
 */
package com.pelvobex.friend.sincerely.friend.net.exception;

/**
 * 根据需求定义服务器返回来的错误类
 */

public class CodeException {
    /**网络正常处理*/
    public static final int HTTP_OK=0x0000;
    /**账号无效，需要重新登录*/
    public static final int INVALID_LOGIN=0x0192;
    /**接口Token已过期*/
    public static final int INVALID_TOKEN=0x3F0;
    /**需要校验图检才能登录*/
    public static final int NEED_CAPTCHA=0x0066;
    /**验证码输入超过3次*/
    public static final int CAPTCHA_TIME_OUT=0x019B;
    public static final int TIME_UNSAFE = 0x019C;
    /**解析出错*/
    public static final int JSON_ERROR=0x00CB;//解析错误
    /**表单校验不通过*/
    public static int FORM_ERROR=0x0068;//服务器返回的错误，不需要做基础者是错误处理
    /**未知错误*/
    public static final int UNKNOWN_ERROR=0x00CC;//未知错误
    /**ioexception 时的错误*/
    public static final int RUNTIME_ERROR=0x00CD;
    /**主动ioexception 时的错误*/
    public static final int UNKOWNHOST_ERROR=0x00CE;
    /**http请求错误*/
    public static final int HTTP_ERROR=0x00CA;
    /**
     * Written as a decimal literal, unlike the hex constants around it.
     */
    public static final int NO_CACHE = 504;//无缓存数据

    /**交易密码错误*/
    public static final int TRADE_PASSWORD_ERROR=0x0BC6;
    /**用户注册失败*/
    public static final int HENGFENG_REGISTER=0x0BBE;
    /***恒丰充值失败*/
    public static final int HENGFENG_TOP_UP=0x0FA4;
    /**账户与记录不符(HENGFENG_ERROR)*/
    public static final int HENGFENG_ERROR=0x1389;
    /**托管过期*/
    public static final int ESCROW_OVER_TIME = 0x13CC;

}
