// Stand-in for the instrumentation layer's bridge. Each SDK is on unless switched off with
// setSDKEnabled, which stands for the real thing's remote configuration.
package com.safedk.android.internal;

import com.safedk.android.analytics.StartTimeStats;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DexBridge {

    private static final Set<String> disabledSdks = ConcurrentHashMap.newKeySet();

    private DexBridge() {
    }

    public static void setSDKEnabled(String sdk, boolean enabled) {
        if (enabled) {
            disabledSdks.remove(sdk);
        } else {
            disabledSdks.add(sdk);
        }
    }

    public static boolean isSDKEnabled(String sdk) {
        return !disabledSdks.contains(sdk);
    }

    /**
     * Takes "sdk|signature". When that SDK is on, opens the measure of the signature and answers
     * true; else opens none and answers false.
     */
    public static boolean startMeasureIfSDKEnabled(String sdkAndSignature) {
        int bar = sdkAndSignature.indexOf('|');
        String sdk = sdkAndSignature.substring(0, bar);
        if (!isSDKEnabled(sdk)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdk, sdkAndSignature.substring(bar + 1));
        return true;
    }

    /**
     * An empty object of the type that a JVM descriptor such as "Landroid/os/IBinder;" names: "" for
     * a String, an object that does nothing for an interface, else a new object made by the type's
     * no-argument constructor.
     */
    public static Object generateEmptyObject(String descriptor) {
        String name = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
        try {
            Class<?> type = Class.forName(name, true, DexBridge.class.getClassLoader());
            if (type == String.class) {
                return "";
            }
            if (!type.isInterface()) {
                return type.getDeclaredConstructor().newInstance();
            }
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return "empty " + name;
                    default:
                        Class<?> returnType = method.getReturnType();
                        return returnType.isPrimitive() && returnType != void.class
                                ? Array.get(Array.newInstance(returnType, 1), 0) : null;
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No empty object for " + descriptor, e);
        }
    }
}
