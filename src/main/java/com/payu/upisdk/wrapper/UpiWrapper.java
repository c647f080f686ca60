/*
 * Drives a payment module that is reached only through reflection. checkAvailability loads a class
 * by name, builds it with this wrapper's invocation handler, stores it in delegate and asks it for
 * availability; startPayment later calls makePayment on that stored instance, so checkAvailability
 * must run first. Both methods copy a non-null global callback into the inherited callback field,
 * and both catch every exception and log it instead of throwing.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Wrapper that calls the Samsung Pay module through reflection.
 */
public final class UpiWrapper extends BasePaymentWrapper {

    /**
     * Passed as the InvocationHandler constructor argument of the loaded class, and created once
     * per wrapper, so every instance that checkAvailability builds shares it.
     */
    public final WrapperInvocationHandler handler = new WrapperInvocationHandler(this);

    /**
     * Null until checkAvailability constructs it and replaced on each later construction; while it
     * is null, startPayment fails at getClass with NullPointerException, which its catch only
     * logs.
     */
    public Object delegate;

    /**
     * Starts a payment through the loaded Samsung Pay wrapper.
     *
     * @param activity      activity
     * @param paymentString payu post data as string
     */
    @Override
    public void startPayment(Activity activity, String paymentString) {
        try {

            // Only a non-null global callback replaces the inherited one, so a callback set
            // earlier stays when the global one is null.
            if ((UpiSdkState.SINGLETON.upiCallback) != null) {

                this.callback = UpiSdkState.SINGLETON.upiCallback;
            }

            new UpiConfig().setPayuPostData(paymentString);

            // getMethod finds only public methods, inherited ones included, whose parameters are
            // exactly Activity and String; if none exists, NoSuchMethodException is thrown and
            // caught below.
            Method m = delegate.getClass().getMethod("makePayment", Activity.class,String.class);
            UpiLogger.log("Class Name: "+UpiWrapper.class.getCanonicalName()+"Sampay Methods"+ Arrays.toString(delegate.getClass().getMethods()));
            UpiLogger.log("Class Name: "+UpiWrapper.class.getCanonicalName()+"Sampay Methods Length"+ delegate.getClass().getMethods().length);
            // An exception thrown inside makePayment arrives wrapped in InvocationTargetException
            // and ends in the catch below.
            m.invoke(delegate, activity, paymentString);

        } catch (Exception e) {
            // The failure is only logged, and the void method returns normally, so the caller gets
            // no exception.
            UpiLogger.log(com.fasterxml.jackson.databind.jsontype.impl.a.j("Class Name: ", UpiWrapper.class,
                    "makePayment exception ").append(e.getMessage()).toString());
        }
    }

    /**
     * Loads the Samsung Pay wrapper and checks Samsung Pay availability.
     *
     * @param context      context
     * @param key          payu key
     * @param txnId        transaction id
     * @param samsungMerId samsung merchant id
     */
    @Override
    public void checkAvailability(Context context, String key, String txnId, String samsungMerId) {

        if ((UpiSdkState.SINGLETON.upiCallback) != null) {
            this.callback = UpiSdkState.SINGLETON.upiCallback;
        }
        try {

            // Loads the class by its fully qualified name through this class's own loader; if it
            // is absent, ClassNotFoundException leaves delegate unchanged.
            Class<?> clazz = UpiWrapper.class.getClassLoader().loadClass("com.payu.samsungpay.SamsungWrapper");
            // The class must declare a constructor taking exactly one InvocationHandler;
            // setAccessible lets a non-public one be used.
            Constructor<?> constructor = clazz.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);

            // Assigned before the availability call, so delegate stays set even if that call then
            // fails.
            delegate = constructor.newInstance(handler);
            // The reflected method takes the context last, so the arguments are reordered from
            // this method's own parameters.
            Method method = delegate.getClass().getMethod("checkSamsungPayAvailability", String.class, String.class, String.class, Context.class);
            method.invoke(delegate, key, txnId, samsungMerId, context);
        } catch (Exception e) {
            UpiLogger.log(com.fasterxml.jackson.databind.jsontype.impl.a.j("Class Name: ", UpiWrapper.class,
                    "Sampay ca exception ").append(e.getMessage()).toString());
        }
    }
}
