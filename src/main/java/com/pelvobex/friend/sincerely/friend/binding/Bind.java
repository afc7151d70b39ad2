package com.pelvobex.friend.sincerely.friend.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * des:view 数据绑定注解
 */
@Retention(RetentionPolicy.RUNTIME) //运行时注解
@Target(ElementType.FIELD) // 只能用于成员变量
public @interface Bind {

    /**
     * 需要绑定的控件id
     */
    int value();
}
