/*
 * Forwards proxy calls to the wrapper's current callback by matching the method name and parameter
 * types.
 */
package com.payu.upisdk.wrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Receives the events of a module loaded by name and calls the method of the same name and
 * parameter types on the wrapper's callback. Events without a callback, or that the callback
 * does not have, are dropped.
 */
public final class WrapperInvocationHandler implements InvocationHandler {

    public final BasePaymentWrapper wrapper;

    public WrapperInvocationHandler(BasePaymentWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = wrapper.callback;
        if (target == null) {
            return null;
        }
        Method handlerMethod;
        try {
            // getMethod finds only public methods, inherited ones included, with exactly these
            // parameter types; a method taking int does not match one taking long.
            handlerMethod = target.getClass().getMethod(method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            return null;
        }
        // Lets a public method be called even when the callback's class itself is not public.
        handlerMethod.setAccessible(true);
        return handlerMethod.invoke(target, args);
    }
}
