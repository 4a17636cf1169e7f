/*
 * Invocation handler for proxies that wrap an o0OOO0o_2: each proxy call is forwarded by name to
 * the public method of that name declared by o0OOO0o_2 and runs on the wrapped instance. The
 * equals of o0OOO0o_2 recognises such proxies through this handler.
 */
package com.google.common.reflect;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMap$Builder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

/**
 * 动态代理实现，将目标对象的指定方法转发到 o0OOO0o_2。
 */
public final class o0Oo0oo implements InvocationHandler {
    public o0Oo0oo(o0OOO0o_2 holder) {
        this.OooO00o = holder;
    }

    // 目标对象
    public final o0OOO0o_2 OooO00o;

    // 缓存 o0OOO0o_2 自身声明的公共方法，按方法名索引
    public static final ImmutableMap OooO0O0;

    static {
        ImmutableMap$Builder ruleMap;
        Method[] fields;
        int i;
        int j;

        // Keys are names alone, so parameter types play no part in lookup. Object methods are
        // included only where o0OOO0o_2 overrides them, such as equals, hashCode and toString.
        ruleMap = ImmutableMap.builder();
        fields = o0OOO0o_2.class.getMethods();
        i = 0;
        j = fields.length;

        // 拿到 o0OOO0o_2 自身声明的公共方法，并缓存
        while (i < j) {
            Method method = fields[i];
            if (method.getDeclaringClass().equals(o0OOO0o_2.class)) {
                try {
                    // Access failures are ignored, and the method is still registered.
                    method.setAccessible(true);
                } catch (AccessControlException e) {}

                String methodName = method.getName();
                ruleMap.put(methodName, method);
            }

            i += 1;
        }
        OooO0O0 = ruleMap.build(false);
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] arrayOfObject)
            throws Throwable {
        // 获取被转发队象的方法名
        String methodName = method.getName();
        // 根据 methodName 从 o0OOO0o_2(缓存)类中取出对应 method
        Method mappedMethod = (Method) OooO0O0.get(methodName);
        // 方法不存在则报错
        if (mappedMethod == null)
            throw new UnsupportedOperationException(methodName);
        // 转发 method
        try {
            // Arguments pass through unchanged; for example, a TypeVariable proxy's getBounds call
            // finds no entry and throws UnsupportedOperationException.
            return mappedMethod.invoke(OooO00o, arrayOfObject);
        }
        // 异常处理
        catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
