/*
 * Passes the application to e_2.f once its base context is attached, and in onCreate configures
 * the builder from f2.I with Notification and true before calling b().
 */
package net.solrivik.tvapp;

import android.content.Context;

import c.r.e_2;
import c.r.f_2;

import d.j.f2;

public class ApplicationClass extends f_2 {
     @Override
    public void attachBaseContext(Context base) {
       super.attachBaseContext(base);
       e_2.f(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        f2.g_2 builder = f2.I(this);
        builder.a(f2.s.Notification);

        builder.c(true);

        builder.b();
    }

}
