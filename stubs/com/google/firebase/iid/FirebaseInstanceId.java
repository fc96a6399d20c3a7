// Stand-in for com.google.firebase.iid.FirebaseInstanceId: there is no Firebase service, so no token is ever given.
package com.google.firebase.iid;

import java.io.IOException;

import e.d.a.c.i.h_2;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    // getInstance
    public static FirebaseInstanceId f() {
        return INSTANCE;
    }

    // getInstanceId
    public h_2<e.d.b.l.o> g() {
        return new h_2<>(null, new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
