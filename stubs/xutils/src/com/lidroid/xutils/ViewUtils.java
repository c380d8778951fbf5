// Stand-in for the xUtils library (com.lidroid.xutils), written for this app from its calls.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Fills @ViewInject fields and binds @OnClick methods from a view tree. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Injects an activity from its whole window. */
    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    /**
     * Injects handler from the views under root: its own class and superclasses, up to the first
     * framework class (android.* or java.*). An @OnClick whose view is not under root is skipped.
     */
    public static void inject(Object handler, View root) {
        for (Class<?> type = handler.getClass(); !isFramework(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    setField(handler, field, root.findViewById(inject.value()));
                }
            }
            for (Method method : type.getDeclaredMethods()) {
                OnClick click = method.getAnnotation(OnClick.class);
                if (click != null) {
                    View view = root.findViewById(click.value());
                    if (view != null) {
                        method.setAccessible(true);
                        view.setOnClickListener(v -> call(handler, method, v));
                    }
                }
            }
        }
    }

    private static boolean isFramework(Class<?> type) {
        return type == null || type.getName().startsWith("android.") || type.getName().startsWith("java.");
    }

    private static void setField(Object handler, Field field, View view) {
        try {
            field.setAccessible(true);
            field.set(handler, view);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new IllegalStateException("cannot set " + field + " to " + view, e);
        }
    }

    private static void call(Object handler, Method method, View view) {
        try {
            method.invoke(handler, view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(method + " failed", cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot call " + method, e);
        }
    }
}
