package com.pelnolor.icilongo;

import android.app.Activity;
import android.content.Intent;

/**
 * On an uncaught exception, starts the given activity again in a new task and ends this process.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity myContext;
    private final Class<?> myActivityClass;

    public MyExceptionHandler(Activity context, Class<?> activityClass) {
        myContext = context;
        myActivityClass = activityClass;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        Intent intent = new Intent(myContext, myActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myContext.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
