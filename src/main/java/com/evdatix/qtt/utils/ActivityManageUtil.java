package com.evdatix.qtt.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first; the base activities add themselves on create and leave on
 * destroy.
 */
public class ActivityManageUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static List<Activity> allActivity() {
        return activities;
    }

    /** The newest open activity; throws when none is open. */
    public static Activity currentActivity() {
        return activities.get(activities.size() - 1);
    }

    public static void finishCurrentActivity() {
        currentActivity().finish();
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) a.finish();
        }
    }

    /** Finishes every activity above the newest one of class cls. */
    public static void finishTopAllActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0 && activities.get(i).getClass() != cls; i--) {
            activities.get(i).finish();
        }
    }

    public static void finishAllActivity() {
        for (Activity a : new ArrayList<>(activities)) a.finish();
        activities.clear();
    }
}
